// Part of the Skeleton stand-in (com.ethanhua.skeleton): wraps a placeholder layout in a shimmer.
package com.ethanhua.skeleton;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import io.supercharge.shimmerlayout.ShimmerLayout;

final class ShimmerWrapper {
    private ShimmerWrapper() {
    }

    /** The placeholder itself, or, with shimmer on, a running shimmer around it. */
    static View wrap(View placeholder, boolean shimmer, int colorRes, int angle, int duration) {
        if (!shimmer) {
            return placeholder;
        }
        ShimmerLayout layout = new ShimmerLayout(placeholder.getContext());
        ViewGroup.LayoutParams params = placeholder.getLayoutParams();
        if (params != null) {
            layout.setLayoutParams(params);
        }
        if (colorRes != 0) {
            layout.setShimmerColor(ContextCompat.getColor(placeholder.getContext(), colorRes));
        }
        layout.setShimmerAngle(angle);
        layout.setShimmerAnimationDuration(duration);
        layout.addView(placeholder);
        layout.startShimmerAnimation();
        return layout;
    }
}
