/*
 * Fling step run repeatedly by a Timer. Each run moves LoopView.totalScrollY by the current
 * velocity, reduces the speed by 20 and posts 1000 so the view redraws. In a non-looping list,
 * hitting either end pins the position. Once the speed is 20 or less, the task cancels its own
 * timer and posts 2000 to hand off to LoopView.smoothScroll.
 */
package com.zenlavex.startschool.widget.pickerDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 用来处理滑动效果用的
 *
 */
final class LoopTimerTask extends TimerTask {


    final LoopView loopView;

    final float initialVelocity;
    final Timer timer;
    float currentVelocity;

    LoopTimerTask(LoopView loopview, float initialVelocity, Timer timer){
        super();
        this.loopView = loopview;
        this.initialVelocity = initialVelocity;
        this.timer = timer;
        // This sentinel marks the velocity as not yet set, so the first run knows to load
        // initialVelocity.
        this.currentVelocity = 2.147484E09F;
    }

    @Override
    public final void run()
    {
        if(this.currentVelocity == 2.147484E09F) {
            // 手抬起时的初始速度最大值限定在2000以内
            if(Math.abs(initialVelocity) > 2000F)
            {
                // The sign is kept while the size is clamped; for example, -3500 becomes -2000.
                if(initialVelocity > 0.0F)
                {
                    this.currentVelocity = 2000F;
                } else
                {
                    this.currentVelocity = -2000F;
                }
            } else
            {
                this.currentVelocity = initialVelocity;
            }
        }
        // 当速度非常小时发消息重新定位
        if(Math.abs(this.currentVelocity) >= 0.0F && Math.abs(this.currentVelocity) <= 20F)
        {
            this.timer.cancel();
            loopView.handler.sendEmptyMessage(2000);
        } else
        {
            // 计算10毫秒需要位移的距离
            int i = (int)((this.currentVelocity * 10F) / 1000F);
            loopView.totalScrollY = loopView.totalScrollY - i;
            // 如果是非循环的情况，需要判断一下边缘处理
            if(!loopView.isLoop)
            {
                // Example: positon 3, multiplier 2 and maxTextHeight 20 give a bound of -120. The
                // position is pinned there and the velocity is set to 40; it drops to 20 in this
                // same run, so the next run stops.
                if(loopView.totalScrollY <= (int)((float)(-loopView.positon) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight)))
                {
                    this.currentVelocity = 40F;
                    loopView.totalScrollY = (int)((float)(-loopView.positon) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight));
                } else
                if(loopView.totalScrollY >= (int)((float)(loopView.arrayList.size() - 1 - loopView.positon) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight)))
                {
                    loopView.totalScrollY = (int)((float)(loopView.arrayList.size() - 1 - loopView.positon) * (loopView.lineSpacingMultiplier * loopView.maxTextHeight));
                    // The velocity is set to -40, mirroring the top edge: it becomes -20 in this
                    // run and stops on the next one.
                    this.currentVelocity = -40F;
                }
            }
            // 每次递减速度20并且刷新界面
            if(this.currentVelocity < 0.0F)
            {
                this.currentVelocity = this.currentVelocity + 20F;
            } else
            {
                this.currentVelocity = this.currentVelocity - 20F;
            }
            loopView.handler.sendEmptyMessage(1000);
        }
    }
}
