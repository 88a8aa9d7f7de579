package com.zenlavex.startschool.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.startschool.R;

/**
 * 包含一个IconTextView和一个TextView的布局 ，IconTextView在上，TextView在下
 */
public class IconTextLayout extends RelativeLayout {

    private IconTextView itvLayoutIcon;
    private TextView tvLayoutText;

    public IconTextLayout(Context context) {
        this(context, null);
    }

    public IconTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IconTextLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        setGravity(Gravity.CENTER);
        //默认图标大小
        int defIconTextSize = getResources().getDimensionPixelSize(R.dimen.text_large);
        int defLayoutTextSize = getResources().getDimensionPixelSize(R.dimen.text_default);
        int defLayoutColor = getResources().getColor(R.color.default_text_color);
        //===========创建itvLayoutIcon=============//
        itvLayoutIcon = new IconTextView(context);
        // The ids are needed so the text can be placed BELOW the icon in this RelativeLayout.
        itvLayoutIcon.setId(R.id.IconTextLayout_icon);
        RelativeLayout.LayoutParams itvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        itvParams.addRule(CENTER_HORIZONTAL);
        itvLayoutIcon.setLayoutParams(itvParams);
        setIconSize(defIconTextSize);
        addView(itvLayoutIcon);

        //===========创建tvLayoutText=============//
        tvLayoutText = new TextView(context);
        tvLayoutText.setIncludeFontPadding(false);
        tvLayoutText.setId(R.id.IconTextLayout_text);
        RelativeLayout.LayoutParams tvParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvParams.addRule(BELOW, R.id.IconTextLayout_icon);
        tvParams.addRule(CENTER_HORIZONTAL);
        tvLayoutText.setLayoutParams(tvParams);
        setTextSize(defLayoutTextSize);
        addView(tvLayoutText);


        // Applied first so both parts have a color even when no attributes override it.
        setLayoutColorResource(R.color.default_text_color);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextLayout);
        if (typedArray != null) {

            //icon字体大小
            int iconTextSize = typedArray.getDimensionPixelSize(0, defIconTextSize);
            //文本字体大小
            int layoutTextSize = typedArray.getDimensionPixelSize(1, defLayoutTextSize);

            setIconSize(iconTextSize);
            setTextSize(layoutTextSize);

            //icon的字体颜色
            int iconColor = typedArray.getColor(4, defLayoutColor);
            //文本的字体颜色
            int textColor = typedArray.getColor(5, defLayoutColor);
            //icon和文本的统一颜色
            int layoutColor = typedArray.getColor(6, 0);

            // A shared color of 0 counts as unset. Fully transparent black therefore cannot be
            // used as the shared color, and the per-part colors apply instead.
            if (layoutColor == 0) {
                setIconColor(iconColor);
                setTextColor(textColor);
            } else {
                setLayoutColor(layoutColor);
            }

            //icon图标
            String iconStr = typedArray.getString(2);
            // Absent or empty values keep the current text.
            if (!TextUtils.isEmpty(iconStr)) {
                setIcon(iconStr);
            }
            //文本
            String layoutText = typedArray.getString(3);
            if (!TextUtils.isEmpty(layoutText)) {
                setText(layoutText);
            }
            //icon 和 text的间隙
            int iconTextPadding = typedArray.getDimensionPixelSize(7, 3);
            setIconTextPadding(iconTextPadding);
            typedArray.recycle();
        }
    }

    public void setIconSize(int sizeOfPx) {
        // Takes pixels, e.g. from getDimensionPixelSize, and sets the size in sp after
        // UiUtils.px2sp.
        itvLayoutIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, UiUtils.px2sp(getContext(), sizeOfPx));
    }

    public void setTextSize(int sizeOfPx) {
        tvLayoutText.setTextSize(TypedValue.COMPLEX_UNIT_SP, UiUtils.px2sp(getContext(), sizeOfPx));
    }

    public void setIcon(String iconStr) {
        itvLayoutIcon.setText(iconStr);
    }

    public void setText(String textStr) {
        tvLayoutText.setText(textStr);
    }

    public void setIconAndText(String iconStr, String textStr) {
        setIcon(iconStr);
        setText(textStr);
    }

    public void setIconColor(int color) {
        itvLayoutIcon.setTextColor(color);
    }

    public void setTextColor(int color) {
        tvLayoutText.setTextColor(color);
    }

    public void setLayoutColor(int color) {
        setIconColor(color);
        setTextColor(color);
    }

    public void setIconColorResource(int colorRes) {
        itvLayoutIcon.setTextColor(getResources().getColor(colorRes));
    }

    public void setTextColorResource(int colorRes) {
        tvLayoutText.setTextColor(getResources().getColor(colorRes));
    }

    public void setLayoutColorResource(int colorRes) {
        setIconColorResource(colorRes);
        setTextColorResource(colorRes);
    }

    public void setIconTextColorResource(int iconColorRes, int textColorRes) {
        setIconColorResource(iconColorRes);
        setTextColorResource(textColorRes);
    }

    public void setIconTextPadding(int padding) {
        // Top padding on the text acts as the gap below the icon; its other paddings are set to 0.
        tvLayoutText.setPadding(0, padding, 0, 0);
    }
}
