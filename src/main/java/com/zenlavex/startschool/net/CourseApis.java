/*
 * Builds and sends the app's server requests for courses, payments, orders, messages, chat rooms
 * and statistics. Each public method fills a fresh HashMap with its parameters, then calls the
 * inherited get or post with a path under Configs.HOST_URL, the class the reply is parsed into,
 * and a typed listener, a raw OnApiResponseListener1, or both. One shared instance is made lazily
 * through getInstance, and its constructor registers it with CookieApis as the listener for
 * login-elsewhere notices. onLoginOnOther then logs the stored user out and opens the login screen
 * from the kept application context. Paged lists send the fixed PAGE_SIZE as their size parameter.
 */
package com.zenlavex.startschool.net;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zenlavex.base.AppRuntime;
import com.zenlavex.base.entity.ApiEntity;
import com.zenlavex.base.net.BaseApi;
import com.zenlavex.lib.helper.JsonHelper;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.BuyEntity;
import com.zenlavex.startschool.entity.ChatRoomDetailEntity;
import com.zenlavex.startschool.entity.ChatRoomListEntity;
import com.zenlavex.startschool.entity.ChatRoomQuesEntity;
import com.zenlavex.startschool.entity.CollectionEntity;
import com.zenlavex.startschool.entity.CourseCommentEntity;
import com.zenlavex.startschool.entity.CourseDetailEntity;
import com.zenlavex.startschool.entity.ExclusiveEntity;
import com.zenlavex.startschool.entity.FreeCourseEntity;
import com.zenlavex.startschool.entity.GiftInfoEntity;
import com.zenlavex.startschool.entity.KnowledgeEntity;
import com.zenlavex.startschool.entity.LastOrderInfoEntity;
import com.zenlavex.startschool.entity.MemberCourseEntity;
import com.zenlavex.startschool.entity.MemberOrCourseEntity;
import com.zenlavex.startschool.entity.MuteResultEntity;
import com.zenlavex.startschool.entity.MyCourseEntity;
import com.zenlavex.startschool.entity.MyInviteEntity;
import com.zenlavex.startschool.entity.MyMsgEntity;
import com.zenlavex.startschool.entity.MyOrderEntity;
import com.zenlavex.startschool.entity.MyStudyRecordEntity;
import com.zenlavex.startschool.entity.PayPlayCourseEntity;
import com.zenlavex.startschool.entity.SearchResultEntity;
import com.zenlavex.startschool.entity.VideoInfoEntity;
import com.zenlavex.startschool.entity.WeiXinPayEntity;
import com.zenlavex.startschool.entity.bean.EmptyBean;
import com.zenlavex.startschool.storage.PMNewsSpf;
import com.zenlavex.startschool.ui.AccountLoginActivity;

import java.util.HashMap;

public class CourseApis extends CookieApis implements CookieApis.OnLoginOnOtherListener {

    /**
     * Set once in the constructor and read only by onLoginOnOther, which builds and starts the
     * login intent from it.
     */
    private Context mContext;
    /**
     * volatile is needed for the double-checked locking in getInstance. Without it, a thread
     * reading outside the lock could see a non-null reference to an object whose constructor has
     * not finished.
     */
    private static volatile CourseApis mInstance;
    /**
     * Sent as PS, or as pageSize in ChatRoomQuesList, by every paged call here, so changing it
     * changes the page length of all those lists at once.
     */
    private final int PAGE_SIZE = 30;

    /**
     * Only the first call's context is kept, as its application context; the activity is not
     * kept. Arguments passed on later calls are ignored once the instance exists.
     */
    public static CourseApis getInstance(Context cxt,Activity activity) {
        // Unlocked fast path: once the instance exists, callers skip the synchronized method
        // entirely.
        if (mInstance == null) {
            initInstance(cxt,activity);
        }
        return mInstance;
    }

    private static synchronized void initInstance(Context cxt,Activity activity) {
        // Checked again under the lock, so two threads that both passed the first check still
        // construct only one instance.
        if (mInstance == null) {
            mInstance = new CourseApis(cxt,activity);
        }
    }

    private CourseApis(Context cxt,Activity activity) {
        super();
        // Calling getApplicationContext means a null cxt throws here, before the listener is
        // registered.
        mContext=cxt.getApplicationContext();
        // The registration is static on CookieApis, so this singleton is the receiver of every
        // login-elsewhere notice raised there.
        CookieApis.setOnLoginOnOtherListener(this);
    }

    /**
     * Only the typed listener is passed; the raw listener slot is null, so the typed callback
     * receiving a VideoInfoEntity is the only one given.
     */
    public void getVideoInfo(String tag, String videoId, OnApiResponseListener<VideoInfoEntity> rspListener) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("videoId", videoId);
        get(tag, Configs.HOST_URL + "api/video/getVideoInfo.html", map, null, VideoInfoEntity.class, rspListener,null);
    }

    /**
     * The grade argument goes out under the score key. courseId, comment and grade are put even
     * when null; only the tag key is left out when feedBackTags is null.
     */
    public void courseComment(String tag,String courseId,String comment, String grade,
                              String feedBackTags, OnApiResponseListener<String> rspListener) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("courseId", courseId);
        map.put("comment", comment);
        map.put("score", grade);
        if(feedBackTags!=null){
            map.put("tag", feedBackTags);
        }
        get(tag, Configs.HOST_URL + "api/grade/publish.html", map, null, String.class, rspListener, null);
    }

    /**
     * Unlike most paths here, this one has no api/ prefix. timeMark and watchLength are passed
     * through as the caller formatted them.
     */
    public void playerInfoCommit(String tag, String videoId,String timeMark, String watchLength,
            OnApiResponseListener<String> rspListener) {
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("videoId", videoId);
        map.put("timeMark", timeMark);
        map.put("watchLength", watchLength);
        get(tag, Configs.HOST_URL + "studyRecord/updateRecordApi.html", map, null, String.class, rspListener, null);
    }

    /**
     * The room id goes under the lowercase key roomid, while getChatRoomDetailInfo sends roomId;
     * each key must match what its endpoint reads.
     */
    public void ChatRoomMute(String tag,String roomId,String type,OnApiResponseListener<MuteResultEntity> rspListener){
        HashMap<String,String> map=new HashMap<String, String>();
        map.put("roomid",roomId);
        map.put("type",type);
        get(tag,Configs.HOST_URL+"api/liveCourse/muteRoom.html",map,null,MuteResultEntity.class,rspListener,null);
    }

    /**
     * needId is sent as pid, together with the fixed source and channel values also used by
     * getNotPayedOrderInfo.
     */
    public void getMemberPageInfo(String tag, String needId,
                                  OnApiResponseListener<MemberOrCourseEntity> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("pid", needId);
        params.put("source", "3");
        params.put("channel", "Android");
        get(tag, Configs.HOST_URL + "api/pay/order.html", params, null, MemberOrCourseEntity.class, rspListener, null);
    }

    /**
     * Carries no order or product id, only the fixed source value.
     */
    public void getMemberPageInfoRepay(String tag, OnApiResponseListener<MemberOrCourseEntity> rspListener) {
        HashMap<String, String> params = new HashMap<String,String>();
        params.put("source", "3");
        get(tag, Configs.HOST_URL + "api/pay/rePayMember.html", params, null, MemberOrCourseEntity.class, rspListener, null);
    }

    /**
     * Sends the order number under the lowercase key orderno and parses the reply as
     * WeiXinPayEntity.
     */
    public void weixinPay(String tag, String orderNo, OnApiResponseListener<WeiXinPayEntity> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderno", orderNo);
        get(tag, Configs.HOST_URL + "api/pay/wxPay.html", params, null, WeiXinPayEntity.class, rspListener, null);
    }

    /**
     * Uses post, and passes only the raw listener with String as the reply class; the typed
     * listener slot is null.
     */
    public void aliPay(String tag, String orderNo, OnApiResponseListener1 apiListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderno", orderNo);
        post(tag, Configs.HOST_URL + "api/pay/aliPay.html", params, null, String.class, null, apiListener);
    }

    /**
     * Same URL and parameter as getKnowLedgeCourseDetail; only the class the reply is parsed into
     * differs, so the two must stay in step if the endpoint changes.
     */
    public void getCourseDetail(String tag,String courseId,OnApiResponseListener<CourseDetailEntity> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("courseId",courseId);
        get(tag,Configs.HOST_URL+"api/course/v2/courseDetail.html",params,null,CourseDetailEntity.class,rspListener,null);
    }

    /**
     * Path without the api/ prefix; courseId is the only parameter.
     */
    public void appointMentCourse(String tag,String courseId,OnApiResponseListener<String> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("courseId",courseId);
        get(tag,Configs.HOST_URL+"courseReserve/reserve.html",params,null,String.class,rspListener,null);
    }

    /**
     * Parses the same courseDetail reply as KnowledgeEntity instead of CourseDetailEntity.
     */
    public void getKnowLedgeCourseDetail(String tag, String courseId,OnApiResponseListener<KnowledgeEntity> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("courseId", courseId);
        get(tag, Configs.HOST_URL + "api/course/v2/courseDetail.html", params, null, KnowledgeEntity.class, rspListener, null);
    }

    /**
     * Paired with courseCancelCollect: both send only courseId, to the star and unStar paths under
     * courseStar.
     */
    public void courseCollect(String tag, String courseId, OnApiResponseListener<String> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("courseId", courseId);
        get(tag, Configs.HOST_URL + "courseStar/star.html", params, null, String.class, rspListener, null);
    }

    /**
     * Page-number paging: for pageNum 2 the request carries PN "2" and PS "30".
     */
    public void getCollectList(String tag, int pageNum, OnApiResponseListener<CollectionEntity> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("PN", String.valueOf(pageNum));
        params.put("PS", String.valueOf(PAGE_SIZE));
        get(tag, Configs.HOST_URL + "api/user/starCourses.html", params, null, CollectionEntity.class, rspListener, null);
    }

    public void courseCancelCollect(String tag, String courseId,OnApiResponseListener<String> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("courseId", courseId);
        get(tag, Configs.HOST_URL + "courseStar/unStar.html", params, null, String.class, rspListener, null);
    }

    /**
     * Cursor paging by LTime rather than PN. lTime is put even when null, unlike getMyOrderList.
     */
    public void getMyStudyRecord(String tag, String lTime, OnApiResponseListener<MyStudyRecordEntity> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("LTime", lTime);
        params.put("PS", String.valueOf(PAGE_SIZE));
        get(tag, Configs.HOST_URL + "api/user/v2/studyRecords.html", params, null, MyStudyRecordEntity.class, rspListener, null);
    }

    public void getMyOrderList(String tag, String lTime, OnApiResponseListener<MyOrderEntity> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        // A null lTime leaves the key out, so such a call sends only PS.
        if (lTime != null) {
            params.put("LTime", lTime);
        }
        params.put("PS",String.valueOf(PAGE_SIZE));
        get(tag, Configs.HOST_URL + "api/user/v2/purchasedCourses.html", params, null, MyOrderEntity.class, rspListener, null);
    }

    /**
     * Sent with post, while getMemberPageInfo uses get with the same fixed source and channel
     * values.
     */
    public void getNotPayedOrderInfo(String tag, String orderNo, OnApiResponseListener<MemberOrCourseEntity> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("orderno", orderNo);
        params.put("source", "3");
        params.put("channel", "Android");
        post(tag, Configs.HOST_URL + "api/pay/orderpay.html", params, null,MemberOrCourseEntity.class, rspListener, null);
    }

    /**
     * The long cursor is turned into text, e.g. 1500 becomes "1500"; the page size sent is
     * PAGE_SIZE.
     */
    public void getMyMsgList(String tag, long lTime, int PS, OnApiResponseListener<MyMsgEntity> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("LTime", String.valueOf(lTime));
        params.put("PS", String.valueOf(PAGE_SIZE));
        get(tag, Configs.HOST_URL + "api/message/v2/list.html", params, null, MyMsgEntity.class, rspListener, null);
    }

    /**
     * The map stays empty, so the request carries no parameters of its own.
     */
    public void tagReadAll(String tag, OnApiResponseListener<String> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        get(tag, Configs.HOST_URL + "message/readAll.html", params, null, String.class, rspListener, null);
    }

    /**
     * yearMonth is passed through unchanged; its format is set by the caller.
     */
    public void getMyCourse(String tag,String yearMonth,OnApiResponseListener<MyCourseEntity> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("yearMonth",yearMonth);
        get(tag,Configs.HOST_URL+"api/user/myCoursePlans.html",params,null,MyCourseEntity.class,rspListener,null);
    }

    public void getMyExclusive(String tag, int PN, int PS, OnApiResponseListener<ExclusiveEntity> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        // PN is converted from int, and PS is always PAGE_SIZE.
        params.put("PN", String.valueOf(PN));
        params.put("PS", String.valueOf(PAGE_SIZE));
        get(tag, Configs.HOST_URL + "api/user/exclusiveReads.html", params, null, ExclusiveEntity.class, rspListener, null);
    }

    //类型精选
    public void getCourseList(String tag, String targetProfession, String targetVocation, String sortType,
                              String freeType,String courseType, String top, int PN,
                              OnApiResponseListener<MemberCourseEntity> rspListener) {
        // Maps argument names to server keys: targetProfession to firstClassify, targetVocation to
        // secondClassify and top to playType. Every filter is put even when null.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("firstClassify",targetProfession);
        params.put("secondClassify",targetVocation);
        params.put("sortType",sortType);
        params.put("freeType",freeType);
        params.put("courseType",courseType);
        params.put("playType",top);
        params.put("PN",String.valueOf(PN));
        params.put("PS",String.valueOf(PAGE_SIZE));
        get(tag, Configs.HOST_URL + "api/main/v2/courseData.html", params, null, MemberCourseEntity.class, rspListener, null);
    }

    //历史直播
    public void getHistoryLiveList(String tag,int PN,OnApiResponseListener<MemberCourseEntity> rspListener){
        // Same endpoint and keys as getCourseList, but only PN varies; every other filter is a
        // fixed string.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("firstClassify","56");
        params.put("secondClassify","-1");
        params.put("sortType","1");
        params.put("freeType","-1");
        params.put("courseType","-1");
        params.put("playType","-1");
        params.put("PN",String.valueOf(PN));
        params.put("PS",String.valueOf(PAGE_SIZE));
        get(tag, Configs.HOST_URL + "api/main/v2/courseData.html", params, null, MemberCourseEntity.class, rspListener, null);
    }

    public void getPayPlayCourseList(String tag,int PN,OnApiResponseListener<PayPlayCourseEntity> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        // Same fixed filters as getHistoryLiveList except firstClassify, with the reply parsed as
        // PayPlayCourseEntity.
        params.put("firstClassify","4");
        params.put("secondClassify","-1");
        params.put("sortType","1");
        params.put("freeType","-1");
        params.put("courseType","-1");
        params.put("playType","-1");
        params.put("PN",String.valueOf(PN));
        params.put("PS",String.valueOf(PAGE_SIZE));
        get(tag, Configs.HOST_URL + "api/main/v2/courseData.html", params, null, PayPlayCourseEntity.class, rspListener, null);
    }

    //免费
    public void getFreeCourseList(String tag,String sid,String isHot,int PN,OnApiResponseListener<FreeCourseEntity> rspListener){
        // Differs from the other lists in freeType. The category sid is sent as firstClassify, and
        // isHot "1" as sortType "2" (按最热), else "1" (按最新). The reply is parsed as FreeCourseEntity.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("firstClassify",sid);
        params.put("secondClassify","-1");
        // "1".equals is called on the literal, so a null isHot gives sortType "1" without
        // throwing.
        params.put("sortType","1".equals(isHot) ? "2" : "1");
        params.put("freeType","1");
        params.put("courseType","-1");
        params.put("playType","-1");
        params.put("PN",String.valueOf(PN));
        params.put("PS",String.valueOf(PAGE_SIZE));
        get(tag, Configs.HOST_URL + "api/main/v2/courseData.html", params, null, FreeCourseEntity.class, rspListener, null);
    }

    /**
     * The search text goes under the key key; PN comes from the argument and PS is PAGE_SIZE.
     */
    public void getSearchResult(String tag, String search,int PN,int PS, OnApiResponseListener<SearchResultEntity> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("key", search);
        params.put("PN",String.valueOf(PN));
        params.put("PS",String.valueOf(PAGE_SIZE));
        get(tag, Configs.HOST_URL + "api/main/v2/search.html", params, null, SearchResultEntity.class, rspListener, null);
    }

    public void getCourseCommentList(String tag,int PN,int PS,String courseId,
                                     OnApiResponseListener<CourseCommentEntity> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("PN",String.valueOf(PN));
        params.put("PS",String.valueOf(PAGE_SIZE));
        // courseId is put after the paging keys; in a HashMap, insertion order has no effect on
        // the request.
        params.put("courseId",courseId);
        get(tag,Configs.HOST_URL+"api/grade/list.html",params,null,CourseCommentEntity.class,rspListener,null);
    }

    /**
     * Sends only PN; no page-size key is added here.
     */
    public void getMyInviteRecords(String tag,int PN,OnApiResponseListener<MyInviteEntity> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("PN",String.valueOf(PN));
        get(tag,Configs.HOST_URL+"api/inviteRecord/list.html",params,null,MyInviteEntity.class,rspListener,null);
    }

    /**
     * Both listeners are handed on through okToTyped. promoCode is always put. courseId is only added
     * when non-null, so the same endpoint is called with or without it.
     */
    public void getMemberBuyCodePrices(String tag,String promoCode,String courseId,OnApiResponseListener<BuyEntity> rspListener, OnApiResponseListener1 apiResponseListener1){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("promoCode", promoCode);
        if (courseId != null) {
            params.put("courseId", courseId);
        }
        get(tag, Configs.HOST_URL + "api/pay/v2/promoCode.html", params, null, BuyEntity.class, rspListener, okToTyped(BuyEntity.class, rspListener, apiResponseListener1));
    }

    /**
     * validPeriod, promoCode and memberType are put even when null. The channel here is
     * v2_Android, while the older pay calls send Android.
     */
    public void getMemberOrder(String tag,String validPeriod,String promoCode,String memberType,OnApiResponseListener<String> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("validPeriod", validPeriod);
        params.put("promoCode", promoCode);
        params.put("memberType", memberType);
        params.put("channel", "v2_Android");
        params.put("source", "3");
        get(tag, Configs.HOST_URL + "api/pay/v2/memberOrder.html", params, null, String.class, rspListener, null);
    }

    public void getCourseOrder(String tag,String promoCode,String courseId,OnApiResponseListener<String> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        // promoCode is optional here, while courseId is always put.
        if(promoCode!=null){
            params.put("promoCode", promoCode);
        }
        params.put("courseId", courseId);
        params.put("channel", "v2_Android");
        params.put("source", "3");
        get(tag, Configs.HOST_URL + "api/pay/v2/courseOrder.html", params, null, String.class, rspListener, null);
    }

    public void WeChatPay(String tag, String orderNo, OnApiResponseListener<WeiXinPayEntity> rspListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        // The argument is added under the courseId key only when non-null, so a null argument
        // sends an empty parameter map.
        if(orderNo!=null){
            params.put("courseId", orderNo);
        }
        get(tag, Configs.HOST_URL + "api/pay/v2/wxPay.html", params, null, WeiXinPayEntity.class, rspListener, null);
    }

    /**
     * Like aliPay, this passes only the raw listener with a String reply class, but it uses get on
     * the v2 path and the same optional courseId key as WeChatPay.
     */
    public void zfbPay(String tag, String orderNo, OnApiResponseListener1 apiListener) {
        HashMap<String, String> params = new HashMap<String, String>();
        if(orderNo!=null){
            params.put("courseId", orderNo);
        }
        get(tag, Configs.HOST_URL + "api/pay/v2/aliPay.html", params, null, String.class, null, apiListener);
    }

    /**
     * totalFee goes out as the caller's string, with no conversion or check here.
     */
    public void ChatRoomWechatPay(String tag,String chatRoomId,String totalFee, OnApiResponseListener<WeiXinPayEntity> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("chatRoomId", chatRoomId);
        params.put("totalFee",totalFee);
        params.put("source", "3");
        get(tag,Configs.HOST_URL+"api/reward/wxAppPay.html",params,null,WeiXinPayEntity.class,rspListener,null);
    }

    /**
     * Raw-listener counterpart of ChatRoomWechatPay, with the same three parameters.
     */
    public void ChatRoomAliPay(String tag,String chatRoomId,String totalFee,OnApiResponseListener1 apiListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("chatRoomId", chatRoomId);
        params.put("totalFee",totalFee);
        params.put("source", "3");
        get(tag,Configs.HOST_URL+"api/reward/aliAppPay.html",params,null,String.class,null,apiListener);
    }

    /**
     * The question content is put as given, and the reply is parsed as EmptyBean.
     */
    public void ChatRoomCommitQues(String tag,String courseId,String chatRoomId,String content,
                                   OnApiResponseListener<EmptyBean> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("courseId", courseId);
        params.put("chatRoomId", chatRoomId);
        params.put("content",content);
        get(tag,Configs.HOST_URL+"api/liveQuestion/save.html",params,null,EmptyBean.class,rspListener,null);
    }

    /**
     * Sends only courseId and parses the reply as EmptyBean.
     */
    public void liveCourseSignUp(String tag,String courseId,OnApiResponseListener<EmptyBean> rspListener){
        HashMap<String,String> params=new HashMap<String, String>();
        params.put("courseId",courseId);
        get(tag,Configs.HOST_URL+"api/liveCourse/applyCourse.html",params,null,EmptyBean.class,rspListener,null);
    }

    /**
     * courseId goes out under id. Paging uses the lastTime cursor plus pageSize, not the PN and PS
     * keys used by the other lists.
     */
    public void ChatRoomQuesList(String tag,String courseId,String type,String lastTime,
                                 OnApiResponseListener<ChatRoomQuesEntity> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id", courseId);
        params.put("type", type);
        params.put("lastTime",lastTime);
        params.put("pageSize",String.valueOf(PAGE_SIZE));
        get(tag,Configs.HOST_URL+"api/liveQuestion/getQuestion.html",params,null,ChatRoomQuesEntity.class,rspListener,null);
    }

    /**
     * chatRoomId is sent under roomId.
     */
    public void getChatRoomDetailInfo(String tag,String chatRoomId,OnApiResponseListener<ChatRoomDetailEntity> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("roomId",chatRoomId);
        get(tag,Configs.HOST_URL+"api/liveCourse/getChatRoomDetail.html",params,null,ChatRoomDetailEntity.class,rspListener,null);
    }

    /**
     * courseId is sent as resourceId, the same key offLineCourseStatistical uses.
     */
    public void statisticalOnLine(String tag,String courseId,OnApiResponseListener<String> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("resourceId",courseId);
        params.put("channel", "v2_Android");
        get(tag,Configs.HOST_URL+"api/statistics/onlineCourse.html",params,null,String.class,rspListener,null);
    }

    /**
     * Passes both listeners on through okToTyped. A null courseId sends the request with no parameters.
     */
    public void getLastOrderInfo(String tag,String courseId,OnApiResponseListener<LastOrderInfoEntity> rspListener, OnApiResponseListener1 apiResponseListener1){
        HashMap<String, String> params = new HashMap<String, String>();
        if(courseId!=null){
            params.put("courseId",courseId);
        }
        get(tag,Configs.HOST_URL+"api/pay/v2/oldOrderInfo.html",params,null,LastOrderInfoEntity.class,rspListener,okToTyped(LastOrderInfoEntity.class, rspListener, apiResponseListener1));
    }

    /**
     * BaseApi hands every GET reply to the raw listener when one is passed. For the calls whose
     * typed listener holds the success handling, a reply that parses as ApiEntity of the call's
     * class and is OK goes there instead; anything else still reaches the raw listener as it came.
     */
    private <T> OnApiResponseListener1 okToTyped(final Class<T> dataClass, final OnApiResponseListener<T> rspListener,
                                                final OnApiResponseListener1 apiResponseListener1) {
        // A new wrapper is built for each call and captures the three arguments, so nothing is
        // shared between requests.
        return new OnApiResponseListener1() {
            @Override
            public void onApiResponse1(String response) {
                // A null response skips parsing and is forwarded as null to the raw listener. The
                // cast is unchecked: parseTemplateObject is given ApiEntity.class with dataClass
                // as its type argument.
                ApiEntity<T> result = response == null ? null : (ApiEntity<T>) JsonHelper.parseTemplateObject(response, ApiEntity.class, dataClass);
                // Only a parsed result whose isOk is true goes to the typed listener; a failed
                // status is handed on as the original string, not the parsed object.
                if (result != null && result.isOk()) {
                    rspListener.onApiResponse(result);
                } else {
                    apiResponseListener1.onApiResponse1(response);
                }
            }
        };
    }

    /**
     * Sends no parameters of its own and parses the reply as GiftInfoEntity.
     */
    public void getGiftInfo(String tag,OnApiResponseListener<GiftInfoEntity> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        get(tag,Configs.HOST_URL+"api/operate/receiveGiftInfo.html",params,null,GiftInfoEntity.class,rspListener,null);
    }

    /**
     * Uses the post overload that takes an extra true flag and adds client fields next to
     * resourceId and channel.
     */
    public void offLineCourseStatistical(String tag,String courseId,OnApiResponseListener<EmptyBean> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("resourceId",courseId);
        params.put("channel", "v2_Android");
        params.put("_cT","Android");
        // ver_name is passed through String.valueOf, and resolution is put as AppRuntime holds it.
        params.put("_cV",String.valueOf(AppRuntime.ver_name));
        params.put("_cP",AppRuntime.resolution);
        params.put("_cA","PM");
        post(tag,Configs.HOST_URL+"api/statistics/offlineCourse.html",true,params,null,EmptyBean.class,rspListener,null);
    }

    /**
     * Sends courseId and parses the reply as ChatRoomListEntity.
     */
    public void getChatRoomList(String tag,String courseId,OnApiResponseListener<ChatRoomListEntity> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("courseId",courseId);
        get(tag,Configs.HOST_URL+"api/liveCourse/getChatRoomList.html",params,null,ChatRoomListEntity.class,rspListener,null);
    }

    /**
     * The chat room id is sent under id to the answerQuestion path.
     */
    public void setChatRoomQuesIsRead(String tag,String chatRoomId,OnApiResponseListener<EmptyBean> rspListener){
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("id",chatRoomId);
        get(tag,Configs.HOST_URL+"api/liveQuestion/answerQuestion.html",params,null,EmptyBean.class,rspListener,null);
    }

    @Override
    public void onLoginOnOther() {
        // Acts only while a user is stored as logged in, so further notices after the logout do
        // nothing.
        if(PMNewsSpf.getInstance().isUserLogin()){
            // The stored login is cleared before the login screen opens.
            PMNewsSpf.getInstance().userLogout();
            Intent intent=new Intent(mContext, AccountLoginActivity.class);
            // NEW_TASK is required when starting an activity from a non-Activity context.
            // CLEAR_TOP removes activities above an existing login activity in the task.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Marks this launch with from=offline for the login screen.
            intent.putExtra("from","offline");
            // Started from the application context kept at first construction.
            mContext.startActivity(intent);
        }
    }
}
