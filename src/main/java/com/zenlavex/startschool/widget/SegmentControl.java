/*
 * Builds one equal-width TextView for each label read from the segmentTexts attribute and keeps
 * one of them highlighted. A tap first moves the highlight through setCurrentIndex and then
 * reports the tapped index, so the listener already sees the new selection. Calling
 * setCurrentIndex directly restyles the segments without notifying anyone.
 */
package com.zenlavex.startschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.startschool.R;

/**
 * Side-by-side segments (their labels in the segmentTexts attribute, split by "|"); a tap selects
 * one and tells its index.
 */
public class SegmentControl extends LinearLayout {

    public interface OnSegmentControlClickListener {
        void onSegmentControlClick(int index);
    }

    private OnSegmentControlClickListener mListener;
    private int mCurrentIndex;

    public SegmentControl(Context context) {
        this(context, null);
    }

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SegmentControl);
        String texts = a.getString(R.styleable.SegmentControl_segmentTexts);
        a.recycle();
        if (!TextUtils.isEmpty(texts)) {
            // split takes a regular expression, so the bar is escaped; "A|B|C" gives three
            // segments.
            String[] labels = texts.split("\\|");
            for (int i = 0; i < labels.length; i++) {
                final int index = i;
                TextView tv = new TextView(context);
                tv.setText(labels[i]);
                tv.setGravity(Gravity.CENTER);
                tv.setOnClickListener(v -> {
                    setCurrentIndex(index);
                    if (mListener != null) {
                        mListener.onSegmentControlClick(index);
                    }
                });
                // Width 0 with weight 1 shares the row evenly, so three segments each get a third.
                addView(tv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
        }
        // Highlights the first segment; with no labels there are no children and nothing changes.
        setCurrentIndex(0);
    }

    public void setOnSegmentControlClickListener(OnSegmentControlClickListener listener) {
        mListener = listener;
    }

    public void setCurrentIndex(int index) {
        mCurrentIndex = index;
        // Only the child at index is styled as selected, and an index outside 0..count-1 leaves
        // every segment unselected. Each child is cast to TextView, so every child must be one.
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            boolean selected = i == mCurrentIndex;
            tv.setSelected(selected);
            tv.setTextColor(selected ? Color.WHITE : getResources().getColor(R.color.green_5bbb53));
            tv.setBackgroundColor(selected ? getResources().getColor(R.color.green_5bbb53) : Color.WHITE);
        }
    }
}
