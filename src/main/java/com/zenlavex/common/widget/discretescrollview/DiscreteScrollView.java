/*
 * Shows a horizontal RecyclerView that a PagerSnapHelper snaps one item at a time. When scrolling
 * stops or a layout pass runs, it finds the snapped view and notifies listeners in the order they
 * were added, but only if the adapter position differs from the last one reported. Scroll steps
 * and layout passes also pass each laid-out child's offset from the center to the optional item
 * transformer. smoothScrollToPosition is turned into a pixel scroll with a set duration.
 */
package com.zenlavex.common.widget.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 横向卡片轮播：一次滑动一张，停下时回调当前条目，滑动中对条目做变换（如缩放）
 */
public class DiscreteScrollView extends RecyclerView {

    private final PagerSnapHelper mSnapHelper = new PagerSnapHelper();
    private final List<OnItemChangedListener> mOnItemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer mItemTransformer;
    /**
     * Duration of one programmatic card switch, 150ms by default.
     */
    private int mItemTransitionTimeMillis = 150;
    /**
     * Last position reported to listeners. It starts as NO_POSITION, so the first snapped item
     * triggers a callback.
     */
    private int mCurrentPosition = NO_POSITION;

    public DiscreteScrollView(@NonNull Context context) {
        this(context, null);
    }

    public DiscreteScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Attaching installs the snap helper's fling and settle handling, so flings come to rest
        // on one item.
        mSnapHelper.attachToRecyclerView(this);
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_IDLE) {
                    notifyCurrentItem();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformation();
            }
        });
        // Layout passes also apply transforms and report the current item, so the first item is
        // reported without any scroll.
        addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            applyItemTransformation();
            notifyCurrentItem();
        });
    }

    /**
     * 切换一张卡片的动画时长
     */
    public void setItemTransitionTimeMillis(int millis) {
        mItemTransitionTimeMillis = millis;
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener listener) {
        // Duplicates are kept, so adding the same listener twice calls it twice.
        mOnItemChangedListeners.add(listener);
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        mItemTransformer = transformer;
        // Applied right away so visible children take the new transform without waiting for a
        // scroll.
        applyItemTransformation();
    }

    @Override
    public void smoothScrollToPosition(int position) {
        LayoutManager layoutManager = getLayoutManager();
        View current = layoutManager == null ? null : mSnapHelper.findSnapView(layoutManager);
        if (current != null) {
            // The distance is the position difference times the snapped card's width: going from 2
            // to 5 with 300px cards scrolls 900px to the right.
            int distance = (position - getChildAdapterPosition(current)) * current.getWidth();
            smoothScrollBy(distance, 0, null, mItemTransitionTimeMillis);
        } else {
            // Before any child is laid out there is no snap view, so the default scroll is used.
            super.smoothScrollToPosition(position);
        }
    }

    private void notifyCurrentItem() {
        LayoutManager layoutManager = getLayoutManager();
        View snapView = layoutManager == null ? null : mSnapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return;
        }
        int position = getChildAdapterPosition(snapView);
        // Unbound views and repeats are ignored, such as a layout pass that keeps the same card
        // snapped.
        if (position != NO_POSITION && position != mCurrentPosition) {
            mCurrentPosition = position;
            ViewHolder holder = getChildViewHolder(snapView);
            for (OnItemChangedListener listener : mOnItemChangedListeners) {
                listener.onCurrentItemChanged(holder, position);
            }
        }
    }

    private void applyItemTransformation() {
        if (mItemTransformer == null) {
            return;
        }
        // Offset in item widths: with the view 1080px wide (center 540), an 800px child at left
        // 940 has center 1340, giving (1340 − 540) / 800 = 1.0.
        float center = getWidth() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Zero-width children are skipped, which avoids dividing by zero before they are
            // measured.
            if (child.getWidth() > 0) {
                float childCenter = (child.getLeft() + child.getRight()) / 2f;
                mItemTransformer.transformItem(child, (childCenter - center) / child.getWidth());
            }
        }
    }

    public interface OnItemChangedListener {
        void onCurrentItemChanged(@Nullable RecyclerView.ViewHolder viewHolder, int adapterPosition);
    }
}
