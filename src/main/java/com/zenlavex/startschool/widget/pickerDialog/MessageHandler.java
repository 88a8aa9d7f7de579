/*
 * Runs work posted by the timer tasks on the Looper thread this handler was created on, not on the
 * Timer thread: 1000 redraws, 2000 calls LoopView.smoothScroll and 3000 calls onItemSelected.
 */
package com.zenlavex.startschool.widget.pickerDialog;

import android.os.Handler;
import android.os.Message;

/**
 *
 * 类说明 处理LoopView各种信息的Handler
 */
final class MessageHandler extends Handler {

  final LoopView loopView;

  MessageHandler(LoopView loopview)
  {
      super();
      this.loopView = loopview;
  }

  @Override
  public final void handleMessage(Message paramMessage)
  {
      switch (paramMessage.what) {
          case 1000:
              //重绘
              this.loopView.invalidate();
              break;
          case 2000:
              LoopView.smoothScroll(this.loopView);
              break;
          case 3000:
              loopView.onItemSelected();
              break;
      }
      // Codes that match no case do nothing above and only reach the base Handler.
      super.handleMessage(paramMessage);
  }
}
