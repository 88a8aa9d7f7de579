/*
 * Wraps the account endpoints behind one lazily created instance. These cover password or WeChat
 * login, profile fetch and update, phone binding and the personal-centre page. Login and phone
 * binding go to Configs.SECURITY_HOST and the rest go to Configs.HOST_URL; login and
 * updateUserInfo use post, while the others use get. Every getInstance call records the caller's
 * Activity weakly. When CookieApis fires the login-elsewhere callback, that Activity, if still
 * alive, shows a notice before the user is logged out and sent to the login screen.
 */
package com.zenlavex.startschool.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.UserInfoEntity;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.startschool.entity.bean.MyCenterBean;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.AccountLoginActivity;
import com.zenlavex.startschool.util.CustomToastDialog;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 用户模块api封装
 */
public class UserApis extends CookieApis implements CookieApis.OnLoginOnOtherListener {
    private static volatile UserApis mInstance = null;
    private Context mContext;
    /**
     * Weak so the singleton never keeps a closed screen in memory. It is replaced on every
     * getInstance call, so it always refers to the most recent caller.
     */
    private WeakReference<Activity> mActivityRef;

    public static UserApis getInstance(Context context, Activity activity) {

        if (mInstance == null) {
            initInstance(context, activity);
        }
        // Runs on every call, not just the first, so the notice in onLoginOnOther appears over
        // whichever Activity asked last.
        mInstance.mActivityRef = new WeakReference<>(activity);
        return mInstance;
    }

    /**
     * Repeats the null test under the class lock so racing first callers still create one
     * instance.
     */
    private static synchronized UserApis initInstance(Context context, Activity activity) {
        if (mInstance == null) {
            mInstance = new UserApis(context, activity);
        }
        return mInstance;
    }

    private UserApis(Context context,Activity activity) {
        this.mContext = context.getApplicationContext();
        setOnLoginOnOtherListener(this);
    }

    /**
     * 登录api
     * 非微信登录
     *
     * @param tag        取消请求
     * @param username   用户名
     * @param password   密码
     * @param listener 回调
     */
    public void login(String tag, String username, String password, BaseApi.OnApiResponseListener<LoginEntity> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", username);
        // The password bytes from getBytes() are Base64-encoded before sending. For example, a
        // 6-byte password becomes 8 encoded characters.
        params.put("pwd", new String(Base64.encode(password.getBytes(), Base64.DEFAULT)));
        post(tag, Configs.SECURITY_HOST + "user/loginByAPI.html", params, null, LoginEntity.class, listener, null);
    }

    /**
     * 微信登录api
     *
     * @param tag     取消请求
     * @param openid  openid
     * @param unionid unionid
     * @param listener  回调
     */
    public void loginByWeixin(final String tag, String openid, String unionid, final BaseApi.OnApiResponseListener<LoginEntity> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("unionId", unionid);
        params.put("openId", openid);
        get(tag, Configs.SECURITY_HOST + "wx/loginByAPI.html", params, null, LoginEntity.class, listener, null);
    }

    /**
     * 获取用户信息api
     *
     * @param tag   取消请求
     * @param cookie cookie
     */
    public void getUserInfo(String tag, LoginEntity.PMCookieBean cookie, BaseApi.OnApiResponseListener<UserInfoEntity> listener) {

        // With no cookie, no request is made. Instead, the listener is called at once on the
        // caller's thread with an ApiEntity carrying code 100 and an error message.
        if (cookie != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("COMMON_ACCESS_TOKEN", cookie.getToken());
            params.put("COMMON_ACCESS_TOKEN_SECRET", cookie.getTokenSecret());
            get(tag, Configs.HOST_URL + "user/profileV3.html", params, null, UserInfoEntity.class, listener, null);
        } else {
            listener.onApiResponse(new ApiEntity<UserInfoEntity>(100, "cookie参数为空"));
        }
    }


    /**
     * 绑定手机号
     *
     * @param tag   取消请求
     * @param phone 手机号
     * @param code  验证码
     */
    public void weChatBindPhone(String tag, String phone, String code, BaseApi.OnApiResponseListener<EmptyBean> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("verifyCode", code);
        get(tag, Configs.SECURITY_HOST + "api/u/bindPhone.html", params, null, EmptyBean.class, listener, null);
    }

    /**
     * [我的]页面信息
     */
    public void getMyPageCenterInfo2(String tag, BaseApi.OnApiResponseListener<MyCenterBean> listener) {
        // The map stays empty, because this endpoint takes no arguments from the method.
        HashMap<String, String> params = new HashMap<>();
        get(tag, Configs.HOST_URL + "api/user/myIndex.html", params, null, MyCenterBean.class, listener, null);
    }

    /**
     * 修改个人信息
     *
     * @param tag             取消请求
     * @param nickname        昵称
     */
    public void updateUserInfo(String tag,  String nickname, String description, BaseApi.OnApiResponseListener<String> listener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("nickName", nickname);
        params.put("description", description);
        post(tag, Configs.HOST_URL + "api/user/updateUserInfo.html", params, null, String.class, listener, null);
    }

    @Override
    public void onLoginOnOther() {
        if (PMNewsSpf.getInstance().isUserLogin()) {
            // Only a live Activity that is not finishing can host the dialog. If the reference was
            // cleared, the logout still goes ahead without a notice.
            Activity activity = mActivityRef != null ? mActivityRef.get() : null;
            if (activity != null && !activity.isFinishing()) {
                CustomToastDialog.showCustomToastDialogError("您的账号在另一地点登录，您被迫下线",activity);
            }
            PMNewsSpf.getInstance().userLogout();
            // FLAG_ACTIVITY_NEW_TASK is needed because mContext is the application context. Unlike
            // StudyApis, no from extra is added.
            Intent intent = new Intent(mContext, AccountLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);//flag设置
            mContext.startActivity(intent);
        }
    }
}
