package com.fenvatia.haoqing.taldalix;

public final class R {
  private R() {}

  public static final class attr {
    public static final int textEndColor = 0x7f040914;

    public static final int textStartColor = 0x7f040928;
  }

  public static final class color {
    public static final int taldalix_cardview = 0x7f06069d;

    public static final int taldalix_main_tab_select_no = 0x7f06069e;

    public static final int taldalix_main_tab_select_yes = 0x7f06069f;

    public static final int taldalix_num_color = 0x7f0606a0;

    public static final int taldalix_num_color_20 = 0x7f0606a1;

    public static final int taldalix_num_color_40 = 0x7f0606a2;

    public static final int taldalix_num_color_50 = 0x7f0606a3;

    public static final int taldalix_num_color_60 = 0x7f0606a4;

    public static final int taldalix_num_color_70 = 0x7f0606a5;

    public static final int taldalix_num_color_80 = 0x7f0606a6;

    public static final int taldalix_report_finger_train = 0x7f0606a7;

    public static final int taldalix_report_max_power = 0x7f0606a8;

    public static final int taldalix_report_power_train = 0x7f0606a9;

    public static final int taldalix_report_speed_train = 0x7f0606aa;

    public static final int taldalix_report_total_number = 0x7f0606ab;

    public static final int taldalix_report_wrist_train = 0x7f0606ac;

    public static final int taldalix_share_text = 0x7f0606ad;
  }

  public static final class drawable {
    public static final int anim_taldalix_tab2_tip = 0x7f08009c;

    public static final int anim_taldalix_tab4_tip_a = 0x7f08009d;

    public static final int anim_taldalix_tab4_tip_b = 0x7f08009e;

    public static final int anim_taldalix_tab5_tip = 0x7f08009f;

    public static final int hq_taldalix_home_no_bind_icon = 0x7f0803c6;

    public static final int nn_arrow = 0x7f080882;

    public static final int nn_bind_bang = 0x7f080883;

    public static final int nn_bind_jin = 0x7f080884;

    public static final int nn_bind_kg = 0x7f080885;

    public static final int nn_build_refresh = 0x7f080886;

    public static final int nn_build_search_overtime = 0x7f080887;

    public static final int nn_build_shake = 0x7f080888;

    public static final int nn_build_success = 0x7f080889;

    public static final int nn_build_success_dot = 0x7f08088a;

    public static final int nn_data_arrow = 0x7f08088b;

    public static final int nn_data_down = 0x7f08088c;

    public static final int nn_data_finger = 0x7f08088d;

    public static final int nn_data_finger_bg = 0x7f08088e;

    public static final int nn_data_finger_page_dot = 0x7f08088f;

    public static final int nn_data_max = 0x7f080890;

    public static final int nn_data_max_bg = 0x7f080891;

    public static final int nn_data_max_page_bg = 0x7f080892;

    public static final int nn_data_max_page_dot = 0x7f080893;

    public static final int nn_data_power = 0x7f080894;

    public static final int nn_data_power_bg = 0x7f080895;

    public static final int nn_data_power_page_bg = 0x7f080896;

    public static final int nn_data_power_page_dot = 0x7f080897;

    public static final int nn_data_speed = 0x7f080898;

    public static final int nn_data_speed_bg = 0x7f080899;

    public static final int nn_data_speed_page_bg = 0x7f08089a;

    public static final int nn_data_speed_page_dot = 0x7f08089b;

    public static final int nn_data_times = 0x7f08089c;

    public static final int nn_data_times_bg = 0x7f08089d;

    public static final int nn_data_times_page_bg = 0x7f08089e;

    public static final int nn_data_times_page_dot = 0x7f08089f;

    public static final int nn_data_wrist = 0x7f0808a0;

    public static final int nn_data_wrist_bg = 0x7f0808a1;

    public static final int nn_data_wrist_page_bg = 0x7f0808a2;

    public static final int nn_data_wrist_page_dot = 0x7f0808a3;

    public static final int nn_device_default = 0x7f0808a4;

    public static final int nn_finger_bg = 0x7f0808a5;

    public static final int nn_finger_hand_a_1 = 0x7f0808a6;

    public static final int nn_finger_hand_a_2 = 0x7f0808a7;

    public static final int nn_finger_hand_b_1 = 0x7f0808a8;

    public static final int nn_finger_hand_b_2 = 0x7f0808a9;

    public static final int nn_game_guide_1 = 0x7f0808aa;

    public static final int nn_game_guide_2 = 0x7f0808ab;

    public static final int nn_home_bang = 0x7f0808ac;

    public static final int nn_home_bg = 0x7f0808ad;

    public static final int nn_home_blue = 0x7f0808ae;

    public static final int nn_home_green = 0x7f0808af;

    public static final int nn_home_jin = 0x7f0808b0;

    public static final int nn_home_kg = 0x7f0808b1;

    public static final int nn_home_red = 0x7f0808b2;

    public static final int nn_home_set = 0x7f0808b3;

    public static final int nn_home_speed_go = 0x7f0808b4;

    public static final int nn_home_top = 0x7f0808b5;

    public static final int nn_home_vibrate_0_1 = 0x7f0808b6;

    public static final int nn_home_vibrate_0_2 = 0x7f0808b7;

    public static final int nn_home_vibrate_1_1 = 0x7f0808b8;

    public static final int nn_home_vibrate_1_2 = 0x7f0808b9;

    public static final int nn_home_vibrate_2_1 = 0x7f0808ba;

    public static final int nn_home_vibrate_2_2 = 0x7f0808bb;

    public static final int nn_home_vibrate_3_1 = 0x7f0808bc;

    public static final int nn_home_vibrate_3_2 = 0x7f0808bd;

    public static final int nn_power_bang = 0x7f0808be;

    public static final int nn_power_bg = 0x7f0808bf;

    public static final int nn_power_hand_1 = 0x7f0808c0;

    public static final int nn_power_hand_2 = 0x7f0808c1;

    public static final int nn_power_jin = 0x7f0808c2;

    public static final int nn_power_kg = 0x7f0808c3;

    public static final int nn_report_nodata = 0x7f0808c4;

    public static final int nn_set_battery = 0x7f0808c5;

    public static final int nn_set_help = 0x7f0808c6;

    public static final int nn_set_relieve = 0x7f0808c7;

    public static final int nn_set_update = 0x7f0808c8;

    public static final int nn_speed_bg = 0x7f0808c9;

    public static final int nn_speed_go = 0x7f0808ca;

    public static final int nn_speed_number = 0x7f0808cb;

    public static final int nn_style_account = 0x7f0808cc;

    public static final int nn_toolbar_data_1 = 0x7f0808cd;

    public static final int nn_toolbar_data_2 = 0x7f0808ce;

    public static final int nn_toolbar_game_1 = 0x7f0808cf;

    public static final int nn_toolbar_game_2 = 0x7f0808d0;

    public static final int nn_toolbar_home_1 = 0x7f0808d1;

    public static final int nn_toolbar_home_2 = 0x7f0808d2;

    public static final int nn_top_power_share_bg = 0x7f0808d3;

    public static final int nn_top_speed_share_bg = 0x7f0808d4;

    public static final int nn_top_state = 0x7f0808d5;

    public static final int nn_top_times_share_bg = 0x7f0808d6;

    public static final int nn_vibrate_bg = 0x7f0808d7;

    public static final int nn_vibrate_hand = 0x7f0808d8;

    public static final int nn_wrist_bg = 0x7f0808d9;

    public static final int nn_wrist_hand_1 = 0x7f0808da;

    public static final int nn_wrist_hand_2 = 0x7f0808db;

    public static final int taldalix_game_close = 0x7f0808f5;

    public static final int progressbar_taldalix_tab_3 = 0x7f080960;

    public static final int shape_home_bg = 0x7f080c49;

    public static final int shape_taldalix_dialog_complete = 0x7f080c88;

    public static final int shape_taldalix_dialog_left = 0x7f080c89;

    public static final int shape_taldalix_dialog_right = 0x7f080c8a;

    public static final int shape_taldalix_home_bind_btn = 0x7f080c8b;

    public static final int shape_taldalix_rank_share_power = 0x7f080c8c;

    public static final int shape_taldalix_rank_share_speed = 0x7f080c8d;

    public static final int shape_taldalix_rank_share_times = 0x7f080c8e;

    public static final int shape_taldalix_report_finger_select_yes = 0x7f080c8f;

    public static final int shape_taldalix_report_power_select_yes = 0x7f080c90;

    public static final int shape_taldalix_setting_title_bg = 0x7f080c91;

    public static final int shape_taldalix_shake_circle_no = 0x7f080c92;

    public static final int shape_taldalix_shake_circle_yes = 0x7f080c93;

    public static final int shape_taldalix_share_speed_2 = 0x7f080c94;

    public static final int shape_taldalix_share_speed_3 = 0x7f080c95;

    public static final int shape_taldalix_share_times_2 = 0x7f080c96;

    public static final int shape_taldalix_share_times_3 = 0x7f080c97;

    public static final int shape_taldalix_share_user_2 = 0x7f080c98;

    public static final int shape_taldalix_share_user_3 = 0x7f080c99;

    public static final int shape_taldalix_tab3_go = 0x7f080c9a;

    public static final int shape_taldalix_tab_select_bg = 0x7f080c9b;

    public static final int shape_taldalix_weight_circle_no = 0x7f080c9c;

    public static final int shape_taldalix_weight_circle_yes = 0x7f080c9d;

    public static final int shape_progress_taldalix_tab_3 = 0x7f080ca6;
  }

  public static final class id {
    public static final int card_bind = 0x7f0902a4;

    public static final int cl_title_bar = 0x7f09034c;

    public static final int close_button = 0x7f090368;

    public static final int connect_state_tv = 0x7f0903a9;

    public static final int content = 0x7f0903bd;

    public static final int curveView = 0x7f090407;

    public static final int fake_curve_view = 0x7f09060f;

    public static final int finger_select_view = 0x7f09064d;

    public static final int firmware_update_already_newest_layout = 0x7f090651;

    public static final int firmware_update_has_new_layout = 0x7f090653;

    public static final int firmware_update_image = 0x7f090654;

    public static final int firmware_update_info_layout = 0x7f090655;

    public static final int firmware_update_progress_view = 0x7f090658;

    public static final int firmware_update_text = 0x7f090659;

    public static final int firmware_update_text_addlayout = 0x7f09065a;

    public static final int firmware_update_text_layout = 0x7f09065b;

    public static final int firmware_updating_layout = 0x7f09065c;

    public static final int fl_back = 0x7f09066c;

    public static final int fl_bind_succ = 0x7f09066d;

    public static final int fl_close = 0x7f090673;

    public static final int fl_content = 0x7f090677;

    public static final int fl_refresh = 0x7f090689;

    public static final int fl_right_close = 0x7f09068a;

    public static final int fl_start = 0x7f090690;

    public static final int fl_title = 0x7f090697;

    public static final int fl_title_bar = 0x7f090698;

    public static final int gradient_bg_view = 0x7f0906d9;

    public static final int id_bottom_line = 0x7f090873;

    public static final int include_finger_train = 0x7f090933;

    public static final int include_max_power = 0x7f090936;

    public static final int include_power_train = 0x7f09093a;

    public static final int include_speed_train = 0x7f09093e;

    public static final int include_total_number = 0x7f090941;

    public static final int include_wrist_train = 0x7f090943;

    public static final int iv_arrow = 0x7f0909d8;

    public static final int iv_avatar_1 = 0x7f0909da;

    public static final int iv_avatar_2 = 0x7f0909db;

    public static final int iv_avatar_3 = 0x7f0909dc;

    public static final int iv_avator = 0x7f0909dd;

    public static final int iv_countdown_go = 0x7f090a30;

    public static final int iv_rank = 0x7f090b72;

    public static final int iv_refresh = 0x7f090b83;

    public static final int iv_right_close = 0x7f090b8b;

    public static final int iv_select_1 = 0x7f090bac;

    public static final int iv_select_2 = 0x7f090bad;

    public static final int iv_select_3 = 0x7f090bae;

    public static final int iv_select_4 = 0x7f090baf;

    public static final int iv_setting = 0x7f090bba;

    public static final int iv_sport_plan_item_logo = 0x7f090bd3;

    public static final int iv_start_bind = 0x7f090bd8;

    public static final int iv_tip_anim = 0x7f090bf7;

    public static final int iv_unit = 0x7f090c15;

    public static final int kg_select_view = 0x7f090c69;

    public static final int layout_finger_train = 0x7f090ce6;

    public static final int layout_max_power = 0x7f090d18;

    public static final int layout_power_train = 0x7f090d44;

    public static final int layout_speed_train = 0x7f090d84;

    public static final int layout_total_number = 0x7f090da6;

    public static final int layout_wrist_train = 0x7f090dc7;

    public static final int ll_close_button = 0x7f090e17;

    public static final int ll_finger_tarin = 0x7f090e4d;

    public static final int ll_group = 0x7f090e58;

    public static final int ll_guide_1 = 0x7f090e59;

    public static final int ll_guide_2 = 0x7f090e5a;

    public static final int ll_max_power = 0x7f090e72;

    public static final int ll_not_bind = 0x7f090e8f;

    public static final int ll_now_time = 0x7f090e90;

    public static final int ll_number = 0x7f090e91;

    public static final int ll_open_permiss = 0x7f090e93;

    public static final int ll_power_tarin = 0x7f090ea0;

    public static final int ll_select_1 = 0x7f090eba;

    public static final int ll_select_2 = 0x7f090ebb;

    public static final int ll_select_3 = 0x7f090ebc;

    public static final int ll_select_4 = 0x7f090ebd;

    public static final int ll_speed_tarin = 0x7f090ece;

    public static final int ll_start_bind = 0x7f090ed3;

    public static final int ll_tain_days = 0x7f090edf;

    public static final int ll_title = 0x7f090eea;

    public static final int ll_title_text = 0x7f090eeb;

    public static final int ll_total_number = 0x7f090ef0;

    public static final int ll_user_1 = 0x7f090efc;

    public static final int ll_user_2 = 0x7f090efd;

    public static final int ll_user_3 = 0x7f090efe;

    public static final int ll_wrist_tarin = 0x7f090f0e;

    public static final int main_bbs_iew = 0x7f090f4c;

    public static final int main_tab_custom = 0x7f090f5f;

    public static final int power_select_view = 0x7f091200;

    public static final int power_text = 0x7f091201;

    public static final int progress_bar = 0x7f09120e;

    public static final int prower_textview = 0x7f09122b;

    public static final int recyclerView = 0x7f091278;

    public static final int scroll_view = 0x7f091512;

    public static final int selected_indicator_view = 0x7f09165d;

    public static final int setting_battery_tv = 0x7f091686;

    public static final int setting_unbind = 0x7f0916a1;

    public static final int setting_unbind_layout = 0x7f0916a2;

    public static final int setting_update = 0x7f0916a3;

    public static final int setting_use_help = 0x7f0916a4;

    public static final int shake_select_view = 0x7f0916af;

    public static final int tabLayout = 0x7f09179b;

    public static final int tab_content = 0x7f09179e;

    public static final int tab_game_img = 0x7f0917a9;

    public static final int tab_game_layout = 0x7f0917aa;

    public static final int tab_game_text = 0x7f0917ab;

    public static final int tab_home_img = 0x7f0917ac;

    public static final int tab_home_layout = 0x7f0917ad;

    public static final int tab_home_text = 0x7f0917ae;

    public static final int tab_report_img = 0x7f0917c0;

    public static final int tab_report_layout = 0x7f0917c1;

    public static final int tab_report_text = 0x7f0917c2;

    public static final int target_plan_share_layout = 0x7f0917fe;

    public static final int title = 0x7f09184b;

    public static final int tv_all_days = 0x7f091952;

    public static final int tv_bind = 0x7f091971;

    public static final int tv_bind_succ = 0x7f091975;

    public static final int tv_blename = 0x7f09197a;

    public static final int tv_completc = 0x7f091a02;

    public static final int tv_connected = 0x7f091a2c;

    public static final int tv_countdown = 0x7f091a3b;

    public static final int tv_date = 0x7f091a8b;

    public static final int tv_finger_days = 0x7f091b75;

    public static final int tv_finger_number = 0x7f091b76;

    public static final int tv_finger_train_a = 0x7f091b77;

    public static final int tv_finger_train_b = 0x7f091b78;

    public static final int tv_group = 0x7f091c07;

    public static final int tv_group_number = 0x7f091c0a;

    public static final int tv_jump_bind = 0x7f091cb6;

    public static final int tv_last_power = 0x7f091cc0;

    public static final int tv_left = 0x7f091cc4;

    public static final int tv_max_power = 0x7f091ce7;

    public static final int tv_max_power_unit = 0x7f091ce8;

    public static final int tv_max_unit = 0x7f091ce9;

    public static final int tv_message = 0x7f091d2d;

    public static final int tv_month_day = 0x7f091d42;

    public static final int tv_network_error = 0x7f091d5b;

    public static final int tv_nickname = 0x7f091d65;

    public static final int tv_nickname_1 = 0x7f091d66;

    public static final int tv_nickname_2 = 0x7f091d67;

    public static final int tv_nickname_3 = 0x7f091d68;

    public static final int tv_now_number = 0x7f091d7a;

    public static final int tv_now_time = 0x7f091d7d;

    public static final int tv_number = 0x7f091d7f;

    public static final int tv_ok = 0x7f091d88;

    public static final int tv_open_permiss = 0x7f091d8d;

    public static final int tv_power = 0x7f091e0c;

    public static final int tv_power_train_days = 0x7f091e0d;

    public static final int tv_power_train_number = 0x7f091e0e;

    public static final int tv_power_train_number_10 = 0x7f091e0f;

    public static final int tv_power_train_number_20 = 0x7f091e10;

    public static final int tv_power_train_number_40 = 0x7f091e11;

    public static final int tv_power_unit_1 = 0x7f091e12;

    public static final int tv_power_unit_2 = 0x7f091e13;

    public static final int tv_power_unit_3 = 0x7f091e14;

    public static final int tv_rank = 0x7f091e2f;

    public static final int tv_rank_str = 0x7f091e31;

    public static final int tv_right = 0x7f091e8f;

    public static final int tv_select_1 = 0x7f091f16;

    public static final int tv_select_2 = 0x7f091f17;

    public static final int tv_select_3 = 0x7f091f18;

    public static final int tv_select_4 = 0x7f091f19;

    public static final int tv_speed_group = 0x7f091f52;

    public static final int tv_speed_max = 0x7f091f53;

    public static final int tv_speed_train_group = 0x7f091f54;

    public static final int tv_speed_train_number = 0x7f091f55;

    public static final int tv_title = 0x7f091fed;

    public static final int tv_today_number = 0x7f091ff3;

    public static final int tv_total_number = 0x7f092000;

    public static final int tv_unit_1 = 0x7f09204f;

    public static final int tv_unit_2 = 0x7f092050;

    public static final int tv_unit_3 = 0x7f092051;

    public static final int tv_value_1 = 0x7f092064;

    public static final int tv_value_2 = 0x7f092065;

    public static final int tv_value_3 = 0x7f092068;

    public static final int tv_week_day = 0x7f0920bf;

    public static final int tv_wrist_days = 0x7f092153;

    public static final int tv_wrist_group = 0x7f092154;

    public static final int tv_wrist_tarin = 0x7f092155;

    public static final int user_shade_2 = 0x7f092196;

    public static final int user_shade_3 = 0x7f092197;

    public static final int version = 0x7f0921a6;

    public static final int viewPager = 0x7f0921b5;
  }

  public static final class layout {
    public static final int activity_firmware_update = 0x7f0c005c;

    public static final int activity_taldalix_bind = 0x7f0c00a7;

    public static final int activity_taldalix_home = 0x7f0c00a8;

    public static final int activity_taldalix_ranking = 0x7f0c00a9;

    public static final int activity_taldalix_report = 0x7f0c00aa;

    public static final int activity_taldalix_setting = 0x7f0c00ab;

    public static final int dialog_taldalix_bind_fail = 0x7f0c0227;

    public static final int dialog_taldalix_bind_timeout = 0x7f0c0228;

    public static final int dialog_taldalix_game_guide = 0x7f0c0229;

    public static final int dialog_taldalix_report_tab_select = 0x7f0c022a;

    public static final int dialog_taldalix_scan_device = 0x7f0c022b;

    public static final int fragment_taldalix_game = 0x7f0c02ac;

    public static final int fragment_taldalix_home = 0x7f0c02ad;

    public static final int fragment_taldalix_home_tab1 = 0x7f0c02ae;

    public static final int fragment_taldalix_home_tab2 = 0x7f0c02af;

    public static final int fragment_taldalix_home_tab3 = 0x7f0c02b0;

    public static final int fragment_taldalix_home_tab4 = 0x7f0c02b1;

    public static final int fragment_taldalix_home_tab5 = 0x7f0c02b2;

    public static final int fragment_taldalix_home_tab6 = 0x7f0c02b3;

    public static final int fragment_taldalix_report = 0x7f0c02b4;

    public static final int item_dialog_scan_taldalix_device = 0x7f0c03a5;

    public static final int item_report_tab_select = 0x7f0c045e;

    public static final int layout_taldalix_ab_select = 0x7f0c0516;

    public static final int layout_taldalix_report_finger_train = 0x7f0c0517;

    public static final int layout_taldalix_report_max_power = 0x7f0c0518;

    public static final int layout_taldalix_report_power_train = 0x7f0c0519;

    public static final int layout_taldalix_report_speed_train = 0x7f0c051a;

    public static final int layout_taldalix_report_total_number = 0x7f0c051b;

    public static final int layout_taldalix_report_wrist_train = 0x7f0c051c;

    public static final int layout_taldalix_shake_select = 0x7f0c051d;

    public static final int layout_taldalix_weight_select = 0x7f0c051e;

    public static final int view_taldalix_home_tabbar = 0x7f0c0719;

    public static final int view_taldalix_power_text = 0x7f0c071a;

    public static final int view_taldalix_rank_share = 0x7f0c071b;
  }

  public static final class string {
    public static final int app_name = 0x7f120161;

    public static final int bind_taldalix_mac_error = 0x7f1201fa;

    public static final int home_taldalix_permiss_open = 0x7f1208aa;

    public static final int orioir_connected = 0x7f120c66;

    public static final int orioir_connecting = 0x7f120c67;

    public static final int orioir_disconnect = 0x7f120c68;

    public static final int orioir_disconnect_tips = 0x7f120c69;

    public static final int orioir_kg = 0x7f120c6a;

    public static final int orioir_unbind_tips = 0x7f120c6b;

    public static final int taldalixJumpExit = 0x7f120c6c;

    public static final int taldalix_battery_low_dialog_title = 0x7f120c6d;

    public static final int taldalix_battery_low_tip_dialog_message = 0x7f120c6e;

    public static final int taldalix_bind_again = 0x7f120c6f;

    public static final int taldalix_bind_connected = 0x7f120c70;

    public static final int taldalix_bind_no_find = 0x7f120c71;

    public static final int taldalix_bind_no_find_message = 0x7f120c72;

    public static final int taldalix_bind_no_response = 0x7f120c73;

    public static final int taldalix_bind_no_response_message = 0x7f120c74;

    public static final int taldalix_bind_no_response_title = 0x7f120c75;

    public static final int taldalix_bind_select_device = 0x7f120c76;

    public static final int taldalix_bind_succ = 0x7f120c77;

    public static final int taldalix_bind_timeout = 0x7f120c78;

    public static final int taldalix_bind_timeout_message = 0x7f120c79;

    public static final int taldalix_bind_tip1 = 0x7f120c7a;

    public static final int taldalix_bind_tip2 = 0x7f120c7b;

    public static final int taldalix_ble_off_diaog_message = 0x7f120c7c;

    public static final int taldalix_ble_off_diaog_title = 0x7f120c7d;

    public static final int taldalix_data_finger_tarin = 0x7f120c7e;

    public static final int taldalix_data_finger_tarin_a = 0x7f120c7f;

    public static final int taldalix_data_finger_tarin_b = 0x7f120c80;

    public static final int taldalix_data_max_power = 0x7f120c81;

    public static final int taldalix_data_power_tarin = 0x7f120c82;

    public static final int taldalix_data_power_tarin_10 = 0x7f120c83;

    public static final int taldalix_data_power_tarin_20 = 0x7f120c84;

    public static final int taldalix_data_power_tarin_40 = 0x7f120c85;

    public static final int taldalix_data_speed_tarin = 0x7f120c86;

    public static final int taldalix_data_speed_tarin_group = 0x7f120c87;

    public static final int taldalix_data_speed_tarin_max = 0x7f120c88;

    public static final int taldalix_data_total_number = 0x7f120c89;

    public static final int taldalix_data_wrist_tarin = 0x7f120c8a;

    public static final int taldalix_device_bind_network_erroe = 0x7f120c8b;

    public static final int taldalix_device_diconnect_diaog_message = 0x7f120c8c;

    public static final int taldalix_device_diconnect_diaog_title = 0x7f120c8d;

    public static final int taldalix_device_unbind_message = 0x7f120c8e;

    public static final int taldalix_fastest = 0x7f120c8f;

    public static final int taldalix_game_guide_1 = 0x7f120c90;

    public static final int taldalix_game_guide_2 = 0x7f120c91;

    public static final int taldalix_grade_1 = 0x7f120c92;

    public static final int taldalix_grade_2 = 0x7f120c93;

    public static final int taldalix_grade_3 = 0x7f120c94;

    public static final int taldalix_group = 0x7f120c95;

    public static final int taldalix_home_bind = 0x7f120c96;

    public static final int taldalix_home_last_power = 0x7f120c97;

    public static final int taldalix_home_max_power = 0x7f120c98;

    public static final int taldalix_home_tab2_tip = 0x7f120c99;

    public static final int taldalix_home_tab3_tip = 0x7f120c9a;

    public static final int taldalix_home_tab4_tip = 0x7f120c9b;

    public static final int taldalix_home_tab5_tip = 0x7f120c9c;

    public static final int taldalix_home_tab_1 = 0x7f120c9d;

    public static final int taldalix_home_tab_2 = 0x7f120c9e;

    public static final int taldalix_home_tab_3 = 0x7f120c9f;

    public static final int taldalix_home_tab_4 = 0x7f120ca0;

    public static final int taldalix_home_tab_5 = 0x7f120ca1;

    public static final int taldalix_home_tab_6 = 0x7f120ca2;

    public static final int taldalix_home_today_number = 0x7f120ca3;

    public static final int taldalix_no = 0x7f120ca4;

    public static final int taldalix_no_bind_tips = 0x7f120ca5;

    public static final int taldalix_no_bind_tips1 = 0x7f120ca6;

    public static final int taldalix_nopermission = 0x7f120ca7;

    public static final int taldalix_number = 0x7f120ca8;

    public static final int taldalix_rank = 0x7f120ca9;

    public static final int taldalix_rank_share_down_hq = 0x7f120caa;

    public static final int taldalix_rank_share_number_title = 0x7f120cab;

    public static final int taldalix_rank_share_power_title = 0x7f120cac;

    public static final int taldalix_rank_share_speed_title = 0x7f120cad;

    public static final int taldalix_rank_share_speed_unit = 0x7f120cae;

    public static final int taldalix_report_no_data = 0x7f120caf;

    public static final int taldalix_setting_battery = 0x7f120cb0;

    public static final int taldalix_setting_batterys = 0x7f120cb1;

    public static final int taldalix_setting_unbind = 0x7f120cb2;

    public static final int taldalix_start = 0x7f120cb3;

    public static final int taldalix_tab_game = 0x7f120cb4;

    public static final int taldalix_tab_home = 0x7f120cb5;

    public static final int taldalix_tab_report = 0x7f120cb6;

    public static final int taldalix_train_days = 0x7f120cb7;

    public static final int taldalix_train_group = 0x7f120cb8;

    public static final int taldalix_train_number = 0x7f120cb9;

    public static final int weight_summary_period_month = 0x7f121571;

    public static final int weight_summary_period_week = 0x7f121572;
  }

  public static final class style {
    public static final int taldalixLine = 0x7f1306f7;

    public static final int taldalix_data_item_arrow = 0x7f1306f8;

    public static final int taldalix_data_item_bg = 0x7f1306f9;

    public static final int taldalix_data_item_icon = 0x7f1306fa;

    public static final int taldalix_data_item_layout = 0x7f1306fb;

    public static final int taldalix_data_item_title_layout = 0x7f1306fc;

    public static final int taldalix_data_item_title_text = 0x7f1306fd;

    public static final int taldalix_data_item_train_title_text = 0x7f1306fe;

    public static final int taldalix_data_item_unit_text = 0x7f1306ff;

    public static final int taldalix_data_item_value_layout = 0x7f130700;

    public static final int taldalix_data_item_value_text = 0x7f130701;

    public static final int taldalix_data_tab_text = 0x7f130702;

    public static final int taldalix_fragment_bottom = 0x7f130703;

    public static final int taldalix_fragment_tab_btn = 0x7f130704;

    public static final int taldalix_fragment_tab_power = 0x7f130705;

    public static final int taldalix_fragment_top = 0x7f130706;

    public static final int taldalix_fragment_top_content = 0x7f130707;

    public static final int taldalix_report_type_bg = 0x7f130708;

    public static final int taldalix_report_type_num_text = 0x7f130709;

    public static final int taldalix_report_type_title_text = 0x7f13070a;

    public static final int taldalix_report_type_unit_text = 0x7f13070b;

    public static final int taldalix_setting_item_text = 0x7f13070c;

    public static final int taldalix_setting_line_margin = 0x7f13070d;

    public static final int taldalix_tab1_num = 0x7f13070e;

    public static final int taldalix_tab1_num_bottom_text = 0x7f13070f;

    public static final int taldalix_tab1_num_top = 0x7f130710;

    public static final int taldalix_tab2_select_layout = 0x7f130711;

    public static final int taldalix_tab2_select_num = 0x7f130712;

    public static final int taldalix_tab2_select_unit = 0x7f130713;

    public static final int taldalix_tab5_select_iv = 0x7f130714;

    public static final int taldalix_tab5_select_layout = 0x7f130715;

    public static final int taldalix_tab5_select_text = 0x7f130716;
  }

  public static final class styleable {
    public static final int GradientColorTextView_textEndColor = 0x00000000;

    public static final int GradientColorTextView_textStartColor = 0x00000001;

    public static final int[] GradientColorTextView = {
      0x7f040914, 0x7f040928
    };
  }
}
