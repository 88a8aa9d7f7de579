/*
 * Animates a view's layout height between two pixel values by rewriting its LayoutParams on each
 * frame, so surrounding views re-lay out as it grows or shrinks.
 */
package com.zenlavex.common.widget.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * 展开/收起动画：View 的高度从 fromHeight 变到 toHeight（像素）
 */
public class ExpandCollapseAnimation extends Animation {

    private final View mView;
    private final int mFromHeight;
    private final int mToHeight;

    public ExpandCollapseAnimation(View view, int fromHeight, int toHeight) {
        mView = view;
        mFromHeight = fromHeight;
        mToHeight = toHeight;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = mView.getLayoutParams();
        // Example: from 0 to 300 at interpolated time 0.5 gives 150. The int cast truncates the
        // intermediate heights.
        params.height = (int) (mFromHeight + (mToHeight - mFromHeight) * interpolatedTime);
        mView.setLayoutParams(params);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
