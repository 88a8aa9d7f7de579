/*
 * Sends requests through the CookieApis base for password recovery, verification-code checks,
 * account lookups, gifts, feedback and the yunxin account binding. It also reacts when the server
 * reports a login from elsewhere. A single instance is built on first use, and its constructor
 * registers it with CookieApis as the login-elsewhere listener, so that callback reaches
 * onLoginOnOther. Each request method fills a fresh map, picks a host and path, and calls the
 * inherited get or post with a result type and listener, while onLoginOnOther clears the stored
 * login and opens AccountLoginActivity.
 */
package com.zenlavex.startschool.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.NimUserEntity;
import com.zenlavex.startschool.entity.UserInfoEntity;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.AccountLoginActivity;
import com.zenlavex.startschool.util.VerifyTool;

import java.util.HashMap;

public class OtherApis extends CookieApis implements CookieApis.OnLoginOnOtherListener {
    /**
     * Marked volatile so that a thread which sees a non-null reference in getInstance's unlocked
     * check also sees the fully built object.
     */
    private static volatile OtherApis mInstance;
    /**
     * Holds the application context taken at construction, so the long-lived singleton does not
     * keep an Activity alive.
     */
    private Context mContext;

    /**
     * context is used only on the first call, where its application context is kept. Later calls
     * ignore their arguments, and onLoginOnOther launches from the application context.
     */
    public static OtherApis getInstance(Context context, Activity activity) {
        if (mInstance == null) {
            initInstance(context, activity);
        }
        return mInstance;
    }

    private static synchronized void initInstance(Context context, Activity activity) {
        if (mInstance == null) {
            mInstance = new OtherApis(context, activity);
        }
    }

    private OtherApis(Context context, Activity activity) {
        // A null context throws NullPointerException here before mInstance is assigned, so a later
        // call can try again.
        mContext = context.getApplicationContext();
        // The listener setter is static on CookieApis, and it runs once because this constructor
        // runs once.
        CookieApis.setOnLoginOnOtherListener(this);
    }

    /**
     * 图形验证码实时校验
     *
     * @param TAG        Tag
     * @param validateCode 图形验证码
     */
    public void realTimeSms(final String TAG, final String validateCode,
                            Context context, OnApiResponseListener<EmptyBean> onApiResponseListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("validateCode", validateCode);
        // Uses the context passed to this call, not mContext. The account sent is "android"
        // followed by the MAC text, so a MAC string M gives UAccount androidM.
        String macAddress = VerifyTool.getMacAddress(context);
        params.put("UAccount","android"+macAddress);
        get(TAG, Configs.SECURITY_HOST + "user/checkImgCode.html", params, null,
                EmptyBean.class, onApiResponseListener, null);
    }

    /**
     * 邮箱方式输入验证码之后，实时验证
     */
    public void realTimeNumSmsByEmail(final String TAG, final String validateCode,
                                      final String email, OnApiResponseListener<String> apiListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("verifyCode", validateCode);
        params.put("email", email);
        get(TAG, Configs.SECURITY_HOST + "user/checkValiCodeByEmail.html", params,
                null, String.class, apiListener, null);
    }

    /**
     * 手机方式输入验证码之后，实时验证
     *
     * @param TAG          Tag
     * @param validateCode 短信验证码
     */
    public void realTimeNumSmsByPhone(final String TAG, final String validateCode,
                                      final String phone, OnApiResponseListener<String> apiListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("verifyCode", validateCode);
        params.put("mobile", phone);
        get(TAG, Configs.SECURITY_HOST + "user/checkValiCodeInMobile.html", params,
                null, String.class, apiListener, null);
    }

    /**
     * 重置密码，按手机号、用户登录名或邮箱修改密码
     */
    public void resetPwd(final String TAG, final String slect, final String uid, final String sms,
                         final String psw, OnApiResponseListener<String> apiListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("newPassword", psw);
        String hpzConfig = "";
        switch (slect) {
            case "byphone":
                params.put("phone", sms);
                hpzConfig = "user/resetPwdByMobile3.html";
                break;
            case "byusername":
                params.put("userLogin", sms);
                hpzConfig = "user/resetPwdByULogin3.html";
                break;
            case "byemail":
                params.put("email", sms);
                hpzConfig = "user/resetPwdByEmail2.html";
                break;
            // Any other value adds no key and leaves the path empty, so the post goes to
            // Configs.SECURITY_HOST itself.
            default:
                break;
        }
        post(TAG, Configs.SECURITY_HOST + hpzConfig, params, null, String.class, apiListener, null);
    }

    /**
     * 根据用户登录名获取验证码
     *
     * @param TAG
     * @param userName
     */
    public void getNumSmsByUserName(final String TAG, final String userName,
                                    OnApiResponseListener<EmptyBean> onApiResponseListener) {
        HashMap<String, String> params = new HashMap<>();
        // The login name is sent as userLogin, the same key resetPwd uses for byusername.
        params.put("userLogin", userName);
        get(TAG, Configs.SECURITY_HOST + "user/clientResetPwdULogin2.html", params,
                null, EmptyBean.class, onApiResponseListener, null);
    }
    /**
     * 根据邮箱获取验证码
     *
     * @param TAG        Tag
     * @param email      邮箱
     */
    public void getNumSmsByEmail(final String TAG, final String email,
                                 OnApiResponseListener<EmptyBean> onApiResponseListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("email", email);

        get(TAG, Configs.SECURITY_HOST + "user/postCodeByEmail.html", params,
                null, EmptyBean.class, onApiResponseListener, null);
    }
    /**
     * 判断用户是否存在或者邮箱是否存在
     *
     * @param TAG
     * @param account 用户名或邮箱
     */
    public void checkUserOrEmailExist(final String TAG, final String account,
                                      OnApiResponseListener<String> apiListener) {
        HashMap<String, String> params = new HashMap<>();
        // A single account value is sent, whether it holds a user name or an email, and the
        // response arrives as a String.
        params.put("account", account);



        get(TAG, Configs.SECURITY_HOST + "user/isExistedUserOrEmail.html", params, null, String.class, apiListener, null);
    }
    /**
     * 判断用户名是否绑定邮箱
     *
     * @param TAG
     * @param userName
     */
    public void checkUserBindEmail(final String TAG, final String userName,
                                   OnApiResponseListener<String> apiListener) {

        HashMap<String, String> params = new HashMap<>();
        params.put("userLogin", userName);
        get(TAG, Configs.SECURITY_HOST + "user/checkUserLogin.html", params, null, String.class, apiListener, null);
    }

    /**
     * 实时验证手机号
     * 参数：phone
     * @param TAG          tag
     * @param phone        手机号
     * @param apiListener1
     */
    public void checkPhone(String TAG, String phone, OnApiResponseListener1 apiListener1) {


        // Uses the same reg/checkPhone.html path as OtherApiNoCookie.phoneRealTime. Here the
        // result is parsed as UserInfoEntity, and the listener goes in the second listener slot
        // while the typed slot is null.
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        get(TAG, Configs.SECURITY_HOST + "reg/checkPhone.html", params, null, UserInfoEntity.class, null, apiListener1);

    }
    /**
     * 领取礼品
     */
    public void getGift(String TAG, OnApiResponseListener<String> apiListener4GiftCode) {
        // Sends no parameters of its own, and the call goes to HOST_URL, not SECURITY_HOST.
        HashMap<String, String> params = new HashMap<>();
        get(TAG, Configs.HOST_URL + "api/operate/receiveGift.html", params, null, String.class, apiListener4GiftCode, null);

    }
    /**
     * 意见反馈
     */
    public void feedBack(String TAG, String content, OnApiResponseListener<String> apiListener) {
        HashMap<String, String> params = new HashMap<>();
        // The feedback text is sent as a GET parameter under content.
        params.put("content", content);
        get(TAG, Configs.HOST_URL + "video/reportQuestion.html", params, null, String.class, apiListener, null);
    }

    /**
     * Asks the yunxin bind endpoint for a NimUserEntity, sending no parameters of its own.
     */
    public void NimAccountBind(String TAG, OnApiResponseListener<NimUserEntity> apiListener) {
        HashMap<String, String> params = new HashMap<>();
        get(TAG,Configs.SECURITY_HOST + "yunxin/bind.html", params, null, NimUserEntity.class, apiListener, null);

    }

    /**
     * Acts only while a user is logged in: it logs out first and then opens the login screen.
     * Otherwise it does nothing.
     */
    @Override
    public void onLoginOnOther() {if (PMNewsSpf.getInstance().isUserLogin()) {
        PMNewsSpf.getInstance().userLogout();
        Intent intent = new Intent(mContext, AccountLoginActivity.class);
        // FLAG_ACTIVITY_NEW_TASK is needed because mContext is an application context, not an
        // Activity. FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing
        // AccountLoginActivity in that task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Tags the launch with from=offline, which sets it apart from a login screen opened in
        // other ways.
        intent.putExtra("from","offline");
        mContext.startActivity(intent);
    }
    }
}
