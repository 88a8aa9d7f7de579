/*
 * Caps the list's measured height at the maxHeight attribute by rewriting the height spec before
 * normal measuring.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.zenlavex.common.R;

/**
 * 可限制最大高度的RecyclerView（maxHeight，0为不限制）
 */
public class MaxHeightRecyclerView extends RecyclerView {

    private final int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        this(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        mMaxHeight = a.getDimensionPixelSize(R.styleable.MaxHeightRecyclerView_maxHeight, 0);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int heightMode = MeasureSpec.getMode(heightSpec);
        // An EXACTLY spec is kept, so a fixed height wins over the cap. Otherwise the smaller of
        // the parent's limit and the cap becomes an AT_MOST bound. For example, a 300 px cap in
        // AT_MOST 500 gives AT_MOST 300, and UNSPECIFIED also gives AT_MOST 300.
        if (mMaxHeight > 0 && heightMode != MeasureSpec.EXACTLY) {
            int heightSize = MeasureSpec.getSize(heightSpec);
            int limit = heightMode == MeasureSpec.AT_MOST ? Math.min(heightSize, mMaxHeight) : mMaxHeight;
            heightSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
