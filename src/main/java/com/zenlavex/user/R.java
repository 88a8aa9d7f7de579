package com.zenlavex.user;

public final class R {

    public static final class color {
        public static int ic_logo_background = 2131100038;

        private color() {
        }
    }


    public static final class ViewIds {

        public static int btn_back_main = 2131296419;

        public static int btn_back_pwd_next = 2131296420;

        public static int btn_bind_account = 2131296421;

        public static int btn_bind_email = 2131296422;

        public static int btn_bind_next = 2131296423;

        public static int btn_bind_phone = 2131296424;

        public static int btn_bind_register_phone = 2131296425;

        public static int btn_confirm = 2131296427;

        public static int btn_email_next = 2131296428;

        public static int btn_login = 2131296429;

        public static int btn_phone_next = 2131296430;

        public static int btn_register = 2131296431;

        public static int btn_register_next = 2131296432;

        public static int btn_reset_password = 2131296433;

        public static int btn_save = 2131296434;

        public static int btn_send_email_ver_code = 2131296435;

        public static int btn_send_phone_ver_code = 2131296436;

        public static int btn_we_chat_bind_next = 2131296437;

        public static int civ_avatar = 2131296484;

        public static int civ_user_avatar = 2131296501;

        public static int cly_content = 2131296511;

        public static int cly_invitation = 2131296522;

        public static int cly_user_info = 2131296542;

        public static int cv_member_group = 2131296582;

        public static int cv_operation = 2131296583;

        public static int cv_upgrade_ad_member = 2131296584;

        public static int et_choice_city = 2131296655;

        public static int et_choice_work_years = 2131296656;

        public static int et_company = 2131296659;

        public static int et_company_name = 2131296660;

        public static int et_email_ver_code = 2131296663;

        public static int et_name = 2131296667;

        public static int et_nick_name = 2131296668;

        public static int et_phone = 2131296669;

        public static int et_phone_ver_code = 2131296670;

        public static int et_position = 2131296671;

        public static int et_user_des = 2131296673;

        public static int fly_price_tags = 2131296711;

        public static int indicator_type = 2131296794;

        public static int input_back_account = 2131296796;

        public static int input_bind_phone = 2131296797;

        public static int input_have_account = 2131296800;

        public static int input_login_account = 2131296801;

        public static int input_new_password = 2131296803;

        public static int input_new_phone = 2131296804;

        public static int input_new_pwd = 2131296805;

        public static int input_nick_name = 2131296806;

        public static int input_old_pwd = 2131296807;

        public static int input_password = 2131296808;

        public static int input_register_phone = 2131296809;

        public static int input_set_password = 2131296811;

        public static int input_set_pwd = 2131296812;

        public static int input_sms = 2131296813;

        public static int input_ver = 2131296814;

        public static int input_ver_code = 2131296815;

        public static int itv_back = 2131296827;

        public static int itv_choice = 2131296833;

        public static int itv_choice_city = 2131296835;

        public static int itv_choice_work_years = 2131296837;

        public static int itv_close = 2131296839;

        public static int itv_complete = 2131296846;

        public static int itv_customer_service = 2131296847;

        public static int itv_delete = 2131296848;

        public static int itv_enter = 2131296852;

        public static int itv_eye = 2131296856;

        public static int itv_eye2 = 2131296857;

        public static int itv_invitation = 2131296863;

        public static int itv_my_msg = 2131296870;

        public static int itv_open = 2131296873;

        public static int itv_setting = 2131296893;

        public static int itv_success = 2131296899;

        public static int itv_tag_overdue = 2131296904;

        public static int itv_tag_ticket = 2131296905;

        public static int itv_tag_used = 2131296906;

        public static int itv_we_chat_login = 2131296917;

        public static int iv_avatar_pendant = 2131296921;

        public static int iv_balance = 2131296923;

        public static int iv_bg_texture = 2131296924;

        public static int iv_collect = 2131296930;

        public static int iv_coupon = 2131296932;

        public static int iv_guide = 2131296952;

        public static int iv_member_type = 2131296961;

        public static int iv_order = 2131296964;

        public static int ll_pwd = 2131297051;

        public static int ll_ver_code = 2131297053;

        public static int lly_account_manage = 2131297056;

        public static int lly_balance = 2131297068;

        public static int lly_bind_phone = 2131297070;

        public static int lly_change_avatar = 2131297074;

        public static int lly_content = 2131297086;

        public static int lly_coupon = 2131297088;

        public static int lly_email_bind = 2131297102;

        public static int lly_favorite = 2131297111;

        public static int lly_guide = 2131297121;

        public static int lly_king_kong = 2131297130;

        public static int lly_login = 2131297136;

        public static int lly_mai_mai = 2131297137;

        public static int lly_member_guide = 2131297143;

        public static int lly_open_test = 2131297146;

        public static int lly_operation_area = 2131297147;

        public static int lly_order = 2131297148;

        public static int lly_other_guide = 2131297149;

        public static int lly_phone_bind = 2131297155;

        public static int lly_price = 2131297162;

        public static int lly_register = 2131297169;

        public static int lly_register_perfect_info = 2131297170;

        public static int lly_set_pwd = 2131297179;

        public static int lly_type_email = 2131297199;

        public static int lly_type_phone = 2131297200;

        public static int lly_ver = 2131297202;

        public static int lly_ver_phone = 2131297203;

        public static int lly_ver_type_email = 2131297204;

        public static int lly_ver_type_phone = 2131297205;

        public static int nsv_user_content = 2131297333;

        public static int rcy_company = 2131297780;

        public static int rcy_post = 2131297815;

        public static int recycler_view = 2131297837;

        public static int riv_cover = 2131297857;

        public static int riv_img = 2131297860;

        public static int riv_operation_img = 2131297865;

        public static int rly_choice_city = 2131297880;

        public static int rly_choice_work_years = 2131297881;

        public static int rly_city = 2131297882;

        public static int rly_company = 2131297884;

        public static int rly_my_message = 2131297896;

        public static int rly_name = 2131297898;

        public static int rly_phone = 2131297901;

        public static int rly_position = 2131297902;

        public static int rly_toolbar_user = 2131297909;

        public static int rly_work_years = 2131297913;

        public static int shimmer_card = 2131297960;

        public static int sil_about_us = 2131297966;

        public static int sil_account_name = 2131297967;

        public static int sil_address_book = 2131297968;

        public static int sil_agreement = 2131297969;

        public static int sil_android_version = 2131297970;

        public static int sil_app_version = 2131297971;

        public static int sil_bind_we_chat = 2131297972;

        public static int sil_change_pwd = 2131297973;

        public static int sil_check_update = 2131297974;

        public static int sil_clear_cache = 2131297975;

        public static int sil_company = 2131297976;

        public static int sil_cpu = 2131297977;

        public static int sil_device_name = 2131297978;

        public static int sil_feed_back = 2131297979;

        public static int sil_gift_card = 2131297980;

        public static int sil_go_score = 2131297981;

        public static int sil_help_center = 2131297982;

        public static int sil_jump_setting = 2131297983;

        public static int sil_live_problem_collection = 2131297984;

        public static int sil_log_test = 2131297985;

        public static int sil_mai_mai = 2131297986;

        public static int sil_net_type = 2131297987;

        public static int sil_nick_name = 2131297988;

        public static int sil_phone = 2131297989;

        public static int sil_phone_display = 2131297990;

        public static int sil_phone_model = 2131297991;

        public static int sil_policy = 2131297992;

        public static int sil_policy_setting = 2131297993;

        public static int sil_post = 2131297994;

        public static int sil_sdk_info = 2131297995;

        public static int sil_share = 2131297996;

        public static int sil_sys_version = 2131297997;

        public static int sil_system_permission = 2131297998;

        public static int sil_user_desc = 2131297999;

        public static int sil_user_info = 2131298000;

        public static int sil_user_name = 2131298001;

        public static int sil_we_chat_name = 2131298002;

        public static int sv_content = 2131298075;

        public static int switch_mai_mai = 2131298077;

        public static int switch_net_download = 2131298078;

        public static int switch_net_video = 2131298079;

        public static int switch_personalized_recommendation = 2131298080;

        public static int switch_push = 2131298081;

        public static int switch_test = 2131298082;

        public static int switch_we_chat = 2131298083;

        public static int title_bottom_line = 2131298139;

        public static int tv_account_cancellation = 2131298167;

        public static int tv_account_manage = 2131298168;

        public static int tv_back = 2131298198;

        public static int tv_bind_email = 2131298200;

        public static int tv_bind_phone = 2131298201;

        public static int tv_brand = 2131298207;

        public static int tv_cancel = 2131298222;

        public static int tv_change_type_email = 2131298224;

        public static int tv_change_type_phone = 2131298225;

        public static int tv_city = 2131298235;

        public static int tv_city_error = 2131298236;

        public static int tv_city_tip = 2131298237;

        public static int tv_commit = 2131298252;

        public static int tv_company = 2131298256;

        public static int tv_company_error = 2131298257;

        public static int tv_company_tip = 2131298258;

        public static int tv_confirm = 2131298267;

        public static int tv_count_down = 2131298279;

        public static int tv_coupon_expired_tips = 2131298285;

        public static int tv_coupon_name = 2131298286;

        public static int tv_coupon_price = 2131298287;

        public static int tv_course_intro = 2131298301;

        public static int tv_course_name = 2131298303;

        public static int tv_current_price = 2131298318;

        public static int tv_date = 2131298323;

        public static int tv_email = 2131298346;

        public static int tv_forget_password = 2131298382;

        public static int tv_get_sms = 2131298387;

        public static int tv_get_ver = 2131298388;

        public static int tv_go_internet_search = 2131298392;

        public static int tv_go_login = 2131298394;

        public static int tv_go_register = 2131298396;

        public static int tv_guide_tips = 2131298409;

        public static int tv_input_length_tips = 2131298417;

        public static int tv_invitation_reward = 2131298422;

        public static int tv_jump_open = 2131298434;

        public static int tv_jump_tips = 2131298435;

        public static int tv_last_step = 2131298443;

        public static int tv_limit_tips = 2131298455;

        public static int tv_login_out = 2131298477;

        public static int tv_mark_all_read = 2131298486;

        public static int tv_member_end_date = 2131298492;

        public static int tv_member_group = 2131298494;

        public static int tv_member_group_tips = 2131298496;

        public static int tv_member_guide_tips = 2131298497;

        public static int tv_msg_desc = 2131298521;

        public static int tv_msg_title = 2131298522;

        public static int tv_name = 2131298530;

        public static int tv_name_error = 2131298531;

        public static int tv_name_tip = 2131298532;

        public static int tv_next = 2131298533;

        public static int tv_next_step = 2131298534;

        public static int tv_old_bind_phone = 2131298549;

        public static int tv_operation = 2131298554;

        public static int tv_operation_tips = 2131298555;

        public static int tv_original_price = 2131298561;

        public static int tv_phone = 2131298575;

        public static int tv_phone_brand = 2131298576;

        public static int tv_phone_error = 2131298577;

        public static int tv_phone_tip = 2131298578;

        public static int tv_please_login = 2131298593;

        public static int tv_position = 2131298602;

        public static int tv_position_error = 2131298603;

        public static int tv_position_tip = 2131298604;

        public static int tv_privacy_policy = 2131298615;

        public static int tv_pwd_login = 2131298624;

        public static int tv_question_tips = 2131298626;

        public static int tv_renewal_pop = 2131298641;

        public static int tv_save = 2131298654;

        public static int tv_service_agreement = 2131298674;

        public static int tv_skip = 2131298697;

        public static int tv_state = 2131298712;

        public static int tv_sub_we_chat = 2131298735;

        public static int tv_time_count = 2131298779;

        public static int tv_tips = 2131298785;

        public static int tv_title = 2131298786;

        public static int tv_toolbar_title = 2131298791;

        public static int tv_type_tips = 2131298803;

        public static int tv_type_title = 2131298804;

        public static int tv_unread_tips = 2131298812;

        public static int tv_upgrade_ad_member_tips = 2131298815;

        public static int tv_use = 2131298816;

        public static int tv_use_explain = 2131298818;

        public static int tv_use_validity = 2131298819;

        public static int tv_user_name = 2131298820;

        public static int tv_ver_code_hint = 2131298823;

        public static int tv_ver_code_login = 2131298824;

        public static int tv_ver_email = 2131298825;

        public static int tv_ver_email_resend = 2131298826;

        public static int tv_ver_phone = 2131298827;

        public static int tv_ver_phone_resend = 2131298828;

        public static int tv_view_detail = 2131298845;

        public static int tv_voice_code = 2131298851;

        public static int tv_work_years = 2131298860;

        public static int tv_work_years_error = 2131298861;

        public static int tv_work_years_tip = 2131298862;

        public static int vp_content = 2131298955;

        public static int web_content = 2131298968;

        public static int web_progress = 2131298974;

        private ViewIds() {
        }
    }


    public static final class layout {

        public static int act__back_pwd_reset_pwd = 2131492906;

        public static int act_account_management = 2131492907;

        public static int act_back_pwd_input_account = 2131492910;

        public static int act_back_pwd_send_code = 2131492911;

        public static int act_back_pwd_verification = 2131492912;

        public static int act_bg_operation_guide = 2131492913;

        public static int act_bind_phone = 2131492914;

        public static int act_bind_phone_change = 2131492915;

        public static int act_bind_phone_status = 2131492916;

        public static int act_bind_phone_sucess = 2131492917;

        public static int act_change_pwd = 2131492918;

        public static int act_feed_back = 2131492932;

        public static int act_improving_user_data = 2131492935;

        public static int act_log_test_info = 2131492940;

        public static int act_login = 2131492941;

        public static int act_privacy_settings = 2131492955;

        public static int act_register = 2131492957;

        public static int act_register_perfect_info = 2131492958;

        public static int act_set_phone_pwd = 2131492961;

        public static int act_set_pwd = 2131492962;

        public static int act_settings = 2131492963;

        public static int act_update_nick_name = 2131492982;

        public static int act_update_user_company = 2131492983;

        public static int act_update_user_des = 2131492984;

        public static int act_update_user_post = 2131492985;

        public static int act_user_coupon = 2131492986;

        public static int act_we_chat_bind_register = 2131492989;

        public static int act_we_chat_input_account = 2131492990;

        public static int act_we_chat_pwd_bind = 2131492991;

        public static int act_we_chat_ver_bind = 2131492992;

        public static int dialog_forward_confirm_tips = 2131493049;

        public static int dialog_select_brand = 2131493074;

        public static int frag_user_main_tab = 2131493112;

        public static int item_coupon_apply_course = 2131493147;

        public static int item_msg = 2131493202;

        public static int item_my_coupon = 2131493203;

        public static int item_my_favorite_course = 2131493204;

        public static int item_search_result = 2131493228;

        public static int item_select_brand = 2131493233;

        public static int layout_guide_main_user1 = 2131493312;

        public static int layout_guide_main_user2 = 2131493313;

        public static int layout_guide_main_user3 = 2131493314;

        public static int layout_tab_user_operation_area = 2131493340;

        public static int user_my_msg_head = 2131493574;

        private layout() {
        }
    }


    public static final class string {

        public static int app_name = 2131820681;

        private string() {
        }
    }

    private R() {
    }
}
