/*
 * Scales each item uniformly about its center, from full size at the center position down to a
 * minimum once it is one item width or more away.
 */
package com.zenlavex.common.widget.discretescrollview.transform;

import android.view.View;

import com.zenlavex.common.widget.discretescrollview.DiscreteScrollItemTransformer;

/**
 * 缩放变换：中间的条目原大，离开中间越远越小，最小到 minScale
 */
public class ScaleTransformer implements DiscreteScrollItemTransformer {

    private float mMinScale = 0.8f;
    private float mMaxMinDiff = 0.2f;

    @Override
    public void transformItem(View item, float position) {
        // Example: at position ±0.5, closeness is 0.5, so the scale is 0.8 + 0.2 × 0.5 = 0.9.
        // Beyond ±1 the scale stays at the minimum.
        float closeness = 1 - Math.min(Math.abs(position), 1f);
        float scale = mMinScale + mMaxMinDiff * closeness;
        item.setPivotX(item.getWidth() / 2f);
        item.setPivotY(item.getHeight() / 2f);
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {
        private final ScaleTransformer mTransformer = new ScaleTransformer();
        private float mMaxScale = 1f;

        public Builder setMinScale(float minScale) {
            mTransformer.mMinScale = minScale;
            return this;
        }

        public ScaleTransformer build() {
            // The range is fixed at build time against a maximum of 1, so setMinScale(0.6) yields
            // scales from 0.6 to 1.
            mTransformer.mMaxMinDiff = mMaxScale - mTransformer.mMinScale;
            return mTransformer;
        }
    }
}
