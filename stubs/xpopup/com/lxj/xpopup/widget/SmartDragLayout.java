// Stand-in for XPopup's SmartDragLayout (com.lxj.xpopup.widget): the bottom popup's container. It
// keeps its content at its bottom, slides it up on open() and down on close(), lets the user drag
// it down to close, shades the screen behind it while open, and clicks itself when touched outside
// the content.
package com.lxj.xpopup.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lxj.xpopup.XPopup;

/**
 * Shows a bottom sheet: open() and close() slide the first child by its height, or by the screen
 * height before it is laid out, for 300 ms, then call the listener. A downward drag past the touch
 * slop moves the content with the finger. On release, a drag of more than a third of the content's
 * height, or a tap that both starts and ends outside the content, calls performClick(), so the
 * click listener decides whether to dismiss. With a 600 px sheet, a 250 px drag closes it, while a
 * 150 px drag springs back in 150 ms.
 */
public class SmartDragLayout extends FrameLayout {
    private static final int DURATION = 300;

    public interface OnCloseListener {
        void onClose();

        void onOpen();
    }

    private OnCloseListener listener;
    private boolean enableDrag = true;
    private boolean dismissOnTouchOutside = true;
    private boolean hasShadowBg = true;
    private boolean isThreeDrag;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private boolean downOutside;

    public SmartDragLayout(Context context) {
        this(context, null);
    }

    public SmartDragLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.listener = listener;
    }

    public void enableDrag(boolean enableDrag) {
        this.enableDrag = enableDrag;
    }

    public void dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = Boolean.TRUE.equals(dismissOnTouchOutside);
    }

    /** Whether the screen behind the content is shaded while it is open. */
    public void hasShadowBg(Boolean hasShadowBg) {
        this.hasShadowBg = Boolean.TRUE.equals(hasShadowBg);
    }

    /** Whether the content may also rest half open while dragged; it only opens or closes here. */
    public void isThreeDrag(boolean isThreeDrag) {
        this.isThreeDrag = isThreeDrag;
    }

    /** Slides the content up from below, then calls onOpen. */
    public void open() {
        setBackgroundColor(hasShadowBg ? XPopup.getShadowBgColor() : Color.TRANSPARENT);
        View content = content();
        if (content == null) {
            finishOpen();
            return;
        }
        content.animate().cancel();
        content.setTranslationY(hiddenOffset(content));
        content.animate().translationY(0f).setDuration(DURATION).withEndAction(this::finishOpen).start();
    }

    /** Slides the content down out of sight, then calls onClose. */
    public void close() {
        setBackgroundColor(Color.TRANSPARENT);
        View content = content();
        if (content == null) {
            finishClose();
            return;
        }
        content.animate().cancel();
        content.animate().translationY(hiddenOffset(content)).setDuration(DURATION)
                .withEndAction(this::finishClose).start();
    }

    private void finishOpen() {
        if (listener != null) {
            listener.onOpen();
        }
    }

    private void finishClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private float hiddenOffset(View content) {
        return content.getHeight() > 0 ? content.getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int width = right - left;
        int height = bottom - top;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childLeft = (width - child.getMeasuredWidth()) / 2;
            child.layout(childLeft, height - child.getMeasuredHeight(),
                    childLeft + child.getMeasuredWidth(), height);
        }
    }

    private boolean isOnContent(MotionEvent event) {
        View content = content();
        return content != null && event.getX() >= content.getLeft() && event.getX() <= content.getRight()
                && event.getY() >= content.getTop() + content.getTranslationY()
                && event.getY() <= content.getBottom() + content.getTranslationY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!enableDrag) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getY() - downY > touchSlop) {
                    dragging = true;
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        View content = content();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                downOutside = !isOnContent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (enableDrag && content != null && (dragging || event.getY() - downY > touchSlop)) {
                    dragging = true;
                    content.setTranslationY(Math.max(0f, event.getY() - downY));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && content != null) {
                    dragging = false;
                    if (content.getTranslationY() > content.getHeight() / 3f) {
                        performClick();
                    } else {
                        content.animate().translationY(0f).setDuration(DURATION / 2).start();
                    }
                } else if (event.getActionMasked() == MotionEvent.ACTION_UP && downOutside
                        && !isOnContent(event) && dismissOnTouchOutside) {
                    performClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
