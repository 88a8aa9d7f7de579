// Stand-in for NewbieGuide's HighLight (com.app.hubert.guide.model): a view a guide page leaves
// uncovered, with the shape of the hole cut around it.
package com.app.hubert.guide.model;

import android.graphics.RectF;
import android.view.View;

public class HighLight {
    public enum Shape {
        CIRCLE, RECTANGLE, OVAL, ROUND_RECTANGLE
    }

    final View view;
    final Shape shape;
    final int round;
    final int padding;
    final HighlightOptions options;

    HighLight(View view, Shape shape, int round, int padding, HighlightOptions options) {
        this.view = view;
        this.shape = shape;
        this.round = round;
        this.padding = padding;
        this.options = options;
    }

    public Shape getShape() {
        return shape;
    }

    public int getRound() {
        return round;
    }

    public HighlightOptions getOptions() {
        return options;
    }

    /** The view's bounds, grown by the padding, in the coordinates of the given guide view. */
    public RectF getRectF(View guideView) {
        int[] viewLocation = new int[2];
        int[] guideLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        guideView.getLocationOnScreen(guideLocation);
        float left = viewLocation[0] - guideLocation[0];
        float top = viewLocation[1] - guideLocation[1];
        return new RectF(left - padding, top - padding, left + view.getWidth() + padding,
                top + view.getHeight() + padding);
    }
}
