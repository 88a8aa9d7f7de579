/*
 * Defines a multiline EditText that coordinates touch scrolling with a scrolling parent. On each
 * touch event it asks the parent not to intercept while its own text can scroll up or down. On up
 * or cancel it lifts that request again.
 */
package com.zenlavex.common.widget.adaptscroll;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 放在滚动容器里的多行输入框：内容能滚动时先由自己滚动，滚到头再交给外层
 */
public class ScrollEditText extends AppCompatEditText {

    public ScrollEditText(Context context) {
        super(context);
    }

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean canScroll = canScrollVertically(1) || canScrollVertically(-1);
        if (getParent() != null) {
            // Clearing the request on up and cancel hands interception back to the parent once the
            // gesture ends.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                getParent().requestDisallowInterceptTouchEvent(false);
            } else {
                // If the text cannot scroll at all, false is passed, so the parent can still
                // scroll the page when the gesture starts on this field.
                getParent().requestDisallowInterceptTouchEvent(canScroll);
            }
        }
        return super.onTouchEvent(event);
    }
}
