/*
 * Declares Retrofit endpoints for account work: checking and sending verification codes, login,
 * password resets, registration and WeChat binding, each returning an RxJava Observable. Every
 * method except unBindMaiMai carries the "base_url:passport" header, which the interface doc says
 * picks the host. unBindMaiMai has no such header. Most replies are decoded into HttpResult
 * wrappers, while a few return a raw Gson JsonObject for the caller to read.
 */
package com.zenlavex.common.api.apis;

import com.google.gson.JsonObject;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.user.account.LoginEntity;
import com.zenlavex.common.entity.user.account.UserRegisterInfoEntity;
import com.zenlavex.lib_base.http.response.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 通过 {@link Headers} 中的 base_url 字段区分动态接口的域名
 */
public interface AccountApis {
    /**
     * This method returns a raw JsonObject rather than HttpResult, so callers read the result
     * fields themselves; both values are sent as URL query parameters.
     */
    @GET("/api/checkValiCodeByEmail.html")
    @Headers("base_url:passport")
    Observable<JsonObject> checkValCodeByEmail(@Query("email") String email, @Query("verifyCode") String verifyCode);

    /**
     * This is the phone counterpart of the email check, using the same verifyCode parameter name.
     */
    @GET("/api/checkValiCodeInMobile.html")
    @Headers("base_url:passport")
    Observable<JsonObject> checkValCodeInMobile(@Query("phone") String phone, @Query("verifyCode") String verifyCode);

    /*邮箱请求验证码*/
    @GET("/api/postCodeByEmail.html")
    @Headers("base_url:passport")
    Observable<HttpResult<EmptyBean>> postCodeByEmail(@Query("email") String email);

    /**
     * FormUrlEncoded sends the fields in the request body; the raw HttpResult type leaves the data
     * part untyped.
     */
    @FormUrlEncoded
    @POST("/api/resetPwdByMobile3.html")
    @Headers("base_url:passport")
    Observable<HttpResult> resetPwdByMobile(@Field("uid") String uid, @Field("userPass") String userPass, @Field("userPhone") String userPhone);

    /**
     * The password field here is named newPassword, while the mobile reset uses userPass, so each
     * must match its own endpoint.
     */
    @FormUrlEncoded
    @POST("/api/resetPwdByEmail.html")
    @Headers("base_url:passport")
    Observable<HttpResult> resetPwdByEmail(@Field("uid") String uid, @Field("newPassword") String newPassword, @Field("email") String email);

    /**
     * This request sends only the mobile number and new password; no verification code field is
     * included.
     */
    @FormUrlEncoded
    @POST("/api/verifyCodeResetPwd.html")
    @Headers("base_url:passport")
    Observable<HttpResult> verifyCodeResetPwd(@Field("mobile")String mobile,@Field("pwd")String password);

    /**
     * The reply's UserRegisterInfoEntity describes the registration state of the given account.
     */
    @GET("/api/isExistedUser.html")
    @Headers("base_url:passport")
    Observable<HttpResult<UserRegisterInfoEntity>> isExistedUser(@Query("account") String account);

    /**
     * A successful login is decoded into LoginEntity.
     */
    @FormUrlEncoded
    @POST("/api/loginByAPI.html")
    @Headers("base_url:passport")
    Observable<HttpResult<LoginEntity>> login(@Field("account") String account, @Field("pwd") String pwd);

    /**
     * The two event_location headers are set on each call, and Retrofit omits a header whose value
     * is null.
     */
    @FormUrlEncoded
    @POST("/api/wx/appAutoBind.html")
    @Headers("base_url:passport")
    Observable<HttpResult<EmptyBean>> appAutoBind(@Field("openId") String openId, @Field("unionId") String unionId, @Field("assesstoken") String assesstoken, @Field("wechatName") String wechatName, @Header("event_location")String location, @Header("event_location_pre")String pre);

    @FormUrlEncoded
    @POST("/api/wx/appRemoveBind.html")
    @Headers("base_url:passport")
    Observable<HttpResult<EmptyBean>> appRemoveBind(@Field("unionId") String unionId, @Header("event_location")String location, @Header("event_location_pre")String pre);

    /**
     * All seven values travel as GET query parameters rather than in a form body.
     */
    @GET("/api/wx/appAutoPhone.html")
    @Headers("base_url:passport")
    Observable<HttpResult<LoginEntity>> appAutoPhoneByVer(@Query("unionId") String unionId, @Query("openId") String openId, @Query("assesstoken") String assesstoken, @Query("phone") String phone, @Query("uid") String uid, @Query("verifyCode") String verifyCode, @Query("wechatName") String wechatName);

    /**
     * The ten form fields map to positional parameters, so callers must pass them in exactly this
     * order.
     */
    @FormUrlEncoded
    @POST("/api/wx/appAutoRegist.html")
    @Headers("base_url:passport")
    Observable<HttpResult<LoginEntity>> appAutoRegister(@Field("unionId") String unionId, @Field("openId") String openId,
                                                        @Field("assesstoken") String assesstoken, @Field("avatar") String avatar,
                                                        @Field("phone") String phone, @Field("pwd") String pwd,
                                                        @Field("type") String type, @Field("nickName") String nickName,
                                                        @Field("wechatName") String weChatName, @Field("verifyCode") String veryCode);


    /**
     * This is the email variant of WeChat registration and takes a password instead of a
     * verification code.
     */
    @FormUrlEncoded
    @POST("/api/wx/appAutoRegistEmail.html")
    @Headers("base_url:passport")
    Observable<HttpResult<LoginEntity>> appAutoEmail(@Field("unionId") String unionId, @Field("openId") String openId,
                                                     @Field("assesstoken") String assesstoken, @Field("email") String email,
                                                     @Field("uid") String uid, @Field("pwd") String pwd, @Field("wechatName") String wechatName);

    /**
     * Like the form above, but it is a GET that sends a verifyCode instead of a password.
     */
    @GET("/api/wx/appAutoRegistByEmail.html")
    @Headers("base_url:passport")
    Observable<HttpResult<LoginEntity>> appAutoEmailByVer(@Query("unionId") String unionId, @Query("openId") String openId,
                                                          @Query("assesstoken") String assesstoken, @Query("email") String email,
                                                          @Query("uid") String uid, @Query("verifyCode") String veryCode,
                                                          @Query("wechatName") String weChatName);

    /**
     * Annotation order makes no difference to Retrofit; this is still a form POST to the passport
     * host.
     */
    @Headers("base_url:passport")
    @FormUrlEncoded
    @POST("/api/wx/appResetUser.html")
    Observable<HttpResult<EmptyBean>> appResetUser(@Field("password") String password, @Field("phone") String phone, @Field("verifyCode") String verifyCode);

    @GET("/api/wx/loginByAPI.html")
    @Headers("base_url:passport")
    Observable<HttpResult<LoginEntity>> loginByWeChat(@Query("unionId") String unionId, @Query("openId") String openId);

    /**
     * The verification code is sent under the name "code" here, not "verifyCode" as in the other
     * methods.
     */
    @GET("/api/verifyCodeLoginByAPI.html")
    @Headers("base_url:passport")
    Observable<HttpResult<LoginEntity>> verifyCodeLoginByAPI(@Query("mobile") String mobile, @Query("code") String veryCode);

    /**
     * Returns a raw JsonObject for the caller to parse.
     */
    @GET("/api/checkPhone.html")
    @Headers("base_url:passport")
    Observable<JsonObject> checkPhone(@Query("phone") String phone);

    /**
     * The server field names validateCode and passWord differ from those used by the other
     * registration methods.
     */
    @FormUrlEncoded
    @POST("/api/regist.html")
    @Headers("base_url:passport")
    Observable<HttpResult<EmptyBean>> completeRegister(@Field("validateCode") String validateCode, @Field("phone") String phone, @Field("nickName") String nickName, @Field("passWord") String password);

    @GET("/api/u/bindPhone.html")
    @Headers("base_url:passport")
    Observable<HttpResult<EmptyBean>> bindPhone(@Query("phone") String phone, @Query("verifyCode") String verifyCode);

    /**
     * Unlike the other paths, this one has no .html suffix.
     */
    @FormUrlEncoded
    @POST("/api/resetPwdByOriginPwd")
    @Headers("base_url:passport")
    Observable<HttpResult> resetPwdByOriginPwd(@Field("originPwd") String originPwd, @Field("newPwd") String newPwd);

    /**
     * With no base_url header, this request goes to whatever default base URL the Retrofit client
     * is built with.
     */
    @GET("/api/maimai/unBind.html")
    Observable<HttpResult<EmptyBean>> unBindMaiMai(@Header("event_location")String location,@Header("event_location_pre")String pre);
}
