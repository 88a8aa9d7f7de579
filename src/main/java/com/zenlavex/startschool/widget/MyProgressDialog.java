/*
 * A progress dialog that replaces the standard layout with one holding a loading indicator and a
 * message, shown in a transparent, wrap-content window centred horizontally. The message may be
 * set before or after the views exist: it is kept in mShowMsg and applied in onCreate or at once.
 * The indicator is made visible on show and invisible on dismiss once the views exist.
 */
package com.zenlavex.startschool.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenlavex.lib.widget.avloading.AVLoadingIndicatorView;
import com.zenlavex.startschool.R;

public class MyProgressDialog extends ProgressDialog {

    private TextView tvMsg;
    /**
     * Holds the latest message so one set before onCreate can be applied when the views are built.
     */
    private CharSequence mShowMsg;

    private String tag;

    public MyProgressDialog(Context context) {
        this(context, R.style.my_alert_dialog);
    }

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    private AVLoadingIndicatorView avLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dlg_loading_progress);

        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);
        WindowManager.LayoutParams llp = window.getAttributes();
        llp.width = WindowManager.LayoutParams.WRAP_CONTENT;
        llp.gravity = Gravity.CENTER_HORIZONTAL;
        llp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(llp);
        tvMsg = (TextView) findViewById(R.id.loading_progress_message);
        avLoading = (AVLoadingIndicatorView) findViewById(R.id.loading_avloading);
        if (mShowMsg != null)
            tvMsg.setText(mShowMsg);
        else
            tvMsg.setVisibility(View.GONE);
    }

    @Override
    public void show() {
        // On the first show onCreate has not run yet, so this is skipped and the layout's own
        // visibility applies.
        if (avLoading != null)
            avLoading.setVisibility(View.VISIBLE);
        super.show();
    }

    @Override
    public void dismiss() {
        if (avLoading != null)
            avLoading.setVisibility(View.INVISIBLE);
        super.dismiss();
    }

    @Override
    public void setMessage(CharSequence message) {
        // The superclass is not called, so the message appears only in this layout's text view;
        // null hides it.
        mShowMsg = message;
        if (tvMsg != null) {
            tvMsg.setText(mShowMsg);
            tvMsg.setVisibility(mShowMsg != null ? View.VISIBLE : View.GONE);
        }
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

}
