/*
 * A toast-like Dialog that shows an icon-text string and a message, built by the inner Builder
 * from one layout. Each static show method builds a dialog with a fixed or given icon string and
 * shows it; all but one post a Handler task that dismisses it after a delay. That task holds the
 * dialog and context until it runs. new Handler() ties the task to the calling thread's Looper, so
 * callers need a Looper thread, normally the UI thread.
 */
package com.zenlavex.startschool.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlavex.startschool.R;
import com.zenlavex.lib_base.widget.IconTextView;

public class CustomToastDialog extends Dialog {

    /**
     * theme is a style resource; create passes R.style.customToastDialog.
     */
    public CustomToastDialog(Context context, int theme) {
        super(context, theme);
    }

    public CustomToastDialog(Context context) {
        super(context);
    }

    /**
     * 自定义Builder类
     */
    public static class Builder {
        private Context     context;
        private String      message;
        private String      contentView;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 设置提示的内容
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置提示的内容
         */
        public Builder setMessage(int message) {
            // Resolves the string resource at once through the builder's context.
            this.message = context.getText(message).toString();
            return this;
        }

        /**
         * 设置提示图标
         */
        public Builder setContentView(String v) {
            // The value is a string set as the text of the layout's IconTextView, not a View.
            contentView = v;
            return this;
        }

        /**
         * 创建自定义样式的Dialog
         */
        public CustomToastDialog create() {
            // Inflates the layout with no parent and fills the message and icon views only for
            // values that were set.
            LayoutInflater inflater = (LayoutInflater) context.getSystemService("layout_inflater");
            // 实例化自定义样式Dialog
            final CustomToastDialog dialog = new CustomToastDialog(context, R.style.customToastDialog);
            View layout = inflater.inflate(R.layout.layout_custom_toastdialog, null);
            dialog.addContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            if (message != null) {
                ((TextView) layout.findViewById(R.id.customtoast_msg)).setText(message);
            }
            if (contentView != null) {
                ((IconTextView) layout.findViewById(R.id.customtoast_icon)).setText(contentView);
            }
            dialog.setContentView(layout);
            return dialog;
        }
    }

    /**
     * time is in seconds and is multiplied by 1000, so time 3 dismisses after 3000 ms. A null view
     * hides the icon view entirely instead of leaving the layout's default text.
     */
    public static void showCustomToastDialog(final String view, final String msg, final Context context, final int time) {
        Builder customBuilder = new Builder(context);

        if (view != null) {
            customBuilder.setContentView(view);
        }

        customBuilder.setMessage(msg);
        final CustomToastDialog customDialog = customBuilder.create();
        if (view == null) { // 如果view传的是null，则会隐藏掉该view
            customDialog.findViewById(R.id.customtoast_icon).setVisibility(View.GONE);
        }
        customDialog.show();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                customDialog.dismiss();
            }
        }, time * 1000);

    }

    /**
     * Error icon, shown for a fixed 2000 ms. show() runs only when the dialog has a window, and
     * its exceptions are caught. The delayed dismiss catches IllegalArgumentException, so a dialog
     * whose window is gone does not crash the app.
     */
    public static void showCustomToastDialogError(String warmInfo, final Context context) {
        Builder customBuilder = new Builder(context);
        customBuilder.setContentView(context.getResources().getString(R.string.ic_toast_error));
        customBuilder.setMessage(warmInfo);
        final CustomToastDialog customDialog = customBuilder.create();
        if (customDialog != null) {
            try {
                if (customDialog.getWindow() != null) {
                    customDialog.show();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (customDialog != null) {
                    try {
                        customDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 2000);
    }

    /**
     * Same flow as the error variant but with the sigh icon, and show() is not wrapped in a try.
     */
    public static void showCustomToastDialogSigh(String warmInfo, final Context context) {

        Builder customBuilder = new Builder(context);
        customBuilder.setContentView(context.getResources().getString(R.string.ic_toast_sigh));
        customBuilder.setMessage(warmInfo);
        final CustomToastDialog customDialog = customBuilder.create();
        if (customDialog != null) {
            if (customDialog.getWindow() != null) {
                customDialog.show();
            }

        }
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (customDialog != null) {
                    try {
                        customDialog.dismiss();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 2000);
    }

    /**
     * Activity variant of the error toast. After the 2000 ms dismiss it moves focus to edtText so
     * the user returns to that field. Focus is requested only if dismiss did not throw.
     */
    public static void showCustomToastDialogError(String warmInfo, final Activity context, final EditText edtText) {
        final Builder customBuilder = new Builder(context);
        customBuilder.setContentView(context.getResources().getString(R.string.ic_toast_error));
        customBuilder.setMessage(warmInfo);
        final CustomToastDialog customDialog = customBuilder.create();
        if (customDialog != null) {
            Window dialogWindow = customDialog.getWindow();
            dialogWindow.getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(dm);
            customDialog.show();
        }

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (customDialog != null) {
                    try {
                        customDialog.dismiss();
                        edtText.requestFocus();
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, 2000);
    }

    /**
     * Shows the ic_clear icon and dismisses after 2000 ms.
     */
    public static void showCustomToastDialogWram(String warmInfo, final Context context) {

        Builder customBuilder = new Builder(context);
        customBuilder.setContentView(context.getResources().getString(R.string.ic_clear));
        customBuilder.setMessage(warmInfo);
        final CustomToastDialog customDialog = customBuilder.create();
        customDialog.show();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                customDialog.dismiss();
            }
        }, 2000);
    }

    /**
     * time is in seconds. The listener runs after dismiss and receives the dismissed dialog.
     */
    public static void showCustomToastDialogOk(String warmInfo, final Context context, final int time, final DialogOkHaveShowListener dialogOkHaveShowListener1) {
        Builder customBuilder = new Builder(context);
        customBuilder.setContentView(context.getResources().getString(R.string.ic_toast_correct));
        customBuilder.setMessage(warmInfo);
        final CustomToastDialog customDialog = customBuilder.create();
        customDialog.show();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                customDialog.dismiss();
                dialogOkHaveShowListener1.haveShow(customDialog);
            }
        }, time * 1000);
    }

    /**
     * No timer here: the listener runs right after show() and receives the visible dialog, so the
     * listener or caller must dismiss it.
     */
    public static void showCustomToastDialogOk(String warmInfo, final Context context, final DialogOkHaveShowListener dialogOkHaveShowListener1) {
        Builder customBuilder = new Builder(context);
        customBuilder.setContentView(context.getResources().getString(R.string.ic_toast_correct));
        customBuilder.setMessage(warmInfo);
        final CustomToastDialog customDialog = customBuilder.create();
        customDialog.show();

        dialogOkHaveShowListener1.haveShow(customDialog);
    }

    /**
     * Callback from showCustomToastDialogOk. It receives the dialog, already dismissed or still
     * showing depending on the overload.
     */
    public interface DialogOkHaveShowListener {
        void haveShow(CustomToastDialog customToastDialog);
    }
}
