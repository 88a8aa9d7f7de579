/*
 * Holds numeric codes and site-relative page paths, grouped into nested annotation types that
 * serve only as constant namespaces. Most groups give each meaning one int code. COURSE_SUB_TYPE
 * gives some meanings two codes, and MEMBER_REMAIN_DAY repeats a value, so code comparing against
 * these cannot treat every group as a one-to-one mapping. PAGE_URL_PATHS lists paths that each
 * begin with a slash and carry no host.
 */
package com.zenlavex.common.constants;

public class Constant {

    /**
     * A plain int with value 11; nothing in this class refers to it.
     */
    public static final int NUM_11 = 11;

    public @interface DURATION{
        /**
         * The product is computed in int and then widened to long: 604,800,000 fits under the int
         * limit of 2,147,483,647, but the same formula for 25 days (2,160,000,000) would overflow
         * before widening.
         */
        long TIME_DAY_SEVEN = 1000 * 60 * 60 * 24 * 7;
    }

    /**用户身份 */
    public @interface USER_IDENTITY_TYPE {
        int USER = 1;
        /**
         * EXPIRED_MEMBERS (2) and EXPIRED_MEMBER (6) are separate codes despite the near-identical
         * names.
         */
        int EXPIRED_MEMBERS = 2;

        //体验会员
        int EXPERIENCE_MEMBER = 3;

        int MEMBER = 4;

        /**
         * The expired experience member has its own code, 5, apart from 2 and 6.
         */
        int EXPIRED_EXPERIENCE_MEMBER = 5;
        int EXPIRED_MEMBER = 6;

        int EXPIRED_AD_MEMBER = 7;
        int AD_MEMBER = 8;
        /**
         * Code 9 is not assigned; the sequence jumps from 8 to 10.
         */
        int OVERDUE_MEMBER = 10;

        /**
         * ALL_SITE_MEMBER (11) and EXPIRED_ALL_MEMBER (12) form a pair, as AD_MEMBER (8) does with
         * EXPIRED_AD_MEMBER (7).
         */
        int ALL_SITE_MEMBER = 11;

        int EXPIRED_ALL_MEMBER = 12;
    }

    /** 购买会员页面 订单字段 公式/价位*/
    public @interface TO_MEMBER_ORDER{
        //普通课程购买会员
        int MEMBER = 1;
        //深度课程购买广告会员
        int AD_MEMBER = 2;
        //在线购买广告会员 升级为所有端
        int AD_MEMBER_UPDATE = 3;
        //购买所有端会员
        int ALL_MEMBER = 4;
        //在线购买所有端会员
        int ALL_MEMBER_UPDATE = 5;
    }

    /** 详情 type */
    public @interface PLAY_TYPE{
        /**
         * Codes 1 and 2 are not assigned in this group.
         */
        int SPECIAL_COURSE = 0;
        int COURSE_ALBUM = 3;
        int LIVE_COURSE = 4;
        int SKILL_COURSE = 5;


        /**
         * The offline types take 6 and 7, after the online types 0 and 3 to 5.
         */
        int OFFLINE_COURSE = 6;
        int OFFLINE_ACTIVITY = 7;
    }

    /**
     * Values are declared out of numeric order, with 11, 10, 9 and then 13 before 12, and codes 3
     * to 5 are not assigned.
     */
    public @interface COURSE_TYPE{
        //会员专属
        int MEMBER = 1;
        //广告会员专属
        int AD_MEMBER = 2;

        //（会员）非会员免费
        int NOT_MEMBER_FREE = 6;

        //课程内容
        int ALBUM = 7;

        /** 直播间 直播状态 */
        int LIVE = 8;
        //本站学习班（正常支付，带 试听、红包 ）
        int STUDY_CLASS_PAY = 11;
        //本站学习班（广告会员）
        int STUDY_CLASS_AD_MEMBER = 10;
        //本站学习班（全站会员）
        int STUDY_CLASS_MEMBER = 9;

        //线下课（支持正常支付）
        int OFFLINE_PAY = 13;

        //线下课（广告会员免费）
        int OFFLINE_AD_MEMBER = 12;
    }

    /** 会员特权 课程标签 */
    public @interface COURSE_TAG{
        //VIP免费 （会员标签）
        int VIP_FREE = 1;
        //VIP88折优惠
        int VIP_88_DISCOUNT = 2;
        //SVIP免费
        int SVIP_FREE = 3;
        //SVIP8折优惠
        int  SVIP_8_DISCOUNT = 4;
        //限时打折 课程标签
        int TIME_LIMIT_DISCOUNT = 5;
        //分享免费 课程标签
        int SHARE_FREE = 6;
        //有声直播 拨打电话 课程标签
        int CALL_FREE = 7;
        //随机立减
        int RANDOM_REDUCE = 8;
        //拼团
        int GROUP = 9;
        //限时免费的课程
        int TIME_LIMIT_FREE = 10;
    }



    /**
     * Three meanings have two codes each: normal price 1 or 5, limited-time free 4 or 8, and
     * member exclusive 6 or 9, so a test for one of these meanings has to match both codes.
     */
    public @interface COURSE_SUB_TYPE{
        //普通价课程
        int NORMAL_PRICE1 = 1;

        int NORMAL_PRICE2 = 5;
        //限时优惠
        int LIMIT_DISCOUNTS = 2;

        //限时免费
        int LIMITED_FREE1 = 4;
        int LIMITED_FREE2 = 8;

        //永久免费
        int PERMANENT_FREE = 3;
        //会员专属
        int MEMBER_EXCLUSIVE1 = 6;

        int MEMBER_EXCLUSIVE2 = 9;
        //书籍图文课程
        int BOOK_COURSE = 7;
    }

    /** 课程模式 类型 ，视频详情、报名列表 会用到*/
    public @interface CLASS_METHODS{
        //Coaching 辅导课
        int COACHING = 0;

        //自学 录播
        int SELF_STUDY = 1;

        //自学 面授
        int SELF_STUDY_OFFLINE = 2;

        //Coaching Light：见习社群
        int COACHING_LIGHT = 3;

        //体验营
        int EXPERIENCE_CAMP = 4;
    }

    /** 直播间平台类型 */
    public @interface LIVE_PLAT_TYPE{
        //企点
        int QI_DIAN = 5;

        //腾讯课堂
        int TX_KE = 40;

        //小鹅通
        int XIAO_E_TONG = 41;

        //微信视频号
        int WE_CHAT_CHANNELS = 42;
    }

    /** 直播间类型 */
    public @interface LIVE_ROOM_TYPE{
        //视频直播
        int VIDEO = 0;

        //图文直播
        int PPT = 1;

        //有声直播
        int VOICE = 2;


        //保利威（polyv）
        int POLYV = 3;
    }

    /** 分享课程引流，track 传值 type 标识-分享类型*/
    public @interface FX_SHOW_TYPE{
        //详情页
        int COURSE = 0;

        //会员详情页面
        int MEMBER = 1;

        //线下课H5页面
        int OFFLINE = 3;
    }

    /**
     * 分销主题类型
     */
    public @interface FX_SUBJECT_TYPE{

        /**
         * 分享领免费课(课程支付页)：免费领取
         * 分销逻辑
         */
        int SHARE_FREE = 1;
        //分享随机立减(免费领课、课程支付页)：拉新立减
        int SHARE_RANDOM_REDUCE = 2;

        //分销逻辑
        //会员/广告会员  拨打电话
        int CALL = 3;


        /** 有拼团组件的参数 */
        //会员H5的拼团
        int GROUP = 4;


        //课程免预约·畅学千门好课(会员、广告会员)：免费预约
        //换成了体验会员
        int SHARE_EXPERIENCE = 5;

        //会员/广告会员
        //分销逻辑
        //分享邀请奖励
        int SHARE_REWARDS = 6;



        //分享领会员/广告会员
        /**
         * 线下课记事本扫码分销拼团
         */
        int GROUP_AD_MEMBER = 7;
    }

    /**
     * 学习班课程push跳转type
     * */
    public @interface CLASS_TASK_TYPE{
        /** 自学课页面 */
        int VIDEO = 1;

        /** 直播 */
        //视频直播 type = 2
        int LIVE_VIDEO = 2;
        //ppt直播 type = 3
        int LIVE_PPT = 3;

        //语音直播type = 4
        int LIVE_VOICE = 4;

        //保利威视频直播 type = 10
        int LIVE_POLYV = 10;

        //线下活动 | 辅导课 type = 5
        int OFFLINE = 5;


        //作业页面 type = 6
        int WORK = 6;

        //测评页面type = 8
        int EXAM = 8;


        // 统计页面type = 7
        int DATA = 7;

        //图文页面type = 9
        int IMAGE_TEXT = 9;



    }

    /**
     * TIME_30 and TIME_EX_30 are both 30, so the two cannot serve as case labels in one switch,
     * because Java rejects duplicate case constants.
     */
    public @interface MEMBER_REMAIN_DAY{
        int TIME_0 = 0;

        int TIME_5 = 5;

        int TIME_30 = 30;

        int TIME_40 = 40;

        //会员过期 延长提示执行日期
        int TIME_EX_30 = 30;
        int TIME_EX_7 = 7;
    }


    /**
     * The six scenes use codes 1 to 6 with no gaps.
     */
    public @interface SUB_WE_CHAT_SCENE{
        //常驻二维码
        //学习中心
        int STUDY_PAGE = 1;

        //互动直播
        int INTERACTION_LIVE = 2;


        //拼团直播
        int GROUP_BUY = 3;

        //拨打电话
        int CALL_BUY = 4;

        //我的 页面
        int USER_CENTER = 5;

        //购买会员
        int BUY_MEMBER = 6;
    }

    /**
     * 页面路由
     */
    public @interface PAGE_URL_PATHS{
        /**
         * Paths start with a slash and hold no host, so a full address needs a base joined in
         * front.
         */
        String INDEX = "/page/index.html";

        //课程
        String DETAIL_POLY = "/page/course/detail/poly.html";
        /**
         * Course detail pages sit under /page/course/detail/, and the list pages below sit under
         * /page/course/list/.
         */
        String DETAIL_SPECIAL = "/page/course/detail/special.html";
        // 深度课：详情页/内容页
        String DETAIL_SKILL = "/page/course/detail/skill.html";

        //极简课
        String DETAIL_FREE = "/page/course/detail/free.html";

        //知识点
        String DETAIL_KNOW_POINT = "/page/course/detail/knowPoint.html";

        //视频专辑
        String DETAIL_ALBUM = "/page/course/detail/album.html";

        //直播间
        String DETAIL_LIVE = "/page/course/detail/live.html";

        //线下课活动：详情页/内容页 二合一
        String DETAIL_OFFLINE_ACTIVITY = "/page/course/detail/offline/activity.html";

        //学习班课程：详情页/内容页/体验营 页面一致（深度不区分详情页和内容页）
        String DETAIL_STUDY_CLASS = "/page/course/detail/studyClass.html";

        //课程列表
        //全站
        String LIST_SPECIAL = "/page/course/list/special.html";
        //深度
        String LIST_SKILL = "/page/course/list/skill.html";
        //视频专辑
        String LIST_ALBUM = "/page/course/list/album.html";
        //免费课
        String LIST_FREE = "/page/course/list/free.html";
        //知识点
        String LIST_KNOWPOINT = "/page/course/list/knowPoint.html";

        //学习班 活动
        String LIST_STUDY_CLASS = "/page/course/list/studyClass.html";

        //会员
        String MEMBER_INTRO = "/member.html";

        //用户
        String USER_INDEX = "/page/user/index.html";

        /**
         * Member pages sit under /page/member/, while MEMBER_INTRO above is the root-level
         * /member.html.
         */
        String MEMBER_DATA_DISK = "/page/member/dataDisk.html";
        String MEMBER_EXCHANGE_RIGHTS = "/page/member/exchangeableRights.html";
        String MEMBER_LIVE_COURSES = "/page/member/liveCourses.html";


        //课程包
        String PACKAGES_INDEX ="/page/packages/course/index.html";
        /**
         * This detail path sits directly under /page/packages/, one level above PACKAGES_INDEX,
         * which is under /page/packages/course/.
         */
        String PACKAGES_DETAIL ="/page/packages/detail.html";

        //支付
        String ORDER_MEMBER_PAY = "/order/member/pay.html";
        /**
         * Both payment paths start with /order/ instead of /page/.
         */
        String ORDER_COURSE_PAY = "/order/course/pay.html";

        //分销代理相关
        String FX_MEMBER_INVITING = "/page/fx/member/power/get.html";
        /**
         * The three distribution paths share the /page/fx/member/ prefix, with the inviting page
         * one level deeper under power/.
         */
        String FX_MEMBER_CALL = "/page/fx/member/call.html";
        String FX_MEMBER_GROUP = "/page/fx/member/group.html";


        //学习中心首页
        String STUDY_PLAN_INDEX ="/page/user/studyPlan/index.html";
        //学习中心详情页面
        String STUDY_PLAN_DETAIL ="/page/user/studyPlan/detail.html";
        //学习中心知识完成页面
        String STUDY_PLAN_COMPLETE = "/page/user/studyPlan/complete.html";

        //学习班专用地址
        String DETAIL_MEMBER_STUDY_PLAN = "/page/studyCenter/memberStudyPlan/detail.html";
        /**
         * Study class pages are split across the /page/studyClass/detail/, list/ and student/
         * folders.
         */
        String STUDY_CLASS_TASK = "/page/studyClass/detail/task.html";
        //班级详情里面的班级公告
        String STUDY_CLASS_NOTICE = "/page/studyClass/list/notice.html";
        //作业页地址
        String STUDY_CLASS_WORK = "/page/studyClass/list/work.html";
        /**
         * Resolves to the student index page of a study class,
         * /page/studyClass/student/index.html.
         */
        String STUDY_CLASS_INDEX = "/page/studyClass/student/index.html";
        //填写自定义学习计划
        String DETAIL_CLASS_TYPE = "/page/studyClass/detail/classType.html";
    }



}
