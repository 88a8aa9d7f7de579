/*
 * Shows an InfiniteLoadingView with an optional message in an undimmed dialog sized to its
 * content. show() and dismiss() start and cancel the view's animation. setMessage() stores text
 * that onCreate() applies once the layout exists, and onDestroy() lets the owner release the
 * animator.
 */
package com.zenlavex.lib_base.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.util.LogUtils;

public class LoadingProgressDialog extends AlertDialog {

    private TextView messageView;
    private InfiniteLoadingView loadingView;
    private CharSequence message;
    private String tag;

    public LoadingProgressDialog(Context context) {
        this(context, R.style.loading_progress_dialog);
    }

    public LoadingProgressDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        // Only cancels, keeping the animator so a later show() can restart it; onDestroy() is what
        // discards it.
        if (loadingView != null) {
            LogUtils.logD("InfiniteLoadingView:-----dismiss loadingDialog");
            loadingView.cancel();
        }
        super.dismiss();
    }

    public String getTag() {
        return tag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading_progress);

        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }

        loadingView = findViewById(R.id.loading_view);
        messageView = findViewById(R.id.tv_loading_msg);
        // A message given before the first show is applied here; with none, the text line is
        // removed from the layout.
        if (!TextUtils.isEmpty(message)) {
            messageView.setText(message);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
    }

    public void onDestroy() {
        if (loadingView != null) {
            loadingView.onDestroy();
        }
    }

    @Override
    public void setMessage(CharSequence message) {
        this.message = message;
        // Before onCreate() the views are null, so the message is only stored; an empty message
        // leaves the shown text and visibility unchanged.
        if (messageView != null && !TextUtils.isEmpty(message)) {
            messageView.setText(this.message);
            messageView.setVisibility(View.VISIBLE);
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    @Override
    public void show() {
        // On the first show the dialog is not yet created, so loadingView is null and start() is
        // skipped; super.show() then runs onCreate().
        if (loadingView != null) {
            LogUtils.logD("InfiniteLoadingView:-----start loadingDialog");
            loadingView.start();
        }
        super.show();
    }
}
