/*
 * Declares the Retrofit endpoints for membership features, each an RxJava Observable whose request
 * goes out on subscription. Most methods use base_url qidian, while the two conference calls use
 * api2. Paged lists take page and per and return CommonPageListEntity, typed by element where a
 * generic is given. The study-plan calls share /app/member/study-plans/{planId} for detail,
 * certificate, learning, enrollment and a PATCH of status. Each of them is keyed by a String
 * planId, which Retrofit rejects when null.
 */
package com.zenlavex.common.api.apis;

import com.zenlavex.common.entity.common.CommonPageListEntity;
import com.zenlavex.common.entity.member.ConferenceListEntity;
import com.zenlavex.common.entity.member.LiveCourseEntity;
import com.zenlavex.common.entity.member.LiveTypePlansEntity;
import com.zenlavex.common.entity.member.MemberHomeEntity;
import com.zenlavex.common.entity.member.MemberLiveEntity;
import com.zenlavex.common.entity.member.MemberStudyPlanEntity;
import com.zenlavex.common.entity.member.MemberStudyPlanInfoEntity;
import com.zenlavex.common.entity.member.MemberStudyPlanListEntity;
import com.zenlavex.common.entity.member.MembersHomeEntity;
import com.zenlavex.common.entity.member.RecentMemberLivesEntity;
import com.zenlavex.common.entity.member.TabNewCourseEntity;
import com.zenlavex.common.entity.member.UserExchangeCommonInfoEntity;
import com.zenlavex.lib_base.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 *  会员相关 接口
 */
public interface MemberApis {

    /**
     * 获取会员首页相关数据
     */
    @Headers("base_url:qidian")
    @GET("/app/member/home")
    Observable<HttpResult<MemberHomeEntity>> getMemberHomeData();

    /**
     * 兑换普通权益信息
     */
    @Headers("base_url:qidian")
    @GET("/app/member/rights/memberExchangeCommon")
    Observable<HttpResult<UserExchangeCommonInfoEntity>> getExchangeCommonInfo(
            @Query("type")
                    int type
    );


    /**
     *  会员权益可兑换数据列表
     */
    @Headers("base_url:qidian")
    @GET("/app/member/rights/exchangeableRightsInfo")
    Observable<HttpResult<CommonPageListEntity>> memberExchangeEquitys(@Query("type") int type, @Query("page") int page, @Query("per") int per);

    /**
     *  会员权益会员可选的课程数据
     */
    @Headers("base_url:qidian")
    @GET("/app/member/rights/liveCourse")
    Observable<HttpResult<CommonPageListEntity<LiveCourseEntity>>> liveCourses(
            @Query("liveCourseType")
                    int type,
            @Query("page")
                    int page,
            @Query("per")
                    int per
    );

    /**
     * 会员权益会员直播权益的所属的可选的付费计划
     */
    @Headers("base_url:qidian")
    @GET("/app/member/rights/livePlan")
    Observable<HttpResult<List<LiveTypePlansEntity>>> livePlans();

    /**
     * Pages new member courses with page and per, returning each page as CommonPageListEntity of
     * TabNewCourseEntity.
     */
    @Headers("base_url:qidian")
    @GET("/app/member/home/new-courses")
    Observable<HttpResult<CommonPageListEntity<TabNewCourseEntity>>> newCourses(
            @Query("page")
                    int page,
            @Query("per")
                    int per
    );


    /**
     * Lists study plans with no arguments. The per-plan calls below each address a single plan
     * through the {planId} path segment.
     */
    @GET("/app/member/study-plans")
    @Headers("base_url:qidian")
    Observable<HttpResult<MemberStudyPlanListEntity>> memberStudyPlans();

    /**
     * Loads one plan's detail into MemberStudyPlanEntity, the same type studyPlanLearning returns,
     * although the two calls hit different paths.
     */
    @GET("/app/member/study-plans/{planId}")
    @Headers("base_url:qidian")
    Observable<HttpResult<MemberStudyPlanEntity>> studyPlanDetail(
            @Path("planId")
                    String planId
    );

    /**
     * Fetches a plan's certificate data from the /certificate sub-path, read into
     * MemberStudyPlanInfoEntity.
     */
    @GET("/app/member/study-plans/{planId}/certificate")
    @Headers("base_url:qidian")
    Observable<HttpResult<MemberStudyPlanInfoEntity>> studyPlanCertificate(
            @Path("planId")
                    String planId
    );


    /**
     * Fetches a plan's learning data from the /learning sub-path, reusing the detail entity type.
     */
    @GET("/app/member/study-plans/{planId}/learning")
    @Headers("base_url:qidian")
    Observable<HttpResult<MemberStudyPlanEntity>> studyPlanLearning(
            @Path("planId") String planId
    );

    @Headers("base_url:qidian")
    @POST("/app/member/study-plans/{planId}/enrollment")
    Observable<HttpResult> studyPlanEnrollment(
            @Path("planId") String planId,
            @Header("event_location") String myLoc,
            @Header("event_location_pre") String prevLoc
    );


    /**
     * 会员权益页 服务权益 --- > 专属直播间 接口
     */
    @Headers("base_url:qidian")
    @GET("/app/member/exclusive-live-courses")
    Observable<HttpResult<RecentMemberLivesEntity>> exclusiveLiveCourses();

    /**
     * 会员权益页 服务权益 --- > 专属直播间 回看接口
     */
    @Headers("base_url:qidian")
    @GET("/app/member/exclusive-live-courses/play-back")
    Observable<HttpResult<CommonPageListEntity<MemberLiveEntity>>> exclusiveLiveCoursesPlayBack(
            @Query("page")
                    int page,
            @Query("per")
                    int per
    );


    /**
     * Lists member conferences through base_url api2 rather than qidian, even though the path sits
     * under /app/member like the rest.
     */
    @Headers("base_url:api2")
    @GET("/app/member/conferences")
    Observable<HttpResult<ConferenceListEntity>> memberConferences();


    /**
     * 更新学习计划状态
     */
    @Headers("base_url:qidian")
    @PATCH("/app/member/study-plans/{planId}/status")
    Observable<HttpResult> updateStudyPlanStatus(
            @Path("planId") String planId,
            @Query("state") int state,
            @Header("event_location") String myLoc,
            @Header("event_location_pre") String prevLoc
    );


    /**
     *  新的会员首页接口
     */
    @Headers("base_url:qidian")
    @GET("/app/member/rights/home")
    Observable<HttpResult<MembersHomeEntity>> getMembersHome();


    /**
     * Posts conference enrollment to api2 with a caller-built RequestBody. Retrofit passes that
     * body through without a converter, so its content and media type are whatever the caller set.
     */
    @Headers("base_url:api2")
    @POST("/app/member/conferences/{conferenceId}/enrollment")
    Observable<HttpResult> conferenceEnrollment(
            @Path("conferenceId") int conferenceId,
            @Body RequestBody request,
            @Header("event_location") String myLoc,
            @Header("event_location_pre") String prevLoc
    );

}
