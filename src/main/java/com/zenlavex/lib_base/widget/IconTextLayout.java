/*
 * Builds a vertical, centred LinearLayout holding an IconTextView, an ImageView and a TextView,
 * created in that order in init from the IconTextLayout styleable attributes. showMode chooses
 * whether the icon (0) or the image (1) is visible. The setters return this so calls can be
 * chained. Sizes given in pixels are converted to sp through UiUtils.px2sp before they reach the
 * views.
 */
package com.zenlavex.lib_base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.util.UiUtils;

/**
 * 图标+文字布局：顶部为图标(IconTextView)或图片(ImageView)，底部为文本。
 * 图标可用xml的iconColor、iconSize属性设置；
 * 文本可用xml的layoutTextColor、layoutTextSize属性设置。
 **/
public class IconTextLayout extends LinearLayout{
    /**
     * Drawable ids used by setImgResSelect; -1 when the XML attribute is absent.
     */
    private int defaultImgRes;
    private int selectImgRes;
    /*** 布局显示模式
     *  0---图标、文字模式，
     *  1---图片+文字模式
     ***/
    private int showMode=0;
    /**
     * The three child views are created in init and never replaced.
     */
    private TextView textView;
    private ImageView imageView;
    private IconTextView iconTextView;
    public IconTextLayout(Context context) {
        this(context, null);
    }

    public IconTextLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors chain here, so init runs once whichever constructor is used.
     */
    public IconTextLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // Pixel defaults for the icon and text sizes when iconSize or layoutTextSize is not set.
        int baseSize = 40;
        int text_textSize = 32;
        int defaultColor = ContextCompat.getColor(context,R.color.gray_999);
        //读取自定义属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconTextLayout);
        //0---图标、文字模式，1---图片+文字模式
        showMode=typedArray.getDimensionPixelSize(R.styleable.IconTextLayout_icon_mode,0);
        //图片模式
        int imgWidth=typedArray.getDimensionPixelSize(R.styleable.IconTextLayout_imgWidth, UiUtils.dip2px(context, 22));
        // Image width and height default to 22 dp, converted to pixels by UiUtils.dip2px.
        int imgHeight=typedArray.getDimensionPixelSize(R.styleable.IconTextLayout_imgHeight, UiUtils.dip2px(context, 22));
        //普通状态图片
        defaultImgRes= typedArray.getResourceId(R.styleable.IconTextLayout_imgDefaultSrc,-1);
        //选择状态图片  暂时按钮选择状态
        selectImgRes= typedArray.getResourceId(R.styleable.IconTextLayout_imgSelectSrc,-1);

        //icon显示style
        int icon_textSize = typedArray.getDimensionPixelSize(R.styleable.IconTextLayout_iconSize, baseSize);
        int icon_textColor = typedArray.getColor(R.styleable.IconTextLayout_iconColor, defaultColor);
        //text显示style
        int setIconText_textSize =typedArray.getDimensionPixelSize(R.styleable.IconTextLayout_layoutTextSize, text_textSize);
        int setIconText_textColor = typedArray.getColor(R.styleable.IconTextLayout_layoutTextColor, defaultColor);
        //统一颜色属性
        int setIconText_commonColor=typedArray.getColor(R.styleable.IconTextLayout_layoutCommonColor, 0);
        //IconTextView 布局顶部图标
        iconTextView = new IconTextView(context);
        iconTextView.setId(R.id.IconTextLayout_icon);
        iconTextView.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        // Must follow the assignment above, because setIconSize does nothing while iconTextView is
        // null.
        setIconSize(icon_textSize);
        //默认显示图标
        iconTextView.setVisibility(showMode == 0 ? VISIBLE :INVISIBLE);
        // Both the icon and the image are always added; in init the one not selected by showMode
        // is INVISIBLE and still takes its space, whereas setShowMode uses GONE.
        addView(iconTextView);
        String iconTextValue = typedArray.getString(R.styleable.IconTextLayout_iconText);
        //设置图标内容
        if (!TextUtils.isEmpty(iconTextValue)) {
            setIcon(iconTextValue);
        }
        //Img  布局顶部图片
        imageView = new ImageView(context);
        imageView.setId(R.id.ImgTextLayout_icon);
        LayoutParams imgLayoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        imgLayoutParam.width=imgWidth;
        imgLayoutParam.height=imgHeight;
        imageView.setLayoutParams(imgLayoutParam);
        // -1 is the sentinel from getResourceId when imgDefaultSrc is missing, so no image is set.
        if (-1!=defaultImgRes) {
            imageView.setImageResource(defaultImgRes);
        }
        imageView.setVisibility(showMode == 1? VISIBLE :INVISIBLE);
        addView(imageView);

        //TextView 布局底部文字
        textView = new TextView(context);
        // Dropping font padding lets the 1 dp top margin and the iconTextPadding control the gap.
        textView.setIncludeFontPadding(false);
        textView.setId(R.id.IconTextLayout_text);
        LayoutParams textLayoutParam = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParam.topMargin = UiUtils.dip2px(getContext(),1);
        textView.setLayoutParams(textLayoutParam);
        // Called after textView exists, since setTextSize has no null check.
        setTextSize(setIconText_textSize);
        addView(textView);

        String textValue = typedArray.getString(R.styleable.IconTextLayout_layoutText);
        //设置底部的文本
        if (!TextUtils.isEmpty(textValue)) {
            setText(textValue);
        }
        //设置默认style
        setLayoutColorResource(R.color.gray_999);

        // layoutCommonColor defaults to 0, meaning unset: the icon and text then take their own
        // colors, otherwise the common color overrides both. Either way the gray_999 set just
        // above is replaced, and a common color of 0 cannot be chosen.
        if (0== setIconText_commonColor) {
            setIconColor(icon_textColor);
            setTextColor(setIconText_textColor);
        }else{
            setLayoutColor(setIconText_commonColor);
        }
        // Defaults to 3 px.
        setIconTextPadding(typedArray.getDimensionPixelSize(R.styleable.IconTextLayout_iconTextPadding, 3));
        // Recycled only after the last attribute read.
        typedArray.recycle();
    }

    public IconTextView getIconTextView() {
        return iconTextView;
    }
    public ImageView getImageView(){
        return imageView;
    }


    /**设置IconFont Text的内容或图标*/
    public IconTextLayout setIcon(String iconText){
        if (iconTextView !=null) {
            iconTextView.setText(iconText);
        }
        return this;
    }
    /**设置iconfont和文本内容*/
    public IconTextLayout setIconAndText(String iconText,String nameText){
        setIcon(iconText);
        setText(nameText);
        return this;
    }

    /**设置ICON String*/
    public IconTextLayout setIcon(@StringRes int iconTextResId){
        if (iconTextView !=null) {
            // Resolves the string resource and shows it as the icon glyph.
            iconTextView.setText(getContext().getString(iconTextResId));
        }
        return this;
    }

    /**设置iconTextView的颜色*/
    public IconTextLayout setIconColor(int color){
        if (iconTextView !=null) {
            iconTextView.setTextColor(color);
        }
        return this;
    }
    /**
     * Resolves the color resource through ContextCompat before applying it.
     */
    public IconTextLayout setIconColorResource(@ColorRes int colorId) {
        if (iconTextView !=null) {
            iconTextView.setTextColor(ContextCompat.getColor(getContext(), colorId));
        }
        return this;
    }
    /** 设置iconfont大小*/
    public IconTextLayout setIconSize(int sizePix){
        if (iconTextView !=null) {
            // The pixel size is converted to sp with UiUtils.px2sp and applied in sp units.
            iconTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP,UiUtils.px2sp(getContext(),sizePix));
        }
        return this;
    }
    /** 设置图标和文字之间的间距*/
    public IconTextLayout setIconTextPadding(int dimens){
        // Sets the text's top padding to this value and its other paddings to 0.
        textView.setPadding(0,dimens,0,0);
        return this;
    }

    /** 设置顶部图片 */
    public IconTextLayout setImgRes(@DrawableRes int resId){
        if (imageView !=null) imageView.setImageResource(resId);
        return this;
    }

    /**设置图片的选中未选中*/
    public IconTextLayout setImgResSelect(boolean isSelect){
        if (imageView !=null) {
            // Picks between the ids read from XML or set by setImgRes(int, int).
            imageView.setImageResource(isSelect ?selectImgRes:defaultImgRes);
        }
        return this;
    }
    public IconTextLayout setImgRes(@DrawableRes int defaultImgRes,@DrawableRes int selectImgRes){
        // Stores both ids for later setImgResSelect calls and shows the default one at once.
        this.defaultImgRes=defaultImgRes;
        this.selectImgRes=selectImgRes;
        if (imageView !=null) imageView.setImageResource(this.defaultImgRes);
        return this;
    }

    /**设置顶部图标和底部文本的颜色*/
    public IconTextLayout setLayoutColor(int color){
        setIconColor(color);
        setTextColor(color);
        return this;
    }

    public IconTextLayout setLayoutColorResource(@ColorRes int resId){
        setIconColorResource(resId);
        setTextColorResource(resId);
        return this;
    }
    /**设置文字布局的显示模式---0---图标、文字模式 1---图片+文字模式*/
    public IconTextLayout setShowMode(int showMode) {
        // 0 shows only the icon, 1 only the image, and any other value hides both; the hidden view
        // is GONE and so takes no space.
        this.showMode = showMode;
        imageView.setVisibility(showMode == 1? VISIBLE :GONE);
        iconTextView.setVisibility(this.showMode == 0 ? VISIBLE :GONE);
        postInvalidate();
        return this;
    }
    /** 设置底部文本内容*/
    public IconTextLayout setText(String text){
        textView.setText(text);
        return this;
    }
    /**设置底部文字颜色*/
    public IconTextLayout setTextColor(int color){
        textView.setTextColor(color);
        return this;
    }
    public IconTextLayout setTextColorResource(@ColorRes int colorId){
        textView.setTextColor(ContextCompat.getColor(getContext(), colorId));
        return this;
    }
    /**设置底部文本字体大小*/
    public IconTextLayout setTextSize(int sizePx){
        // Same px-to-sp conversion as setIconSize.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,UiUtils.px2sp(getContext(),sizePx));
        return this;
    }
}
