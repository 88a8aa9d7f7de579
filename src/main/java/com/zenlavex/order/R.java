package com.zenlavex.order;

public final class R {
    private R() {
    }

    //定义一个嵌套类, 其成员是String, layout, dimen等, 在其内部会包含属于该类的resource的id成员
    public static final class id {
        public static int fly_half_year = 2131296709;
        public static int fly_one_year = 2131296710;
        public static int fly_two_year = 2131296717;
        public static int include_layout_buy = 2131296787;
        public static int include_vip_privilege = 2131296788;
        public static int itv_back = 2131296827;
        public static int itv_choice_ad_member_tick = 2131296834;
        public static int itv_choice_member_tick = 2131296836;
        public static int itv_half_year_tick = 2131296861;
        public static int itv_one_year_tick = 2131296872;
        public static int itv_two_year_tick = 2131296913;
        public static int iv_choice_ali = 2131296927;
        public static int iv_choice_ant = 2131296928;
        public static int iv_choice_we_chat = 2131296929;
        public static int iv_course = 2131296933;
        public static int iv_member_type = 2131296961;
        public static int ll_vip_title = 2131297054;
        public static int lly_ali_pay = 2131297062;
        public static int lly_ant_credit_pay = 2131297065;
        public static int lly_choice_coupon = 2131297080;
        public static int lly_count_down = 2131297087;
        public static int lly_discount_collage = 2131297091;
        public static int lly_discount_coupon = 2131297092;
        public static int lly_discount_member = 2131297093;
        public static int lly_discount_member_renewal = 2131297094;
        public static int lly_discount_reduction = 2131297095;
        public static int lly_discount_time_limit = 2131297096;
        public static int lly_dotted_line = 2131297098;
        public static int lly_tax_point = 2131297187;
        public static int lly_we_chat_pay = 2131297210;
        public static int rcy_package_content = 2131297811;
        public static int riv_img = 2131297860;
        public static int riv_package_course = 2131297867;
        public static int rly_advanced_member = 2131297875;
        public static int rly_header = 2131297894;
        public static int rly_ordinary_member = 2131297900;
        public static int tab_vip = 2131298090;
        public static int tv_50 = 2131298163;
        public static int tv_account = 2131298166;
        public static int tv_ant_hint = 2131298193;
        public static int tv_buy = 2131298209;
        public static int tv_buy_account = 2131298210;
        public static int tv_buy_course = 2131298211;
        public static int tv_buy_member = 2131298212;
        public static int tv_buy_package = 2131298215;
        public static int tv_buy_type = 2131298216;
        public static int tv_collage_reduce = 2131298245;
        public static int tv_confirm = 2131298267;
        public static int tv_count_down = 2131298279;
        public static int tv_coupon_reduce = 2131298288;
        public static int tv_course = 2131298292;
        public static int tv_course_name = 2131298303;
        public static int tv_course_teacher = 2131298306;
        public static int tv_course_title = 2131298308;
        public static int tv_course_validity = 2131298310;
        public static int tv_cust_service = 2131298319;
        public static int tv_discount = 2131298333;
        public static int tv_discount_price = 2131298334;
        public static int tv_discount_tag1 = 2131298336;
        public static int tv_discount_tag2 = 2131298337;
        public static int tv_expiration_date = 2131298372;
        public static int tv_group_people_num = 2131298405;
        public static int tv_group_price = 2131298406;
        public static int tv_half_year = 2131298410;
        public static int tv_honor = 2131298412;
        public static int tv_live_course = 2131298458;
        public static int tv_live_ques = 2131298464;
        public static int tv_member_reduce = 2131298501;
        public static int tv_member_time = 2131298502;
        public static int tv_member_type = 2131298504;
        public static int tv_member_valid_period = 2131298505;
        public static int tv_next = 2131298533;
        public static int tv_nick_name = 2131298537;
        public static int tv_normal_price = 2131298539;
        public static int tv_object_title = 2131298545;
        public static int tv_one_year = 2131298550;
        public static int tv_order_no = 2131298558;
        public static int tv_order_time = 2131298559;
        public static int tv_original_price = 2131298561;
        public static int tv_package_reduce = 2131298564;
        public static int tv_present_price = 2131298607;
        public static int tv_price = 2131298611;
        public static int tv_price_reduce = 2131298613;
        public static int tv_price_tag = 2131298614;
        public static int tv_public_course = 2131298622;
        public static int tv_ques_area = 2131298625;
        public static int tv_real_pay_price = 2131298629;
        public static int tv_renewal_member_reduce = 2131298640;
        public static int tv_rule = 2131298651;
        public static int tv_rule_ok = 2131298653;
        public static int tv_show_detail = 2131298691;
        public static int tv_state = 2131298712;
        public static int tv_state_tips = 2131298713;
        public static int tv_status = 2131298714;
        public static int tv_study = 2131298721;
        public static int tv_tax_point = 2131298761;
        public static int tv_time_limit_discount = 2131298781;
        public static int tv_tips = 2131298785;
        public static int tv_title = 2131298786;
        public static int tv_two_year = 2131298799;
        public static int tv_update_rule = 2131298814;
        public static int tv_validity = 2131298822;
        public static int tv_vip_privilege_conference = 2131298847;
        public static int tv_vip_privilege_salon = 2131298848;
        public static int tv_vip_privilege_skill = 2131298849;
        public static int tv_vip_title = 2131298850;

        private id() {
        }
    }

    public static final class layout {

        public static int act_class_package_pay_success = 2131492919;
        public static int act_order_details = 2131492954;
        public static int buy_class_package_act = 2131492999;
        public static int buy_course_act = 2131493000;
        public static int buy_member_act = 2131493001;
        public static int buy_member_by_group_act = 2131493002;
        public static int dialog_negative_price_tips = 2131493062;
        public static int dialog_update_svip_rule = 2131493087;
        public static int include_layout_buy = 2131493120;
        public static int include_vip_privilege = 2131493122;
        public static int item_buy_class_package_course = 2131493129;
        public static int item_class_package_course = 2131493137;
        public static int item_my_orders = 2131493206;

        private layout() {
        }
    }
    public static final class string{
        public static int app_name = 2131820681;

        private string() {
        }
    }
}
