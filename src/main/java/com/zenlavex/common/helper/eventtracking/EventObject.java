/*
 * Gives the object names that tracked events report, as string constants that are copied into the
 * code that uses them; SOURCE retention keeps the annotation itself out of the runtime. Most
 * values are the constant's name in lowercase snake_case. WS_KF maps to "53kf" and WECHAT_CS maps
 * to the camelCase "wechatCs", so the value cannot be worked out from the name for every entry.
 * All of the values are distinct. Changing a value changes the string that is reported, even if
 * the constant keeps the same name.
 */
package com.zenlavex.common.helper.eventtracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 事件参数Object定义类
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventObject {

    /**
     * This "qidian" is a separate constant from BaseConfig.APP_SOURCE ("qidian-app"), so editing
     * one leaves the other unchanged.
     */
    String QIDIAN = "qidian";

    String WECHAT = "wechat";

    /**
     * This is the string "53kf". DataType.Cs.WS_KF has the same name but is the int 0 for
     * consult_type, so a qualified reference is needed when both types are imported.
     */
    String WS_KF = "53kf";

    /**
     * This value is camelCase, unlike the snake_case "wechat_service_account" and the plain
     * "wechat".
     */
    String WECHAT_CS = "wechatCs";

    String QQ = "qq";

    String APP = "app";

    String COUPON = "coupon";

    String COURSE_CATEGORY = "course_category";

    /**
     * 发票
     */
    String INVOICE = "invoice";

    /**
     * 反馈
     */
    String FEED_BACK = "feed_back";

    /**
     * 消息已读状态
     */
    String MESSAGE_READ_STATUS = "message_read_status";

    /**
     * 活动排行榜数据
     */
    String CLS_CLASS_RANK = "cls_class_rank";

    /**
     * 活动公告
     */
    String CLS_CLASS_ANNOUNCEMENT = "cls_class_announcement";

    /**
     * 积分详情
     */
    String BALANCE = "balance";

    /**
     * 邀约卡
     */
    String INVITE_CARDS = "invite_cards";

    /**
     * 微信服务号弹窗
     */
    String DIALOG_WECHAT_SERVICE_ACCOUNT = "dialog_wechat_service_account";

    /**
     * 广告弹窗
     */
    String DIALOG_ADVERTISING = "dialog_advertising";

    /**
     * 重复购买会员
     */
    String REPURCHASE_MEMBERS = "repurchase_members";

    /**
     * 资料盘
     */
    String DATA_DISK = "data_disk";

    /**
     * 微信服务号
     */
    String WECHAT_SERVICE_ACCOUNT = "wechat_service_account";

    /**
     * These are the short entity names. The checkout values below put "checkout_counter_" in front
     * of the same words, for example "checkout_counter_member".
     */
    String MEMBER = "member";

    String COURSE = "course";

    String MAIMAI = "maimai";

    /**
     * 优惠及升级弹窗
     */
    String DIALOG_MEMBER_DISCOUNT = "dialog_member_discount";

    /**
     * 会员到期提醒弹窗
     */
    String DIALOG_MEMBER_EXPIRE = "dialog_member_expire";

    /**
     * 学员信息
     */
    String STUDENT_INFO = "student_info";

    /**
     * 课程视频
     */
    String COURSE_VIDEO = "course_video";

    /**
     * 使用教程弹窗
     */
    String SKILL_CLASS_TUTORIAL = "skill_class_tutorial";

    /**
     * The "class_package" stem is also used by CLASS_PACKAGE_LIST and
     * CHECKOUT_COUNTER_CLASS_PACKAGE.
     */
    String CLASS_PACKAGE = "class_package";

    String KNOWLEDGE_POINT = "knowledge_point";

    /**
     * These three learn-plan values differ only by a prefix or a suffix, so choosing the wrong one
     * reports a different object without any error.
     */
    String MEMBER_LEARN_PLAN_LIST = "member_learn_plan_list";

    String MEMBER_LEARN_PLAN = "member_learn_plan";

    String LEARN_PLAN = "learn_plan";
    
    /**
     * 收银台 -> 会员
     */
    String CHECKOUT_COUNTER_MEMBER = "checkout_counter_member";

    /**
     * 收银台 -> 课程
     */
    String CHECKOUT_COUNTER_COURSE = "checkout_counter_course";

    /**
     * 礼包卡状态
     */
    String GIFT_PACK_RECEIVE_STATUS = "gift_pack_receive_status";

    /**
     * 礼包卡激活
     */
    String GIFT_PACK = "gift_pack";

    /**
     * 知识点列表
     */
    String KNOWLEDGE_POINT_LIST = "knowledge_point_list";

    String SKILL_COURSE = "skill_course";

    /**
     * 课程包列表
     */
    String CLASS_PACKAGE_LIST = "class_package_list";

    /**
     * 课程专辑
     */
    String COURSE_ALBUM = "course_album";

    /**
     * This is the third checkout value, beside CHECKOUT_COUNTER_MEMBER and
     * CHECKOUT_COUNTER_COURSE.
     */
    String CHECKOUT_COUNTER_CLASS_PACKAGE = "checkout_counter_class_package";

    /**
     * 礼包弹窗
     */
    String DIALOG_GIFT = "dialog_gift";

    /**
     * 礼品卡
     */
    String GIFT_CARD = "gift_card";

    /**
     * 活动毕业证书
     */
    String CLS_GRADUATION_CERTIFICATE = "cls_graduation_certificate";

    /**
     * 活动荣誉证书
     */
    String HONOR_CERTIFICATE = "honor_certificate";

    /**
     * 活动提醒
     */
    String SCHEDULE_REMINDER = "schedule_reminder";

    /**
     * 专栏章节评价
     */
    String CLS_CHAPTER_EVALUATION = "cls_chapter_evaluation";

    /**
     * 检测app的更新情况
     */
    String DIALOG_APP_UPDATE = "dialog_app_update";

    /**
     * 检测app的热修复情况
     */
    String DIALOG_HOTFIX = "dialog_hotfix";

    /**
     * app的安装情况
     */
    String DIALOG_APP_INSTALL = "dialog_app_install";

    /**
     * 检测app的服务公告
     */
    String DIALOG_SYSTEM_NOTIFY = "dialog_system_notify";

    /**
     * 活动首页
     */
    String CLS_LEARN_HOME = "cls_learn_home";

    /**
     * 会议列表
     */
    String CONFERENCE_LIST = "conference_list";

    /**
     * 活动任务工作记录的列表
     */
    String CLS_TASK_WORK_LIST = "cls_task_work_list";

    /**
     * 活动任务结果
     */
    String CLS_TASK_RESULT = "cls_task_result";

    /**
     * 专栏课评价
     */
    String CLS_CLASS_EVALUATION = "cls_class_evaluation";

    /**
     * 活动任务详情页
     */
    String CLS_TASK = "cls_task";

    /**
     * 专属直播课列表
     */
    String EXCLUSIVE_LIVE_LIST = "exclusive_live_list";

    /**
     * This is the single-record form that goes with CLS_TASK_WORK_LIST and CLS_TASK.
     */
    String CLS_TASK_WORK = "cls_task_work";

    /**
     * Playback and download on a cellular network each have their own object string here.
     */
    String CELLULAR_NETWORK_VIDEO_PLAY = "cellular_network_video_play";

    String CELLULAR_NETWORK_VIDEO_DOWNLOAD = "cellular_network_video_download";

    /**
     * 线下报名信息
     */
    String OFFLINE_APPLY_INFO = "offline_apply_info";


}
