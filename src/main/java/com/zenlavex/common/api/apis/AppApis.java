/*
 * Declares Retrofit endpoints for app-level data: update check, startup and popup ads, global
 * config and course labels from the "qidian" host, event log upload to "dts", and device ID lookup
 * on "user". bindDeviceInfo carries no base_url header. Every method returns an RxJava Observable.
 */
package com.zenlavex.common.api.apis;

import com.google.gson.JsonObject;
import com.zenlavex.common.entity.app.CourseLabelsEntity;
import com.zenlavex.common.entity.app.DeviceIdEntity;
import com.zenlavex.common.entity.app.GlobalConfigEntity;
import com.zenlavex.common.entity.app.MainPopWindowEntity;
import com.zenlavex.common.entity.app.SettingUpdateBean;
import com.zenlavex.common.entity.app.StartupScreenAdEntity;
import com.zenlavex.lib_base.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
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
public interface AppApis {

    @GET("/app/version/check-update")
    @Headers("base_url:qidian")
    Observable<HttpResult<SettingUpdateBean>> versionCheckUpdate();

    @GET("/app/ads/startup-screen")
    @Headers("base_url:qidian")
    Observable<HttpResult<StartupScreenAdEntity>> startupScreenAd();

    @GET("/app/ads/popup")
    @Headers("base_url:qidian")
    Observable<HttpResult<MainPopWindowEntity>> mainPop();

    @GET("/app/global-config")
    @Headers("base_url:qidian")
    Observable<HttpResult<GlobalConfigEntity>> globalConfig();

    @GET("/app/course-labels")
    @Headers("base_url:qidian")
    Observable<HttpResult<List<CourseLabelsEntity>>> courseLabels();

    /**
     * The body is a prebuilt RequestBody sent as is under the fixed JSON Content-Type, and the
     * long upload time is sent as its decimal string in a header.
     */
    @POST("/log/receiver/app")
    @Headers({"base_url:dts", "Content-Type:application/json;charset=UTF-8"})
    Observable<HttpResult> collectionEvent(@Header("log_upload_time") long log_upload_time, @Body RequestBody body);

    /**
     * Retrofit leaves out any query parameter whose value is null, so missing identifiers are
     * simply not sent.
     */
    @GET("/device/query/queryDeviceId.html")
    @Headers("base_url:user")
    Observable<HttpResult<DeviceIdEntity>> queryDeviceId(@Query("OAID") String oaid, @Query("VAID") String vaid, @Query("AAID") String aaid, @Query("combinedID") String combinedID);

    /**
     * The int uid is sent as a decimal form field, and without a base_url header the call uses the
     * client's default host.
     */
    @FormUrlEncoded
    @POST("/api/user/bindDeviceInfo.html")
    Observable<JsonObject> bindDeviceInfo(@Field("uid") int uid, @Field("sysVersion") String sysVersion, @Field("curVersion") String curVersion, @Field("channel") String channel, @Field("mobileType") String mobileType, @Field("deviceId") String deviceId);
}
