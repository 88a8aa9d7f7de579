/*
 * Adds a centred text header as a child of the pull-to-refresh layout and drives it from the
 * layout's stage callbacks: hidden on reset, shown with one text when a pull starts and another
 * while refreshing, then given a completion text.
 */
package com.zenlavex.lib.widget.ultraptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * PtrFrameLayout with the classic header: a line of text over the content that tells the state
 * ("下拉刷新", "正在刷新..."), hidden at rest.
 */
public class PtrClassicFrameLayout extends PtrFrameLayout {

    private final HeaderText mHeader;

    public PtrClassicFrameLayout(Context context) {
        this(context, null);
    }

    public PtrClassicFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The header implements PtrHeader, so getContentView skips it and tests a later child for
        // upward scrolling.
        mHeader = new HeaderText(context);
        mHeader.setGravity(Gravity.CENTER);
        mHeader.setVisibility(View.GONE);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addPtrUIHandler(new PtrUIHandler() {
            @Override
            public void onUIReset(PtrFrameLayout frame) {
                mHeader.setVisibility(View.GONE);
            }

            @Override
            public void onUIRefreshPrepare(PtrFrameLayout frame) {
                mHeader.setText("下拉刷新");
                mHeader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onUIRefreshBegin(PtrFrameLayout frame) {
                mHeader.setText("正在刷新...");
                mHeader.setVisibility(View.VISIBLE);
            }

            @Override
            public void onUIRefreshComplete(PtrFrameLayout frame) {
                // Visibility isn't changed here; refreshComplete calls onUIReset right after this,
                // and that hides the header.
                mHeader.setText("刷新完成");
            }
        });
    }

    private static class HeaderText extends TextView implements PtrHeader {
        HeaderText(Context context) {
            super(context);
        }
    }
}
