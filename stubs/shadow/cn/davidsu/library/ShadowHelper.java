// Stand-in for davidsu's ShadowHelper (cn.davidsu.library): gives a view a background that casts a
// blurred, offset shadow of the view's area, with the view's own background (white where it had
// none) drawn on top, inset so the shadow stays inside the view's bounds.
package cn.davidsu.library;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

public class ShadowHelper {
    private ShadowHelper() {
    }

    public static void setShadowBgForView(View view, ShadowConfig.Builder builder) {
        // The blur is drawn in software.
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        view.setBackground(new ShadowDrawable(builder.config, view.getBackground()));
    }

    private static final class ShadowDrawable extends Drawable {
        private final ShadowConfig config;
        private final Drawable content;
        private final Paint shapePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ShadowDrawable(ShadowConfig config, Drawable content) {
            this.config = config;
            this.content = content instanceof ShadowDrawable ? ((ShadowDrawable) content).content : content;
            shapePaint.setColor(Color.WHITE);
            shapePaint.setShadowLayer(Math.max(config.radius, 1), config.offsetX, config.offsetY, config.shadowColor);
        }

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = getBounds();
            int r = config.radius;
            RectF shape = new RectF(bounds.left + r - Math.min(0, config.offsetX),
                    bounds.top + r - Math.min(0, config.offsetY),
                    bounds.right - r - Math.max(0, config.offsetX),
                    bounds.bottom - r - Math.max(0, config.offsetY));
            if (shape.width() <= 0 || shape.height() <= 0) {
                return;
            }
            canvas.drawRect(shape, shapePaint);
            if (content != null) {
                Rect contentBounds = new Rect();
                shape.round(contentBounds);
                content.setBounds(contentBounds);
                content.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            shapePaint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            shapePaint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
