/*
 * Shows a feedback web page in a WebView and POSTs device and app details to it on create, adding
 * nickname, avatar and uid when a cached user exists. When the page asks for a file, the
 * WebChromeClient saves the chooser intent and the page's callback. If image or storage read
 * access is missing, a rationale dialog runs first, and the chooser is launched only after
 * FeedbackActivityPermissionsDispatcher reports the permission as held. onActivityResult hands the
 * chosen files to the stored callback if one is still held, and cancelFileChooser answers it with
 * null whenever no chooser will open. The fromSource extra decides whether leaving also starts the
 * main route.
 */
package com.zenlavex.user.ui.user.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.ui.act.BaseBindingUiActivity;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.R;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.PermissionsUtils;
import com.zenlavex.lib_base.util.RomUtils;
import com.zenlavex.lib_base.util.network.util.NetworkStateUtils;
import com.zenlavex.user.databinding.ActFeedBackBinding;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * Reached through the "/User/FeedbackWeb" route; permission checks go through
 * FeedbackActivityPermissionsDispatcher, which calls back into the permission-annotated methods
 * below.
 */
@Route(path = "/User/FeedbackWeb")
@RuntimePermissions
public class FeedbackActivity extends BaseBindingUiActivity<BasePresenter, ActFeedBackBinding> {
    /**
     * A value of "fromWelcomeAd" makes leaving start the "/App/Main" route; null or any other
     * value just finishes.
     */
    @Autowired(name = "from")
    String fromSource;
    /**
     * Request code for the single-Uri branch of onActivityResult, which answers uploadMessage.
     */
    public static final int FILECHOOSER_RESULTCODE = 5173;  //请求码
    /**
     * Request code used by every chooser launch in this class; onActivityResult routes it to
     * uploadMessageLollipop.
     */
    public static final int FILECHOOSER_RESULTCODE_FOR_ANDROID_5 = 5174;  //请求码
    private ValueCallback<Uri> uploadMessage;   //存储解析Uri路径的成员变量
    /**
     * Holds at most one pending page request, which must be answered with files or null before the
     * WebView will ask again.
     */
    private ValueCallback<Uri[]> uploadMessageLollipop;    //5.0以上使用的成员变量
    /**
     * Rebuilt on each page request, so the delayed launch in getReadSdCard or getReadMedia opens
     * the chooser for the latest request.
     */
    private Intent fileChooserIntent;
    /**
     * Set when the user confirms a dialog in the current round, so the dispatcher's follow-up
     * rationale call goes straight to the system prompt without a second dialog; reset by each
     * storage check.
     */
    private boolean authorizeRequested;

    /**
     * Every navigation is loaded in this same WebView, and returning true stops the system from
     * passing the URL to another app.
     */
    private final WebViewClient webViewClient = new WebViewClient() {
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String url = request.getUrl().toString();
            LogUtils.logD("WebViewClient-url:" + url);
            view.loadUrl(url);
            return true;
        }
    };

    private final WebChromeClient webChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            // With no binding there is no progress bar to update, so the callback is dropped.
            if (getBinding() == null) return;
            getBinding().webProgress.setProgress(progress);
            // The bar shows any value below 100: for example, 40 sets and shows it, and 100 hides
            // it.
            if (progress >= 100) {
                getBinding().webProgress.hide();
            } else {
                getBinding().webProgress.show();
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
            // Built before the permission check so that the delayed launch after a grant uses this
            // request's intent.
            fileChooserIntent = fileChooserParams.createIntent();
            // When access is missing the check has already opened a rationale dialog; returning
            // true tells the WebView the callback will be answered later.
            if (!checkStoragePermission()) {
                // Kept so the chooser launched after access is granted can deliver its result.
                uploadMessageLollipop = filePathCallback;
                return true;
            }
            // An earlier unanswered callback gets null first, since only one request may be
            // pending.
            if (uploadMessageLollipop != null) {
                uploadMessageLollipop.onReceiveValue(null);
                uploadMessageLollipop = null;
            }
            uploadMessageLollipop = filePathCallback;
            // On success the callback is answered in onActivityResult.
            try {
                startActivityForResult(fileChooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
                return true;
            } catch (ActivityNotFoundException e) { // Not installed.
                // Returning false tells the WebView no chooser was shown, so the callback is
                // dropped here rather than answered.
                uploadMessageLollipop = null;
                return false;
            }
        }

    };

    /**
     * Returns true when images can be read now. On API 33 and above (SDK_INT above S_V2, which is
     * 32), a missing READ_MEDIA_IMAGES opens the media dialog; below 33 the storage dialog opens
     * only if READ_EXTERNAL_STORAGE is missing too. Either dialog makes the check return false.
     */
    private boolean checkStoragePermission() {
        // Reset for each request so that a confirmation from an earlier round does not skip this
        // round's dialog.
        authorizeRequested = false;
        if (PermissionsUtils.lacksPermission(getApplicationContext(), Manifest.permission.READ_MEDIA_IMAGES)) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
                // A null request makes the dialog start the dispatcher check itself if the user
                // agrees.
                showRationaleToReadMedia(null);
                return false;
            } else if (PermissionsUtils.lacksPermission(getApplicationContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showRationaleToReadSdCard(null);
                return false;
            }
        }
        return true;
    }

    /**
     * Sets up the progress bar and WebView clients, then POSTs a form body to the feedback page;
     * onCreate calls it after super.onCreate.
     */
    private void initWebView() {
        getBinding().webProgress.setColor(ContextCompat.getColor(getApplicationContext(), R.color.transparent), ContextCompat.getColor(getApplicationContext(), R.color.green_00c853));
        getBinding().webContent.getBuilder().setWebChromeClient(webChromeClient).setWebViewClient(webViewClient).initView();
        getBinding().webContent.setVerticalScrollBarEnabled(true); //垂直滚动条显示
        getBinding().webContent.setHorizontalScrollBarEnabled(false); //水平滚动条不显示
        getBinding().webContent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // Cookies are removed and flushed before the POST, so the page loads without cookies from
        // an earlier session.
        CookieManager.getInstance().removeAllCookies(null);
        CookieManager.getInstance().flush();
        //用POST的方式提交数据到某个URL，以进入留言界面
        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            // With a cached user, the body also carries the nickname, the avatar and the uid as
            // openid; without one, only device and app fields are sent.
            int uid = PmCacheHelper.getInstance().getUserInfo().getUid();
            String nickName = PmCacheHelper.getInstance().getUserInfo().getNickName();
            // Nicknames longer than 8 characters keep only the first 8, so a 10-character name
            // keeps indexes 0 to 7; empty or null names are not cut.
            if (!TextUtils.isEmpty(nickName) && nickName.length() > 8)
                nickName = nickName.substring(0, 8);
            String avartar = PmCacheHelper.getInstance().getUserInfo().getAvartar();
            String osVersion = Build.VERSION.RELEASE;//系统版本
            // For example, release "13" gives "Android13/" followed by Build.DISPLAY; the guest
            // branch writes "Android_" instead.
            String clientInfo = "Android" + osVersion + "/" + Build.DISPLAY;
            // Only nickname and avatar pass through Uri.encode; every other value is appended as
            // it stands.
            String postData = "nickname=" + Uri.encode(nickName) +
                    "&avatar=" + Uri.encode(avartar) +
                    "&openid=" + uid +
                    "&clientInfo=" + clientInfo +
                    "&clientVersion=" + AppUtils.getAppVersionName(this) +
                    "&os=Android" +
                    "&osVersion=" + osVersion +
                    "&netType=" + NetworkStateUtils.getDataNetworkType(this).getAliasName() +
                    "&UniqueID=" + PmCacheHelper.getInstance().getCustomDeviceId();
            LogUtils.logD("postData:" + postData);
            // getBytes() encodes the body with the platform default charset.
            getBinding().webContent.postUrl("https://support.qq.com/product/PRODUCT_ID", postData.getBytes());
        } else {
            String osVersion = Build.VERSION.RELEASE;//系统版本
            // The guest body holds the same device and app fields as the user branch, without
            // nickname, avatar or openid.
            String clientInfo = "Android_" + osVersion + "/" + Build.DISPLAY;
            String postData = "clientInfo=" + clientInfo +
                    "&clientVersion=" + AppUtils.getAppVersionName(this) +
                    "&os=Android" +
                    "&osVersion=" + osVersion +
                    "&netType=" + NetworkStateUtils.getDataNetworkType(this).getAliasName() +
                    "&UniqueID=" + PmCacheHelper.getInstance().getCustomDeviceId();
            LogUtils.logD("postData:" + postData);
            getBinding().webContent.postUrl("https://support.qq.com/product/PRODUCT_ID", postData.getBytes());
        }
    }

    /**
     * When opened from the welcome ad, back starts the main route and, unlike onBackPressed, does
     * not finish this activity; any other source just finishes.
     */
    @Override
    public void clickBack() {
        if (TextUtils.isEmpty(fromSource)){
            finish();
        }else {
            if (fromSource.equals("fromWelcomeAd")){
                ARouterHelper.getInstance().startActivity("/App/Main");
            }else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWebView();
    }

    /**
     * The dispatcher calls this once READ_EXTERNAL_STORAGE is held; it launches the saved chooser,
     * or answers the page with null if no app can handle it, and does nothing if no intent was
     * saved.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE})
    public void getReadSdCard() {
        if (fileChooserIntent != null) {
            try {
                startActivityForResult(fileChooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } catch (ActivityNotFoundException e) {
                cancelFileChooser();
            }
        }
    }
    /**
     * The READ_MEDIA_IMAGES counterpart of getReadSdCard, called by the dispatcher on API 33 and
     * above.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @NeedsPermission({Manifest.permission.READ_MEDIA_IMAGES})
    public void getReadMedia() {
        if (fileChooserIntent != null) {
            try {
                startActivityForResult(fileChooserIntent, FILECHOOSER_RESULTCODE_FOR_ANDROID_5);
            } catch (ActivityNotFoundException e) {
                cancelFileChooser();
            }
        }
    }

    /**
     * Routes chooser results by request code and clears the callback after answering, so the page
     * can ask again.
     */
    @SuppressLint("NewApi")
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILECHOOSER_RESULTCODE) {
            if (null != uploadMessage) {
                // A cancelled result or a missing intent gives null, which still answers the page.
                Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == FILECHOOSER_RESULTCODE_FOR_ANDROID_5) {
            if (null == uploadMessageLollipop)
                return;
            // parseResult gives null unless the result is RESULT_OK, so a cancelled chooser also
            // answers the page.
            uploadMessageLollipop.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
            uploadMessageLollipop = null;
        }
    }

    /**
     * Unlike clickBack, this always finishes; when opened from the welcome ad, it starts the main
     * route first.
     */
    @Override
    public void onBackPressed() {
        if (!TextUtils.isEmpty(fromSource) && fromSource.equals("fromWelcomeAd")){
            ARouterHelper.getInstance().startActivity("/App/Main");
        }
        finish();
    }

    /**
     * Answers the page's chooser request, kept while access was asked for, once no chooser will
     * open for it. Until it is answered the page cannot ask for a file again.
     */
    private void cancelFileChooser() {
        if (uploadMessageLollipop != null) {
            uploadMessageLollipop.onReceiveValue(null);
            uploadMessageLollipop = null;
        }
    }

    /**
     * Hands the result to the dispatcher, which chooses the action, denied or never-ask handler by
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        FeedbackActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public ActFeedBackBinding initViewBinding() {
        return ActFeedBackBinding.inflate(getLayoutInflater());
    }

    /**
     * This screen uses no presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Called in two ways: from checkStoragePermission with a null request, where the dialog starts
     * the dispatcher check itself, and from the dispatcher with a request when the system wants a
     * rationale. If the user already confirmed in this round, the request proceeds straight to the
     * system prompt.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnShowRationale(Manifest.permission.READ_MEDIA_IMAGES)
    public void showRationaleToReadMedia(final PermissionRequest request) {
        if (authorizeRequested) {
            if (request != null) {
                request.proceed();
            }
            return;
        }
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(com.zenlavex.common.R.string.dialog_reminder),
                getString(com.zenlavex.common.R.string.dialog_no_media_permission_need_album_please_open),
                getString(com.zenlavex.common.R.string.dialog_cancel),
                getString(com.zenlavex.common.R.string.dialog_authorize), confirm -> {
                    // Confirming with a request asks the system. Without one, the flag is set and
                    // the dispatcher check starts.
                    if (confirm) {
                        if (request != null) {
                            request.proceed();
                            return;
                        }
                        // Set before the check so that the dispatcher's rationale call in the same
                        // round skips this dialog.
                        authorizeRequested = true;
                        FeedbackActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(FeedbackActivity.this);
                    } else {
                        // Declining either cancels the request, which leads to the denied dialog,
                        // or on the page path answers the page callback with null.
                        if (request != null)
                            request.cancel();
                        else
                            cancelFileChooser();
                    }
                });
        // This runs once the dialog is shown, before the user answers; on the page path,
        // onShowFileChooser stores the new callback right after the check returns.
        uploadMessageLollipop = null;
    }

    /**
     * Same flow as showRationaleToReadMedia, for READ_EXTERNAL_STORAGE below API 33.
     */
    @OnShowRationale(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showRationaleToReadSdCard(final PermissionRequest request) {
        if (authorizeRequested) {
            if (request != null) {
                request.proceed();
            }
            return;
        }
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(getString(com.zenlavex.common.R.string.dialog_reminder),
                getString(com.zenlavex.common.R.string.dialog_no_write_permission_need_album_please_open),
                getString(com.zenlavex.common.R.string.dialog_cancel),
                getString(com.zenlavex.common.R.string.dialog_authorize), confirm -> {
                    if (confirm) {
                        if (request != null) {
                            request.proceed();
                            return;
                        }
                        authorizeRequested = true;
                        FeedbackActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(FeedbackActivity.this);
                    } else {
                        if (request != null)
                            request.cancel();
                        else
                            cancelFileChooser();
                    }
                });
        uploadMessageLollipop = null;
    }

    /**
     * Runs after a denial that the system may still ask about again. Retrying sets the flag so any
     * rationale step proceeds without another dialog; cancelling answers the page with null.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnPermissionDenied(Manifest.permission.READ_MEDIA_IMAGES)
    public void showDeniedToReadMedia() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null,
                getString(com.zenlavex.common.R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize),
                getString(com.zenlavex.common.R.string.dialog_cancel),
                getString(com.zenlavex.common.R.string.dialog_re_authorize), (confirm) -> {
                    if (confirm) {
                        authorizeRequested = true;
                        FeedbackActivityPermissionsDispatcher.getReadMediaWithPermissionCheck(FeedbackActivity.this);
                    } else {
                        cancelFileChooser();
                    }
                });
    }

    /**
     * Storage counterpart of showDeniedToReadMedia.
     */
    @OnPermissionDenied(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showDeniedToReadSdCard() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null,
                getString(com.zenlavex.common.R.string.dialog_not_have_permission_open_album_do_you_want_to_retry_authorize),
                getString(com.zenlavex.common.R.string.dialog_cancel),
                getString(com.zenlavex.common.R.string.dialog_re_authorize), (confirm) -> {
                    if (confirm) {
                        authorizeRequested = true;
                        FeedbackActivityPermissionsDispatcher.getReadSdCardWithPermissionCheck(FeedbackActivity.this);
                    } else {
                        cancelFileChooser();
                    }
                });
    }

    /**
     * Runs when access is denied and the system will not ask again. The page callback gets null
     * first, whatever the choice, since no chooser opens this round; confirming opens the MIUI
     * security center or, on other systems, this app's settings page.
     */
    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    @OnNeverAskAgain(Manifest.permission.READ_MEDIA_IMAGES)
    public void showNeverAskToReadMedia() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null,
                getString(com.zenlavex.common.R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open),
                getString(com.zenlavex.common.R.string.dialog_cancel),
                getString(com.zenlavex.common.R.string.dialog_go_to_open), (confirm) -> {
                    cancelFileChooser();
                    if (confirm) {
                        if (RomUtils.isMiui()) {
                            // If the security center cannot be started, a toast asks the user to
                            // open it manually.
                            if (!AppUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter")) {
                                showLongToast(getString(com.zenlavex.common.R.string.toast_open_fail_go_security_center_open_permission));
                                return;
                            }
                        } else {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName())); // 根据包名打开对应的设置界面
                            startActivity(intent);
                        }
                    } else {
                        // Declining only shows a warning toast about where permission can be
                        // turned on.
                        showIconToastWarning(getString(com.zenlavex.common.R.string.toast_not_open_permission_please_go_setting_or_security_center));
                    }
                });
    }

    /**
     * Storage counterpart of showNeverAskToReadMedia.
     */
    @OnNeverAskAgain(Manifest.permission.READ_EXTERNAL_STORAGE)
    public void showNeverAskToReadSdCard() {
        new PmDialog.Builder(getContext()).showTipsConfirmDialog(null,
                getString(com.zenlavex.common.R.string.dialog_not_have_permission_open_album_do_you_want_to_go_open),
                getString(com.zenlavex.common.R.string.dialog_cancel),
                getString(com.zenlavex.common.R.string.dialog_go_to_open), (confirm) -> {
                    cancelFileChooser();
                    if (confirm) {
                        if (RomUtils.isMiui()) {
                            if (!AppUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter")) {
                                showLongToast(getString(com.zenlavex.common.R.string.toast_open_fail_go_security_center_open_permission));
                                return;
                            }
                        } else {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName())); // 根据包名打开对应的设置界面
                            startActivity(intent);
                        }
                    } else {
                        showIconToastWarning(getString(com.zenlavex.common.R.string.toast_not_open_permission_please_go_setting_or_security_center));
                    }
                });
    }
}
