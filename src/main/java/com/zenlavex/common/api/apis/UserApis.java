package com.zenlavex.common.api.apis;

import com.google.gson.JsonObject;
import com.zenlavex.common.entity.common.CommonPageListEntity;
import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.course.CourseBean;
import com.zenlavex.common.entity.push.PushTagsEntity;
import com.zenlavex.common.entity.user.AvatarEntity;
import com.zenlavex.common.entity.user.JobListEntity;
import com.zenlavex.common.entity.user.LiveAnswerEntranceEntity;
import com.zenlavex.common.entity.user.MyFavoritesEntity;
import com.zenlavex.common.entity.user.MyMessageEntity;
import com.zenlavex.common.entity.user.PromoCouponEntity;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.entity.user.UserInfoCompleteStatusEntity;
import com.zenlavex.common.entity.user.UserInfoEntity;
import com.zenlavex.lib_base.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit service for user endpoints. Every method tags its request with a base_url header valued
 * api, vip or qidian; the path does not carry that choice, so a new method must set the same
 * header as others on its path family.
 */
public interface UserApis {

    /**
     * 获取用户信息
     *
     * @return {@link UserInfoEntity}
     */
    @GET("/user/profileV3.html")
    @Headers("base_url:api")
    Observable<HttpResult<UserInfoEntity>> getUserInfo();


    /**
     * 获取直播答疑入口开关状态
     *
     * @return {@link LiveAnswerEntranceEntity}
     */
    @GET("/api/config/v2/liveAnswerEntrance.html")
    @Headers("base_url:vip")
    Observable<HttpResult<LiveAnswerEntranceEntity>> getLiveAnswerEntrance();


    /**
     * 获取用户个人信息完善状态
     *
     * @return {@link UserInfoCompleteStatusEntity}
     */
    @GET("/api/user/isUserInfoComplete.html")
    @Headers("base_url:vip")
    Observable<HttpResult<UserInfoCompleteStatusEntity>> isUserInfoComplete();


    /**
     * 获取收藏的课程列表
     *
     * @return {@link MyFavoritesEntity}
     */
    @GET("/api/user/starCourses.html")
    @Headers("base_url:vip")
    Observable<HttpResult<MyFavoritesEntity>> getFavoriteCourses(@Query("PN") int pn, @Query("PS") int ps);


    /**
     * 保存用户基本信息
     *
     * @param trueName  真实姓名
     * @param mobile    用户电话
     * @param province  省份
     * @param city      城市
     * @param company   所在公司
     * @param job       工作岗位
     * @param workyear  工作年
     *
     * @return {@link EmptyBean}
     */
    @GET("/api/user/saveUserInfo.html")
    @Headers("base_url:vip")
    Observable<HttpResult<EmptyBean>> saveUserInfo(
            @Query("trueName") String trueName,
            @Query("mobile") String mobile,
            @Query("province") String province,
            @Query("city") String city,
            @Query("company") String company,
            @Query("job") String job,
            @Query("workyear") String workyear);


    /**
     * 通过优惠码兑换优惠券
     *
     * @param promoCode 优惠码
     * @param courseId  课程id
     *
     * @return {@link PromoCouponEntity}
     */
    @GET("/api/pay/v2/promoCodeTurnPromoCoupon.html")
    @Headers("base_url:vip")
    Observable<HttpResult<PromoCouponEntity>> promoCodeTurnPromoCoupon(
            @Query("promoCode") String promoCode,
            @Query("courseId") int courseId,
            @Header("event_location") String locationCode, @Header("event_location_pre") String locationPreCode);


    /**
     * 获取用户优惠券列表
     *
     * @param state     优惠券状态
     * @param type      优惠券类型
     * @param courseId  课程id
     *
     * @return {@link HttpResult}
     */
    @GET("/api/user/v2/myPromoCouponList.html")
    @Headers("base_url:vip")
    Observable<HttpResult> myPromoCouponList(
            @Query("state") int state,
            @Query("type") int type, @Query("courseId") int courseId);


    /**
     * 获取用户消息列表
     *
     * @param page 页码
     * @param per  页码大小
     *
     * @return {@link CommonPageListEntity<MyMessageEntity>}
     */
    @GET("/app/user/messages")
    @Headers("base_url:qidian")
    Observable<HttpResult<CommonPageListEntity<MyMessageEntity>>> messages(
            @Query("page") int page, @Query("per") int per);


    /**
     * 保存头像
     *
     * @param imgFormat 图片类型
     * @param imgFile   图片文件转码后字符串
     *
     * @return {@link AvatarEntity}
     */
    @FormUrlEncoded
    @POST("/user/updateAvatar.html")
    @Headers("base_url:api")
    Observable<HttpResult<AvatarEntity>> uploadHeadImg(
            @Field("imgFormat") String imgFormat,
            @Field("imgFile") String imgFile,
            @Header("event_location") String locationCode, @Header("event_location_pre") String locationPreCode);


    /**
     * 标记消息为已读
     *
     * @param messageId 消息id
     *
     * @return {@link HttpResult}
     */
    @POST("/app/user/messages/{messageId}/readed")
    @Headers("base_url:qidian")
    Observable<HttpResult> markHaveRead( @Path("messageId") String messageId);


    /**
     * 获取职业分类
     *
     * @return {@link JobListEntity}
     */
    @GET("/user/jobList.html")
    @Headers("base_url:api")
    Observable<HttpResult<JobListEntity>> getJobList();


    /**
     * 更新用户个人信息
     *
     * @param nickName     用户昵称
     * @param description  个人签名
     * @param location     位置
     * @param locationPre  位置来源
     *
     * @return {@link JsonObject}
     */
    @FormUrlEncoded
    @POST("/api/user/updateUserInfo.html")
    @Headers("base_url:vip")
    Observable<JsonObject> updateUserInfo(
            @Field("nickName") String nickName,
            @Field("description") String description,
            @Header("event_location") String location,
            @Header("event_location_pre") String locationPre);


    /**
     * 根据类型 更新用户个人信息
     *
     * @param type         更新类型
     * @param value        更新的数据值
     * @param location     位置
     * @param locationPre  位置来源
     *
     * @return {@link JsonObject}
     */
    @FormUrlEncoded
    @POST("/user/updateUInfoV4.html")
    @Headers("base_url:api")
    Observable<JsonObject> updateUserInfoByType(
            @Field("type") String type,
            @Field("value") String value,
            @Header("event_location") String location,
            @Header("event_location_pre") String locationPre);


    /**
     * 获取未读消息数量
     *
     * @return {@link HttpResult}
     */
    @GET("/app/user/messages/unread-count")
    @Headers("base_url:qidian")
    Observable<HttpResult> messageUnreadCount();


    /**
     * 标签模块中获取课程信息
     *
     * @param codes     代码
     * @param location     位置
     * @param locationPre  位置来源
     *
     * @return {@link HttpResult}
     */
    @FormUrlEncoded
    @POST("/app/user/course-labels")
    @Headers("base_url:qidian")
    Observable<HttpResult> courseLabels(
            @Field("codes") String codes,
            @Header("event_location") String location,
            @Header("event_location_pre") String locationPre);


    /**
     * 获取用户推送标签
     *
     * @return {@link PushTagsEntity}
     */
    @GET("/user/userAppTags.html")
    @Headers("base_url:api")
    Observable<HttpResult<PushTagsEntity>> getUserPushTags();

    /**
     * 获取学员身份信息
     *
     * @return {@link UserIdentityInfoEntity}
     */
    @GET("/app/user/info/identity")
    @Headers("base_url:qidian")
    Observable<HttpResult<UserIdentityInfoEntity>> userIdentityInfo();

    /**
     * 根据优惠券对应的课程id 去请求 课程信息
     *
     * @param couponIds 课程ids
     * @return {@link CourseBean} 列表
     */
    @GET("/app/user/coupon/courses")
    @Headers("base_url:qidian")
    Observable<HttpResult<List<CourseBean>>> promoCouponCourses(@Query("courseIds") String couponIds);
}
