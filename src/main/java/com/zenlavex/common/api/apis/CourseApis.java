/*
 * Declares the Retrofit endpoints for courses as an interface, and each method maps to one HTTP
 * call. Each method returns an RxJava Observable, so no request is sent until a caller subscribes,
 * and every subscription sends its own request. Every method carries a static base_url header
 * whose value is either qidian or vip. Paths that begin with a slash resolve from the host root
 * rather than below any base path. Results come wrapped in HttpResult, and some methods use the
 * raw HttpResult type, which leaves its data untyped. Several calls forward event_location,
 * event_location_pre or event_object as per-call headers, and Retrofit leaves a header out when
 * its value is null.
 */
package com.zenlavex.common.api.apis;

import com.zenlavex.common.entity.common.EmptyBean;
import com.zenlavex.common.entity.course.CourseAuthorityResultEntity;
import com.zenlavex.common.entity.course.KnowPointInfoListEntity;
import com.zenlavex.common.entity.course.album.AlbumDetailEntity;
import com.zenlavex.common.entity.course.album.AlbumLearningEntity;
import com.zenlavex.common.entity.course.album.CourseAlbumListEntity;
import com.zenlavex.common.entity.course.download.CourseVideosEntity;
import com.zenlavex.common.entity.course.live.ChatRoomDetailEntity;
import com.zenlavex.common.entity.course.live.LiveCourseDetailEntity;
import com.zenlavex.common.entity.course.live.LiveCourseLearningEntity;
import com.zenlavex.common.entity.course.offline.OfflineDetailEntity;
import com.zenlavex.common.entity.course.skill.ClassPackageEntity;
import com.zenlavex.common.entity.course.skill.ClassPackagesListEntity;
import com.zenlavex.common.entity.course.skill.SkillCourseDetailEntity;
import com.zenlavex.common.entity.course.skill.SkillCourseLearningEntity;
import com.zenlavex.common.entity.course.skill.SkillCourseListEntity;
import com.zenlavex.common.entity.course.special.CourseEvaluationsEntity;
import com.zenlavex.common.entity.course.special.EvaluateTagEntity;
import com.zenlavex.common.entity.course.special.FreeCourseListEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseDetailEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseLearningEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseListEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseTypesEntity;
import com.zenlavex.common.entity.course.special.SpecialCourseTypesRelationEntity;
import com.zenlavex.common.entity.course.training.TrainingListEntity;
import com.zenlavex.common.entity.studycenter.studyclass.UpdateRecordStudyBean;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.http.response.ListResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * 课程相关接口
 */
public interface CourseApis {

    /* ----------------------------------课程基础接口相关-------------------------------------- */

    /**
     * 验证 用户是否有 课程或 专栏 的 播放权限
     */
    @Headers("base_url:qidian")
    @GET("/app/course/courses/{courseId}/authority")
    Observable<HttpResult<CourseAuthorityResultEntity>> checkAuthority(
            @Path("courseId") String courseId,
            @Query("playType") Integer playType);


    /**
     * 查询 用户下载记录 接口
     *
     * @param courseId 课程id
     * @param type     播放类型
     */
    @GET("/course/download/studySchedule.html")
    @Headers("base_url:vip")
    Observable<HttpResult<CourseVideosEntity>> getStudySchedule(@Query("courseId") int courseId, @Query("playType") int type);

    /**
     * 获取知识点列表
     *
     * @param knowPointId 视频id
     */
    @GET("/api/know/point/list")
    @Headers("base_url:vip")
    Observable<HttpResult<ListResult<KnowPointInfoListEntity>>> getKnowledgePointList(@Query("pageNow") int pageNow, @Query("knowPointId") String knowPointId);

    /**
     * 知识点详情页 点击次数记录
     */
    @FormUrlEncoded
    @POST("/api/know/point/clickLog")
    @Headers("base_url:vip")
    Observable<HttpResult<EmptyBean>> knowPointClickLog(@Field("knowPointId") int knowPointId);

    /**
     * 知识点详情页 播放次数记录
     */
    @FormUrlEncoded
    @POST("api/know/point/knowPointPlayLog")
    @Headers("base_url:vip")
    Observable<HttpResult<EmptyBean>> knowPointPlayLog(@Field("knowPointId") int knowPointId);

    /* ----------------------------------播放记录的更新相关-------------------------------------- */


    /**
     * 更新视频播放记录（普通课程的视频记录）
     *
     * @param courseId    课程ID
     * @param videoId     视频id
     * @param timeMark    播放进度
     * @param watchLength 时长
     */
    @POST("/studyRecord/updateRecordVideo")
    @FormUrlEncoded
    @Headers("base_url:vip")
    Observable<HttpResult> checkUpdateLocalPlayRecord(@Field("courseId") int courseId, @Field("videoId") int videoId, @Field("taskId") int taskId, @Field("timeMark") long timeMark, @Field("watchLength") long watchLength);

    /**
     * 更新视频播放记录（课程播放 和 直播播放）
     *
     * @param courseId    课程ID
     * @param videoId     视频id
     * @param timeMark    播放进度
     * @param watchLength 时长
     * @param bitrate     视频清晰度
     * @param lastSpeed   视频最后播放速度
     * @param eventLoc    埋点：播放位置 event_location
     * @param eventLocPre 埋点：播放前的位置 event_location_pre
     */
    @POST("/studyRecord/updateRecordApi.html")
    @FormUrlEncoded
    @Headers("base_url:vip")
    Observable<HttpResult> updatePlayRecord(@Field("courseId") String courseId, @Field("videoId") int videoId,
                                            @Field("timeMark") long timeMark, @Field("watchLength") long watchLength,
                                            @Field("bitrate") int bitrate, @Field("lastSpeed") double lastSpeed,
                                            @Header("event_location") String eventLoc, @Header("event_location_pre") String eventLocPre
    );


    /**
     * 更新视频观看记录 （学习班）
     *
     * @param taskId      任务id
     * @param videoId     视频id
     * @param timeMark    播放进度
     * @param watchLength 时长
     * @param bitrate     视频清晰度
     * @param lastSpeed   视频最后播放速度
     * @param eventObject 埋点：播放的过程 page_object
     * @param eventLoc    埋点：播放位置 event_location
     * @param eventLocPre 埋点：播放前的位置 event_location_pre
     */
    @FormUrlEncoded
    @POST("/studyRecord/updateRecordStudyClass.html")
    @Headers("base_url:vip")
    Observable<HttpResult<UpdateRecordStudyBean>> updateVideoStudyRecord(@Field("taskId") String taskId, @Field("videoId") int videoId, @Field("timeMark") long timeMark, @Field("watchLength") long watchLength, @Field("bitrate") int bitrate, @Field("lastSpeed") double lastSpeed,
                                                                         @Header("event_object") String eventObject, @Header("event_location") String eventLoc, @Header("event_location_pre") String eventLocPre
    );


    /**
     * Fetches the skill-course list with courseType as a query parameter. Because it is a
     * primitive int, the value is always sent; the boxed playType of checkAuthority, by contrast,
     * can be dropped by passing null.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/courses/skill")
    Observable<HttpResult<SkillCourseListEntity>> skillCourses(
            @Query("courseType")
                    int courseType
    );

    /**
     * 获取专题课分类列表
     */
    @GET("/app/course/courses/course-types")
    @Headers("base_url:qidian")
    Observable<HttpResult<List<SpecialCourseTypesEntity>>> specialCourseTypes();

    /**
     * Fetches type relations as a plain list with no paging arguments. It is a separate request
     * from specialCourseTypes, so a screen that needs both must issue and combine the two calls.
     */
    @GET("/app/course/courses/course-types/relation")
    @Headers("base_url:qidian")
    Observable<HttpResult<List<SpecialCourseTypesRelationEntity>>> specialCourseTypesRelation();

    /**
     * Pages through special courses: page and per go out with contentCatagory, contentOrientation
     * and sortType as five int query parameters, so all are always present. fromPage and
     * fromPrePage are sent as the event_location and event_location_pre headers, not in the query,
     * and each is omitted when null.
     */
    @GET("/app/course/courses/special")
    @Headers("base_url:qidian")
    Observable<HttpResult<SpecialCourseListEntity>> specialCourses(
            @Query("page")
                    int page,
            @Query("per")
                    int per,
            @Query("contentCatagory")
                    int contentCatagory,
            @Query("contentOrientation")
                    int contentOrientation,
            @Query("sortType")
                    int sortType,
            @Header("event_location")
                    String fromPage,
            @Header("event_location_pre")
                    String fromPrePage
    );


    /**
     * Loads one album by id. albumId fills the {albumId} path segment and is URL-encoded by
     * Retrofit; a null value is rejected with an IllegalArgumentException before any request is
     * made.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/course-albums/{albumId}")
    Observable<HttpResult<AlbumDetailEntity>> courseAlbumDetail(
            @Path("albumId")
                    String albumId
    );

    /**
     * Uses the same album id as courseAlbumDetail but reads the /learning sub-resource into its
     * own AlbumLearningEntity. Getting both detail and learning data therefore takes two requests.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/course-albums/{albumId}/learning")
    Observable<HttpResult<AlbumLearningEntity>> courseAlbumLearning(
            @Path("albumId")
                    String albumId
    );

    @Headers("base_url:qidian")
    @FormUrlEncoded
    @POST("/app/course/special-courses/{courseId}/evaluations")
    Observable<HttpResult> specialCourseEvaluation(
            @Path("courseId")
                    String courseId,
            @Field("score") Integer score,
            @Field("tag") String tag,
            @Field("comment") String comment
    );

    /**
     * Reads evaluations from the same path that specialCourseEvaluation posts to, using GET
     * instead of POST. Results are paged by the int query parameters page and per.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/special-courses/{courseId}/evaluations")
    Observable<HttpResult<CourseEvaluationsEntity>> specialCourseEvaluations(
            @Path("courseId")
                    String courseId,
            @Query("page")
                    int page,
            @Query("per")
                    int per
    );

    /**
     * Fetches the training-camp list; it takes no arguments and sends no query.
     */
    @GET("/app/course/courses/training-camp")
    @Headers("base_url:qidian")
    Observable<HttpResult<TrainingListEntity>> trainingCamp();


    /**
     * Pages free courses. Unlike specialCourses, sortType here is a String, so passing null leaves
     * it out of the query, while page and per are ints and always sent.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/free-courses")
    Observable<HttpResult<FreeCourseListEntity>> freeCourses(
            @Query("sortType")
                    String sortType,
            @Query("page")
                    int page,
            @Query("per")
                    int per
    );

    /**
     * Loads a live course's detail by the id in its path. Its learning data comes from a separate
     * request to the /learning sub-path in liveCourseLearning.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/live-courses/{courseId}")
    Observable<HttpResult<LiveCourseDetailEntity>> liveCourseDetail(
            @Path("courseId")
                    String courseId
    );

    /**
     * Loads one offline course, with offlineId placed in the {offlineId} segment under
     * /app/course/course-offline.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/course-offline/{offlineId}")
    Observable<HttpResult<OfflineDetailEntity>> offlineDetail(@Path("offlineId")
                                                                      String offlineId);

    /**
     * Loads skill-course detail keyed by classTypeId in the path. skillCourseLearning names its
     * variable courseId, yet fills the same segment position under /skill-courses.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/skill-courses/{classTypeId}")
    Observable<HttpResult<SkillCourseDetailEntity>> skillCourseDetail(@Path("classTypeId")
                                                                              String classTypeId);

    /**
     * Loads special-course detail by courseId. The evaluation and learning calls hang off this
     * same /special-courses/{courseId} path.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/special-courses/{courseId}")
    Observable<HttpResult<SpecialCourseDetailEntity>> specialCourseDetail(
            @Path("courseId") String courseId
    );

    /**
     * Fetches the learning data of a special course from the /learning sub-path of its detail
     * resource.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/special-courses/{courseId}/learning")
    Observable<HttpResult<SpecialCourseLearningEntity>> specialCourseLearning(
            @Path("courseId") String courseId
    );

    /**
     * Fetches skill-course learning data from the /learning sub-path under /skill-courses, keyed
     * by the id in the path.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/skill-courses/{courseId}/learning")
    Observable<HttpResult<SkillCourseLearningEntity>> skillCourseLearning(
            @Path("courseId") String courseId
    );

    /**
     * Fetches live-course learning data. Like the other learning calls, it takes only the id and
     * returns its own entity type.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/live-courses/{courseId}/learning")
    Observable<HttpResult<LiveCourseLearningEntity>> liveCourseLearning(
            @Path("courseId") String courseId
    );

    /**
     * 直播课休闲观看 直播聊天室详情
     */
    @GET("/api/liveCourse/getChatRoomDetail.html")
    @Headers("base_url:vip")
    Observable<HttpResult<ChatRoomDetailEntity>> getChatRoomDetailInfo(@Query("roomId") String roomId);


    /**
     * 获取班级列表
     */
    @GET("/api/packages/index.html")
    @Headers({"base_url:vip", "NoJumpLogin:true"})
    Observable<HttpResult<ClassPackagesListEntity>> getClassPackagesList();

    /**
     * 获取班级详情
     */
    @GET("/api/packages/detail.html")
    @Headers({"base_url:vip", "NoJumpLogin:true"})
    Observable<HttpResult<ClassPackageEntity>> getClassPackageDetail(@Query("packageId") int packageId);

    /**
     * 获取评价标签内容
     */
    @GET("/grade/tag.html")
    @Headers("base_url:vip")
    Observable<HttpResult<EvaluateTagEntity>> getEvaluateTag();


    /**
     * Pages the album list with page and per, which are both ints and therefore always in the
     * query.
     */
    @Headers("base_url:qidian")
    @GET("/app/course/courses/album")
    Observable<HttpResult<CourseAlbumListEntity>> courseAlbums(
            @Query("page")
                    int page,
            @Query("per")
                    int per
    );


    /**
     * Posts courseId and videoId as int form fields and returns a raw HttpResult. It goes to
     * base_url qidian, whereas the updateRecord calls above use vip.
     */
    @Headers("base_url:qidian")
    @FormUrlEncoded
    @POST("/app/course/add-course-study")
    Observable<HttpResult> addCourseStudyRecord(
            @Field("courseId") int courseId,
            @Field("videoId") int videoId
    );

    /**
     * Sends DELETE to /app/course/favorite-courses with courseId as a query parameter. eventOb,
     * eventLocationUnFav and eventLoPUnFav go out as the event_object, event_location and
     * event_location_pre headers, and each is dropped when null.
     */
    @DELETE("/app/course/favorite-courses")
    @Headers("base_url:qidian")
    Observable<HttpResult<EmptyBean>> unFavoriteCourses(@Query("courseId") int courseId,
                                                                          @Header ("event_object")String eventOb,
                                                                          @Header("event_location") String eventLocationUnFav,
                                                                          @Header("event_location_pre") String eventLoPUnFav
    );

    /**
     * Sends GET to the same favorite-courses path with the same query and event headers as
     * unFavoriteCourses. The HTTP method is the only thing that tells the two requests apart.
     */
    @GET("/app/course/favorite-courses")
    @Headers("base_url:qidian")
    Observable<HttpResult<EmptyBean>> favoriteCourses(@Query("courseId") int courseId,
                                                                        @Header ("event_object")String eventOb,
                                                                        @Header("event_location") String eventLocationFav,
                                                                        @Header("event_location_pre") String eventLoPFav
    );


    /**
     * 课程报名接口
     */
    @POST("/app/course/courses/{courseId}/enrollment")
    @Headers("base_url:qidian")
    Observable<HttpResult> enrollment(@Path("courseId") String courseId,
                                                        @Header("event_location") String myLoc,
                                                        @Header("event_location_pre") String prevLoc);

}
