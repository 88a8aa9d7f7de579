/*
 * Draws a row of five-pointed stars and can optionally let the user pick a rating by touch. Each
 * star is first painted in the empty color, then repainted in the fill color clipped to its share
 * of the rating, so 2.5 shows two full stars and half of the third. Both programmatic calls and
 * touch handling go through setStarMark, which clamps the value to 0..starCount. With touch
 * enabled, down, move and up events map the x position to a rating, and the listener hears only
 * real changes. Star size and spacing come from XML, defaulting to 16dp stars 6dp apart.
 */
package com.zenlavex.common.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zenlavex.common.R;

/**
 * 星级评分：显示评分，可设置为触摸选择（整数或小数星级）
 */
public class StarBar extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStarPath = new Path();
    private final int mStarCount;
    private final int mStarSize;
    private final int mStarDistance;
    private final int mFillColor;
    private final int mEmptyColor;
    /**
     * Current rating, kept within 0..mStarCount by setStarMark and read by onDraw to decide how
     * much of each star to fill.
     */
    private float mStarMark;
    /**
     * When true, setStarMark rounds up, so any partial rating above a whole number becomes the
     * next whole star.
     */
    private boolean mIntegerMark;
    private boolean mCanChangeStar;
    private OnStarChangeListener mOnStarChangeListener;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Density converts the dp defaults for size and spacing into pixels, e.g. 16dp becomes
        // 48px at density 3.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StarBar);
        mStarCount = a.getInt(R.styleable.StarBar_starCount, 5);
        mStarSize = a.getDimensionPixelSize(R.styleable.StarBar_starSize, (int) (16 * density));
        mStarDistance = a.getDimensionPixelSize(R.styleable.StarBar_starDistance, (int) (6 * density));
        mFillColor = a.getColor(R.styleable.StarBar_starFill, Color.parseColor("#FFB400"));
        mEmptyColor = a.getColor(R.styleable.StarBar_starEmpty, Color.parseColor("#E3E3E3"));
        a.recycle();
    }

    public float getStarMark() {
        return mStarMark;
    }

    public void setStarMark(float mark) {
        // Clamp, then optionally round up: with 5 stars, 7 becomes 5 and -1 becomes 0; in integer
        // mode 2.1 becomes 3.
        float value = Math.max(0, Math.min(mStarCount, mark));
        mStarMark = mIntegerMark ? (float) Math.ceil(value) : value;
        invalidate();
    }

    /**
     * 触摸选择时是否只取整数星级
     */
    public void setIntegerMark(boolean integerMark) {
        // Only affects later setStarMark calls; the current mark keeps its value until it is set
        // again.
        mIntegerMark = integerMark;
    }

    /**
     * 是否可以触摸选择星级
     */
    public void setCanChangeStar(boolean canChangeStar) {
        mCanChangeStar = canChangeStar;
    }

    public void setOnStarChangeListener(OnStarChangeListener onStarChangeListener) {
        mOnStarChangeListener = onStarChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: 5 stars of 48px with 18px gaps give 240 + 72 = 312px plus horizontal padding;
        // the height is one star plus vertical padding.
        int width = mStarSize * mStarCount + mStarDistance * (mStarCount - 1) + getPaddingLeft() + getPaddingRight();
        int height = mStarSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With touch selection off, events go to the default View handling.
        if (!mCanChangeStar) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_UP) {
            // Each star plus its trailing gap forms one slot. With 48px stars, 18px gaps and x =
            // 80: index 1, within 14, mark 1 + 14/48 ≈ 1.29. A touch in a gap counts the star
            // before it as full, and positions past the last star are clamped by setStarMark.
            float x = Math.max(0, event.getX() - getPaddingLeft());
            int index = (int) (x / (mStarSize + mStarDistance));
            float within = x - index * (mStarSize + mStarDistance);
            float mark = index + Math.min(1f, within / mStarSize);
            // The comparison uses the clamped, possibly rounded value, so in integer mode moves
            // within the same star do not fire the listener.
            float old = mStarMark;
            setStarMark(mark);
            if (old != mStarMark && mOnStarChangeListener != null) {
                mOnStarChangeListener.onStarChange(mStarMark);
            }
            // Consuming the down event is what lets the view keep receiving the move and up events
            // of the gesture.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float top = getPaddingTop();
        for (int i = 0; i < mStarCount; i++) {
            float left = getPaddingLeft() + i * (mStarSize + mStarDistance);
            buildStar(left, top);
            mPaint.setColor(mEmptyColor);
            canvas.drawPath(mStarPath, mPaint);
            // Share of star i to fill: mark 2.5 gives 1 for stars 0 and 1, 0.5 for star 2, and 0
            // or less for the rest, which are skipped.
            float fill = Math.min(1f, mStarMark - i);
            if (fill > 0) {
                // The clip limits the fill color to the left fraction of the star's box; restoring
                // to the saved count removes the clip before the next star.
                int save = canvas.save();
                canvas.clipRect(left, top, left + mStarSize * fill, top + mStarSize);
                mPaint.setColor(mFillColor);
                canvas.drawPath(mStarPath, mPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    /**
     * Rebuilds the shared path as a ten-vertex star inside the square at left/top. Vertices are 36
     * degrees apart, alternating between the outer radius r and an inner radius of 0.4r, starting
     * at the top point (90 degrees). y is subtracted because screen y grows downward.
     */
    private void buildStar(float left, float top) {
        mStarPath.reset();
        float r = mStarSize / 2f;
        float cx = left + r;
        float cy = top + r;
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 2 + i * Math.PI / 5;
            float radius = i % 2 == 0 ? r : r * 0.4f;
            float x = (float) (cx + radius * Math.cos(angle));
            float y = (float) (cy - radius * Math.sin(angle));
            if (i == 0) {
                mStarPath.moveTo(x, y);
            } else {
                mStarPath.lineTo(x, y);
            }
        }
        mStarPath.close();
    }

    public interface OnStarChangeListener {
        void onStarChange(float mark);
    }
}
