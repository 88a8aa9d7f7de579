/*
 * Turns RecyclerView scroll events into page-change callbacks for a list paged by a SnapHelper.
 * Every scroll and every state change is forwarded to the OnPageChangeListener. When scrolling
 * comes to rest, the adapter position of the snapped item is reported through onPageSelected, but
 * only if it differs from the last position reported.
 */
package com.zenlavex.common.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/**
 * className：RcyPageChangeListener
 */
public class RcyPageChangeListener extends RecyclerView.OnScrollListener {

    private SnapHelper snapHelper;

    /**
     * Last position passed to onPageSelected; starting at -1 makes the first idle state report
     * even page 0.
     */
    private int oldPosition = -1;

    private OnPageChangeListener onPageChangeListener;

    public RcyPageChangeListener(SnapHelper snapHelper, OnPageChangeListener onPageChangeListener) {
        this.snapHelper = snapHelper;
        this.onPageChangeListener = onPageChangeListener;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        View snapView = snapHelper.findSnapView(layoutManager);
        // With no snap view, for instance in an empty list, the position falls back to 0.
        int position = 0;
        if (snapView != null) {
            position = layoutManager.getPosition(snapView);
        }

        if (onPageChangeListener != null) {
            onPageChangeListener.onScrollStateChanged(recyclerView, newState);
            // Pages are reported only once scrolling is idle, so settling past intermediate items
            // fires nothing; e.g. coming to rest at 2 after 2 was already reported gives no
            // callback.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (oldPosition != position) {
                    oldPosition = position;
                    onPageChangeListener.onPageSelected(position);
                }
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        if (onPageChangeListener != null) {
            onPageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }


    public interface OnPageChangeListener {
        public void onPageSelected(int position);

        public void onScrolled(RecyclerView recyclerView, int dx, int dy);

        /**
         * Callback for RecyclerView's scroll state changes
         *
         * @param recyclerView 被滚动的 RecyclerView
         * @param newState     The updated scroll state. One of {@link RecyclerView#SCROLL_STATE_IDLE},
         *                     {@link RecyclerView#SCROLL_STATE_DRAGGING} or {@link RecyclerView#SCROLL_STATE_SETTLING}.
         */
        void onScrollStateChanged(RecyclerView recyclerView, int newState);
    }
}
