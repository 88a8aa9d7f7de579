/*
 * Builds a horizontal row in code from six children added in a fixed order: an icon, a left label,
 * a flexible spacer, a right text, a count badge and a right arrow icon. initView creates and
 * styles them, then applies XML attributes through the same public setters that callers use later.
 * Those setters and the show and hide methods touch only the child fields, so they depend on
 * initView having run, which every constructor does.
 */
package com.zenlavex.startschool.widget;

import com.zenlavex.lib_base.widget.IconTextView;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.startschool.R;

public class SettingItemLayout extends LinearLayout {

    private IconTextView iconLable;
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvNotice;
    private IconTextView iconArrowRight;

    public SettingItemLayout(Context context) {
        this(context, null);
    }

    public SettingItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here; the shorter ones pass null attrs and a defStyleAttr of 0.
     */
    public SettingItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);

        // 文字默认颜色及字体大小
        int leftPadding = getResources().getDimensionPixelSize(R.dimen.interval_small);
        int defaultTextColor = getResources().getColor(R.color.light_black);
        int defaultTextSize = getResources().getDimensionPixelSize(R.dimen.text_smaller);
        int defaultIconSize = getResources().getDimensionPixelSize(R.dimen.text_large);


        LinearLayout.LayoutParams wrapWrapParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置Icon图标
        iconLable = new IconTextView(context);
        iconLable.setTextColor(defaultTextColor);
        iconLable.setLayoutParams(wrapWrapParams);
        iconLable.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultIconSize);
        addView(iconLable);
        // 设置左边文字
        tvLeft = new TextView(context);
        tvLeft.setTextColor(defaultTextColor);
        tvLeft.setLayoutParams(wrapWrapParams);
        tvLeft.setSingleLine(true);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        tvLeft.setEllipsize(TextUtils.TruncateAt.END);
        tvLeft.setPadding(leftPadding, 0, 0, 0);
        addView(tvLeft);
        // 左右之间伸缩占位
        View separator = new View(context);
        // Zero width with weight 1 lets this view take all leftover width, so the right text,
        // badge and arrow are pushed to the row's far end.
        LayoutParams separatorParams = new LayoutParams(0, 10);
        separatorParams.weight = 1;
        separator.setLayoutParams(separatorParams);
        separator.setMinimumWidth(30);
        addView(separator);
        // 设置右边文字
        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultTextSize);
        tvRight.setTextColor(getResources().getColor(R.color.color_7c7c7c));
        tvRight.setLayoutParams(wrapWrapParams);
        tvRight.setSingleLine(true);
        tvRight.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvRight);
        // 设置 Notice
        tvNotice = new TextView(context);
        tvNotice.setBackgroundResource(R.drawable.bg_unread_count);
        tvNotice.setLayoutParams(wrapWrapParams);
        // The horizontal padding is 10 raw pixels, not a dimension resource, so it does not scale
        // with screen density.
        tvNotice.setPadding(10, 0, 10, 0);
        tvNotice.setTextColor(Color.WHITE);
        tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(R.dimen.text_small));
        addView(tvNotice);
        // The badge starts INVISIBLE, so its width is already reserved in the row before any count
        // is shown.
        hideNoticeCount();
        // 设置右边Icon
        iconArrowRight = new IconTextView(context);
        iconArrowRight.setTextColor(getResources().getColor(R.color.default_text_focus_color));
        // The arrow is drawn 5 px smaller than the left icon; if text_large resolves to 48 px, the
        // arrow text is 43 px.
        iconArrowRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultIconSize - 5);
        iconArrowRight.setText(getResources().getString(R.string.ic_arrow_right));
        addView(iconArrowRight);

        // Attributes are read by position in the styleable array: 0 icon text, 1 icon color, 2
        // left text, 3 right text, 4 left padding, 5 arrow shown. When an attribute is absent,
        // each lookup falls back to its default.
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.SettingItemLayout);
        if (null != t) {
            iconLable.setTextColor(t.getColor(1, defaultTextColor));
            String iconText = t.getString(0);
            setItemIconText(iconText);
            String leftText = t.getString(2);
            setItemLeftText(leftText);
            String rightText = t.getString(3);
            setItemRightText(rightText);
            int leftTextPadding = t.getDimensionPixelSize(4, leftPadding);
            tvLeft.setPadding(leftTextPadding, 0, 0, 0);
            // The arrow defaults to shown when attribute 5 is not set.
            boolean showArrowRight = t.getBoolean(5, true);
            if (showArrowRight) {
                showRightArrow();
            } else {
                hideRightArrow();
            }
            // Recycle only after the last read; the array must not be used after this point.
            t.recycle();
        }
    }

    /**
     * A null argument becomes an empty string, so passing null clears the icon text.
     */
    public void setItemIconText(String resid) {
        String iconText = null == resid ? "" : resid;
        iconLable.setText(iconText);
    }

    public void setItemLeftText(String resid) {
        String leftText = null == resid ? "" : resid;
        tvLeft.setText(leftText);
    }

    public void setItemRightText(String resid) {
        String rightText = null == resid ? "" : resid;
        tvRight.setText(rightText);
    }

    /**
     * The argument is applied directly as a color int, not resolved as a resource. A value of 0 is
     * replaced by default_text_color, so a fully transparent color cannot be set through this
     * method.
     */
    public void setItemRightTextColor(int resid) {
        int rightTextColor = 0 == resid ? getResources().getColor(R.color.default_text_color) : resid;
        tvRight.setTextColor(rightTextColor);
    }

    /**
     * The number is written even when it is hidden. A count of 0 uses GONE, which frees the
     * badge's width, while a negative count such as -3 is shown as "-3".
     */
    public void showNoticeCount(int count) {
        tvNotice.setText(String.valueOf(count));
        tvNotice.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the badge's width, unlike the GONE used for a zero count in showNoticeCount.
     */
    public void hideNoticeCount() {
        tvNotice.setVisibility(View.INVISIBLE);
    }

    public void showRightArrow() {
        iconArrowRight.setVisibility(View.VISIBLE);
    }

    /**
     * INVISIBLE keeps the arrow's space, so the right text does not shift when the arrow is
     * hidden.
     */
    public void hideRightArrow() {
        iconArrowRight.setVisibility(View.INVISIBLE);
    }

}
