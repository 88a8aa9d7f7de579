/*
 * Declares the Retrofit endpoints for marketing features, each returning an RxJava Observable that
 * sends its request on subscription. The four qidian calls use REST-style paths under
 * /app/marketing and return a raw HttpResult. The vip calls use .html routes and typed HttpResult
 * wrappers, except getShareCourseFreeDay and getRandomReduction, which return a Gson JsonObject
 * and leave parsing to the caller. getFxShareCode is overloaded: the one-int form reads
 * shareImp.html and the four-int form reads code.html. getRecord and getSaleRecord hit the same
 * sale-record path with the same query names, one passing Strings and the other ints, and read the
 * response into different entity types.
 */
package com.zenlavex.common.api.apis;

import com.google.gson.JsonObject;
import com.zenlavex.common.entity.marketing.CallCourseStatusEntity;
import com.zenlavex.common.entity.marketing.CallMemberStatusEntity;
import com.zenlavex.common.entity.marketing.CourseExStatusEntity;
import com.zenlavex.common.entity.marketing.DetailShareDistributionEntity;
import com.zenlavex.common.entity.marketing.GroupMemberIndexEntity;
import com.zenlavex.common.entity.marketing.GroupMemberListEntity;
import com.zenlavex.common.entity.marketing.GroupMemberMyInfoEntity;
import com.zenlavex.common.entity.marketing.InviteRecordEntity;
import com.zenlavex.common.entity.marketing.MemberExStatusEntity;
import com.zenlavex.common.entity.marketing.OfflineSignUpFromInfoEntity;
import com.zenlavex.common.entity.marketing.SaleRecordEntity;
import com.zenlavex.common.entity.marketing.SaveOfflineInfoResultEntity;
import com.zenlavex.common.entity.marketing.ShareCardListEntity;
import com.zenlavex.common.entity.marketing.ShareGroupEntity;
import com.zenlavex.lib_base.http.response.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 *  营销相关的接口
 */
public interface MarketingApis {


    /**
     *  复活继续上课
     */
    @FormUrlEncoded
    @Headers("base_url:qidian")
    @POST("/app/marketing/calls")
    Observable<HttpResult> call(
            @Field("courseId")
                    int courseId
    );

    /**
     *  获取复活情况
     */
    @GET("/app/marketing/calls/{callId}")
    @Headers("base_url:qidian")
    Observable<HttpResult> callStatus(
            @Path("callId")
                    int callId
    );

    /**
     *  拼团助力的状态查询
     */
    @GET("/app/marketing/groups/{groupId}")
    @Headers("base_url:qidian")
    Observable<HttpResult> groupStatus(
            @Path("groupId")
                    int groupId
    );

    /**
     * 邀请名片状态查询
     */
    @GET("/app/marketing/groups/{subjectId}/invitation-cards")
    @Headers("base_url:qidian")
    Observable<HttpResult> invitationCards(
            @Path("subjectId")
                    int subjectId
    );


    /* ----------------------------------专栏分销相关接口-------------------------------------- */


    /**
     * 本周推荐分销分销信息
     */
    @GET("/fx/course/share.html")
    @Headers("base_url:vip")
    Observable<JsonObject> getShareCourseFreeDay(@Query("courseId") int courseId);

    /**
     * 课程拼团邀请卡状态 下一期活动预览
     */
    @GET("/api/fx/course/group/share.html")
    @Headers("base_url:vip")
    Observable<HttpResult<ShareGroupEntity>> getShareGroup(@Query("subjectId") int subjectId);

    /**
     * 课程分销状态
     */
    @GET("/api/fx/course/power/share.html")
    @Headers("base_url:vip")
    Observable<HttpResult<CourseExStatusEntity>> getCourseExStatus(@Query("subjectId") int subjectId);

    /**
     * 初始化分销图片
     */
    @GET("/api/fx/course/shareImp.html")
    @Headers("base_url:vip")
    Observable<HttpResult<DetailShareDistributionEntity>> getFxShareCode(@Query("courseId") int courseId);

    /**
     * 获取 填写表单 所需的活动信息
     */
    @GET("/api/course/v2/complateCourseActiveInfo.html")
    @Headers("base_url:vip")
    Observable<HttpResult<OfflineSignUpFromInfoEntity>> completeCourseActiveInfo(
            @Query("courseId") int courseId,
            @Query("orderNo") String orderNo
    );

    /**
     * 保存 填完表单 后的 活动信息
     */
    @GET("/course/saveCourseActiveInfo.html")
    @Headers("base_url:vip")
    Observable<HttpResult<SaveOfflineInfoResultEntity>> saveCourseActiveInfo(
            @Query("sid") String sid
            , @Query("courseId") int offlineId
            , @Query("id") String id
            , @Query("orderNo") String orderNo
            , @Query("name") String name
            , @Query("sex") String sex
            , @Query("mobile") String mobile
            , @Query("email") String email
            , @Query("company") String company
            , @Query("job") String job
            , @Query("workyear") String workyear
            , @Header("event_location") String eventLoc
            , @Header("event_location_pre") String eventLocPre
    );

    /**
     * 获取 分销名片的渲染数据
     */
    @GET("/api/fx/code.html")
    @Headers("base_url:vip")
    Observable<HttpResult<ShareCardListEntity>> getFxShareCode(
            @Query("subjectId") int subjectId,
            @Query("courseId") int courseId,
            @Query("showType") int showType,
            @Query("subjectType") int subjectType
    );


    //会员相关的分销

    /**
     * 会员助力状态
     */
    @GET("/api/fx/member/power/share.html")
    @Headers("base_url:vip")
    Observable<HttpResult<MemberExStatusEntity>>  getMemberExStatus(@Query("subjectId") String subjectId);

    /**
     * 会员分销列表
     */
    @GET("/api/fx/sale/record.html")
    @Headers("base_url:vip")
    Observable<HttpResult<InviteRecordEntity>> getRecord(@Query("courseId") String courseId, @Query("showType") String showType, @Query("PN") String PN );

    /**
     * 课程复活状态
     */
    @GET("/api/fx/course/call/start.html")
    @Headers("base_url:vip")
    Observable<HttpResult<CallCourseStatusEntity>> getCallStatus(@Query("courseId") int courseId);


    /**
     * Reads member call status with no parameters and returns CallMemberStatusEntity. Its
     * course-level counterpart, getCallStatus, needs a courseId instead.
     */
    @GET("/api/fx/member/call/share.html")
    @Headers("base_url:vip")
    Observable<HttpResult<CallMemberStatusEntity>> getCallMemberStatus();


    /**
     *  复活点击其中广告接口
     */
    @GET("/fx/course/random.html")
    @Headers("base_url:vip")
    Observable<JsonObject>  getRandomReduction(@Query("courseId") int courseId);


    /**
     * 分销记录接口
     */
    @GET("/api/fx/sale/record.html")
    @Headers("base_url:vip")
    Observable<HttpResult<SaleRecordEntity>> getSaleRecord(
            @Query("courseId") int courseId,
            @Query("showType") int showType,
            @Query("PN") int pn
    );

    /**
     * Reads member group share info for one subjectId. Because it is sent as a String query, null
     * drops it from the URL, unlike the int subjectId of getShareGroup, which is always sent.
     */
    @GET("/api/fx/member/group/share.html")
    @Headers("base_url:vip")
    Observable<HttpResult<GroupMemberMyInfoEntity>> getMemberByGroupOrderInfo(@Query("subjectId") String subjectId);


    @Headers({"base_url:vip"})
    @GET("/api/fx/member/group/index.html")
    Observable<HttpResult<GroupMemberIndexEntity>> getGroupMemberIndex();

    /**
     * Pages the member group list using pageNow and pageSize as query names, not the page and per
     * used by the qidian endpoints. Both are ints and always sent, so the caller must supply a
     * page and size on every call.
     */
    @Headers({"base_url:vip"})
    @GET("/api/fx/member/group/list.html")
    Observable<HttpResult<GroupMemberListEntity>> getGroupMemberList(@Query("pageNow") int pageNow,@Query("pageSize") int pageSize);

}
