package com.zenlavex.common.helper.eventtracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 数据在追踪过程中的Key
 */
@Retention(RetentionPolicy.SOURCE)
public @interface DataKey {

    /**
     * course_id     课程id
     */
    String COURSE_ID = "course_id";

    /**
     * subject_id    专栏id
     */
    String SUBJECT_ID = "subject_id";

    /**
     * subject_type  专栏类型
     */
    String SUBJECT_TYPE = "subject_type";

    /**
     * spend_time    观看时长
     */
    String SPEND_TIME = "spend_time";

    /**
     * schedule_reminder_scene 提醒场景:0为课程直播提醒，1为任务推送，2为问答直播提醒
     */
    String SCHEDULE_REMINDER_SCENE = "schedule_reminder_scene";

    /**
     * consult_type  咨询方式:0为53kf客服,1为QQ群聊,2为微信群聊
     */
    String CONSULT_TYPE = "consult_type";

    /**
     * we_chat_id   合作老师微信id
     */
    String WE_CHAT_ID = "we_chat_id";

    /**
     * kp_id         知识点id
     */
    String KP_ID = "kp_id";

    /**
     * video_source_id 视频源id
     */
    String VIDEO_SOURCE_ID = "video_source_id";

    /**
     * video_id      视频id
     */
    String VIDEO_ID = "video_id";

    /**
     * plan_id       学习计划id
     */
    String PLAN_ID = "plan_id";

    /**
     * task_id       任务id
     */
    String TASK_ID = "task_id";

    /**
     * show_type     显示方式
     */
    String SHOW_TYPE = "show_type";

    /**
     * is_renewal  是否续费
     */
    String IS_RENEWAL = "is_renewal";

    /**
     * is_opened   会员卡或礼包卡是否激活
     */
    String IS_OPENED = "is_opened";

    /**
     * is_can_watch 是否可观看
     */
    String IS_CAN_WATCH = "is_can_watch";

    /**
     * new_version    是否进入全新版本
     */
    String NEW_VERSION = "new_version";

    /**
     * share_style 分享样式:0为链接样式，1为图片样式
     */
    String SHARE_STYLE = "share_style";

    /**
     * share_channel  分享渠道:11为微信好友、12为微信朋友圈、13为微信收藏、14为QQ好友、15为QQ空间、16为微博、17为印象笔记
     */
    String SHARE_CHANNEL = "share_channel";

    /**
     * is_all_right  是否准备好直播
     */
    String IS_ALL_RIGHT = "is_all_right";

    /**
     * certificate_type  证书类型:0为毕业证书, 1 为学习成果证书
     */
    String CERTIFICATE_TYPE = "certificate_type";

    /**
     * class_type_id     章节类型id
     */
    String CLASS_TYPE_ID = "class_type_id";

    /**
     * package_id        课程包id
     */
    String PACKAGE_ID = "package_id";
}
