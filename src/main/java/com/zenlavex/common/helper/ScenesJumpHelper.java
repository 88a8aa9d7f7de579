/*
 * Turns a target page URL into in-app navigation: URLs on the API_VIP host with a known path open
 * native screens through ARouter route strings, and all other URLs open in the common web page.
 * checkJumpByType is the entry point; it may start the main screen first, then hands the URL to
 * jumpAct, whose path switch routes to a screen, posts an RxBus event, or calls the buy helpers
 * and gotoStudyTask. Live tasks go one step further: getLiveTaskDetail fetches the task, and
 * checkJumpLiveRoom decides between a replay page and a live-room event. getSpecialEventLocation
 * builds the tracking tag that most routes pass as the "SpecialEventLocation" extra. The class
 * keeps no state of its own; it reads only the cached user info from PmCacheHelper.
 */
package com.zenlavex.common.helper;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.trello.lifecycle2.android.lifecycle.AndroidLifecycle;
import com.zenlavex.common.R;
import com.zenlavex.common.api.manager.StudyCenterApiManager;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.studycenter.studyclass.TaskDetailBean;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.event.InitPolyvEvent;
import com.zenlavex.common.event.InitPolyvLiveEvent;
import com.zenlavex.common.event.JumpPolyvClassEvent;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.utils.EncryptDecryptUtils;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.ActivityStackManager;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.http.interceptor.BaseUrlInterceptor;
import com.zenlavex.lib_base.http.response.HttpResult;
import com.zenlavex.lib_base.util.AppUtils;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.widget.CustomToast;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DefaultObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Has no fields and only static methods, so callers never create an instance and each call depends
 * only on its arguments and the cached user info.
 */
public class ScenesJumpHelper {
    /**
     * Returns jumpAct's result, or false for a null or empty URL. When the activity stack holds
     * fewer than two activities (for example a single receiving screen), the main screen is
     * started first so the target opens on top of it. The same flag later tells study-task jumps
     * to post InitPolyvEvent.
     */
    public static boolean checkJumpByType(Context mContext, String from, String targetPageUrl) {

        LogUtils.logD("ScenesJump [跳转逻辑]:-------pageURL>>" + targetPageUrl);

        // Forwarded unchanged through jumpAct to gotoStudyTask, where it arrives as needInitPolyv.
        boolean needLaunchMainAct = false;
        //页面个数小于2时，先打开主页
        if (ActivityStackManager.getInstance().getStackActivityCount() < 2) {
            //打开主页
            ARouterHelper.getInstance().startActivity("/App/Main");
            needLaunchMainAct=true;
        }

        //没有要跳转的内容  打开app  提示更新App或反馈
        if (!TextUtils.isEmpty(targetPageUrl)) {

            // The check catches only null and "", so a whitespace-only URL still reaches jumpAct.
            // There it parses with no host and falls back to the web page.
            return ScenesJumpHelper.jumpAct(mContext, from, targetPageUrl, needLaunchMainAct);

        } else {

            // With nothing to open, the app is brought to the front (or launched) and the
            // update-or-feedback toast is shown.
            jumpUnsupportedTypes(mContext, mContext.getString(R.string.toast_unknown_type_update_app_or_feedback));
            return false;
        }
    }

    /**
     * 检查跳转的目标是否符合规则
     * 目前规则是 Host ，PATH
     *
     * @param targetPageUrl
     */

    public static boolean checkPageUrl(String targetPageUrl) {

        // Whitelist test: true only for a URL that starts with "http", whose host passes
        // API_VIP.contains and whose path is one of the listed pages. Every listed path has a
        // native case in jumpAct. jumpAct also handles paths this list rejects, such as
        // "/page/course/detail/knowPoint.html", "/order/course/pay.html" and "/member.html".
        Uri uri = Uri.parse(targetPageUrl);
        //检查是否已 http 开头
        if (targetPageUrl.startsWith("http")) {

            //检查Host 是否属于 API_VIP 域名
            if (!TextUtils.isEmpty(uri.getHost()) && BaseUrlInterceptor.APIS.API_VIP.contains(uri.getHost())) {

                //检查Path 是否有效
                switch (uri.getPath().trim()) {

                    case "/page/course/detail/album.html":
                    case "/page/course/list/skill.html":
                    case "/page/studyClass/detail/task.html":
                    case "/page/course/detail/special.html":
                    case "/page/course/list/album.html":
                    case "/page/course/detail/offline/activity.html":
                    case "/page/course/list/special.html":
                    case "/page/course/detail/skill.html":
                    case "/page/course/list/knowPoint.html":
                    case "/page/course/detail/live.html":
                    case "/page/course/detail/studyClass.html":
                    case "/page/packages/detail.html":
                    case "/page/packages/course/index.html":
                    case "/page/studyCenter/memberStudyPlan/detail.html":
                    case "/page/fx/member/group.html":
                    case "/page/course/list/free.html":
                    case "/page/studyClass/list/work.html":
                    case "/page/studyClass/list/notice.html":
                    case "/page/studyClass/student/index.html":
                    case "/page/fx/member/power/get.html":
                    case "/page/fx/member/call.html":
                    case "/page/user/studyPlan/complete.html":
                    case "/page/user/studyPlan/index.html":
                    case "/page/user/studyPlan/detail.html":
                    case "/page/user/index.html":
                    case "/page/index.html":
                    case "/page/member/dataDisk.html":
                    case "/page/member/exchangeableRights.html":
                    case "/page/member/liveCourses.html":

                        return true;

                    default:
                        return false;
                }

            }
        }
        // Reached for any non-http URL, or for an http URL with an empty host or one outside
        // API_VIP.
        return false;
    }


    /**
     * 检查跳转内容，并执行跳转
     *
     * @param mContext
     * @param targetPageUrl
     */
    private static boolean jumpAct(Context mContext, String from, String targetPageUrl, boolean needLaunchMainAct) {
        // Returns true when the URL was handled natively, including when only an error toast was
        // shown or a login check stopped the jump. Returns false when it fell back to the web
        // page. The order of tests matters: missing host/path first, then foreign host, then the
        // path switch, so the switch only sees API_VIP URLs.
        Uri uri = Uri.parse(targetPageUrl);

        LogUtils.logD("ScenesJump--[跳转Uri] \n host>>" + uri.getHost() +
                "\n path>>" + uri.getPath() +
                "\n query>>" + uri.getQuery());
        // A string such as "abc" parses as a relative path with no host, so it is opened as-is in
        // the web page. Unlike the other web fallbacks, no SpecialEventLocation extra is passed
        // here.
        if (TextUtils.isEmpty(uri.getHost()) || TextUtils.isEmpty(uri.getPath())) {
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", targetPageUrl, "from", from);
            return false;
        }
        // Foreign hosts open in the web page with the tracking tag attached, and the method
        // reports false.
        if (!BaseUrlInterceptor.APIS.API_VIP.contains(uri.getHost())) {
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", targetPageUrl, "from", from, "SpecialEventLocation", getSpecialEventLocation(from, uri));
            return false;
        }

        // Read once because most cases use courseId. The classType/skill-detail case overwrites it
        // with classTypeId. A non-numeric id makes Integer.parseInt throw NumberFormatException
        // out of this method.
        String cIdStr = uri.getQueryParameter("courseId");
        // Computed before the switch because almost every branch passes it as the
        // "SpecialEventLocation" extra.
        String specialEventLocation = getSpecialEventLocation(from, uri);
        //====================== 拦截页面判断
        switch (uri.getPath().trim()) {

            //课程-系列课
            case "/page/course/detail/album.html":
            case "/page/course/detail/knowPoint.html":

                // A missing id shows the "go back and retry" toast but still counts as handled, so
                // true is returned.
                if (TextUtils.isEmpty(cIdStr)) {
                    CustomToast.showShort(R.string.toast_unknown_id_please_back_retry);
                    return true;
                }
                ARouterHelper.getInstance().startActivity("/Course/CourseAlbum", "albumId", Integer.parseInt(cIdStr), "from", from, "SpecialEventLocation", specialEventLocation);
                return true;

            //班级课列表
            case "/page/course/list/studyClass.html":
            // Both class-course and skill-course list URLs open AllCourseList at tab index 1. The
            // album list uses 2 and the special list uses 3.
            case "/page/course/list/skill.html":   //======== 技能课
                //展示 班级课列表
                ARouterHelper.getInstance().startActivity("/Course/AllCourseList", "index", 1, "from", from, "SpecialEventLocation", specialEventLocation);
                return true;


            //专项课：直播课  专项课
            case "/page/course/detail/free.html":
            case "/page/course/detail/poly.html":
            case "/page/course/detail/special.html":

                if (TextUtils.isEmpty(cIdStr)) {
                    CustomToast.showShort(R.string.toast_unknown_id_please_back_retry);
                    return true;
                }
                ARouterHelper.getInstance().startActivity("/Course/SpecialCourse", "courseId", Integer.parseInt(cIdStr), "from", from, "SpecialEventLocation", specialEventLocation);
                return true;

            //课程包详情
            case "/page/packages/detail.html":

                // Uses its own packageId parameter instead of courseId. This route passes neither
                // from nor the tracking tag.
                String packageIdStr = uri.getQueryParameter("packageId");
                if (TextUtils.isEmpty(packageIdStr)) {
                    //ID 为空
                    CustomToast.showShort(R.string.toast_unknown_id_please_back_retry);
                    return true;
                }
                //跳转课程包详情
                ARouterHelper.getInstance().startActivity("/Course/ClassPackageDetail", "packageId", Integer.parseInt(packageIdStr));
                return true;

            // When checkLogin() is true, buyMember(false) picks the order page from the cached
            // membership level; otherwise the case breaks.
            case "/order/member/pay.html":

                if (QdAppUtils.checkLogin()) {

                    buyMember(false);
                    return true;
                }
                break;

            //购买课程
            case "/order/course/pay.html":

                // Login is tested here and again inside buyCourse. subjectId defaults to -1 when
                // absent, so "?courseId=12" becomes buyCourse(12, -1).
                if (!QdAppUtils.checkLogin()) {
                    break;
                }
                //科目
                String subjectId = uri.getQueryParameter("subjectId");
                buyCourse(Integer.parseInt(cIdStr), TextUtils.isEmpty(subjectId) ? -1 : Integer.parseInt(subjectId));
                return true;

            //课程包课程列表
            case "/page/packages/course/index.html":

                ARouterHelper.getInstance().startActivity("/Course/ClassPackageList");
                return true;

            // Opens in the web page like the default case, but returns true instead of false.
            case "/member.html": //去开通付费产品
                ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", targetPageUrl, "from", from, "SpecialEventLocation", specialEventLocation);
                return true;

            case "/page/studyCenter/memberStudyPlan/detail.html": //会员专属学习计划


                //我的会员学习计划

                String mbTaskPlanIdStr = uri.getQueryParameter("planId");
                if (TextUtils.isEmpty(mbTaskPlanIdStr)) {
                    //ID 为空
                    CustomToast.showShort(R.string.toast_unknown_id_please_back_retry);
                    return true;
                }

                // Always opens the plan with state 0.
                ARouterHelper.getInstance().startActivity("/StudyCenter/MemberStudyPlan", "planId", Integer.parseInt(mbTaskPlanIdStr), "state", 0);
                return true;

            case "/page/fx/member/power/get.html": //会员报名（召集卡）


                if (QdAppUtils.checkLogin()) {
                    //跳转邀请卡页

                    ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards", "courseId", 0, "showType", 1, "subjectType", 6, "from", from, "SpecialEventLocation", specialEventLocation);
                    return true;
                }
                break;

            case "/page/fx/member/group.html": //会员拼团首页
                //跳转拼团首页
                ARouterHelper.getInstance().startActivity("/Distribution/MemberGroupIndex", "from", from, "SpecialEventLocation", specialEventLocation);
                return true;

            case "/page/course/detail/live.html":

                if (TextUtils.isEmpty(cIdStr)) {
                    CustomToast.showShort(R.string.toast_unknown_id_please_back_retry);
                    return true;
                }
                ARouterHelper.getInstance().startActivity("/Course/LiveCourse", "courseId", Integer.parseInt(cIdStr), "from", from, "SpecialEventLocation", specialEventLocation);
                return true;

            case "/page/studyClass/detail/classType.html":
            case "/page/course/detail/skill.html":

                // For these two paths the id comes from classTypeId; courseId is ignored.
                cIdStr = uri.getQueryParameter("classTypeId");
                if (TextUtils.isEmpty(cIdStr)) {
                    CustomToast.showShort(R.string.toast_unknown_id_please_back_retry);
                    return true;
                }
                ARouterHelper.getInstance().startActivity("/Course/SkillCourse", "classTypeId", Integer.parseInt(cIdStr), "from", from, "SpecialEventLocation", specialEventLocation);
                return true;

            case "/page/course/list/album.html":


                ARouterHelper.getInstance().startActivity("/Course/AllCourseList", "index", 2, "from", from, "SpecialEventLocation", specialEventLocation);
                return true;

            case "/page/course/list/free.html":
                ARouterHelper.getInstance().startActivity("/Course/FreeCourseList", "from", from, "SpecialEventLocation", specialEventLocation);
                return true;

            case "/page/course/list/special.html":  //专项课列表

                // The category is optional. Without it AllCourseList opens at tab 3 with no
                // category extra; with it, the parsed int is added as "contentCatagory".
                String contentCatagoryIdstr = uri.getQueryParameter("contentCatagory");
                if (TextUtils.isEmpty(contentCatagoryIdstr)) {

                    ARouterHelper.getInstance().startActivity("/Course/AllCourseList", "index", 3, "from", from, "SpecialEventLocation", specialEventLocation);
                } else {
                    ARouterHelper.getInstance().startActivity("/Course/AllCourseList", "index", 3, "contentCatagory", Integer.parseInt(contentCatagoryIdstr), "from", from, "SpecialEventLocation", specialEventLocation);
                }

                return true;

            case "/page/course/list/knowPoint.html": //知识点课程


                // Passed on as a String with no emptiness check, so the extra may be null.
                String knowledgePointId = uri.getQueryParameter("topKnowPointId");

                ARouterHelper.getInstance().startActivity("/Course/KnowledgePointPlayerList", "knowledgePointId", knowledgePointId, "from", from, "SpecialEventLocation", specialEventLocation);
                return true;

            case "/page/course/detail/offline/activity.html": //线下活动详情
                ARouterHelper.getInstance().startActivity("/Course/OfflineDetail", "courseId", Integer.parseInt(cIdStr), "from", from, "SpecialEventLocation", specialEventLocation);
                return true;

            case "/page/course/detail/studyClass.html": //班级

                if (TextUtils.isEmpty(cIdStr)) {
                    CustomToast.showShort(R.string.toast_unknown_id_please_back_retry);
                    return true;
                }
                // Opens no page itself. It posts CheckSkillCourseWatchEvent with the course id,
                // and whichever RxBus subscriber receives it performs the next step.
                RxBus.getInstance().post(new CheckSkillCourseWatchEvent(Integer.parseInt(cIdStr)));

                return true;

            case "/page/studyClass/detail/task.html": //学习详情，作业查看
                // taskId is not checked and may reach gotoStudyTask as null. Only taskType must be
                // non-empty.
                String taskType = uri.getQueryParameter("taskType");
                String taskId = uri.getQueryParameter("taskId");
                if (QdAppUtils.checkLogin()) {
                    if (!TextUtils.isEmpty(taskType)) {
                        // needLaunchMainAct becomes needInitPolyv, which matters only for video
                        // tasks.
                        gotoStudyTask(mContext, taskType, taskId, needLaunchMainAct, specialEventLocation);
                        return true;
                    }

                    // A logged-in user with no taskType sees the update-or-feedback toast after
                    // the app is brought forward.
                    jumpUnsupportedTypes(mContext, mContext.getString(R.string.toast_unknown_type_update_app_or_feedback));
                    return true;
                }
                break;

            //班级-作业列表
            case "/page/studyClass/list/work.html":

                // The id is checked before login, so a missing id shows the toast even for
                // logged-out users. Tab index 2 selects the work list; the student-index case
                // opens the same route without an index.
                if (TextUtils.isEmpty(cIdStr)) {
                    CustomToast.showShort(R.string.toast_unknown_id_please_back_retry);
                    return true;
                }
                if (QdAppUtils.checkLogin()) {
                    ARouterHelper.getInstance().startActivity("/StudyCenter/StudentStudyPage", "courseId", Integer.parseInt(cIdStr), "index", 2, "SpecialEventLocation", specialEventLocation);
                    return true;
                }
                break;

            //班级-公告列表
            case "/page/studyClass/list/notice.html":

                if (TextUtils.isEmpty(cIdStr)) {
                    CustomToast.showShort(R.string.toast_unknown_id_please_back_retry);
                    return true;
                }
                if (QdAppUtils.checkLogin()) {
                    ARouterHelper.getInstance().startActivity("/StudyCenter/ClassNotice", "courseId", Integer.parseInt(cIdStr), "SpecialEventLocation", specialEventLocation);
                    return true;
                }
                break;

            //班级-进入班级中心
            case "/page/studyClass/student/index.html":

                if (TextUtils.isEmpty(cIdStr)) {
                    CustomToast.showShort(R.string.toast_unknown_id_please_back_retry);
                    return true;
                }
                if (QdAppUtils.checkLogin()) {
                    ARouterHelper.getInstance().startActivity("/StudyCenter/StudentStudyPage", "courseId", Integer.parseInt(cIdStr), "SpecialEventLocation", specialEventLocation);
                    return true;
                }
                break;

            case "/page/fx/member/call.html": //领取召集卡

                if (QdAppUtils.checkLogin()) {
                    //跳转领取页会员召集卡

                    ARouterHelper.getInstance().startActivity("/Distribution/MemberCollectCall", "from", from, "SpecialEventLocation", specialEventLocation);
                    return true;
                }
                break;
            //用户-学习计划，查看制定记录
            case "/page/user/studyPlan/complete.html":

                //跳转学习计划记录页
                if (QdAppUtils.checkLogin()) {
                    // Complete and detail study-plan pages require login and pass no ids.
                    ARouterHelper.getInstance().startActivity("/StudyCenter/StudyPlanCompleted", "SpecialEventLocation", specialEventLocation);
                    return true;
                }
                break;
            //学习计划详情
            case "/page/user/studyPlan/detail.html":

                //跳转学习计划详情页
                if (QdAppUtils.checkLogin()) {
                    ARouterHelper.getInstance().startActivity("/StudyCenter/StudyPlanDetail", "SpecialEventLocation", specialEventLocation);
                    return true;
                }
                break;

            //用户-学习计划，定制我的学习计划
            case "/page/user/studyPlan/index.html":

                // Unlike the neighbouring study-plan cases, this route opens without a login
                // check.
                ARouterHelper.getInstance().startActivity("/StudyCenter/CustomizedStudyPlan", "SpecialEventLocation", specialEventLocation);
                return true;

            case "/page/index.html": //首页，初始画面

                //跳转首页

                String indexIdStr = uri.getQueryParameter("indexType");

                // Without indexType the main screen opens with only the tracking tag. Otherwise
                // index, targetPage and courseId are passed. Example: "?indexType=2&courseId=5"
                // gives index 2, targetPage null and courseId 5; without courseId it is -1.
                if (TextUtils.isEmpty(indexIdStr)) {
                    ARouterHelper.getInstance().startActivity("/App/Main", "SpecialEventLocation", specialEventLocation);
                    return true;
                }

                String targetPage = uri.getQueryParameter("targetPage");
                ARouterHelper.getInstance().startActivity("/App/Main", "index", Integer.parseInt(indexIdStr), "targetPage", targetPage, "courseId", TextUtils.isEmpty(cIdStr) ? -1 : Integer.parseInt(cIdStr), "from", from, "SpecialEventLocation", specialEventLocation);
                return true;


            case "/page/user/index.html":

                //跳转用户中心
                ARouterHelper.getInstance().startActivity("/App/Main", "index", 3, "from", from, "SpecialEventLocation", specialEventLocation);
                return true;


            //会员-数据网盘
            case "/page/member/dataDisk.html":

                ARouterHelper.getInstance().startActivity("/Member/MemberDataDisk", "SpecialEventLocation", specialEventLocation);
                return true;

            //会员-兑换权益
            case "/page/member/exchangeableRights.html":

                // A missing type shows the id toast. Otherwise it is parsed as an int for the
                // exchange page.
                String type = uri.getQueryParameter("type");
                if (TextUtils.isEmpty(type)) {
                    CustomToast.showShort(R.string.toast_unknown_id_please_back_retry);
                    return true;
                }

                ARouterHelper.getInstance().startActivity("/Member/ExchangeEquity", "type", Integer.parseInt(type), "SpecialEventLocation", specialEventLocation);
                return true;

            //会员-专属会员课
            case "/page/member/liveCourses.html":

                // Reuses the variable declared in the previous case, because all cases of one
                // switch share a scope and a second declaration would not compile.
                type = uri.getQueryParameter("type");
                if (TextUtils.isEmpty(type)) {
                    CustomToast.showShort(R.string.toast_unknown_id_please_back_retry);
                    return true;
                }

                ARouterHelper.getInstance().startActivity("/Member/MemberLives", "type", Integer.parseInt(type), "SpecialEventLocation", specialEventLocation);
                return true;


            //未找到的跳转链接，用网页打开
            default:
                // Any API_VIP path without a native case opens in the web page and reports false.
                ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", targetPageUrl, "from", from, "SpecialEventLocation", specialEventLocation);
                return false;
        }

        //====================== 拦截页面判断结束
        return true;
    }

    /**
     * 买课
     *
     * @param cId
     * @param subjectId
     */
    public static void buyCourse(int cId, int subjectId) {

        // Does nothing when checkLogin() is false. The encoded id is appended directly after
        // TO_COURSE_ORDER, followed by "&times=-1" and the subject id, e.g. "…&subjectId=-1" when
        // no subject was given.
        if (!QdAppUtils.checkLogin()) {
            return;
        }

        //课程订单页
        ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.TO_COURSE_ORDER + EncryptDecryptUtils.encodeId(cId) + "&times=-1" + "&subjectId=" + subjectId);

    }

    /**
     * 购买会员
     *
     * @param enterMemberPage
     */
    public static void buyMember(boolean enterMemberPage) {

        if (!QdAppUtils.checkLogin()) {
            return;
        }
        // Level 1 is the default and is used when no cached user info exists.
        int memLevelId = 1;
        if (enterMemberPage) {

            // With enterMemberPage the general member page opens regardless of the user's level.
            ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
            return;
        } else {
            UserIdentityInfoEntity mIdentityInfoEntity = PmCacheHelper.getInstance().getUserInfo();

            // A null user skips the level checks, so the order page for level 1 opens.
            if (mIdentityInfoEntity != null) {

                // Checks run from the highest tier down, so a user matching several keeps the
                // first: all-site flag or userType 12 → 4, advanced flag or 7 → 2, member flag or
                // 6 → 1.
                if (mIdentityInfoEntity.isAllSiteMember() || 12 == mIdentityInfoEntity.getUserType()) {

                    memLevelId = 4;
                } else if (mIdentityInfoEntity.isAdvancedMember() || 7 == mIdentityInfoEntity.getUserType()) {

                    memLevelId = 2;
                } else if (mIdentityInfoEntity.isMember() || 6 == mIdentityInfoEntity.getUserType()) {

                    memLevelId = 1;
                } else {

                    // A user matching none of the tiers gets the general member page instead of an
                    // order page.
                    ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.MEMBER_URL);
                    return;
                }
            }
        }
        //会员订单页
        ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.TO_MEMBER_ORDER + memLevelId);
    }

    /**
     * 根据会员等级购买会员
     *
     * @param memLevelId 会员等级
     */
    public static void buyMember(int memLevelId) {
        //会员订单页
        ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.TO_MEMBER_ORDER + memLevelId);
    }

    /**
     * 根据会员等级及时长购买会员
     *
     * @param memLevelId  会员等级
     * @param buyYearTime 购买时长
     */
    public static void buyMember(int memLevelId, int buyYearTime) {

        // Has no login check, unlike buyMember(boolean). Level 2 for 1 year yields TO_MEMBER_ORDER
        // + "2&validPeriod=1".
        ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.TO_MEMBER_ORDER + memLevelId + "&validPeriod=" + buyYearTime);
    }

    /**
     * 购买课程包
     *
     * @param packageId
     */
    public static void buyPackage(int packageId) {

        // Does nothing when checkLogin() is false. The package id is encoded the same way as
        // course ids in buyCourse.
        if (!QdAppUtils.checkLogin()) {
            return;
        }

        //课程包订单页
        ARouterHelper.getInstance().startActivity("/Common/CommonWeb", "webUrl", Configs.LINK.TO_PACKAGE_ORDER + EncryptDecryptUtils.encodeId(packageId));

    }

    /**
     * Dispatches on the task-type code, passing taskId as a String and isTeacher false. Types 2–4
     * and any unknown code get the "update app" toast. Type 7 only shows a PC-only warning. Type
     * 10 requires login and resolves asynchronously through getLiveTaskDetail.
     */
    public static void gotoStudyTask(Context mContext, String taskType, String taskId, boolean needInitPolyv, String specialEventLocation) {

        // taskType must be non-null, because a switch on a null String throws
        // NullPointerException. jumpAct ensures this with its isEmpty check.
        switch (taskType) {
            case "1":
                //视频任务

                if (needInitPolyv) {
                    // Posted only when checkJumpByType had to start the main screen first, and
                    // before the video page is started.
                    RxBus.getInstance().post(new InitPolyvEvent());
                }
                ARouterHelper.getInstance().startActivity("/Course/TaskByVideo", "taskId", taskId, "isTeacher", false, "SpecialEventLocation", specialEventLocation);
                return;

            case "2":
            case "3":
            case "4":
                //暂不支持的任务类型

                jumpUnsupportedTypes(mContext, mContext.getString(R.string.toast_unknown_type_update_app));
                return;

            case "5":
                //线下任务

                ARouterHelper.getInstance().startActivity("/StudyCenter/OfflineTask", "taskId", taskId, "isTeacher", false, "SpecialEventLocation", specialEventLocation);
                return;

            case "6":
                //打卡任务

                ARouterHelper.getInstance().startActivity("/StudyCenter/ClockWorkTask", "taskId", taskId, "isTeacher", false, "SpecialEventLocation", specialEventLocation);
                return;

            case "7":
                //仅支持在PC端查看
                if (mContext != null)
                    CustomToast.showIconShort(mContext.getString(R.string.support_pc_look_data), mContext.getResources().getString(com.zenlavex.lib_base.R.string.ic_toast_warning));

                break;

            case "8":
                //考试

                ARouterHelper.getInstance().startActivity("/StudyCenter/ExamTaskDesc", "taskId", taskId, "isTeacher", false, "SpecialEventLocation", specialEventLocation);
                return;

            case "9":
                //图文任务

                ARouterHelper.getInstance().startActivity("/StudyCenter/ImageOrTextTask", "taskId", taskId, "isTeacher", false, "SpecialEventLocation", specialEventLocation);
                return;

            case "10":
                //直播任务

                if (QdAppUtils.checkLogin()) {
                    // Returns right after the request is started; the page is chosen later in
                    // checkJumpLiveRoom on the main thread.
                    getLiveTaskDetail(mContext, taskId);
                    return;
                }
                // When checkLogin() is false, nothing is opened.
                break;

            default:

                jumpUnsupportedTypes(mContext, mContext.getString(R.string.toast_unknown_type_update_app));
                return;


        }


    }


    /**
     * 直播任务跳转直播间
     *
     * @param mContext
     * @param taskDescBean
     */

    public static void checkJumpLiveRoom(Context mContext, TaskDetailBean taskDescBean) {

        // getTaskInfo() must be non-null. A live that has not started (liveState 0) and cannot be
        // entered only shows a warning. A null detail skips this test and ends at the "live room
        // data null" error toast for type 10.
        if (taskDescBean.getTaskInfo().getDetail() != null && taskDescBean.getTaskInfo().getDetail().getLiveState() == 0 && !taskDescBean.getTaskInfo().getDetail().isCanEnter()) {
            CustomToast.showIconShort(mContext.getString(R.string.toast_live_not_start), mContext.getResources().getString(com.zenlavex.lib_base.R.string.ic_toast_warning));
            return;
        } else {

            if (10 == taskDescBean.getTaskInfo().getType()) {

                // Posted for every type-10 task before choosing between the replay page and the
                // live room, including when detail is null.
                RxBus.getInstance().post(new InitPolyvLiveEvent());

                if (taskDescBean.getTaskInfo().getDetail() != null) {

                    // A finished live (liveState -1) with a previewId opens as a video task, named
                    // with the task's name.
                    if (-1 == taskDescBean.getTaskInfo().getDetail().getLiveState() && !TextUtils.isEmpty(taskDescBean.getTaskInfo().getDetail().getPreviewId())) {

                        ARouterHelper.getInstance().startActivity("/Course/TaskByVideo", "taskId", String.valueOf(taskDescBean.getTaskInfo().getId()), "taskName", taskDescBean.getTaskInfo().getName(), "isTeacher", false);

                    } else {

                        // The first argument is true only when liveState is -1, which here means a
                        // finished live without a previewId. The channel id, playback vid and app
                        // secret all come from the task detail.
                        RxBus.getInstance().post(new JumpPolyvClassEvent(-1 == taskDescBean.getTaskInfo().getDetail().getLiveState() ? true : false, "YOUR_POLYV_USER_ID", taskDescBean.getTaskInfo().getDetail().getAPP_SECRET(), taskDescBean.getTaskInfo().getDetail().getChannelId(), taskDescBean.getTaskInfo().getDetail().getPlaybackVid(), "YOUR_POLYV_APP_ID"));
                    }

                } else {

                    CustomToast.showIconShort(mContext.getString(R.string.toast_get_live_room_data_null), mContext.getResources().getString(com.zenlavex.lib_base.R.string.ic_toast_error));
                }

            } else {

                // Any task type other than 10 ends here with the update-or-feedback error toast.
                CustomToast.showIconShort(mContext.getString(R.string.toast_unknown_type_update_app_or_feedback), mContext.getResources().getString(com.zenlavex.lib_base.R.string.ic_toast_error));
            }
        }
    }

    /**
     * 根据ID 获取直播任务详情
     *
     * @param mContext
     * @param liveId
     */

    public static void getLiveTaskDetail(Context mContext, String liveId) {

        // Without cached user info the request is sent with user id "0".
        int MyId = 0;

        if (PmCacheHelper.getInstance().getUserInfo() != null) {
            MyId = PmCacheHelper.getInstance().getUserInfo().getUid();
        }
        Observable mObservable = StudyCenterApiManager.getInstance().getApis().getTaskDetail(String.valueOf(MyId), liveId);

        if (mContext instanceof LifecycleOwner) {
            // The request is tied to the context's lifecycle and disposed on ON_DESTROY only when
            // the context is a LifecycleOwner. Other contexts, such as an application context,
            // keep the subscription until it completes.
            mObservable = mObservable.compose(AndroidLifecycle.createLifecycleProvider((LifecycleOwner) mContext).bindUntilEvent(Lifecycle.Event.ON_DESTROY));
        }
        // The request runs on the io scheduler and callbacks run on the main thread, because
        // checkJumpLiveRoom shows toasts and starts activities.
        mObservable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DefaultObserver<HttpResult<TaskDetailBean>>() {
            @Override
            public void onNext(HttpResult<TaskDetailBean> mHttpResult) {

                // Only a non-null result with code 200 is routed. Otherwise the server MESSAGE is
                // shown, or the generic failure string when it is empty; for example, code 500
                // with an empty message shows toast_request_data_fail.
                if (mHttpResult.getResult() != null) {

                    if (mHttpResult.getCode() == 200) {

                        checkJumpLiveRoom(mContext, mHttpResult.getResult());
                    } else {
                        CustomToast.showShort(TextUtils.isEmpty(mHttpResult.getMESSAGE()) ? mContext.getString(R.string.toast_request_data_fail) : mHttpResult.getMESSAGE());
                    }
                } else {

                    CustomToast.showShort(TextUtils.isEmpty(mHttpResult.getMESSAGE()) ? mContext.getString(R.string.toast_request_data_fail) : mHttpResult.getMESSAGE());
                }
            }

            @Override
            public void onError(Throwable e) {
                // Any error, network or parsing, ends in the generic failure toast and no
                // navigation.
                CustomToast.showShort(mContext.getString(R.string.toast_request_data_fail));
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Priority order: the three known from values map to "push", "out-link" and "in-link".
     * Otherwise a non-empty ads_channel query parameter wins. Otherwise from itself is returned,
     * which may be null. Example: from "fromBanner" with "?ads_channel=abc" gives "abc".
     */
    public static String getSpecialEventLocation(String from, Uri uri) {
        if ("fromPush".equals(from)) {
            return "push";
        }
        if ("fromExternalLink".equals(from)) {
            return "out-link";
        }
        if ("fromInternalLink".equals(from)) {
            return "in-link";
        }
        if (!TextUtils.isEmpty(uri.getQueryParameter("ads_channel"))) {
            return uri.getQueryParameter("ads_channel");
        }
        if (from != null) {
            if (from.startsWith("fromAd")){

            }
        }
        return from;
    }

    /**
     * Brings the app's task to the front if the package is running, otherwise launches it, then
     * shows the message. checkJumpByType, jumpAct and gotoStudyTask use it for empty URLs, missing
     * task types and unsupported task types.
     */
    public static void jumpUnsupportedTypes(Context mContext, String message) {
        if (AppUtils.isRunning(mContext, mContext.getPackageName())) {

            AppUtils.setTopApp(mContext);

        } else {
            //打开应用
            AppUtils.runApp(mContext, mContext.getPackageName());
        }
        CustomToast.showShort(message);
    }
}
