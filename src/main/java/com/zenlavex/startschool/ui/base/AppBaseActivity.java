/*
 * Base activity for the app that checks launch extras, colors the status bar, adds enter and exit
 * animations, and offers a reusable loading dialog, toast helpers and a share flow. onCreate asks
 * the checkParams hook about the extras and finishes with an error toast when it refuses them.
 * share and shareImage open a platform dialog, and the chosen platform goes through an install
 * check to ShareHelper. ShareHelper's results come back on one lazily built listener that toasts
 * and closes the loading dialog. Both dialogs are dismissed in onDestroy.
 */
package com.zenlavex.startschool.ui.base;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.zenlavex.base.ui.BaseActivity;
import com.zenlavex.base.utils.SdkUtils;
import com.zenlavex.lib_base.util.UiUtils;
import com.zenlavex.lib.helper.ShareHelper;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.cons.Types;
import com.zenlavex.startschool.listener.OnSharePlatSelectedListener;
import com.zenlavex.startschool.util.CleanLeakUtils;
import com.zenlavex.startschool.util.DialogUtils;
import com.zenlavex.startschool.widget.MyProgressDialog;

import java.util.HashMap;

/**
 *  BaseActivity
 *
 */
public abstract class AppBaseActivity extends BaseActivity {
    /**
     * Static, so it is shared by every activity and holds whatever the last onCreate computed; it
     * starts true until one runs.
     */
    private static boolean isNeedChangeStatusBarTextColor = true;

    /**
     * Built on the first share and reused for every later share from this activity.
     */
    private PlatformActionListener shareResultListener;

    /**
     * Kept so that repeated short toasts update one Toast instead of creating a new one each time.
     */
    private Toast toast;
    private MyProgressDialog mLoadingDialog;
    private Dialog shareDialog;

    public static final boolean getIsNeedChangeStatusBarTextModel() {
        return isNeedChangeStatusBarTextColor;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish only schedules closing, so a subclass's onCreate still runs after super returns.
        if (!checkParams(getIntent().getExtras())) {
            showToast(getString(R.string.notice_error_params));
            finish();
        } else {
            // When hasKitkat_4_4 is false the flag becomes false and the bar turns black; when it
            // is true and the ignore hook returns false, the flag takes the result of the text
            // color change and the bar turns white; when the hook returns true, the bar is left as
            // it is.
            isNeedChangeStatusBarTextColor = SdkUtils.hasKitkat_4_4();
            if (isNeedChangeStatusBarTextColor && !isIgnoreCheckNeedChangeStatusbarTextColor()) {
                isNeedChangeStatusBarTextColor = UiUtils.changeStatusBarTextColor(this, true);
                changeStausBarColor(getResources().getColor(R.color.white));
            } else if (!isNeedChangeStatusBarTextColor) {
                changeStausBarColor(Color.BLACK);
            }
        }
    }

    protected boolean isIgnoreCheckNeedChangeStatusbarTextColor() {
        return false;
    }

    /**
     * check params with page
     *
     * @param bundle params
     */
    protected boolean checkParams(Bundle bundle) {
        // The default accepts any extras, including null when the intent carries none.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy. The IME leak fix is given this activity,
        // so only the views of the closing page are dropped.
        DialogUtils.destoryDialog(mLoadingDialog);
        DialogUtils.destoryDialog(shareDialog);
        CleanLeakUtils.fixInputMethodManagerLeak(this);
        super.onDestroy();
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        // Activity routes startActivity through this overload, so plain launches also get the
        // enter animation.
        super.startActivityForResult(intent, requestCode, options);
        overridePendingTransition(R.anim.activity_enter, R.anim.anim_fake);
    }

    @Override
    public void finish() {
        super.finish();
        // The transition is set right after finish so that it applies to this closing.
        overridePendingTransition(R.anim.anim_fake, R.anim.activity_exit);
    }

    public void finishWithToast(String msg) {
        showToast(msg);
        finish();
    }

    public void showLoadingDialog() {
        showLoadingDialog(getString(R.string.notice_data_loading));
    }

    public void showLoadingDialog(int resId) {
        showLoadingDialog(getString(resId));
    }

    public void showLoadingDialog(String loadingMsg) {
        showLoadingDialog(loadingMsg, true);
    }

    /**
     * Nothing happens once the activity is finishing. The dialog is made once; the message and
     * cancelable flag are applied on every call, so a dialog already showing just updates, and
     * show is skipped when it is visible.
     */
    public void showLoadingDialog(String loadingMsg, boolean isCanceled) {
        if (!isFinishing()) {
            if (mLoadingDialog == null) {
                mLoadingDialog = new MyProgressDialog(this);
                mLoadingDialog.setCancelable(true);
                mLoadingDialog.setCanceledOnTouchOutside(true);
            }
            mLoadingDialog.setMessage(loadingMsg);
            mLoadingDialog.setCancelable(isCanceled);
            if (!mLoadingDialog.isShowing()) {
                mLoadingDialog.show();
            }
        }
    }

    public void closeLoadingDialog() {
        // Does nothing if no loading dialog was ever created.
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }


    public void showToast(int resId) {
        showToast(getString(resId));
    }

    public void showLongToast(int resId) {
        showLongToast(getString(resId));
    }

    public void showToast(String toastMsg) {
        if (!isFinishing()) {
            // The kept toast is built on the application context; the long variant below makes a
            // fresh toast on the activity each time.
            if (toast == null) {
                toast = Toast.makeText(getApplicationContext(), toastMsg, Toast.LENGTH_SHORT);
            } else {
                toast.setText(toastMsg);
            }
            toast.show();
        }
    }

    public void showLongToast(String toastMsg) {
        if (!isFinishing()) {
            Toast.makeText(this, toastMsg, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Each callback posts its toast and dialog close through runOnUiThread, so they run on the
     * main thread whatever thread reports the result.
     */
    private PlatformActionListener getPlatformActionListener() {
        if (shareResultListener == null) {
            shareResultListener = new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LogUtils.d("share success!");
                            showToast("分享成功");
                            closeLoadingDialog();
                        }
                    });
                }

                @Override
                public void onError(Platform platform, int action, final Throwable throwable) {
                    LogUtils.e(platform.getName(), throwable);
                    Log.i("ZY", platform.getName() + "\n" + throwable.toString());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("分享失败");
                            closeLoadingDialog();
                        }
                    });
                }

                @Override
                public void onCancel(Platform platform, int action) {
                    LogUtils.d("cancel share!");
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showToast("取消分享");
                            closeLoadingDialog();
                        }
                    });
                }
            };
        }
        return shareResultListener;
    }

    public void share(final String title, final String content, final String shareUrl, final String shareImg, String... plats) {
        OnSharePlatSelectedListener listener = new OnSharePlatSelectedListener() {
            @Override
            public void onSharePlatSelected(String plat) {
                // Copy puts only the url on the clipboard and skips the loading dialog; other
                // plats must pass the install check before the dialog shows, and the listener
                // closes it when sharing ends.
                if ("copy".equals(plat)) {
                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    cmb.setText(shareUrl);
                    showToast("已复制到剪贴板");
                } else if (checkWeChatInstall(plat)) {
                    showLoadingDialog("分享中，请稍候...");
                    ShareHelper.share(mContext, plat, title, content, shareUrl, shareImg, getPlatformActionListener());
                }
            }
        };
        // With no plats given, the default platform set is shown; the field keeps only the latest
        // dialog for onDestroy to dismiss.
        if (plats != null && plats.length != 0) {
            shareDialog = DialogUtils.showShareDialog(AppBaseActivity.this, listener, plats);
        } else {
            shareDialog = DialogUtils.showShareDialog(AppBaseActivity.this, listener);
        }
    }

    public void shareImage(final String shareImg, String... plats) {
        OnSharePlatSelectedListener listener = new OnSharePlatSelectedListener() {
            @Override
            public void onSharePlatSelected(String plat) {
                // Image sharing has no copy branch and shows no loading dialog, though the shared
                // listener still calls closeLoadingDialog.
                if (checkWeChatInstall(plat)) {
                    ShareHelper.shareImage(mContext, plat, shareImg, getPlatformActionListener());
                }
            }
        };
        if (plats != null && plats.length != 0) {
            shareDialog = DialogUtils.showShareDialog(AppBaseActivity.this, listener, plats);
        } else {
            shareDialog = DialogUtils.showImageShareDialog(AppBaseActivity.this, listener);
        }
    }

    private boolean checkWeChatInstall(String plat) {
        // Only the two Types.SHARE_PLAT_WEIXIN plats are checked against the installed package;
        // every other plat passes.
        if ((Types.SHARE_PLAT_WEIXIN.equals(plat) || Types.SHARE_PLAT_WEIXIN_CIRCLE.equals(plat))
                && !SdkUtils.isAppInstalled(mContext, "com.tencent.mm")) {
            showToast("您还未安装微信应用");
            return false;
        }
        return true;
    }
}
