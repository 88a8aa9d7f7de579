// Stand-in for tab_expand's LinearIndicator (com.loper7.tab_expand.indicator): a bar with round
// ends under the selected tab, centred on it, in the TabLayout's indicator colour.
package com.loper7.tab_expand.indicator;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class LinearIndicator extends BaseIndicator {

    @Override
    public void bind() {
        if (tabLayout == null) {
            return;
        }
        tabLayout.setTabIndicatorFullWidth(true);
        tabLayout.setSelectedTabIndicator(new BarDrawable(width, height));
        if (height > 0) {
            tabLayout.setSelectedTabIndicatorHeight(height);
        }
    }

    /** Draws a bar of the given width (0: the whole bounds) centred in its bounds. */
    private static final class BarDrawable extends Drawable {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int barWidth;
        private final int barHeight;

        BarDrawable(int barWidth, int barHeight) {
            this.barWidth = barWidth;
            this.barHeight = barHeight;
            paint.setColor(Color.BLACK);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            float width = barWidth > 0 ? Math.min(barWidth, bounds.width()) : bounds.width();
            float left = bounds.centerX() - width / 2f;
            RectF bar = new RectF(left, bounds.top, left + width, bounds.bottom);
            float radius = bar.height() / 2f;
            canvas.drawRoundRect(bar, radius, radius, paint);
        }

        @Override
        public void setTintList(ColorStateList tint) {
            if (tint != null) {
                paint.setColor(tint.getDefaultColor());
                invalidateSelf();
            }
        }

        @Override
        public int getIntrinsicHeight() {
            return barHeight > 0 ? barHeight : -1;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
