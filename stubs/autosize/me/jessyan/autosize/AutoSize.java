// Stand-in for AndroidAutoSize (me.jessyan.autosize.AutoSize): scales the density so that the
// screen is as many dp wide as the design width the app declares in its manifest meta-data
// "design_width_in_dp"; with no design width declared it changes nothing.
package me.jessyan.autosize;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

public final class AutoSize {
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";

    private AutoSize() {
    }

    public static void autoConvertDensityOfGlobal(Activity activity) {
        int designWidthInDp = designWidthInDp(activity);
        if (designWidthInDp <= 0) {
            return;
        }
        DisplayMetrics system = activity.getApplication().getResources().getDisplayMetrics();
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        float density = (float) system.widthPixels / designWidthInDp;
        apply(activity.getResources().getDisplayMetrics(), density, fontScale);
        apply(system, density, fontScale);
    }

    private static void apply(DisplayMetrics metrics, float density, float fontScale) {
        metrics.density = density;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = density * fontScale;
    }

    private static int designWidthInDp(Activity activity) {
        try {
            ApplicationInfo info = activity.getPackageManager()
                    .getApplicationInfo(activity.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            return metaData == null ? 0 : metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
