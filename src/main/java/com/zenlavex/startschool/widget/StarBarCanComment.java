package com.zenlavex.startschool.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.zenlavex.common.widget.StarBar;

/**
 * The star bar a user rates with: the app's StarBar with touch selection on.
 */
public class StarBarCanComment extends StarBar {

    public StarBarCanComment(Context context) {
        this(context, null);
    }

    public StarBarCanComment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setCanChangeStar(true);
    }
}
