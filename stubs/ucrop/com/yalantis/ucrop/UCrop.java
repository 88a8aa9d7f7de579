// Stand-in for uCrop (com.yalantis.ucrop.UCrop), written from the app's calls: builds the intent
// that asks the crop screen (com.yalantis.ucrop.UCropActivity) to crop a picture into a destination
// file, starts it for REQUEST_CROP, and reads the cropped file's uri or the error from its result.
// No crop screen comes with this stand-in.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class UCrop {
    /** Distinct from the app's own request codes (1 and 2). */
    public static final int REQUEST_CROP = 100;
    /**
     * This is 1 here, while uCrop uses 96, so a caller that tests for the literal number instead
     * of this constant would miss the error.
     */
    public static final int RESULT_ERROR = Activity.RESULT_FIRST_USER;

    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    private static final String EXTRA_INPUT_URI = EXTRA_PREFIX + ".inputUri";
    private static final String EXTRA_OUTPUT_URI = EXTRA_PREFIX + ".outputUri";
    private static final String EXTRA_ERROR = EXTRA_PREFIX + ".error";
    private static final String EXTRA_ASPECT_RATIO_X = EXTRA_PREFIX + ".aspectRatioX";
    private static final String EXTRA_ASPECT_RATIO_Y = EXTRA_PREFIX + ".aspectRatioY";
    private static final String CROP_ACTIVITY = "com.yalantis.ucrop.UCropActivity";

    private final Bundle cropOptionsBundle = new Bundle();

    private UCrop(Uri source, Uri destination) {
        cropOptionsBundle.putParcelable(EXTRA_INPUT_URI, source);
        cropOptionsBundle.putParcelable(EXTRA_OUTPUT_URI, destination);
    }

    public static UCrop of(Uri source, Uri destination) {
        return new UCrop(source, destination);
    }

    public UCrop withAspectRatio(float x, float y) {
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_X, x);
        cropOptionsBundle.putFloat(EXTRA_ASPECT_RATIO_Y, y);
        return this;
    }

    public UCrop withOptions(Options options) {
        cropOptionsBundle.putAll(options.optionBundle);
        return this;
    }

    public void start(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, CROP_ACTIVITY);
        intent.putExtras(cropOptionsBundle);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The cropped picture's uri from a RESULT_OK result. */
    public static Uri getOutput(Intent intent) {
        // A null intent yields null here, whereas uCrop reads the extra directly and throws a
        // NullPointerException on a null intent.
        return intent == null ? null : intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }

    /** The error from a RESULT_ERROR result. */
    public static Throwable getError(Intent result) {
        // Likewise, null yields null here where uCrop would throw on a null result.
        return result == null ? null : (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }

    /** How the crop screen looks and behaves; every setting travels in the crop intent. */
    public static class Options {
        private static final String EXTRA_ALLOWED_GESTURES = EXTRA_PREFIX + ".allowedGestures";
        private static final String EXTRA_UCROP_TITLE_TEXT_TOOLBAR = EXTRA_PREFIX + ".toolbarTitle";
        private static final String EXTRA_CROP_GRID_STROKE_WIDTH = EXTRA_PREFIX + ".cropGridStrokeWidth";
        private static final String EXTRA_CROP_FRAME_STROKE_WIDTH = EXTRA_PREFIX + ".cropFrameStrokeWidth";
        private static final String EXTRA_MAX_SCALE_MULTIPLIER = EXTRA_PREFIX + ".maxScaleMultiplier";
        private static final String EXTRA_HIDE_BOTTOM_CONTROLS = EXTRA_PREFIX + ".hideBottomControls";
        private static final String EXTRA_SHOW_CROP_GRID = EXTRA_PREFIX + ".showCropGrid";
        private static final String EXTRA_SHOW_CROP_FRAME = EXTRA_PREFIX + ".showCropFrame";
        private static final String EXTRA_UCROP_WIDGET_COLOR_TOOLBAR = EXTRA_PREFIX + ".toolbarWidgetColor";
        private static final String EXTRA_DIMMED_LAYER_COLOR = EXTRA_PREFIX + ".dimmedLayerColor";
        private static final String EXTRA_TOOL_BAR_COLOR = EXTRA_PREFIX + ".toolbarColor";
        private static final String EXTRA_STATUS_BAR_COLOR = EXTRA_PREFIX + ".statusBarColor";
        private static final String EXTRA_CROP_GRID_COLOR = EXTRA_PREFIX + ".cropGridColor";
        private static final String EXTRA_CROP_FRAME_COLOR = EXTRA_PREFIX + ".cropFrameColor";

        private final Bundle optionBundle = new Bundle();

        /** The gestures allowed on the scale, rotate and all tabs. */
        public void setAllowedGestures(int tabScale, int tabRotate, int tabAspectRatio) {
            optionBundle.putIntArray(EXTRA_ALLOWED_GESTURES, new int[]{tabScale, tabRotate, tabAspectRatio});
        }

        public void setToolbarTitle(String text) {
            optionBundle.putString(EXTRA_UCROP_TITLE_TEXT_TOOLBAR, text);
        }

        public void setCropGridStrokeWidth(int width) {
            optionBundle.putInt(EXTRA_CROP_GRID_STROKE_WIDTH, width);
        }

        public void setCropFrameStrokeWidth(int width) {
            optionBundle.putInt(EXTRA_CROP_FRAME_STROKE_WIDTH, width);
        }

        public void setMaxScaleMultiplier(float maxScaleMultiplier) {
            optionBundle.putFloat(EXTRA_MAX_SCALE_MULTIPLIER, maxScaleMultiplier);
        }

        public void setHideBottomControls(boolean hide) {
            optionBundle.putBoolean(EXTRA_HIDE_BOTTOM_CONTROLS, hide);
        }

        public void setShowCropGrid(boolean show) {
            optionBundle.putBoolean(EXTRA_SHOW_CROP_GRID, show);
        }

        public void setShowCropFrame(boolean show) {
            optionBundle.putBoolean(EXTRA_SHOW_CROP_FRAME, show);
        }

        public void setToolbarWidgetColor(int color) {
            optionBundle.putInt(EXTRA_UCROP_WIDGET_COLOR_TOOLBAR, color);
        }

        public void setDimmedLayerColor(int color) {
            optionBundle.putInt(EXTRA_DIMMED_LAYER_COLOR, color);
        }

        public void setToolbarColor(int color) {
            optionBundle.putInt(EXTRA_TOOL_BAR_COLOR, color);
        }

        public void setStatusBarColor(int color) {
            optionBundle.putInt(EXTRA_STATUS_BAR_COLOR, color);
        }

        public void setCropGridColor(int color) {
            optionBundle.putInt(EXTRA_CROP_GRID_COLOR, color);
        }

        public void setCropFrameColor(int color) {
            optionBundle.putInt(EXTRA_CROP_FRAME_COLOR, color);
        }
    }
}
