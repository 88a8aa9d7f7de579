/*
 * Declares a Retrofit service for the order and payment requests: looking up a user's previous
 * member or course order, opening and placing group-buy member orders, paging the order list,
 * checking whether an order is paid, and creating course, member and package orders for a chosen
 * payment method. Retrofit builds the implementation at runtime from the annotations. Each call
 * returns an RxJava Observable that sends its GET request only when subscribed, so subscribing
 * twice sends it twice. Every request carries the fixed header base_url with value vip, and the
 * order-placing calls also pass two event_location headers supplied by the caller.
 */
package com.zenlavex.common.api.apis;

import com.zenlavex.common.entity.marketing.GroupMemberLastOrderInfoEntity;
import com.zenlavex.common.entity.marketing.GroupMemberOrderResultEntity;
import com.zenlavex.common.entity.order.LastCourseOrderInfoEntity;
import com.zenlavex.common.entity.order.LastMemberOrderInfoEntity;
import com.zenlavex.common.entity.order.MyOrdersEntity;
import com.zenlavex.common.entity.order.PayResultEntity;
import com.zenlavex.lib_base.http.response.HttpResult;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

/**
 * Only usable through Retrofit.create: the methods have no bodies, so the Retrofit instance must
 * have a converter that can parse HttpResult and an RxJava 2 call adapter that can produce the
 * Observable return types.
 */
public interface OrderApis {
    /**
     * The path starts with a slash, so Retrofit resolves it against the host root of the base URL
     * and drops any path the base URL has; a base URL ending in /x/ loses the /x part. This
     * overload takes one int, so getLastOrderInfo(3) picks it, sends ?memberType=3 and parses the
     * body as a member order.
     */
    @GET("/api/pay/v2/oldOrderInfo.html")
    @Headers("base_url:vip")
    Observable<HttpResult<LastMemberOrderInfoEntity>> getLastOrderInfo(@Query("memberType") int memberType);

    /**
     * Same path as the overload above; Java picks the overload by argument count, so
     * getLastOrderInfo(5, 2) sends ?courseId=5&subjectId=2 and parses the body as a course order.
     * Both parameters are primitive ints, so neither query can be left out.
     */
    @GET("/api/pay/v2/oldOrderInfo.html")
    @Headers("base_url:vip")
    Observable<HttpResult<LastCourseOrderInfoEntity>> getLastOrderInfo(@Query("courseId") int courseId, @Query("subjectId") int subjectId);

    /**
     * The ids are Strings here, while other calls send them as ints; Retrofit leaves a query out
     * of the URL when its value is null, so a null memberType sends only subjectId.
     */
    @GET("/api/pay/toMemberTuanOrder.html")
    @Headers("base_url:vip")
    Observable<HttpResult<GroupMemberLastOrderInfoEntity>> getMemberByGroupOrderInfo(@Query("subjectId") String subjectId, @Query("memberType") String memberType);

    /**
     * Header values are also skipped when null, so a caller with no event location can pass null
     * and the request goes out without those headers. The queries appear in parameter order:
     * validPeriod, channel, subjectId, memberType, source.
     */
    @GET("/api/pay/v2/memberTuanOrder.html")
    @Headers("base_url:vip")
    Observable<HttpResult<GroupMemberOrderResultEntity>> memberByGroupOrder(@Query("validPeriod") String validPeriod, @Query("channel") String channel, @Query("subjectId") String subjectId, @Query("memberType") String memberType,
                                                            @Query("source") String source, @Header("event_location") String location,
                                                            @Header("event_location_pre") String locationPre);

    /**
     * The value named orderId is sent under the key LTime and the page size under PS:
     * getMyOrderList("abc", 10) sends ?LTime=abc&PS=10, and a null orderId sends only PS=10.
     */
    @GET("/api/user/v2/myOrder.html")
    @Headers("base_url:vip")
    Observable<HttpResult<MyOrdersEntity>> getMyOrderList(@Query("LTime") String orderId, @Query("PS") int pageSize);

    /**
     * 检查订单支付状态
     *
     * @param orderId
     * @return
     */
    @GET("/pay/ispay.html")
    @Headers("base_url:vip")
    Observable<HttpResult> checkPayResult(@Query("orderno") String orderId);

    /**
     * 微信支付
     *
     * @param courseId
     * @return
     */
    @GET("/api/pay/v2/wxPay.html")
    @Headers("base_url:vip")
    Observable<HttpResult<PayResultEntity>> weChatPay(@Query("courseId") int courseId, @Query("subjectId") int subjectId,
                                                      @Header("event_location") String location,
                                                      @Header("event_location_pre") String locationPre);

    /**
     * 支付宝支付
     *
     * @param courseId
     * @return
     */
    @GET("/api/pay/v2/aliPay.html")
    @Headers("base_url:vip")
    Observable<HttpResult<PayResultEntity>> aliPay(@Query("courseId") int courseId, @Query("subjectId") int subjectId,
                                                   @Header("event_location") String location,
                                                   @Header("event_location_pre") String locationPre);

    /**
     * 蚂蚁花呗
     *
     * @param courseId
     * @param num
     * @param subjectId
     * @return
     */
    @GET("/api/pay/v2/aliHuabeiPay.html")
    @Headers("base_url:vip")
    Observable<HttpResult<PayResultEntity>> antCreditPay(@Query("courseId") int courseId, @Query("num") int num, @Query("subjectId") int subjectId,
                                                         @Header("event_location") String location,
                                                         @Header("event_location_pre") String locationPre);

    /**
     * Here source is an int, so it is always sent, unlike getMemberOrderPay below. promoCode and
     * channel are Strings and are left out of the URL when null. The fully qualified
     * PayResultEntity is the same type imported above, so the result has the same shape as the
     * result of weChatPay.
     */
    @GET("/api/pay/v2/courseOrderPay.html")
    @Headers("base_url:vip")
    Observable<HttpResult<com.zenlavex.common.entity.order.PayResultEntity>> getCourseOrderPay(@Query("payType") int payType, @Query("num") int num, @Query("courseId") int courseId,
                                                                                              @Query("subjectId") int subjectId, @Query("promoCode") String promoCode, @Query("channel") String channel,
                                                                                              @Query("source") int source, @Header("event_location") String location,
                                                                                              @Header("event_location_pre") String locationPre);

    /**
     * Takes memberType and validPeriod in place of courseId and subjectId, and takes source as a
     * String, so a call written for getCourseOrderPay does not compile here unchanged.
     */
    @GET("/api/pay/v2/memberOrderPay.html")
    @Headers("base_url:vip")
    Observable<HttpResult<com.zenlavex.common.entity.order.PayResultEntity>> getMemberOrderPay(@Query("payType") int payType, @Query("num") int num, @Query("memberType") int memberType,
                                                                                              @Query("validPeriod") int validPeriod, @Query("promoCode") String promoCode, @Query("channel") String channel,
                                                                                              @Query("source") String source, @Header("event_location") String location,
                                                                                              @Header("event_location_pre") String locationPre);

    /**
     * Identifies the purchase by packageId alone, with no promo code, subject or source query;
     * packageId, payType and num are ints and are always sent.
     */
    @GET("/api/pay/v2/packageOrderPay.html")
    @Headers("base_url:vip")
    Observable<HttpResult<com.zenlavex.common.entity.order.PayResultEntity>> buyPackageOrderPay(@Query("packageId") int packageId, @Query("payType") int payType, @Query("num") int num, @Query("channel") String channel,
                                                                                                @Header("event_location") String location,
                                                                                                @Header("event_location_pre") String locationPre);

}
