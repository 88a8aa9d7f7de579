/*
 * Builds a settings-style row in code: an icon label, a left text, a flexible spacer, a right
 * text, an unread-count badge and a right arrow icon, in that order. Each child gets defaults
 * first, then values read by index from the SettingItemLayout styleable replace the icon colour,
 * texts, icon-to-text gap and arrow visibility. Public setters change the texts, the right text
 * colour, the badge and the arrow afterwards.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.startschool.R;

public class MemberTabItemLayout extends LinearLayout {
    private TextView tvLeft;
    private TextView tvRight;
    private TextView tvNotice;
    private IconTextView iconLable;
    private IconTextView iconArrowRight;

    public MemberTabItemLayout(Context context) {
        this(context, null);
    }

    public MemberTabItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MemberTabItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        //默认左边距
        int defPadding = getResources().getDimensionPixelSize(R.dimen.interval_small);
        //默认字体颜色
        int defTextColor = Color.parseColor("#c79f6a");
        //默认字体大小
        int defTextSize = getResources().getDimensionPixelSize(R.dimen.text_default);
        //默认图标字体大小
        int defIconTextSize = getResources().getDimensionPixelSize(R.dimen.text_large);

        // One LayoutParams object is shared by the icon label, both texts and the badge, so
        // changing it through any of them changes all four.
        LayoutParams wrapParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        iconLable = new IconTextView(context);
        iconLable.setTextColor(defTextColor);
        iconLable.setLayoutParams(wrapParams);
        iconLable.setTextSize(TypedValue.COMPLEX_UNIT_PX, defIconTextSize);

        addView(iconLable);

        tvLeft = new TextView(context);
        tvLeft.setTextColor(defTextColor);
        tvLeft.setLayoutParams(wrapParams);
        tvLeft.setSingleLine(true);
        tvLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, defTextSize);
        tvLeft.setEllipsize(TextUtils.TruncateAt.END);
        tvLeft.setPadding(defPadding, 0, 0, 0);
        addView(tvLeft);

        View btView = new View(context);
        // Zero width with weight 1 makes the spacer take all leftover width, pushing the right
        // text, badge and arrow to the row's end; the minimum width keeps a 30 px gap when the
        // texts are long.
        LinearLayout.LayoutParams weightParams = new LayoutParams(0, 10);
        weightParams.weight = 1;
        btView.setLayoutParams(weightParams);
        btView.setMinimumWidth(30);
        addView(btView);

        tvRight = new TextView(context);
        tvRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, defTextSize);
        tvRight.setTextColor(getResources().getColor(R.color.color_7c7c7c));
        tvRight.setLayoutParams(wrapParams);
        tvRight.setSingleLine(true);
        tvRight.setEllipsize(TextUtils.TruncateAt.END);
        addView(tvRight);

        tvNotice = new TextView(context);
        tvNotice.setBackgroundResource(R.drawable.bg_unread_count);
        tvNotice.setLayoutParams(wrapParams);
        tvNotice.setPadding(10, 0, 10, 0);
        tvNotice.setTextColor(Color.WHITE);
        tvNotice.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_small));
        addView(tvNotice);
        // The badge starts INVISIBLE, so it reserves its space until showNoticeCount is called.
        hideNoticeCount();

        // Added without LayoutParams, so the horizontal LinearLayout gives it wrap-content
        // defaults.
        iconArrowRight = new IconTextView(context);
        iconArrowRight.setTextColor(Color.parseColor("#c79f6a"));
        iconArrowRight.setTextSize(TypedValue.COMPLEX_UNIT_PX, defIconTextSize - 5);

        iconArrowRight.setText(getResources().getString(R.string.ic_arrow_open));
        addView(iconArrowRight);

        // Indices follow the SettingItemLayout styleable: 0 icon text, 1 icon colour, 2 left text,
        // 3 right text, 4 gap before the left text, 5 arrow visibility.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SettingItemLayout);
        if (typedArray != null) {
            iconLable.setTextColor(typedArray.getColor(1, defTextColor));
            setItemIconText(typedArray.getString(0));
            setItemLeftText(typedArray.getString(2));
            setItemRightText(typedArray.getString(3));

            // The gap is left padding on the left text and replaces the default applied when that
            // view was built.
            int iconTextPadding = typedArray.getDimensionPixelSize(4, defPadding);
            tvLeft.setPadding(iconTextPadding, 0, 0, 0);
            // The arrow shows unless attribute 5 is explicitly false.
            if (typedArray.getBoolean(5, true))
                showRightArrow();
            else
                hideRightArrow();
            typedArray.recycle();
        }
    }

    /**
     * Null becomes an empty string, as in the other text setters, so a missing attribute leaves
     * the view blank.
     */
    public void setItemIconText(String iconText) {
        iconText = iconText == null ? "" : iconText;
        iconLable.setText(iconText);
    }

    public void setItemLeftText(String leftText) {
        leftText = leftText == null ? "" : leftText;
        tvLeft.setText(leftText);
    }

    public void setItemRightText(String rightText) {
        rightText = rightText == null ? "" : rightText;
        tvRight.setText(rightText);
    }

    public void setIconArrowRight(String rightText) {
        rightText = rightText == null ? "" : rightText;
        iconArrowRight.setText(rightText);
    }

    public void setItemRightTextColor(int rightTextColor) {
        // A colour of 0 counts as unset and falls back to the default text colour.
        rightTextColor = rightTextColor == 0 ? getResources().getColor(R.color.default_text_color) : rightTextColor;
        tvRight.setTextColor(rightTextColor);
    }

    public void showNoticeCount(int noticeCount) {
        tvNotice.setText(String.valueOf(noticeCount));
        // A count of 0 removes the badge with GONE so it takes no space; any other count, negative
        // included, shows it, for example 3 shows the text 3.
        tvNotice.setVisibility(noticeCount == 0 ? View.GONE : View.VISIBLE);
    }

    public void hideNoticeCount() {
        // INVISIBLE keeps the badge's space, unlike a zero count, which uses GONE.
        tvNotice.setVisibility(View.INVISIBLE);
    }

    public void showRightArrow() {
        iconArrowRight.setVisibility(VISIBLE);
    }

    public void hideRightArrow() {
        // Hiding keeps the arrow's space, so the right-hand views do not shift.
        iconArrowRight.setVisibility(View.INVISIBLE);
    }
}
