/*
 * Gives activities a default BaseView implementation: toasts, one reusable loading dialog, popup
 * placement with background dimming, and full-page loading, empty and error states. The page
 * states go through two shared fields, mPageLayout and its builder, which initPageLayout creates.
 * Every page-state method checks both fields and does nothing until that call has run, and
 * onDestroy releases them. Error states pick their text by checking network connectivity first.
 * The page layout's retry button shows loading and then calls retryLoad, which subclasses
 * override.
 */
package com.zenlavex.lib_base.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.Nullable;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.util.NetworkUtils;
import com.zenlavex.lib_base.util.ScreenUtils;
import com.zenlavex.lib_base.util.StatusBarUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib_base.widget.CustomToast;
import com.zenlavex.lib_base.widget.LoadingProgressDialog;
import com.zenlavex.lib_base.widget.pagestatuslayout.PageStatusLayout;

/**
 * 描述：异常场景处理，如果需要使用加载异常视图，可能需要做一些初始化操作或者让异常监听不走默认实现，
 * 那么可以去覆盖重写代码，即因为父类拥有所有方法的默认实现，故抽象出方法
 *
 * @see BaseView
 */
public abstract class BaseViewImplActivity extends RxAppCompatActivity implements BaseView {

    /**
     * Created on the first showLoadingDialog call and reused by later calls; released and nulled
     * in onDestroy.
     */
    private LoadingProgressDialog mLoadingDialog;

    /**
     * Null until initPageLayout runs; every page-state method below returns without effect while
     * it or mStatusBuilder is null.
     */
    public PageStatusLayout mPageLayout;
    /**
     * Builder kept after create() so the state methods can change texts, drawables and listeners
     * before each showEmpty, showError or showLoading call.
     */
    public PageStatusLayout.Builder mStatusBuilder;

    /**
     * Skipped once the activity is finishing, like the icon toasts below.
     */
    public void cancelToast() {
        if (isFinishing()) {
            return;
        }
        CustomToast.cancelShow();
    }

    @Override
    public void closeLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * 控制弹层不同位置显示
     */
    public void controlPopLocationShow(int point, PopupWindow pop, View siv_more) {
        // A positive point picks a fixed gravity: 1 top, 2 bottom, 3 left, 4 right, and any other
        // positive value top again. Zero or negative falls through to the anchored placement
        // below, which repeats the device-specific logic of controlPupWindowShow but applies on
        // API 24 and above except API 28.
        if (point > 0) {
            switch (point) {
                case 1:
                    pop.showAtLocation(siv_more, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0); //顶部显示
                    break;
                case 2:
                    pop.showAtLocation(siv_more, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, 0); //底部显示
                    break;
                case 3:
                    pop.showAtLocation(siv_more, Gravity.LEFT, 0, 0); //左边显示
                    break;
                case 4:
                    pop.showAtLocation(siv_more, Gravity.RIGHT, 0, 0); //右边显示
                    break;
                default:
                    pop.showAtLocation(siv_more, Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0); //顶部显示
                    break;
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT != Build.VERSION_CODES.P) {
                // Devices whose manufacturer string matches this value get a plain drop-down under
                // the anchor instead of the computed placement.
                if (Build.MANUFACTURER.equals("Xiaomi")) {
                    pop.showAsDropDown(siv_more, 0, 0);
                } else {
                    int[] location = new int[2];
                    siv_more.getLocationOnScreen(location); //在屏幕中的绝对坐标
                    // Y just below the anchor: an anchor whose top is at 200 px with a height of
                    // 48 px gives 248, used both as the y offset and to size the popup.
                    int height = location[1] + siv_more.getHeight();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        // On API 25 and above the popup is stretched to the space under the
                        // anchor, e.g. 1920 − 248 = 1672 px on a 1920 px screen.
                        pop.setHeight(ScreenUtils.getScreenHeight(this) - height);
                        //部分机型需要偏移一些高度
                        if (Build.MODEL.equals("Nokia 7 plus")) {
                            // The offset shrinks by 30 dp (90 px at density 3, giving 158 in the
                            // example) after the height was already set, so only the position
                            // moves unless the later height reset runs.
                            height -= UiUtils.dip2px(getContext(), 30);
                        }
                    }
                    //魅族(M6)重置高度
                    if (StatusBarUtils.FlymeSetStatusBarLightMode(getWindow(), true)) {
                        if (Build.MODEL.equals("M6")) {
                            pop.setHeight(ScreenUtils.getScreenHeight(this) - height);
                        }
                    }
                    // Aligned right with the computed y offset, which places the popup just below
                    // the anchor.
                    pop.showAtLocation(siv_more, Gravity.RIGHT, 0, height);
                }
            } else {
                pop.showAsDropDown(siv_more, 0, 0);
            }
        }
        // Full opacity here means this method never dims the background; the dismiss listener also
        // restores 1.
        setBackgroundAlpha(1f); //背景完全不透明
        pop.setOnDismissListener(() -> setBackgroundAlpha(1f)); //关闭事件
    }

    /**
     * 根据pop不同位置适配机型存在的显示问题
     *
     * @param alpha        背景透明度
     */
    public void controlPupWindowShow(float alpha, PopupWindow pop, View siv_more) {
        // Does nothing once the activity is finishing or has no window.
        if (!isFinishing() && getWindow() != null) {
            // The computed placement applies only on API 24 through 27; API 28 and later, and
            // versions before 24, use a plain drop-down.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                if (Build.MANUFACTURER.equals("Xiaomi")) {
                    pop.showAsDropDown(siv_more, 0, 0);
                } else {
                    int[] location = new int[2];
                    siv_more.getLocationOnScreen(location); //在屏幕中的绝对坐标
                    int height = location[1] + siv_more.getHeight();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                        pop.setHeight(ScreenUtils.getScreenHeight(this) - height);
                        //部分机型需要偏移一些高度
                        if (Build.MODEL.equals("Nokia 7 plus")) {
                            // Same 30 dp shift as in controlPopLocationShow, converted with the
                            // activity itself as context.
                            height -= UiUtils.dip2px(this, 30);
                        }
                    }
                    //魅族(M6)重置高度
                    if (StatusBarUtils.FlymeSetStatusBarLightMode(getWindow(), true)) {
                        if (Build.MODEL.equals("M6")) {
                            pop.setHeight(ScreenUtils.getScreenHeight(this) - height);
                        }
                    }
                    pop.showAtLocation(siv_more, Gravity.RIGHT, 0, height);
                }
            } else {
                pop.showAsDropDown(siv_more, 0, 0);
            }

            // Only an alpha strictly between 0 and 1 dims the window and registers a dismiss
            // listener that restores full opacity; 0 or 1 leave the window and listener untouched.
            if (alpha > 0 && alpha < 1) {
                setBackgroundAlpha(alpha); //设置昏暗的背景
                pop.setOnDismissListener(() -> setBackgroundAlpha(1f)); //关闭事件
            }
        }
    }

    @Override
    public Context getContext() {
        // Returns the activity instance itself.
        return BaseViewImplActivity.this;
    }

    /**
     * 如果使用封装的页面状态布局（异常场景），而且需要自定义自己的异常布局及重写点击事件，需要在调用Set方法前调用此方法初始化
     */
    public void initPageLayout() {
        // Runs once: later calls keep the existing layout and builder, so customisations go on
        // mStatusBuilder after the first call rather than through a second call.
        if (mPageLayout == null) {
            mStatusBuilder = new PageStatusLayout.Builder(BaseViewImplActivity.this);
            mPageLayout = mStatusBuilder.initPage(BaseViewImplActivity.this)
                    .setOnRetryListener(() -> {
                        // Retry first switches the page to its loading state, then calls
                        // retryLoad, which does nothing here unless a subclass overrides it.
                        mPageLayout.showLoading();
                        retryLoad();
                    }).create();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dialog and page layout are released and nulled, so later page-state calls on this
        // instance fall into their null checks and do nothing.
        if (mLoadingDialog != null) {
            mLoadingDialog.onDestroy();
            mLoadingDialog = null;
        }
        if (mPageLayout != null) {
            mPageLayout.onDestroy();
            mPageLayout = null;
        }
    }

    /**
     * 设置屏幕的背景透明度
     */
    public void setBackgroundAlpha(float alpha) {
        // Values outside 0..1 are ignored; for example 1.5 or −0.2 leave the window unchanged.
        if (alpha < 0) {
            return;
        }
        if (alpha > 1) {
            return;
        }
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        // At exactly 1 the dim flag is cleared so no shading remains; any lower value adds
        // FLAG_DIM_BEHIND together with the new window alpha.
        if (alpha == 1) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // Writing the attributes back applies them; changing lp alone does not update the window.
        getWindow().setAttributes(lp);
    }

    @Override
    public void showContent() {
        // Calls hide on the page layout; like the other state methods it is a no-op before
        // initPageLayout.
        if (mPageLayout != null && mStatusBuilder != null) {
            mPageLayout.hide();
        }
    }

    @Override
    public void showEmptyView() {
        if (mPageLayout != null && mStatusBuilder != null) {
            // Resets the empty text to the default string each time, replacing a custom message
            // from an earlier showEmptyView(String).
            mStatusBuilder.setDefaultEmptyText(getString(R.string.status_empty_data));
            mPageLayout.showEmpty();
        }
    }

    @Override
    public void showErrorView() {
        if (mPageLayout != null && mStatusBuilder != null) {
            // Connectivity decides the texts: online shows the load-failed title and tip, offline
            // shows the no-network texts plus the no-network drawable.
            if (NetworkUtils.isConnected(getApplicationContext())) {
                //网络连接
                mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_load_fail),
                        getString(R.string.status_error_load_fail_tips));
                mPageLayout.showError();
            } else {
                //网络连接失败
                mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net),
                        getString(R.string.status_error_un_connect_net_tips))
                        .setErrorDrawable(R.drawable.load_net_un_connect);
                mPageLayout.showError();
            }
        }
    }

    /**
     * resId names a string resource, read with getString and passed alongside content.
     */
    public void showIconToastCustom(String content, int resId) {
        if (isFinishing()) {
            return;
        }
        CustomToast.showIconShort(content, getResources().getString(resId));
    }

    @Override
    public void showIconToastError(String content) {
        if (isFinishing()) {
            return;
        }
        CustomToast.showIconShort(content, getResources().getString(R.string.ic_toast_error));
    }

    @Override
    public void showIconToastOk(String content) {
        if (isFinishing()) {
            return;
        }
        CustomToast.showIconShort(content, getResources().getString(R.string.ic_toast_ok));
    }

    @Override
    public void showIconToastWarning(String content) {
        if (isFinishing()) {
            return;
        }
        CustomToast.showIconShort(content, getResources().getString(R.string.ic_toast_warning));
    }

    @Override
    public void showLoadingDialog() {
        // Default-message overload; the chain ends in showLoadingDialog(String, boolean) with
        // isCancelable true.
        showLoadingDialog(getString(R.string.loading_default_tips));
    }

    @Override
    public void showLoadingView() {
        if (mPageLayout != null && mStatusBuilder != null) {
            mStatusBuilder.setLoadingText(getString(R.string.loading_default_tips));
            mPageLayout.showLoading();
        }
    }

    @Override
    public void showLongToast(String content) {
        // Unlike the icon toasts, the plain toasts do not check isFinishing.
        CustomToast.showShortLong(content);
    }

    @Override
    public void showToast(String content) {
        CustomToast.showShort(content);
    }

    @Override
    public void showLoadingDialog(int resid) {
        showLoadingDialog(getString(resid));
    }

    @Override
    public void showLoadingDialog(String message) {
        showLoadingDialog(message, true);
    }

    @Override
    public void showEmptyView(String message) {
        if (mPageLayout != null && mStatusBuilder != null) {
            mStatusBuilder.setDefaultEmptyText(message);
            mPageLayout.showEmpty();
        }
    }

    @Override
    public void showLoadingDialog(String message, boolean isCancelable) {
        // Nothing is shown while the activity is finishing.
        if (!isFinishing()) {
            // The dialog is built once as cancelable with no outside-touch cancel. Each call then
            // updates the message and cancelability, so a second call while it is showing only
            // changes the text and opens no second dialog.
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingProgressDialog(BaseViewImplActivity.this);
                mLoadingDialog.setCancelable(true);
                mLoadingDialog.setCanceledOnTouchOutside(false);
                mLoadingDialog.create();
            }
            mLoadingDialog.setMessage(message);
            mLoadingDialog.setCancelable(isCancelable);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    @Override
    public void showLoadingView(String message) {
        if (mPageLayout != null && mStatusBuilder != null) {
            mStatusBuilder.setLoadingText(message);
            mPageLayout.showLoading();
        }
    }

    @Override
    public void showEmptyView(int resid, String message) {
        if (mPageLayout != null && mStatusBuilder != null) {
            // Sets the empty drawable from resid before setting the text.
            mStatusBuilder.setEmptyDrawable(resid);
            mStatusBuilder.setDefaultEmptyText(message);
            mPageLayout.showEmpty();
        }
    }

    public void showEmptyView(String title, String message) {
        if (mPageLayout != null && mStatusBuilder != null) {
            mStatusBuilder.setDefaultEmptyText(title, message);
            mPageLayout.showEmpty();
        }
    }

    @Override
    public void showErrorView(boolean isConnection) {
        if (mPageLayout != null && mStatusBuilder != null) {
            // The isConnection flag goes to showErrorIcon before the connectivity check; when
            // online only the tip string is set as error text.
            mStatusBuilder.showErrorIcon(isConnection);
            if (NetworkUtils.isConnected(getContext())) {
                //网络连接
                mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_load_fail_tips));
                mPageLayout.showError();
            } else {
                //网络连接失败
                mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net),
                        getString(R.string.status_error_un_connect_net_tips))
                        .setErrorDrawable(R.drawable.load_net_un_connect);
                mPageLayout.showError();
            }
        }
    }

    public void showEmptyView(String title, String message, View.OnClickListener listener) {
        if (mPageLayout != null && mStatusBuilder != null) {
            // Here title becomes the empty text and message the label of the jump action bound to
            // listener.
            mStatusBuilder.setDefaultEmptyText(title);
            mStatusBuilder.setDefaultEmptyJump(message, listener);
            mPageLayout.showEmpty();
        }
    }

    @Override
    public void showErrorView(String message) {
        if (mPageLayout != null && mStatusBuilder != null) {
            // Offline always replaces the caller's message with the no-network texts and drawable;
            // the overloads below follow the same rule.
            if (NetworkUtils.isConnected(getContext())) {
                //网络连接
                mStatusBuilder.setDefaultErrorText(message);
                mPageLayout.showError();
            } else {
                //网络连接失败
                mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net),
                        getString(R.string.status_error_un_connect_net_tips))
                        .setErrorDrawable(R.drawable.load_net_un_connect);
                mPageLayout.showError();
            }
        }
    }

    @Override
    public void showErrorView(String title, String message) {
        if (mPageLayout != null && mStatusBuilder != null) {
            if (NetworkUtils.isConnected(getContext())) {
                //网络连接
                mStatusBuilder.setDefaultErrorText(title, message);
                mPageLayout.showError();
            } else {
                //网络连接失败
                mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net),
                        getString(R.string.status_error_un_connect_net_tips))
                        .setErrorDrawable(R.drawable.load_net_un_connect);
                mPageLayout.showError();
            }
        }
    }

    @Override
    public void showErrorView(String title, String message, boolean isConnection) {
        if (mPageLayout != null && mStatusBuilder != null) {
            if (NetworkUtils.isConnected(getContext())) {
                //网络连接
                mStatusBuilder.setDefaultErrorText(title, message, isConnection);
                mPageLayout.showError();
            } else {
                //网络连接失败
                mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net),
                        getString(R.string.status_error_un_connect_net_tips), isConnection)
                        .setErrorDrawable(R.drawable.load_net_un_connect);
                mPageLayout.showError();
            }
        }
    }

    @Override
    public void showErrorView(String title, String message, String buttonText) {
        if (mPageLayout != null && mStatusBuilder != null) {
            if (NetworkUtils.isConnected(getContext())) {
                //网络连接
                mStatusBuilder.setDefaultErrorText(title, message, !TextUtils.isEmpty(buttonText));
                mStatusBuilder.setDefaultErrorRetryText(buttonText);
                mPageLayout.showError();
            } else {
                //网络连接失败
                mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net),
                        getString(R.string.status_error_un_connect_net_tips), !TextUtils.isEmpty(buttonText))
                        .setErrorDrawable(R.drawable.load_net_un_connect);
                mStatusBuilder.setDefaultErrorRetryText(buttonText);
                mPageLayout.showError();
            }
        }
    }

    @Override
    public void showErrorView(String title, String message, String buttonText, PageStatusLayout.OnRetryClickListener onRetryListener) {
        if (mPageLayout != null && mStatusBuilder != null) {
            if (NetworkUtils.isConnected(getContext())) {
                //网络连接
                mStatusBuilder.setDefaultErrorText(title, message, true);
                mStatusBuilder.setDefaultErrorRetryText(buttonText);
                mStatusBuilder.setOnRetryListener(onRetryListener);
                mPageLayout.showError();
            } else {
                //网络连接失败
                mStatusBuilder.setDefaultErrorText(getString(R.string.status_error_un_connect_net),
                        getString(R.string.status_error_un_connect_net_tips), true)
                        .setErrorDrawable(R.drawable.load_net_un_connect);
                mStatusBuilder.setDefaultErrorRetryText(buttonText);
                mStatusBuilder.setOnRetryListener(onRetryListener);
                mPageLayout.showError();
            }
        }
    }

    /**
     * Empty by default; the page layout's retry listener calls it after showing loading, so
     * subclasses override it to reload.
     */
    @Override
    public void retryLoad() {

    }
}
