/*
 * Subclass that adds nothing to the library's circular image view; its three constructors pass
 * straight through.
 */
package com.zenlavex.common.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 圆形头像：即 de.hdodenhof 的 CircleImageView
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
