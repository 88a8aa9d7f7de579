/*
 * A vertical LinearLayout that watches for a downward pull while its first non-header child can't
 * scroll up, and reports the pull's stages to its registered PtrUIHandlers; it moves no views
 * itself. A drag starts once the finger moves down past the touch slop; from then on this layout
 * takes the gesture, and a release at least 60 dp below the down point begins a refresh, while a
 * shorter release or a cancel resets. While a refresh runs no pull is intercepted; refreshComplete
 * clears that state and resets the handlers.
 */
package com.zenlavex.lib.widget.ultraptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Pull-to-refresh: while its content (the child views) can't scroll further up, pulling down by
 * more than the header's height and letting go starts a refresh (onUIRefreshBegin of each handler)
 * until refreshComplete. Disabled (setEnabled(false)) it passes every touch to its content.
 */
public class PtrFrameLayout extends LinearLayout {

    /**
     * Handlers are called in the order they were added; each loop iterates over a copy, so a
     * handler may add another during a callback without breaking the iteration.
     */
    private final List<PtrUIHandler> mHandlers = new ArrayList<>();
    private final int mTouchSlop;
    private final int mRefreshDistance;
    private float mDownY;
    private boolean mDragging;
    private boolean mRefreshing;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // 60 dp in pixels, e.g. 180 px at density 3.0.
        mRefreshDistance = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void addPtrUIHandler(PtrUIHandler handler) {
        // Null and duplicate handlers are dropped.
        if (handler != null && !mHandlers.contains(handler)) {
            mHandlers.add(handler);
        }
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    /** Starts a refresh as a pull would. */
    public void autoRefresh() {
        // Ignored while a refresh runs; otherwise handlers see prepare then begin, the same order
        // as a real pull.
        if (!mRefreshing) {
            for (PtrUIHandler h : new ArrayList<>(mHandlers)) {
                h.onUIRefreshPrepare(this);
            }
            beginRefresh();
        }
    }

    /** The load ended: the header goes back. */
    public void refreshComplete() {
        // Completion is reported only for a running refresh, but reset is sent on every call, so
        // calling this while idle still resets the handlers.
        if (mRefreshing) {
            mRefreshing = false;
            for (PtrUIHandler h : new ArrayList<>(mHandlers)) {
                h.onUIRefreshComplete(this);
            }
        }
        for (PtrUIHandler h : new ArrayList<>(mHandlers)) {
            h.onUIReset(this);
        }
    }

    private void beginRefresh() {
        mRefreshing = true;
        for (PtrUIHandler h : new ArrayList<>(mHandlers)) {
            h.onUIRefreshBegin(this);
        }
    }

    /** The first child that holds the content (a header added in front is skipped). */
    protected View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof PtrHeader)) {
                return child;
            }
        }
        return null;
    }

    private boolean contentCanScrollUp() {
        View content = getContentView();
        // canScrollVertically(-1) is true while the content can still scroll toward its top; with
        // no content view a pull is always allowed.
        return content != null && content.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While disabled or refreshing no gesture is taken, so the children keep getting every
        // touch.
        if (!isEnabled() || mRefreshing) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Each gesture starts fresh; the down point is the reference for both the slop
                // test and the release distance.
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Only a downward move past the slop counts, e.g. with a 24 px slop a move from
                // y=100 to y=130 starts a drag if the content is at its top; prepare is sent once
                // per drag.
                if (!mDragging && ev.getY() - mDownY > mTouchSlop && !contentCanScrollUp()) {
                    mDragging = true;
                    for (PtrUIHandler h : new ArrayList<>(mHandlers)) {
                        h.onUIRefreshPrepare(this);
                    }
                }
                break;
            default:
                break;
        }
        // Returning true takes the rest of the gesture from the children: they receive a cancel,
        // and later events come to onTouchEvent.
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mDragging) {
            // Outside a drag, e.g. touches that no child handled, the default LinearLayout
            // handling applies.
            return super.onTouchEvent(ev);
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            mDragging = false;
            // Distance is measured from the down point, so at density 3 a release 180 px or more
            // below it refreshes; a cancel always resets.
            if (action == MotionEvent.ACTION_UP && ev.getY() - mDownY >= mRefreshDistance) {
                beginRefresh();
            } else {
                for (PtrUIHandler h : new ArrayList<>(mHandlers)) {
                    h.onUIReset(this);
                }
            }
        }
        // Every event of a drag is consumed, including the moves in between, which change nothing.
        return true;
    }

    /** Marks the header view, which is no content. */
    interface PtrHeader {
    }
}
