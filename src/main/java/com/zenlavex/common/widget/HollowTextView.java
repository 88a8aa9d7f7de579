/*
 * Renders into an off-screen bitmap on each draw. It paints a rounded rectangle in the configured
 * color, then draws the text over it with DST_OUT so each glyph erases those pixels, and copies
 * the result to the view's canvas. Where the text was, the view is transparent and whatever lies
 * behind it shows through.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.zenlavex.common.R;

/**
 * 镂空文字：圆角底色上把文字挖空，透出下面的背景
 */
public class HollowTextView extends AppCompatTextView {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mBackgroundColor;
    private final float mCornerRadius;

    public HollowTextView(Context context) {
        this(context, null);
    }

    public HollowTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HollowTextView);
        mBackgroundColor = a.getColor(R.styleable.HollowTextView_background_color, Color.WHITE);
        mCornerRadius = a.getDimension(R.styleable.HollowTextView_corner_radius, 0f);
        a.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // createBitmap throws on a zero size, so a view not yet laid out draws nothing.
        if (getWidth() <= 0 || getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas layer = new Canvas(bitmap);
        mPaint.setXfermode(null);
        mPaint.setColor(mBackgroundColor);
        mRect.set(0, 0, getWidth(), getHeight());
        layer.drawRoundRect(mRect, mCornerRadius, mCornerRadius, mPaint);
        getPaint().setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        super.onDraw(layer);
        // The text paint is also used for measuring and normal drawing, so the mode is reset right
        // after use.
        getPaint().setXfermode(null);
        canvas.drawBitmap(bitmap, 0, 0, null);
        bitmap.recycle();
    }
}
