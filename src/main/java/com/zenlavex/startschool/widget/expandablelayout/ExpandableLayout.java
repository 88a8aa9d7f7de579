/*
 * Shows or hides its content by switching its own visibility between VISIBLE and GONE, and records
 * the state in a flag.
 */
package com.zenlavex.startschool.widget.expandablelayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A panel that opens (expand) and closes (collapse) its content; closed at first.
 */
public class ExpandableLayout extends FrameLayout {

    /**
     * isExpanded reads this flag, not the visibility, so only expand and collapse keep the two in
     * step.
     */
    private boolean mExpanded;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return mExpanded;
    }

    public void expand() {
        mExpanded = true;
        setVisibility(VISIBLE);
    }

    public void collapse() {
        mExpanded = false;
        setVisibility(GONE);
    }
}
