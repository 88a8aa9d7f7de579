package com.zenlavex.distribution;

public final class R {
  private R() {
  }

  public static final class ViewIds {
    public static int civ_avatar = 2131296484;

    public static int civ_call_avatar = 2131296485;

    public static int civ_collage_avatar = 2131296486;

    public static int civ_ex_avatar = 2131296489;

    public static int civ_group_master = 2131296491;

    public static int civ_group_master1 = 2131296492;

    public static int civ_group_master2 = 2131296493;

    public static int civ_my_avatar = 2131296495;

    public static int cly_call_status = 2131296509;

    public static int cly_course_info = 2131296513;

    public static int cly_group_status = 2131296520;

    public static int dsv_cards = 2131296624;

    public static int et_choice_work_years = 2131296656;

    public static int et_company = 2131296659;

    public static int et_email = 2131296662;

    public static int et_name = 2131296667;

    public static int et_phone = 2131296669;

    public static int et_position = 2131296671;

    public static int fly_comment = 2131296707;

    public static int fly_sign_up_ticket = 2131296713;

    public static int indicator = 2131296790;

    public static int item_course_album = 2131296822;

    public static int itv_back = 2131296827;

    public static int itv_check_man = 2131296831;

    public static int itv_check_woman = 2131296832;

    public static int itv_choice_work_years = 2131296837;

    public static int itv_member_type = 2131296867;

    public static int itv_sign_up_tick = 2131296896;

    public static int iv_config = 2131296931;

    public static int iv_course_bg = 2131296934;

    public static int iv_head = 2131296953;

    public static int iv_invite_card = 2131296957;

    public static int iv_member_intro = 2131296960;

    public static int iv_member_type = 2131296961;

    public static int iv_offline = 2131296963;

    public static int iv_top_img = 2131296982;

    public static int lly_advance_member_group = 2131297059;

    public static int lly_bottom = 2131297072;

    public static int lly_check_man = 2131297078;

    public static int lly_check_woman = 2131297079;

    public static int lly_dictionary = 2131297090;

    public static int lly_group1 = 2131297117;

    public static int lly_group2 = 2131297118;

    public static int lly_group_eg = 2131297120;

    public static int lly_invite_method = 2131297126;

    public static int lly_invite_record = 2131297127;

    public static int lly_member_group = 2131297141;

    public static int lly_member_group_other = 2131297142;

    public static int lly_reward = 2131297171;

    public static int nsv_offline_improve_data = 2131297332;

    public static int rcy_call = 2131297774;

    public static int rcy_ex = 2131297787;

    public static int rcy_group = 2131297792;

    public static int rcy_member_collage = 2131297800;

    public static int rcy_member_group = 2131297801;

    public static int rcy_sign_up_city = 2131297825;

    public static int riv_cover = 2131297857;

    public static int rly_all_group = 2131297876;

    public static int rly_choice_work_years = 2131297881;

    public static int rly_company = 2131297884;

    public static int rly_email = 2131297890;

    public static int rly_name = 2131297898;

    public static int rly_phone = 2131297901;

    public static int rly_position = 2131297902;

    public static int rly_sex = 2131297903;

    public static int rly_title = 2131297908;

    public static int rly_work_years = 2131297913;

    public static int rv_record_list = 2131297924;

    public static int tv_activity_rule = 2131298169;

    public static int tv_advance_price = 2131298175;

    public static int tv_all_group = 2131298181;

    public static int tv_attention_we_chat = 2131298195;

    public static int tv_call_last_count = 2131298218;

    public static int tv_call_ready_count = 2131298219;

    public static int tv_call_rule = 2131298220;

    public static int tv_call_rule_info = 2131298221;

    public static int tv_close = 2131298242;

    public static int tv_collage_buy_rule = 2131298243;

    public static int tv_company = 2131298256;

    public static int tv_company_error = 2131298257;

    public static int tv_config_tips = 2131298266;

    public static int tv_confirm = 2131298267;

    public static int tv_count_down = 2131298279;

    public static int tv_count_down1 = 2131298280;

    public static int tv_count_down2 = 2131298281;

    public static int tv_course_name = 2131298303;

    public static int tv_date = 2131298323;

    public static int tv_diff_num = 2131298328;

    public static int tv_difference_count1 = 2131298330;

    public static int tv_difference_count2 = 2131298331;

    public static int tv_email = 2131298346;

    public static int tv_email_error = 2131298347;

    public static int tv_ex_count_tips = 2131298360;

    public static int tv_ex_use_day = 2131298361;

    public static int tv_friend_reward = 2131298384;

    public static int tv_group_advance_member = 2131298399;

    public static int tv_group_buy_rule = 2131298400;

    public static int tv_group_creator = 2131298401;

    public static int tv_group_last_count = 2131298402;

    public static int tv_group_master_name = 2131298403;

    public static int tv_group_member = 2131298404;

    public static int tv_group_rule = 2131298407;

    public static int tv_group_rule_info = 2131298408;

    public static int tv_invitation_guide = 2131298421;

    public static int tv_invite_record = 2131298423;

    public static int tv_join_group1 = 2131298428;

    public static int tv_join_group2 = 2131298429;

    public static int tv_last = 2131298438;

    public static int tv_last_count_tips = 2131298440;

    public static int tv_look_order = 2131298480;

    public static int tv_main_tag = 2131298484;

    public static int tv_master_name1 = 2131298490;

    public static int tv_master_name2 = 2131298491;

    public static int tv_member_group = 2131298494;

    public static int tv_member_group_rule = 2131298495;

    public static int tv_member_intro = 2131298498;

    public static int tv_member_price = 2131298500;

    public static int tv_member_type = 2131298504;

    public static int tv_more_group = 2131298516;

    public static int tv_my_reward = 2131298528;

    public static int tv_name = 2131298530;

    public static int tv_name_error = 2131298531;

    public static int tv_next = 2131298533;

    public static int tv_phone = 2131298575;

    public static int tv_phone_error = 2131298577;

    public static int tv_position = 2131298602;

    public static int tv_position_error = 2131298603;

    public static int tv_price = 2131298611;

    public static int tv_ready_count_tips = 2131298628;

    public static int tv_reduction_info = 2131298633;

    public static int tv_reward = 2131298647;

    public static int tv_rule = 2131298651;

    public static int tv_save_tips = 2131298656;

    public static int tv_share_call = 2131298677;

    public static int tv_share_collage_buy = 2131298678;

    public static int tv_share_course_ex = 2131298679;

    public static int tv_share_group = 2131298683;

    public static int tv_share_invite = 2131298684;

    public static int tv_share_invite_tips = 2131298685;

    public static int tv_share_member_ex = 2131298686;

    public static int tv_sign_up_ticket = 2131298692;

    public static int tv_slog = 2131298699;

    public static int tv_state = 2131298712;

    public static int tv_state_tips = 2131298713;

    public static int tv_success_tips = 2131298744;

    public static int tv_teacher_name = 2131298767;

    public static int tv_teacher_tag = 2131298768;

    public static int tv_time = 2131298778;

    public static int tv_title = 2131298786;

    public static int tv_type = 2131298800;

    public static int tv_work_years = 2131298860;

    public static int tv_work_years_error = 2131298861;

    public static int vp_invite = 2131298959;

    private ViewIds() {
    }
  }

  public static final class layout {
    public static int act_course_call_status = 2131492923;

    public static int act_course_experience = 2131492927;

    public static int act_invite_reward = 2131492937;

    public static int act_member_collect_call = 2131492943;

    public static int act_member_experience = 2131492945;

    public static int act_member_group_index = 2131492946;

    public static int act_member_group_status = 2131492947;

    public static int act_offline_group_complete = 2131492951;

    public static int act_offline_group_status = 2131492952;

    public static int act_offline_improving_data = 2131492953;

    public static int course_group_status_act = 2131493009;

    public static int dialog_invite_records = 2131493056;

    public static int frag_invite_become_member = 2131493093;

    public static int invite_offline_frag = 2131493123;

    public static int inviting_cards_act = 2131493124;

    public static int item_call_avatar = 2131493130;

    public static int item_call_group_avatar = 2131493131;

    public static int item_collage_avatar = 2131493145;

    public static int item_ex_record_avatar = 2131493161;

    public static int item_group_member = 2131493174;

    public static int item_invite_offline_record = 2131493175;

    public static int item_invite_records = 2131493176;

    public static int item_inviting_card = 2131493177;

    public static int item_sign_up_ticket = 2131493238;

    public static int layout_course_group_eg = 2131493298;

    private layout() {
    }
  }

  public static final class string {
    public static int app_name = 2131820681;

    private string() {
    }
  }
}
