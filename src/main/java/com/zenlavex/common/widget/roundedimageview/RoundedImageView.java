/*
 * Shows an ImageView that clips its image to a rounded rectangle, or to the ellipse filling the
 * view when oval is set. It can then stroke a border along the same shape. Corner radius, border
 * width, border color and oval mode come from XML, and the radii can be changed later per corner.
 */
package com.zenlavex.common.widget.roundedimageview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenlavex.common.R;

/**
 * 圆角（或椭圆）图片，可带描边
 */
public class RoundedImageView extends AppCompatImageView {

    private final Path mClipPath = new Path();
    private final RectF mRect = new RectF();
    private final Paint mBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * x/y radius of each corner, clockwise from the top left
     */
    private float[] mRadii;
    private final float mBorderWidth;
    private final boolean mOval;

    public RoundedImageView(Context context) {
        this(context, null);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mBorderPaint.setStyle(Paint.Style.STROKE);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundedImageView, defStyleAttr, 0);
        // The radius read here is applied through setCornerRadius at the end of the constructor,
        // after the other attributes are read.
        float cornerRadius = a.getDimension(R.styleable.RoundedImageView_riv_corner_radius, 0f);
        mBorderWidth = a.getDimension(R.styleable.RoundedImageView_riv_border_width, 0f);
        mBorderPaint.setColor(a.getColor(R.styleable.RoundedImageView_riv_border_color, 0));
        mOval = a.getBoolean(R.styleable.RoundedImageView_riv_oval, false);
        a.recycle();
        setCornerRadius(cornerRadius);
    }

    public void setCornerRadius(float radius) {
        setCornerRadius(radius, radius, radius, radius);
    }

    public void setCornerRadius(float topLeft, float topRight, float bottomLeft, float bottomRight) {
        // Each corner gets equal x and y radii, so corners are circular arcs. The parameters list
        // bottom-left before bottom-right, while the array stores bottom-right first.
        mRadii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mRect.set(0, 0, getWidth(), getHeight());
        // The clip wraps only super.onDraw, so the image is shaped while the border, drawn after
        // the restore, is not clipped away.
        int save = canvas.save();
        canvas.clipPath(outline());
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // Border width defaults to 0, so no border is drawn unless one is set. The default border
        // color 0 is transparent.
        if (mBorderWidth > 0) {
            mBorderPaint.setStrokeWidth(mBorderWidth);
            // A stroke straddles its path, so insetting by half the width keeps the border inside
            // the view: a 4px border on a 100px view is drawn along 2..98.
            mRect.inset(mBorderWidth / 2, mBorderWidth / 2);
            canvas.drawPath(outline(), mBorderPaint);
        }
    }

    /**
     * Rebuilds the shared path from mRect on each call, so it follows whichever rect onDraw last
     * set: full bounds for the clip, inset bounds for the border.
     */
    private Path outline() {
        mClipPath.reset();
        if (mOval) {
            mClipPath.addOval(mRect, Path.Direction.CW);
        } else {
            mClipPath.addRoundRect(mRect, mRadii, Path.Direction.CW);
        }
        return mClipPath;
    }
}
