// Stand-in for Skeleton's ViewSkeletonScreen (com.ethanhua.skeleton): show() puts the placeholder
// layout in the view's place in its parent (with the view's size, margins and id, so siblings laid
// out against it stay put), hide() puts the view back.
package com.ethanhua.skeleton;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewSkeletonScreen implements SkeletonScreen {
    private final View actualView;
    private final int layoutRes;
    private final boolean shimmer;
    private final int colorRes;
    private final int angle;
    private final int duration;
    private View skeletonView;

    private ViewSkeletonScreen(Builder builder) {
        this.actualView = builder.view;
        this.layoutRes = builder.layoutRes;
        this.shimmer = builder.shimmer;
        this.colorRes = builder.colorRes;
        this.angle = builder.angle;
        this.duration = builder.duration;
    }

    @Override
    public void show() {
        ViewGroup parent = (ViewGroup) actualView.getParent();
        if (parent == null || skeletonView != null && skeletonView.getParent() != null) {
            return;
        }
        View placeholder = LayoutInflater.from(actualView.getContext()).inflate(layoutRes, parent, false);
        skeletonView = ShimmerWrapper.wrap(placeholder, shimmer, colorRes, angle, duration);
        int index = parent.indexOfChild(actualView);
        ViewGroup.LayoutParams params = actualView.getLayoutParams();
        int id = actualView.getId();
        parent.removeView(actualView);
        skeletonView.setId(id);
        parent.addView(skeletonView, index, params);
    }

    @Override
    public void hide() {
        if (skeletonView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) skeletonView.getParent();
        if (parent != null) {
            int index = parent.indexOfChild(skeletonView);
            parent.removeView(skeletonView);
            parent.addView(actualView, index, actualView.getLayoutParams());
        }
        if (skeletonView instanceof io.supercharge.shimmerlayout.ShimmerLayout) {
            ((io.supercharge.shimmerlayout.ShimmerLayout) skeletonView).stopShimmerAnimation();
        }
        skeletonView = null;
    }

    public static class Builder {
        private final View view;
        private int layoutRes;
        private boolean shimmer = true;
        private int colorRes;
        private int angle = 20;
        private int duration = 1000;

        public Builder(View view) {
            this.view = view;
        }

        public Builder load(int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        public Builder color(int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public ViewSkeletonScreen show() {
            ViewSkeletonScreen screen = new ViewSkeletonScreen(this);
            screen.show();
            return screen;
        }
    }
}
