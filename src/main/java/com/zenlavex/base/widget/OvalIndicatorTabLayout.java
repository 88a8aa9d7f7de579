/*
 * Horizontally scrolling row of text tabs, one TextView per title, where the selected tab gets a
 * rounded outlined background plus the focus text color and size. Styling comes from XML
 * attributes read once in the constructor. setTabs rebuilds all children and selects an initial
 * tab; changeSelectTab restyles the new and previous tabs and, when smooth, scrolls so the
 * selected tab sits centered; a tap goes through onClick to changeSelectTab and then to the
 * registered listener. Tabs must be set before changeSelectTab is called, since it looks the view
 * up in mTabViews.
 */
package com.zenlavex.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.base.R;
import com.zenlavex.lib_base.util.ArrayUtils;
import com.zenlavex.base.utils.ImageUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.util.LogUtils;

import java.util.List;

public class OvalIndicatorTabLayout extends HorizontalScrollView implements OnClickListener {

    /**
     * Index to tab view, filled in order 0..n-1 by setTabs; the same index is stored as each
     * view's tag.
     */
    private SparseArray<TextView> mTabViews;
    private List<String> mTabTitles;

    private int mOvalLineWidth;
    private int mOvalLineColor;

    private int mOvalConerRadius;

    private int mItemWidthPadding;
    private int mItemHeightPadding;
    private int mItemInterval;
    private float mTextSize;
    private float mTextFocusSize;
    private int mTextDefaultColor;
    private int mTextFocusColor;

    /**
     * Index of the currently styled tab; -1 means none, so changeSelectTab skips restoring a
     * previous tab.
     */
    private int mFocusTabIndex = -1;

    /**
     * Set as the background of the selected tab and cleared from the previously selected one.
     */
    private GradientDrawable mSelectBg;

    private OnTabClickListener mTabClickListener;

    private LinearLayout mContentView;

    /**
     * Own measured width in pixels, used for centering; it is still 0 before the view is measured,
     * so changeSelectTab reads it again while it is 0.
     */
    private int mWidth;

    public OvalIndicatorTabLayout(Context context) {
        this(context, null);
    }

    public OvalIndicatorTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OvalIndicatorTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // init res
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.OvalIndicatorTabLayout);

        mTextDefaultColor = Color.DKGRAY;
        mOvalLineColor = ta.getColor(R.styleable.OvalIndicatorTabLayout_ovalColor, Color.rgb(220, 0, 0));
        // Focus text color falls back to the outline color when its attribute is absent, and the
        // item interval falls back to the width padding the same way.
        mTextFocusColor = ta.getColor(R.styleable.OvalIndicatorTabLayout_itemTextFocusColor, mOvalLineColor);
        mOvalLineWidth = ta.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_ovalStrokeWidth,
                UiUtils.dip2px(context, 1));
        mOvalConerRadius = ta.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_ovalCornerRadius,
                UiUtils.dip2px(context, 8));
        mItemWidthPadding = ta.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_itemWidthPadding,
                UiUtils.dip2px(context, 5));
        mItemHeightPadding = ta.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_itemHeightPadding,
                UiUtils.dip2px(context, 1));
        mItemInterval = ta.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_itemInterval, mItemWidthPadding);

        // Sizes are read as pixels (default 16) and then passed through UiUtils.px2sp, because
        // TextView.setTextSize(float) takes sp units rather than pixels.
        mTextSize = ta.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_itemTextSize, 16);
        mTextFocusSize = ta.getDimensionPixelSize(R.styleable.OvalIndicatorTabLayout_itemTextFocusSize, (int) mTextSize);
        mTextSize = UiUtils.px2sp(context, mTextSize);
        mTextFocusSize = UiUtils.px2sp(context, mTextFocusSize);

        // Recycled only after every attribute is read; the TypedArray must not be used after this.
        ta.recycle();

        LogUtils.d("width padding : " + mItemWidthPadding
                + ", height padding : " + mItemHeightPadding);

        // Rounded outline with a transparent fill, so the tab text shows inside the selected tab's
        // border.
        mSelectBg = new GradientDrawable();
        mSelectBg.setCornerRadius(mOvalConerRadius);
        mSelectBg.setStroke(mOvalLineWidth, mOvalLineColor);
        mSelectBg.setColor(Color.TRANSPARENT);

        mContentView = new LinearLayout(context);
        mContentView.setGravity(Gravity.CENTER_VERTICAL);
        // Single child that holds all tabs, since a HorizontalScrollView accepts only one direct
        // child.
        addView(mContentView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        mWidth = getMeasuredWidth();
    }

    public List<String> getTabTitles() {
        return mTabTitles;
    }

    public void setTabs(List<String> tabTitles) {
        mFocusTabIndex = -1;
        setTabs(tabTitles, 0);
    }

    /**
     * 设置 tab 标题，以及初始选中位置
     *
     * @param tabTitles
     * @param initSelectPos
     */
    public void setTabs(List<String> tabTitles, int initSelectPos) {
        // When ArrayUtils.isEmpty reports the list empty, the old tabs and selection stay
        // untouched.
        if (ArrayUtils.isEmpty(tabTitles)) {
            return;
        }

        if (mTabViews == null) {
            mTabViews = new SparseArray<>();
        }
        mTabViews.clear();
        // Reset together with removing the old views so changeSelectTab does not try to restyle a
        // view that was just removed.
        mFocusTabIndex = -1;
        mContentView.removeAllViews();
        mTabTitles = tabTitles;

        int count = tabTitles.size();
        Context context = getContext();
        LinearLayout.LayoutParams itemParam
                = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Every tab gets the interval as its left margin; this params object is shared by all tabs
        // but the last.
        itemParam.leftMargin = mItemInterval;
        for (int i = 0; i < count; i++) {
            TextView itemTmp = new TextView(context);
            itemTmp.setText(mTabTitles.get(i));
            itemTmp.setTag(i);
            itemTmp.setTextColor(mTextDefaultColor);
            itemTmp.setTextSize(mTextSize);
            itemTmp.setBackgroundColor(Color.TRANSPARENT);
            itemTmp.setPadding(mItemWidthPadding, mItemHeightPadding, mItemWidthPadding, mItemHeightPadding);
            itemTmp.setOnClickListener(this);


            // The last tab gets fresh params with a right margin too, so the row ends with the
            // same gap it starts with; a new object is needed because the shared one is already
            // attached to earlier tabs.
            if (i == count - 1) {
                itemParam = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT);
                itemParam.leftMargin = mItemInterval;
                itemParam.rightMargin = mItemInterval;
            }

            mTabViews.put(i, itemTmp);
            mContentView.addView(itemTmp, itemParam);
        }

        // initSelectPos must lie in 0..count-1, or the lookup in changeSelectTab returns null and
        // the restyle throws.
        changeSelectTab(initSelectPos, true);
    }


    public void changeSelectTab(int position) {
        changeSelectTab(position, true);
    }

    public void changeSelectTab(int position, boolean isSmooth) {
        TextView mCurrTab = mTabViews.get(position);
        // Focus styling is applied even when position is already focused, so re-selecting the same
        // tab restyles it without scrolling.
        ImageUtils.setImageViewBackgound(mCurrTab, mSelectBg);
        mCurrTab.setTextColor(mTextFocusColor);
        mCurrTab.setTextSize(mTextFocusSize);

        if (position != mFocusTabIndex) {
            if (mFocusTabIndex >= 0) {
                TextView mCurrTab2 = mTabViews.get(mFocusTabIndex);
                ImageUtils.setImageViewBackgound(mCurrTab2, null);
                mCurrTab2.setTextColor(mTextDefaultColor);
                mCurrTab2.setTextSize(mTextSize);
            }

            if (isSmooth) {
                if (mWidth == 0) {
                    mWidth = getMeasuredWidth();
                }

                View posView = mContentView.getChildAt(position);
                int width = posView.getWidth();
                // A tab not yet laid out reports width 0, so it is measured unconstrained to get
                // its natural width.
                if (width == 0) {
                    posView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    width = posView.getMeasuredWidth();
                }
                // 将选中的 tab 滚动到居中位置
                int startWidth = mWidth / 2 - width / 2;
                // With a 720 px row and a 200 px tab, startWidth is 360 - 100 = 260; a tab whose
                // left edge is at 900 scrolls to x 640, putting its center (1000) at 360, the
                // middle of the row.
                smoothScrollTo(posView.getLeft() - startWidth, 0);
            }

            // Updated only after the old tab is restored, since that step reads the previous
            // index.
            mFocusTabIndex = position;
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener a tap does nothing, not even restyling the tab.
        if (mTabClickListener != null) {
            try {
                // The tag is the index set in setTabs; any exception from the cast, the selection
                // or the listener is caught and dropped.
                int pos = (int) v.getTag();
                changeSelectTab(pos, true);
                mTabClickListener.onTabClicked(pos, mTabTitles.get(pos));
            } catch (Exception e) {
            }
        }
    }

    public interface OnTabClickListener {
        public void onTabClicked(int position, String title);
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void addOnTabClickListener(OnTabClickListener listener) {
        mTabClickListener = listener;
    }
}
