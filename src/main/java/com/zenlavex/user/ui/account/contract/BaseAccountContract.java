/*
 * Backs the account screens (login, code checks, WeChat sign-in and a GT3 captcha) with a
 * presenter that sends each request through parse with a NetWorkCallBack and reports results
 * through UiView callbacks. The password and WeChat logins each store the returned cookie and then
 * call getUserIdentityInfo, which caches the profile, posts RxBus events and ends in
 * handleGetUserInfoSuccess. geeTest builds a GT3 config whose listener drives the captcha. A
 * button click runs RequestApi1 off the main thread and hands its JSON to the GT3 utilities, and
 * the dialog result is posted back by RequestApi2 for a second check. The GT3 utilities object
 * exists only between onCreate and onDestroy, so geeTest must run inside that window.
 */
package com.zenlavex.user.ui.account.contract;

import android.animation.ValueAnimator;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.google.gson.JsonObject;
import com.zenlavex.common.R;
import com.zenlavex.common.api.apis.AccountApis;
import com.zenlavex.common.api.manager.AccountApiManager;
import com.zenlavex.common.api.manager.AppApiManager;
import com.zenlavex.common.api.manager.UserApiManager;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.entity.user.account.UserRegisterInfoEntity;
import com.zenlavex.common.event.user.ResetAliasTagsEvent;
import com.zenlavex.common.event.user.UserInfoUpdateEvent;
import com.zenlavex.common.event.user.UserStatusChangedEvent;
import com.zenlavex.common.helper.ThirdLoginHelper;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.helper.share.UMengHelper;
import com.zenlavex.common.ui.act.BaseBindingActivity;
import com.zenlavex.lib_base.base.BasePresenter;
import com.zenlavex.lib_base.base.BaseView;
import com.zenlavex.lib_base.constant.ApiCode;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.api.NetWorkCallBack;
import com.zenlavex.lib_base.http.exception.NetworkError;
import com.zenlavex.lib_base.http.interceptor.BaseUrlInterceptor;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.user.ui.account.util.GeeTestHelperUtils;

import java.util.Map;

import org.json.JSONObject;

public class BaseAccountContract {

  /**
   * Generic over the view type so that subclasses such as the bind-phone presenter can require
   * extra view methods while reusing these flows.
   */
  public static class Presenter<V extends UiView> extends BasePresenter<V> {

    /**
     * Set in onCreate and released in onDestroy; geeTest and every captcha listener callback use
     * it without a null check, so they depend on onCreate having run.
     */
    private GT3GeetestUtils mGt3GeeTestUtils;
    /**
     * Replaced on each geeTest call; onButtonClick later writes the api1 JSON into whichever
     * instance is current.
     */
    private GT3ConfigBean   mGt3ConfigBean;
    /**
     * Counts wrong-password replies from requestUserLogin; only a successful getUserIdentityInfo
     * sets it back to 0.
     */
    public  int             mErrorCount;

    public Presenter(V view) {
      super(view);
      mErrorCount = 0;
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
      super.onCreate(owner);
      // Built from the host activity, which is why it is created at this lifecycle step rather
      // than in the constructor.
      mGt3GeeTestUtils = new GT3GeetestUtils(getActivity());
    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
      super.onDestroy(owner);
      // Guards the case where onDestroy is reached without onCreate having created the utilities.
      if (null != mGt3GeeTestUtils) {
        mGt3GeeTestUtils.destory();
      }

    }

    protected AccountApis getApis() {
      return AccountApiManager.getInstance().getApis();
    }

    /**
     * Animates only the vertical scroll, with x fixed at 0, over 300 ms; for example 0 to 600
     * scrolls through the intermediate offsets on each animation frame.
     */
    public void scrollToPos(View scrollView, int start, int end) {
      ValueAnimator va = ValueAnimator.ofInt(start, end);
      va.setDuration(300L);
      va.addUpdateListener((ValueAnimator animation) -> {
        int offset = (Integer) animation.getAnimatedValue();
        scrollView.scrollTo(0, offset);
      });
      va.start();
    }

    /**
     * On success only checkPhoneSuccess is called and the response body is ignored; either error
     * path shows a toast, using a default text when the message is empty.
     */
    public void checkPhone(String phone) {
      mView.showLoadingDialog(mContext.getString(R.string.loading_acquisition));
      parse(getApis().checkPhone(phone), new NetWorkCallBack<JsonObject>() {
        @Override
        public void onNext(JsonObject data, boolean isSuccess) {
          mView.checkPhoneSuccess();
        }

        @Override
        public void onError(Throwable e) {
          String errorMessage = NetworkError.error(mContext, e);
          mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? "校验失败，请稍后重试" : errorMessage);
        }

        @Override
        public void onErrorMessage(int errorCode, String errorMessage) {
          mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? "校验失败，请稍后重试：" +
              errorCode : errorMessage);
        }
      });
    }


    /**
     * Uses one view method for both outcomes: (entity, true) on success and (null, false) on a
     * server error code. Transport failures fall to NetWorkCallBack's own onError.
     */
    public void isExistedUser(String loginUIdent) {
      mView.showLoadingDialog(mContext.getString(R.string.loading_acquisition));
      parse(getApis().isExistedUser(loginUIdent),
          new NetWorkCallBack<HttpResult<UserRegisterInfoEntity>>() {
            @Override
            public void onNext(HttpResult<UserRegisterInfoEntity> result, boolean isSuccess) {
              mView.isExistedUser(result.getResult(), true);
            }

            @Override
            public void onErrorMessage(int errorCode, String errorMessage) {
              mView.isExistedUser(null, false);
            }
          });
    }

    /**
     * An empty server message falls back to a default text with the error code appended, so
     * different failures stay distinguishable.
     */
    public void checkValCodeInMobile(String phone, String code) {
      mView.showLoadingDialog();
      parse(getApis().checkValCodeInMobile(phone, code), new NetWorkCallBack<JsonObject>() {
        @Override
        public void onNext(JsonObject result, boolean isSuccess) {
          mView.checkValCodeInMobileSuccess();
        }

        @Override
        public void onErrorMessage(int errorCode, String errorMessage) {
          mView.showIconToastError(TextUtils.isEmpty(errorMessage) ?
              "验证失败，请稍后重试：" + errorCode : errorMessage);
        }
      });
    }

    /**
     * Package-private, so only code in this package, such as subclasses here, can start an email
     * code check.
     */
    void checkValCodeByEmail(String email, String code) {
      mView.showLoadingDialog(mContext.getString(R.string.loading_checking));
      parse(getApis().checkValCodeByEmail(email, code), new NetWorkCallBack<JsonObject>() {
        @Override
        public void onNext(JsonObject result, boolean isSuccess) {
          mView.checkValCodeByEmailSuccess();
        }

        @Override
        public void onErrorMessage(int errorCode, String errorMessage) {
          mView.showIconToastError(TextUtils.isEmpty(errorMessage) ?
              "验证错误，请检查后重试" : errorMessage);
        }
      });
    }

    /**
     * The server message is shown as is, with no fallback for an empty message.
     */
    public void postCodeByEmail(String mUidentEmail1) {
      mView.showLoadingDialog(mContext.getString(R.string.loading_sending));
      parse(getApis().postCodeByEmail(mUidentEmail1), new NetWorkCallBack<HttpResult<EmptyBean>>() {
        @Override
        public void onNext(HttpResult<EmptyBean> result, boolean isSuccess) {
          mView.postCodeByEmailSuccess();
        }

        @Override
        public void onErrorMessage(int errorCode, String errorMessage) {
          mView.showIconToastError(errorMessage);
        }
      });
    }

    /**
     * Masks the middle four digits of the first 11-digit run, e.g. "13812345678" becomes
     * "138****5678". Strings with no 11-digit run are returned unchanged.
     */
    public String settingPhone(String phone) {
      // 隐藏手机号码中间四位
      return phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
    }

    public String settingEmail(String email) {
      return email.replaceAll("(\\w?)(\\w+)(\\w)(@\\w+\\.[a-z]+(\\.[a-z]+)?)", "$1****$3$4");
    }

    /**
     * Returns early with a toast when WeChat is not installed. Otherwise it fetches the platform
     * profile and hands its ids to loginWeChat. The host activity must be a BaseBindingActivity
     * for the cast, and any exception is only printed.
     */
    public void handleWeChatLogin() {
      if (!AppUtils.isWeChatInstalled(mContext.getApplicationContext())) {
        mView.showToast(mContext.getString(R.string.toast_not_check_we_chat_app));
        return;
      }

      mView.showLoadingDialog(mContext.getString(R.string.loading_we_chat_logging_in));
      ThirdLoginHelper helper = new ThirdLoginHelper();
      try {
        helper.getWeChatPlatformInfo((BaseBindingActivity) getActivity(),
            new ThirdLoginHelper.OnLoginListener() {
              @Override
              public void onLogin(boolean result, String error, String id, Map<String, String> map) {
                // A failed or empty profile lookup closes the dialog here, because loginWeChat,
                // which would otherwise handle it, is never reached.
                if (result && null != map) {
                  String openId = map.get("openid");
                  String unioId = map.get("unionid");
                  String token = map.get("accessToken");
                  String img = map.get("iconurl");
                  String nickName = map.get("name");

                  // Caps the nickname at 10 characters: a 12-character name keeps its first 10,
                  // and a null or empty one becomes "".
                  nickName = TextUtils.isEmpty(nickName) ? "" :
                      (nickName.length() > 10 ? nickName.substring(0, 10) : nickName);
                  loginWeChat(unioId, openId, token, img, nickName);
                } else {
                  mView.showIconToastWarning(error);
                  mView.closeLoadingDialog();
                }
              }
            });
      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    /**
     * Only unioId and openId are sent to the server. The token, img and nickName are kept only to
     * forward to the account-input screen when the server reports the WeChat account as
     * unregistered or unbound.
     */
    public void loginWeChat(final String unioId, final String openId, final String token,
        final String img, final String nickName) {
      LogUtils.logD("微信登录：------" + this.mContext.getString(R.string.loading_we_chat_logging_in));
      mView.showLoadingDialog(mContext.getString(R.string.loading_we_chat_logging_in));
      parse(getApis().loginByWeChat(unioId, openId), new NetWorkCallBack<HttpResult<LoginEntity>>() {
        @Override
        public void onNext(HttpResult<LoginEntity> loginEntityBaseResultData, boolean isSuccess) {
          LogUtils.logD("微信登录：------成功");
          // The cookie is stored before the identity request so that request follows this login;
          // "weChat" makes the sign-in statistic be recorded without a provider.
          PmCacheHelper.getInstance().updateUserCookie(loginEntityBaseResultData.getResult().getPmCookie());
          getUserIdentityInfo("weChat");
        }

        @Override
        public void onErrorMessage(int code, String message) {
          LogUtils.logD("微信登录：------失败>>" + message);
          // These two codes mean the WeChat identity has no linked account, so the user is routed
          // to the input screen with the extras as key/value pairs instead of seeing an error.
          if (code == ApiCode.CODE_UNAME_NOT_REG || code == ApiCode.CODE_ACCOUNT_NOT_BIND) {
            ARouterHelper.getInstance().startActivity("/User/WeChatInputAccount",
                "weChatOpenId", openId, "weChatUnionId", unioId, "token", token,
                "img", img, "nickName", nickName);
          } else {
            mView.showIconToastError(message);
          }

          mView.closeLoadingDialog();
        }

        @Override
        public void onError(Throwable e) {
          LogUtils.logD("微信登录：------异常>>" + e.getMessage());

          mView.closeLoadingDialog();
          String errorMessage = NetworkError.error(mContext, e);
          mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? "微信登录失败,请稍后重试" : errorMessage);
        }

        @Override
        public void onComplete() {
          super.onComplete();
          LogUtils.logD("微信登录：------完成");
        }
      });
    }


    /**
     * Fire-and-forget: the config is cached only when the response carries a non-null result, and
     * errors get the callback's default handling.
     */
    protected void getGlobalInfo() {
      parse(AppApiManager.getInstance().getApis().globalConfig(),
          new NetWorkCallBack<HttpResult<GlobalConfigEntity>>() {
            @Override
            public void onNext(HttpResult<GlobalConfigEntity> dataBaseResultData, boolean isSuccess) {
              if (null != dataBaseResultData && null != dataBaseResultData.getResult()) {
                PmCacheHelper.getInstance().updateGlobalConfig(dataBaseResultData.getResult());
              }
            }
          });
    }

    /**
     * Shared end point of every login path. The from value only affects the statistics call, and
     * isSuccess together with a non-null result gate all caching, events and the view callback.
     */
    public void getUserIdentityInfo(String from) {
      mView.showLoadingDialog(mContext.getString(R.string.loading_getting_info));
      parse(UserApiManager.getInstance().getApis().userIdentityInfo(),
          new NetWorkCallBack<HttpResult<UserIdentityInfoEntity>>() {
            @Override
            public void onNext(HttpResult<UserIdentityInfoEntity> result, boolean isSuccess) {
              // Both the isSuccess flag and a non-null result are required. Otherwise the
              // response is dropped and handleGetUserInfoSuccess is not called.
              if (isSuccess && null != result.getResult()) {
                // A completed login clears the wrong-password count that requestUserLogin
                // accumulated.
                mErrorCount = 0;

                // 缓存用户信息到本地
                PmCacheHelper.getInstance().updateUserInfo(result.getResult());
                // 记录登录账户名称
                PmCacheHelper.getInstance().updateLastLoginAccount(result.getResult().getLoginUser());
                // 记录登录账户的手机号码
                PmCacheHelper.getInstance().updateLastLoginPhone(result.getResult().getMobile());

                // 发送用户状态改变通知
                RxBus.getInstance().post(new UserStatusChangedEvent(true));
                // 发送用户信息更新通知
                RxBus.getInstance().post(new UserInfoUpdateEvent());
                RxBus.getInstance().post(new ResetAliasTagsEvent(1));

                // 统计：登录成功
                if (TextUtils.isEmpty(from) || "account".equals(from)) {
                  UMengHelper.onProfileSignIn(from, String.valueOf(result.getResult().getUid()));
                } else {
                  UMengHelper.onProfileSignIn(null, String.valueOf(result.getResult().getUid()));
                }
                // Called last, after the cache writes and event posts, so the view sees the
                // updated cached profile.
                mView.handleGetUserInfoSuccess();
              }
            }

            @Override
            public void onError(Throwable e) {
              String errorMessage = NetworkError.error(mContext, e);
              mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? "获取信息失败" : errorMessage);
            }

            @Override
            public void onErrorMessage(int errorCode, String errorMessage) {
              mView.showIconToastError(
                  TextUtils.isEmpty(errorMessage) ? "获取信息失败:" + errorCode : errorMessage);
            }
          });
    }

    /**
     * The password is Base64-encoded with the DEFAULT flag, so the encoded text carries a trailing
     * line break. The bytes come from the platform default charset.
     */
    public void requestUserLogin(String account, String pwd) {
      mView.showLoadingDialog(R.string.loading_account_logging_in);
      parse(AccountApiManager.getInstance().getApis().login(account,
          Base64.encodeToString(pwd.getBytes(), Base64.DEFAULT)),
          new NetWorkCallBack<HttpResult<LoginEntity>>() {
            @Override
            public void onErrorMessage(int errorCode, String errorMessage) {
              mView.closeLoadingDialog();
              mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? "登录失败" : errorMessage);

              // Only the wrong-password code increments the counter; other error codes leave it
              // unchanged.
              if (ApiCode.CODE_ERROR_PWD == errorCode) {
                mErrorCount += 1;
              }
            }

            @Override
            public void onError(Throwable e) {
              mView.closeLoadingDialog();
              String errorMessage = NetworkError.error(mContext, e);
              mView.showIconToastError(TextUtils.isEmpty(errorMessage) ? "登录失败" : errorMessage);
            }

            @Override
            public void onNext(HttpResult<LoginEntity> updateInfoEntityBaseResultData,
                boolean isCacheData) {
              // With a result, the cookie is stored and then user info and global config are
              // requested in parallel; a null result ends the flow with no view callback.
              if (null != updateInfoEntityBaseResultData.getResult()) {
                PmCacheHelper.getInstance().updateUserCookie(updateInfoEntityBaseResultData.getResult().getPmCookie());

                getUserIdentityInfo("account");
                getGlobalInfo();
              }
            }
          }, false);
    }

    /**
     * Uses code type 0 when the caller has none.
     */
    public void geeTest(String phone) {
      geeTest(phone, 0);
    }

    /**
     * Builds a fresh config on every call (pattern 1, 10-second request and web view timeouts,
     * tap-outside dismissal), attaches the listener, then initialises and starts the custom flow.
     * That flow waits for onButtonClick before loading the captcha.
     */
    public void geeTest(String phone, int codeType) {
      mGt3ConfigBean = new GT3ConfigBean();
      //设置验证模式
      mGt3ConfigBean.setPattern(1);
      //设置点击灰色区域是否消失
      mGt3ConfigBean.setCanceledOnTouchOutside(true);
      //设置多语言
      mGt3ConfigBean.setLang(null);
      //设置超时
      mGt3ConfigBean.setTimeout(10 * 1000);
      mGt3ConfigBean.setWebviewTimeout(10 * 1000);
      //设置回调监听
      mGt3ConfigBean.setListener(new GT3Listener() {

        @Override
        public void onSuccess(String result) {
          LogUtils.logD("GT3BaseListener-->onSuccess-->" + result);
        }

        @Override
        public void onFailed(GT3ErrorBean errorBean) {
          LogUtils.logD("GT3BaseListener-->onFailed-->" + errorBean.toString());

        }

        /**
         * 验证码加载完成
         */
        @Override
        public void onDialogReady(String duration) {
          LogUtils.logD("GT3BaseListener-->onDialogReady-->" + duration);
        }

        /**
         * 验证结果，提交到服务器做二次验证
         */
        @Override
        public void onDialogResult(String result) {
          LogUtils.logD("GT3BaseListener-->onDialogResult-->" + result);
          // The callback runs in onPostExecute on the main thread, so it can update the view and
          // dialogs directly.
          new RequestApi2(phone, codeType, result1 -> {

            if (!TextUtils.isEmpty(result1)) {
              try {
                JSONObject jObject = new JSONObject(result1);
                // Some responses carry the outcome under "status" and others under "result"; the
                // second key is read only when the first is empty.
                String status = jObject.optString("status");
                if (TextUtils.isEmpty(status)) {
                  status = jObject.optString("result");
                }

                // When a phone was given, success also requires sendMms to equal 1. A missing
                // sendMms makes getInt throw, which the catch below turns into the failed dialog.
                if ("success".equals(status)) {
                  // 验证手机号码
                  if (!TextUtils.isEmpty(phone)) {
                    int sendMms = jObject.getInt("sendMms");
                    if (1 == sendMms) {
                      mGt3GeeTestUtils.showSuccessDialog();
                      mView.geeTestFinish();
                    } else {
                      mView.showIconToastError(
                          mContext.getString(R.string.toast_send_ver_fail_please_try));
                      mGt3GeeTestUtils.showFailedDialog();
                      mView.geeTestClose();
                    }

                  } else {
                    // With no phone there is no message sending to confirm, so a success status
                    // alone finishes the captcha.
                    mView.geeTestFinish();
                    mGt3GeeTestUtils.showSuccessDialog();
                  }
                } else {
                  // Without a phone no toast is shown; the failed dialog and geeTestClose still
                  // run.
                  if (!TextUtils.isEmpty(phone)) {
                    mView.showIconToastError(
                        mContext.getString(R.string.toast_send_ver_fail_please_try));
                  }

                  mGt3GeeTestUtils.showFailedDialog();
                  mView.geeTestClose();
                }

              } catch (Exception e) {
                mGt3GeeTestUtils.showFailedDialog();
                e.printStackTrace();
              }

            } else {
              // An empty response, including the case where RequestApi2 skipped the request, shows
              // only the failed dialog and does not notify the view.
              mGt3GeeTestUtils.showFailedDialog();
            }

          }).execute(result);
        }

        /**
         * 验证码关闭回调
         */
        @Override
        public void onClosed(int i) {
          LogUtils.logD("GT3BaseListener-->onClosed-->" + i);

        }

        @Override
        public void onReceiveCaptchaCode(int i) {
          LogUtils.logD("GT3BaseListener-->onReceiveCaptchaCode-->" + i);
        }

        @Override
        public void onStatistics(String s) {
          LogUtils.logD("GT3BaseListener-->onStatistics-->" + s);
        }

        /**
         * 验证码自定义按钮点击
         */
        @Override
        public void onButtonClick() {
          // 请求api1，拿到结果后开始验证
          new RequestApi1(result -> {
            // The result may be null when the api1 body was not valid JSON; it is still set before
            // getGeetest is called.
            mGt3ConfigBean.setApi1Json(result);
            mGt3GeeTestUtils.getGeetest();
          }).execute();
        }
      });

      //初始化配置
      mGt3GeeTestUtils.init(mGt3ConfigBean);
      //开启验证
      mGt3GeeTestUtils.startCustomFlow();
    }

    /**
     * Receives the api1 JSON, or null when parsing failed, on the main thread from onPostExecute.
     */
    public interface Api1CallBack {

      void resultCallBack(JSONObject json);
    }

    /**
     * Receives the raw second-check response, or null, on the main thread.
     */
    public interface Api2CallBack {

      void resultCallBack(String result);
    }

    /**
     * Fetches the captcha start data on a background thread and delivers it through Api1CallBack
     * once the task completes.
     */
    static class RequestApi1 extends AsyncTask<Void, Void, JSONObject> {

      /**
       * Built from API_PASS when each task is constructed, so a changed base URL applies to the
       * next captcha.
       */
      private String       captchaUrl = BaseUrlInterceptor.APIS.API_PASS + "/sys/StartCaptchaServlet.html";
      private Api1CallBack callBack;

      RequestApi1(Api1CallBack callBack) {
        this.callBack = callBack;
      }

      @Override
      protected JSONObject doInBackground(Void... params) {
        // Appends the current time in milliseconds as t, so each request URL is different.
        String pram = "?t=" + System.currentTimeMillis();
        String result = GeeTestHelperUtils.requestGet(captchaUrl + pram);
        LogUtils.logD("doInBackground: " + result);
        try {
          // A response that is not JSON is logged and null is returned instead of an exception.
          return new JSONObject(result);
        } catch (Exception e) {
          e.printStackTrace();
        }
        return null;
      }

      /**
       * 将api1返回的json交给回调
       */
      @Override
      protected void onPostExecute(JSONObject result) {
        LogUtils.logD("RequestAPI1-->onPostExecute: " + result);
        if (callBack != null) {
          callBack.resultCallBack(result);
        }
      }
    }

    /**
     * Posts the captcha dialog result for a second check, together with the phone and code type,
     * and hands the raw response to Api2CallBack.
     */
    static class RequestApi2 extends AsyncTask<String, Void, String> {

      private String       verifyUrl = BaseUrlInterceptor.APIS.API_PASS + "/sys/VerifyLoginServlet.html";
      private String       phone;
      private int          codeType;
      private Api2CallBack callBack;

      RequestApi2(String phone, int codeType, Api2CallBack callBack) {
        this.phone = phone;
        this.codeType = codeType;
        this.callBack = callBack;
      }

      @Override
      protected String doInBackground(String... params) {
        if (!TextUtils.isEmpty(phone)) {
          LogUtils.logD("SmsReceiver0", "短信号码：" + phone + "--验证码类型：" + codeType);
        }

        // params[0] is the dialog result. When it is empty no request is made and null is
        // returned, which the listener treats as failure.
        return !TextUtils.isEmpty(params[0]) ?
            GeeTestHelperUtils.requestPost(verifyUrl, params[0], phone, codeType) : null;
      }

      /**
       * 打印二次验证返回的数据并交给回调
       */
      @Override
      protected void onPostExecute(String result) {
        LogUtils.logD("RequestAPI2-->onPostExecute: " + result);
        if (callBack != null) {
          callBack.resultCallBack(result);
        }
      }
    }

  }

  /**
   * geeTestFinish marks a passed captcha and geeTestClose a failed one after a failed dialog; the
   * other methods mirror the presenter requests of the same names.
   */
  public interface UiView extends BaseView {

    void geeTestClose();

    void geeTestFinish();

    void isExistedUser(UserRegisterInfoEntity result, boolean isExisted);

    void checkValCodeInMobileSuccess();

    void checkValCodeByEmailSuccess();

    void postCodeByEmailSuccess();

    void checkPhoneSuccess();

    void handleGetUserInfoSuccess();
  }
}
