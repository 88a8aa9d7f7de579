/*
 * Static helpers shared by the app's screens. They cover a login gate that redirects to the
 * account login screen, adding the stored access cookie to URLs, a two-stage Wechat login
 * (ShareSDK's ThirdLoginHelper, then the server), binding and signing in to the NimUIKit chat
 * service, a connectivity check, and WebView, HTML and scroll setup. Login state and tokens are
 * read from and written to the PMNewsSpf singleton, so what login saves is seen by later
 * checkLogin and urlWithCookie calls. The static isWeixinLogin flag is the only state held here;
 * it stops a second Wechat login from starting while one is in flight.
 */
package com.zenlavex.startschool.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import chatroom.DemoCache;

import cn.sharesdk.wechat.friends.Wechat;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.util.log.LogUtil;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.base.utils.SdkUtils;
import com.zenlavex.lib.helper.ThirdLoginHelper;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.startschool.R;
import com.zenlavex.startschool.entity.NimUserEntity;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.startschool.net.OtherApis;
import com.zenlavex.startschool.net.UserApis;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.AccountLoginActivity;
import com.zenlavex.startschool.ui.base.AppBaseActivity;

import java.util.HashMap;

public class BizUtils {

    /**
     * Set when a Wechat login starts. It is cleared in the server reply callback, in the platform
     * failure branch and when helper.login throws. Being static, it is shared by every caller and
     * activity.
     */
    private static boolean isWeixinLogin = false;

    /**
     * 是否登录状态
     * @return
     */
    public static boolean checkLogin(AppBaseActivity activity) {
        // Shorthand that also shows the not-logged-in toast before redirecting.
        return checkLogin(activity, true);
    }

    /**
     * 是否登录状态
     * @return
     */
    public static boolean checkLogin(AppBaseActivity activity, boolean isNotice) {
        // Read from persistent storage on each call, so a login saved elsewhere takes effect at
        // once.
        boolean isLogin = PMNewsSpf.getInstance().isUserLogin();
        if (!isLogin) {
            if (isNotice) {
                activity.showToast(R.string.notice_account_unlogin);
            }
            // The login screen opens whenever the user is not logged in, even with isNotice false;
            // only the toast is optional. Callers get false and should stop the action they were
            // guarding.
            activity.startActivity(AccountLoginActivity.class);
        }
        return isLogin;
    }

    /**
     * Appends login query parameters to a URL. Example: "a/b?x=1" with a cookie becomes
     * "a/b?x=1&COMMON_ACCESS_TOKEN=<token>&COMMON_ACCESS_TOKEN_SECRET=<secret>&isLoginOut=0".
     */
    public static String urlWithCookie(String url) {
        if (TextUtils.isEmpty(url)) {
            // Null or empty input yields an empty string, not a URL made only of query parameters.
            return "";
        }

        StringBuilder sb = new StringBuilder(url);
        // Picks the separator so the parameters join any existing query string: "a/b?x=1" gets
        // "&", while "a/b" gets "?".
        if (url.contains("?")) {
            sb.append("&");
        } else {
            sb.append("?");
        }

        LoginEntity.PMCookieBean cookie = PMNewsSpf.getInstance().getPMCookie();
        // With no stored cookie the URL carries only isLoginOut=1, so "a/b" becomes
        // "a/b?isLoginOut=1". Otherwise the token, the token secret and isLoginOut=0 are appended,
        // in that order.
        if (cookie == null) {
            sb.append("isLoginOut=1");
        } else {
            sb.append("COMMON_ACCESS_TOKEN").append("=").append(cookie.getToken());
            sb.append("&");
            sb.append("COMMON_ACCESS_TOKEN_SECRET").append("=").append(cookie.getTokenSecret());
            sb.append("&isLoginOut=0");
        }

        return sb.toString();
    }

    /**
     * 处理微信登录状态 
     */
    public static void handleWeixinLogin(final Context mContext, final Activity activity, final String TAG, final AppBaseActivity baseActivity,
            final WeixinListener weixinListener, final WeixinStateListener stateListener) {
        // Checks for the Wechat client package first. Without it only a toast appears and no
        // listener method runs.
        if (!SdkUtils.isAppInstalled(mContext, "com.tencent.mm")) {
            Toast.makeText(mContext, "您还未安装微信应用", Toast.LENGTH_SHORT).show();
        } else {
            // A login is already in flight: begin() is reported again, but no second helper starts
            // and this call adds no end() of its own.
            if (isWeixinLogin) {
                stateListener.begin();
                return;
            }
            // Set before the helper starts, so a repeat call hits the guard above.
            isWeixinLogin = true;
            stateListener.begin();
            ThirdLoginHelper helper = new ThirdLoginHelper();
            helper.setPlatform(Wechat.NAME);
            helper.setOnLoginListener(new ThirdLoginHelper.OnLoginListener() {

                @Override
                public void onLogin(final boolean isSuccess, final String errorMsg, String platform, HashMap<String, Object> res) {
                    // A platform success also needs a non-null result map. Only openid and unionid
                    // from that map are sent to the server login.
                    if (isSuccess && res != null) {
                        LogUtils.d(res.toString());
                        final String openid = (String) res.get("openid");
                        final String unionid = (String) res.get("unionid");
                        final String token = (String) res.get("token");
                        final String nickname = (String) res.get("nickname");
                        final String headImgUrl = (String) res.get("headimgurl");

                        // 进行微信登录
                        UserApis.getInstance(mContext, activity).loginByWeixin(TAG, openid, unionid,
                                new BaseApi.OnApiResponseListener<LoginEntity>() {
                                    @Override
                                    public void onApiResponse(ApiEntity<LoginEntity> result) {
                                        // On server success, the cookie from the LoginEntity goes
                                        // to onSucess and nothing here stores it. On server
                                        // failure, the ApiEntity's string form is toasted and
                                        // onFail is not called.
                                        if (result.isOk()) {
                                            // 登录成功后，读取数据的cookie信息
                                            stateListener.onSucess(result.getResult().getPmCookie());
                                        } else {
                                            Toast.makeText(mContext, result.toString(), Toast.LENGTH_SHORT).show();
                                        }
                                        // The flag is cleared before end(), so a login started
                                        // from end() on this path is not blocked by the guard.
                                        isWeixinLogin = false;
                                        stateListener.end();
                                    }
                                });
                    } else {
                        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
                        // On this path end() runs before the flag is cleared, so a login started
                        // from inside end() is absorbed by the guard.
                        stateListener.end();
                        isWeixinLogin = false;
                    }
                }
            });
            // If starting the platform login throws, the flag is reset and end() is reported, so
            // later attempts are not blocked.
            try {
                helper.login(activity);
            } catch (Exception e) {
                e.printStackTrace();
                isWeixinLogin = false;
                stateListener.end();
            }
        }
    }

    /**
     * 微信登录的回调
     * */
    public interface WeixinListener {
        public void onIsWeixinLoingTrue(boolean isWeixinLogin);

        public void onIsWeixinLoginFalse(boolean isWeixinLogin);
    }

    /**
     * 监听微信登录的几个状态 
     * */
    public interface WeixinStateListener {
        public void sucess();

        public void begin();// 开始调用微信登录

        public void end();// 结束微信登录

        public void onSucess(LoginEntity.PMCookieBean pc);// 微信登录成功后的回调

        public void onFail(String errMsg);// 微信登录失败后的回调
    }

    /**
     * Returns true as soon as any network listed by ConnectivityManager is CONNECTED. A missing
     * service or a null list gives false. Every listed interface counts, so a connected mobile
     * network is enough even with Wi-Fi down.
     */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        boolean isNet = false;
        if (null != conMan) {
            NetworkInfo netInfo[] = conMan.getAllNetworkInfo();
            if (null != netInfo) {
                for (int i = 0; i < netInfo.length; i++) {
                    if (netInfo[i].getState() == NetworkInfo.State.CONNECTED) {
                        isNet = true;
                        break;
                    }
                }
            }
        }
        return isNet;
    }

    /**
     * Two-step chat sign-in: the server's NimAccountBind supplies an accid and a token, then
     * NimUIKit.doLogin logs in with them. Account and token are saved, and the have-login flag set
     * to true, only after doLogin succeeds. Failures and exceptions toast and set the flag to
     * false. A failed bind response does nothing and leaves the flag as it was.
     */
    public static void login(final Context mContext, final String TAG, final AppBaseActivity activity) {
        OtherApis.getInstance(mContext, activity).NimAccountBind(TAG,
                new BaseApi.OnApiResponseListener<NimUserEntity>() {
                    @Override
                    public void onApiResponse(ApiEntity<NimUserEntity> result) {
                        if (result.isOk()) {
                            NimUserEntity.BindInfoBean bindInfoBean = result.getResult()
                                    .getBindInfo();
                            // String.valueOf gives the account string used both for the chat login
                            // and for storage.
                            final String account = String.valueOf(bindInfoBean.getAccid());
                            final String token = bindInfoBean.getToken();
                            Log.i("ZY", "" + account);

                            // 去登录网易云信服务端
                            NimUIKit.doLogin(new LoginInfo(account, token),
                                    new RequestCallback<LoginInfo>() {

                                        @Override
                                        public void onSuccess(LoginInfo param) {
                                            LogUtil.i(TAG, "login success");
                                            // The in-memory DemoCache and the persistent store get
                                            // the same account, so both agree after login.
                                            DemoCache.setAccount(account);
                                            PMNewsSpf.getInstance().saveUserAccount(account);
                                            PMNewsSpf.getInstance().saveUserToken(token);
                                            PMNewsSpf.getInstance().updateHaveLoginNim(true);
                                        }

                                        @Override
                                        public void onFailed(int code) {
                                            // Codes 302 and 404 get different wording from all
                                            // other codes; both toasts include the code.
                                            if (code == 302 || code == 404) {
                                                Toast.makeText(mContext,
                                                        "登录失败啦" + code,
                                                        Toast.LENGTH_SHORT).show();
                                            } else {
                                                Toast.makeText(mContext,
                                                        "登录失败: " + code,
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                            PMNewsSpf.getInstance().updateHaveLoginNim(false);
                                        }

                                        @Override
                                        public void onException(Throwable exception) {
                                            Toast.makeText(mContext,
                                                    "登录异常",
                                                    Toast.LENGTH_LONG).show();
                                            PMNewsSpf.getInstance().updateHaveLoginNim(false);
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Enables a wide viewport with overview mode and single-column layout so pages fit the screen
     * width. It also turns on JavaScript and DOM storage and turns off the app cache.
     */
    public static void initWebView(WebView webview) {
        WebSettings settings = webview.getSettings();

        settings.setDefaultTextEncodingName("UTF-8");

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true); // 自适应屏幕
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); // 适配
        settings.setJavaScriptEnabled(true);
        // 禁止缓存
        settings.setAppCacheEnabled(false);
        // 开启DOM
        settings.setDomStorageEnabled(true);
    }

    /**
     * Wraps an HTML fragment in a full document. The head sets a device-width, non-zoomable
     * viewport, no-cache meta headers, and styles for body, paragraphs, blockquotes, images and
     * headings. bodyHtml is inserted as is: formatHtml("<p>x</p>") ends with "
     * <body><p>x</p></body></html>".
     */
    public static String formatHtml(String bodyHtml) {
        String headHtml = "<!DOCTYPE html>"
                + "<html>"
                + "<head>"
                + "<meta charset=\"utf-8\">"
                + "<title>示例课堂</title>"
                + "<meta content=\"width=device-width, initial-scale=1.0, minimum-scale=1.0, maximum-scale=1.0, user-scalable=no\" name=\"viewport\" />"
                + "<meta http-equiv=\"Content-Type\" content=\"text/html; charset=UTF-8\" />"
                + "<meta http-equiv=\"Pragma\" content=\"no-cache\" />"
                + "<meta http-equiv=\"Cache-Control\" content=\"no-cache\" />"
                + "<meta http-equiv=\"Expires\" content=\"0\" />"
                + "<meta http-equiv=\"Access-Control-Allow-Origin\" content=\"*\" />"
                + "<meta name=\"format-detection\" content=\"telephone=no\" />"
                + "<style> body{ padding:0 16px; font-size:17px; margin:0; background-color:#fff;color:#333; font-family:\"Microsoft YaHei\",\"Open Sans\",\"Helvetica Neue\",Helvetica,Arial,sans-serif; font-weight:300; word-break: break-all;}"
                + "  p{text-align:left;line-height:30px;text-align: justify;word-break: break-word;} blockquote p{margin-top:16px;}   blockquote{padding:16px;  background-color:#f6f6f6; font-size:16px; display: block; -webkit-margin-before: 1em; -webkit-margin-after: 0em;-webkit-margin-start: 0px;-webkit-margin-end: 0px;}"
                + "  img{max-width:100%; height:auto;} div{ text-align:center;}  h1{font-size:24px; margin:20px 0 0 0;}"
                + "  </style>"
                + "</head>"
                + " <body>";

        return headHtml + bodyHtml + "</body></html>";
    }

    /**
     * 让scrollView 滑动到最底部
     * @param scroll
     * @param inner
     */
    public static void scrollToBottom(final View scroll, final View inner) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one. Posting runs the scroll after work already queued on that thread.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // The null check runs inside the task, so null views quietly do nothing instead of
                // failing.
                if (scroll == null || inner == null) {
                    return;
                }
                // 内层高度超过外层
                int offset = inner.getMeasuredHeight() - scroll.getHeight();
                if (offset < 0) {
                    offset = 0;
                }

                scroll.scrollTo(0, offset);
            }
        });
    }
}
