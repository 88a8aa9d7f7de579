package com.zenlavex.recommend;

public final class R {
    private R() {
    }

    public static final class id {
        public static int banner_recommend = 2131296395;
        public static int cly_content = 2131296511;
        public static int cly_entrance = 2131296517;
        public static int cly_not_customized = 2131296529;
        public static int fly_price_tags = 2131296711;
        public static int frag_page_content = 2131296722;
        public static int itv_back = 2131296827;
        public static int itv_batch = 2131296829;
        public static int itv_close = 2131296839;
        public static int itv_close_notice = 2131296841;
        public static int itv_close_plan_module1 = 2131296843;
        public static int itv_close_plan_module2 = 2131296844;
        public static int itv_time_tag = 2131296908;
        public static int iv_tag1 = 2131296976;
        public static int iv_tag2 = 2131296977;
        public static int iv_tag_king = 2131296978;
        public static int iv_type_mark = 2131296984;
        public static int lly_change_batch = 2131297075;
        public static int lly_learning_plan = 2131297131;
        public static int lly_search = 2131297174;
        public static int lly_tag = 2131297185;
        public static int lly_toolbar_recommend = 2131297196;
        public static int rcy_course_albums = 2131297783;
        public static int rcy_course_labels = 2131297784;
        public static int rcy_free_courses = 2131297790;
        public static int rcy_gift_course = 2131297791;
        public static int rcy_king_kong = 2131297795;
        public static int rcy_knowledge_point = 2131297796;
        public static int rcy_knowledge_points = 2131297797;
        public static int rcy_offline_courses = 2131297807;
        public static int rcy_online_courses = 2131297808;
        public static int rcy_recent_lives = 2131297817;
        public static int rcy_recommend_courses = 2131297819;
        public static int rcy_skill_courses = 2131297827;
        public static int rcy_special_courses = 2131297828;
        public static int rcy_study_plan = 2131297831;
        public static int riv_cover = 2131297857;
        public static int riv_img = 2131297860;
        public static int riv_masking = 2131297863;
        public static int riv_middle_banner = 2131297864;
        public static int rly_completed_plan = 2131297885;
        public static int rly_continue_plan = 2131297886;
        public static int rly_my_msg = 2131297897;
        public static int tv_album_title = 2131298178;
        public static int tv_choose_tips = 2131298233;
        public static int tv_choose_title = 2131298234;
        public static int tv_confirm = 2131298267;
        public static int tv_continue_study_plan = 2131298272;
        public static int tv_course_count = 2131298293;
        public static int tv_course_desc = 2131298295;
        public static int tv_course_label = 2131298302;
        public static int tv_course_name = 2131298303;
        public static int tv_course_title = 2131298308;
        public static int tv_current_price = 2131298318;
        public static int tv_customized_plan = 2131298320;
        public static int tv_go_study_center = 2131298398;
        public static int tv_learn_status = 2131298447;
        public static int tv_level = 2131298454;
        public static int tv_live_state = 2131298465;
        public static int tv_live_title = 2131298468;
        public static int tv_look_completed_plan = 2131298479;
        public static int tv_look_plan_detail = 2131298481;
        public static int tv_mark_limit = 2131298487;
        public static int tv_mark_type = 2131298488;
        public static int tv_more = 2131298514;
        public static int tv_notice_content = 2131298542;
        public static int tv_original_price = 2131298561;
        public static int tv_plan_name = 2131298581;
        public static int tv_point_time = 2131298596;
        public static int tv_point_title = 2131298597;
        public static int tv_receive = 2131298630;
        public static int tv_remain_day = 2131298636;
        public static int tv_tag = 2131298749;
        public static int tv_tag1 = 2131298750;
        public static int tv_tag2 = 2131298751;
        public static int tv_tag_title = 2131298755;
        public static int tv_teacher_desc = 2131298766;
        public static int tv_teacher_name = 2131298767;
        public static int tv_teacher_tag = 2131298768;
        public static int tv_time = 2131298778;
        public static int tv_total_time = 2131298795;
        public static int tv_type_name = 2131298801;
        public static int tv_type_title = 2131298804;
        public static int tv_unread_tips = 2131298812;
        public static int view_bg_gradient = 2131298931;

        private id() {
        }
    }

    public static final class layout {

        public static int act_first_gift_info = 2131492933;
        public static int act_first_receive_gift_success = 2131492934;
        public static int act_interest_selection = 2131492936;
        public static int frag_main_recommend = 2131493096;
        public static int item_choose_labels_entrance = 2131493134;
        public static int item_choose_labels_entrance2 = 2131493135;
        public static int item_course_album = 2131493148;
        public static int item_course_label = 2131493151;
        public static int item_course_label_type = 2131493152;
        public static int item_exclusive_recommend_rcy = 2131493170;
        public static int item_first_page_free_course = 2131493171;
        public static int item_first_page_special_course = 2131493172;
        public static int item_gift_course = 2131493173;
        public static int item_king_kong = 2131493178;
        public static int item_knowledge_point = 2131493180;
        public static int item_knowledge_point_type = 2131493181;
        public static int item_recent_live = 2131493222;
        public static int item_recommend_course_album = 2131493224;
        public static int item_recommend_course_skill = 2131493225;
        public static int item_recommend_course_special = 2131493226;
        public static int item_skill_course = 2131493239;
        public static int item_study_plan = 2131493254;
        public static int item_training_offline = 2131493267;
        public static int item_training_online = 2131493268;
        public static int item_type_announcement = 2131493270;
        public static int item_type_banner = 2131493271;
        public static int item_type_course_albums = 2131493272;
        public static int item_type_exclusive_recommend = 2131493273;
        public static int item_type_free_curses = 2131493274;
        public static int item_type_king_kong = 2131493275;
        public static int item_type_knowledge_points = 2131493276;
        public static int item_type_middle_banner = 2131493277;
        public static int item_type_recent_lives = 2131493278;
        public static int item_type_skill_courses = 2131493279;
        public static int item_type_special_courses = 2131493280;
        public static int item_type_study_plan = 2131493281;
        public static int item_type_training_offline = 2131493282;
        public static int item_type_training_online = 2131493283;

        private layout() {
        }
    }

    public static final class string {

        public static int app_name = 2131820681;

        private string() {
        }
    }
}
