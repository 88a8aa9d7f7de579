/*
 * Timer step that scrolls LoopView toward targetIndex by 10 px per run. It posts 1000 after each
 * move and cancels itself, posting 2000, once less than 1 px remains.
 */
package com.zenlavex.startschool.widget.pickerDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 用来处理滑动效果用的
 *
 */
final class MyTimerTask extends TimerTask {

    final int targetIndex;
    final LoopView loopView;
    final Timer timer;
    float remainingDistance;
    float scrollVelocity;

    MyTimerTask(LoopView loopview, int targetIndex, Timer timer){
        this.loopView = loopview;
        this.targetIndex = targetIndex;
        this.timer = timer;
        this.remainingDistance = 2.147484E09F;
        this.scrollVelocity = 0.0F;
    }

    @Override
    public final void run()
    {
        // 判定滑动停止距离
        if(this.remainingDistance == 2.147484E09F) {
            // On the first run only: target 5, selected 2, multiplier 2 and maxTextHeight 20 give
            // 120 px with velocity -1000. If the target equals the current item, the distance is 0
            // and the task stops at once.
            this.remainingDistance = (this.targetIndex - LoopView.getSelectItem(loopView)) * loopView.lineSpacingMultiplier * loopView.maxTextHeight;
            this.scrollVelocity = this.targetIndex > LoopView.getSelectItem(loopView) ? -1000F : 1000F;
        }
        // 剩余距离小于1时直接滚轴归位
        if(Math.abs(this.remainingDistance) < 1.0F) {
            this.timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
        } else {
            // 计算slide位移的距离，如果剩余位移距离很小时prevent overshoot
            int i = (int)(this.scrollVelocity * 10F / 1000F);
            if(Math.abs(this.remainingDistance) < Math.abs(i))
            {
                // This clamp prevents overshoot: with 4 px left, i becomes -4 and the remaining
                // distance lands exactly on 0.
                i = (int)(-this.remainingDistance);
            }
            loopView.totalScrollY = loopView.totalScrollY - i;
            // Adding i moves the remaining distance toward zero, for example 120, 110, 100, down
            // to 0.
            this.remainingDistance = this.remainingDistance + i;
            loopView.handler.sendEmptyMessage(1000);
        }
    }
}
