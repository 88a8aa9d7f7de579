package com.zenlavex.studycenter;

/**
 * Aapt tool generates layout Id constant class
 */
public final class R {
    private R() {}

    public static final class layout {
        private layout() {}


        public static int act_add_head_teacher_we_chat = 2131492908;

        public static int act_customized_study_plan = 2131492928;

        public static int act_learn_plan_completed = 2131492938;

        public static int act_learn_plan_detail = 2131492939;

        public static int act_member_study_plans = 2131492949;

        public static int act_student_study_page = 2131492965;

        public static int act_study_class_rank_list = 2131492966;

        public static int act_study_clock_work = 2131492967;

        public static int act_study_clock_work_answer_list = 2131492968;

        public static int act_study_diploma = 2131492969;

        public static int act_study_exam_answer = 2131492970;

        public static int act_study_exam_description = 2131492971;

        public static int act_study_exam_result = 2131492972;

        public static int act_study_image_or_text_task = 2131492973;

        public static int act_study_improving_student_data = 2131492974;

        public static int act_study_notice = 2131492975;

        public static int act_study_offline_task = 2131492976;

        public static int act_study_plan = 2131492977;

        public static int act_study_teacher_study_page = 2131492978;

        public static int act_study_teaching_arrangement = 2131492979;

        public static int act_study_work_comment = 2131492980;

        public static int dialog_abort_plan = 2131493026;

        public static int dialog_certificate_envelope = 2131493037;

        public static int dialog_live_qa_detail = 2131493058;

        public static int dialog_live_qa_list = 2131493059;

        public static int dialog_not_acquired_coupon = 2131493063;

        public static int dialog_other_joined_plan = 2131493065;

        public static int dialog_plan_optoins = 2131493068;

        public static int dialog_receive_diploma = 2131493072;

        public static int dialog_reference_answer_list = 2131493073;

        public static int dialog_study_add_we_chat = 2131493082;

        public static int dialog_study_plan_guide = 2131493083;

        public static int dialog_study_plan_list = 2131493084;

        public static int dialog_study_plan_notes = 2131493085;

        public static int dialog_work_answer_detail = 2131493088;

        public static int dialog_work_subject_list = 2131493089;

        public static int frag_member_study_plan_detail = 2131493097;

        public static int frag_member_study_plan_learning = 2131493098;

        public static int frag_study_center_course_type = 2131493107;

        public static int frag_study_center_main_tab = 2131493108;

        public static int frag_study_clock_work_answer_list = 2131493109;

        public static int frag_study_exam_select = 2131493110;

        public static int frag_study_task_list = 2131493111;

        public static int item_chapter_study_plan = 2131493132;

        public static int item_clock_reference_answer = 2131493141;

        public static int item_clock_work = 2131493142;

        public static int item_clock_work_answer = 2131493143;

        public static int item_clock_work_subject = 2131493144;

        public static int item_exam_judge_choice = 2131493162;

        public static int item_exam_multiple_choice = 2131493163;

        public static int item_exam_result = 2131493164;

        public static int item_exam_select_num_view = 2131493165;

        public static int item_exam_single_choice = 2131493166;

        public static int item_live_qa = 2131493182;

        public static int item_member_study_plan = 2131493192;

        public static int item_member_study_plan_type = 2131493193;

        public static int item_my_next_live = 2131493205;

        public static int item_my_work = 2131493207;

        public static int item_next_week_date = 2131493209;

        public static int item_not_acquired_coupon = 2131493210;

        public static int item_notice = 2131493211;

        public static int item_plan_choice_other = 2131493215;

        public static int item_plan_choice_sex = 2131493216;

        public static int item_plan_course_learning = 2131493217;

        public static int item_plan_course_status = 2131493218;

        public static int item_plan_study_progress = 2131493219;

        public static int item_recent_study_status = 2131493223;

        public static int item_reward_coupon = 2131493227;

        public static int item_student_comment = 2131493250;

        public static int item_study_center_course = 2131493251;

        public static int item_study_core_summary = 2131493252;

        public static int item_study_line_chart = 2131493253;

        public static int item_study_plan_course = 2131493255;

        public static int item_study_plan_course_module = 2131493256;

        public static int item_study_rank = 2131493257;

        public static int item_task_completed_tags = 2131493260;

        public static int item_teacher_comment = 2131493263;

        public static int item_todo_task = 2131493264;

        public static int item_todo_task_skeleton = 2131493265;

        public static int item_wait_task = 2131493284;

        public static int item_work_comment = 2131493285;

        public static int layout_clock_submit = 2131493289;

        public static int layout_exam_result_core = 2131493305;

        public static int layout_guide_main_study_center = 2131493311;

        public static int layout_guide_study_page0 = 2131493315;

        public static int layout_guide_study_page1 = 2131493316;

        public static int layout_guide_study_page2 = 2131493317;

        public static int layout_guide_study_page3 = 2131493318;

        public static int layout_guide_study_page4 = 2131493319;

        public static int layout_member_study_plan_header = 2131493327;

        public static int layout_rank_three = 2131493332;

        public static int layout_work_detail_header = 2131493341;

        public static int study_student_study_page_act_skeleton1 = 2131493537;

        public static int study_student_study_page_act_skeleton2 = 2131493538;

    }

    public static final class id {
        private id() {}


        public static int app_bar = 2131296372;

        public static int app_bar_layout = 2131296373;

        public static int appbar = 2131296374;

        public static int civ_answer_avatar = 2131296483;

        public static int civ_comment_avatar = 2131296487;

        public static int civ_first = 2131296490;

        public static int civ_my_avatar = 2131296495;

        public static int civ_second = 2131296496;

        public static int civ_student_avatar = 2131296497;

        public static int civ_teacher_avatar = 2131296498;

        public static int civ_three = 2131296500;

        public static int cly_answer_file = 2131296508;

        public static int cly_content = 2131296511;

        public static int cly_courses = 2131296515;

        public static int cly_header = 2131296521;

        public static int cly_progress = 2131296532;

        public static int cly_study_data = 2131296538;

        public static int cly_study_records = 2131296539;

        public static int collapsingToolbar = 2131296544;

        public static int collapsing_toolbar = 2131296545;

        public static int cpv_plan_progress = 2131296575;

        public static int detail_list_fragment = 2131296601;

        public static int elv_my_task = 2131296639;

        public static int elv_teach_task = 2131296640;

        public static int et_answer_input = 2131296653;

        public static int et_choice_city = 2131296655;

        public static int et_choice_work_years = 2131296656;

        public static int et_comment_input = 2131296658;

        public static int et_company = 2131296659;

        public static int et_name = 2131296667;

        public static int et_phone = 2131296669;

        public static int et_position = 2131296671;

        public static int et_wechat = 2131296674;

        public static int expand_view = 2131296677;

        public static int fl_num = 2131296696;

        public static int fl_parent = 2131296697;

        public static int fly_bottom = 2131296706;

        public static int fly_content = 2131296708;

        public static int fly_step = 2131296714;

        public static int fly_step2 = 2131296715;

        public static int fly_step3 = 2131296716;

        public static int frag_notice_list = 2131296721;

        public static int frag_rank_list = 2131296723;

        public static int indicator_tab = 2131296793;

        public static int itv_answer = 2131296825;

        public static int itv_back = 2131296827;

        public static int itv_choice_city = 2131296835;

        public static int itv_choice_work_years = 2131296837;

        public static int itv_close = 2131296839;

        public static int itv_close_guide = 2131296840;

        public static int itv_instruction = 2131296862;

        public static int itv_living = 2131296865;

        public static int itv_my_choice = 2131296869;

        public static int itv_option = 2131296874;

        public static int itv_options = 2131296875;

        public static int itv_share = 2131296894;

        public static int itv_share_work = 2131296895;

        public static int itv_study_plan = 2131296898;

        public static int itv_tab_certificate = 2131296901;

        public static int itv_tab_download = 2131296902;

        public static int itv_todo_type = 2131296911;

        public static int itv_toolbar_download = 2131296912;

        public static int itv_type = 2131296914;

        public static int itv_work_lock = 2131296918;

        public static int iv_excellent = 2131296943;

        public static int iv_expired_tag = 2131296944;

        public static int iv_file = 2131296945;

        public static int iv_header_bg = 2131296954;

        public static int iv_learn_status = 2131296958;

        public static int iv_sex = 2131296970;

        public static int iv_status = 2131296973;

        public static int iv_study_status = 2131296974;

        public static int iv_submit_bg = 2131296975;

        public static int iv_today_status = 2131296980;

        public static int iv_top = 2131296981;

        public static int iv_type = 2131296983;

        public static int iv_we_chat_code = 2131296987;

        public static int iv_work_status = 2131296990;

        public static int layout_plan_header = 2131297009;

        public static int layout_rank_three = 2131297013;

        public static int line_chart_data = 2131297034;

        public static int line_left = 2131297035;

        public static int line_right = 2131297036;

        public static int ll_answer_analysis = 2131297046;

        public static int lly_answer_result = 2131297064;

        public static int lly_bar_info = 2131297069;

        public static int lly_bottom = 2131297072;

        public static int lly_choice_item = 2131297081;

        public static int lly_class_notice = 2131297082;

        public static int lly_coming_live = 2131297083;

        public static int lly_content = 2131297086;

        public static int lly_coupon = 2131297088;

        public static int lly_detail = 2131297089;

        public static int lly_download = 2131297099;

        public static int lly_head_teacher_tips = 2131297122;

        public static int lly_header = 2131297123;

        public static int lly_indicator_data = 2131297124;

        public static int lly_item_clock_work = 2131297128;

        public static int lly_line = 2131297132;

        public static int lly_live_list = 2131297134;

        public static int lly_live_replay = 2131297135;

        public static int lly_module_info = 2131297144;

        public static int lly_my_rank = 2131297145;

        public static int lly_other_plan = 2131297150;

        public static int lly_progress_tips = 2131297164;

        public static int lly_rank_champion = 2131297165;

        public static int lly_rank_second = 2131297166;

        public static int lly_rank_three = 2131297167;

        public static int lly_rank_top = 2131297168;

        public static int lly_study_days = 2131297184;

        public static int lly_teaching_arrangement = 2131297188;

        public static int lly_title_bar = 2131297191;

        public static int lly_title_content = 2131297192;

        public static int lly_title_view = 2131297194;

        public static int lly_toolbar = 2131297195;

        public static int lly_work_download = 2131297211;

        public static int lly_work_file = 2131297212;

        public static int lv_subject_choice = 2131297224;

        public static int nsv = 2131297329;

        public static int nsv_content = 2131297330;

        public static int progress_study = 2131297758;

        public static int progressbar_study = 2131297760;

        public static int rcy_aims = 2131297772;

        public static int rcy_chapter_plan = 2131297776;

        public static int rcy_coming_live = 2131297778;

        public static int rcy_course = 2131297782;

        public static int rcy_courses = 2131297786;

        public static int rcy_exam_result = 2131297788;

        public static int rcy_interest = 2131297794;

        public static int rcy_live_replay = 2131297798;

        public static int rcy_next_live = 2131297804;

        public static int rcy_next_week = 2131297805;

        public static int rcy_not_acquired_coupon = 2131297806;

        public static int rcy_plan_course = 2131297813;

        public static int rcy_plans = 2131297814;

        public static int rcy_recent_study_status = 2131297818;

        public static int rcy_reward_coupon = 2131297820;

        public static int rcy_sex = 2131297823;

        public static int rcy_stage = 2131297829;

        public static int rcy_student_comment = 2131297830;

        public static int rcy_study_progress = 2131297832;

        public static int rcy_task_completed_tags = 2131297833;

        public static int rcy_teacher_comment = 2131297834;

        public static int recycler_view = 2131297837;

        public static int refresh_content = 2131297839;

        public static int refresh_header = 2131297840;

        public static int refresh_layout = 2131297841;

        public static int refresh_layout_list = 2131297842;

        public static int riv_course = 2131297856;

        public static int riv_diploma = 2131297858;

        public static int riv_img = 2131297860;

        public static int rly_answer_file = 2131297877;

        public static int rly_certificate = 2131297879;

        public static int rly_choice_city = 2131297880;

        public static int rly_choice_work_years = 2131297881;

        public static int rly_city = 2131297882;

        public static int rly_class_notice = 2131297883;

        public static int rly_company = 2131297884;

        public static int rly_guide = 2131297893;

        public static int rly_name = 2131297898;

        public static int rly_phone = 2131297901;

        public static int rly_position = 2131297902;

        public static int rly_study_first = 2131297904;

        public static int rly_study_second = 2131297905;

        public static int rly_study_three = 2131297906;

        public static int rly_submit_work_ok = 2131297907;

        public static int rly_title = 2131297908;

        public static int rly_top_info = 2131297910;

        public static int rly_we_chat = 2131297912;

        public static int rly_work_years = 2131297913;

        public static int rv_clock_work = 2131297920;

        public static int rv_list = 2131297921;

        public static int scroll_content = 2131297936;

        public static int sv_content = 2131298075;

        public static int tab_course_type1 = 2131298085;

        public static int tab_course_type2 = 2131298086;

        public static int toolbar = 2131298146;

        public static int tv_abort = 2131298164;

        public static int tv_abort_plan = 2131298165;

        public static int tv_add_we_chat_tips = 2131298172;

        public static int tv_added = 2131298173;

        public static int tv_again_join = 2131298176;

        public static int tv_all_rank = 2131298184;

        public static int tv_answer = 2131298189;

        public static int tv_answer_file_name = 2131298190;

        public static int tv_answer_name = 2131298191;

        public static int tv_answer_time = 2131298192;

        public static int tv_chapter_evaluates = 2131298228;

        public static int tv_chapter_title = 2131298231;

        public static int tv_choice_result = 2131298232;

        public static int tv_city = 2131298235;

        public static int tv_city_tip = 2131298237;

        public static int tv_class_name = 2131298238;

        public static int tv_class_name2 = 2131298239;

        public static int tv_class_name_copy = 2131298240;

        public static int tv_close = 2131298242;

        public static int tv_comment = 2131298246;

        public static int tv_comment_content = 2131298247;

        public static int tv_comment_name = 2131298249;

        public static int tv_comment_num = 2131298250;

        public static int tv_comment_time = 2131298251;

        public static int tv_commit_num = 2131298255;

        public static int tv_company = 2131298256;

        public static int tv_company_tip = 2131298258;

        public static int tv_complete = 2131298259;

        public static int tv_complete_course_count = 2131298260;

        public static int tv_complete_plan_name = 2131298261;

        public static int tv_complete_plan_time = 2131298262;

        public static int tv_complete_tags = 2131298263;

        public static int tv_completed_tips = 2131298264;

        public static int tv_confirm = 2131298267;

        public static int tv_content = 2131298268;

        public static int tv_continue_study = 2131298271;

        public static int tv_copy_remarks = 2131298274;

        public static int tv_copy_we_chat = 2131298275;

        public static int tv_core = 2131298276;

        public static int tv_core_tips = 2131298277;

        public static int tv_correct_num = 2131298278;

        public static int tv_coupon_name = 2131298286;

        public static int tv_coupon_price = 2131298287;

        public static int tv_coupon_tips = 2131298289;

        public static int tv_course_count = 2131298293;

        public static int tv_course_desc = 2131298295;

        public static int tv_course_name = 2131298303;

        public static int tv_course_status = 2131298305;

        public static int tv_create_remind = 2131298313;

        public static int tv_cumulative_duration = 2131298315;

        public static int tv_data = 2131298321;

        public static int tv_download_file_name = 2131298340;

        public static int tv_effective_deadline = 2131298343;

        public static int tv_effective_remain_day = 2131298344;

        public static int tv_error_num = 2131298353;

        public static int tv_exam_submit = 2131298362;

        public static int tv_file_name = 2131298377;

        public static int tv_first_name = 2131298379;

        public static int tv_first_task_num = 2131298380;

        public static int tv_go_class = 2131298390;

        public static int tv_go_detail = 2131298391;

        public static int tv_go_live = 2131298393;

        public static int tv_go_member_intro = 2131298395;

        public static int tv_head_teacher_name = 2131298411;

        public static int tv_intro_words1 = 2131298419;

        public static int tv_intro_words2 = 2131298420;

        public static int tv_invite_study = 2131298424;

        public static int tv_join_days = 2131298425;

        public static int tv_join_days_tips = 2131298426;

        public static int tv_join_new_plan = 2131298430;

        public static int tv_join_plan = 2131298431;

        public static int tv_join_tips = 2131298432;

        public static int tv_jump = 2131298433;

        public static int tv_known = 2131298436;

        public static int tv_last_continue_days = 2131298439;

        public static int tv_last_course = 2131298441;

        public static int tv_last_step = 2131298443;

        public static int tv_last_subject = 2131298445;

        public static int tv_learned_count = 2131298448;

        public static int tv_learned_people_count = 2131298450;

        public static int tv_learned_time = 2131298451;

        public static int tv_learning_course_count = 2131298452;

        public static int tv_live_count = 2131298457;

        public static int tv_live_detail = 2131298461;

        public static int tv_live_name = 2131298462;

        public static int tv_live_qa_state = 2131298463;

        public static int tv_live_status = 2131298466;

        public static int tv_live_time = 2131298467;

        public static int tv_live_title = 2131298468;

        public static int tv_live_type = 2131298469;

        public static int tv_lives_empty_status = 2131298470;

        public static int tv_look_analyze = 2131298478;

        public static int tv_look_subject = 2131298482;

        public static int tv_look_title_detail = 2131298483;

        public static int tv_module_count = 2131298508;

        public static int tv_module_info = 2131298509;

        public static int tv_module_title = 2131298511;

        public static int tv_month_date = 2131298513;

        public static int tv_more_study_data = 2131298519;

        public static int tv_my_choice = 2131298523;

        public static int tv_my_live = 2131298524;

        public static int tv_my_name = 2131298525;

        public static int tv_my_rank = 2131298526;

        public static int tv_my_result = 2131298527;

        public static int tv_my_task_num = 2131298529;

        public static int tv_name = 2131298530;

        public static int tv_name_tip = 2131298532;

        public static int tv_next_step = 2131298534;

        public static int tv_next_subject = 2131298535;

        public static int tv_next_task = 2131298536;

        public static int tv_no_learning_course_count = 2131298538;

        public static int tv_notes_tips = 2131298541;

        public static int tv_notice_content = 2131298542;

        public static int tv_notice_time = 2131298543;

        public static int tv_notice_title = 2131298544;

        public static int tv_open_member = 2131298553;

        public static int tv_option = 2131298556;

        public static int tv_option_content = 2131298557;

        public static int tv_paper_pro = 2131298569;

        public static int tv_phone = 2131298575;

        public static int tv_phone_tip = 2131298578;

        public static int tv_plan_desc = 2131298579;

        public static int tv_plan_detail = 2131298580;

        public static int tv_plan_name = 2131298581;

        public static int tv_plan_notes = 2131298582;

        public static int tv_plan_tag = 2131298583;

        public static int tv_plan_tips = 2131298586;

        public static int tv_plan_title = 2131298587;

        public static int tv_plan_type = 2131298588;

        public static int tv_position = 2131298602;

        public static int tv_position_tip = 2131298604;

        public static int tv_praise_num = 2131298606;

        public static int tv_preview_certificate = 2131298608;

        public static int tv_preview_coupon = 2131298609;

        public static int tv_progress = 2131298617;

        public static int tv_progress_tips = 2131298618;

        public static int tv_progress_total = 2131298619;

        public static int tv_publish_comment = 2131298623;

        public static int tv_re_answer = 2131298627;

        public static int tv_receive = 2131298630;

        public static int tv_recommended_time = 2131298632;

        public static int tv_reference_answer = 2131298634;

        public static int tv_remarks_tips = 2131298638;

        public static int tv_require_title = 2131298643;

        public static int tv_required_time = 2131298644;

        public static int tv_reset_test = 2131298645;

        public static int tv_return_teaching = 2131298646;

        public static int tv_reward_tips = 2131298648;

        public static int tv_save = 2131298654;

        public static int tv_schedule_live = 2131298657;

        public static int tv_second_name = 2131298659;

        public static int tv_second_task_num = 2131298660;

        public static int tv_seven_days_duration = 2131298675;

        public static int tv_sex = 2131298676;

        public static int tv_share_diploma = 2131298680;

        public static int tv_share_study = 2131298689;

        public static int tv_sort_type = 2131298700;

        public static int tv_start_answer = 2131298708;

        public static int tv_start_custom_plan = 2131298710;

        public static int tv_step = 2131298715;

        public static int tv_step_title = 2131298716;

        public static int tv_student_comment = 2131298717;

        public static int tv_student_name = 2131298718;

        public static int tv_student_tank = 2131298719;

        public static int tv_student_task_num = 2131298720;

        public static int tv_study_course_count = 2131298724;

        public static int tv_study_data = 2131298726;

        public static int tv_study_date = 2131298727;

        public static int tv_study_next = 2131298728;

        public static int tv_study_progress = 2131298730;

        public static int tv_study_status = 2131298733;

        public static int tv_sub_number = 2131298734;

        public static int tv_subject_analysis = 2131298736;

        public static int tv_subject_answer = 2131298737;

        public static int tv_subject_num = 2131298738;

        public static int tv_subject_score = 2131298739;

        public static int tv_subject_title = 2131298740;

        public static int tv_subject_type = 2131298741;

        public static int tv_submit_answer = 2131298742;

        public static int tv_tab_expired = 2131298747;

        public static int tv_tab_learnable = 2131298748;

        public static int tv_tag1 = 2131298750;

        public static int tv_tag2 = 2131298751;

        public static int tv_tag3 = 2131298752;

        public static int tv_task_address = 2131298756;

        public static int tv_task_time = 2131298758;

        public static int tv_task_type = 2131298760;

        public static int tv_teacher_comment = 2131298764;

        public static int tv_teacher_name = 2131298767;

        public static int tv_three_name = 2131298776;

        public static int tv_three_task_num = 2131298777;

        public static int tv_tips = 2131298785;

        public static int tv_title = 2131298786;

        public static int tv_todo_name = 2131298788;

        public static int tv_todo_tips = 2131298789;

        public static int tv_toolbar_title = 2131298791;

        public static int tv_total_score = 2131298794;

        public static int tv_unit = 2131298805;

        public static int tv_unread_tips = 2131298812;

        public static int tv_use_coupon = 2131298817;

        public static int tv_video_duration = 2131298832;

        public static int tv_view_plan = 2131298846;

        public static int tv_we_chat_tips = 2131298854;

        public static int tv_wechat = 2131298855;

        public static int tv_wechat_tip = 2131298856;

        public static int tv_week_day = 2131298857;

        public static int tv_work_file_name = 2131298858;

        public static int tv_work_title = 2131298859;

        public static int tv_work_years = 2131298860;

        public static int tv_work_years_tip = 2131298862;

        public static int up_arrow = 2131298897;

        public static int view_base_dot = 2131298929;

        public static int view_bg = 2131298930;

        public static int view_coming_live_bottom = 2131298932;

        public static int view_dot = 2131298933;

        public static int view_guide_placeholder = 2131298934;

        public static int view_header_bottom = 2131298936;

        public static int view_line = 2131298937;

        public static int view_line_bottom = 2131298938;

        public static int view_line_top = 2131298939;

        public static int vp_courses = 2131298956;

        public static int vp_exam_content = 2131298957;

        public static int vp_student_page = 2131298964;

        public static int vp_type_course = 2131298965;

        public static int web_answer_content = 2131298967;

        public static int web_content = 2131298968;

        public static int web_live_detail = 2131298972;

        public static int web_reference_answer = 2131298975;

        public static int web_work_pro = 2131298976;

    }


}
