// Stand-in for the toast helper bundled in the Polyv live SDK (a copy of blankj's ToastUtils):
// shows a short toast in the running application.
package com.plv.thirdpart.blankj.utilcode.util;

import android.app.Application;
import android.text.TextUtils;
import android.widget.Toast;

public class ToastUtils {

    public static void showShort(CharSequence text) {
        Application app = currentApplication();
        if (app != null && !TextUtils.isEmpty(text)) {
            Toast.makeText(app, text, Toast.LENGTH_SHORT).show();
        }
    }

    /** Id 0 names no resource and shows nothing. */
    public static void showShort(int resId) {
        Application app = currentApplication();
        if (app != null && resId != 0) {
            showShort(app.getText(resId));
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
