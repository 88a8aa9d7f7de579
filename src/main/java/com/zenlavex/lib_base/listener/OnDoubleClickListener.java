/*
 * Detects double taps by counting ACTION_DOWN events: a second press under 600 ms after the first
 * fires the callback and resets, while a slower one restarts timing from itself.
 */
package com.zenlavex.lib_base.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * touch的时候触发
 *
 */

public class OnDoubleClickListener implements View.OnTouchListener {

  private final int doubleClickInterval = 600; //equals double click duration
  private int clickCount = 0;                  //click count
  private long firstClickTime = 0;
  private long secondClickTime = 0;
  private DoubleClickCallback callback;

  public interface DoubleClickCallback {
    void onDoubleClick();
  }

  public OnDoubleClickListener(DoubleClickCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      clickCount++;
      if (1 == clickCount) {
        firstClickTime = System.currentTimeMillis();
      } else if (2 == clickCount) {
        secondClickTime = System.currentTimeMillis();
        // Example: presses at 1000 and 1400 ms differ by 400, firing; 1000 and 1700 differ by 700,
        // restarting from 1700.
        if (secondClickTime - firstClickTime < doubleClickInterval) {
          if(callback != null) {
            callback.onDoubleClick();
          }

          clickCount = 0;
          firstClickTime = 0;
        } else {
          firstClickTime = secondClickTime;
          clickCount = 1;
        }
        secondClickTime = 0;
      }
    }
    // Returning true consumes every touch event, so the view's own click handling never runs.
    return true;
  }
}
