/*
 * Offers one lazily created instance that sends the registration requests made without a cookie:
 * sending SMS codes, account and phone registration, live phone checks, WeChat sign-up and the
 * popup configuration. Each method builds a new parameter map and joins a Configs host with a
 * fixed path. It then hands both to the inherited get or post, together with the response type and
 * listener, so the common parameters and error-message mapping from NoCookieApis apply to every
 * call.
 */
package com.zenlavex.startschool.net;

import android.text.TextUtils;

import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.common.entity.app.MainPopWindowEntity;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.common.entity.user.account.LoginEntity;

import java.util.HashMap;

/**
 * 不需要登陆
 * 获取验证码，和注册的接口
 */
public class OtherApiNoCookie extends NoCookieApis {

    private static OtherApiNoCookie mInstance;

    public static OtherApiNoCookie getInstance() {
        // The unsynchronized null check lets later calls return without taking a lock. Only the
        // first callers reach initInstance, which checks again under the class lock so that just
        // one instance is built.
        if (mInstance == null) {
            initInstance();
        }
        return mInstance;
    }

    private static synchronized void initInstance() {
        if (mInstance == null) {
            mInstance = new OtherApiNoCookie();
        }
    }

    /**
     * Private, so getInstance is the only way to obtain an instance; the base address comes from
     * the NoCookieApis constructor.
     */
    private OtherApiNoCookie() {
    }

    /**
     * Api名称：获取注册验证码
     * 返回：EmptyBean
     * 这里只是获取验证码的接口，注册时还会验证。
     */
    public void getNumSms(final String TAG, final String phone,
                          OnApiResponseListener<EmptyBean> onApiResponseListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        get(TAG, Configs.SECURITY_HOST + "reg/sendCode.html", params, null,
                EmptyBean.class, onApiResponseListener, null);
    }

    /**
     * Api名称：注册
     */
    public void regist(final String TAG, final String username, final String nickname,
                       final String email, final String password, final String faceUrl,
                       OnApiResponseListener<String> onApiResponseListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("account", username);
        params.put("nickName", nickname);
        params.put("email", email);
        params.put("pwd", password);
        params.put("FFROMSYS", "WD");
        params.put("description", "这家伙很懒");
        // TextUtils.isEmpty is true for both null and an empty string, so avatar is left out
        // unless a real URL is given. The other fields are sent as passed, while FFROMSYS and
        // description are fixed.
        if (!TextUtils.isEmpty(faceUrl)) {
            params.put("avatar", faceUrl);
        }
        post(TAG, Configs.SECURITY_HOST + "reg/regist.html", params, null,
                String.class, onApiResponseListener, null);
    }


    /**
     * 完善注册
     *
     * @param TAG
     * @param phone        手机号
     * @param nickName     昵称
     * @param pwd          密码
     * @param ApiListeners
     */
    public void completeRegister(final String TAG, final String phone, final String nickName, final String pwd,
                                 OnApiResponseListener<EmptyBean> ApiListeners) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("nickName", nickName);
        // The password goes under the key passWord here, unlike pwd in regist.
        params.put("passWord", pwd);
        post(TAG, Configs.SECURITY_HOST + "reg/registNew.html", params, null,
                EmptyBean.class, ApiListeners, null);
    }


    /*
     * 实时验证手机号
     * 参数：phone
     */
    public void phoneRealTime(String TAG, String phone, OnApiResponseListener<String> apiListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        get(TAG, Configs.SECURITY_HOST + "reg/checkPhone.html", params, null, String.class, apiListener, null);
    }


    /**
     * @param TAG        tag
     * @param openId     微信对应openid
     * @param unionId    微信对应unionId
     * @param assesstoken 微信对应assesstoken
     * @param nickName   微信昵称
     * @param FFROMSYS   FFROMSYS参数
     * @param avatar     微信头像
     */
    public void weixinOperation(String TAG, String openId, String unionId,
                                String assesstoken, String nickName, String FFROMSYS, String avatar,
                                OnApiResponseListener<LoginEntity> apiListener) {
        HashMap<String, String> params = new HashMap<>();
        params.put("openId", openId);
        params.put("unionId", unionId);
        params.put("assesstoken", assesstoken);
        params.put("nickName", nickName);
        params.put("FFROMSYS", FFROMSYS);
        // All six values are put unconditionally, so a null argument becomes a null map entry
        // rather than a missing key.
        params.put("avatar", avatar);
        get(TAG, Configs.SECURITY_HOST + "reg/appAutoRegist4wechat.html", params,
                null, LoginEntity.class, apiListener, null);
    }

    /**
     * 获取所有的弹窗
     */
    public void getMainPopWindow(String TAG, OnApiResponseListener<MainPopWindowEntity> listener) {
        // An empty map is still passed, which leaves only the common parameters. This call uses
        // HOST_URL rather than SECURITY_HOST.
        HashMap<String, String> params = new HashMap<>();
        get(TAG, Configs.HOST_URL + "api/config/v2/allPopup.html", params, null, MainPopWindowEntity.class, listener, null);
    }
}
