/*
 * Puts an adapter's views side by side in one horizontal LinearLayout that scrolls. setAdapter
 * moves the data-set observer to the new adapter and rebuilds the row. Each data change rebuilds
 * the whole row, creating every item view afresh. Taps go to an AdapterView.OnItemClickListener.
 */
package com.zenlavex.startschool.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A row of an adapter's items that scrolls sideways; a tap on an item tells its position.
 */
public class HorizontalListView extends HorizontalScrollView {

    /**
     * The scroll view's only child; every item view is added here.
     */
    private final LinearLayout mRow;
    private ListAdapter mAdapter;
    private AdapterView.OnItemClickListener mOnItemClickListener;
    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        addView(mRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setAdapter(ListAdapter adapter) {
        // Without this, the old adapter's changes would still refill this view.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (mAdapter != null) {
            mAdapter.registerDataSetObserver(mObserver);
        }
        // Also runs for a null adapter, which leaves the row empty.
        fill();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private void fill() {
        mRow.removeAllViews();
        if (mAdapter == null) {
            return;
        }
        for (int i = 0; i < mAdapter.getCount(); i++) {
            final int position = i;
            // A null convertView means no view is reused between fills.
            final View item = mAdapter.getView(i, null, mRow);
            item.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    // The parent argument is null because this is not an AdapterView. The listener
                    // and id are read at tap time, so the listener may be set after setAdapter;
                    // the third item reports position 2.
                    mOnItemClickListener.onItemClick(null, item, position, mAdapter.getItemId(position));
                }
            });
            mRow.addView(item);
        }
    }
}
