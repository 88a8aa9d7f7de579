/*
 * Draws an on/off switch as a pill-shaped track with a white round knob. The track uses the
 * primary color when opened and light gray otherwise, and is drawn at half alpha when disabled.
 * The knob sits at the right end when opened and at the left end otherwise. setOpened and
 * setEnabled trigger the redraws.
 */
package com.zenlavex.common.widget;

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
 * 开关：只显示状态，点击不会自己切换，由点击监听里调用 setOpened 设置
 */
public class SwitchView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final int mPrimaryColor;
    private boolean mOpened;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwitchView);
        mPrimaryColor = a.getColor(R.styleable.SwitchView_primaryColor, Color.parseColor("#5BBB53"));
        mOpened = a.getBoolean(R.styleable.SwitchView_isOpened, false);
        a.recycle();
        // Being clickable lets the base View touch handling turn taps into click events for the
        // caller's listener.
        setClickable(true);
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        // Skipping equal values avoids a needless redraw.
        if (mOpened != opened) {
            mOpened = opened;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired size is 44×26 dp, e.g. 132×78 px at density 3; resolveSize lets exact or
        // at-most parent specs override it.
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (26 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        // A radius of half the height makes the track ends semicircles and places the knob center
        // one radius from either end.
        float radius = h / 2;
        mRect.set(0, 0, w, h);
        mPaint.setColor(mOpened ? mPrimaryColor : Color.parseColor("#E3E3E3"));
        // Alpha is set after setColor because setColor replaces alpha with the color's own. The
        // knob's later setColor(WHITE) restores full opacity, so only the track dims.
        if (!isEnabled()) {
            mPaint.setAlpha(128);
        }
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
        // An inset of 8% of the height leaves a ring of track color around the knob, e.g. 6.24px
        // at 78px height.
        float inset = h * 0.08f;
        mPaint.setColor(Color.WHITE);
        float cx = mOpened ? w - radius : radius;
        canvas.drawCircle(cx, radius, radius - inset, mPaint);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // A redraw is needed because onDraw reads isEnabled for the dimming.
        invalidate();
    }
}
