/*
 * An EditText that takes only digits, up to a fixed number of slots, and paints its own slots
 * instead of normal text. The constructor reads the slot count, gap, line height and two line
 * colors from attributes, then hides the background, cursor and text color and caps input with a
 * LengthFilter. onDraw splits the inner width into equal slots, draws a bottom line under each and
 * centres each entered character above its slot. onTextChanged keeps the caret at the end,
 * redraws, and reports every change to the listener, plus a completion call once the length equals
 * the slot count.
 */
package com.zenlavex.common.widget.vcedittext;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.zenlavex.common.R;

/**
 * 验证码输入框：固定位数（figures，默认6位）数字，每位下方一条横线，当前位高亮
 */
public class VerificationCodeEditText extends AppCompatEditText implements VerificationAction {

    /**
     * Reused on every draw; only its color changes per slot.
     */
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mFigures;
    private final int mMargin;
    private final int mLineHeight;
    private final int mLineNormalColor;
    private final int mLineSelectedColor;
    private OnVerificationCodeChangedListener mListener;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerCodeEditText);
        // The slot count drives three things at once: the number of slots drawn, the LengthFilter
        // cap and the length that triggers onInputCompleted.
        mFigures = a.getInteger(R.styleable.VerCodeEditText_figures, 6);
        // The defaults are density-scaled: a 10dp gap between slots and, on the next line, a 1dp
        // line height.
        mMargin = a.getDimensionPixelSize(R.styleable.VerCodeEditText_verCodeMargin, (int) (10 * density));
        mLineHeight = a.getDimensionPixelSize(R.styleable.VerCodeEditText_bottomLineHeight, (int) density);
        mLineNormalColor = a.getColor(R.styleable.VerCodeEditText_bottomLineNormalColor, Color.parseColor("#CCCCCC"));
        mLineSelectedColor = a.getColor(R.styleable.VerCodeEditText_bottomLineSelectedColor, Color.parseColor("#5BBB53"));
        a.recycle();
        // With no background, no cursor and transparent text, only what onDraw paints is visible;
        // the filter stops typing past mFigures.
        setBackground(null);
        setCursorVisible(false);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mFigures)});
        setTextColor(Color.TRANSPARENT);
    }

    @Override
    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Moves the caret to the end so new digits always append to the last filled slot.
        if (getText() != null && getText().length() == text.length()) {
            setSelection(text.length());
        }
        invalidate();
        if (mListener != null) {
            mListener.onVerCodeChanged(text, start, lengthBefore, lengthAfter);
            // Fires on every change that leaves exactly mFigures characters, and only when a
            // listener is set.
            if (text.length() == mFigures) {
                mListener.onInputCompleted(text);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String code = getText() == null ? "" : getText().toString();
        // Inner width minus the gaps, split evenly: with a width of 400, no padding, a gap of 10
        // and 6 slots, each slot is (400 - 50) / 6 ≈ 58.3 px.
        float itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight() - mMargin * (mFigures - 1f)) / mFigures;
        float bottom = getHeight() - getPaddingBottom();
        Paint textPaint = getPaint();
        // The shared text paint's color is set here because the constructor made the text color
        // transparent; without this the digits drawn below could be invisible.
        textPaint.setColor(Color.parseColor("#333333"));
        for (int i = 0; i < mFigures; i++) {
            float left = getPaddingLeft() + i * (itemWidth + mMargin);
            // The slot at index code.length() is the next one to fill, so it is highlighted only
            // while focused; once all slots are full, no slot is highlighted.
            mLinePaint.setColor(i == code.length() && isFocused() ? mLineSelectedColor : mLineNormalColor);
            canvas.drawRect(left, bottom - mLineHeight, left + itemWidth, bottom, mLinePaint);
            if (i < code.length()) {
                String c = String.valueOf(code.charAt(i));
                float x = left + (itemWidth - textPaint.measureText(c)) / 2;
                // Ascent is negative, so this places the baseline so the glyph's ascent-to-descent
                // box is centred vertically in the view.
                float y = (getHeight() - textPaint.descent() - textPaint.ascent()) / 2;
                canvas.drawText(c, x, y, textPaint);
            }
        }
    }
}
