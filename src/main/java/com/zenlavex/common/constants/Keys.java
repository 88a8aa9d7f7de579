/*
 * Groups the app's string keys into nested annotation types, one per use: WeChat login result
 * fields, request markers and header names, JSON and filter fields, cache keys, analytics event
 * IDs, page-to-page parameter keys, and two sets of stored-setting keys. Fields declared in an
 * annotation type are implicitly public static final, and because each is set from a literal it is
 * a compile-time constant that the compiler copies into every class that reads it, so changing a
 * value takes effect only in recompiled callers. API, DATA, SP and KV also carry @StringDef with
 * SOURCE retention. Android lint then accepts only their listed values for a String parameter or
 * field annotated with that type, and nothing of the annotation remains at run time.
 */
package com.zenlavex.common.constants;

import android.annotation.SuppressLint;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 描述：Key的参数名
 */
public class Keys {

    /**
     * 微信登录返回数据的字段名
     */
    public @interface WeChat {
        String ASSESS_TOKEN = "accessToken";
        String ICON_URL = "iconurl";
        String OPENID = "openid";
        String UNIONID = "unionid";
        /**
         * The value "name" is also held by PAGE_JUMP.NAME. The nested types keep the constant
         * names apart, but any code that compares the strings themselves cannot tell the two
         * apart.
         */
        String WE_CHAT_NAME = "name";
    }

    @StringDef({API.REQUEST_COMMON_COOKIE_TOKEN, API.REQUEST_COMMON_COOKIE_TOKEN_SECRET, API.REQUEST_CONSUMER_APP_NAME, API.REQUEST_NO_COOKIE, API.REQUEST_NO_JUMP_LOGIN,
            API.REQUEST_HEADER_DEVICE_INFO, API.REQUEST_HEADER_EVENT_LOCATION, API.REQUEST_HEADER_EVENT_LOCATION_PRE, API.REQUEST_HEADER_EVENT_OBJECT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface API {
        /**
         * 登录的token
         */
        String REQUEST_COMMON_COOKIE_TOKEN = "COMMON_ACCESS_TOKEN";
        /**
         * 登录后拿到的token秘钥
         */
        String REQUEST_COMMON_COOKIE_TOKEN_SECRET = "COMMON_ACCESS_TOKEN_SECRET";
        /**
         * 消费端app名称
         */
        String REQUEST_CONSUMER_APP_NAME = "CONSUMER-APP-NAME";
        /**
         * 不需要补Cookie
         */
        String REQUEST_NO_COOKIE = "noCookie";
        /**
         * 不需要跳转登录
         */
        String REQUEST_NO_JUMP_LOGIN = "NoJumpLogin";
        /**
         * 请求头埋点-设备信息
         */
        String REQUEST_HEADER_DEVICE_INFO = "device_info";
        /**
         * 请求头埋点-事件发生的页面和位置
         */
        String REQUEST_HEADER_EVENT_LOCATION = "event_location";
        /**
         * 请求头埋点-上一个页面的地址
         */
        String REQUEST_HEADER_EVENT_LOCATION_PRE = "event_location_pre";
        /**
         * 请求头埋点-事件对象
         */
        String REQUEST_HEADER_EVENT_OBJECT = "event_object";


    }

    /**
     * All ten DATA constants are listed. JSON_PARSE_RESULT is the upper-case "RESULT", while its
     * neighbours are lower or camel case, and JSON field names match case-sensitively.
     * FILTER_TYPE_CATEGORY holds the same string as PAGE_JUMP.CONTENT_CATEGORY
     * ("contentCatagory"), and JSON_PARSE_PRICE the same as PAGE_JUMP.PRICE. Keep the spelling as
     * it stands, since a changed string no longer matches data written with the current one.
     */
    @StringDef({DATA.JSON_PARSE_DAY, DATA.JSON_PARSE_PRICE ,DATA.JSON_PARSE_RESULT, DATA.JSON_PARSE_PROMO_CODE, DATA.LIVE_ING,DATA.LIVE_END,DATA.LIVE_AD,
    DATA.FILTER_TYPE_CATEGORY,DATA.FILTER_TYPE_ORIENTATION,DATA.FILTER_TYPE_SORT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DATA {
        /**
         * 期限
         */
        String JSON_PARSE_DAY = "day";
        /**
         * 价格
         */
        String JSON_PARSE_PRICE = "price";
        /**
         * 返回值
         */
        String JSON_PARSE_RESULT = "RESULT";
        /**
         * 优惠码
         */
        String JSON_PARSE_PROMO_CODE = "promoCode";

        /**
         * 直播中
         */
        String LIVE_ING = "living";
        /**
         * 直播结束
         */
        String LIVE_END = "liveEnd";
        /**
         * 直播间的广告
         */
        String LIVE_AD = "liveAd";

        /**
         * 分类
         */
        String  FILTER_TYPE_CATEGORY ="contentCatagory";
        /**
         * 运营方向
         */
        String  FILTER_TYPE_ORIENTATION ="contentOrientation";
        /**
         * 排序
         */
        String FILTER_TYPE_SORT ="sort";


    }

    /**
     * 缓存的Key
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CACHE {
        String CACHE_EVENT_LIST = "data_event_list";
        String COURSE_EVALUATE_TAG = "course_evaluate_tag";
        String COURSE_LABELS = "course_labels";
        /**
         * Its value ends with an underscore, as does the constant name. It is a different string
         * from KV.DATA_POLYV_DOWNLOAD_CACHE_ ("data_PolyvDownloadCache_"), so entries stored under
         * one are not found through the other.
         */
        String POLYV_DOWNLOAD_CACHE_ = "polyv_download_cache_";
        /**
         * Parallels KV.DATA_SEARCH_HOT_KEYS with a different string. Renaming either value leaves
         * any entry already stored under the old string unreachable.
         */
        String SEARCH_HOT_KEYS = "search_hot_keys";
        String TAB_FIRST_RECOMMEND = "tab_first_recommend";
        /**
         * This is the last cache key. Any value added to this group should stay unique within it,
         * because two constants holding one string would read and overwrite the same entry.
         */
        String TAB_STUDY_CENTER = "tab_study_center";
    }

    /**
     * 统计事件的ID
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UmEvent {
        String COURSE_ALBUM = "course_album";
        String COURSE_DETAIL_ALBUM = "course_detail_album";
        /**
         * The album detail events come as a base ID plus "_buy_course" and "_buy_member" variants.
         * The live, single and study groups below repeat that pattern, and study also adds a "_qq"
         * variant.
         */
        String COURSE_DETAIL_ALBUM_BUY_COURSE = "course_detail_album_buy_course";
        String COURSE_DETAIL_ALBUM_BUY_MEMBER = "course_detail_album_buy_member";
        String COURSE_DETAIL_LIVE = "course_detail_live";
        String COURSE_DETAIL_LIVE_BUY_COURSE = "course_detail_live_buy_course";
        String COURSE_DETAIL_LIVE_BUY_MEMBER = "course_detail_live_buy_member";
        /**
         * The offline activity and offline course groups use "_buy" and "_qq" variants instead of
         * the buy_course and buy_member pair.
         */
        String COURSE_DETAIL_OFF_ACTIVITY = "course_detail_off_activity";
        String COURSE_DETAIL_OFF_ACTIVITY_BUY = "course_detail_off_activity_buy";
        String COURSE_DETAIL_OFF_ACTIVITY_QQ = "course_detail_off_activity_qq";
        String COURSE_DETAIL_OFF_COURSE = "course_detail_off_course";
        String COURSE_DETAIL_OFF_COURSE_BUY = "course_detail_off_course_buy";
        String COURSE_DETAIL_OFF_COURSE_QQ = "course_detail_off_course_qq";
        String COURSE_DETAIL_SINGLE = "course_detail_single";
        String COURSE_DETAIL_SINGLE_BUY_COURSE = "course_detail_single_buy_course";
        String COURSE_DETAIL_SINGLE_BUY_MEMBER = "course_detail_single_buy_member";
        String COURSE_DETAIL_STUDY = "course_detail_study";
        String COURSE_DETAIL_STUDY_BUY_COURSE = "course_detail_study_buy_course";
        String COURSE_DETAIL_STUDY_BUY_MEMBER = "course_detail_study_buy_member";
        String COURSE_DETAIL_STUDY_QQ = "course_detail_study_qq";
        String COURSE_FREE = "course_free";
        String COURSE_OFFLINE = "course_offline";
        String COURSE_ONLINE = "course_online";
        /**
         * The COURSE_OPERATE_* IDs share the suffixes free, member_buy, member_group, member_intro
         * and member_renewal with the LEARNING_CENTER_OPERATE_* IDs. Only the prefix tells the two
         * sources apart.
         */
        String COURSE_OPERATE_FREE = "course_operate_free";
        String COURSE_OPERATE_MEMBER_BUY = "course_operate_member_buy";
        String COURSE_OPERATE_MEMBER_GROUP = "course_operate_member_group";
        String COURSE_OPERATE_MEMBER_INTRO = "course_operate_member_intro";
        String COURSE_OPERATE_MEMBER_RENEWAL = "course_operate_member_renewal";
        String COURSE_SEARCH = "course_search";
        String COURSE_SINGLE = "course_single";
        String COURSE_SKILL = "course_skill";
        String DOWNLOAD_VIDEOS_CHOICE_PV = "download_videos_choice_pv";
        String HOMEPAGE_CONFIG_DIALOG = "homepage_config_dialog";
        /**
         * Unlike the rest of the block, this value contains camelCase ("courseDetail"), so it is
         * not the lower-cased constant name.
         */
        String HOMEPAGE_COURSEDETAIL_LIVE = "homepage_courseDetail_live";
        String HOMEPAGE_GIFT_DIALOG = "homepage_gift_dialog";
        String HOMEPAGE_GIFT_SUCCESS = "homepage_gift_success";
        String HOMEPAGE_SEARCH = "homepage_search";
        String HOMEPAGE_TAB_FIRST = "homepage_tab_first";
        String HOMEPAGE_TAB_MEMBER = "homepage_tab_member";
        String HOMEPAGE_TAB_STUDY_CENTER = "homepage_tab_study_center";
        String HOMEPAGE_TAB_USER = "homepage_tab_user";
        String HOMEPAGE_UPDATE_DIALOG = "homepage_update_dialog";
        String LEARNING_CENTER_OPERATE = "learning_center_operate";
        String LEARNING_CENTER_OPERATE_FREE = "learning_center_operate_free";
        /**
         * The value spells "invit" exactly as the constant name does; USER_INVIT_FRIEND and
         * USER_OPERATE_INVIT_* follow the same spelling.
         */
        String LEARNING_CENTER_OPERATE_INVIT_MEMBER = "learning_center_operate_invit_member";
        String LEARNING_CENTER_OPERATE_MEMBER_BUY = "learning_center_operate_member_buy";
        String LEARNING_CENTER_OPERATE_MEMBER_GROUP = "learning_center_operate_member_group";
        String LEARNING_CENTER_OPERATE_MEMBER_INTRO = "learning_center_operate_member_intro";
        String LEARNING_CENTER_OPERATE_MEMBER_RENEWAL = "learning_center_operate_member_renewal";
        /**
         * "Login" starts with a capital letter, as do "Register" and "Register_success" below.
         * This is unlike the other event IDs, which are all lower-case at the start.
         */
        String LOGIN = "Login";
        String MEMBER_INTRO_PAGE = "member_intro_page";
        String MY_DOWNLOADS_PV = "my_downloads_pv";
        String REGISTER = "Register";
        String REGISTER_SUCCESS = "Register_success";
        String USER_AVATAR = "user_avatar";
        String USER_BALANCE = "user_balance";
        String USER_COLLECT = "user_collect";
        String USER_COUPON = "user_coupon";
        String USER_DATA_PLATE = "user_data_plate";
        String USER_HELP_CENTER = "user_help_center";
        String USER_INVIT_FRIEND = "user_invit_friend";
        String USER_MEMBER_BUY = "user_member_buy";
        String USER_MEMBER_RENEWAL = "user_member_renewal";
        String USER_MESSAGE = "user_message";
        String USER_OPERATE_INVIT_FRIEND = "user_operate_invit_friend";
        String USER_OPERATE_INVIT_MEMBER = "user_operate_invit_member";
        String USER_ORDER = "user_order";
        String USER_SERVICE = "user_service";
        String USER_SETTING = "user_setting";
        /**
         * This is the last event ID. New IDs belong at their alphabetical place in the block
         * rather than appended after this one.
         */
        String WELCOMEPAGE_AD = "welcomepage_ad";
    }

    /**
     * 页面跳转传参的Key
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface PAGE_JUMP {
        String ACCOUNT = "account";
        String AD_MEMBER_NEED_COUNT = "adMemberNeedCount";
        String ALBUM_ID = "albumId";
        String BACK_TYPE = "backType";
        String BECOME_MEMBER_TYPE = "BecomeMemberType";
        /**
         * The values "Bundle", "ClassInfo" and "ClassPackage" start with a capital letter, so a
         * lookup with a lower-case string does not match them.
         */
        String BUNDLE = "Bundle";
        String CLASS_INFO = "ClassInfo";
        String CLASS_PACKAGE = "ClassPackage";
        String CLASS_TYPE_ID = "classTypeId";
        String COMPANY_NAME = "companyName";
        String CONFERENCE = "Conference";
        /**
         * This holds the same string as DATA.FILTER_TYPE_CATEGORY, so a map filled with DATA keys
         * can be read with this key and the reverse.
         */
        String CONTENT_CATEGORY = "contentCatagory";
        String COURSE_ID = "courseId";
        String COURSE_NAME = "courseName";
        String COVER_URL = "coverUrl";
        String DEFAULT_PWD_LOGIN = "DefaultPwdLogin";
        String DESC = "desc";
        String DOWNLOAD_COURSE_INFO = "downloadCourseInfo";
        String DOWNLOAD_SECTION_INFO = "downloadSectionInfo";
        String EMAIL = "email";
        String END_TIME = "endTime";
        String EVENT_LOCATION = "EventLocation";
        String FREE_DAY = "freeDay";
        /**
         * FROM holds the plain string "from". Each FROM_* constant below holds a distinct
         * camelCase string beginning with "from", so none of them equals FROM itself.
         */
        String FROM = "from";
        String FROM_AD_BANNER = "fromAdBanner";
        String FROM_CHANGE_PWD = "fromChangePwd";
        String FROM_EXTERNAL_LINK = "fromExternalLink";
        String FROM_FLOATING_PLAYER = "fromFloatingPlayer";
        String FROM_GUIDE_LOGIN = "fromGuideLogin";
        String FROM_INTERNAL_LINK = "fromInternalLink";
        String FROM_MAIN = "fromMain";
        String FROM_OFFLINE = "fromOffline";
        String FROM_OTHER = "fromOther";
        String FROM_PUSH = "fromPush";
        String FROM_WEB = "fromWeb";
        String FROM_WELCOME_AD = "fromWelcomeAd";
        String FX_STATE = "fxState";
        String GIFT_INFO_BEAN = "GiftInfoBean";
        /**
         * "id" is generic, while the more specific keys ALBUM_ID, COURSE_ID and TASK_ID use their
         * own strings. Placing "id" and "courseId" in the same map creates two separate entries.
         */
        String ID = "id";
        String IMG = "img";
        String INDEX = "index";
        /**
         * The value "InfoCompleteStatus" does not follow the constant name INFO_STATUS, so search
         * by the value when tracing where this key is read.
         */
        String INFO_STATUS = "InfoCompleteStatus";
        String IS_CAN_ALL_PPT = "isCanAllPpt";
        String IS_CHOICE = "isChoice";
        String IS_RECEIVE = "isReceive";
        String IS_RENEWAL = "isRenewal";
        String IS_TEACHER = "isTeacher";
        String JUST_EDIT = "JustEdit";
        String KNOWLEDGE_POINT_ID = "knowledgePointId";
        String MEMBER_NEED_COUNT = "memberNeedCount";
        String MEMBER_TYPE = "memberType";
        String NAME = "name";
        String NICKNAME = "nickName";
        String ORDER_INFO = "OrderInfo";
        String ORDER_NO = "orderNo";
        String OTHER_PRICE = "otherPrice";
        String PACKAGE_ID = "packageId";
        String PHONE = "phone";
        String PLAN_ID = "planId";
        String PLAY_TYPE = "playType";
        /**
         * POS holds "position" rather than "pos"; INDEX and TAB_SELECTED_POS are separate keys
         * with their own strings.
         */
        String POS = "position";
        String POST_NAME = "postName";
        /**
         * "price" is also DATA.JSON_PARSE_PRICE, so the same string serves as both a parameter key
         * and a JSON field name.
         */
        String PRICE = "price";
        String PUBLISH = "publish";
        String RECORD_MAP = "RecordMap";
        String SHOW_TYPE = "showType";
        String SMS = "sms";
        String SPECIAL_EVENT_LOCATION = "SpecialEventLocation";
        String STATE = "state";
        String STRING_ARRAY = "StringArray";
        String SUBJECT_ID = "subjectId";
        String SUBJECT_TYPE = "subjectType";
        String SUCCESS_PAGE_BEAN = "successPageBean";
        /**
         * The value keeps the "m" prefix ("mTabSelectedPos"), which the constant name
         * TAB_SELECTED_POS drops.
         */
        String TAB_SELECTED_POS = "mTabSelectedPos";
        String TARGET_PAGE = "targetPage";
        String TASK_DETAIL_BEAN = "taskDetailBean";
        String TASK_ID = "taskId";
        String TASK_NAME = "taskName";
        String TITLE_NAME = "titleName";
        String TOKEN = "token";
        String TYPE = "type";
        String UPDATE_BEAN = "updateBean";
        /**
         * The WEB_* keys hold strings beginning with "web". Four of them insert "Is" after that
         * prefix ("webIsAddRightMore", "webIsAddToken", "webIsShowClose" and below), which the
         * constant names leave out.
         */
        String WEB_ADD_RIGHT_MORE = "webIsAddRightMore";
        String WEB_ADD_TOKEN = "webIsAddToken";
        String WEB_BACK_URL = "webBackUrl";
        String WEB_RIGHT_TEXT = "webRightText";
        String WEB_SHOW_CLOSE = "webIsShowClose";
        String WEB_TITLE = "webTitle";
        String WEB_URL = "webUrl";
        /**
         * WE_CHAT_CODE_NAME and WE_CHAT_CODE_URL hold "codeName" and "codeUrl", with no "weChat"
         * prefix, unlike WE_CHAT_OPENID and WE_CHAT_UNION_ID.
         */
        String WE_CHAT_CODE_NAME = "codeName";
        String WE_CHAT_CODE_URL = "codeUrl";
        /**
         * "weChatOpenId" and "weChatUnionId" differ from WeChat.OPENID ("openid") and
         * WeChat.UNIONID ("unionid"). A value read from a login result under one key must be put
         * into page parameters under the other.
         */
        String WE_CHAT_OPENID = "weChatOpenId";
        String WE_CHAT_UNION_ID = "weChatUnionId";
        /**
         * This is the last page parameter key. A new key must not repeat an existing value here,
         * or it will overwrite the entry stored under that value.
         */
        String WORK_ID = "workId";
    }

    @StringDef({SP.GLOBAL_CONFIG, SP.BUY_CHANNEL, SP.DEV_TEST_OPEN_STATUS, SP.CUSTOM_DEVICE_ID, SP.USER_COOKIE, SP.USER_INFO, SP.WE_CHAT_NOW_PAY_TYPE, SP.LOGIN_ACCOUNT,
            SP.HAVE_SHOW_UPDATE, SP.IS_AGREEMENT_PROTOCOL, SP.IS_FIRST_INSTALL, SP.REMAIN_DIALOG_TIME, SP.RENEWAL_DIALOG_TIME,
            SP.WEB_VIEW_CAN_BACK_COUNT, SP.LAST_ANNOUNCEMENT_SHOW_TIME, SP.LAST_ANNOUNCEMENT_ID, SP.HAVE_SHOW_GIFT, SP.STARTUP_SCREEN_AD_BEAN, SP.SHOW_SPLASH_LAST_VERSION,
            SP.LAST_FLOATING_PLAY_INFO, SP.PUSH_DIALOG_TIME, SP.ENABLE_NET_MOBILE_PLAY, SP.MOBILE_PLAY_TOAST_TIPS_LAST_TIME, SP.ENABLE_NET_MOBILE_DOWNLOAD,
            SP.MOBILE_DOWNLOAD_TOAST_TIPS_LAST_TIME, SP.GUIDE_OPEN_LEARN_PLAN_DIALOG_TIME, SP.HAVE_SHOW_GUIDE_STUDY_PAGE, SP.HAVE_SHOW_GUIDE_PLAYER_GESTURE,
            SP.HAVE_SHOW_GUIDE_MAIN_STUDY_CENTER_TAB, SP.HAVE_SHOW_GUIDE_MAIN_USER_TAB, SP.FIRST_BANNER_STATISTICS_SWITCH, SP.EX_REMAIN_DIALOG_TIME,SP.SHOW_BASIC_PERMISSIONS_DIALOG_RECORD
    ,SP.IS_SHOW_BG_OPERA_DIALOG,SP.APP_DARK_MODE,SP.VER_CODE_LOGIN_PHONE})
    @Retention(RetentionPolicy.SOURCE)
    @SuppressLint("CheckResult")
    public @interface SP {
        /**
         * 全局配置
         */
        String GLOBAL_CONFIG = "global_config";
        /**
         * 购买渠道
         */
        String BUY_CHANNEL = "buyChannel";
        /**
         * 是否开启开发测试模式的开关状态
         */
        String DEV_TEST_OPEN_STATUS = "devTestOpenStatus";
        /**
         * 自定义设备ID
         */
        String CUSTOM_DEVICE_ID = "CustomDeviceId";
        /**
         * Cookie数据
         */
        String USER_COOKIE = "pm_cookie";
        /**
         * 用户信息
         */
        String USER_INFO = "user_info";
        /**
         * 微信支付的支付类型
         */
        String WE_CHAT_NOW_PAY_TYPE = "weChatNowPayType";
        /**
         * 登录账号
         */
        String LOGIN_ACCOUNT = "loginAccount";
        /**
         * 主页-是否已显示过更新弹窗
         */
        String HAVE_SHOW_UPDATE = "haveShowUpdate";
        /**
         * 是否已同意协议
         */
        String IS_AGREEMENT_PROTOCOL = "isAgreementProtocols";
        /**
         * 是否第一次安装
         */
        String IS_FIRST_INSTALL = "isFirstInstall";
        /**
         * 续费弹窗的间隔时间
         */
        String REMAIN_DIALOG_TIME = "Key_remain_dialog_time";
        /**
         * 过期弹窗的间隔时间
         */
        String EX_REMAIN_DIALOG_TIME = "Key_ex_remain_dialog_time";
        /**
         * 引导开启课程提醒的间隔时间
         */
        String GUIDE_OPEN_LEARN_PLAN_DIALOG_TIME = "Key_guide_open_learn_plan_dialog_time";
        /**
         * 续费弹窗的精准时间
         */
        String RENEWAL_DIALOG_TIME = "Key_renewal_dialog_time";
        /**
         * WebView可以返回的最大次数
         */
        String WEB_VIEW_CAN_BACK_COUNT = "webViewCanBackCount";
        /**
         * 上次公告展示的时间
         */
        String LAST_ANNOUNCEMENT_SHOW_TIME = "lastAnnouncementShowTime";
        /**
         * 上次公告的Id
         */
        String LAST_ANNOUNCEMENT_ID = "lastAnnouncementId";
        /**
         * 是否显示过赠礼弹窗
         */
        String HAVE_SHOW_GIFT = "haveShowGift";
        /**
         * 开屏页广告Bean
         */
        String STARTUP_SCREEN_AD_BEAN = "startupScreenAdBean";
        /**
         * 开屏页上次展示的版本名称
         */
        String SHOW_SPLASH_LAST_VERSION = "showSplashLastVersion";
        /**
         * 上次悬浮播放信息
         */
        String LAST_FLOATING_PLAY_INFO = "LastFloatingPlayInfo";
        /**
         * 推送引导弹窗的间隔时间
         */
        String PUSH_DIALOG_TIME = "showPushDialogTime";
        /**
         * 是否允许非Wifi环境下播放课程视频
         */
        String ENABLE_NET_MOBILE_PLAY = "enableNetMobilePlay";
        /**
         * 非Wifi环境下点击播放视频提示的上次时间
         */
        String MOBILE_PLAY_TOAST_TIPS_LAST_TIME = "mobilePlayToastTipsLastTime";
        /**
         * 是否允许非Wifi环境下下载课程视频
         */
        String ENABLE_NET_MOBILE_DOWNLOAD = "enableNetMobileDownload";
        /**
         * 非Wifi环境下点击下载视频提示的上次时间
         */
        String MOBILE_DOWNLOAD_TOAST_TIPS_LAST_TIME = "mobileDownloadToastTipsLastTime";
        /**
         * 是否已经显示过 Tab-学习  页面的引导页
         */
        String HAVE_SHOW_GUIDE_STUDY_PAGE = "haveShowNewGuideStudyPage";
        /**
         * 是否已经显示过 播放页面手势指引页
         */
        String HAVE_SHOW_GUIDE_PLAYER_GESTURE = "haveShowNewGuidePlayerGesture";
        /**
         * 是否已经显示过 主页-Tab-学习中心  页面的引导页
         */
        String HAVE_SHOW_GUIDE_MAIN_STUDY_CENTER_TAB = "haveShowNewGuideMainStudyCenterTab";
        /**
         * 是否已经显示过 主页-Tab-个人中心  页面的引导页
         */
        String HAVE_SHOW_GUIDE_MAIN_USER_TAB = "haveShowNewGuideMainUserTab";
        /**
         * 首页Banner统计开关
         */
        String FIRST_BANNER_STATISTICS_SWITCH = "firstBannerStatisticsSwitch";
        /**
         * 基础权限提示过的记录
         */
        String SHOW_BASIC_PERMISSIONS_DIALOG_RECORD = "showBasicPermissionsDialogRecord";

        /**
         * 显示后台运营弹窗的开关
         */
        String IS_SHOW_BG_OPERA_DIALOG = "isShowMainBgOperationDialog";


        /**
         * 暗黑模式开关
         */
        String APP_DARK_MODE = "appDarkMode";


        /**
         * 验证码登录的手机号
         */
        String VER_CODE_LOGIN_PHONE = "VerCodeLoginPhone";

    }

    /**
     * All 47 KV constants are listed, in an order that differs from the declarations. Each value's
     * prefix matches its constant name's prefix: DATA_USER_INFO becomes "data_UserInfo",
     * TAG_CUSTOM_DEVICE_ID becomes "tag_CustomDeviceId", IS_PUSH_ENABLED becomes "is_PushEnabled",
     * and SWITCH_DEV_TEST_OPEN_STATUS becomes "switch_OpenDevTestStatus", the one value whose word
     * order differs. DATA_POLYV_DOWNLOAD_CACHE_ and DATA_LOCAL_PLAY_CACHE_ end with an underscore,
     * like their constant names. The string held by TAG_GUIDE_OPEN_LEARN_PLAN_DIALOG_LAST_TIME
     * ends in "DialogTime", not "DialogLastTime".
     */
    @StringDef({KV.DATA_GLOBAL_CONFIG, KV.DATA_SPLASH_SCREEN_AD, KV.DATA_SEARCH_HOT_KEYS, KV.DATA_CONFIG_COURSE_LABELS, KV.DATA_TAB_STUDY_CENTER, KV.DATA_TAB_FIRST_RECOMMEND,
            KV.DATA_TAB_MEMBER, KV.DATA_TAB_MEMBERS, KV.TAG_LAST_LOGIN_PHONE, KV.TAG_LAST_LOGIN_ACCOUNT, KV.TAG_LAST_BUY_CHANNEL, KV.TAG_CUSTOM_DEVICE_ID,
            KV.TAG_REMAIN_DIALOG_LAST_TIME, KV.TAG_RENEWAL_DIALOG_LAST_TIME, KV.TAG_LAST_ANNOUNCEMENT_ID, KV.TAG_ANNOUNCEMENT_LAST_SHOW_TIME,
            KV.TAG_SHOW_SPLASH_PAGE_LAST_VERSION, KV.TAG_WEB_VIEW_CAN_BACK_COUNT, KV.TAG_WE_CHAT_NOW_PAY_TYPE, KV.DATA_USER_COOKIE, KV.DATA_USER_INFO,
            KV.DATA_LAST_FLOATING_PLAY_INFO, KV.TAG_GUIDE_PUSH_DIALOG_LAST_SHOW_TIME, KV.SWITCH_DEV_TEST_OPEN_STATUS, KV.IS_ALLOW_CELLULAR_PLAY,
            KV.TAG_CELLULAR_PLAY_TOAST_TIPS_LAST_TIME, KV.IS_ALLOW_CELLULAR_DOWNLOAD, KV.TAG_CELLULAR_DOWNLOAD_TOAST_TIPS_LAST_TIME, KV.DATA_EVENT_CACHE_LIST,
            KV.TAG_EX_REMAIN_DIALOG_LAST_TIME, KV.TAG_GUIDE_OPEN_LEARN_PLAN_DIALOG_LAST_TIME, KV.IS_SHOWN_GUIDE_STUDY_PAGE, KV.IS_SHOWN_GUIDE_PLAYER_GESTURE,
            KV.IS_SHOWN_GUIDE_MAIN_USER_TAB, KV.IS_SHOWN_GUIDE_MAIN_STUDY_CENTER_TAB,KV.DATA_POLYV_DOWNLOAD_CACHE_,KV.DATA_LOCAL_PLAY_CACHE_,
            KV.IS_ALLOW_SHOW_BG_OPERA_DIALOG,KV.IS_SHOWN_BASIC_PERMISSIONS_DIALOG,KV.TAG_PHONE_PERMISSIONS_DIALOG_LAST_SHOW_TIME,KV.IS_SHOWN_GIFT_DIALOG
    ,KV.IS_PERSONALIZED_RECOMMEND_ENABLED,KV.TAG_CURRENT_THEME_MODE,KV.IS_PUSH_ENABLED,KV.IS_NEW_INSTALL_APP,KV.IS_SHOWN_UPDATE_DIALOG,KV.IS_AGREED_PRIVACY_AGREEMENT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface KV {
        /**
         * 全局配置
         */
        String DATA_GLOBAL_CONFIG = "data_GlobalConfig";
        /**
         * 开屏广告的数据
         */
        String DATA_SPLASH_SCREEN_AD = "data_SplashScreenAd";
        /**
         * 首页搜索的热词
         */
        String DATA_SEARCH_HOT_KEYS = "data_SearchHotKeys";
        /**
         * 课程标签
         */
        String DATA_CONFIG_COURSE_LABELS = "data_ConfigCourseLabels";
        /**
         * 主页 -Tab-学习中心
         */
        String DATA_TAB_STUDY_CENTER = "data_TabStudyCenter";
        /**
         * 主页 -Tab-推荐
         */
        String DATA_TAB_FIRST_RECOMMEND = "data_TabFirstRecommend";
        /**
         * 主页 -Tab-会员
         */
        String DATA_TAB_MEMBER = "data_TabMember";
        /**
         * 主页 -Tab-会员列表
         */
        String DATA_TAB_MEMBERS = "data_TabMembers";
        /**
         * 上次登录的手机号
         */
        String TAG_LAST_LOGIN_PHONE = "tag_LastLoginPhone";
        /**
         * 上次登录的账号
         */
        String TAG_LAST_LOGIN_ACCOUNT = "tag_LastLoginAccount";
        /**
         * 上次的购买渠道
         */
        String TAG_LAST_BUY_CHANNEL = "tag_LastBuyChannel";
        /**
         * 自定义设备ID
         */
        String TAG_CUSTOM_DEVICE_ID = "tag_CustomDeviceId";
        /**
         * 续费弹窗上次间隔的时间
         */
        String TAG_REMAIN_DIALOG_LAST_TIME = "tag_RemainDialogLastTime";
        /**
         * 过期弹窗上次间隔的时间
         */
        String TAG_EX_REMAIN_DIALOG_LAST_TIME = "tag_ExRemainDialogLastTime";
        /**
         * 引导开启课程提醒上次间隔的时间
         */
        String TAG_GUIDE_OPEN_LEARN_PLAN_DIALOG_LAST_TIME = "tag_GuideOpenLearnPlanDialogTime";
        /**
         * 续费弹窗上次精准时间
         */
        String TAG_RENEWAL_DIALOG_LAST_TIME = "tag_RenewalDialogLastTime";
        /**
         * 上次公告的Id
         */
        String TAG_LAST_ANNOUNCEMENT_ID = "tag_LastAnnouncementId";
        /**
         * 上次公告展示的时间
         */
        String TAG_ANNOUNCEMENT_LAST_SHOW_TIME = "tag_LastAnnouncementShowTime";
        /**
         * 开屏页上次展示的版本名称
         */
        String TAG_SHOW_SPLASH_PAGE_LAST_VERSION = "tag_ShowSplashPageLastVersion";
        /**
         * WebView可以返回的最大次数
         */
        String TAG_WEB_VIEW_CAN_BACK_COUNT = "tag_WebViewCanBackCount";
        /**
         * 微信支付的支付类型
         */
        String TAG_WE_CHAT_NOW_PAY_TYPE = "tag_WeChatNowPayType";
        /**
         * Cookie数据
         */
        String DATA_USER_COOKIE = "data_UserCookie";
        /**
         * 用户信息
         */
        String DATA_USER_INFO = "data_UserInfo";
        /**
         * 上次悬浮播放信息
         */
        String DATA_LAST_FLOATING_PLAY_INFO = "data_LastFloatingPlayInfo";
        /**
         * 上次引导推送弹窗界面的时间
         */
        String TAG_GUIDE_PUSH_DIALOG_LAST_SHOW_TIME = "tag_GuidePushDialogLastShowTime";
        /**
         * 是否开启开发测试模式的开关状态
         */
        String SWITCH_DEV_TEST_OPEN_STATUS = "switch_OpenDevTestStatus";
        /**
         * 是否允许非Wifi环境下播放课程视频
         */
        String IS_ALLOW_CELLULAR_PLAY = "is_AllowCellularPlay";
        /**
         * 非Wifi环境下点击播放视频提示的上次时间
         */
        String TAG_CELLULAR_PLAY_TOAST_TIPS_LAST_TIME = "tag_CellularPlayToastTipsLastTime";
        /**
         * 是否允许非Wifi环境下下载课程视频
         */
        String IS_ALLOW_CELLULAR_DOWNLOAD = "is_AllowCellularDownload";
        /**
         * 非Wifi环境下点击下载视频提示的上次时间
         */
        String TAG_CELLULAR_DOWNLOAD_TOAST_TIPS_LAST_TIME = "tag_CellularDownloadToastTipsLastTime";
        /**
         * 事件缓存的列表
         */
        String DATA_EVENT_CACHE_LIST = "data_EventCacheList";

        /**课程视频下载的缓存信息*/
        String DATA_POLYV_DOWNLOAD_CACHE_="data_PolyvDownloadCache_";
        /**本地播放视频的缓存记录*/
        String DATA_LOCAL_PLAY_CACHE_="data_LocalPlayCache_";

        /**是否显示后台运营弹窗*/
        String IS_ALLOW_SHOW_BG_OPERA_DIALOG ="is_AllowShowBgOperaDialog" ;
        /**是否显示过基础权限弹窗*/
        String IS_SHOWN_BASIC_PERMISSIONS_DIALOG = "is_shownBasicPermissionsDialog";

        /**
         * 电话权限弹窗上次显示的时间
         */
        String TAG_PHONE_PERMISSIONS_DIALOG_LAST_SHOW_TIME = "tag_PhonePermissionsDialogLastShowTime";
        /**
         * 是否显示过赠礼弹窗
         */
        String IS_SHOWN_GIFT_DIALOG="is_ShownGiftDialog";
        /**
         * 是否开启个性化推荐
         */
        String IS_PERSONALIZED_RECOMMEND_ENABLED = "is_PersonalizedRecommendEnabled";
        /**
         * 当前的主题模式
         */
        String TAG_CURRENT_THEME_MODE = "tag_CurrentThemeMode";
        /**
         * 是否开启推送通知
         */
        String IS_PUSH_ENABLED ="is_PushEnabled";
        /**
         * 是否新安装的APP
         */
        String IS_NEW_INSTALL_APP="is_NewInstallApp";

        /**
         * 首页是否展示过更新的弹窗
         */
        String IS_SHOWN_UPDATE_DIALOG = "is_ShownUpdateDialog";
        /**
         * 是否已同意隐私协议
         */
        String IS_AGREED_PRIVACY_AGREEMENT = "is_AgreedPrivacyAgreement";

        /**
         * 已显示过 主页-Tab-个人中心 页面的引导页
         */
        String IS_SHOWN_GUIDE_MAIN_USER_TAB = "is_ShownGuideMainUserTab";
        /**
         * 已显示过 主页-Tab-学习中心 页面的引导页
         */
        String IS_SHOWN_GUIDE_MAIN_STUDY_CENTER_TAB = "is_ShownGuideMainStudyCenterTab";
        /**
         * 已显示过 Tab-学习 页面的引导页
         */
        String IS_SHOWN_GUIDE_STUDY_PAGE = "is_ShownGuideStudyPage";
        /**
         * 已显示过 播放页面手势指引页
         */
        String IS_SHOWN_GUIDE_PLAYER_GESTURE = "is_ShownGuidePlayerGesture";
    }
}
