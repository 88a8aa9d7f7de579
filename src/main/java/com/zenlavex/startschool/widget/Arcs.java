/*
 * An ImageView that draws a circular progress ring beneath its image: a thin light-gray full
 * circle and a thicker green arc that starts at the top and sweeps clockwise by the angle set
 * through setSAngle. All geometry comes from the view's width, with the centre at (width/2,
 * width/2), so the view is expected to be square.
 */
package com.zenlavex.startschool.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.Timer;

public class Arcs extends ImageView {

    private Paint mArcPaint;
    private Paint mTxPaint;
    private Paint mStrPaint;
    private RectF rect;
    private Timer timer;

    private String strAngle;
    private long lEnd = 0;
    private int tvAngle = 0;
    private int startColor = 0;
    private int startAngle = 0;

    private int center = 0;
    private int innerCircle = 50;
    private int ringWidth = 8;
    private Context mcontext;
    private float strWidth = 0.f;

    public Arcs(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mcontext = context;
        mArcPaint = new Paint();
        mArcPaint.setAntiAlias(true);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mTxPaint = new Paint();
        mStrPaint = new Paint();
    }

    public void setProgress(int percent) {
        strAngle = percent + "%";
    }

    public void setSAngle(double mAngle, long sEnd) {
        tvAngle = (int) mAngle;
        lEnd = sEnd;
        // Converts a percentage to degrees: 25 gives 90, 100 a full circle. Nothing here requests
        // a redraw, so the new sweep shows on the next draw.
        startAngle = (int) (360 * (mAngle / 100));
    }

    public void setSColor(int tvColor) {
        this.startColor = tvColor;
    }

    public void setTimer(Timer mtTimer) {
        this.timer = mtTimer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The ring is drawn first and the image afterwards, so the image covers the ring wherever
        // they overlap.
        drawSpeed(canvas);

        super.onDraw(canvas);
    }

    private void drawSpeed(Canvas canvas) {
        center = getWidth() / 2;
        innerCircle = getWidth() - 50;
        //外圆外轮廓
        ringWidth = 4;
        mArcPaint.setARGB(0xFF, 230, 234, 242);
        mArcPaint.setStrokeWidth(ringWidth);
        canvas.drawCircle(center, center, innerCircle / 2 + ringWidth / 2, mArcPaint);

        innerCircle += 18;
        if (startColor == 0) {
            mArcPaint.setARGB(0xFF, 91, 187, 83);
        } else {
            mArcPaint.setARGB(0xFF, 91, 187, 83);
        }

        //内圆轮廓线
        innerCircle = getWidth() - 56;
        ringWidth = 9;
        mArcPaint.setStrokeWidth(ringWidth);
        // For width 200: centre 100, inner diameter 144 and stroke 9 give a half-extent of 72 + 4
        // = 76 by integer division, so the arc's bounds run from 24 to 176.
        rect = new RectF(center - (innerCircle / 2 + ringWidth / 2), center - (innerCircle / 2 + ringWidth / 2), center + (innerCircle / 2 + ringWidth / 2), center + (innerCircle / 2 + ringWidth / 2));
        // 270 degrees is the top of the circle, since Android angles grow clockwise from three
        // o'clock.
        canvas.drawArc(rect, 270, startAngle, false, mArcPaint);


        mTxPaint.setARGB(0xFF, 0x00, 0x00, 0x00);
        mTxPaint.setTextSize(40);
    }
}
