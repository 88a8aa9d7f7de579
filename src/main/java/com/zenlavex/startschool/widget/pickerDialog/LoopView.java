/*
 * Draws a vertical wheel of strings and turns touch into a scroll offset. totalScrollY, counted
 * from the start item positon, is the only scroll state. Drags change it directly, a fling hands
 * it to a LoopTimerTask run on a Timer, and release calls smoothScroll to snap it to a whole item.
 * getSelectItem and onDraw both find the centre item by rounding totalScrollY over one item
 * height.
 */
package com.zenlavex.startschool.widget.pickerDialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

/**
 * A wheel of text items: dragged or flung it scrolls (LoopTimerTask), then settles on the nearest
 * item (MyTimerTask) and reports it (LoopListener). With isLoop the items repeat endlessly.
 */
public class LoopView extends View {

    /**
     * The number of rows drawn at once; the measured height is also seven item heights.
     */
    private static final int VISIBLE_ITEMS = 7;

    final MessageHandler handler = new MessageHandler(this);
    /** Scrolled distance in pixels from the start item. */
    int totalScrollY;
    boolean isLoop = true;
    /** The item the wheel started at. */
    int positon;
    /**
     * One item's height is this value times maxTextHeight, so 2.0 × 20 px gives 40 px.
     */
    float lineSpacingMultiplier = 2.0F;
    int maxTextHeight;
    List<String> arrayList = new ArrayList<>();

    private final Paint mPaintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final GestureDetector mGestureDetector;
    private LoopListener mLoopListener;
    private Timer mTimer;
    private float mLastY;

    public LoopView(Context context) {
        this(context, null);
    }

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16 sp in pixels, for example 48 px at scaled density 3; both paints share it so the rows
        // line up.
        float textSize = 16 * context.getResources().getDisplayMetrics().scaledDensity;
        mPaintOuter.setColor(Color.parseColor("#AFAFAF"));
        mPaintOuter.setTextSize(textSize);
        mPaintCenter.setColor(Color.parseColor("#313131"));
        mPaintCenter.setTextSize(textSize);
        Rect bounds = new Rect();
        // The height of a two-character sample becomes maxTextHeight, and through it every item
        // height.
        mPaintCenter.getTextBounds("星期", 0, 2, bounds);
        maxTextHeight = bounds.height();
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startFling(velocityY);
                return true;
            }
        });
    }

    public void setArrayList(List<String> list) {
        // Keeps the caller's list object itself; null becomes an empty list so size() never meets
        // null.
        arrayList = list == null ? new ArrayList<>() : list;
        invalidate();
    }

    public void setNotLoop() {
        isLoop = false;
    }

    public void setListener(LoopListener listener) {
        mLoopListener = listener;
    }

    /** Starts the wheel at the item. */
    public void setPosition(int position) {
        positon = position;
        // Clearing the offset makes the wheel rest exactly on the new item.
        totalScrollY = 0;
        invalidate();
    }

    public int getSelectedItem() {
        return getSelectItem(this);
    }

    /** The item at the wheel's centre. */
    static int getSelectItem(LoopView view) {
        int size = view.arrayList.size();
        if (size == 0) {
            return 0;
        }
        // The offset in whole items, rounded: totalScrollY 95 with 40 px items gives round(2.375)
        // = 2.
        int offset = Math.round(view.totalScrollY / (view.lineSpacingMultiplier * view.maxTextHeight));
        int item = view.positon + offset;
        if (view.isLoop) {
            // Wraps negative values too: item -1 with 5 items gives ((-1 % 5) + 5) % 5 = 4.
            item = ((item % size) + size) % size;
        } else {
            // Without looping the result is clamped to 0..size-1.
            item = Math.max(0, Math.min(size - 1, item));
        }
        return item;
    }

    /** Settles on the nearest item. */
    static void smoothScroll(LoopView view) {
        float itemHeight = view.lineSpacingMultiplier * view.maxTextHeight;
        int offset = Math.round(view.totalScrollY / itemHeight);
        if (!view.isLoop) {
            // Keeps positon + offset inside the list: positon 2 with 5 items limits offset to
            // -2..2.
            offset = Math.max(-view.positon, Math.min(view.arrayList.size() - 1 - view.positon, offset));
        }
        // Snaps to an exact multiple of the item height, so the next getSelectItem has no rounding
        // left to do.
        view.totalScrollY = (int) (offset * itemHeight);
        view.invalidate();
        // Posts message 3000 to the handler 200 ms after the snap.
        view.handler.sendEmptyMessageDelayed(3000, 200);
    }

    void onItemSelected() {
        if (mLoopListener != null) {
            mLoopListener.onItemSelect(getSelectItem(this));
        }
    }

    private void startFling(float velocityY) {
        // A running fling is stopped first, so only one timer task moves the wheel at a time.
        cancelTimer();
        mTimer = new Timer();
        // The task runs at once and then every 10 ms, and it also receives its timer.
        mTimer.schedule(new LoopTimerTask(this, velocityY, mTimer), 0, 10);
    }

    private void cancelTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (lineSpacingMultiplier * maxTextHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int size = arrayList.size();
        if (size == 0) {
            return;
        }
        float itemHeight = lineSpacingMultiplier * maxTextHeight;
        int center = getSelectItem(this);
        // The remainder below one item: totalScrollY 95 with 40 px items snaps to 80, so shift is
        // 15 and every row is drawn 15 px higher.
        float shift = totalScrollY - Math.round(totalScrollY / itemHeight) * itemHeight;
        float centerY = getHeight() / 2f;
        // i runs from -3 to 3, with the centre row at i = 0.
        for (int i = -VISIBLE_ITEMS / 2; i <= VISIBLE_ITEMS / 2; i++) {
            int item = center + i;
            if (isLoop) {
                item = ((item % size) + size) % size;
            } else if (item < 0 || item >= size) {
                continue;
            }
            String text = arrayList.get(item);
            Paint paint = i == 0 ? mPaintCenter : mPaintOuter;
            float x = (getWidth() - paint.measureText(text)) / 2f;
            // Adding half the text height lowers the baseline so the text sits about the row's
            // centre.
            float y = centerY + i * itemHeight - shift + maxTextHeight / 2f;
            canvas.drawText(text, x, y, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fling is consumed here, so the release that ends it does not reach the snap below;
        // startFling has already taken over.
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Touching down stops a fling in progress.
                cancelTimer();
                mLastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Positive when the finger moves up, which raises totalScrollY and brings later
                // items to the centre; the int cast drops fractions of a pixel on each move.
                float dy = mLastY - event.getRawY();
                mLastY = event.getRawY();
                totalScrollY += (int) dy;
                invalidate();
                break;
            default:
                // Up, cancel and any other action snap the wheel to the nearest item.
                smoothScroll(this);
                break;
        }
        return true;
    }
}
