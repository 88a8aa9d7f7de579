// Stand-in for davidsu's ShadowConfig (cn.davidsu.library): the colour, blur radius and offset of
// a view's shadow background.
package cn.davidsu.library;

import android.graphics.Color;

public class ShadowConfig {
    int shadowColor = Color.parseColor("#4D000000");
    int radius;
    int offsetX;
    int offsetY;

    private ShadowConfig() {
    }

    public static class Builder {
        final ShadowConfig config = new ShadowConfig();

        public Builder setShadowColor(int shadowColor) {
            config.shadowColor = shadowColor;
            return this;
        }

        /** The shadow's blur radius in pixels. */
        public Builder setRadius(int radius) {
            config.radius = radius;
            return this;
        }

        public Builder setOffsetX(int offsetX) {
            config.offsetX = offsetX;
            return this;
        }

        public Builder setOffsetY(int offsetY) {
            config.offsetY = offsetY;
            return this;
        }
    }
}
