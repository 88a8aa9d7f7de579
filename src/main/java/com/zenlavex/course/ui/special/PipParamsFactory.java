/*
 * Returns a new, unconfigured PictureInPictureParams.Builder from one static method on each call.
 */
package com.zenlavex.course.ui.special;

import android.app.PictureInPictureParams;

public final class PipParamsFactory {

    public static PictureInPictureParams.Builder createBuilder() {
        return new PictureInPictureParams.Builder();
    }

}
