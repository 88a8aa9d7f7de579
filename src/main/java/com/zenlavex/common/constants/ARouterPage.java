/*
 * Groups route path strings by module. Each nested annotation type declares GROUP, a GROUP_NAME of
 * the form "/" + GROUP + "/", and page paths made by appending a page name to GROUP_NAME, so the
 * first path segment always equals the module's GROUP. The nested types declare no elements and
 * serve only as namespaces; their fields are implicitly public static final. Because every path
 * concatenates string constants, it is itself a compile-time constant and can be used in
 * annotation attributes and switch labels.
 */
package com.zenlavex.common.constants;

/**
 * 页面注解
 */
public class ARouterPage {
    /** 首页 */
    public @interface ModuleApp {

        /** 生成文档：模块名 */
        String GROUP = "App";

        /** 生成文档：组别名称*/
        String GROUP_NAME = "/App/";

        /** 生成文档：页面路径 */
        String ACT_SPLASH = GROUP_NAME + "Splash";
        /**
         * Resolves to "/App/Main"; ACT_SPLASH above resolves to "/App/Splash".
         */
        String ACT_MAIN = GROUP_NAME + "Main";
        /**
         * Resolves to "/App/DefaultLogin", a different path from ModuleUser.ACT_LOGIN, which is
         * "/User/Login".
         */
        String ACT_DEFAULT_LOGIN = GROUP_NAME + "DefaultLogin";
    }

    /** 公共服务 */
    public @interface ModuleCommon {

        /** 生成文档：模块名 */
        String GROUP = "Common";

        /** 生成文档：组别名称*/
        String GROUP_NAME = "/Common/";

        /** 生成文档：页面路径 */
        String ACT_WEB = GROUP_NAME + "CommonWeb";
        /**
         * Resolves to "/Common/ImagesPreview", beside "/Common/CommonWeb" above.
         */
        String ACT_IMAGES_PREVIEW = GROUP_NAME + "ImagesPreview";
    }

    /** 推荐 */
    public @interface ModuleRecommend {

        /** 生成文档：模块名 */
        String GROUP = "Recommend";

        /** 生成文档：组别名称*/
        String GROUP_NAME = "/Recommend/";

        /** 生成文档：页面路径 */
        String ACT_NEW_GIFT_INFO = GROUP_NAME + "NewGiftInfo";
        /**
         * Resolves to "/Recommend/InterestSelection"; the page segment, not the constant name,
         * makes up the path.
         */
        String ACT_INTEREST_SELECTION = GROUP_NAME + "InterestSelection";

        /**
         * Resolves to "/Recommend/ReceiveGiftSuccess".
         */
        String ACT_RECEIVE_GIFT_SUCCESS = GROUP_NAME + "ReceiveGiftSuccess";
    }

    /** 搜索 */
    public @interface ModuleSearch {

        /** 生成文档：模块名 */
        String GROUP = "Search";

        /** 生成文档：组别名称*/
        String GROUP_NAME = "/Search/";

        /** 生成文档：页面路径 */
        String ACT_SEARCH = GROUP_NAME + "Search";
    }

    /** 课程 */
    public @interface ModuleCourse {

        /** 生成文档：模块名 */
        String GROUP = "Course";

        /** 生成文档：组别名称*/
        String GROUP_NAME = "/Course/";

        /** 生成文档：页面路径 */
        String ACT_ALL_COURSE_LIST = GROUP_NAME + "AllCourseList";
        /**
         * Resolves to "/Course/FreeCourseList"; ACT_ALL_COURSE_LIST above is
         * "/Course/AllCourseList".
         */
        String ACT_FREE_COURSE_LIST = GROUP_NAME + "FreeCourseList";

        String ACT_SPECIAL_COURSE = GROUP_NAME + "SpecialCourse";
        String ACT_SKILL_COURSE = GROUP_NAME + "SkillCourse";
        String ACT_COURSE_ALBUM = GROUP_NAME + "CourseAlbum";
        String ACT_LIVE_COURSE = GROUP_NAME + "LiveCourse";
        /**
         * Resolves to "/Course/OfflineDetail", while the offline task page lives in another group
         * as "/StudyCenter/OfflineTask".
         */
        String ACT_OFFLINE_DETAIL = GROUP_NAME + "OfflineDetail";

        String ACT_TASK_BY_VIDEO = GROUP_NAME + "TaskByVideo";
        String ACT_CLASS_PACKAGE_LIST = GROUP_NAME + "ClassPackageList";
        String ACT_CLASS_PACKAGE_DETAIL = GROUP_NAME + "ClassPackageDetail";
        /**
         * Resolves to "/Course/KnowledgePointPlayerList".
         */
        String ACT_KNOWLEDGE_POINT_PLAYER_LIST = GROUP_NAME + "KnowledgePointPlayerList";



        /**
         * Resolves to "/Course/UserDownloads"; the download pages sit in the Course group, not the
         * User group.
         */
        String ACT_USER_DOWNLOADS = GROUP_NAME + "UserDownloads";
        String ACT_DOWNLOAD_VIDEOS_CHOICE = GROUP_NAME + "DownloadVideosChoice";


        /**
         * Unlike its neighbours, the value keeps "Act" at its end, giving
         * "/Course/MyDownloadCompletedSectionListAct".
         */
        String ACT_MY_DOWNLOAD_COMPLETED_SECTION_LIST = GROUP_NAME + "MyDownloadCompletedSectionListAct";

    }

    /** 会员 */
    public @interface ModuleMember {

        /** 生成文档：模块名 */
        String GROUP = "Member";

        /** 生成文档：组别名称*/
        String GROUP_NAME = "/Member/";

        /** 生成文档：页面路径 */
        String ACT_MEMBER_DATA_DISK = GROUP_NAME + "MemberDataDisk";
        /**
         * Resolves to "/Member/ExchangeEquity".
         */
        String ACT_EXCHANGE_EQUITY = GROUP_NAME + "ExchangeEquity";
        String ACT_MEMBER_LIVES = GROUP_NAME + "MemberLives";


        /**
         * Resolves to "/Member/CheckWechatWeb"; the lowercase "chat" here differs from the
         * "WeChat" in the User paths, and string paths compare case-sensitively.
         */
        String ACT_CHECK_WECHAT_WEB = GROUP_NAME + "CheckWechatWeb";
    }

    /** 学习中心 */
    public @interface ModuleStudyCenter {

        /** 生成文档：模块名 */
        String GROUP = "StudyCenter";

        /** 生成文档：组别名称*/
        String GROUP_NAME = "/StudyCenter/";

        /** 生成文档：页面路径 */

        String ACT_TEACHER_PAGE = GROUP_NAME + "TeacherPage";

        /**
         * Resolves to "/StudyCenter/OfflineTask".
         */
        String ACT_OFFLINE_TASK = GROUP_NAME + "OfflineTask";
        String ACT_WORK_COMMENT_LIST = GROUP_NAME + "WorkCommentList";
        String ACT_WORK_COMMENT = GROUP_NAME + "WorkComment";

        String ACT_CLASS_NOTICE = GROUP_NAME + "ClassNotice";
        String ACT_CLASS_RANK_LIST = GROUP_NAME + "ClassRankList";

        /**
         * Resolves to "/StudyCenter/AddHeadTeacherWeChat".
         */
        String ACT_ADD_HEAD_TEACHER_WECHAT = GROUP_NAME + "AddHeadTeacherWeChat";
        String ACT_DIPLOMA = GROUP_NAME + "Diploma";
        String ACT_TEACHING_ARRANGEMENT = GROUP_NAME + "TeachingArrangement";

        String ACT_STUDENT_STUDY_PAGE = GROUP_NAME + "StudentStudyPage";
        /**
         * Resolves to "/StudyCenter/ImprovingStudentData", separate from
         * ModuleUser.ACT_IMPROVING_USER_DATA.
         */
        String ACT_IMPROVING_STUDENT_DATA = GROUP_NAME + "ImprovingStudentData";

        /**
         * The value says "StudyPlan" where the constant says LEARN_PLAN, giving
         * "/StudyCenter/StudyPlanCompleted"; the next line likewise gives
         * "/StudyCenter/StudyPlanDetail".
         */
        String ACT_LEARN_PLAN_COMPLETED = GROUP_NAME + "StudyPlanCompleted";
        String ACT_LEARN_PLAN_DETAIL = GROUP_NAME + "StudyPlanDetail";


        /**
         * This path and the next differ only by a trailing "s": "/StudyCenter/MemberStudyPlans"
         * against "/StudyCenter/MemberStudyPlan".
         */
        String ACT_MEMBER_STUDY_PLANS = GROUP_NAME + "MemberStudyPlans";
        String ACT_MEMBER_STUDY_PLAN = GROUP_NAME + "MemberStudyPlan";
        String ACT_CUSTOMIZED_STUDY_PLAN = GROUP_NAME + "CustomizedStudyPlan";


        String ACT_IMAGE_OR_TEXT_TASK = GROUP_NAME + "ImageOrTextTask";
        String ACT_CLOCK_WORK_TASK = GROUP_NAME + "ClockWorkTask";
        String ACT_CLOCK_WORK_ANSWER_LIST = GROUP_NAME + "ClockWorkAnswerList";
        String ACT_EXAM_TASK_DESC = GROUP_NAME + "ExamTaskDesc";
        String ACT_EXAM_ANSWER = GROUP_NAME + "ExamAnswer";
        /**
         * Resolves to "/StudyCenter/ExamResult".
         */
        String ACT_EXAM_RESULT = GROUP_NAME + "ExamResult";

    }

    /** 分销 */
    public @interface ModuleDistribution {

        /** 生成文档：模块名 */
        String GROUP = "Distribution";

        /** 生成文档：组别名称*/
        String GROUP_NAME = "/Distribution/";

        /** 生成文档：页面路径 */

        String ACT_OFFLINE_GROUP_COMPLETE = GROUP_NAME + "OfflineGroupComplete";

        /**
         * Resolves to "/Distribution/CourseGroupStatus".
         */
        String ACT_COURSE_GROUP_STATUS = GROUP_NAME + "CourseGroupStatus";

        String ACT_MEMBER_GROUP_LIST = GROUP_NAME + "MemberGroupList";
        String ACT_MEMBER_GROUP_INDEX = GROUP_NAME + "MemberGroupIndex";
        String ACT_MEMBER_GROUP_STATUS = GROUP_NAME + "MemberGroupStatus";
        String ACT_MEMBER_COLLECT_CALL = GROUP_NAME + "MemberCollectCall";

        String ACT_OFFLINE_IMPROVING_DATA = GROUP_NAME + "OfflineImprovingData";

        String ACT_INVITING_CARDS = GROUP_NAME + "InvitingCards";
        String ACT_MEMBER_EXPERIENCE = GROUP_NAME + "MemberExperience";

        String ACT_COURSE_CALL_STATUS = GROUP_NAME + "CourseCallStatus";

        /**
         * Resolves to "/Distribution/OfflineGroupStatus", distinct from
         * ACT_OFFLINE_GROUP_COMPLETE's "/Distribution/OfflineGroupComplete".
         */
        String ACT_OFFLINE_GROUP_STATUS = GROUP_NAME + "OfflineGroupStatus";

        String ACT_COURSE_EXPERIENCE = GROUP_NAME + "CourseExperience";;

        String ACT_INVITE_REWARD = GROUP_NAME + "InviteReward";;
    }

    /** 订单 */
    public @interface ModuleOrder {

        /** 生成文档：模块名 */
        String GROUP = "Order";

        /** 生成文档：组别名称*/
        String GROUP_NAME = "/Order/";

        /** 生成文档：页面路径 */
        String ACT_BUY_MEMBER = GROUP_NAME + "BuyMember";
        /**
         * Resolves to "/Order/BuyMemberByGroup".
         */
        String ACT_BUY_MEMBER_BY_GROUP = GROUP_NAME + "BuyMemberByGroup";
        String ACT_BUY_COURSE = GROUP_NAME + "BuyCourse";
        String ACT_BUY_CLASS_PACKAGE = GROUP_NAME + "BuyClassPackage";
        String ACT_CLASS_PACKAGE_PAY_SUCCESS = GROUP_NAME + "ClassPackagePaySuccess";

        /**
         * The value is "MyOrderList", so the path is "/Order/MyOrderList" although the constant
         * reads USER_ORDER_LIST.
         */
        String ACT_USER_ORDER_LIST = GROUP_NAME + "MyOrderList";
        String ACT_ORDER_DETAILS = GROUP_NAME + "OrderDetails";

    }

    /** 用户 */
    public @interface ModuleUser {

        /** 生成文档：模块名 */
        String GROUP = "User";

        /** 生成文档：组别名称*/
        String GROUP_NAME = "/User/";

        /** 生成文档：页面路径 */
        String ACT_MESSAGE_CENTER = GROUP_NAME + "MessageCenter";

        /**
         * Resolves to "/User/Register".
         */
        String ACT_REGISTER = GROUP_NAME + "Register";
        String ACT_SET_PHONE_PWD = GROUP_NAME + "SetPhonePwd";
        String ACT_REGISTER_PERFECT_INFO = GROUP_NAME + "RegisterPerfectInfo";

        String ACT_LOGIN = GROUP_NAME + "Login";
        String ACT_WE_CHAT_VER_BIND = GROUP_NAME + "WeChatVerBind";
        String ACT_WE_CHAT_PWD_BIND = GROUP_NAME + "WeChatPwdBind";

        String ACT_WE_CHAT_INPUT_ACCOUNT = GROUP_NAME + "WeChatInputAccount";
        String ACT_WE_CHAT_BIND_REGISTER = GROUP_NAME + "WeChatBindRegister";

        String ACT_CANCEL_ACCOUNT_WEB = GROUP_NAME + "CancelAccountWeb";
        String ACT_FEEDBACK_WEB = GROUP_NAME + "FeedbackWeb";
        /**
         * Resolves to "/User/LogTest".
         */
        String ACT_LOG_TEST = GROUP_NAME + "LogTest";


        /**
         * The four BackPwd paths share the "/User/BackPwd" prefix, e.g.
         * "/User/BackPwdSendVerCode".
         */
        String ACT_BACK_PWD_SEND_VER_CODE = GROUP_NAME + "BackPwdSendVerCode";
        String ACT_BACK_PWD_VERIFICATION = GROUP_NAME + "BackPwdVerification";
        String ACT_BACK_PWD_INPUT_ACCOUNT = GROUP_NAME + "BackPwdInputAccount";
        String ACT_BACK_PWD_RESET_PWD = GROUP_NAME + "BackPwdResetPwd";


        String ACT_SETTINGS = GROUP_NAME + "Settings";
        /**
         * Unlike the other User paths, the page segment starts lowercase, "/User/setPwd";
         * ACT_CHANGE_PWD below is likewise "/User/changePwd".
         */
        String ACT_SET_PWD = GROUP_NAME + "setPwd";
        String ACT_CHANGE_PWD = GROUP_NAME + "changePwd";
        String ACT_BG_OPERATION_GUIDE = GROUP_NAME + "BgOperationGuide";


        String ACT_USER_FAVORITES = GROUP_NAME + "UserFavorites";

        String ACT_USER_COUPON_LIST = GROUP_NAME + "UserCouponList";
        String ACT_COUPON_APPLY_COURSE = GROUP_NAME + "CouponApplyCourse";

        String ACT_BIND_PHONE = GROUP_NAME + "BindPhone";
        /**
         * Resolves to "/User/BindPhoneChange".
         */
        String ACT_BIND_PHONE_CHANGE = GROUP_NAME + "BindPhoneChange";

        String ACT_BIND_PHONE_STATUS = GROUP_NAME + "BindPhoneStatus";
        String ACT_BIND_PHONE_SUCCESS = GROUP_NAME + "BindPhoneSuccess";


        /**
         * Among all page paths here, this one alone lacks the ACT_ prefix; its value is
         * "/User/PrivacySettings".
         */
        String PRIVACY_SETTINGS = GROUP_NAME + "PrivacySettings";
        String ACT_ACCOUNT_MANAGEMENT = GROUP_NAME + "AccountManagement";
        String ACT_UPDATE_NICK_NAME = GROUP_NAME + "UpdateNickName";
        String ACT_UPDATE_DES = GROUP_NAME + "UpdateDes";
        String ACT_UPDATE_COMPANY = GROUP_NAME + "UpdateCompany";
        String ACT_UPDATE_POST = GROUP_NAME + "UpdatePost";

        /**
         * Resolves to "/User/ImprovingUserData".
         */
        String ACT_IMPROVING_USER_DATA = GROUP_NAME + "ImprovingUserData";
    }
}
