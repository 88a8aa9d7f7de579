/*
 * A TextView that renders icon glyphs from a font in assets, optionally on a circular background,
 * and changes its text color with focus. The constructor picks the font, then records the current
 * text colors as the default. The setTextColor overrides keep that default in step with later
 * color changes. onFocusChanged switches between the default and color_primary while focus
 * tracking is on.
 */
package com.zenlavex.lib_base.widget;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.zenlavex.lib_base.R;

/**
 * 使用 assets 中的 iconfont 字体显示图标的 TextView。
 * 字体名称可由构造参数或 iconAsset 属性指定，默认使用 iconfont2.ttf。
 **/
@SuppressLint("AppCompatCustomView")
public class IconTextView extends TextView {
    /**
     * When false, onFocusChanged leaves the text color alone.
     */
    private boolean textColorFollowsFocus = true;

    /**
     * Circle colors used by createStateDrawable; set only through enableCircleBackground.
     */
    private int focusedColor;
    /** 圆形图标尺寸*/
    private float iconSize = 50;
    private int focusedTextColor;
    private int normalColor;
    private ColorStateList defaultTextColors;


    public IconTextView(Context context) {
        this(context, null, 0, null);
    }

    public IconTextView(Context context, String iconFontTtfName) {
        this(context, null, 0, iconFontTtfName);
    }

    public IconTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, null);
    }

    /**
     * Font choice: the iconFontTtfName argument, then the iconAsset attribute, each with .ttf
     * appended, else iconfont2.ttf; for example a name "icons" loads icons.ttf.
     */
    public IconTextView(Context context, AttributeSet attrs, int defStyleAttr, String iconFontTtfName) {
        super(context, attrs, defStyleAttr);
        // 1、读取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextView);
        String iconAssetName = typedArray.getString(R.styleable.IconTextView_iconAsset);
        typedArray.recycle();

        // 2、设置字体
        Typeface iconfont = null;

        // 2.1、优先使用工具类传递过来的字体名称
        if (!TextUtils.isEmpty(iconFontTtfName)) {
            iconfont = Typeface.createFromAsset(context.getAssets(), iconFontTtfName + ".ttf");
        } else if (!TextUtils.isEmpty(iconAssetName)) {
            // 2.2、其次使用自定义属性传递过来的字体名称
            iconfont = Typeface.createFromAsset(context.getAssets(), iconAssetName + ".ttf");
        } else {
            iconfont = Typeface.createFromAsset(context.getAssets(), "iconfont2.ttf");
        }

        setTypeface(iconfont);

        // Captured after the superclass constructor has applied any XML text color, so losing
        // focus restores it.
        defaultTextColors = getTextColors();
        focusedTextColor = ContextCompat.getColor(context, R.color.color_primary);
    }


    // 是否根据焦点来切换字体颜色
    public void disableTextColorChangeByFocus() {
        textColorFollowsFocus = false;
    }


    /**
     * 圆形背景切换
     * @param normalColorId
     * @param focusedColorId
     */
    public void enableCircleBackground(@ColorInt int normalColorId, @ColorInt int focusedColorId) {
        // Both values are color ints (per @ColorInt) and are stored for createStateDrawable.
        this.normalColor = normalColorId;
        this.focusedColor = focusedColorId;
        setGravity(Gravity.CENTER);

        applyCircleBackground();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void applyCircleBackground() {
        // Width and height both come from icon_size_normal, so the oval drawn by the background is
        // a circle.
        iconSize = getResources().getDimension(R.dimen.icon_size_normal);
        setWidth((int) iconSize);
        setHeight((int) iconSize);

        setBackground(new LayerDrawable(new Drawable[]{createStateDrawable()}));
    }

    /**
     * A StateListDrawable uses the first matching entry, so the empty state set, which matches
     * everything, must stay last; focused or pressed get the focused color.
     */
    private StateListDrawable createStateDrawable() {
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_focused},
                createCircleDrawable(focusedColor));
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, createCircleDrawable(focusedColor));
        stateListDrawable.addState(new int[]{}, createCircleDrawable(normalColor));

        return stateListDrawable;
    }

    private Drawable createCircleDrawable(@ColorInt int color) {
        // Alpha is dropped so the circle is always opaque.
        color = stripAlpha(color);
        ShapeDrawable shapeDrawable = new ShapeDrawable(new OvalShape());
        Paint paint = shapeDrawable.getPaint();
        paint.setAntiAlias(true);
        paint.setColor(color);
        return shapeDrawable;
    }

    private int stripAlpha(@ColorInt int color) {
        // Color.rgb sets alpha to 255, so 0x80FF0000 becomes 0xFFFF0000.
        return Color.rgb(Color.red(color), Color.green(color), Color.blue(color));
    }


    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        // Uses super.setTextColor when focused, so the override does not overwrite
        // defaultTextColors with the focused color; on losing focus the override restores the
        // saved list.
        if (textColorFollowsFocus) {
            if (focused) {
                // 获得焦点
                super.setTextColor(focusedTextColor);
            } else {
                // 失去焦点
                setTextColor(defaultTextColors);
            }
        }
    }


    @Override
    public void setTextColor(@ColorInt int textColor) {
        super.setTextColor(textColor);
        // Records the new color as the default, so a later focus loss returns to it.
        defaultTextColors = getTextColors();
    }

    @Override
    public void setTextColor(ColorStateList textColor) {
        super.setTextColor(textColor);
        defaultTextColors = textColor;
    }
}
