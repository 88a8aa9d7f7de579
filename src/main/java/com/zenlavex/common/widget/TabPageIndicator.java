/*
 * Provides a horizontally scrolling tab strip bound to a ViewPager. setViewPager registers a
 * page-change listener and builds one equal-weight TextView per page from the adapter's titles;
 * tapping a tab switches the pager to that page. Scroll callbacks record the current page and
 * offset, keep that tab centered and redraw, so onDraw can slide the indicator between adjacent
 * tabs, while page selection restyles the tab text. onDraw paints a full-width underline, the
 * indicator over it, and dividers between tabs. Call notifyDataSetChanged after the adapter's
 * pages or titles change.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenlavex.common.R;

/**
 * ViewPager 的标签栏：标题来自 PagerAdapter.getPageTitle，选中项下方画指示条，底部画分割线
 */
public class TabPageIndicator extends HorizontalScrollView {

    /**
     * 标签的排列方式：WEIGHT 等分宽度，NOEXPAND 不按内容撑开；SAME 指示条与标签同宽，NOSAME 指示条与文字同宽
     */
    public enum IndicatorMode {
        MODE_WEIGHT_NOEXPAND_SAME,
        MODE_WEIGHT_NOEXPAND_NOSAME
    }

    private final LinearLayout mTabsContainer;
    private final Paint mRectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private IndicatorMode mIndicatorMode = IndicatorMode.MODE_WEIGHT_NOEXPAND_SAME;
    /**
     * These hold the page being scrolled from and the fraction toward the next page, as reported
     * by onPageScrolled, and they drive the indicator position; mSelectedPosition drives only text
     * styling.
     */
    private int mCurrentPosition;
    private float mCurrentPositionOffset;
    private int mSelectedPosition;

    private int mIndicatorColor;
    private int mIndicatorHeight;
    /**
     * Fixed indicator width in px. A value of 0 or less means the tab width is used, or the text
     * width in NOSAME mode.
     */
    private int mIndicatorWidth;
    private int mUnderlineColor;
    private int mUnderlineHeight;
    private int mDividerColor;
    private int mDividerPadding;
    private int mTextColor = Color.parseColor("#666666");
    private int mTextColorSelected = Color.parseColor("#333333");
    private int mTextSize;
    private boolean mTextStyleBold;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fill-viewport stretches the tab container to the view's width, so the weighted tabs
        // share the whole strip.
        setFillViewport(true);
        // A ViewGroup skips its own drawing by default; this turns it on so onDraw can paint the
        // bars.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        mTabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        mTabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(mTabsContainer);

        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TabPageIndicator);
        mIndicatorColor = a.getColor(R.styleable.TabPageIndicator_indicatorColor, Color.parseColor("#5BBB53"));
        mIndicatorHeight = a.getDimensionPixelSize(R.styleable.TabPageIndicator_indicatorHeight, (int) (2 * density));
        mUnderlineColor = a.getColor(R.styleable.TabPageIndicator_underlineColor, Color.parseColor("#F0F0F0"));
        // The underline defaults to 1dp, truncated to whole pixels.
        mUnderlineHeight = a.getDimensionPixelSize(R.styleable.TabPageIndicator_underlineHeight, (int) density);
        mDividerColor = a.getColor(R.styleable.TabPageIndicator_dividerColor, Color.TRANSPARENT);
        mDividerPadding = a.getDimensionPixelSize(R.styleable.TabPageIndicator_pst_dividerPadding, 0);
        a.recycle();
        // Default text size is 14sp converted to pixels, which updateTabStyles applies as a px
        // size.
        mTextSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        // Each call registers another listener on the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentPosition = position;
                mCurrentPositionOffset = positionOffset;
                // Keeps the tab being scrolled from centered in the strip.
                scrollToChild(position);
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
                mSelectedPosition = position;
                updateTabStyles();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        notifyDataSetChanged();
    }

    /**
     * 按 PagerAdapter 的标题重建标签
     */
    public void notifyDataSetChanged() {
        // Tabs are rebuilt from scratch. Without a pager or adapter the strip is left empty.
        mTabsContainer.removeAllViews();
        PagerAdapter adapter = mViewPager == null ? null : mViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            final int position = i;
            // position is captured per tab, so each click selects that tab's own page.
            tab.setOnClickListener(v -> mViewPager.setCurrentItem(position));
            // Width 0 with weight 1 splits the container evenly, e.g. 4 tabs in 1080px get 270px
            // each.
            mTabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        // Both positions start at the pager's current item, so the indicator and styling are
        // correct before any scroll callback.
        mSelectedPosition = mCurrentPosition = mViewPager == null ? 0 : mViewPager.getCurrentItem();
        updateTabStyles();
    }

    /**
     * Applies size, color and typeface to each tab. Only the selected tab gets mTextColorSelected,
     * and bold only when mTextStyleBold is set.
     */
    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View child = mTabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                TextView tab = (TextView) child;
                tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
                boolean selected = i == mSelectedPosition;
                tab.setTextColor(selected ? mTextColorSelected : mTextColor);
                tab.setTypeface(null, selected && mTextStyleBold ? Typeface.BOLD : Typeface.NORMAL);
                tab.setSelected(selected);
            }
        }
        invalidate();
    }

    private void scrollToChild(int position) {
        View child = mTabsContainer.getChildAt(position);
        if (child != null) {
            // Centers the tab: a tab at left 600 and 200 wide in a 720px view scrolls to 600 − 260
            // = 340. Negative targets clamp to 0.
            scrollTo(Math.max(0, child.getLeft() - (getWidth() - child.getWidth()) / 2), 0);
        }
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        int count = mTabsContainer.getChildCount();
        // Nothing is drawn in the layout editor or before any tabs exist.
        if (isInEditMode() || count == 0) {
            return;
        }
        int height = getHeight();
        mRectPaint.setColor(mUnderlineColor);
        // The underline spans the container's width, which can be wider than the visible view when
        // scrolled.
        canvas.drawRect(0, height - mUnderlineHeight, mTabsContainer.getWidth(), height, mRectPaint);

        float[] current = indicatorBounds(mTabsContainer.getChildAt(mCurrentPosition));
        // Both edges move toward the next tab by the scroll fraction. With current 0..270, next
        // 270..540 and offset 0.5, the result is 135..405. The last tab has no next tab, so it is
        // not interpolated.
        if (mCurrentPositionOffset > 0f && mCurrentPosition < count - 1) {
            float[] next = indicatorBounds(mTabsContainer.getChildAt(mCurrentPosition + 1));
            current[0] = current[0] + (next[0] - current[0]) * mCurrentPositionOffset;
            current[1] = current[1] + (next[1] - current[1]) * mCurrentPositionOffset;
        }
        mRectPaint.setColor(mIndicatorColor);
        // The indicator is drawn after the underline, so it covers it where they overlap.
        canvas.drawRect(current[0], height - mIndicatorHeight, current[1], height, mRectPaint);

        mDividerPaint.setColor(mDividerColor);
        // Dividers sit on each tab's right edge except the last, inset vertically by
        // mDividerPadding. The default divider color is transparent.
        for (int i = 0; i < count - 1; i++) {
            View tab = mTabsContainer.getChildAt(i);
            canvas.drawLine(tab.getRight(), mDividerPadding, tab.getRight(), height - mDividerPadding, mDividerPaint);
        }
    }

    /**
     * Returns {left, right} of the indicator within a tab. A width narrower than the tab is
     * centered: 80px of text in a 270px tab at 0 gives 95..175. A width of 0, or one at least as
     * wide as the tab, yields the full tab.
     */
    private float[] indicatorBounds(View tab) {
        float left = tab.getLeft();
        float right = tab.getRight();
        float width = mIndicatorWidth;
        // Text is measured only in NOSAME mode and only when no explicit width is set.
        if (width <= 0 && mIndicatorMode == IndicatorMode.MODE_WEIGHT_NOEXPAND_NOSAME && tab instanceof TextView) {
            TextView textView = (TextView) tab;
            width = textView.getPaint().measureText(textView.getText().toString());
        }
        if (width > 0 && width < right - left) {
            float center = (left + right) / 2;
            return new float[]{center - width / 2, center + width / 2};
        }
        return new float[]{left, right};
    }

    public void setIndicatorMode(IndicatorMode indicatorMode) {
        mIndicatorMode = indicatorMode;
        invalidate();
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    public void setIndicatorHeight(int indicatorHeightPx) {
        mIndicatorHeight = indicatorHeightPx;
        invalidate();
    }

    public void setIndicatorWidth(int indicatorWidthPx) {
        mIndicatorWidth = indicatorWidthPx;
        invalidate();
    }

    public void setUnderlineColor(int underlineColor) {
        mUnderlineColor = underlineColor;
        invalidate();
    }

    public void setUnderlineHeight(int underlineHeightPx) {
        mUnderlineHeight = underlineHeightPx;
        invalidate();
    }

    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        invalidate();
    }

    public void setDividerPadding(int dividerPaddingPx) {
        mDividerPadding = dividerPaddingPx;
        invalidate();
    }

    /**
     * The text setters restyle all tabs at once, while the indicator, underline and divider
     * setters only request a redraw.
     */
    public void setTextColor(int textColor) {
        mTextColor = textColor;
        updateTabStyles();
    }

    public void setTextColorSelected(int textColorSelected) {
        mTextColorSelected = textColorSelected;
        updateTabStyles();
    }

    public void setTextSize(int textSizePx) {
        mTextSize = textSizePx;
        updateTabStyles();
    }

    public void setTextStyleBold(boolean textStyleBold) {
        mTextStyleBold = textStyleBold;
        updateTabStyles();
    }
}
