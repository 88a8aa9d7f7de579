/*
 * Shows a web page inside the app. The launching extras give the address, title and flags, the
 * WebView is set up once in onCreate, and loadUrl() adds the user's token pair only to
 * platform-host addresses. Every navigation first passes through checkUrlScheme, which sends
 * platform pages, login links, course links and non-web schemes to native screens or other apps
 * instead of the WebView. mRedirectUrl is shared state: login links, the script bridge's jumpLogin
 * and payment redirects fill it, and the login-status event and onResume each use it and clear it.
 * A long-press on an image runs a storage-permission flow that ends in a background download.
 */
package com.zenlavex.common.ui.act;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.zenlavex.common.R;
import com.zenlavex.common.databinding.ActCommonWebBinding;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.event.pay.PayResultEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.QdJavascriptInterface;
import com.zenlavex.common.helper.ScenesJumpHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;
import com.zenlavex.common.helper.share.ShareHelper;
import com.zenlavex.common.ui.contract.CommonWebContract;
import com.zenlavex.common.utils.AndroidBug5497Workaround;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.common.utils.PopupWindowUtils;
import com.zenlavex.common.widget.xpopup.PmDialog;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.helper.httpfile.HttpFileHelper;
import com.zenlavex.lib_base.helper.httpfile.OnFileDownloadListener;
import com.zenlavex.lib_base.http.interceptor.BaseUrlInterceptor;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.EncryptUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.util.PermissionsUtils;
import com.zenlavex.lib_base.util.RomUtils;
import com.zenlavex.lib_base.widget.IconTextView;
import com.zenlavex.startschool.wxapi.WeChatHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * 通用WebView
 */
@Route(path = "/Common/CommonWeb")
@RuntimePermissions
public class CommonWebViewActivity
        extends BaseBindingUiActivity<CommonWebContract.Presenter, ActCommonWebBinding>
        implements CommonWebContract.UiView {


    /**
     * 标记需要隐藏标题栏的标识
     */
    private final String FLAG_HIDE_TITLE = "hideTitle=1";
    /** 打开文件回调返回码 */
    public static final int FILE_CHOOSE_RESULT_CODE = 5173;
    /**
     * Request code for the file chooser on Lollipop and later; onActivityResult uses it to send
     * the result to mUploadMessage5 instead of mUploadMessage.
     */
    public static final int FILE_CHOOSE_RESULT_CODE_FOR_21 = 5174;

    /** 表示浏览器中的url链接 */
    @Autowired(name = "webUrl")
    String mShowUrl;

    @Autowired(name = "webTitle")
    String mTitle;

    /** 控制界面是否需要携带额外参数：如token、tokensecret等 */
    @Autowired(name = "webIsAddToken")
    boolean mIsAddToken = true;

    /**
     * Like the other boolean flags, this starts true, and the generated injector keeps that value
     * when the launching intent has no such extra.
     */
    @Autowired(name = "webIsShowClose")
    boolean mIsShowClose = true;

    /** 控制界面是否需要菜单项 */
    @Autowired(name = "webIsAddRightMore")
    boolean mIsAddRightMore = true;

    @Autowired(name = "webRightText")
    String mWebRightText;

    /**
     * The injector fills this field, but clickBack and clickClose read the same extra straight
     * from the intent.
     */
    @Autowired(name = "from")
    String mFrom;

    /** 是否是再次申请权限 */
    private boolean mIsReapply;
    /** 缓存即将保存的图片url */
    private String mWillSaveImgUrl;
    /** 自定义安全接口 */
    private QdJavascriptInterface mQdJavascriptInterface;
    /**
     * Single-file upload callback; onActivityResult answers it for FILE_CHOOSE_RESULT_CODE and
     * then sets it to null, so it is answered only once.
     */
    private ValueCallback<Uri> mUploadMessage;
    // 5.0+上传文件使用
    private ValueCallback<Uri[]> mUploadMessage5;
    /** 标记是否需要隐藏标题（需要固定链接中带有hideTitle=1） */
    private boolean mIsHideTitle = false;
    //替换地址
    private String mRedirectUrl;

    @Override
    protected CommonWebContract.Presenter createPresenter() {
        return new CommonWebContract.Presenter(this);
    }

    @Override
    public ActCommonWebBinding initViewBinding() {
        return ActCommonWebBinding.inflate(getLayoutInflater());
    }

    /**
     * 获取展示的链接地址
     */
    protected String getUrl() {
        return mShowUrl;
    }

    /**
     * 获取标题
     */
    protected String getWebTitle() {
        return mTitle;
    }

    /**
     * 是否需要添加菜单按钮
     */
    protected boolean isAddRightMore() {
        return mIsAddRightMore;
    }

    /**
     * 是否需要添加token
     */
    protected boolean isAddToken() {
        return mIsAddToken;
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Passing the injected fields back through the protected getters lets a subclass that
        // overrides them replace the address, title and flags before anything is built.
        this.mShowUrl = getUrl();
        // 站内网页（如协议页）只给出路径，地址在服务地址之下
        if (mShowUrl != null && mShowUrl.startsWith("/")) {
            // A relative path gets the server system property as a prefix, so "/agreement.html"
            // becomes the server address followed by "/agreement.html". If the property is unset,
            // the empty default leaves the path unchanged.
            mShowUrl = System.getProperty(BaseUrlInterceptor.SERVER_PROPERTY, "") + mShowUrl;
        }
        this.mTitle = getWebTitle();
        this.mIsAddToken = isAddToken();
        this.mIsAddRightMore = isAddRightMore();
        // The title bar is built first and the WebView is set up next, and only then is the first
        // page loaded, because loadUrl() needs the configured view. subEvent then registers the
        // reload on login-status change.
        initTitle();

        initWebView();
        loadUrl();
        subEvent();
        AndroidBug5497Workaround.assistActivity(this, false);
    }

    private void initTitle() {
        setTitle(mTitle);
        if (mIsAddRightMore) {
            // Returning here when there is no right-hand container also skips hiding the close
            // icon at the end of this method.
            if (mLlyTitleRight == null) return;
            if (TextUtils.isEmpty(mWebRightText)) {
                IconTextView itvRight = new IconTextView(getApplicationContext());
                itvRight.setText(getString(com.zenlavex.lib_base.R.string.ic_menu));
                itvRight.setTextColor(Color.BLACK);
                itvRight.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f);
                mLlyTitleRight.addView(itvRight);
            } else {
                addToolbarRightMenuWithTextView(mWebRightText, v -> {
                    // The click only navigates when the right text equals the feedback string
                    // resource; with any other text the button does nothing.
                    if (getString(R.string.setting_feedback).equals(mWebRightText)) {
                        ARouterHelper.getInstance().startActivity("/User/FeedbackWeb");
                    }
                });
            }
        } else {
            if (mLlyTitleRight != null) {
                mLlyTitleRight.setVisibility(View.GONE);
            }
        }

        // The close icon starts hidden; onProgressChanged shows it after a page finishes loading,
        // once the WebView has history to go back through.
        if (mItvClose != null) {
            mItvClose.setVisibility(View.GONE);
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {
        // Without a view binding, the whole WebView setup is skipped, and so is the first load in
        // loadUrl().
        if (getBinding() == null) return;
        getBinding().webProgress.setColor(
                ContextCompat.getColor(getApplicationContext(), com.zenlavex.lib_base.R.color.green_E9F3F1),
                ContextCompat.getColor(getApplicationContext(), com.zenlavex.lib_base.R.color.green_00c853)
        );

        getBinding().webContent.getBuilder()
                .setWebChromeClient(mWebChromeClient)
                .setWebViewClient(mWebViewClient)
                .setCanCache(true)
                .setLinkJumpNewPage(false)
                .initView();

        // Resets the shared back-press counter that clickBack increments, so each newly created
        // page gets its full allowance of history steps.
        PmCacheHelper.getInstance().updateWebViewCanBackCount(0);

        // Must run before the addJavascriptInterface call below, which registers
        // mQdJavascriptInterface under its alias. If it ran later, that call would register null.
        initQdJavascriptInterface();
        getBinding().webContent.setVerticalScrollBarEnabled(true);
        getBinding().webContent.setHorizontalScrollBarEnabled(true);
        getBinding().webContent.setOverScrollMode(View.OVER_SCROLL_ALWAYS);

        // 适应100%屏幕
        WebSettings webSettings = getBinding().webContent.getSettings();
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        //为了防止网页超出屏幕边界
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setAllowFileAccess(true);
        // 是否javascript中的window.open()事件会主动调用，false则调用WebChromeClient.onCreateWindow(WebView, boolean, boolean, Message)，默认false
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        // 缓存模式一：LOAD_CACHE_ELSE_NETWORK，只要本地有就加载，不管是否过期，否则就从网络获取；
        //缓存模式二：LOAD_NO_CACHE,不使用缓存，什么时候都从网络获取；
        //缓存模式三：LOAD_CACHE_ONLY，只从本地获取；
        //缓存模式四：LOAD_DEFAULT，根据cache-control决定是否从网络上获取数据。默认。
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // 打开数据库存储
        webSettings.setDatabaseEnabled(true);
        // Web database files go to this app's private "db" directory.
        webSettings.setDatabasePath(getApplicationContext().getDir("db", Context.MODE_PRIVATE).getPath());
        webSettings.setDomStorageEnabled(true);

        // 修改webview的请求头中的httpuseragent：追加我们需要的参数
        String packageName = "_cT=Android&_cV=" + AppUtils.getAppVersionName(getApplicationContext()) + "&_cA=" + "QD";
        // The client tags are added straight onto the WebView's default user-agent string with no
        // separator, giving "<default agent>_cT=Android&_cV=<app version name>&_cA=QD". Pages can
        // read the app and its version from the user agent.
        String userAgentString = webSettings.getUserAgentString();
        userAgentString += packageName;
        webSettings.setUserAgentString(userAgentString);

        CookieManager.getInstance().setAcceptThirdPartyCookies(getBinding().webContent, true);
        // This setting is static, so remote debugging of page contents stays off for every WebView
        // in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(false);
        // Exposes the bridge object to page scripts under QdJavascriptInterface.alias; its
        // jumpLogin and goAppPay callbacks are the ones defined in initQdJavascriptInterface.
        getBinding().webContent.addJavascriptInterface(mQdJavascriptInterface, QdJavascriptInterface.alias);
        // The three removals drop bridge objects that the platform WebView may register under
        // these names, so the alias above is the only named object this activity adds.
        getBinding().webContent.removeJavascriptInterface("searchBoxJavaBridge_");
        getBinding().webContent.removeJavascriptInterface("accessibility");
        getBinding().webContent.removeJavascriptInterface("accessibilityTraversal");

        // Compatibility mode lets a secure page load some insecure subresources, such as images,
        // instead of blocking all of them.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Returns true, consuming the long press, whenever an image or linked image is hit, even
        // if its URL is empty. A null hit result or any other target returns false, so the
        // WebView's default long-press handling runs.
        getBinding().webContent.setOnLongClickListener(v -> {
            WebView.HitTestResult result = getBinding().webContent.getHitTestResult();
            if (result != null) {
                int resultType = result.getType();
                if (resultType == WebView.HitTestResult.IMAGE_TYPE ||
                        resultType == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                    // 获取长按的图片路径
                    String imgUrl = result.getExtra();
                    if (!TextUtils.isEmpty(imgUrl)) {
                        // Setting mIsReapply to false marks this as a first request, so
                        // showRationaleToWrite shows the tips dialog instead of going ahead
                        // silently.
                        mIsReapply = false;
                        mWillSaveImgUrl = imgUrl;
                        // Without storage permission, the tips dialog opens with no
                        // PermissionRequest. Confirming it starts the generated permission check,
                        // and a grant reaches needWriteSdCard, which reads the mWillSaveImgUrl
                        // stored just above.
                        if (PermissionsUtils.lacksPermission(getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                            showPermissionRequestSdCardTips(null);
                        } else {
                            //已有权限，直接保存图片即可
                            if (!TextUtils.isEmpty(mWillSaveImgUrl)) {
                                showSaveImgDialog(mWillSaveImgUrl);
                            } else {
                                //用户保存提示，url为空
                                showIconToastWarning(getString(R.string.toast_unknown_link));
                            }
                        }
                    }
                    return true;
                }
            }
            return false;
        });

        //处理下载链接
        getBinding().webContent.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            // Downloads are not handled inside the app: the URL goes to whichever browsable
            // activity can view it.
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        });
    }

    /**
     * 提示需要requestSdCardPermission授权
     *
     * @param request
     */
    private void showPermissionRequestSdCardTips(final PermissionRequest request) {
        // Used in two ways. With a PermissionRequest from the rationale callback, confirm and
        // cancel settle that request. With null, from the long-press path, confirm starts a fresh
        // permission check and cancel does nothing.
        PmDialog.Builder builder = new PmDialog.Builder(getContext());
        builder.showTipsConfirmDialog(getString(R.string.dialog_reminder),
                getString(R.string.dialog_no_write_permission_un_download_please_open),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_authorize),
                confirm -> {
                    if (confirm) {
                        if (request != null) {
                            request.proceed();
                        } else {
                            mIsReapply = true;
                            // Setting mIsReapply first makes showRationaleToWrite go ahead at
                            // once, so the user is not shown this same tips dialog twice.
                            CommonWebViewActivityPermissionsDispatcher.needWriteSdCardWithPermissionCheck(this);
                        }
                    } else {
                        if (request != null) {
                            request.cancel();
                        }
                    }
                });
    }

    /**
     * 显示保存图片的弹窗
     *
     * @param img_url
     */
    private void showSaveImgDialog(String img_url) {
        PmDialog.Builder builder = new PmDialog.Builder(getContext());
        builder.showTipsConfirmDialog(null,
                getString(R.string.dialog_save_picture),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_save),
                confirm -> {
                    if (confirm) {
                        // 到这了说明有权限了
                        mIsReapply = false;
                        // Only reached once the permission is held, either from the long-press
                        // path or from needWriteSdCard.
                        downloadImage(img_url);
                    }
                });
    }

    /**
     * 下载图片
     *
     * @param img_url 要下载的图片链接
     */
    private void downloadImage(String img_url) {
        // The download runs on SingleTaskPool instead of the calling thread. The file name is the
        // MD5 hex of the URL, so saving the same image URL twice uses the same name, for example
        // "StartSchool_<32 hex digits>.jpg" in the public Pictures directory.
        SingleTaskPool.execute(() -> {
            // 图片本地名称
            String local_img_name = "StartSchool_" + EncryptUtils.encryptMD5ToString(img_url) + ".jpg";
            HttpFileHelper.downFileToPublicDir(getApplicationContext(),
                    img_url,
                    local_img_name,
                    Environment.DIRECTORY_PICTURES,
                    new OnFileDownloadListener() {
                        @Override
                        public void onStart(Object mark) {
                        }

                        @Override
                        public void onProgress(long current, long total) {
                        }

                        @Override
                        public void onSuccess(Object result) {
                            // Both success and failure clear mWillSaveImgUrl, so a later
                            // needWriteSdCard without a new long-press reports an unknown link.
                            // Only File and Uri results show a message; any other result type
                            // stays silent.
                            mWillSaveImgUrl = null;
                            if (result instanceof File) {
                                showLongToast("图片已保存到：" + ((File) result).getAbsolutePath());
                            } else if (result instanceof Uri) {
                                showLongToast("图片已保存到：" + ((Uri) result).getPath());
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            showIconToastError(getString(R.string.toast_save_picture_fail));
                            mWillSaveImgUrl = null;
                        }
                    });
        });
    }

    /**
     * Splits the text after the first "?" into "&"-separated pairs and returns the first pair
     * whose text contains name, minus "name=". If none does, it returns "". For
     * "a?b=1&REDIRECT=xyz" and "REDIRECT" the pairs are "b=1" and "REDIRECT=xyz", giving "xyz".
     * With no "?", indexOf gives -1, so the whole URL is split.
     */
    public static String getValueByName(String url, String name) {
        String result = "";
        int index = url.indexOf("?");
        String temp = url.substring(index + 1);
        String[] keyValue = temp.split("&");
        for (String str : keyValue) {
            if (str.contains(name)) {
                result = str.replace(name + "=", "");
                break;
            }
        }
        return result;
    }

    /**
     * 处理登录的scheme
     *
     * @param url
     */
    private void handleLoginSchema(String url) {
        // Only the path is compared, so the login page matches whatever host comes before it;
        // checkUrlScheme only calls this for URLs under the login address prefix.
        String scheme = Uri.parse(url).getPath();
        LogUtils.logD("REDIRECT---->: " + getValueByName(url, "REDIRECT"));
        if ("/user/2login.html".equals(scheme)) {
            String redirect = getValueByName(url, "REDIRECT");
            if (!TextUtils.isEmpty(redirect)) {
                if (redirect.startsWith("http") || redirect.startsWith("https")) {
                    LogUtils.logD("loadUrl:----backUrl1>>" + redirect);
                    mRedirectUrl = TextUtils.isEmpty(redirect) ? redirect : redirect.split("\\?")[0];
                    LogUtils.logD("loadUrl:----backUrl2>>" + mRedirectUrl);
                } else {
                    String backUrlTemp = new String(Base64.decode(redirect.getBytes(), Base64.URL_SAFE));
                    LogUtils.logD("loadUrl:----backUrl1>>" + backUrlTemp);
                    mRedirectUrl = TextUtils.isEmpty(backUrlTemp) ? backUrlTemp : backUrlTemp.split("\\?")[0];
                    LogUtils.logD("loadUrl:----backUrl2>>" + mRedirectUrl);

                }
            }
            //登录/注册页面
            ARouterHelper.getInstance().startActivity("/App/DefaultLogin", "from", "fromWeb");
        } else if ("exitPage".equals(scheme)) {
            //关闭页面
            finish();
        }
    }

    /**
     * 处理自定义scheme的url
     *
     * @param uriStr
     */
    private void handleZenlaVexSchema(String uriStr) {
        String host = Uri.parse(uriStr).getHost();
        LogUtils.logD("host : " + host);
        if ("login".equals(host)) {
            ARouterHelper.getInstance().startActivity("/App/DefaultLogin", "from", "fromWeb");
        } else if ("exitPage".equals(host)) {
            finish();
        }
    }

    /**
     * 初始化安全的jsInterface
     */
    private void initQdJavascriptInterface() {
        // The bridge gets the application context. Its jumpLogin callback stores the return
        // address the same way handleLoginSchema does, then opens the login screen; an empty url
        // does nothing.
        mQdJavascriptInterface = new QdJavascriptInterface(getApplicationContext(), new QdJavascriptInterface.JsSceneCallBack() {

            @Override
            public void jumpLogin(String url) {
                // url:当前页面的url
                if (!TextUtils.isEmpty(url)) {
                    if (url.startsWith("http") || url.startsWith("https")) {
                        LogUtils.logD("loadUrl:----backUrl1>>" + url);
                        mRedirectUrl = TextUtils.isEmpty(url) ? url : url.split("\\?")[0];
                        LogUtils.logD("loadUrl:----backUrl2>>" + mRedirectUrl);
                    } else {
                        String backUrlTemp = new String(Base64.decode(url.getBytes(), Base64.URL_SAFE));
                        LogUtils.logD("loadUrl:----backUrl1>>" + backUrlTemp);
                        mRedirectUrl = TextUtils.isEmpty(backUrlTemp) ? backUrlTemp : backUrlTemp.split("\\?")[0];
                        LogUtils.logD("loadUrl:----backUrl2>>" + mRedirectUrl);
                    }
                    //跳转登录页面
                    ARouterHelper.getInstance().startActivity("/App/DefaultLogin", "from", "fromWeb");
                }
            }

            @Override
            public void goAppPay(int payChannel, int orderNo, int price) {
                // Channel codes from the page: 1 goes to the presenter's aliPay, 2 to antPay and 0
                // to weChatPay, and any other value is ignored. Only antPay receives the price.
                switch (payChannel) {
                    case 1:
                        //1 表示支付宝支付
                        getPresenter().aliPay(orderNo);
                        break;
                    case 2:
                        //2 表示蚂蚁花呗支付
                        getPresenter().antPay(orderNo, price);
                        break;
                    case 0:
                        //0 表示微信支付
                        getPresenter().weChatPay(orderNo);
                        break;
                    default:
                        break;
                }
            }

        });

    }

    @Override
    public void clickBack() {
        String from = getIntent().getStringExtra("from");
        if (getBinding() != null && getBinding().webContent.canGoBack()) {
            //后退6次以后就触发finish事件
            int webViewCanBackCount = PmCacheHelper.getInstance().getWebViewCanBackCount();
            if (webViewCanBackCount < 6) {
                getBinding().webContent.goBack();
                webViewCanBackCount += 1;
                PmCacheHelper.getInstance().updateWebViewCanBackCount(webViewCanBackCount);
            } else {
                finish();
            }
        } else {
            // When launched with from equal to "fromWelcomeAd", the main screen starts before this
            // page finishes; any other source only finishes.
            if (!TextUtils.isEmpty(from) && "fromWelcomeAd".equals(from)) {
                ARouterHelper.getInstance().startActivity("/App/Main");
                finish();
            } else {
                finish();
            }
        }
    }

    @Override
    public void clickClose() {
        // Uses the same exit rule as the no-history branch of clickBack, but applies it even when
        // the WebView still has history.
        String from = getIntent().getStringExtra("from");
        if (!TextUtils.isEmpty(from) && "fromWelcomeAd".equals(from)) {
            ARouterHelper.getInstance().startActivity("/App/Main");
            finish();
        } else {
            finish();
        }
    }

    @Override
    public void clickRight() {
        List<String> listItems = new ArrayList<>();
        listItems.add("刷新");
        listItems.add("分享");
        // Item 0 reloads through loadUrl(), which adds fresh token parameters again for platform
        // hosts; item 1 shares the current address. The popup is anchored to the right title
        // container.
        controlPupWindowShow(0.5f, PopupWindowUtils.showWebMenuPop(getApplicationContext(), listItems, index -> {
            if (index == 0) {
                //刷新
                loadUrl();
            } else if (1 == index) {
                //分享
                String shareUrl = mShowUrl;
                // If the address carries the token, everything from the first "?" on is cut before
                // sharing. So "p?a=1&COMMON_ACCESS_TOKEN=T" is shared as "p", and any other query
                // parameters are dropped with it.
                if (!TextUtils.isEmpty(mShowUrl) && mShowUrl.contains("COMMON_ACCESS_TOKEN")) {
                    int queryIndex = mShowUrl.indexOf("?");
                    shareUrl = mShowUrl.substring(0, queryIndex);
                }
                if (!TextUtils.isEmpty(shareUrl)) {
                    ShareHelper.shareLinkSimpleDialog(CommonWebViewActivity.this,
                            shareUrl,
                            null,
                            mTitle,
                            "",
                            null,
                            null);
                } else {
                    showToast("未知分享链接");
                }
            }
        }), mLlyTitleRight);
    }

    /**
     * Returns true when the URL was handled natively and the WebView must not load it, and false
     * to let the WebView go on. An empty URL counts as handled. Web URLs may go to platform
     * scenes, login, course checks or customer service; every other scheme is handed to apps.
     */
    public boolean checkUrlScheme(String uriStr) {
        if (TextUtils.isEmpty(uriStr)) return true;

        if (uriStr.startsWith("http")) {
            // 判断是否是平台的相关界面
            if (ScenesJumpHelper.checkPageUrl(uriStr)) {
                // 平台链接通过场景跳转
                ScenesJumpHelper.checkJumpByType(getContext(), "fromInternalLink", uriStr);
                return true;
            } else if (!TextUtils.isEmpty(uriStr) && uriStr.startsWith(BaseUrlInterceptor.APIS.API_PASS + "/user/2login.html")) {
                //处理登录链接
                handleLoginSchema(uriStr);
                return true;
            } else if (!TextUtils.isEmpty(uriStr) && uriStr.contains("/m/course/detail")) {
                // 需要获取reactionId
                String reactionCode = uriStr.substring(uriStr.lastIndexOf("/") + 1, uriStr.contains(".html") ? uriStr.indexOf(".html") : uriStr.length());
                // The code is the last path segment, up to ".html" if present. Its decoded number
                // is mapped by (n - 20) / 30 and cast to int, so a decoded 80 gives 2. Only a
                // positive id goes to checkAuthority; otherwise the branch falls through to return
                // false and the WebView opens the page.
                int idTrue = (int) ((EncryptDecryptUtils.base32Decrypt(reactionCode) - 20) / 30);
                if (idTrue > 0) {
                    getPresenter().checkAuthority(idTrue, -1, uriStr);
                    return true;
                }
            } else if (!TextUtils.isEmpty(uriStr) && uriStr.contains("academy.example/es/class/classType")) {
                // 需要获取reactionId
                String reactionCode = uriStr.substring(uriStr.lastIndexOf("/") + 1, uriStr.contains(".html") ? uriStr.indexOf(".html") : uriStr.length());
                int idTrue = (int) ((EncryptDecryptUtils.base32Decrypt(reactionCode) - 20) / 30);
                if (idTrue > 0) {
                    // Uses the same id mapping as the course branch, with 5 instead of -1 as
                    // checkAuthority's second argument.
                    getPresenter().checkAuthority(idTrue, 5, uriStr);
                    return true;
                }
            } else if (!TextUtils.isEmpty(uriStr) && uriStr.contains("work.weixin.qq.com/kfid")) {
                // 企业微信客服
                WeChatHelper.getInstance(getContext()).jumpWeChatCs(getContext(), uriStr);
                return true;
            } else if (!TextUtils.isEmpty(uriStr) && uriStr.contains("pay/wapok.html?orderno=")) {
                // Posts a payment result event with code 65281 but does not claim the URL, so the
                // page still loads.
                RxBus.getInstance().post(new PayResultEvent(65281));
            }

            return false;
        } else {
            if (uriStr.contains("alipays://platformapi/startApp")) {
                try {
                    // The URI is parsed as an intent URI, the browsable category is added, and any
                    // explicit component from the URI is removed, so only activities that accept
                    // browsable intents can receive it. A parse or start failure is printed but
                    // still returns true, so the WebView does not load the URL.
                    Intent intent = Intent.parseUri(uriStr, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            } else if (!TextUtils.isEmpty(uriStr) && uriStr.startsWith("community://")) {
                handleZenlaVexSchema(uriStr);
                return true;
            } else if (uriStr.startsWith("mailto:") || uriStr.startsWith("geo:") || uriStr.startsWith("tel:")) {
                // Hyphens are removed before viewing, so "tel:010-1234" is dialled as
                // "tel:0101234".
                uriStr = uriStr.replaceAll("-", "");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr)));
                return true;
            } else {
                try {
                    // Any other scheme opens only if checkAppInstallStatus passes. Either way, the
                    // WebView then steps back in history, or runs clickBack when there is none, so
                    // the page that linked out is left. If startActivity throws, the step back is
                    // skipped, a toast is shown, and false lets the WebView try the URL.
                    if (checkAppInstallStatus(uriStr)) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uriStr)));
                    }

                    if (getBinding() != null && getBinding().webContent.canGoBack()) {
                        getBinding().webContent.goBack();
                    } else {
                        clickBack();
                    }
                    return true;
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("未获取到对应可跳转应用，请检查是否安装");
                    return false;
                }
            }

        }
    }

    /**
     * 检查app安装状态
     *
     * @param url open url
     * @return check
     */
    private boolean checkAppInstallStatus(String url) {
        // Returns false with a warning toast only when one of the five recognised scheme families
        // is matched and its app is absent. An installed app returns true, and so does any other
        // scheme. The last branch only matches when its app is missing, so when that app is
        // installed the method falls through to the final true.
        final String appName;
        if (url.startsWith("weixin://")) {
            appName = "微信";

            if (AppUtils.isWeChatInstalled(getApplicationContext())) {
                //已安装
                return true;
            } else {
                //未安装
                showIconToastWarning(String.format(getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), appName));
                return false;
            }
        } else if (url.startsWith("tencentedu://")) {
            appName = "腾讯课堂";

            if (AppUtils.isAppInstalled(getApplicationContext(), "com.tencent.edu")) {
                //已安装
                return true;
            } else {
                //未安装
                showIconToastWarning(String.format(getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), appName));
                return false;
            }
        } else if (url.startsWith("tmast://")) {
            appName = "应用宝";
            if (AppUtils.isQQDownloaderInstalled(getApplicationContext())) {
                //已安装应用宝
                return true;
            } else {
                //未安装应用宝
                showIconToastWarning(String.format(getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), appName));
                return false;
            }
        } else if (url.startsWith("QQ-mqqwpa//") || url.startsWith("wtloginmqq//") || url.startsWith("mqqapi://")
                || url.startsWith("mqqopensdkapi//")) {
            appName = "QQ";

            // 判断QQ或TIM是否安装
            if (AppUtils.isQQOrTIMInstalled(getApplicationContext())) {
                return true;
            } else {
                showIconToastWarning(String.format(getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), appName));
                //如果QQ没有安装，跳转失败
                return false;
            }
        } else if (url.startsWith("alipays://") && !AppUtils.isAlipayInstalled(getApplicationContext())) {
            appName = "支付宝";
            showIconToastWarning(String.format(getString(R.string.toast_not_check_external_app_please_confirm_installation_and_retry), appName));
            return false;
        }
        return true;
    }

    /**
     * 控制webview显示的内容
     *
     * @param url 要刷新的url
     */
    @Override
    public void loadUrl(String url) {
        LogUtils.logD("url : " + url);
        if (getBinding() == null) {
            LogUtils.logE("需先调用registerWebViewAndProgress做初始化操作！！！");
            return;
        }
        if (TextUtils.isEmpty(url)) {
            showToast("url不能为空");
            return;
        }
        if (url.startsWith("www")) {
            url = "http://" + url;
        }
        // mIsHideTitle follows the latest address given here and is true only if that address
        // contains "hideTitle=1". The URL-loading overrides then carry the flag onto every later
        // navigation.
        mIsHideTitle = url.contains(FLAG_HIDE_TITLE);
        if (getBinding() != null) {
            getBinding().webContent.loadUrl(url);
        }
        this.mShowUrl = url;
    }

    /**
     * 权限开启则动态获取
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void needWriteSdCard() {
        // Runs through the generated dispatcher once the storage permission is held. It needs
        // mWillSaveImgUrl to have been set by the long-press handler.
        if (!TextUtils.isEmpty(mWillSaveImgUrl)) {
            showSaveImgDialog(mWillSaveImgUrl);
        } else {
            showIconToastWarning(getString(R.string.toast_unknown_link));
        }
    }

    public void loadUrl() {
        if (getBinding() == null) return;
        // Needs tokens enabled, a logged-in user and a platform host; then any existing token
        // parameters are stripped and a fresh pair is added. For "h/p?a=1#top" the pair starts
        // with "&" and goes before "#", giving
        // "h/p?a=1&COMMON_ACCESS_TOKEN=T&COMMON_ACCESS_TOKEN_SECRET=S#top". Without "?" it starts
        // with "?". The result stays in mShowUrl for refresh and share.
        if (mIsAddToken) {
            LoginEntity.PMCookieBean userCookie = PmCacheHelper.getInstance().getUserCookie();
            // 仅平台域名的链接追加token参数
            if (userCookie != null && isPlatformHost(mShowUrl)) {
                // Stripping first stops repeated calls, such as refresh, retry and the login
                // event, from stacking a second token pair onto the address.
                mShowUrl = stripTokenParams(mShowUrl);
                String tokenParams = (mShowUrl.contains("?") ? "&" : "?")
                        + "COMMON_ACCESS_TOKEN" + "=" + userCookie.getToken()
                        + "&" + "COMMON_ACCESS_TOKEN_SECRET" + "=" + userCookie.getTokenSecret();
                if (mShowUrl.contains("#")) {
                    // 参数需放在锚点之前
                    StringBuilder urlBuilder = new StringBuilder(mShowUrl);
                    urlBuilder.insert(urlBuilder.indexOf("#"), tokenParams);
                    mShowUrl = urlBuilder.toString();
                } else {
                    mShowUrl = mShowUrl + tokenParams;
                }
            }
            getBinding().webContent.loadUrl(mShowUrl);
        } else {
            getBinding().webContent.loadUrl(mShowUrl);
        }
        // 日志中不输出token参数
        String logUrl = mShowUrl != null && mShowUrl.contains("COMMON_ACCESS_TOKEN")
                ? mShowUrl.substring(0, mShowUrl.indexOf("COMMON_ACCESS_TOKEN")) : mShowUrl;
        LogUtils.logD("WEB_ACT_URL:--" + logUrl);
    }

    /**
     * 去掉链接中已有的token参数
     */
    private static String stripTokenParams(String url) {
        if (!url.contains("COMMON_ACCESS_TOKEN")) return url;
        // The first pattern removes each token or secret pair that follows "?" or "&", together
        // with one trailing "&". The second drops a "?" or "&" left just before "#" or the end.
        // For "p?x=1&COMMON_ACCESS_TOKEN=t&COMMON_ACCESS_TOKEN_SECRET=s#h" the first pass leaves
        // "p?x=1&#h" and the second "p?x=1#h"; "p?COMMON_ACCESS_TOKEN=t" ends as "p".
        String result = url.replaceAll("(?<=[?&])COMMON_ACCESS_TOKEN(_SECRET)?=[^&#]*&?", "");
        return result.replaceAll("[?&](?=#|$)", "");
    }

    /**
     * Compares the lower-cased host with the host of the default server address and with the four
     * listed domains. A listed domain matches itself or any subdomain: for a domain d, "m.d"
     * matches through the "." + d suffix test, while "md" does not. An empty URL, or one without a
     * host, returns false, so no token is added.
     */
    private boolean isPlatformHost(String url) {
        if (TextUtils.isEmpty(url)) return false;
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) return false;
        host = host.toLowerCase(Locale.ROOT);
        // 服务地址（startschool.server）即平台
        if (host.equals(Uri.parse(BaseUrlInterceptor.host(BaseUrlInterceptor.DEFAULT_KEY)).getHost())) {
            return true;
        }
        for (String domain : new String[]{"community.example", "academy.example", "jobs.example", "worksite.example"}) {
            if (host.equals(domain) || host.endsWith("." + domain)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Three paths by request code: the single-file callback, the callback for Lollipop and
        // later, and any other request. For any other request, result code 200 with a "webBackUrl"
        // extra replaces the address and reloads it with tokens.
        if (requestCode == FILE_CHOOSE_RESULT_CODE) {
            if (null != mUploadMessage) {
                // A cancelled result, or one without data, answers the callback with null; the
                // callback is then dropped so it is answered only once.
                Uri result = data == null || resultCode != RESULT_OK ? null : data.getData();
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        } else if (requestCode == FILE_CHOOSE_RESULT_CODE_FOR_21) {
            if (null == mUploadMessage5)
                return;
            // parseResult turns a cancelled or empty result into null and otherwise returns the
            // URIs from the result data; the field is cleared after answering.
            mUploadMessage5.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            mUploadMessage5 = null;
        } else {
            if (resultCode == 200) {
                String tempUrl = data.getStringExtra("webBackUrl");
                if (!TextUtils.isEmpty(tempUrl)) {
                    mShowUrl = tempUrl;
                    loadUrl();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The hardware back key follows the same history counter and exit rules as the toolbar
        // back.
        clickBack();
    }

    private final WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (getBinding() != null) {
                getBinding().webProgress.setProgress(newProgress);
                // Below 100 percent the bar stays visible. At 100 it hides, and the close icon
                // shows only if the WebView has history to go back through.
                if (newProgress < 100) {
                    getBinding().webProgress.show();
                } else {
                    getBinding().webProgress.hide();

                    if (mItvClose != null) {
                        mItvClose.setVisibility(getBinding().webContent.canGoBack() ? View.VISIBLE : View.GONE);
                    }
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A page title is used only when none came with the launch. After that mTitle is
            // non-empty, so later pages do not change the bar title.
            if (TextUtils.isEmpty(mTitle)) {
                mTitle = title;
                setTitle(mTitle);
            }
        }

        //For Android 5.0+
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean onShowFileChooser(
                WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            // A callback still waiting is answered with null before it is replaced, since the
            // WebView expects each chooser callback to get exactly one answer.
            if (mUploadMessage5 != null) {
                mUploadMessage5.onReceiveValue(null);
                mUploadMessage5 = null;
            }
            mUploadMessage5 = filePathCallback;
            Intent intent = fileChooserParams.createIntent();
            try {
                startActivityForResult(intent, FILE_CHOOSE_RESULT_CODE_FOR_21);
            } catch (ActivityNotFoundException e) {
                mUploadMessage5 = null;
                return false;
            }
            return true;
        }
    };

    private final WebViewClient mWebViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // mShowUrl follows each finished page, so refresh and share act on the page now shown,
            // not the first address.
            mShowUrl = url;

            // When a finished page's address does not start with "http", the activity steps back
            // or closes through clickBack.
            if (!url.startsWith("http")) {
                clickBack();
            }
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError error) {
            // 证书校验失败时不继续加载
            handler.cancel();
        }

        @Nullable
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            //WechatWap重定向的url，通过redirect_url参数取到
            String tempUrl = request.getUrl().toString();
            // For requests to this payment host, a Referer header is added, through a new load
            // when the request has no header map. The redirect_url query value is saved in
            // mRedirectUrl, and onResume later reads its orderno to check the payment.
            if (tempUrl.startsWith("https://wx.tenpay.com")) {
                //添加跳转的referer
                if (request.getRequestHeaders() == null) {
                    Map<String, String> mapTem = new HashMap<>();
                    mapTem.put("Referer", "vip.academy.example://");
                    view.loadUrl(tempUrl, mapTem);
                } else {
                    request.getRequestHeaders().put("Referer", "vip.academy.example://");
                }
                LogUtils.logD("WebViewClient-headers:" + request.getRequestHeaders());
                final Uri uri = Uri.parse(tempUrl);
                String redirectUrl = uri.getQueryParameter("redirect_url");
                if (!TextUtils.isEmpty(redirectUrl)) {
                    mRedirectUrl = redirectUrl;
                    LogUtils.logD("WebViewClient-WechatPayOrderNo:" + mRedirectUrl);
                }
                LogUtils.logD("WebViewClient-redirectUrl:" + redirectUrl);
            }

            return super.shouldInterceptRequest(view, request);
        }


        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            String tempUrl = request.getUrl().toString();
            LogUtils.logD("WebViewClient-url:" + tempUrl);
            // checkUrlScheme sees every navigation first; true here stops the WebView from loading
            // the URL itself.
            if (checkUrlScheme(tempUrl)) {
                return true;
            }

            // While the hide-title flag is set, each main-frame navigation is reloaded with
            // "hideTitle=1" added. "p?a=1" becomes "p?a=1&hideTitle=1", and both "p?" and "p"
            // become "p?hideTitle=1". Subframe requests are not rewritten.
            if (!TextUtils.isEmpty(tempUrl) && isHideTitle() && request.isForMainFrame()) {
                //隐藏title,固定链接加参数
                if (tempUrl.contains("?") && !tempUrl.endsWith("?")) {
                    tempUrl += "&" + FLAG_HIDE_TITLE;
                } else if (tempUrl.endsWith("?")) {
                    tempUrl += FLAG_HIDE_TITLE;
                } else {
                    tempUrl += "?" + FLAG_HIDE_TITLE;
                }
                LogUtils.logD("hide title url : " + tempUrl);
                view.loadUrl(tempUrl);
                return true;
            }
            // All three branches return the default decision, so any URL not claimed above is left
            // to the WebView.
            if (tempUrl.startsWith("http:") || tempUrl.startsWith("https:")) {
                return super.shouldOverrideUrlLoading(view, request);
            } else if (tempUrl.startsWith("jsbridge")) {
                return super.shouldOverrideUrlLoading(view, request);
            } else {
                return super.shouldOverrideUrlLoading(view, request);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String tempUrl) {
            LogUtils.logD("WebViewClient-url:" + tempUrl);
            if (checkUrlScheme(tempUrl)) {
                return true;
            }

            if (!TextUtils.isEmpty(tempUrl) && isHideTitle()) {
                // 隐藏title
                if (tempUrl.contains("?") && !tempUrl.endsWith("?")) {
                    tempUrl += "&" + FLAG_HIDE_TITLE;
                } else if (tempUrl.endsWith("?")) {
                    tempUrl += FLAG_HIDE_TITLE;
                } else {
                    tempUrl += "?" + FLAG_HIDE_TITLE;
                }
                LogUtils.logD("hide title url : " + tempUrl);
                view.loadUrl(tempUrl);
                return true;
            }
            if (tempUrl.startsWith("http:") || tempUrl.startsWith("https:")) {
                return super.shouldOverrideUrlLoading(view, tempUrl);
            } else if (tempUrl.startsWith("jsbridge")) {
                return super.shouldOverrideUrlLoading(view, tempUrl);
            } else {
                return super.shouldOverrideUrlLoading(view, tempUrl);
            }
        }
    };

    /**
     * 是否需要隐藏标题
     *
     * @return
     */
    private boolean isHideTitle() {
        return mIsHideTitle;
    }

    /**
     * 显示权限申请理由，一般用于弹出一个对话框，用户必须手动点击按钮来继续触发权限申请
     *
     * @param request
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showRationaleToWrite(PermissionRequest request) {
        // mIsReapply true means the user already confirmed a tips dialog, so the request goes
        // ahead without a second prompt; otherwise the tips dialog settles the request.
        if (mIsReapply) {
            if (request != null) {
                request.proceed();
            }
        } else {
            //再次提醒
            showPermissionRequestSdCardTips(request);
        }
    }

    /**
     * 权限被拒，弹窗提醒，并继续申请
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showDeniedToWrite() {
        PmDialog.Builder builder = new PmDialog.Builder(getContext());
        builder.showTipsConfirmDialog(null,
                getString(R.string.dialog_not_have_permission_unable_download_do_you_want_to_retry_authorize),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_re_authorize),
                confirm -> {
                    // Confirming sets mIsReapply and asks again, so the rationale callback, if the
                    // platform calls it, goes ahead without another tips dialog.
                    if (confirm) {
                        mIsReapply = true;
                        CommonWebViewActivityPermissionsDispatcher.needWriteSdCardWithPermissionCheck(this);
                    }
                });
    }

    /**
     * 权限不在被提醒，引导用户去手动打开授权(跳转设置，或者小米手机跳转mui安全中心)
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void showNeverAskToWrite() {
        PmDialog.Builder builder = new PmDialog.Builder(getContext());
        builder.showTipsConfirmDialog(null,
                getString(R.string.dialog_not_have_permission_unable_download_do_you_want_to_go_open),
                getString(R.string.dialog_cancel),
                getString(R.string.dialog_go_to_open),
                confirm -> {
                    if (confirm) {
                        // When RomUtils.isMiui() is true, the named security-center package is
                        // opened by package name, with a toast if it cannot start; otherwise the
                        // app's own details settings page opens. Cancelling only shows a warning
                        // toast.
                        if (RomUtils.isMiui()) {
                            // 小米Rom，跳转mui安全中心
                            if (!AppUtils.doStartApplicationWithPackageName(getApplicationContext(), "com.miui.securitycenter")) {
                                showLongToast(getString(R.string.toast_open_fail_go_security_center_open_permission));
                            }
                        } else {
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivity(intent);
                        }
                    } else {
                        showIconToastWarning(getString(R.string.toast_not_open_permission_please_go_setting_or_security_center));
                    }
                });
    }

    /**
     * 控制界面更新
     */
    public void subEvent() {
        //登录状态变化后刷新界面
        RxBus.getInstance().toObservable(this, UserStatusChangedEvent.class)
                .subscribe(t -> {
                    // After a login-status change, the stored redirect address, if any, replaces
                    // mShowUrl and is cleared. loadUrl() then reloads with the new user's tokens;
                    // with no redirect, the current page is reloaded.
                    if (!TextUtils.isEmpty(mRedirectUrl)) {
                        //替换urL
                        mShowUrl = mRedirectUrl;
                        LogUtils.logD("loadUrl:----LoginSuccess-backUrl>>" + mShowUrl);
                        mRedirectUrl = null;
                    }
                    loadUrl();
                })
                .isDisposed();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the generated dispatcher, which then calls needWriteSdCard,
        // showDeniedToWrite or showNeverAskToWrite.
        CommonWebViewActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void retryLoad() {
        // Restores the content view and reloads through loadUrl(), so a retried platform page gets
        // fresh tokens.
        showContent();
        loadUrl();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Any non-empty mRedirectUrl is cleared here, whether or not it names an order, so the
        // login-status event can only use it until the next resume. Only an address containing
        // "orderno=" starts a payment check: for "h/ok?orderno=123" the presenter gets "123" and
        // the address.
        if (!TextUtils.isEmpty(mRedirectUrl)) {
            if (mRedirectUrl.contains("orderno=")) {
                Uri uri = Uri.parse(mRedirectUrl);
                String orderNo = uri.getQueryParameter("orderno");
                getPresenter().checkPayResult(orderNo, mRedirectUrl);
            }
            LogUtils.logD("WebViewClient-onResume: checkPayResult mRedirectUrl>>" + mRedirectUrl);
            mRedirectUrl = null;
        }
    }

    @Override
    public void onPayResult(boolean payResult, String redirectUrl) {
        LogUtils.logD("WebViewClient-onPayResult: mRedirectUrl>>" + redirectUrl);
        // On success, the presenter's redirect address is loaded as given, with no token
        // parameters; when there is no redirect address, the current page is reloaded with tokens.
        // On failure the current page is reloaded.
        if (payResult) {
            //支付成功
            if (!TextUtils.isEmpty(redirectUrl)) {
                getBinding().webContent.loadUrl(redirectUrl);
            } else {
                loadUrl();
            }
        } else {
            loadUrl();
        }
    }
}
