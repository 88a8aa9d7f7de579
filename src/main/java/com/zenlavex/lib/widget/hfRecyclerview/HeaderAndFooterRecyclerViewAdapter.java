/*
 * Wraps an inner RecyclerView adapter so its rows sit after a list of header views and before a
 * list of footer views, all in one position space: with H headers and N inner rows, headers take
 * positions 0 to H-1, inner rows H to H+N-1, and footers the rest. Header and footer positions get
 * two reserved view types and an empty FrameLayout holder that the view is moved into on bind.
 * Every other position is passed to the inner adapter with H subtracted. Inner change
 * notifications are re-sent shifted by H, and adding or removing a header or footer refreshes the
 * whole list.
 */
package com.zenlavex.lib.widget.hfRecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a list's adapter and shows header views above its rows and footer views below them.
 */
public class HeaderAndFooterRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The inner adapter must not return either of these values from getItemViewType, or its rows
     * would get header/footer holders.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> mInner;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public HeaderAndFooterRecyclerViewAdapter(RecyclerView.Adapter<? extends RecyclerView.ViewHolder> inner) {
        // The unchecked cast lets the inner adapter bind the holders it created itself; holders of
        // the two reserved types never reach it.
        mInner = (RecyclerView.Adapter<RecyclerView.ViewHolder>) inner;
        // Positions are shifted by the header count at the moment of the notification, e.g. with 2
        // headers an insertion at inner position 0 is reported at 2.
        mInner.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                notifyItemRangeChanged(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart + mHeaders.size(), itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart + mHeaders.size(), itemCount);
            }
        });
    }

    public void addHeaderView(View header) {
        // Duplicates are ignored, so a view appears at most once; the whole list is refreshed
        // because every following position shifts.
        if (!mHeaders.contains(header)) {
            mHeaders.add(header);
            notifyDataSetChanged();
        }
    }

    public void removeHeaderView(View header) {
        if (mHeaders.remove(header)) {
            notifyDataSetChanged();
        }
    }

    public void addFooterView(View footer) {
        if (!mFooters.contains(footer)) {
            mFooters.add(footer);
            notifyDataSetChanged();
        }
    }

    public void removeFooterView(View footer) {
        if (mFooters.remove(footer)) {
            notifyDataSetChanged();
        }
    }

    public int getFooterViewsCount() {
        return mFooters.size();
    }

    @Override
    public int getItemCount() {
        // Example: 2 headers, 5 inner rows and 1 footer give 8 positions.
        return mHeaders.size() + mInner.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        int inner = mInner.getItemCount();
        // With 2 headers and 5 inner rows, positions 0-1 are headers, 2-6 map to inner 0-4, and 7
        // onward are footers.
        if (position < mHeaders.size()) {
            return TYPE_HEADER;
        }
        if (position >= mHeaders.size() + inner) {
            return TYPE_FOOTER;
        }
        return mInner.getItemViewType(position - mHeaders.size());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
            // One plain container per holder means any header or footer view can go into any
            // recycled holder; its height follows the view placed in it.
            FrameLayout holder = new FrameLayout(parent.getContext());
            holder.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(holder) {
            };
        }
        return mInner.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = mInner.getItemCount();
        View extra = null;
        if (position < mHeaders.size()) {
            extra = mHeaders.get(position);
        } else if (position >= mHeaders.size() + inner) {
            // Footer index is the position minus headers minus inner rows, e.g. position 7 with 2
            // headers and 5 rows is footer 0.
            extra = mFooters.get(position - mHeaders.size() - inner);
        }
        if (extra != null) {
            FrameLayout frame = (FrameLayout) holder.itemView;
            // A recycled holder may still hold another header or footer, so its old child is
            // cleared first.
            frame.removeAllViews();
            // A View can have only one parent, and addView throws for a view that is still
            // attached, so it is detached from any previous holder first.
            if (extra.getParent() instanceof ViewGroup) {
                ((ViewGroup) extra.getParent()).removeView(extra);
            }
            frame.addView(extra);
            return;
        }
        mInner.onBindViewHolder(holder, position - mHeaders.size());
    }
}
