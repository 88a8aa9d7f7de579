/*
 * Draws the filled part, the percent text and the unfilled part in one row, with the text moving
 * right as progress grows. The track excludes the text width plus two gaps, so at 100 the text
 * ends at the right padding. Height comes from the text size.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 带百分比数字的横向进度条（0-100）
 */
public class NumberProgressBar extends View {

    private final Paint mReachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mUnreachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mReachedPaint.setColor(Color.parseColor("#5BBB53"));
        mUnreachedPaint.setColor(Color.parseColor("#E3E3E3"));
        mTextPaint.setColor(Color.parseColor("#5BBB53"));
        mTextPaint.setTextSize(12 * density);
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is one and a half text heights plus vertical padding. For example, 12 dp text at
        // density 2 is 24 px, giving 36 px before padding.
        int height = (int) (mTextPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress + "%";
        float textWidth = mTextPaint.measureText(text);
        // Gap and bar thickness scale with text size: 24 px text gives an 8 px gap and a 4.8 px
        // bar.
        float gap = mTextPaint.getTextSize() / 3;
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - textWidth - gap * 2;
        float centerY = getHeight() / 2f;
        float barHeight = mTextPaint.getTextSize() / 5;
        // For example, a 300 px view with no padding, 40 px text and 8 px gaps leaves 244 px of
        // track; at 50 the filled part ends at 122.
        float reachedEnd = getPaddingLeft() + width * mProgress / 100f;
        canvas.drawRect(getPaddingLeft(), centerY - barHeight / 2, reachedEnd, centerY + barHeight / 2, mReachedPaint);
        float textStart = reachedEnd + gap;
        // Subtracting the mean of descent and ascent centres the glyphs vertically on the bar.
        canvas.drawText(text, textStart, centerY - (mTextPaint.descent() + mTextPaint.ascent()) / 2, mTextPaint);
        float unreachedStart = textStart + textWidth + gap;
        float end = getWidth() - getPaddingRight();
        // At 100 the unfilled start equals the end, so no unfilled part is drawn.
        if (unreachedStart < end) {
            canvas.drawRect(unreachedStart, centerY - barHeight / 2, end, centerY + barHeight / 2, mUnreachedPaint);
        }
    }
}
