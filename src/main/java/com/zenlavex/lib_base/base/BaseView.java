/*
 * Contract a presenter uses to drive its screen: a loading dialog, toasts, switching the page
 * between loading, content, empty and error states, and the retry hook for the error page.
 */
package com.zenlavex.lib_base.base;

import android.content.Context;

import com.zenlavex.lib_base.widget.pagestatuslayout.PageStatusLayout;

public interface BaseView {
    void showLoadingDialog();
    void showLoadingDialog(int stringResId);
    void showLoadingDialog(String message);
    void showLoadingDialog(String message, boolean canCancel);
    /**
     * BasePresenter.parse may call this twice per request, and also when no dialog was shown, so
     * implementations must tolerate that.
     */
    void closeLoadingDialog();

    void showToast(String toast);
    void showIconToastOk(String toast);
    void showIconToastWarning(String toast);
    void showIconToastError(String toast);
    void showLongToast(String toast);

    /**
     * BasePresenter reads this once in its constructor; its network calls run only if this returns
     * an RxAppCompatActivity.
     */
    Context getContext();


    void showLoadingView();
    void showLoadingView(String hint);
    void showContent();
    void showEmptyView();
    void showEmptyView(String emptyHint);
    void showEmptyView(int emptyIconResid, String emptyHint);
    void showErrorView();
    void showErrorView(boolean showButton);
    void showErrorView(String content);
    void showErrorView(String title, String content);
    void showErrorView(String title, String content, String buttonText);
    void showErrorView(String title, String content, boolean showButton);
    void showErrorView(String title, String content, String buttonText, PageStatusLayout.OnRetryClickListener l);
    /**
     * 此处是当错误信息点击重试按钮后，实现的调用方法，可由子类实现
     */
    void retryLoad();
}
