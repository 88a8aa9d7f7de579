/*
 * Draws a full background ring plus a progress arc from 0 to 100 that starts at the top and runs
 * clockwise. Progress set directly is drawn at once. For animation, the target and timing are
 * stored first; startProgressAnimation then runs a ValueAnimator whose frames go back through
 * setCurrentProgress. Colors and stroke widths come from XML attributes, with 2 dp strokes by
 * default.
 */
package com.zenlavex.common.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zenlavex.common.R;

/**
 * 圆环进度（0-100）：底环加进度弧，可动画到目标进度
 */
public class CircleProgressBarView extends View {

    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private float mCurrentProgress;
    private float mTargetProgress;
    /**
     * Default length of 1000 ms, restored whenever a duration of 0 or less is passed.
     */
    private long mDuration = 1000;
    private long mStartDelay;
    private ValueAnimator mAnimator;

    public CircleProgressBarView(Context context) {
        this(context, null);
    }

    public CircleProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressBarView);
        mBgPaint.setColor(a.getColor(R.styleable.CircleProgressBarView_circleBgColor, Color.parseColor("#E3E3E3")));
        mBgPaint.setStrokeWidth(a.getDimension(R.styleable.CircleProgressBarView_circleBgStrokeWidth, 2 * density));
        mProgressPaint.setColor(a.getColor(R.styleable.CircleProgressBarView_progressColor, Color.parseColor("#5BBB53")));
        mProgressPaint.setStrokeWidth(a.getDimension(R.styleable.CircleProgressBarView_progressStrokeWidth, 2 * density));
        a.recycle();
        mBgPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStyle(Paint.Style.STROKE);
        mProgressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * 立即显示进度
     */
    public void setCurrentProgress(float progress) {
        mCurrentProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /**
     * 设置动画的目标进度，由 startProgressAnimation 开始
     */
    public void setProgressWithAnimation(float progress) {
        mTargetProgress = Math.max(0, Math.min(100, progress));
    }

    /**
     * 动画时长和开始延时（毫秒），0 表示用默认时长、不延时
     */
    public void setDurationOrStartDelay(long duration, long startDelay) {
        mDuration = duration > 0 ? duration : 1000;
        mStartDelay = startDelay;
    }

    public void startProgressAnimation() {
        // Cancelling the previous animator first keeps two animators from writing progress at
        // once.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        // Always starts from 0, not from the progress shown: a view at 60 animating to 80 first
        // drops to 0.
        mAnimator = ValueAnimator.ofFloat(0, mTargetProgress);
        mAnimator.setDuration(mDuration);
        mAnimator.setStartDelay(mStartDelay);
        mAnimator.addUpdateListener(animation -> setCurrentProgress((float) animation.getAnimatedValue()));
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mAnimator != null) {
            mAnimator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insetting by half the wider stroke keeps both rings fully inside the view. For example,
        // a 100 px view with 6 px strokes gets a rect from 3 to 97.
        float stroke = Math.max(mBgPaint.getStrokeWidth(), mProgressPaint.getStrokeWidth());
        // The ring fits the smaller side and sits in the top-left corner of a non-square view.
        float size = Math.min(getWidth(), getHeight());
        mRect.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        canvas.drawArc(mRect, 0, 360, false, mBgPaint);
        // An angle of -90 is twelve o'clock, and a progress of 25 sweeps 90 degrees.
        canvas.drawArc(mRect, -90, 360 * mCurrentProgress / 100f, false, mProgressPaint);
    }
}
