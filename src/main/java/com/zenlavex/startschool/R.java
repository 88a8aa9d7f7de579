package com.zenlavex.startschool;

public final class R {
    private R() {
    }

    public static final class ViewId {
        public static int banner_splash = 2131296396;
        public static int cly_content = 2131296511;
        public static int cly_push_content = 2131296533;
        public static int riv_img = 2131297860;
        public static int riv_logo = 2131297862;
        public static int tv_enter = 2131298351;
        public static int tv_count_down = 2131298279;
        public static int iv_welcome_ad = 2131296989;
        public static int tv_ad_guide = 2131298170;
        public static int tv_title = 2131298786;
        public static int tv_message_content = 2131298506;
        public static int tv_service_agreement = 2131298674;
        public static int tv_privacy_policy = 2131298615;
        public static int tv_tips = 2131298785;
        public static int iv_top_img = 2131296982;
        public static int tv_go_study = 2131298397;
        public static int tv_question_tips = 2131298626;
        public static int tv_share_tips = 2131298690;
        public static int tv_start_custom = 2131298709;
        public static int tv_see_renewal_discount = 2131298665;
        public static int tv_see_member_intro = 2131298664;
        public static int tv_renewal_tips = 2131298642;
        public static int iv_course_bg = 2131296934;
        public static int tv_expire_tips = 2131298373;
        public static int itv_close_page = 2131296842;
        public static int tv_sure = 2131298745;
        public static int riv_pop_img = 2131297868;
        public static int itv_pop_close = 2131296883;
        public static int number_progress = 2131297338;
        public static int tv_update = 2131298813;
        public static int tv_install = 2131298418;
        public static int itv_close = 2131296839;
        public static int tv_version_title = 2131298830;
        public static int tv_version_desc = 2131298829;
        public static int tab_frag = 2131298087;
        public static int vp_main_frag = 2131298961;
        public static int lly_phone_login = 2131297156;
        public static int lly_we_chat_login = 2131297209;
        public static int lly_account_login = 2131297055;
        public static int itv_choice = 2131296833;
        public static int itv_tab_main = 2131296903;
        public static int shimmer_ad_guide = 2131297959;
        public static int view_line = 2131298937;
        public static int lly_tourist_mode = 2131297197;


        private ViewId() {
        }
    }

    public static final class color {
        public static int color_primary = 2131099791;
        public static int color_primary_dark = 2131099792;
        public static int color_accent = 2131099790;
        public static int ic_logo_background = 2131100038;

        private color() {
        }
    }

    public static final class string {
        public static int app_name = 2131820681;
        public static int app_name_new_year = 2131820684;

        private string() {
        }
    }


    public static final class layout {
        public static int act_splash = 2131492964;
        public static int act_welcome = 2131492993;
        public static int dialog_gift = 2131493050;
        public static int dialog_ad_pop = 2131493027;
        public static int dialog_member_renewal = 2131493061;
        public static int dialog_ex_member_expire = 2131493047;
        public static int dialog_opened_ex_member = 2131493064;
        public static int dialog_update = 2131493086;
        public static int act_main = 2131492942;
        public static int item_main_tab = 2131493186;
        public static int dialog_guide_open_learn_plan = 2131493052;
        public static int act_push_notify_auxiliary = 2131492956;
        public static int dialog_push = 2131493069;
        public static int act_scene_transit = 2131492959;
        public static int act_default_login = 2131492929;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_logo = 2131623941;
        public static int ic_logo_foreground = 2131623942;
        public static int ic_logo_round = 2131623943;

        private mipmap() {
        }
    }
}
