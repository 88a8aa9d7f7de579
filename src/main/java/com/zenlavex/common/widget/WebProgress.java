/*
 * Draws a progress bar that fills the left mProgress percent of the view with a horizontal
 * gradient. show and hide only switch visibility between VISIBLE and GONE.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页加载进度条（0-100），颜色从起始色渐变到结束色
 */
public class WebProgress extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Both colors start at 0, which is fully transparent, so nothing visible is drawn until
     * setColor is called.
     */
    private int mStartColor;
    private int mEndColor;
    private int mProgress;

    public WebProgress(Context context) {
        this(context, null);
    }

    public WebProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int startColor, int endColor) {
        mStartColor = startColor;
        mEndColor = endColor;
        mPaint.setShader(null);
        invalidate();
    }

    public void setProgress(int progress) {
        // Values are clamped, e.g. 150 becomes 100 and -5 becomes 0.
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: a 360px-wide view at 25% gives right = 90. At 0% nothing is drawn.
        float right = getWidth() * mProgress / 100f;
        if (right <= 0) {
            return;
        }
        // The gradient is rebuilt each frame over 0..right, so the end color sits at the tip of
        // the fill rather than at the view's right edge.
        mPaint.setShader(new LinearGradient(0, 0, right, 0, mStartColor, mEndColor, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, right, getHeight(), mPaint);
    }
}
