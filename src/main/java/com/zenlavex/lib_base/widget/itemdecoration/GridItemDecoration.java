/*
 * Spaces grid items so that each gap between neighbouring columns and between rows equals spacing,
 * while the outer left and right edges get none.
 */
package com.zenlavex.lib_base.widget.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import io.reactivex.annotations.NonNull;

public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Any other layout manager counts as one column, which gives left and right insets of 0.
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) parent.getLayoutManager()).getSpanCount();
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        int position = parent.getChildAdapterPosition(view);
        // Side insets depend only on the column: with spacing 30 and 3 spans, column 0 gets 0 and
        // 20, column 1 gets 10 and 10, and column 2 gets 20 and 0. Each item loses 20, and each
        // gap between neighbours is 30.
        int column = position % spanCount;
        outRect.left = spacing * column / spanCount;
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        // Items in the first row get no top inset, so spacing appears only between rows.
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
