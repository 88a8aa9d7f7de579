package com.zenlavex.member;

public final class R {
  private R() {}

  public static final class id {
    public static int app_bar=2131296372;
    public static int appbar=2131296374;
    public static int civ_member_avatar=2131296494;
    public static int civ_user_avatar=2131296501;
    public static int cly_header=2131296521;
    public static int cly_member_card=2131296525;
    public static int cly_member_live=2131296527;
    public static int cly_new_courses=2131296528;
    public static int cly_skill=2131296535;
    public static int cly_user_card=2131296540;
    public static int cly_user_content=2131296541;
    public static int collapsingToolbar=2131296544;
    public static int fly_content=2131296708;
    public static int fly_price_tags=2131296711;
    public static int itv_back=2131296827;
    public static int itv_batch=2131296829;
    public static int itv_close=2131296839;
    public static int iv_member_type=2131296961;
    public static int iv_member_type_bg=2131296962;
    public static int iv_type=2131296983;
    public static int lly_accumulated_savings=2131297057;
    public static int lly_change_batch=2131297075;
    public static int lly_exchange=2131297108;
    public static int lly_exchange_record=2131297110;
    public static int lly_little_helper=2131297133;
    public static int lly_member_content=2131297140;
    public static int lly_study_course_count=2131297183;
    public static int rcy_exchange_equity=2131297789;
    public static int rcy_member_live=2131297802;
    public static int rcy_new_courses=2131297803;
    public static int rcy_privilege=2131297816;
    public static int rcy_scheduling=2131297821;
    public static int rcy_skill_course=2131297826;
    public static int refresh_content=2131297839;
    public static int refresh_header=2131297840;
    public static int riv_cover=2131297857;
    public static int tab_live_type=2131298088;
    public static int tab_plan_type=2131298089;
    public static int toolbar=2131298146;
    public static int tv_address=2131298174;
    public static int tv_amount=2131298187;
    public static int tv_amount_tips=2131298188;
    public static int tv_conference_title=2131298265;
    public static int tv_copy_link=2131298273;
    public static int tv_course_desc=2131298295;
    public static int tv_course_name=2131298303;
    public static int tv_course_type=2131298309;
    public static int tv_current_price=2131298318;
    public static int tv_data_link=2131298322;
    public static int tv_empty_tips=2131298350;
    public static int tv_exchange=2131298363;
    public static int tv_exchange_desc=2131298364;
    public static int tv_exchange_jump=2131298365;
    public static int tv_exchange_type=2131298368;
    public static int tv_exchange_type_tips=2131298369;
    public static int tv_exchanged_count=2131298370;
    public static int tv_exchanged_status=2131298371;
    public static int tv_extraction_code=2131298374;
    public static int tv_go_login=2131298394;
    public static int tv_go_study=2131298397;
    public static int tv_live_name=2131298462;
    public static int tv_live_state=2131298465;
    public static int tv_mark_type=2131298488;
    public static int tv_member_name=2131298499;
    public static int tv_member_tips=2131298503;
    public static int tv_module_title=2131298511;
    public static int tv_month=2131298512;
    public static int tv_more_live=2131298517;
    public static int tv_more_skill=2131298518;
    public static int tv_open_city=2131298552;
    public static int tv_organizer=2131298560;
    public static int tv_original_price=2131298561;
    public static int tv_payment=2131298570;
    public static int tv_people_count=2131298571;
    public static int tv_plan_theme=2131298584;
    public static int tv_plan_time=2131298585;
    public static int tv_playback_tag=2131298592;
    public static int tv_previous=2131298610;
    public static int tv_privilege_type=2131298616;
    public static int tv_remaining_number=2131298637;
    public static int tv_renewal=2131298639;
    public static int tv_start_time=2131298711;
    public static int tv_study_course_count=2131298724;
    public static int tv_study_course_count_tips=2131298725;
    public static int tv_tag=2131298749;
    public static int tv_teacher=2131298762;
    public static int tv_teacher_name=2131298767;
    public static int tv_teacher_tag=2131298768;
    public static int tv_theme=2131298773;
    public static int tv_time=2131298778;
    public static int tv_title=2131298786;
    public static int tv_toolbar_right=2131298790;
    public static int tv_toolbar_title=2131298791;
    public static int tv_type_name=2131298801;
    public static int tv_type_title=2131298804;
    public static int tv_user_name=2131298820;
    public static int tv_user_tips=2131298821;
    public static int view_header_bg=2131298935;
    public static int vp_live=2131298960;
    public static int vp_plans=2131298962;
    public static int web_member_intro=2131298973;

    private id() {}
  }

  public static final class layout {
    public static int act_exchange_equitys=2131492931;
    public static int act_member_data_disk=2131492944;
    public static int act_member_lives=2131492948;
    public static int dialog_confrence_scheduling=2131493041;
    public static int dialog_live_plans=2131493057;
    public static int frag_main_member=2131493095;
    public static int item_confrence_scheduling=2131493146;
    public static int item_exchange_conference_ticket=2131493167;
    public static int item_exchange_skill_course=2131493168;
    public static int item_exchange_system_course=2131493169;
    public static int item_member_live=2131493187;
    public static int item_member_live_plan=2131493188;
    public static int item_member_privilege1=2131493189;
    public static int item_member_privilege2=2131493190;
    public static int item_member_privilege_child=2131493191;
    public static int item_member_tab_exchange_equity=2131493194;
    public static int item_module_base_info=2131493195;
    public static int item_module_cs=2131493196;
    public static int item_module_exchange=2131493197;
    public static int item_module_lives=2131493198;
    public static int item_module_new_courses=2131493199;
    public static int item_module_skill_course=2131493200;
    public static int item_module_user_privilege=2131493201;
    public static int item_new_course=2131493208;
    public static int item_skill_course=2131493239;

    private layout() {}
  }

  public static final class string {
    public static int app_name=2131820681;

    private string() {}
  }
}
