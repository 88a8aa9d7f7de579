/*
 * Gathers string keys for event tracking as constants inside an annotation type that declares no
 * elements and is kept only in source, so applying it leaves nothing in class files. Each screen
 * has a bare key such as "home_index". Actions and list entries on that screen get the screen key,
 * an '@' and a suffix, such as "home_index@search". Every field here is an implicit public static
 * final compile-time constant, so javac copies its value into each class that reads it. Renaming a
 * value therefore only reaches those classes once they are recompiled.
 */
package com.zenlavex.common.helper.eventtracking;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 事件页面Id
 */
@Retention(RetentionPolicy.SOURCE)
public @interface EventLocation {

    //<editor-fold desc="公共字段">
    //公共字段事件
    String IN_LINK = "in-link";//app打开
    /**
     * With no '@', the whole string is the key. Its hyphen keeps it apart from the
     * underscore-joined screen keys below, so it cannot equal any of them.
     */
    String OUT_LINK = "out-link";//外部连接打开
    /**
     * Like the two link keys, this is a single bare key with no '@' and no separator, so nothing
     * can be split out of it.
     */
    String PUSH = "push";//推送打开
    //</editor-fold>


    //<editor-fold desc="生命周期">
    //生命周期事件
    String APP_LIFE_CYCLE = "app_life_cycle";
    //</editor-fold>

    //<editor-fold desc="首页页面">
    String INDEX = "index";
    /**
     * Differs from INDEX: "index" and "index_dialog" are separate screen keys, because only '@'
     * marks where a screen ends. The pop-up keys below are this value plus '@' and a suffix naming
     * the pop-up.
     */
    String INDEX_DIALOG = "index_dialog";
    /**
     * The field name comes from the value, upper-cased with '@' written as '_':
     * "index_dialog@app_install" gives INDEX_DIALOG_APP_INSTALL.
     */
    String INDEX_DIALOG_APP_INSTALL = "index_dialog@app_install"; //【事件】下载应用实例
    String INDEX_DIALOG_APP_UPDATE = "index_dialog@app_update";//【事件】更新应用实例
    String INDEX_DIALOG_AD = "index_dialog@ad";//【事件】广告实例
    String INDEX_DIALOG_SYSTEM_NOTIFY = "index_dialog@system_notify";//【事件】软件公告实例
    /**
     * The suffix "wechat_service_follow" recurs under many screens further down. Only the part
     * before '@' tells those keys apart.
     */
    String INDEX_DIALOG_WECHAT_SERVICE_FOLLOW = "index_dialog@wechat_service_follow";//【事件】服务号通知实例
    String INDEX_DIALOG_GIFT_RECEIVE = "index_dialog@gift_receive";//【事件】领取优惠券实例
    String INDEX_DIALOG_RENEWAL_DISCOUNT = "index_dialog@renewal_discount";//【事件】会员续费实例
    String INDEX_DIALOG_EX_MEMBER_EXPIRE = "index_dialog@ex_member_expire";//【事件】体验会员到期实例
    /**
     * Closes the index_dialog keys. Each one has the form "index_dialog@<suffix>", so a test for
     * that prefix followed by '@' matches these ten and nothing else.
     */
    String INDEX_DIALOG_LEARN_PLAN_CUSTOM = "index_dialog@learn_plan_custom";//【事件】提醒定制学习计划
    //</editor-fold>

    //<editor-fold desc="首页活动礼包页面">
    String HOME_GIFT_INFO = "home_gift_info";
    /**
     * The screen part here is "home_gift_info". The next constant opens a different screen key
     * with no '@', not an action of this one.
     */
    String HOME_GIFT_INFO_RECEIVE = "home_gift_info@receive";//【事件】点击立即领取
    /**
     * A bare screen key. Its value merely begins with "home_gift_", which gives no link to
     * home_gift_info, since only '@' splits screen from action.
     */
    String HOME_GIFT_RECEIVE_SUCCESS = "home_gift_receive_success";
    /**
     * The screen part is "home_gift_receive_success", taken from the whole text before '@'.
     */
    String HOME_GIFT_RECEIVE_SUCCESS_GO_LEARN_CENTER = "home_gift_receive_success@go_learn_center";//【事件】点击查看学习中心的会员学习计划
    //</editor-fold>

    //<editor-fold desc="首页页面">
    String HOME_INDEX = "home_index";
    /**
     * "home_index" is its own screen key, distinct from INDEX ("index"). Keys starting
     * "home_index@" belong here and never to "index".
     */
    String HOME_INDEX_SEARCH = "home_index@search";//【事件】点击搜索
    String HOME_INDEX_MESSAGES = "home_index@messages";//【事件】点击消息
    /**
     * The suffix "kingkong" also appears as "member_index@kingkong". The two keys differ only in
     * the screen part.
     */
    String HOME_INDEX_KINGKONG = "home_index@kingkong";//【事件】点击金刚区
    String HOME_INDEX_ANNOUNCEMENT = "home_index@announcement";//【事件】点击公告
    String HOME_INDEX_ANNOUNCEMENT_CLOSE = "home_index@announcement_close";//【事件】点击关闭公告
    String HOME_INDEX_LEARN_PLAN_CONTINUE = "home_index@learn_plan_continue";//【事件】点击继续学习
    String HOME_INDEX_LEARN_PLAN_DETAIL = "home_index@learn_plan_detail";//【事件】点击任务卡片查看详情
    String HOME_INDEX_LEARN_PLAN_CUSTOMIZED = "home_index@learn_plan_customized";//【事件】点击定制会员计划
    /**
     * Keys tagged 【实例】 mark entries in a list, and most of them end in "_items". Keys tagged 【事件】
     * mark single actions.
     */
    String HOME_INDEX_LIVE_ITEMS = "home_index@live_items";//【实例】直播课程实例
    String HOME_INDEX_COURSE_ALBUM_ITEMS = "home_index@course_album_items";//【实例】招聘求职专辑实例
    /**
     * Sections on this screen often come in pairs: a "_more" action key and an "_items" key. The
     * course_album pair shows this shape.
     */
    String HOME_INDEX_COURSE_ALBUM_MORE = "home_index@course_album_more";//【事件】招聘求职更多专辑
    String HOME_INDEX_KNOWLEDGE_POINT_ITEMS = "home_index@knowledge_point_items";//【实例】知识点实例
    String HOME_INDEX_KNOWLEDGE_POINT_MORE = "home_index@knowledge_point_more";//【事件】知识点更多
    String HOME_INDEX_SKILL_COURSE_MORE = "home_index@skill_course_more";//【事件】技能课程更多课程
    String HOME_INDEX_SKILL_COURSE_ITEMS = "home_index@skill_course_items";//【实例】技能课程实例
    String HOME_INDEX_TRAINING_ONLINE_MORE = "home_index@training_online_more";//【事件】线上培训更多
    String HOME_INDEX_TRAINING_ONLINE_ITEMS = "home_index@training_online_items";//【实例】线上培训实例
    String HOME_INDEX_TRAINING_OFFLINE_MORE = "home_index@training_offline_more";//【事件】线下培训更多
    String HOME_INDEX_TRAINING_OFFLINE_ITEMS = "home_index@training_offline_items";//【实例】线下培训实例
    String HOME_INDEX_FREE_COURSE_MORE = "home_index@free_course_more";//【事件】限时免费更多
    String HOME_INDEX_FREE_COURSE_ITEMS = "home_index@free_course_items";//【实例】限时免费实例
    /**
     * Tagged as an instance key although its suffix does not end in "_items". The tag and the
     * suffix are not tied by any rule in the code.
     */
    String HOME_INDEX_RECOMMEND_COURSE_SET_TAGS = "home_index@recommend_course_set_tags";//【实例】猜你喜欢设置标签
    String HOME_INDEX_RECOMMEND_COURSE_ITEMS = "home_index@recommend_course_items";//【实例】猜你喜欢实例
    String HOME_INDEX_LEARN_PLAN_ITEMS = "home_index@learn_plan_items";//【实例】学习计划实例
    /**
     * Last key of the home_index block. New keys for this screen must keep the "home_index@"
     * prefix, or they will be read as another screen.
     */
    String HOME_INDEX_SPECIAL_COURSE_ITEMS = "home_index@special_course_items";//【实例】专项课实例
    //</editor-fold>

    //<editor-fold desc="会员首页">
    String MEMBER_INDEX = "member_index";
    /**
     * "user_card" here is just the start of a suffix. The next three suffixes begin with it, but
     * the only screen is "member_index", because '@' is the one separator.
     */
    String MEMBER_INDEX_USER_CARD = "member_index@user_card";//【事件】用户卡片
    String MEMBER_INDEX_USER_CARD_RENEWAL = "member_index@user_card_renewal";//【事件】续费
    String MEMBER_INDEX_USER_CARD_MORE_BENEFITS = "member_index@user_card_more_benefits";//【事件】查看更多权益
    String MEMBER_INDEX_USER_CARD_MEMBER_MORE = "member_index@user_card_member_more";//【事件】用户卡片会员更多
    /**
     * Same suffix as HOME_INDEX_KINGKONG. The value "member_index@kingkong" differs only in the
     * text before '@'.
     */
    String MEMBER_INDEX_KINGKONG = "member_index@kingkong";//【事件】金刚区
    String MEMBER_INDEX_EXCLUSIVE_DATA_DISK = "member_index@exclusive_data_disk";//【事件】会员资料网盘
    String MEMBER_INDEX_CONFERENCES_SIGN_UP = "member_index@conferences_sign_up";//【事件】会员大会报名
    String MEMBER_INDEX_EXCLUSIVE_CS = "member_index@exclusive_cs";//【事件】专属客服
    String MEMBER_INDEX_INVITE_FRIENDS = "member_index@invite_friends";//【事件】邀请好友
    String MEMBER_INDEX_LITTLE_HELPER = "member_index@little_helper";//【事件】小助手
    String MEMBER_INDEX_MEMBER_LEARN_PLAN = "member_index@member_learn_plan";//【事件】会员课程计划
    /**
     * Carries the same trailing comment as MEMBER_INDEX_USER_CARD_RENEWAL, yet the values differ:
     * "member_learn_plan_renewal" against "user_card_renewal". The two renewals are told apart by
     * suffix alone.
     */
    String MEMBER_INDEX_MEMBER_LEARN_PLAN_RENEWAL = "member_index@member_learn_plan_renewal";//【事件】续费
    String MEMBER_INDEX_MEMBER_LEARN_PLAN_MORE = "member_index@member_learn_plan_more";//【事件】会员计划更多
    String MEMBER_INDEX_MEMBER_LEARN_PLAN_ITEMS = "member_index@member_learn_plan_items";//【实例】会员计划实例
    String MEMBER_INDEX_SKILL_COURSE_ITEMS = "member_index@skill_course_items";//【实例】相关技能课程实例
    /**
     * "join_member" and "more" recur for the skill_course and member_live sections. Each pairs
     * with an "_items" key of the same section.
     */
    String MEMBER_INDEX_SKILL_COURSE_JOIN_MEMBER = "member_index@skill_course_join_member";//【事件】相关技能课程开通会员
    String MEMBER_INDEX_SKILL_COURSE_MORE = "member_index@skill_course_more";//【事件】相关技能课程更多
    String MEMBER_INDEX_MEMBER_LIVE_ITEMS = "member_index@member_live_items";//【实例】大咖连麦实例
    String MEMBER_INDEX_MEMBER_LIVE_JOIN_MEMBER = "member_index@member_live_join_member";//【事件】大咖连麦开通会员
    String MEMBER_INDEX_MEMBER_LIVE_MORE = "member_index@member_live_more";//【事件】大咖连麦更多
    /**
     * Ends the member_index keys. Unlike the other sections here, new_course has an items key but
     * no join or more key.
     */
    String MEMBER_INDEX_NEW_COURSE_ITEMS = "member_index@new_course_items";//【实例】最新课程实例
    //</editor-fold>

    //<editor-fold desc="会员专属资料网盘">
    String MEMBER_DATA_DISK = "member_data_disk";
    /**
     * A separate screen key "member_data_disk". It is not the same as the suffix
     * "exclusive_data_disk" under member_index, even though the words overlap.
     */
    String MEMBER_DATA_DISK_COPY = "member_data_disk@copy";//【事件】点击复制，复制缩写
    //</editor-fold>

    //<editor-fold desc="会员专属直播列表">
    String MEMBER_EXCLUSIVE_LIVE_LIST = "member_exclusive_live_list";
    String MEMBER_EXCLUSIVE_LIVE_LIST_SHARE = "member_exclusive_live_list@share";//【事件】点击分享
    String MEMBER_EXCLUSIVE_LIVE_LIST_ITEMS = "member_exclusive_live_list@items";//【实例】直播课程
    //</editor-fold>

    //<editor-fold desc="会员大会列表">
    String MEMBER_CONFERENCE_LIST = "member_conference_list";
    /**
     * An action key on the list screen. The bare key "member_conference_sign_up" below is a
     * separate screen, with its own submit action.
     */
    String MEMBER_CONFERENCE_LIST_SIGN_UP = "member_conference_list@sign_up";//【事件】点击我要报名
    //</editor-fold>

    //<editor-fold desc="会员大会报名">
    String MEMBER_CONFERENCE_SIGN_UP = "member_conference_sign_up";
    /**
     * The screen part is "member_conference_sign_up", not "member_conference".
     */
    String MEMBER_CONFERENCE_SIGN_UP_SUBMIT = "member_conference_sign_up@submit";//【事件】点击提交报名
    //</editor-fold>


    //<editor-fold desc="系列课详情">
    String COURSE_ALBUM_DETAIL = "course_album_detail";
    /**
     * The detail screens share a set of suffixes: items, buy, open_member, favorites, share and
     * study. The values must differ by screen prefix, or two screens would report the same key.
     */
    String COURSE_ALBUM_DETAIL_ITEMS = "course_album_detail@items";//【实例】系列课实例
    String COURSE_ALBUM_DETAIL_BUY = "course_album_detail@buy";//【事件】点击购买
    String COURSE_ALBUM_DETAIL_OPEN_MEMBER = "course_album_detail@open_member";//【事件】点击开通会员
    /**
     * One key serves both adding and removing a favorite, so the key alone does not record which
     * way the toggle went.
     */
    String COURSE_ALBUM_DETAIL_FAVORITES = "course_album_detail@favorites";//【事件】点击收藏/取消收藏
    String COURSE_ALBUM_DETAIL_SHARE = "course_album_detail@share";//【事件】点击分享
    String COURSE_ALBUM_DETAIL_STUDY = "course_album_detail@study";//【事件】点击开始学习
    //</editor-fold>

    //<editor-fold desc="直播课-学习中">
    String COURSE_LIVE_COURSE_LEARNING = "course_live_course_learning";
    /**
     * The screen part "course_live_course_learning" holds "course" twice. It is still one screen
     * key, ending at '@'.
     */
    String COURSE_LIVE_COURSE_LEARNING_LIVE_LIST_ITEMS = "course_live_course_learning@live_list_items";//【实例】大纲实例
    String COURSE_LIVE_COURSE_LEARNING_SHARE = "course_live_course_learning@share";//【事件】点击分享
    String COURSE_LIVE_COURSE_LEARNING_FAVORITES = "course_live_course_learning@favorites";//【事件】点击收藏
    String COURSE_LIVE_COURSE_LEARNING_WECHAT_SERVICE_FOLLOW = "course_live_course_learning@wechat_service_follow";//【事件】点击微信服务号关注
    /**
     * The suffix "enter_live_room_bottom" is a single suffix. Its underscores do not split it
     * further.
     */
    String COURSE_LIVE_COURSE_LEARNING_ENTER_LIVE_ROOM_BOTTOM = "course_live_course_learning@enter_live_room_bottom";//【事件】点击底部直播
    /**
     * The same "create_reminder" suffix appears under course_live_course_detail. The two keys
     * differ only in screen part.
     */
    String COURSE_LIVE_COURSE_LEARNING_CREATE_REMINDER = "course_live_course_learning@create_reminder";//【事件】点击设置提醒
    //</editor-fold>


    //<editor-fold desc="课程列表">
    String COURSE_COURSE_ALBUM_LIST = "course_course_album_list";
    /**
     * The doubled COURSE in the name comes from the value "course_course_album_list". This screen
     * is separate from "course_album_detail".
     */
    String COURSE_COURSE_ALBUM_LIST_ITEMS = "course_course_album_list@items";//【实例】系列课列表实例
    //</editor-fold>

    //<editor-fold desc="会员购课记录">
    String ORDER_MY_ORDERS = "order_my_orders";
    String ORDER_MY_ORDERS_ITEMS = "order_my_orders@items";//【实例】购课记录列表实例
    /**
     * One of two keys on the order_my_orders screen. The suffix "request_invoice" appears nowhere
     * else in this set.
     */
    String ORDER_MY_ORDERS_REQUEST_INVOICE = "order_my_orders@request_invoice";//【事件】点击申请发票
    //</editor-fold>

    //<editor-fold desc="限时免费课程列表">
    String COURSE_FREE_COURSE_LIST = "course_free_course_list";
    String COURSE_FREE_COURSE_LIST_ITEMS = "course_free_course_list@items";//【实例】免费课程列表实例
    //</editor-fold>



    //<editor-fold desc="课程学习完成">
    String CLS_LEARN_PLAN_COMPLETED = "cls_learn_plan_completed";
    /**
     * Screens whose values start with "cls_" form a group from here on. That start belongs to the
     * screen name and has no separator meaning.
     */
    String CLS_LEARN_PLAN_COMPLETED_SHARE_CERTIFICATE = "cls_learn_plan_completed@share_certificate";//【事件】点击分享证书
    /**
     * Tagged as an event although its suffix ends in "_items".
     */
    String CLS_LEARN_PLAN_COMPLETED_COUPON_ITEMS = "cls_learn_plan_completed@coupon_items";//【事件】点击优惠券
    String CLS_LEARN_PLAN_COMPLETED_COURSE_ITEMS = "cls_learn_plan_completed@course_items";//【实例】其它课程点击实例
    //</editor-fold>

    //<editor-fold desc="学习计划详情">
    String CLS_LEARN_PLAN_DETAIL = "cls_learn_plan_detail";
    String CLS_LEARN_PLAN_DETAIL_ITEMS = "cls_learn_plan_detail@items";//【实例】计划课程实例
    String CLS_LEARN_PLAN_DETAIL_SHARE = "cls_learn_plan_detail@share";//【事件】点击分享
    //</editor-fold>

    //<editor-fold desc="知识点列表">
    String COURSE_KNOWLEDGE_POINT_LIST = "course_knowledge_point_list";
    /**
     * These three suffixes all begin "items_" and name actions on one card. Each is still a full,
     * separate suffix after '@'.
     */
    String COURSE_KNOWLEDGE_POINT_LIST_ITEMS_PLAY_START = "course_knowledge_point_list@items_play_start";//【事件】播放引导视频
    String COURSE_KNOWLEDGE_POINT_LIST_ITEMS_SOURCE = "course_knowledge_point_list@items_source";//【事件】点击课程知识点卡片（领取优惠券）
    String COURSE_KNOWLEDGE_POINT_LIST_ITEMS_SHARE = "course_knowledge_point_list@items_share";//【事件】点击课程知识点卡片（分享知识点）
    //</editor-fold>

    //<editor-fold desc="专项课详情">
    String COURSE_SPECIAL_COURSE_DETAIL = "course_special_course_detail";
    /**
     * "buy" and the next key's "dialog_buy_course" are different suffixes. The "dialog_" start
     * marks the in-dialog variant.
     */
    String COURSE_SPECIAL_COURSE_DETAIL_BUY = "course_special_course_detail@buy";//【事件】点击购买
    String COURSE_SPECIAL_COURSE_DETAIL_DIALOG_BUY_COURSE = "course_special_course_detail@dialog_buy_course";//【事件】购买课程
    String COURSE_SPECIAL_COURSE_DETAIL_FAVORITES = "course_special_course_detail@favorites";//【事件】点击收藏/取消收藏
    String COURSE_SPECIAL_COURSE_DETAIL_OPEN_MEMBER = "course_special_course_detail@open_member";//【事件】点击开通会员
    String COURSE_SPECIAL_COURSE_DETAIL_PLAY_START = "course_special_course_detail@play_start";//【事件】点击播放
    String COURSE_SPECIAL_COURSE_DETAIL_SHARE = "course_special_course_detail@share";//【事件】点击分享
    /**
     * The four suffixes share_call, share_free, share_group and share_reduce appear again under
     * course_live_course_detail. There they are in a different order, as independent constants.
     */
    String COURSE_SPECIAL_COURSE_DETAIL_SHARE_CALL = "course_special_course_detail@share_call";//【事件】邀你一起集卡
    String COURSE_SPECIAL_COURSE_DETAIL_SHARE_FREE = "course_special_course_detail@share_free";//【事件】去0元分销
    String COURSE_SPECIAL_COURSE_DETAIL_SHARE_GROUP = "course_special_course_detail@share_group";//【事件】去多人分销
    String COURSE_SPECIAL_COURSE_DETAIL_SHARE_REDUCE = "course_special_course_detail@share_reduce";//【事件】减一份礼金
    /**
     * "study" here matches the album and live detail screens. The special-course learning screen
     * uses "play_start" instead.
     */
    String COURSE_SPECIAL_COURSE_DETAIL_STUDY = "course_special_course_detail@study";//【事件】点击开始学习
    /**
     * Like "course_album_detail", this screen has favorites and share keys. It alone among the
     * detail screens adds "wechat_service_follow".
     */
    String COURSE_SPECIAL_COURSE_DETAIL_WECHAT_SERVICE_FOLLOW = "course_special_course_detail@wechat_service_follow";//【事件】点击微信服务号关注
    //</editor-fold>

    //<editor-fold desc="专项课">
    String COURSE_SPECIAL_COURSE_LIST = "course_special_course_list";
    String COURSE_SPECIAL_COURSE_LIST_ITEMS = "course_special_course_list@items";//【实例】专项课列表实例
    /**
     * The only key in the set with suffix "select_type".
     */
    String COURSE_SPECIAL_COURSE_LIST_SELECT_TYPE = "course_special_course_list@select_type";//【事件】选择类型
    //</editor-fold>


    //<editor-fold desc="系列课-学习中">
    String COURSE_ALBUM_LEARNING = "course_album_learning";
    String COURSE_ALBUM_LEARNING_ITEMS = "course_album_learning@items";//【实例】系列课课程子项点击
    String COURSE_ALBUM_LEARNING_SHARE = "course_album_learning@share";//【事件】点击分享
    //</editor-fold>

    //<editor-fold desc="专项课程-学习中">
    String COURSE_SPECIAL_COURSE_LEARNING = "course_special_course_learning";
    /**
     * Same suffix "play_start" as on course_special_course_detail. The screen part tells the
     * learning screen from the detail screen.
     */
    String COURSE_SPECIAL_COURSE_LEARNING_PLAY_START = "course_special_course_learning@play_start";//【事件】点击开始学习
    String COURSE_SPECIAL_COURSE_LEARNING_SHARE = "course_special_course_learning@share";//【事件】点击分享
    //</editor-fold>

    //<editor-fold desc="课程首页-分销拆卡片">
    String SHARE_DISTRIBUTION_INVITE_CARDS = "share_distribution_invite_cards";
    /**
     * "redeem_coupons" recurs on the checkout counters and user_my_coupons. Each is scoped by its
     * own screen.
     */
    String SHARE_DISTRIBUTION_INVITE_CARDS_REDEEM_COUPONS = "share_distribution_invite_cards@redeem_coupons";//【事件】点击拆开获取优惠券
    /**
     * The suffix "share_distribution" repeats the screen's leading words. It is still only a
     * suffix after '@'.
     */
    String SHARE_DISTRIBUTION_INVITE_CARDS_SHARE_DISTRIBUTION = "share_distribution_invite_cards@share_distribution";//【事件】点击分享获取优惠券
    //</editor-fold>

    //<editor-fold desc="课程首页-分销完成">
    String SHARE_DISTRIBUTION_INVITE_REWARD = "share_distribution_invite_reward";
    /**
     * The same "share_distribution" suffix as the invite_cards key above, on the invite_reward
     * screen.
     */
    String SHARE_DISTRIBUTION_INVITE_REWARD_SHARE_DISTRIBUTION = "share_distribution_invite_reward@share_distribution";//【事件】点击再分享一份
    /**
     * Shares its trailing comment with the invite_cards key above, yet the suffix differs:
     * "share_invite" against "share_distribution".
     */
    String SHARE_DISTRIBUTION_INVITE_REWARD_SHARE_INVITE = "share_distribution_invite_reward@share_invite";//【事件】点击分享获取优惠券
    //</editor-fold>

    //<editor-fold desc="会员分销多人团">
    String SHARE_DISTRIBUTION_MEMBER_GROUP_INDEX = "share_distribution_member_group_index";
    /**
     * The suffixes come in senior and plain pairs: buy_senior_member with buy_member, and
     * group_senior_member with group_member.
     */
    String SHARE_DISTRIBUTION_MEMBER_GROUP_INDEX_BUY_SENIOR_MEMBER = "share_distribution_member_group_index@buy_senior_member";//【事件】高级会员立即购买
    String SHARE_DISTRIBUTION_MEMBER_GROUP_INDEX_BUY_MEMBER = "share_distribution_member_group_index@buy_member";//【事件】普通会员立即购买
    String SHARE_DISTRIBUTION_MEMBER_GROUP_INDEX_GROUP_SENIOR_MEMBER = "share_distribution_member_group_index@group_senior_member";//【事件】高级会员我要参团
    String SHARE_DISTRIBUTION_MEMBER_GROUP_INDEX_GROUP_MEMBER = "share_distribution_member_group_index@group_member";//【事件】普通会员我要参团
    /**
     * The suffix "items_join_member_group" appears again under member_group_list and
     * offline_group_detail.
     */
    String SHARE_DISTRIBUTION_MEMBER_GROUP_INDEX_ITEMS_JOIN_MEMBER_GROUP = "share_distribution_member_group_index@items_join_member_group";//【实例】加入会员分销团实例点击
    /**
     * The only "more" key among the share_distribution screens.
     */
    String SHARE_DISTRIBUTION_MEMBER_GROUP_INDEX_MORE_MEMBER_GROUP = "share_distribution_member_group_index@more_member_group";//【事件】查看多人团更多
    //</editor-fold>

    //<editor-fold desc="会员分销多人团状态">
    String SHARE_DISTRIBUTION_MEMBER_GROUP_STATUS = "share_distribution_member_group_status";
    /**
     * The group status screens for member, course and offline all use "share_group_buy" and
     * "wechat_service_follow". Only their screen parts differ.
     */
    String SHARE_DISTRIBUTION_MEMBER_GROUP_STATUS_SHARE_GROUP_BUY = "share_distribution_member_group_status@share_group_buy";//【事件】邀请好友拼单购买
    String SHARE_DISTRIBUTION_MEMBER_GROUP_STATUS_WECHAT_SERVICE_FOLLOW = "share_distribution_member_group_status@wechat_service_follow";//【事件】点击加入学习
    //</editor-fold>

    //<editor-fold desc="会员分销多人团列表">
    String SHARE_DISTRIBUTION_MEMBER_GROUP_LIST = "share_distribution_member_group_list";
    /**
     * The whole screen key "share_distribution_member_group_list" sits before '@'. Its last word
     * "list" is part of that name.
     */
    String SHARE_DISTRIBUTION_MEMBER_GROUP_LIST_ITEMS_JOIN_MEMBER_GROUP = "share_distribution_member_group_list@items_join_member_group";//【实例】加入会员分销团实例点击
    //</editor-fold>

    //<editor-fold desc="分销课程多人团状态">
    String SHARE_DISTRIBUTION_COURSE_GROUP_STATUS = "share_distribution_course_group_status";
    /**
     * This screen differs from the member variant only by "course" in place of "member" in the
     * screen part.
     */
    String SHARE_DISTRIBUTION_COURSE_GROUP_STATUS_SHARE_GROUP_BUY = "share_distribution_course_group_status@share_group_buy";//【事件】邀请好友拼单购买
    String SHARE_DISTRIBUTION_COURSE_GROUP_STATUS_WECHAT_SERVICE_FOLLOW = "share_distribution_course_group_status@wechat_service_follow";//【事件】点击加入学习
    //</editor-fold>

    //<editor-fold desc="套课支付成功">
    String ORDER_CLASS_PACKAGE_PAY_SUCCESS = "order_class_package_pay_success";
    /**
     * The suffix "items_study" recurs on course_class_package_detail.
     */
    String ORDER_CLASS_PACKAGE_PAY_SUCCESS_ITEMS_STUDY = "order_class_package_pay_success@items_study";//【事件】点击套课开始学习
    //</editor-fold>



    //<editor-fold desc="直播课详情">
    String COURSE_LIVE_COURSE_DETAIL = "course_live_course_detail";
    /**
     * The set of suffixes on this screen mirrors course_special_course_detail. It adds
     * create_reminder and has no wechat_service_follow.
     */
    String COURSE_LIVE_COURSE_DETAIL_BUY = "course_live_course_detail@buy";//【事件】点击购买
    String COURSE_LIVE_COURSE_DETAIL_OPEN_MEMBER = "course_live_course_detail@open_member";//【事件】点击开通会员
    String COURSE_LIVE_COURSE_DETAIL_FAVORITES = "course_live_course_detail@favorites";//【事件】点击收藏/取消收藏
    String COURSE_LIVE_COURSE_DETAIL_SHARE = "course_live_course_detail@share";//【事件】点击分享
    /**
     * Has no trailing tag. Its suffix "study" matches the album detail key.
     */
    String COURSE_LIVE_COURSE_DETAIL_STUDY = "course_live_course_detail@study";
    String COURSE_LIVE_COURSE_DETAIL_CREATE_REMINDER = "course_live_course_detail@create_reminder";//【事件】点击设置提醒
    /**
     * The four share_* suffixes here mirror those on course_special_course_detail. The two sets
     * are independent constants.
     */
    String COURSE_LIVE_COURSE_DETAIL_SHARE_REDUCE = "course_live_course_detail@share_reduce";//【事件】减一份礼金
    String COURSE_LIVE_COURSE_DETAIL_SHARE_GROUP = "course_live_course_detail@share_group";//【事件】去多人分销
    String COURSE_LIVE_COURSE_DETAIL_SHARE_CALL = "course_live_course_detail@share_call";//【事件】邀你一起集卡
    String COURSE_LIVE_COURSE_DETAIL_SHARE_FREE = "course_live_course_detail@share_free";//【事件】去0元分销
    //</editor-fold>

    //<editor-fold desc="套课课程包">
    String COURSE_CLASS_PACKAGE_DETAIL = "course_class_package_detail";
    /**
     * This screen uses "buy" and "dialog_buy_course", the same pair as
     * course_special_course_detail.
     */
    String COURSE_CLASS_PACKAGE_DETAIL_BUY = "course_class_package_detail@buy";//【事件】点击购买
    String COURSE_CLASS_PACKAGE_DETAIL_ITEMS_STUDY = "course_class_package_detail@items_study";//【事件】点击开始学习
    /**
     * "dialog_open_senior_member" and "dialog_update_senior_member" differ in one word. They are
     * distinct keys.
     */
    String COURSE_CLASS_PACKAGE_DETAIL_DIALOG_OPEN_SENIOR_MEMBER = "course_class_package_detail@dialog_open_senior_member";//【事件】开通高级会员购买
    String COURSE_CLASS_PACKAGE_DETAIL_DIALOG_UPDATE_SENIOR_MEMBER = "course_class_package_detail@dialog_update_senior_member";//【事件】升级高级会员购买
    String COURSE_CLASS_PACKAGE_DETAIL_DIALOG_BUY_COURSE = "course_class_package_detail@dialog_buy_course";//【事件】购买课程
    //</editor-fold>

    //<editor-fold desc="套课列表">
    String COURSE_CLASS_PACKAGE_LIST = "course_class_package_list";
    /**
     * Tagged as an event although the suffix is "items".
     */
    String COURSE_CLASS_PACKAGE_LIST_ITEMS = "course_class_package_list@items";//【事件】点击课程列表
    //</editor-fold>


    //<editor-fold desc="技能课详情">
    String COURSE_SKILL_COURSE_DETAIL = "course_skill_course_detail";
    /**
     * "play_video" differs from "play_start" and "video_play" used elsewhere. The three spellings
     * are distinct strings.
     */
    String COURSE_SKILL_COURSE_DETAIL_PLAY_VIDEO = "course_skill_course_detail@play_video";
    String COURSE_SKILL_COURSE_DETAIL_OPEN_MEMBER = "course_skill_course_detail@open_member";//【事件】点击开通会员
    String COURSE_SKILL_COURSE_DETAIL_SIGN_UP = "course_skill_course_detail@sign_up";//【事件】线下报名
    String COURSE_SKILL_COURSE_DETAIL_SHARE = "course_skill_course_detail@share";//【事件】分享
    /**
     * Both dialog suffixes on this screen start with "class_dialog_". The other screens use
     * "dialog_" for their dialog actions.
     */
    String COURSE_SKILL_COURSE_DETAIL_CLASS_DIALOG_BUY = "course_skill_course_detail@class_dialog_buy";//【事件】购买线上课程
    String COURSE_SKILL_COURSE_DETAIL_CLASS_DIALOG_DISTRIBUTION = "course_skill_course_detail@class_dialog_distribution";//【事件】分销线上课程
    /**
     * Uses the suffix "service", while most screens use "wechat_service_follow". The two never
     * compare equal.
     */
    String COURSE_SKILL_COURSE_DETAIL_SERVICE = "course_skill_course_detail@service";//【事件】点击服务号关注
    /**
     * "items_package" carries an instance tag. Like "items_study" it starts with "items_", but it
     * is a different suffix.
     */
    String COURSE_SKILL_COURSE_DETAIL_ITEMS_PACKAGE = "course_skill_course_detail@items_package";//【实例】相关套课实例点击
    //</editor-fold>

    //<editor-fold desc="技能课列表">
    String COURSE_SKILL_COURSE_LIST = "course_skill_course_list";
    String COURSE_SKILL_COURSE_LIST_ITEMS = "course_skill_course_list@items";//【实例】课程列表实例点击
    //</editor-fold>

    //<editor-fold desc="技能课-学习中">
    String COURSE_SKILL_COURSE_LEARNING = "course_skill_course_learning";
    String COURSE_SKILL_COURSE_LEARNING_STUDY = "course_skill_course_learning@study";//【事件】点击开始学习
    String COURSE_SKILL_COURSE_LEARNING_SHARE = "course_skill_course_learning@share";//【事件】点击分享
    /**
     * Same "service" suffix as COURSE_SKILL_COURSE_DETAIL_SERVICE. The screen part tells the
     * learning and detail screens apart.
     */
    String COURSE_SKILL_COURSE_LEARNING_SERVICE = "course_skill_course_learning@service";//【事件】点击服务号关注
    //</editor-fold>


    //<editor-fold desc="继续学习">
    String CLS_MEMBER_LEARN_PLAN_LEARNING = "cls_member_learn_plan_learning";
    /**
     * Tagged as an event although its suffix is "items".
     */
    String CLS_MEMBER_LEARN_PLAN_LEARNING_ITEMS = "cls_member_learn_plan_learning@items";//【事件】点击课程list
    /**
     * Only this key uses the suffix "abort_plan".
     */
    String CLS_MEMBER_LEARN_PLAN_LEARNING_ABORT_PLAN = "cls_member_learn_plan_learning@abort_plan";//【事件】点击放弃学习
    String CLS_MEMBER_LEARN_PLAN_LEARNING_SHARE = "cls_member_learn_plan_learning@share";//【事件】点击分享计划学习
    //</editor-fold>

    //<editor-fold desc="会员重新学习">
    String CLS_MEMBER_LEARN_PLAN_DETAIL = "cls_member_learn_plan_detail";
    /**
     * "cls_member_learn_plan_detail" and "cls_learn_plan_detail" are separate screens. The extra
     * "member_" is part of the name.
     */
    String CLS_MEMBER_LEARN_PLAN_DETAIL_JOIN_PLAN = "cls_member_learn_plan_detail@join_plan";//【事件】点击加入学习
    String CLS_MEMBER_LEARN_PLAN_DETAIL_SHARE = "cls_member_learn_plan_detail@share";//【事件】点击分享
    //</editor-fold>


    //<editor-fold desc="会员课程计划">
    String CLS_MEMBER_LEARN_PLAN_LIST = "cls_member_learn_plan_list";
    String CLS_MEMBER_LEARN_PLAN_LIST_ITEMS = "cls_member_learn_plan_list@items";//【事件】点击学习计划
    //</editor-fold>


    //<editor-fold desc="会员定制学习计划">
    String CLS_CUSTOMIZED_LEARN_PLAN = "cls_customized_learn_plan";
    /**
     * The suffix "create_plan" is close to the learn-home suffix "create_plan_remind". The two are
     * distinct values.
     */
    String CLS_CUSTOMIZED_LEARN_PLAN_CREATE_PLAN = "cls_customized_learn_plan@create_plan";//【事件】点击定制学习计划
    //</editor-fold>

    //<editor-fold desc="毕业证书">
    String CLS_DIPLOMA = "cls_diploma";
    /**
     * The diploma screen has only a share key.
     */
    String CLS_DIPLOMA_SHARE = "cls_diploma@share";//【事件】点击分享
    //</editor-fold>

    //<editor-fold desc="作业列表">
    String CLS_CLOCK_WORK_ANSWER_LIST = "cls_clock_work_answer_list";
    String CLS_CLOCK_WORK_ANSWER_LIST_SHARE = "cls_clock_work_answer_list@share";//【事件】点击分享
    /**
     * "submit_work_praise" and "submit_work_comment" share a start but are two separate suffixes.
     */
    String CLS_CLOCK_WORK_ANSWER_LIST_SUBMIT_WORK_PRAISE = "cls_clock_work_answer_list@submit_work_praise";//【事件】推荐
    String CLS_CLOCK_WORK_ANSWER_LIST_SUBMIT_WORK_COMMENT  = "cls_clock_work_answer_list@submit_work_comment";//【事件】评论
    //</editor-fold>

    //<editor-fold desc="加M老师微信">
    String CLS_ADD_TEACHER_WE_CHAT = "cls_add_teacher_we_chat";
    /**
     * The double space before '=' does not affect the constant's value.
     */
    String CLS_ADD_TEACHER_WE_CHAT_COPY_WE_CHAT  = "cls_add_teacher_we_chat@copy_we_chat";//【事件】复制微信号
    /**
     * "go_class_learn_home" is the only suffix here that names another screen in its wording.
     */
    String CLS_ADD_TEACHER_WE_CHAT_GO_CLASS_LEARN_HOME  = "cls_add_teacher_we_chat@go_class_learn_home";//【事件】前往学习首页
    //</editor-fold>

    //<editor-fold desc="全屏视频播放">
    String CLS_FULL_VIDEO_PLAY = "cls_full_video_play";
    /**
     * "next_task" recurs on the exam result screen and on each task screen below.
     */
    String CLS_FULL_VIDEO_PLAY_NEXT_TASK  = "cls_full_video_play@next_task";//【事件】下一节
    //</editor-fold>

    //<editor-fold desc="播放器悬浮条">
    String CLS_PLAYER_FLOATING_BAR = "cls_player_floating_bar";
    //</editor-fold>

    //<editor-fold desc="公告通知">
    String CLS_CLASS_ANNOUNCEMENT = "cls_class_announcement";
    //</editor-fold>

    //<editor-fold desc="排行榜">
    String CLS_CLASS_RANK = "cls_class_rank";
    //</editor-fold>

    //<editor-fold desc="班级首页">
    String CLS_INDEX = "cls_index";
    /**
     * Pairs "course_items" and "my_live_items" with the actions download and study_data_more.
     */
    String CLS_INDEX_COURSE_ITEMS = "cls_index@course_items";//【实例】课程实例
    String CLS_INDEX_DOWNLOAD = "cls_index@download";//【事件】点击下载
    String CLS_INDEX_MY_LIVE_ITEMS = "cls_index@my_live_items";//【实例】我的直播实例
    String CLS_INDEX_STUDY_DATA_MORE = "cls_index@study_data_more";//【事件】学习数据更多
    //</editor-fold>

    //<editor-fold desc="学习首页">
    String CLS_STUDENT_CLASS_LEARN_HOME = "cls_student_class_learn_home";
    String CLS_STUDENT_CLASS_LEARN_HOME_TODO_TODAY_TASK = "cls_student_class_learn_home@todo_today_task";//【事件】去学习(立即学习)
    String CLS_STUDENT_CLASS_LEARN_HOME_TASK_ITEMS = "cls_student_class_learn_home@task_items";//【事件】查看全部任务
    String CLS_STUDENT_CLASS_LEARN_HOME_TODO_LAST_TASK = "cls_student_class_learn_home@todo_last_task";//【事件】继续学习
    String CLS_STUDENT_CLASS_LEARN_HOME_TODO_RECEIVE_CERTIFICATE = "cls_student_class_learn_home@todo_receive_certificate";//【事件】领取毕业证书
    String CLS_STUDENT_CLASS_LEARN_HOME_TODO_TEACHER_WE_CHAT = "cls_student_class_learn_home@todo_teacher_we_chat";//【事件】获取微信
    String CLS_STUDENT_CLASS_LEARN_HOME_CREATE_PLAN_REMIND = "cls_student_class_learn_home@create_plan_remind";//【事件】立即制定学习计划
    String CLS_STUDENT_CLASS_LEARN_HOME_TODO_EVALUATION = "cls_student_class_learn_home@todo_evaluation";//【事件】去评价
    String CLS_STUDENT_CLASS_LEARN_HOME_TODO_ENTER_LIVE_ROOM = "cls_student_class_learn_home@todo_enter_live_room";//【事件】进入直播间
    String CLS_STUDENT_CLASS_LEARN_HOME_TODO_WE_CHAT_REMIND = "cls_student_class_learn_home@todo_we_chat_remind";//【事件】获取微信
    String CLS_STUDENT_CLASS_LEARN_HOME_TODO_CREATE_LIVE_QA_REMIND = "cls_student_class_learn_home@todo_create_live_qa_remind";//【事件】立即提问
    String CLS_STUDENT_CLASS_LEARN_HOME_ANNOUNCEMENT = "cls_student_class_learn_home@announcement";//【事件】查看更多公告
    String CLS_STUDENT_CLASS_LEARN_HOME_ALL_RANK = "cls_student_class_learn_home@all_rank";//【事件】查看班级排行榜
    String CLS_STUDENT_CLASS_LEARN_HOME_WECHAT_SERVICE_FOLLOW = "cls_student_class_learn_home@wechat_service_follow";//【事件】关注服务号
    /**
     * Tagged as an instance key, with suffix "work_items". It is the last key of the learn-home
     * block.
     */
    String CLS_STUDENT_CLASS_LEARN_HOME_WORK_ITEMS = "cls_student_class_learn_home@work_items";//【实例】我的作品

    //</editor-fold>

    //<editor-fold desc="在线考试">
    String CLS_TASK_EXAM_DESC = "cls_task_exam_desc";
    /**
     * The desc, answer and result exam screens use three separate keys, even though two blocks
     * carry the same fold title.
     */
    String CLS_TASK_EXAM_DESC_START_ANSWER = "cls_task_exam_desc@start_answer";//【事件】点击进入测试卷
    //</editor-fold>

    //<editor-fold desc="在线考试">
    String  CLS_TASK_EXAM_ANSWER = "cls_task_exam_answer";
    /**
     * The suffix "submit_answer" is also used by cls_task_clock_work.
     */
    String  CLS_TASK_EXAM_ANSWER_SUBMIT_ANSWER = "cls_task_exam_answer@submit_answer";//【事件】点击交卷
    //</editor-fold>

    //<editor-fold desc="在线考试结果">
    String CLS_TASK_EXAM_RESULT = "cls_task_exam_result";
    String CLS_TASK_EXAM_RESULT_ANSWER_AGAIN  = "cls_task_exam_result@answer_again";//【事件】点击重新答题
    String CLS_TASK_EXAM_RESULT_NEXT_TASK  = "cls_task_exam_result@next_task";//【事件】下一课
    /**
     * "chapter_evaluates" recurs on the video, offline, richtext and clock_work task screens, each
     * scoped by its own screen.
     */
    String CLS_TASK_EXAM_RESULT_CHAPTER_EVALUATES  = "cls_task_exam_result@chapter_evaluates";//【事件】参与学员点评事件（实例化）
    String CLS_TASK_EXAM_RESULT_LOOK_ANALYZE  = "cls_task_exam_result@look_analyze";//【事件】点击查看解析
    //</editor-fold>


    //<editor-fold desc="视频任务">
    String  CLS_TASK_VIDEO = "cls_task_video";
    String  CLS_TASK_VIDEO_CHAPTER_EVALUATES = "cls_task_video@chapter_evaluates";//【事件】参与学员点评
    String  CLS_TASK_VIDEO_NEXT_TASK = "cls_task_video@next_task";//【事件】下一课
    /**
     * The suffix "video_play" reverses the word order of the "play_video" and "play_start" keys.
     */
    String  CLS_TASK_VIDEO_VIDEO_PLAY = "cls_task_video@video_play";//【事件】播放视频
    //</editor-fold>

    //<editor-fold desc="线下任务">
    String  CLS_TASK_OFFLINE = "cls_task_offline";
    String  CLS_TASK_OFFLINE_CHAPTER_EVALUATES = "cls_task_offline@chapter_evaluates";//【事件】参与学员点评
    /**
     * The offline, richtext and clock_work task screens all use "chapter_evaluates" and
     * "next_task".
     */
    String  CLS_TASK_OFFLINE_NEXT_TASK = "cls_task_offline@next_task";//【事件】下一课
    //</editor-fold>

    //<editor-fold desc="图文任务">
    String  CLS_TASK_RICHTEXT = "cls_task_richtext";
    String  CLS_TASK_RICHTEXT_CHAPTER_EVALUATES = "cls_task_richtext@chapter_evaluates";//【事件】参与学员点评
    /**
     * Mirrors the offline task keys. Only the screen part "cls_task_richtext" differs.
     */
    String  CLS_TASK_RICHTEXT_NEXT_TASK = "cls_task_richtext@next_task";//【事件】下一课
    //</editor-fold>


    //<editor-fold desc="学生完善信息">
    String  CLS_STUDENT_COMPLETE_INFO = "cls_student_complete_info";
    /**
     * The suffix "save_info" recurs on share_distribution_offline_complete_info.
     */
    String  CLS_STUDENT_COMPLETE_INFO_SAVE_INFO = "cls_student_complete_info@save_info";//【事件】保存信息
    //</editor-fold>


    //<editor-fold desc="提交作业">
    String CLS_TASK_CLOCK_WORK = "cls_task_clock_work";
    String CLS_TASK_CLOCK_WORK_CHAPTER_EVALUATES = "cls_task_clock_work@chapter_evaluates";//【事件】参与学员点评
    /**
     * Same suffix "submit_answer" as the exam answer screen. The screen part tells them apart.
     */
    String CLS_TASK_CLOCK_WORK_SUBMIT_ANSWER  = "cls_task_clock_work@submit_answer";//【事件】点击进入跳转作业列表
    String CLS_TASK_CLOCK_WORK_NEXT_TASK  = "cls_task_clock_work@next_task";//【事件】下一课
    //</editor-fold>


    //<editor-fold desc="会员分销-课程首页-邀您一起拿拼单页面">
    String SHARE_DISTRIBUTION_MEMBER_COLLECT_CALL = "share_distribution_member_collect_call";
    /**
     * The member and course collect_call screens mirror each other with the same suffixes. Only
     * "member" or "course" in the screen part differs.
     */
    String SHARE_DISTRIBUTION_MEMBER_COLLECT_CALL_SHARE_CALL_CARD = "share_distribution_member_collect_call@share_call_card";//【事件】邀您拿拼单
    String SHARE_DISTRIBUTION_MEMBER_COLLECT_CALL_WECHAT_SERVICE_FOLLOW = "share_distribution_member_collect_call@wechat_service_follow";//【事件】加入学习
    //</editor-fold>

    //<editor-fold desc="会员分销-课程首页-分销体验卡">
    String SHARE_DISTRIBUTION_MEMBER_EXPERIENCE_CARD = "share_distribution_member_experience_card";
    /**
     * Its suffix "share_member_ex" differs from the course variant's "share_course_ex". The
     * suffixes do not mirror each other, unlike the screen parts.
     */
    String SHARE_DISTRIBUTION_MEMBER_EXPERIENCE_CARD_SHARE_MEMBER_EX = "share_distribution_member_experience_card@share_member_ex";//【事件】点击领取体验卡
    //</editor-fold>




    //<editor-fold desc="分销-课程首页-邀您一起拿拼单页面">
    String SHARE_DISTRIBUTION_COURSE_COLLECT_CALL = "share_distribution_course_collect_call";
    /**
     * The course counterpart of the member collect_call keys above.
     */
    String SHARE_DISTRIBUTION_COURSE_COLLECT_CALL_SHARE_CALL_CARD = "share_distribution_course_collect_call@share_call_card";//【事件】邀您拿拼单
    String SHARE_DISTRIBUTION_COURSE_COLLECT_CALL_WECHAT_SERVICE_FOLLOW = "share_distribution_course_collect_call@wechat_service_follow";//【事件】加入学习
    //</editor-fold>

    //<editor-fold desc="分销-课程首页-分销体验卡">
    String SHARE_DISTRIBUTION_COURSE_EXPERIENCE_CARD = "share_distribution_course_experience_card";
    /**
     * Ends with "share_course_ex", the course counterpart of "share_member_ex".
     */
    String SHARE_DISTRIBUTION_COURSE_EXPERIENCE_CARD_SHARE_COURSE_EX = "share_distribution_course_experience_card@share_course_ex";//【事件】点击领取体验卡
    //</editor-fold>


    //<editor-fold desc="购买会员页">
    String ORDER_CHECKOUT_COUNTER_MEMBER = "order_checkout_counter_member";
    /**
     * The member and course checkout screens both use "redeem_coupons" and "buy".
     */
    String ORDER_CHECKOUT_COUNTER_MEMBER_REDEEM_COUPONS = "order_checkout_counter_member@redeem_coupons";//【事件】领取优惠券事件
    String ORDER_CHECKOUT_COUNTER_MEMBER_BUY = "order_checkout_counter_member@buy";//【事件】点击购买
    //</editor-fold>


    //<editor-fold desc="收银台_点击立即购买">
    String ORDER_CHECKOUT_COUNTER_COURSE = "order_checkout_counter_course";
    String ORDER_CHECKOUT_COUNTER_COURSE_REDEEM_COUPONS = "order_checkout_counter_course@redeem_coupons";//【事件】领取优惠券事件
    String ORDER_CHECKOUT_COUNTER_COURSE_BUY = "order_checkout_counter_course@buy";//【事件】点击购买
    //</editor-fold>

    //<editor-fold desc="收银台_拼单购买会员">
    String ORDER_CHECKOUT_COUNTER_MEMBER_BY_GROUP = "order_checkout_counter_member_by_group";
    /**
     * "order_checkout_counter_member_by_group" is its own screen with no '@' after "member". A
     * plain starts-with test on "order_checkout_counter_member" would also match this key.
     */
    String ORDER_CHECKOUT_COUNTER_MEMBER_BY_GROUP_BUY = "order_checkout_counter_member_by_group@buy";//【事件】点击购买
    //</editor-fold>

    //<editor-fold desc="重购订单详情">
    String ORDER_OVERDUE_ORDER_DETAIL = "order_overdue_order_detail";
    /**
     * Shares its trailing comment with the next key. The suffixes "reset_buy_member" and
     * "reset_buy_course" keep them apart.
     */
    String ORDER_OVERDUE_ORDER_DETAIL_RESET_BUY_MEMBER = "order_overdue_order_detail@reset_buy_member";//【事件】点击重新购买
    String ORDER_OVERDUE_ORDER_DETAIL_RESET_BUY_COURSE = "order_overdue_order_detail@reset_buy_course";//【事件】点击重新购买
    //</editor-fold>

    //<editor-fold desc="收银台_套课">
    String ORDER_CHECKOUT_COUNTER_CLASS_PACKAGE = "order_checkout_counter_class_package";
    /**
     * The class package checkout has only a "buy" key.
     */
    String ORDER_CHECKOUT_COUNTER_CLASS_PACKAGE_BUY = "order_checkout_counter_class_package@buy";//【事件】点击购买
    //</editor-fold>

    //<editor-fold desc="新优惠券页">
    String USER_MY_COUPONS = "user_my_coupons";
    /**
     * Tagged as an event although its suffix is "items".
     */
    String USER_MY_COUPONS_ITEMS = "user_my_coupons@items";//【事件】点击已过期不到或规则
    String USER_MY_COUPONS_WECHAT_SERVICE_FOLLOW = "user_my_coupons@wechat_service_follow";//【事件】点击微信服务号关注
    String USER_MY_COUPONS_REDEEM_COUPONS = "user_my_coupons@redeem_coupons";//【事件】点击使用优惠券
    //</editor-fold>

    //<editor-fold desc="优惠券适用课程">
    String USER_COUPON_APPLY_COURSES = "user_coupon_apply_courses";
    /**
     * The only key for the coupon apply courses screen.
     */
    String USER_COUPON_APPLY_COURSES_ITEMS = "user_coupon_apply_courses@items";//【实例】适用课程实例
    //</editor-fold>

    //<editor-fold desc="账号管理">
    String USER_ACCOUNT_MANAGEMENT = "user_account_management";
    /**
     * "avatar" and "info" appear again under user_user_info. The two screens' keys differ only in
     * the screen part.
     */
    String USER_ACCOUNT_MANAGEMENT_AVATAR = "user_account_management@avatar";//【事件】点击头像
    String USER_ACCOUNT_MANAGEMENT_INFO = "user_account_management@info";//【事件】填写信息
    /**
     * "bind_wechat" and "bind_maimai" are separate suffixes starting "bind_".
     */
    String USER_ACCOUNT_MANAGEMENT_BIND_WECHAT = "user_account_management@bind_wechat";//【事件】修改微信
    String USER_ACCOUNT_MANAGEMENT_BIND_MAIMAI = "user_account_management@bind_maimai";//【事件】修改脉脉
    String USER_ACCOUNT_MANAGEMENT_CHANGE_PWD = "user_account_management@change_pwd";//【事件】设置与修改密码
    //</editor-fold>

    //<editor-fold desc="兴趣选择">
    String USER_INTEREST_SELECTION = "user_interest_selection";
    /**
     * "user_tagging" appears nowhere else in this set.
     */
    String USER_INTEREST_SELECTION_USER_TAGGING = "user_interest_selection@user_tagging";//【事件】就业方向与期望城市打标签
    //</editor-fold>

    //<editor-fold desc="我的下载">
    String USER_MY_DOWNLOADS = "user_my_downloads";
    /**
     * Tagged as an instance key. Its suffix "download_item" is singular, unlike the usual "items".
     */
    String USER_MY_DOWNLOADS_DOWNLOAD_ITEM = "user_my_downloads@download_item";//【实例】已下载和下载中删除和查看
    //</editor-fold>

    //<editor-fold desc="我的下载">
    String USER_MY_DOWNLOADS_SECTIONS = "user_my_downloads_sections";
    /**
     * "user_my_downloads_sections@item" has screen "user_my_downloads_sections", not
     * "user_my_downloads". A starts-with test on "user_my_downloads" alone would catch both
     * screens.
     */
    String USER_MY_DOWNLOADS_SECTIONS_ITEM = "user_my_downloads_sections@item";//【实例】列表删除
    String USER_MY_DOWNLOADS_SECTIONS_TO_LEARNING = "user_my_downloads_sections@to_learning";//【事件】去学习
    //</editor-fold>

    //<editor-fold desc="我的收藏">
    String USER_MY_FAVORITES = "user_my_favorites";
    String USER_MY_FAVORITES_ITEMS = "user_my_favorites@items";//【事件】点击去购买
    /**
     * "items_unfavorite" shares the "items" start with the key above but is a separate suffix.
     */
    String USER_MY_FAVORITES_ITEMS_UNFAVORITE = "user_my_favorites@items_unfavorite";//【事件】取消收藏
    //</editor-fold>

    //<editor-fold desc="用户首页">
    String USER_INDEX = "user_index";
    /**
     * Every user_index key uses the "user_index@" prefix. The suffixes are short single words or
     * snake_case phrases.
     */
    String USER_INDEX_GIFT_CARD = "user_index@gift_card";//【事件】礼品卡
    String USER_INDEX_MESSAGE = "user_index@message";//【事件】消息
    String USER_INDEX_SETTINGS = "user_index@settings";//【事件】设置
    String USER_INDEX_HEAD = "user_index@head";//【事件】头像
    String USER_INDEX_ORDERS = "user_index@orders";//【事件】订单
    String USER_INDEX_BALANCE = "user_index@balance";//【事件】余额
    String USER_INDEX_COUPONS = "user_index@coupons";//【事件】优惠券
    /**
     * "member_guide_non_member" and "member_guide_member" share a start. The "non_" part keeps
     * them apart.
     */
    String USER_INDEX_MEMBER_GUIDE_NON_MEMBER = "user_index@member_guide_non_member";//【事件】非会员引导
    String USER_INDEX_MEMBER_GUIDE_MEMBER = "user_index@member_guide_member";//【事件】会员引导
    String USER_INDEX_INVITATION = "user_index@invitation";//【事件】邀请好友
    String USER_INDEX_WECHAT_SERVICE_FOLLOW = "user_index@wechat_service_follow";//【事件】关注服务号
    /**
     * "maimai" also appears in USER_ACCOUNT_MANAGEMENT_BIND_MAIMAI, but with the "bind_" start, so
     * the strings differ.
     */
    String USER_INDEX_MAIMAI = "user_index@maimai";//【事件】脉脉提醒我
    String USER_INDEX_FAVORITES = "user_index@favorites";//【事件】收藏
    String USER_INDEX_CUSTOMER_SERVICE = "user_index@customer_service";//【事件】客服
    /**
     * "feed_back" is split into two words, the form other code must use to match this key.
     */
    String USER_INDEX_FEED_BACK = "user_index@feed_back";//【事件】意见反馈
    //</editor-fold>



    //<editor-fold desc="设置页">
    String USER_SETTINGS = "user_settings";
    /**
     * Settings keys use single suffixes. The two "switch_net_" keys cover download and video
     * separately.
     */
    String USER_SETTINGS_APP_SCORE = "user_settings@app_score";//【事件】应用评分
    String USER_SETTINGS_UPDATE = "user_settings@update";//【事件】点击升级APP
    String USER_SETTINGS_USER_INFO = "user_settings@user_info";//【事件】用户资料
    String USER_SETTINGS_SWITCH_NET_DOWNLOAD = "user_settings@switch_net_download";//【事件】非WiFi下载
    String USER_SETTINGS_SWITCH_NET_VIDEO = "user_settings@switch_net_video";//【事件】非WiFi播放
    /**
     * "share_app" is the only app-sharing suffix in this set.
     */
    String USER_SETTINGS_SHARE_APP = "user_settings@share_app";//【事件】友情推荐
    //</editor-fold>

    //<editor-fold desc="个人资料">
    String USER_USER_INFO = "user_user_info";
    /**
     * Same suffix "avatar" as USER_ACCOUNT_MANAGEMENT_AVATAR, under a different screen part.
     */
    String USER_USER_INFO_AVATAR = "user_user_info@avatar";//【事件】修改个人头像
    /**
     * Same suffix "info" as USER_ACCOUNT_MANAGEMENT_INFO, under the screen "user_user_info".
     */
    String USER_USER_INFO_INFO = "user_user_info@info";//【事件】修改个人信息（性别、住址、就业方向等）
    //</editor-fold>



    //<editor-fold desc="系统消息">
    String USER_MESSAGE = "user_message";
    String USER_MESSAGE_ITEMS = "user_message@items";//【事件】点击消息进入详情
    //</editor-fold>

    //<editor-fold desc="搜索结果">
    String SEARCH_RESULT = "search_result";
    /**
     * The screen is "search_result" and the suffix is "search". HOME_INDEX_SEARCH uses the same
     * suffix under "home_index".
     */
    String SEARCH_RESULT_SEARCH = "search_result@search";//【事件】点击搜索
    /**
     * A "course_items" key, as on cls_index, scoped by "search_result".
     */
    String SEARCH_RESULT_COURSE_ITEMS = "search_result@course_items";//【事件】点击课程进详情
    //</editor-fold>

    //<editor-fold desc="培训列表">
    String COURSE_TRAINING_LIST = "course_training_list";
    /**
     * The missing space before '=' does not change the constant.
     */
    String COURSE_TRAINING_LIST_ITEMS= "course_training_list@items";//【事件】点击培训
    //</editor-fold>

    //<editor-fold desc="线下课完善信息">
    String SHARE_DISTRIBUTION_OFFLINE_COMPLETE_INFO = "share_distribution_offline_complete_info";
    /**
     * Same suffix "save_info" as the cls_student_complete_info key.
     */
    String SHARE_DISTRIBUTION_OFFLINE_COMPLETE_INFO_SAVE_INFO = "share_distribution_offline_complete_info@save_info";//【事件】保存信息
    //</editor-fold>

    //<editor-fold desc="线下课下单完成">
    String SHARE_DISTRIBUTION_OFFLINE_ORDER_COMPLETE = "share_distribution_offline_order_complete";
    /**
     * "look_order" is the only suffix here that starts with "look_", apart from "look_analyze" on
     * the exam result.
     */
    String SHARE_DISTRIBUTION_OFFLINE_ORDER_COMPLETE_LOOK_ORDER = "share_distribution_offline_order_complete@look_order";//【事件】查看订单
    //</editor-fold>

    //<editor-fold desc="线下课拼单详情">
    String SHARE_DISTRIBUTION_OFFLINE_GROUP_DETAIL = "share_distribution_offline_group_detail";
    /**
     * The offline group detail screen has three buy keys: "buy", "buy_by_group" and "buy_alone".
     * Each is a distinct suffix.
     */
    String SHARE_DISTRIBUTION_OFFLINE_GROUP_DETAIL_BUY = "share_distribution_offline_group_detail@buy";//【实例】对多人拼单点击购买
    String SHARE_DISTRIBUTION_OFFLINE_GROUP_DETAIL_SERVICE = "share_distribution_offline_group_detail@service";//【事件】点击服务号关注
    String SHARE_DISTRIBUTION_OFFLINE_GROUP_DETAIL_ITEMS_JOIN_MEMBER_GROUP = "share_distribution_offline_group_detail@items_join_member_group";//【实例】加入拼单实例点击
    String SHARE_DISTRIBUTION_OFFLINE_GROUP_DETAIL_BUY_BY_GROUP = "share_distribution_offline_group_detail@buy_by_group";//【实例】对疯抢拼单点击购买
    /**
     * The last of the three buy suffixes on this screen.
     */
    String SHARE_DISTRIBUTION_OFFLINE_GROUP_DETAIL_BUY_ALONE = "share_distribution_offline_group_detail@buy_alone";//【实例】直接购买
    //</editor-fold>

    //<editor-fold desc="线下课拼单状态">
    String SHARE_DISTRIBUTION_OFFLINE_GROUP_STATUS = "share_distribution_offline_group_status";
    /**
     * Uses the same two suffixes as the member and course group status screens.
     */
    String SHARE_DISTRIBUTION_OFFLINE_GROUP_STATUS_SHARE_GROUP_BUY = "share_distribution_offline_group_status@share_group_buy";//【事件】邀请好友拼单购买
    /**
     * Last key in the set. New keys belong inside the braces and follow the same "screen@suffix"
     * form.
     */
    String SHARE_DISTRIBUTION_OFFLINE_GROUP_STATUS_WECHAT_SERVICE_FOLLOW = "share_distribution_offline_group_status@wechat_service_follow";//【事件】加入学习
    //</editor-fold>

}
