/*
 * An EditText that shows a clear icon in the right compound-drawable slot whenever it holds text,
 * and empties the field when that icon is tapped. An optional left icon declared in XML can be
 * switched between a normal and an error drawable, each cached after its first load. Touch
 * handling also arbitrates with a scrolling parent, keeping small vertical moves for the field.
 * When Chinese-only input is enabled, input connections created afterwards are wrapped so
 * committed text with anything outside the common CJK ideograph range is dropped.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;
import androidx.appcompat.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import com.zenlavex.common.R;

public class ClearEditText extends AppCompatEditText {

    private Drawable icon;

    private int icon_error;
    private int icon_normal;
    private Drawable drawable_normal;
    private Drawable drawable_error;

    /**
     * Y position of the last ACTION_DOWN, used to measure vertical travel during a move.
     */
    float startY;
    private boolean isInputChinese;
    private final int TEXT_PASSWORD = 0x81;// 文本密码
    private final int NUMBER_PASSWORD = 0x12;// 数字密码
    private boolean isPasswordVisible = true;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        //获取错误和正常状态下的图标
        if (null != attrs) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.ClearEditText);
            // A value of 0 means unset, and such an icon is then never shown.
            icon_error = ta.getResourceId(R.styleable.ClearEditText_icon_error, 0);
            icon_normal = ta.getResourceId(R.styleable.ClearEditText_icon_normal, 0);
           /* 释放此TypedArray以重复使用它的资源*/
            ta.recycle();
        }

        addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //设置删除图标是否显示
                setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //焦点改变
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Every focus change reinstalls the normal left icon, so an icon set by error()
                // lasts only until the field gains or loses focus.
                if (icon_normal > 0) {
                    setupNormalIcon();
                }
            }
        });

        setupIcon();
        if (icon_normal > 0) {
            setupNormalIcon();
        }
    }

    @Override
    public void onCommitCompletion(CompletionInfo text) {
        super.onCommitCompletion(text);

    }

    // 获取删除图标
    private void setupIcon() {
        this.icon = getDrawable(R.drawable.clear);
        // Starts with all four compound slots empty; the clear icon appears only once the text
        // changes.
        this.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.setCompoundDrawablePadding(30);
    }

    // 设置初始图标
    public void setupNormalIcon() {
        if (drawable_normal == null)
            drawable_normal = getDrawable(icon_normal);
        // If icon_normal is 0 the cached drawable stays null and the left slot is cleared instead.
        setCompound(0, drawable_normal);
    }

    // 设置错误图标
    public void setupErrorIcon() {
        if (drawable_error == null)
            drawable_error = getDrawable(icon_error);
        setCompound(0, drawable_error);
    }

    // 设置图标
    public void setCompound(int which, Drawable icon) {
        // Slots are ordered left, top, right, bottom; only the chosen one is replaced and the
        // others are re-applied as they were.
        Drawable compoundDrawables[] = getCompoundDrawables();
        compoundDrawables[which] = icon;
        this.setCompoundDrawablesWithIntrinsicBounds(compoundDrawables[0], compoundDrawables[1], compoundDrawables[2], compoundDrawables[3]);
    }

    //显示错误图标
    public void error() {
        setupErrorIcon();
    }


    /**
     * 功能：设置点击删除图标是清除内容等。
     * 自定义控件默认重写onTouchEvent用来设置控件内容
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int eventX = (int) event.getX();
            int bound = this.icon.getBounds().width();
            // The hit zone runs from the icon's left edge to beyond the view's right edge, so in
            // effect any x past that edge counts. With width 600, right padding 20 and a 40-wide
            // icon, x from 540 to 620 clears the text; nothing happens unless the clear icon
            // occupies the right slot.
            if (getCompoundDrawables()[2] == this.icon && eventX >= (this.getWidth()
                    - this.getPaddingRight() - bound)
                    && (eventX <= this.getWidth() + this.icon.getBounds().width()
                    - this.getPaddingRight())) {
                this.setText("");
                //清空内容后将抬起事件改为取消事件
                event.setAction(MotionEvent.ACTION_CANCEL);
            }
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            startY = event.getY();
            // Holding off the parent on touch-down keeps a scrolling container from taking the
            // gesture before the field can judge its direction.
            getParent().requestDisallowInterceptTouchEvent(true);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            // More than 10 px of vertical travel hands the gesture back to the parent so it can
            // scroll; smaller movement keeps it in the field.
            if (Math.abs(event.getY() - startY) > 10) {

                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return super.onTouchEvent(event);
    }


    /**
     * 功能：设置删除图标是否显示
     *
     * @param visible 是否显示
     */
    protected void setClearIconVisible(boolean visible) {
        Drawable right = visible ? this.icon : null;
        setCompound(2, right);
    }


    private Drawable getDrawable(int textDrawableRes) {
        Drawable textDrawable = null;
        // A resource id of 0 or below yields null without a lookup.
        textDrawable = textDrawableRes > 0 ? ContextCompat.getDrawable(getContext(),
                textDrawableRes) : null;
        return textDrawable;
    }

    public void setInputChinese(boolean inputChinese) {
        isInputChinese = inputChinese;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // The flag is read only when a connection is created, so changing it affects the next
        // connection the keyboard opens, not the current one.
        return isInputChinese ? new mInputConnecttion(super.onCreateInputConnection(outAttrs),
                false) : super.onCreateInputConnection(outAttrs);
    }

    class mInputConnecttion extends InputConnectionWrapper implements InputConnection {

        public mInputConnecttion(InputConnection target, boolean mutable) {
            super(target, mutable);
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            // The text must consist entirely of characters from U+4E00 to U+9FA5: 中文 passes, while
            // abc, 中a and an empty string are refused and nothing is inserted.
            if (!text.toString().matches("[\\u4E00-\\u9FA5]+")) {
                return false;
            }
            return super.commitText(text, newCursorPosition);
        }

        @Override
        public boolean sendKeyEvent(KeyEvent event) {

            // Key events pass through unfiltered, so characters delivered as key events instead of
            // through commitText are not checked.
            return super.sendKeyEvent(event);
        }

        @Override
        public boolean setSelection(int start, int end) {

            return super.setSelection(start, end);
        }
    }
}
