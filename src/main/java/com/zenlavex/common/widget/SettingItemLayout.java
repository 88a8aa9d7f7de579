/*
 * Builds a horizontal settings row entirely in code. The constructor chain ends in initView, which
 * reads the SettingItemLayout attributes once and appends seven children in a fixed left-to-right
 * order: icon image, icon-font label, left text, a weighted spacer, right text, red dot and arrow
 * icon. The fields keep the children so the public methods can change their text, color and
 * visibility later. The text setters turn null into an empty string.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.zenlavex.common.R;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.IconTextView;

public class SettingItemLayout extends LinearLayout {

    private ImageView ivLeft;
    private TextView tvLeft;
    private TextView tvRight;
    private View viewNotice;
    private IconTextView iconArrowRight;
    /**
     * Drawn with an icon font whose name comes from iconAssetsLabel, and its text comes from
     * itemIconText.
     */
    private IconTextView iconLabel;

    public SettingItemLayout(Context context) {
        this(context, null);
    }

    public SettingItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Runs before any public setter can be called, because every setter uses a child view
        // created in initView.
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        //得到布局中的参数
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemLayout);
        if (typedArray == null) {
            return;
        }
        //默认padding值
        int defaultPadding = UiUtils.dip2px(context, 13);
        int defaultTextColor = ContextCompat.getColor(context, com.zenlavex.lib_base.R.color.common_level1_base_color);

        //icon
        ivLeft = new ImageView(context);
        addView(ivLeft);
        int iconResId = typedArray.getResourceId(R.styleable.SettingItemLayout_showIcon, 0);
        if (iconResId != 0) {
            // The icon gets a fixed 22dp square only when a resource id is set. Otherwise it is
            // GONE and takes no space in the row.
            ivLeft.setLayoutParams(new LayoutParams(UiUtils.dip2px(context, 22), UiUtils.dip2px(context, 22)));
            ivLeft.setImageResource(iconResId);
        } else {
            ivLeft.setVisibility(GONE);
        }
        // One LayoutParams instance is shared by iconLabel and tvLeft, so both wrap their content.
        LayoutParams linelp =new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        //icon label
        String iconfont = typedArray.getString(R.styleable.SettingItemLayout_iconAssetsLabel);
        // A missing or empty font name falls back to "iconfont2" before it is passed to the
        // IconTextView constructor.
        if (TextUtils.isEmpty(iconfont)) iconfont = "iconfont2";
        iconLabel = new IconTextView(context, iconfont);
        iconLabel.setTextColor(defaultTextColor);
        iconLabel.setLayoutParams(linelp);
        iconLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        // Replaces the color set a few lines above only when itemIconTextColor is given. Otherwise
        // it applies the same default again.
        iconLabel.setTextColor(typedArray.getColor(R.styleable.SettingItemLayout_itemIconTextColor, defaultTextColor));
        iconLabel.setVisibility(typedArray.getBoolean(R.styleable.SettingItemLayout_showIconLabel, true) ? VISIBLE : GONE);
        addView(iconLabel);
        //左面的文字
        tvLeft = new TextView(context);
        tvLeft.setTextColor(typedArray.getColor(R.styleable.SettingItemLayout_itemLeftTextColor, defaultTextColor));
        tvLeft.setLayoutParams(linelp);
        tvLeft.setSingleLine(true);
        // Read as a plain integer and applied in dip units, so a value of 18 gives 18dp text.
        final int leftTextSize = typedArray.getInt(R.styleable.SettingItemLayout_itemLeftTextSize, 16);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_DIP, leftTextSize);
        tvLeft.setEllipsize(TextUtils.TruncateAt.END);
        //左面文字的Padding
        int leftTextPadding = typedArray.getDimensionPixelSize(R.styleable.SettingItemLayout_iconLeftTextPadding, defaultPadding);
        tvLeft.setPadding(leftTextPadding, 0, 0, 0);
        addView(tvLeft);


        View spaceView = new View(context);
        // Zero width with weight 1 gives the spacer all leftover width, which pushes the right
        // text, dot and arrow to the end of the row. The minimum width of 30 pixels keeps a gap
        // when the left text is long.
        LayoutParams params = new LayoutParams(0, 10);
        params.weight = 1f;
        spaceView.setLayoutParams(params);
        spaceView.setMinimumWidth(30);
        addView(spaceView);
        //右面的文字
        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        tvRight.setTextColor(typedArray.getColor(R.styleable.SettingItemLayout_itemRightTextColor, ContextCompat.getColor(context, com.zenlavex.lib_base.R.color.gray_B3B3B3)));
        LayoutParams rightlp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 8dp on each side separates the right text from the spacer and from the red dot.
        rightlp.setMargins(UiUtils.dip2px(context, 8), 0, UiUtils.dip2px(context, 8), 0);
        tvRight.setLayoutParams(rightlp);
        tvRight.setSingleLine(true);
        tvRight.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvRight);

        //红点
        viewNotice = new View(context);
        viewNotice.setBackgroundResource(R.drawable.shape_oval_red);
        // A 7dp square with a red oval background, followed by an 8dp gap before the arrow.
        LayoutParams diamondLp = new LayoutParams(UiUtils.dip2px(context, 7), UiUtils.dip2px(context, 7));
        diamondLp.setMargins(0, 0, UiUtils.dip2px(context, 8), 0);
        viewNotice.setLayoutParams(diamondLp);
        // Hidden unless showRedBot is true.
        viewNotice.setVisibility(typedArray.getBoolean(R.styleable.SettingItemLayout_showRedBot, false) ? VISIBLE : GONE);
        addView(viewNotice);


        //右边的图标
        iconfont = typedArray.getString(R.styleable.SettingItemLayout_iconAssets);
        if (TextUtils.isEmpty(iconfont)) iconfont = "iconfont2";
        iconArrowRight = new IconTextView(context, iconfont);
        iconArrowRight.setTextColor(ContextCompat.getColor(context, com.zenlavex.lib_base.R.color.gray_ccc));
        iconArrowRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        // The arrow glyph comes from a string resource and is drawn with the icon font chosen from
        // iconAssets.
        iconArrowRight.setText(getResources().getString(com.zenlavex.lib_base.R.string.ic_common_arrow_right));
        iconArrowRight.setPadding(0, 0, UiUtils.dip2px(context, 5), 0);
        addView(iconArrowRight);

        //设置属性值
        setItemIconText(typedArray.getString(R.styleable.SettingItemLayout_itemIconText));
        setItemLeftText(typedArray.getString(R.styleable.SettingItemLayout_itemLeftText));
        setItemRightText(typedArray.getString(R.styleable.SettingItemLayout_itemRightText));
        //是否显示右面的箭头
        if (typedArray.getBoolean(R.styleable.SettingItemLayout_showRightArrow, true)) {
            showRightArrow();
        } else {
            hideRightArrow();
        }
        // Must come after the last attribute read, because a recycled TypedArray cannot be used
        // again.
        typedArray.recycle();
    }


    /**
     * 得到右面的字符
     *
     * @return String
     */
    public String getItemRightText() {
        // Concatenating with "" turns the CharSequence into a String.
        return tvRight.getText() + "";
    }

    /**
     * 显示右面的箭头
     */
    public void showRightArrow() {
        iconArrowRight.setVisibility(VISIBLE);
    }

    public void hideRightArrow() {
        iconArrowRight.setVisibility(GONE);
    }

    /**
     * 设置icon Label
     *
     * @param itemIconText 字符串
     */
    public void setItemIconText(String itemIconText) {
        if (itemIconText == null) itemIconText = "";
        iconLabel.setText(itemIconText);
    }

    /**
     * 设置左面
     *
     * @param itemLeftText 字符串
     */
    public void setItemLeftText(String itemLeftText) {
        if (itemLeftText == null) itemLeftText = "";
        tvLeft.setText(itemLeftText);
    }

    /**
     * 设置右面的字符
     *
     * @param itemRightText 字符串
     */
    public void setItemRightText(String itemRightText) {
        if (itemRightText == null) itemRightText = "";
        tvRight.setText(itemRightText);
    }

    /**
     * 设置右面的颜色
     *
     * @param color 颜色值
     */
    public void setItemRightTextColor(int color) {
        // A value of 0 is ignored and the current color is kept, so fully transparent black cannot
        // be set through this method.
        if (color != 0) {
            tvRight.setTextColor(color);
        }
    }

    /**
     * 设置红点
     */
    public void showNoticeIcon() {
        viewNotice.setVisibility(VISIBLE);
    }

    public void showNoticeIcon(int count) {
        // Only toggles the dot and never shows the number. For example, 3 shows the dot, while 0
        // or a negative count hides it.
        viewNotice.setVisibility(count > 0 ? VISIBLE : GONE);
    }

    /**
     * 隐藏红点
     */
    public void hideNoticeIcon() {
        viewNotice.setVisibility(GONE);
    }
}
