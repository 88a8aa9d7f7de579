/*
 * Adds no behaviour of its own: both constructors pass straight to TextView, so it lays out and
 * draws exactly like one.
 */
package com.zenlavex.startschool.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The text of the About page.
 */
public class MyTextView extends TextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
