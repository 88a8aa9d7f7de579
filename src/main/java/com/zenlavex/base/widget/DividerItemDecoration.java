/*
 * Draws dividers between the items of a RecyclerView. getItemOffsets reserves room after each
 * item, and onDraw paints the Drawable into that room. The orientation set at construction picks
 * the layout: a vertical list gets horizontal lines under its items, and a horizontal list gets
 * vertical lines to the right of them. The divider's intrinsic height or width sets both the room
 * reserved and the size drawn.
 */
package com.zenlavex.base.widget;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import android.support.v7.widget.RecyclerView;

/**
 * 分割线继承RecyclerView.ItemDecoration，绘制分割线。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /** 横向列表 **/
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    private static final int[] ATTRS = new int[] { android.R.attr.listDivider };

    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Drawable divider, int orientation) {
        mDivider = divider;
        // Going through setOrientation means any value other than 0 or 1 throws
        // IllegalArgumentException when the decoration is built.
        setOrientation(orientation);
    }

    /**
     * 横向列表绘制竖向分割线
     **/
    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // Each vertical line spans the list's height inside its padding. For example, a height of
        // 500 with paddings of 10 and 20 gives lines from 10 to 480.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom(); //列表底部,除去padding

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) { // 遍历可见view
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int left = child.getRight() + params.rightMargin; // 左边距离 = child右边 + margin
            final int right = left + mDivider.getIntrinsicWidth(); // 右边距离 = 左边距离 + 分割线宽度
            mDivider.setBounds(left, top, right, bottom);// 设置rect
            mDivider.draw(c);
        }
    }

    /**
     * 纵向列表绘制横向分割线
     **/
    public void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        // With n visible children, n−1 lines are drawn, so a single visible child gets none.
        for (int i = 0; i < childCount - 1; i++) {//最后一个itemview不需要下边距绘制分割线
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                    .getLayoutParams();
            final int top = child.getBottom() + params.bottomMargin;// 上边距离 = child底边+margin
            final int bottom = top + mDivider.getIntrinsicHeight(); // 下边距离 = 上边 + 分割线高度
            mDivider.setBounds(left, top, right, bottom);// 设置rect
            mDivider.draw(c);
        }
    }

    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * 在此方法中设置item的偏移量
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Room is reserved after every item, with no check of its position. A 2px divider adds 2px
        // under each row in a vertical list.
        if (mOrientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }

    /**
     * 按方向绘制分割线
     */
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // RecyclerView calls onDraw before drawing the items, so the dividers lie beneath the item
        // views, in the gaps getItemOffsets left.
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }
    }
}
