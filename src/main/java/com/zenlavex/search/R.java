package com.zenlavex.search;

public final class R {

    public static final class id {
        public static int flow_hot_key = 2131296703;
        public static int fly_search_history = 2131296712;
        public static int indicator_type = 2131296794;
        public static int input_search = 2131296810;
        public static int itv_back_level = 2131296828;
        public static int itv_clear_history = 2131296838;
        public static int rcy_course = 2131297782;
        public static int riv_cover = 2131297857;
        public static int rly_history = 2131297895;
        public static int scroll_search_key = 2131297939;
        public static int tv_cancel = 2131298222;
        public static int tv_course_desc = 2131298295;
        public static int tv_course_name = 2131298303;
        public static int tv_course_score = 2131298304;
        public static int tv_course_type = 2131298309;
        public static int tv_hot_title = 2131298413;
        public static int tv_mark_type = 2131298488;
        public static int tv_more_course = 2131298515;
        public static int tv_study_count = 2131298722;
        public static int vp_search_result = 2131298963;

        private id() {
        }
    }

    public static final class layout {
        public static int act_search = 2131492960;
        public static int item_search_result_skill = 2131493229;
        public static int item_search_result_special = 2131493230;
        public static int item_search_result_training = 2131493231;
        public static int item_search_result_type = 2131493232;
        public static int item_tag_search_key = 2131493259;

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
