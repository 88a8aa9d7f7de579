/*
 * Draws a looping figure-eight loading indicator: a plain track with a short, round-capped
 * highlight that travels along it. start() creates a ValueAnimator that writes progress and
 * invalidates the view. Each onDraw rebuilds the track from the measured size and cuts the
 * highlight out of it with PathMeasure. cancel() stops the animator but keeps it for reuse, while
 * onDestroy(), also run on detach, drops it so the next start() builds a fresh one.
 */
package com.zenlavex.lib_base.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.util.LogUtils;

public class InfiniteLoadingView extends View {

    private Paint bgPaint, dstPaint;
    private Path bgPath, dstPath;

    private long animDuration;
    /**
     * Position along the doubled track where the highlight begins, from 0 to 0.5; the animator
     * listener writes it and onDraw reads it.
     */
    private float progress;
    private ValueAnimator animator;
    private PathMeasure pathMeasure;

    public InfiniteLoadingView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public InfiniteLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, @Nullable AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InfiniteLoadingView);
        int bgColor = typedArray.getColor(R.styleable.InfiniteLoadingView_bg_color, ContextCompat.getColor(getContext(), R.color.green_E9F3F1));
        int dstColor = typedArray.getColor(R.styleable.InfiniteLoadingView_dst_color, ContextCompat.getColor(getContext(), R.color.green_14D1AA));
        boolean autoPlay = typedArray.getBoolean(R.styleable.InfiniteLoadingView_auto_play, false);
        animDuration = typedArray.getInteger(R.styleable.InfiniteLoadingView_anim_duration, 1200);
        typedArray.recycle();

        bgPaint = new Paint();
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.STROKE);
        bgPaint.setAntiAlias(true);
        bgPath = new Path();

        dstPaint = new Paint();
        dstPaint.setColor(dstColor);
        dstPaint.setStyle(Paint.Style.STROKE);
        dstPaint.setStrokeCap(Paint.Cap.ROUND);
        dstPaint.setAntiAlias(true);
        dstPath = new Path();

        if (autoPlay) {
            start();
        }
    }

    public InfiniteLoadingView cancel() {
        if (animator != null) {
            LogUtils.logD("InfiniteLoadingView:-----cancel");
            animator.cancel();
        }
        return this;
    }

    public void onDestroy() {
        LogUtils.logD("InfiniteLoadingView:-----onDestroy");
        if (animator != null) {
            // cancel() keeps the animator, so nulling it here makes the next start() build a new
            // one with the current animDuration.
            cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.logD("InfiniteLoadingView:-----onDetachedFromWindow");
        onDestroy();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Both strokes are 10% of the measured width, so a 580-pixel-wide view draws 58-pixel
        // lines.
        bgPaint.setStrokeWidth(getMeasuredWidth() * 0.1f);
        dstPaint.setStrokeWidth(getMeasuredWidth() * 0.1f);

        // The curves lie on a grid of quarter cells and run between y of 1 and 3 quarters; control
        // points at x 0 and 4 quarters pull the lobes toward the sides.
        int width = getMeasuredWidth() / 4;
        int height = getMeasuredHeight() / 4;

        // Background path: an infinity-shaped loop traced twice
        bgPath.reset();
        bgPath.moveTo(width, height * 3);

        // Tracing the loop twice doubles the measured length, so with progress at most 0.5 the
        // highlight end stays at most 0.55 of the length and never has to wrap past the end of the
        // path.
        for (int i = 0; i < 2; i++) {
            bgPath.cubicTo(0, height * 3, 0, height, width, height);
            bgPath.cubicTo(width * 2, height, width * 2, height * 3, width * 3, height * 3);
            bgPath.cubicTo(width * 4, height * 3, width * 4, height, width * 3, height);
            bgPath.cubicTo(width * 2, height, width * 2, height * 3, width, height * 3);
        }
        canvas.drawPath(bgPath, bgPaint);

        // Re-measured on every draw, so the highlight follows the current size.
        if (pathMeasure == null) {
            pathMeasure = new PathMeasure();
        }
        pathMeasure.setPath(bgPath, true);
        dstPath.reset();
        // The highlight spans 5% of the doubled length, a tenth of one loop: with length 1000 and
        // progress 0.25 it runs from 250 to 300.
        float end = pathMeasure.getLength() * progress + pathMeasure.getLength() * 0.05f;
        float start = end - pathMeasure.getLength() * 0.05f;
        pathMeasure.getSegment(start, end, dstPath, true);
        canvas.drawPath(dstPath, dstPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Height follows width at a fixed 45:58 ratio whatever height the parent offers, so 580
        // wide gives 450 high.
        int height = width * 45 / 58;
        setMeasuredDimension(width, height);
    }

    /**
     * Takes effect only when start() next creates an animator; an existing one keeps its duration
     * until onDestroy() discards it.
     */
    public InfiniteLoadingView setAnimDuration(long animDuration) {
        this.animDuration = animDuration;
        return this;
    }

    public InfiniteLoadingView setBgColor(int color) {
        if (bgPaint != null) {
            bgPaint.setColor(color);
        }
        return this;
    }

    public InfiniteLoadingView setDstColor(int color) {
        if (dstPaint != null) {
            dstPaint.setColor(color);
        }
        return this;
    }

    public InfiniteLoadingView start() {
        LogUtils.logD("InfiniteLoadingView:-----start");
        if (animator == null) {
            // Moving 0 to 0.5 of the doubled track takes the highlight once round the figure eight
            // per cycle, and 0.5 lands where 0 began, so repeats show no jump.
            animator = ValueAnimator.ofFloat(0f, 0.5f);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // A null interpolator gives linear timing, so the highlight moves at constant speed.
            animator.setInterpolator(null);
            animator.addUpdateListener(animation -> {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            });
            animator.setDuration(animDuration);
        }
        animator.start();
        return this;
    }

}
