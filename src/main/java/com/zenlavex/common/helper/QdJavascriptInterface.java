/*
 * Bridge object whose @JavascriptInterface methods a web page's script can call to move around the
 * app. Most calls translate numeric type codes into ARouter paths with extras, always tagging
 * SpecialEventLocation as in-link. Account and evaluation results are forwarded as RxBus events.
 * Payment and login requests are handed back to the JsSceneCallBack supplied by the host. Several
 * jumps first require QdAppUtils.checkLogin to return true. Cached user info is read at
 * construction and refreshed only by jumpMemberPay.
 */
package com.zenlavex.common.helper;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.zenlavex.common.R;
import com.zenlavex.common.constants.Configs;
import com.zenlavex.common.entity.user.UserIdentityInfoEntity;
import com.zenlavex.common.entity.user.account.CancelAccountResultBean;
import com.zenlavex.common.event.course.CheckSkillCourseWatchEvent;
import com.zenlavex.common.event.study.ClassEvaluateSuccessEvent;
import com.zenlavex.common.event.user.CancelAccountEvent;
import com.zenlavex.common.helper.cache.PmCacheHelper;
import com.zenlavex.common.utils.QdAppUtils;
import com.zenlavex.lib_base.helper.ARouterHelper;
import com.zenlavex.lib_base.helper.RxBus;
import com.zenlavex.lib_base.util.JsonParseUtil;
import com.zenlavex.lib_base.util.LogUtils;
import com.zenlavex.lib_base.widget.CustomToast;

public class QdJavascriptInterface {

    public interface JsSceneCallBack {
        void goAppPay(int vipType, int id, int price);

        void jumpLogin(String tabIndex);
    }

    public static String alias = "qdJsBridge";
    private final Context mContext;
    private final JsSceneCallBack mJsSceneCallBack;
    /**
     * Snapshot of the cached user info. jumpMemberPay refreshes it before reading; jumpMemberFx
     * reads it without refreshing.
     */
    private UserIdentityInfoEntity mUserInfo;

    public QdJavascriptInterface(Context context, JsSceneCallBack jsSceneCallBack) {
        mContext = context;
        mJsSceneCallBack = jsSceneCallBack;
        mUserInfo = PmCacheHelper.getInstance().getUserInfo();
    }

    /**
     * 组合课程：
     * 199 特训营
     * 198 大师课
     */
    @JavascriptInterface
    public void jumpCoursePay(int courseType, int id) {
        if (mContext == null) return;

        // When checkLogin returns false, no jump is made here.
        if (QdAppUtils.checkLogin()) {
            ScenesJumpHelper.buyCourse(courseType, id);
        }
    }

    /**
     * Delegates to the host callback; the call is dropped when no callback was given.
     */
    @JavascriptInterface
    public void goAppPay(int payType, int id, int price) {
        if (mJsSceneCallBack != null) {
            mJsSceneCallBack.goAppPay(payType, id, price);
        }
    }

    @JavascriptInterface
    public void jumpMemberPay(int vipType, int id) {
        if (mContext == null) return;

        if (QdAppUtils.checkLogin()) {

            // Re-read so the check below sees the latest cached user info rather than the
            // constructor's snapshot.
            mUserInfo = PmCacheHelper.getInstance().getUserInfo();

            // Example: vipType -1 with no cached user opens the member web page. A vipType of 0 or
            // higher, or any cached user, goes straight to buyMember with the id.
            if (vipType >= 0) {
                ScenesJumpHelper.buyMember(id);
            } else if (mUserInfo != null) {
                ScenesJumpHelper.buyMember(id);
            } else {
                ARouterHelper.getInstance()
                        .startActivity("/Common/CommonWeb",
                                "webUrl",
                                Configs.LINK.MEMBER_URL
                        );
            }
        }
    }

    @JavascriptInterface
    public void jumpMemberExperience(int subjectId) {
        if (mContext == null) return;

        if (QdAppUtils.checkLogin()) {
            ARouterHelper.getInstance()
                    .startActivity("/Distribution/MemberExperience",
                            "subjectId", subjectId, "SpecialEventLocation", "in-link");
        }
    }

    /**
     * 课程列表
     */
    @JavascriptInterface
    public void jumpCourseList(int courseType) {

        // Codes map to list screens. Codes 1 to 3 select AllCourseList tabs in reverse order (1
        // gives index 3, 3 gives index 1), and any other code shows a toast.
        switch (courseType) {
            case 0:
                ARouterHelper.getInstance()
                        .startActivity("/Course/FreeCourseList", "SpecialEventLocation", "in-link");
                break;
            case 1:
                ARouterHelper.getInstance()
                        .startActivity("/Course/AllCourseList",
                                "index", 3, "SpecialEventLocation", "in-link");

                break;
            case 2:
                ARouterHelper.getInstance()
                        .startActivity("/Course/AllCourseList",
                                "index", 2, "SpecialEventLocation", "in-link");
                break;
            case 3:
                ARouterHelper.getInstance()
                        .startActivity("/Course/AllCourseList",
                                "index", 1, "SpecialEventLocation", "in-link");
                break;
            default:
                CustomToast.showShort(mContext.getString(R.string.toast_unknown_type_update_app_or_feedback));
                break;
        }

    }

    /**
     * 课程详情
     */
    @JavascriptInterface
    public void jumpCourseDetail(int courseType, int id) {
        // Codes 1 and 2 open the same screen. Code 5 posts CheckSkillCourseWatchEvent instead of
        // navigating, so a subscriber decides what to open. Unknown codes show a toast.
        switch (courseType) {
            case 1:
            case 2:
                ARouterHelper.getInstance()
                        .startActivity("/Course/SpecialCourse",
                                "courseId", id, "SpecialEventLocation", "in-link");
                break;
            case 3:
                ARouterHelper.getInstance()
                        .startActivity("/Course/LiveCourse",
                                "courseId", id, "SpecialEventLocation", "in-link");
                break;
            case 4:
                ARouterHelper.getInstance()
                        .startActivity("/Course/CourseAlbum",
                                "albumId", id, "SpecialEventLocation", "in-link");
                break;
            case 5:
                RxBus.getInstance().post(new CheckSkillCourseWatchEvent(id));
                break;
            case 6:
                ARouterHelper.getInstance()
                        .startActivity("/Course/SkillCourse",
                                "classTypeId", id, "SpecialEventLocation", "in-link");
                break;
            case 7:
                ARouterHelper.getInstance()
                        .startActivity("/Course/OfflineDetail",
                                "courseId", id, "SpecialEventLocation", "in-link");
                break;
            default:
                CustomToast.showShort(mContext.getString(R.string.toast_unknown_type_update_app_or_feedback));
                break;
        }
    }

    /**
     * 注销账号结果回调
     */
    @JavascriptInterface
    public void cancelAccountResult(String json) {
        LogUtils.logD("ScenesJump checkIntent: InternalLink--cancelAccountResult>>" + json);

        // If the JSON yields a null result, no event is posted.
        final CancelAccountResultBean jsonObject = JsonParseUtil.parseToObject(json, CancelAccountResultBean.class);

        if (jsonObject != null) {
            RxBus.getInstance().post(new CancelAccountEvent(jsonObject.isSuccess()));
        }
    }

    /**
     * 反馈评价完成回调
     */
    @JavascriptInterface
    public void classEvaluateSuccess(){
        RxBus.getInstance().post(new ClassEvaluateSuccessEvent());
    }


    /**
     * 跳转首页指定tab
     */
    @JavascriptInterface
    public void jumpMainTab(int tabIndex) {
        LogUtils.logD("ScenesJump checkIntent: InternalLink--jumpMainTab>>" + tabIndex);

        // Clamps the tab to the range 0..3. Example: 5 becomes 3, -2 becomes 0 and 2 stays 2.
        int mainTabIndex = 3;
        if (tabIndex < mainTabIndex) {
            mainTabIndex = tabIndex;
        }
        mainTabIndex = Math.max(mainTabIndex, 0);

        ARouterHelper.getInstance().startActivity("/App/Main", "index", mainTabIndex, "SpecialEventLocation", "in-link");
    }

    @JavascriptInterface
    public void jumpLogin(String tabIndex) {
        if (mJsSceneCallBack != null) {
            mJsSceneCallBack.jumpLogin(tabIndex);
        }
    }


    /**
     * 跳转成长会员累-产品详情
     */
    @JavascriptInterface
    public void jumpMemberGroupStatusPage(int subjectId) {
        ARouterHelper.getInstance().startActivity("/Distribution/MemberGroupStatus",
                "subjectId", subjectId, "SpecialEventLocation", "in-link");
    }

    /**
     * 分销
     */
    @JavascriptInterface
    public void jumpMemberFx() {
        if (mContext == null) return;

        if (!QdAppUtils.checkLogin()) return;

        // Uses the user info captured at construction or at the last jumpMemberPay. Users flagged
        // for offline courses go to invite rewards; everyone else goes to the inviting cards
        // screen.
        if (mUserInfo != null && mUserInfo.isOfflineCourse()) {
            ARouterHelper.getInstance().startActivity("/Distribution/InviteReward",
                    "SpecialEventLocation", "in-link");
        } else {
            ARouterHelper.getInstance().startActivity("/Distribution/InvitingCards",
                    "subjectType", 6,
                    "showType", 1, "SpecialEventLocation", "in-link");
        }
    }
}
