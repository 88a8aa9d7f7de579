/*
 * Singleton client for the course, home page, sign-up and popup endpoints, built on NoCookieApis.
 * Each method builds its URL as Configs.HOST_URL plus a fixed path and sometimes fills a parameter
 * map. It then calls the inherited get or post with the entity class to parse into and the
 * caller's listener, which receives the result. Apart from commitSignUp and the popup counter,
 * every method sends no parameters of its own. commitSignUp and getSignUpInfo pick their path from
 * a showType number, using the same numbering, so the sign-up form and its submission address the
 * same path suffix.
 */
package com.zenlavex.startschool.net;

import com.zenlavex.base.net.BaseApi;
import com.zenlavex.startschool.cons.Configs;
import com.zenlavex.startschool.entity.ChatRoomRewardEntity;
import com.zenlavex.startschool.entity.FreeCourseEntity;
import com.zenlavex.startschool.entity.GlobalEntity;
import com.zenlavex.startschool.entity.GlobalPriceEntity;
import com.zenlavex.startschool.entity.HotKeysEntity;
import com.zenlavex.startschool.entity.MainPageEntity;
import com.zenlavex.common.entity.app.MainPopWindowEntity;
import com.zenlavex.startschool.entity.OffLineCourseBeanEntity;
import com.zenlavex.startschool.entity.OffLineCourseEntity;
import com.zenlavex.startschool.entity.OnLineCourseEntity;
import com.zenlavex.startschool.entity.ScreenImageEntity;
import com.zenlavex.startschool.entity.SignUpEntity;
import com.zenlavex.startschool.entity.WillLiveEntity;

import java.util.HashMap;
import java.util.Map;

/**
 * 课程相关API
 */
public class CourseApiNoCookie extends NoCookieApis {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static CourseApiNoCookie mInstance;

    /**
     * Private so that instances can only come from getInstance.
     */
    private CourseApiNoCookie() {

    }

    /**
     * The unsynchronized null check skips the lock once the instance exists; only the first calls
     * reach initInstance.
     */
    public static CourseApiNoCookie getInstance() {
        if (mInstance == null) {
            initInstance();
        }
        return mInstance;
    }

    /**
     * The second null check inside the synchronized method stops two threads that both saw null
     * from each creating an instance.
     */
    private synchronized static void initInstance() {
        if (mInstance == null) {
            mInstance = new CourseApiNoCookie();
        }
    }

    /**
     * 获取开屏页广告位接口
     */
    public void screenImage(final BaseApi.OnApiResponseListener<ScreenImageEntity> onApiResponseListener) {
        // Unlike the other methods, this one takes no request tag from the caller.
        String url = Configs.HOST_URL + "api/config/v2/screen.html";

        get("", url, ScreenImageEntity.class, onApiResponseListener, null);
    }

    /**
     * 获取直播列表
     */
    public void getWillLiveList(String requestTag, final BaseApi.OnApiResponseListener<WillLiveEntity> onApiResponseListener) {
        String url = Configs.HOST_URL + "api/main/liveCourses.html";
        // Empty map: the live list request adds no parameters of its own.
        Map<String, String> flds = new HashMap<String, String>();
        get(requestTag, url, flds, null, WillLiveEntity.class, onApiResponseListener, null);
    }

    /**
     * 获取限免课程列表
     */
    public void getFreeCourseList(String requestTag, int PN,int PS, final BaseApi.OnApiResponseListener<FreeCourseEntity> onApiResponseListener) {
        // Paging is entirely caller-driven; nothing here checks that PN or PS are positive.
        String url = Configs.HOST_URL + "api/main/freeCourses.html";
        Map<String, String> flds = new HashMap<String, String>();
        // For example, PN 2 and PS 30 send "PN"="2" and "PS"="30", both as decimal strings.
        flds.put("PN", String.valueOf(PN));
        // PS is filled from the caller's page size, while PN selects which
        // page.
        flds.put("PS", String.valueOf(PS));
        get(requestTag, url, flds, null, FreeCourseEntity.class, onApiResponseListener, null);
    }

    /**
     * 获取搜索热词
     */
    public void getHotKeywords(String requestTag, final BaseApi.OnApiResponseListener<HotKeysEntity> onApiResponseListener) {
        // Uses the get overload that takes a boolean flag and no parameter map.
        String url = Configs.HOST_URL + "api/course/searchKeys.html";
        get(requestTag,url,true, HotKeysEntity.class, onApiResponseListener,null);
    }

    /**
     * 获取首页信息接口
     */
    public void getFirstPageInfo(String requestTag,final BaseApi.OnApiResponseListener<MainPageEntity> onApiResponseListener){
        String url = Configs.HOST_URL +"api/main/v2/index.html" ;
        final Map<String, String> flds = new HashMap<String, String>();
        // The home page is fetched by POST with an empty map, unlike the other read requests here,
        // which use get.
        post(requestTag,url,true,flds,null, MainPageEntity.class,onApiResponseListener,null);
    }


    /**
     * 获取社员价格信息
     */
    public void getGlobalPrice(String requestTag, final BaseApi.OnApiResponseListener<GlobalPriceEntity> onApiResponseListener){
        // Member price info, requested with no parameters.
        String url = Configs.HOST_URL +"api/pay/memberPriceInfo.html" ;
        final Map<String, String> flds = new HashMap<String, String>();
        get(requestTag,url,true, GlobalPriceEntity.class, onApiResponseListener,null);
    }


    /**
     * 获取产品经理的信息
     */
    public void getProductCourse(String requestTag, final BaseApi.OnApiResponseListener<OffLineCourseBeanEntity> onApiResponseListener){
        // This method and the three that follow differ only in their path; all four parse into
        // OffLineCourseBeanEntity.
        String url = Configs.HOST_URL +"api/qidianweb/course/pm.html" ;
        final Map<String, String> flds = new HashMap<String, String>();
        get(requestTag,url,true, OffLineCourseBeanEntity.class, onApiResponseListener,null);

    }

    /**
     * 获取运营经理的信息
     */
    public void getOperatingCourse(String requestTag, final BaseApi.OnApiResponseListener<OffLineCourseBeanEntity> onApiResponseListener){
        // Same request shape as getProductCourse, with the yunying path.
        String url = Configs.HOST_URL +"api/qidianweb/course/yunying.html";
        final Map<String, String> flds = new HashMap<String, String>();
        get(requestTag,url,true, OffLineCourseBeanEntity.class, onApiResponseListener,null);
    }

    /**
     * 获取总监经理的信息
     */
    public void getDirectorCourse(String requestTag, final BaseApi.OnApiResponseListener<OffLineCourseBeanEntity> onApiResponseListener){
        // Same request shape as getProductCourse, with the zongjian path.
        String url = Configs.HOST_URL +"api/qidianweb/course/zongjian.html";
        final Map<String, String> flds = new HashMap<String, String>();
        get(requestTag,url,true, OffLineCourseBeanEntity.class, onApiResponseListener,null);
    }

    /**
     * 获取交互设计师精通的信息
     */
    public void getProductDesignCourse(String requestTag, final BaseApi.OnApiResponseListener<OffLineCourseBeanEntity> onApiResponseListener){
        // Same request shape as getProductCourse, with the axure path.
        String url = Configs.HOST_URL +"api/qidianweb/course/axure.html";
        final Map<String, String> flds = new HashMap<String, String>();
        get(requestTag,url,true, OffLineCourseBeanEntity.class, onApiResponseListener,null);
    }

    /**
     * 报名提交接口
     */
    public void commitSignUp(String requestTag, String name, int sex, String city, String corseCity, String mobile, String email,
                             String qq, String company, String job, String wkyear, String cause, final BaseApi.OnApiResponseListener<String> onApiResponseListener, int showType){
        String url = "";
        // showType picks the apply path: 0 gives pm, 1 gives yunying and 2 gives axure; for
        // example, showType 1 posts to api/qidianweb/apply/yunying.html.
        switch (showType) {
            case 0:
                url = Configs.HOST_URL +"api/qidianweb/apply/pm.html";
                break;
            case 1:
                url = Configs.HOST_URL +"api/qidianweb/apply/yunying.html";
                break;
            case 2:
                url = Configs.HOST_URL +"api/qidianweb/apply/axure.html";
                break;
        }
        // Every form field goes in under its own name; the strings are stored as passed, with no
        // trimming or validation here.
        final Map<String, String> flds = new HashMap<String, String>();
        flds.put("name",name);
        // The int sex is turned into its decimal string by concatenation, so 1 is sent as "1".
        flds.put("sex",sex + "");
        flds.put("city",city);
        flds.put("corseCity",corseCity);
        flds.put("mobile",mobile);
        flds.put("email",email);
        flds.put("qq",qq);
        flds.put("company",company);
        flds.put("job",job);
        flds.put("wkyear",wkyear);
        flds.put("cause",cause);
        // The response is parsed as a plain String.
        post(requestTag,url,true,flds,null,String.class,onApiResponseListener,null);
    }

    /**
     * 获取报名表单信息
     */
    public void getSignUpInfo(String requestTag, int showType,final BaseApi.OnApiResponseListener<SignUpEntity> onApiResponseListener){
        String url = "";
        // Uses the same showType numbering as commitSignUp (0 pm, 1 yunying, 2 axure), but with
        // form paths.
        switch (showType) {
            case 0:
                url = Configs.HOST_URL +"api/qidianweb/form/pm.html";
                break;
            case 1:
                url = Configs.HOST_URL +"api/qidianweb/form/yunying.html";
                break;
            case 2:
                url = Configs.HOST_URL +"api/qidianweb/form/axure.html";
                break;
        }
        final Map<String, String> flds = new HashMap<String, String>();
        get(requestTag,url,true, SignUpEntity.class, onApiResponseListener,null);
    }

    /**
     * 获取线上课列表
     */
    public void getOnLineCourseList(String requestTag, final BaseApi.OnApiResponseListener<OnLineCourseEntity> onApiResponseListener) {
        // Online course list, requested with no parameters of its own.
        String url = Configs.HOST_URL + "api/onlineCourse/list.html";
        final Map<String, String> flds = new HashMap<String, String>();
        get(requestTag, url, true, OnLineCourseEntity.class, onApiResponseListener, null);
    }

    /**
     * 获取线下课列表
     */
    public void getOffLineCourseList(String requestTag, final BaseApi.OnApiResponseListener<OffLineCourseEntity> onApiResponseListener) {
        // Offline course list, read from the newList path.
        String url = Configs.HOST_URL + "api/offlineCourse/newList.html";
        final Map<String, String> flds = new HashMap<String, String>();
        get(requestTag, url, true, OffLineCourseEntity.class, onApiResponseListener, null);
    }

    /**
     * 获取全局变化文案
     */
    public void getGlobalInfo(String requestTag, final BaseApi.OnApiResponseListener<GlobalEntity> onApiResponseListener) {
        // Global configuration text, requested with no parameters.
        String url = Configs.HOST_URL + "api/config/global.html";
        final Map<String, String> flds = new HashMap<String, String>();
        get(requestTag, url, true, GlobalEntity.class, onApiResponseListener, null);
    }

    /**
     * 聊天室 红包奖励单
     */
    public void getChatRoomRewardInfo(String requestTag, final BaseApi.OnApiResponseListener<ChatRoomRewardEntity> onApiResponseListener) {
        // Chat room reward configuration, requested with no parameters.
        String url = Configs.HOST_URL + "api/reward/config.html";
        final Map<String, String> flds = new HashMap<String, String>();
        get(requestTag, url, true, ChatRoomRewardEntity.class, onApiResponseListener, null);
    }

    /**
     * 首页广告弹窗
     */
    public void getMainPopWindow(String requestTag, final BaseApi.OnApiResponseListener<MainPopWindowEntity> onApiResponseListener) {
        // Passes the empty map through the parameter-map overload of get.
        String url = Configs.HOST_URL + "api/config/indexPopup.html";
        final Map<String, String> flds = new HashMap<String, String>();
        get(requestTag, url, flds, null, MainPopWindowEntity.class, onApiResponseListener, null);
    }

    /**
     * 首页广告弹窗 计数器接口
     */
    public void caculateMainPop(String requestTag, String id, final BaseApi.OnApiResponseListener<String> onApiResponseListener) {
        // Counter call for the home popup: the popup's id goes in as resourceId.
        String url = Configs.HOST_URL + "api/statistics/indexPopup.html";
        final Map<String, String> flds = new HashMap<String, String>();
        flds.put("resourceId", id);
        // The channel value is a fixed literal, the same on every call.
        flds.put("channel", "v2_Android");
        get(requestTag, url, flds, null, MainPopWindowEntity.class, onApiResponseListener, null);
    }
}
