/*
 * Declares the home recommendation and course search requests, each tagged with the fixed header
 * base_url:qidian and returned as an RxJava Observable that sends its GET when subscribed. Four
 * search methods hit the same /app/search/courses path with identical parameters and differ only
 * in the type the body is parsed into, so the courseType a caller passes must produce the shape
 * that method expects. Paging always uses page and per as plain ints, so both are always sent.
 */
package com.zenlavex.common.api.apis;

import com.zenlavex.common.entity.recommend.FirstRecommendEntity;
import com.zenlavex.common.entity.recommend.RecommendListEntity;
import com.zenlavex.common.entity.recommend.RecommendSpecialCourseListEntity;
import com.zenlavex.common.entity.recommend.SectionsBean;
import com.zenlavex.common.entity.recommend.StudyPlanEntity;
import com.zenlavex.common.entity.search.SearchSkillEntity;
import com.zenlavex.common.entity.search.SearchSpecialListEntity;
import com.zenlavex.common.entity.search.SearchTrainingEntity;
import com.zenlavex.common.entity.search.SearchTypeEntity;
import com.zenlavex.lib_base.http.response.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * The methods have no bodies; a configured Retrofit instance must supply the implementation.
 */
public interface RecommendApis {
    /**
     * Takes no arguments and sends no query, so each call requests the same URL.
     */
    @GET("/app/recommended/home")
    @Headers("base_url:qidian")
    Observable<HttpResult<FirstRecommendEntity>> getFirstRecommendData();

    /**
     * The body is parsed as SectionsBean wrapping StudyPlanEntity; the converter reads the generic
     * argument from this declared return type, so changing it changes how the nested items are
     * deserialized.
     */
    @GET("/app/recommended/home/study-plan")
    @Headers("base_url:qidian")
    Observable<HttpResult<SectionsBean<StudyPlanEntity>>> getStudyPlan();

    /**
     * searchAllCourses(1, "java", 2, 10, null, null) sends
     * ?courseType=1&keyword=java&page=2&per=10 with no event headers, because null headers are
     * skipped. A null keyword drops the keyword query entirely.
     */
    @GET("/app/search/courses")
    @Headers("base_url:qidian")
    Observable<HttpResult<List<SearchTypeEntity>>> searchAllCourses(@Query("courseType") int type,
                                                                    @Query("keyword") String keyword,
                                                                    @Query("page") int page,
                                                                    @Query("per") int per,
                                                                    @Header("event_location") String location,
                                                                    @Header("event_location_pre") String locationPre);

    /**
     * Sends the same request as searchAllCourses; only the parsed element type differs, here a
     * list of SearchTrainingEntity.
     */
    @GET("/app/search/courses")
    @Headers("base_url:qidian")
    Observable<HttpResult<List<SearchTrainingEntity>>> searchTrainingCourses(@Query("courseType") int type,
                                                                             @Query("keyword") String keyword,
                                                                             @Query("page") int page,
                                                                             @Query("per") int per,
                                                                             @Header("event_location") String location,
                                                                             @Header("event_location_pre") String locationPre);

    /**
     * Unlike the other three search methods, this one expects a single SearchSpecialListEntity
     * object and not a list, so the reply for the courseType used must be a JSON object.
     */
    @GET("/app/search/courses")
    @Headers("base_url:qidian")
    Observable<HttpResult<SearchSpecialListEntity>> searchSpecialCourses(@Query("courseType") int type,
                                                                         @Query("keyword") String keyword,
                                                                         @Query("page") int page,
                                                                         @Query("per") int per,
                                                                         @Header("event_location") String location,
                                                                         @Header("event_location_pre") String locationPre);

    /**
     * Parses the same search reply as a list of SearchSkillEntity.
     */
    @GET("/app/search/courses")
    @Headers("base_url:qidian")
    Observable<HttpResult<List<SearchSkillEntity>>> searchSkillCourses(@Query("courseType") int type,
                                                                       @Query("keyword") String keyword,
                                                                       @Query("page") int page,
                                                                       @Query("per") int per,
                                                                       @Header("event_location") String location,
                                                                       @Header("event_location_pre") String locationPre);

    /**
     * dataTypes is a boxed Integer, so passing null leaves dataType out:
     * getRecommendListData(null, 1, 20) sends only ?page=1&per=20. A primitive int here would
     * always be sent.
     */
    @GET("/app/recommended/home/recommended-courses")
    @Headers("base_url:qidian")
    Observable<HttpResult<RecommendListEntity>> getRecommendListData(@Query("dataType") Integer dataTypes,
                                                                     @Query("page") int page,
                                                                     @Query("per") int per);

    /**
     * Pages the special courses with the same page and per pair as the list above, without a data
     * type filter.
     */
    @GET("/app/recommended/home/special-courses")
    @Headers("base_url:qidian")
    Observable<HttpResult<RecommendSpecialCourseListEntity>> getRecommendSpecialCourses(@Query("page") int page,
                                                                                         @Query("per") int per);

    /**
     * Returns the hot search keywords as a plain list of strings, with no paging and no query.
     */
    @GET("/app/search/hot-keys")
    @Headers("base_url:qidian")
    Observable<HttpResult<List<String>>> getHotKeys();
}
