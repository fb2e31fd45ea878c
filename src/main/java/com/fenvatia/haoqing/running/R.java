package com.fenvatia.haoqing.running;

public final class R {
  private R() {}

  public static final class anim {
    public static final int run_activity_fade_in=0x7f010094;

    public static final int run_activity_fade_out=0x7f010095;

    public static final int run_btn_scale_big_in=0x7f010096;

    public static final int run_btn_scale_big_out=0x7f010097;
  }

  public static final class array {
    public static final int run_target_calory_int_values=0x7f030073;

    public static final int run_target_calory_values=0x7f030074;

    public static final int run_target_int_values=0x7f030075;

    public static final int run_target_timer_int_values=0x7f030076;

    public static final int run_target_timer_values=0x7f030077;

    public static final int run_target_units=0x7f030078;

    public static final int run_target_values=0x7f030079;
  }

  public static final class attr {
    public static final int arc_bgcolor=0x7f04006a;

    public static final int arc_progresscolor=0x7f04006c;

    public static final int back_color=0x7f04008a;

    public static final int back_width=0x7f04008b;

    public static final int current_value=0x7f040273;

    public static final int front_color1=0x7f04038c;

    public static final int front_color2=0x7f04038d;

    public static final int front_color3=0x7f04038e;

    public static final int front_width=0x7f04038f;

    public static final int is_need_content=0x7f040416;

    public static final int is_need_dial=0x7f040417;

    public static final int is_need_title=0x7f040418;

    public static final int is_need_unit=0x7f040419;

    public static final int maxvalue=0x7f04054f;

    public static final int string_title=0x7f040888;

    public static final int string_unit=0x7f040889;

    public static final int total_engle=0x7f040974;
  }

  public static final class color {
    public static final int run_activity_bg=0x7f060700;

    public static final int run_black_100=0x7f060701;

    public static final int run_black_50=0x7f060702;

    public static final int run_black_70=0x7f060703;

    public static final int run_btn_normal=0x7f060704;

    public static final int run_btn_normal1=0x7f060705;

    public static final int run_btn_normal2=0x7f060706;

    public static final int run_btn_normal3=0x7f060707;

    public static final int run_btn_normal4=0x7f060708;

    public static final int run_flip_fold_background_color=0x7f060709;

    public static final int run_gary_text=0x7f06070a;

    public static final int run_line_color=0x7f06070b;

    public static final int run_privacy_bg_color=0x7f06070c;

    public static final int run_running=0x7f06070d;

    public static final int run_share_user_info_dark=0x7f06070e;
  }

  public static final class drawable {
    public static final int dialog_close=0x7f080214;

    public static final int ic_flip_fold_run_road_background=0x7f0804d6;

    public static final int nav_common_gray_close=0x7f080862;

    public static final int radio_voice=0x7f080971;

    public static final int run_all_info_bg=0x7f080a36;

    public static final int run_breathe_bg=0x7f080a37;

    public static final int run_btn_back_g=0x7f080a38;

    public static final int run_btn_normal_bg=0x7f080a39;

    public static final int run_finish_target_complete=0x7f080a3a;

    public static final int run_finish_target_complete_new=0x7f080a3b;

    public static final int run_gradients_line=0x7f080a3c;

    public static final int run_icon_next_yes=0x7f080a3e;

    public static final int run_image_bg=0x7f080a3f;

    public static final int run_input_targte_btn_bg=0x7f080a40;

    public static final int run_map_gps_singal_bg=0x7f080a41;

    public static final int run_map_layout_bg=0x7f080a42;

    public static final int run_map_runinfo_bg=0x7f080a43;

    public static final int run_pause_bg=0x7f080a44;

    public static final int run_premission_bg=0x7f080a45;

    public static final int run_recommend_sport_bg=0x7f080a46;

    public static final int run_repeat_select_no=0x7f080a47;

    public static final int run_repeat_select_yes=0x7f080a48;

    public static final int run_resume_bg=0x7f080a49;

    public static final int run_set_checkbox=0x7f080a4a;

    public static final int run_settarget_bg=0x7f080a4b;

    public static final int run_shade_bg=0x7f080a4c;

    public static final int run_shape_record_main_data_bg=0x7f080a4d;

    public static final int run_shape_repeat_data_save=0x7f080a4e;

    public static final int run_share_card_normal_mask=0x7f080a4f;

    public static final int run_start_bg=0x7f080a50;

    public static final int run_start_new_bg=0x7f080a51;

    public static final int run_stop_bg=0x7f080a52;

    public static final int run_switch_bottom_off=0x7f080a53;

    public static final int run_switch_bottom_on=0x7f080a54;

    public static final int run_target_custom_bg=0x7f080a55;

    public static final int run_target_rbt_bg=0x7f080a56;

    public static final int run_target_tab_index_bg=0x7f080a57;

    public static final int runner_button_privacy_close=0x7f080a5a;

    public static final int runner_button_privacy_open=0x7f080a5b;

    public static final int runner_expression_button_1=0x7f080a5c;

    public static final int runner_expression_button_2=0x7f080a5d;

    public static final int runner_expression_button_3=0x7f080a5e;

    public static final int runner_expression_button_4=0x7f080a5f;

    public static final int runner_expression_button_5=0x7f080a60;

    public static final int runner_expression_select_button_1=0x7f080a61;

    public static final int runner_expression_select_button_2=0x7f080a62;

    public static final int runner_expression_select_button_3=0x7f080a63;

    public static final int runner_expression_select_button_4=0x7f080a64;

    public static final int runner_expression_select_button_5=0x7f080a65;

    public static final int runner_freerun_bg=0x7f080a66;

    public static final int runner_gps_finish=0x7f080a67;

    public static final int runner_gps_location=0x7f080a68;

    public static final int runner_gps_normal_btn=0x7f080a69;

    public static final int runner_gps_start=0x7f080a6a;

    public static final int runner_gps_status_strong=0x7f080a6b;

    public static final int runner_gps_strong_btn=0x7f080a6c;

    public static final int runner_gps_weak_btn=0x7f080a6d;

    public static final int runner_icon_altitute=0x7f080a6e;

    public static final int runner_icon_arrow=0x7f080a6f;

    public static final int runner_icon_arrow_white=0x7f080a70;

    public static final int runner_icon_expression=0x7f080a71;

    public static final int runner_icon_frequency=0x7f080a72;

    public static final int runner_icon_gps_weak=0x7f080a73;

    public static final int runner_icon_speed=0x7f080a74;

    public static final int runner_icon_start=0x7f080a75;

    public static final int runner_locate_btn=0x7f080a76;

    public static final int runner_lock_btn=0x7f080a77;

    public static final int runner_locked_btn=0x7f080a78;

    public static final int runner_map_btn=0x7f080a79;

    public static final int runner_pause_btn=0x7f080a7a;

    public static final int runner_resume_btn=0x7f080a7b;

    public static final int runner_setting_bg=0x7f080a7c;

    public static final int runner_setting_btn=0x7f080a7d;

    public static final int runner_speed_down_arrow=0x7f080a7e;

    public static final int runner_stop_btn=0x7f080a7f;

    public static final int runner_target_trophy=0x7f080a80;

    public static final int running_arrow_right=0x7f080a81;

    public static final int running_gps_status_bad=0x7f080a82;

    public static final int running_gps_status_normal=0x7f080a83;

    public static final int running_gps_status_strong=0x7f080a84;

    public static final int running_lock_arrow=0x7f080a85;

    public static final int running_map_share_img_bg=0x7f080a86;

    public static final int running_setting_bg=0x7f080a87;

    public static final int seek_bar_bg=0x7f080b2a;

    public static final int seek_bar_thumb=0x7f080b2b;

    public static final int set_voice_bg=0x7f080b72;

    public static final int set_voice_color=0x7f080b73;

    public static final int set_voice_shape_p=0x7f080b74;

    public static final int ym_share_run_app_logo=0x7f080ee8;

    public static final int ym_share_run_distance_logo=0x7f080ee9;

    public static final int ym_share_run_record_bg_1=0x7f080eea;

    public static final int ym_share_run_record_bg_2=0x7f080eeb;

    public static final int ym_share_run_record_bg_3=0x7f080eec;

    public static final int ym_share_run_record_bg_4=0x7f080eed;

    public static final int ym_share_run_record_bg_5=0x7f080eee;

    public static final int ym_share_run_record_bg_6=0x7f080eef;
  }

  public static final class id_2 {
    public static final int activityCloseImg=0x7f09006d;

    public static final int activityImg=0x7f09006f;

    public static final int activityLayout=0x7f090070;

    public static final int activityText=0x7f090072;

    public static final int altitute_curve=0x7f09009f;

    public static final int appBar=0x7f09012d;

    public static final int articleRv=0x7f090134;

    public static final int articleTitle=0x7f090135;

    public static final int bgMainView=0x7f09018c;

    public static final int btnLayout=0x7f09023d;

    public static final int btn_back_Layout=0x7f09024a;

    public static final int btn_save_Layout=0x7f090269;

    public static final int collapsingLayout=0x7f090372;

    public static final int content=0x7f0903bd;

    public static final int contentView=0x7f0903c1;

    public static final int courseLayout=0x7f0903e5;

    public static final int customKeyboard_layout=0x7f09040c;

    public static final int flip_fold_run_finish_report_view=0x7f0906a8;

    public static final int gps_layout=0x7f0906d6;

    public static final int gps_status_layout=0x7f0906d8;

    public static final int group_flip_run_avg_step_freq=0x7f090710;

    public static final int image_map=0x7f0908f8;

    public static final int iv_avator=0x7f0909dd;

    public static final int iv_close=0x7f090a23;

    public static final int iv_mood=0x7f090b2f;

    public static final int iv_mood_1=0x7f090b30;

    public static final int iv_mood_2=0x7f090b31;

    public static final int iv_mood_3=0x7f090b32;

    public static final int iv_mood_4=0x7f090b33;

    public static final int iv_mood_5=0x7f090b34;

    public static final int iv_privacy=0x7f090b68;

    public static final int iv_qr_code=0x7f090b70;

    public static final int iv_run_flip_fold_bg=0x7f090ba2;

    public static final int iv_select=0x7f090bab;

    public static final int iv_speed_open=0x7f090bcf;

    public static final int key_title=0x7f090c61;

    public static final int layout_after_run=0x7f090c8f;

    public static final int layout_avg_speed=0x7f090c99;

    public static final int layout_before_run=0x7f090c9e;

    public static final int layout_step_notification_helper=0x7f090d8f;

    public static final int layout_step_record=0x7f090d91;

    public static final int layout_user_time=0x7f090db4;

    public static final int line1=0x7f090dd4;

    public static final int line_img=0x7f090dde;

    public static final int ll_altitute=0x7f090dfc;

    public static final int ll_gps_dataerror_text=0x7f090e55;

    public static final int ll_gps_setting_layout=0x7f090e56;

    public static final int ll_gps_weak=0x7f090e57;

    public static final int ll_mood=0x7f090e7b;

    public static final int ll_number=0x7f090e91;

    public static final int ll_run_avg_speed=0x7f090eb2;

    public static final int ll_run_calorie=0x7f090eb3;

    public static final int ll_run_duration=0x7f090eb4;

    public static final int ll_scrollview=0x7f090eb5;

    public static final int ll_show_mood=0x7f090ec8;

    public static final int ll_speed=0x7f090ecc;

    public static final int ll_speed_open=0x7f090ecd;

    public static final int ll_step=0x7f090ed8;

    public static final int ll_title=0x7f090eea;

    public static final int map_cover=0x7f090f68;

    public static final int map_img=0x7f090f69;

    public static final int map_line=0x7f090f6a;

    public static final int mapview=0x7f090f6b;

    public static final int moreLayout=0x7f090fce;

    public static final int progress_target_unit=0x7f09121b;

    public static final int progress_target_value=0x7f09121c;

    public static final int recycleview=0x7f09127a;

    public static final int reg_content=0x7f091281;

    public static final int reg_main=0x7f091282;

    public static final int runAfterImg=0x7f09139b;

    public static final int pritaRelImg=0x7f09139c;

    public static final int pritaRelText=0x7f09139d;

    public static final int runImg=0x7f09139e;

    public static final int runPreImg=0x7f09139f;

    public static final int runViewPager=0x7f0913a0;

    public static final int run_action_layout=0x7f0913a1;

    public static final int run_all_info_layout=0x7f0913a2;

    public static final int run_bgnolimit_layout=0x7f0913a3;

    public static final int run_bgnolimit_nextbtn=0x7f0913a4;

    public static final int run_bgnolimit_tv=0x7f0913a5;

    public static final int run_bgrun_layout=0x7f0913a6;

    public static final int run_bgrun_nextbtn=0x7f0913a7;

    public static final int run_bgrun_tv=0x7f0913a8;

    public static final int run_center_all_layout=0x7f0913a9;

    public static final int run_center_info_title=0x7f0913aa;

    public static final int run_center_info_value=0x7f0913ab;

    public static final int run_close_volume=0x7f0913ac;

    public static final int run_dataview=0x7f0913ad;

    public static final int run_devices_setting_layout=0x7f0913ae;

    public static final int run_distance=0x7f0913af;

    public static final int run_distance_value=0x7f0913b0;

    public static final int run_finiish_layout=0x7f0913b1;

    public static final int run_finish_back_layout=0x7f0913b2;

    public static final int run_flip_record_view=0x7f0913b3;

    public static final int run_free_center_info_value=0x7f0913b4;

    public static final int run_free_model_img=0x7f0913b5;

    public static final int run_gps_status_desc=0x7f0913b6;

    public static final int run_gps_status_img=0x7f0913b7;

    public static final int run_lineview=0x7f0913ba;

    public static final int run_lock_main=0x7f0913bb;

    public static final int run_lockshowinfo_layout=0x7f0913bc;

    public static final int run_main_control=0x7f0913bd;

    public static final int run_main_gohistory=0x7f0913be;

    public static final int run_main_settarget_tv=0x7f0913bf;

    public static final int run_man_rb=0x7f0913c0;

    public static final int run_map_custom_line=0x7f0913c1;

    public static final int run_mapview=0x7f0913c2;

    public static final int run_nolimit_desc_textview=0x7f0913c3;

    public static final int run_nolimit_title_textview=0x7f0913c4;

    public static final int run_nolimit_titlelayout=0x7f0913c5;

    public static final int run_open_volume=0x7f0913c6;

    public static final int run_premission_layout=0x7f0913c7;

    public static final int run_real_info_layout=0x7f0913c8;

    public static final int run_right_info_title=0x7f0913c9;

    public static final int run_right_info_value=0x7f0913ca;

    public static final int run_running_lock_layout=0x7f0913cb;

    public static final int run_running_map_layout=0x7f0913cc;

    public static final int run_running_map_target_layout=0x7f0913cd;

    public static final int run_running_pause_layout=0x7f0913ce;

    public static final int run_running_resume_layout=0x7f0913cf;

    public static final int run_running_setting_layout=0x7f0913d0;

    public static final int run_running_stop_layout=0x7f0913d1;

    public static final int run_running_unlock_layout=0x7f0913d2;

    public static final int run_runninginfo_layout=0x7f0913d3;

    public static final int run_set_setting_layout=0x7f0913d4;

    public static final int run_set_target_layout=0x7f0913d5;

    public static final int run_setting_autostop_switch=0x7f0913d6;

    public static final int run_setting_lockshowinfo_switch=0x7f0913d7;

    public static final int run_setting_screenon_switch=0x7f0913d8;

    public static final int run_setting_volume_switch=0x7f0913d9;

    public static final int run_shade_view=0x7f0913da;

    public static final int run_slide_center_layout=0x7f0913db;

    public static final int run_slide_tv=0x7f0913dc;

    public static final int run_speed_value=0x7f0913dd;

    public static final int run_target_frg=0x7f0913de;

    public static final int run_target_rb1=0x7f0913df;

    public static final int run_target_rb2=0x7f0913e0;

    public static final int run_target_rb3=0x7f0913e1;

    public static final int run_target_rb4=0x7f0913e2;

    public static final int run_target_rb5=0x7f0913e3;

    public static final int run_target_rb6=0x7f0913e4;

    public static final int run_target_saveandgo_btn=0x7f0913e5;

    public static final int run_target_tab_index=0x7f0913e6;

    public static final int run_target_tab_layout=0x7f0913e7;

    public static final int run_target_tab_name=0x7f0913e8;

    public static final int run_target_unit=0x7f0913e9;

    public static final int run_target_value=0x7f0913ea;

    public static final int run_target_value_layout=0x7f0913eb;

    public static final int run_target_viewpager_content=0x7f0913ec;

    public static final int run_time_value=0x7f0913ed;

    public static final int run_title=0x7f0913ee;

    public static final int run_user_layout=0x7f0913ef;

    public static final int run_voice_rg=0x7f0913f0;

    public static final int run_volume_layout=0x7f0913f1;

    public static final int run_volume_seek_bar=0x7f0913f2;

    public static final int run_white_layout=0x7f0913f3;

    public static final int run_white_nextbtn=0x7f0913f4;

    public static final int run_white_tv=0x7f0913f5;

    public static final int run_woman_rb=0x7f0913f6;

    public static final int running_arc_pb=0x7f0913f7;

    public static final int running_free_layout=0x7f0913f8;

    public static final int running_gps_status_ly=0x7f0913f9;

    public static final int running_map=0x7f0913fa;

    public static final int running_map_back_img=0x7f0913fb;

    public static final int running_map_gps_singal_img=0x7f0913fc;

    public static final int running_map_location_img=0x7f0913fd;

    public static final int running_map_share_img=0x7f0913fe;

    public static final int running_map_singal_desc=0x7f0913ff;

    public static final int running_offline_notice=0x7f091400;

    public static final int running_offline_notice_close=0x7f091401;

    public static final int running_offline_notice_text=0x7f091402;

    public static final int running_stop_pb=0x7f091403;

    public static final int running_target_layout=0x7f091404;

    public static final int running_target_state_tv=0x7f091405;

    public static final int running_trophy_img=0x7f091406;

    public static final int running_unit=0x7f091407;

    public static final int running_unlock_pb=0x7f091408;

    public static final int scrollView=0x7f09150f;

    public static final int select_mood=0x7f091657;

    public static final int share_layout=0x7f0916b9;

    public static final int speed_view=0x7f09171c;

    public static final int step_freq_curve=0x7f091758;

    public static final int step_notification_switch=0x7f09175c;

    public static final int step_record_switch=0x7f09175d;

    public static final int target_complete_imageview=0x7f0917ef;

    public static final int titleRl=0x7f091851;

    public static final int title_layout=0x7f091858;

    public static final int topView=0x7f091875;

    public static final int tv_avg_speed=0x7f091962;

    public static final int tv_avg_speed_title=0x7f091963;

    public static final int tv_avg_step_freq=0x7f091964;

    public static final int tv_calorie=0x7f0919bc;

    public static final int tv_calorie_title=0x7f0919c4;

    public static final int tv_creattime=0x7f091a60;

    public static final int tv_distance=0x7f091ab2;

    public static final int tv_distance_unit=0x7f091ab5;

    public static final int tv_distance_value=0x7f091ab6;

    public static final int tv_flip_run_avg_step_freq=0x7f091b93;

    public static final int tv_flip_run_avg_step_freq_title=0x7f091b94;

    public static final int tv_flip_run_calorie=0x7f091b95;

    public static final int tv_flip_run_distance=0x7f091b96;

    public static final int tv_flip_run_pace=0x7f091b97;

    public static final int tv_flip_run_time=0x7f091b98;

    public static final int tv_item_altitute_freq=0x7f091c82;

    public static final int tv_item_avg_step_freq=0x7f091c83;

    public static final int tv_left_unit=0x7f091cc6;

    public static final int tv_mood=0x7f091d44;

    public static final int tv_num=0x7f091d7e;

    public static final int tv_number=0x7f091d7f;

    public static final int tv_run_track_flip_tip=0x7f091efa;

    public static final int tv_step_notification_sup=0x7f091f92;

    public static final int tv_step_notification_sup_desc=0x7f091f93;

    public static final int tv_step_record=0x7f091f95;

    public static final int tv_step_record_desc=0x7f091f96;

    public static final int tv_user_time=0x7f09205b;

    public static final int tv_user_time_title=0x7f09205c;

    public static final int tv_username=0x7f09205d;

    public static final int user_bg=0x7f09218d;

    public static final int view_cover=0x7f0921d1;

    public static final int ym_share_header=0x7f0922ff;

    public static final int ym_share_run_custom_bg=0x7f092311;
  }

  public static final class layout {
    public static final int activity_setting_step=0x7f0c00f0;

    public static final int include_flip_fold_run_record_info=0x7f0c0348;

    public static final int item_run_course_child=0x7f0c0473;

    public static final int run_activity_premission=0x7f0c0637;

    public static final int run_activity_run_finish=0x7f0c0638;

    public static final int run_countdown_activity=0x7f0c0639;

    public static final int run_dialog_repeat_data=0x7f0c063a;

    public static final int run_finish_data=0x7f0c063b;

    public static final int run_input_target_popupwindow=0x7f0c063c;

    public static final int run_item_repeat_dialog=0x7f0c063d;

    public static final int run_layout_select_mood=0x7f0c063e;

    public static final int run_main_activity=0x7f0c063f;

    public static final int run_main_outer_fragment=0x7f0c0640;

    public static final int run_map_fragment=0x7f0c0641;

    public static final int run_setting_activitynew=0x7f0c0642;

    public static final int run_share_all_screenshot_view=0x7f0c0643;

    public static final int run_share_all_view=0x7f0c0644;

    public static final int run_share_card_view=0x7f0c0645;

    public static final int run_share_custom_view=0x7f0c0646;

    public static final int run_target_activity=0x7f0c0647;

    public static final int run_target_fragment_child=0x7f0c0648;

    public static final int run_target_tab_child=0x7f0c0649;

    public static final int runing_fragment_new=0x7f0c064a;

    public static final int runing_lock_fragment=0x7f0c064b;

    public static final int running_lock_layout=0x7f0c064c;

    public static final int running_page_layout=0x7f0c064d;

    public static final int running_test_layout=0x7f0c064e;
  }

  public static final class string {
    public static final int app_name=0x7f120161;

    public static final int autostop_msg=0x7f12017c;

    public static final int calory=0x7f1202bb;

    public static final int channel_description=0x7f1202f7;

    public static final int channel_description_sport=0x7f1202f8;

    public static final int channel_name=0x7f1202f9;

    public static final int channel_name_sport=0x7f1202fa;

    public static final int isautostop_90=0x7f1208fd;

    public static final int isdel=0x7f1208fe;

    public static final int km=0x7f12093a;

    public static final int km_cn=0x7f12093b;

    public static final int run_all_colory=0x7f120f29;

    public static final int run_all_distances=0x7f120f2a;

    public static final int run_all_time=0x7f120f2b;

    public static final int run_altitude=0x7f120f2c;

    public static final int run_avg_pace=0x7f120f2d;

    public static final int run_avg_step_freq=0x7f120f2e;

    public static final int run_avg_step_freq_flip=0x7f120f2f;

    public static final int run_calory=0x7f120f30;

    public static final int run_cancel_tv=0x7f120f31;

    public static final int run_data_importance=0x7f120f32;

    public static final int run_data_reload_pause=0x7f120f33;

    public static final int run_data_reload_running=0x7f120f34;

    public static final int run_data_savefail=0x7f120f35;

    public static final int run_data_tooshort=0x7f120f36;

    public static final int run_detail_gps_close_desc=0x7f120f37;

    public static final int run_detail_gps_normal_desc=0x7f120f38;

    public static final int run_detail_gps_sleep_tip=0x7f120f39;

    public static final int run_detail_gps_strong_desc=0x7f120f3a;

    public static final int run_detail_gps_weak_desc=0x7f120f3b;

    public static final int run_detail_gps_weak_tip=0x7f120f3c;

    public static final int run_detail_select_mood=0x7f120f3d;

    public static final int run_detail_select_mood_desc=0x7f120f3e;

    public static final int run_fast=0x7f120f3f;

    public static final int run_fastest=0x7f120f40;

    public static final int run_finish_flip_title=0x7f120f41;

    public static final int run_finish_item_step_freq=0x7f120f42;

    public static final int run_finish_no_step=0x7f120f43;

    public static final int run_finish_target_complete=0x7f120f44;

    public static final int run_go=0x7f120f45;

    public static final int run_gosetting_tv=0x7f120f46;

    public static final int run_had_into=0x7f120f47;

    public static final int run_had_opened=0x7f120f48;

    public static final int run_hightpower=0x7f120f49;

    public static final int run_hightpower_desc=0x7f120f4a;

    public static final int run_history_detail_title=0x7f120f4b;

    public static final int run_history_title=0x7f120f4c;

    public static final int run_input_limit_min=0x7f120f4d;

    public static final int run_main_checkhistory=0x7f120f4f;

    public static final int run_main_settarget=0x7f120f50;

    public static final int run_main_title=0x7f120f51;

    public static final int run_map_distances=0x7f120f52;

    public static final int run_max_altitude=0x7f120f53;

    public static final int run_minute=0x7f120f55;

    public static final int run_no_data=0x7f120f56;

    public static final int run_no_open_gps=0x7f120f57;

    public static final int run_pause_tv=0x7f120f58;

    public static final int run_premission=0x7f120f59;

    public static final int run_premission_desc=0x7f120f5a;

    public static final int run_premission_desc1=0x7f120f5b;

    public static final int run_premission_desc2=0x7f120f5c;

    public static final int run_premission_desc3=0x7f120f5d;

    public static final int run_premission_desc_nolimit=0x7f120f5e;

    public static final int run_premission_title=0x7f120f5f;

    public static final int run_premission_title1=0x7f120f60;

    public static final int run_premission_title2=0x7f120f61;

    public static final int run_premission_title3=0x7f120f62;

    public static final int run_premission_title4=0x7f120f63;

    public static final int run_premission_title_nolimit=0x7f120f64;

    public static final int run_record_main_avg_speed=0x7f120f65;

    public static final int run_record_main_fastest_speed=0x7f120f66;

    public static final int run_record_main_good=0x7f120f67;

    public static final int run_record_main_longest_usetime=0x7f120f68;

    public static final int run_record_main_max_distance=0x7f120f69;

    public static final int run_record_main_total_calorie=0x7f120f6a;

    public static final int run_record_main_total_distance=0x7f120f6b;

    public static final int run_record_main_total_num=0x7f120f6c;

    public static final int run_record_main_total_usetime=0x7f120f6d;

    public static final int run_repeat_data=0x7f120f6e;

    public static final int run_repeat_data_not_edit=0x7f120f6f;

    public static final int run_repeat_data_save=0x7f120f70;

    public static final int run_resend_tv=0x7f120f71;

    public static final int run_resume_btn_tv=0x7f120f72;

    public static final int run_resume_tv=0x7f120f73;

    public static final int run_setting_autostop=0x7f120f74;

    public static final int run_setting_lockshowinfo=0x7f120f75;

    public static final int run_setting_play=0x7f120f76;

    public static final int run_setting_screenon=0x7f120f77;

    public static final int run_setting_title=0x7f120f78;

    public static final int run_setting_title_go=0x7f120f79;

    public static final int run_setting_voicechoice=0x7f120f7a;

    public static final int run_share_all=0x7f120f7b;

    public static final int run_share_calory=0x7f120f7c;

    public static final int run_share_card=0x7f120f7d;

    public static final int run_share_title=0x7f120f7e;

    public static final int run_share_use_time=0x7f120f7f;

    public static final int run_slide_unlock=0x7f120f80;

    public static final int run_slow=0x7f120f81;

    public static final int run_speed=0x7f120f82;

    public static final int run_speed_and_unit=0x7f120f83;

    public static final int run_speed_runtime=0x7f120f84;

    public static final int run_start=0x7f120f85;

    public static final int run_step_freq=0x7f120f86;

    public static final int run_stop_btn_tv=0x7f120f87;

    public static final int run_stop_tv=0x7f120f88;

    public static final int run_sure_after=0x7f120f89;

    public static final int run_sure_quick=0x7f120f8a;

    public static final int run_target_custom=0x7f120f8b;

    public static final int run_target_model_text=0x7f120f8c;

    public static final int run_target_save_success=0x7f120f8d;

    public static final int run_target_tab_name=0x7f120f8e;

    public static final int run_target_tab_name1=0x7f120f8f;

    public static final int run_target_tab_name2=0x7f120f90;

    public static final int run_total_usetime=0x7f120f91;

    public static final int run_track_flip_tip=0x7f120f92;

    public static final int run_type_free=0x7f120f93;

    public static final int run_type_target=0x7f120f94;

    public static final int run_unlock_tv=0x7f120f95;

    public static final int run_use_time=0x7f120f96;

    public static final int run_voice_man=0x7f120f97;

    public static final int run_voice_woman=0x7f120f98;

    public static final int run_waitsend_tv=0x7f120f99;

    public static final int runner_music_1000=0x7f120f9a;

    public static final int runner_music_avgpace=0x7f120f9b;

    public static final int runner_music_bestdistance=0x7f120f9c;

    public static final int runner_music_bestpace=0x7f120f9d;

    public static final int runner_music_currentdistance=0x7f120f9e;

    public static final int runner_music_currentpace=0x7f120f9f;

    public static final int runner_music_finishtarget=0x7f120fa0;

    public static final int runner_music_gpsclose=0x7f120fa1;

    public static final int runner_music_gpsweak=0x7f120fa2;

    public static final int runner_music_hadfinish=0x7f120fa3;

    public static final int runner_music_km=0x7f120fa4;

    public static final int runner_music_milepace=0x7f120fa5;

    public static final int runner_music_minute=0x7f120fa6;

    public static final int runner_music_num1=0x7f120fa7;

    public static final int runner_music_num10=0x7f120fa8;

    public static final int runner_music_num100=0x7f120fa9;

    public static final int runner_music_num2=0x7f120faa;

    public static final int runner_music_num3=0x7f120fab;

    public static final int runner_music_num321=0x7f120fac;

    public static final int runner_music_num4=0x7f120fad;

    public static final int runner_music_num5=0x7f120fae;

    public static final int runner_music_num6=0x7f120faf;

    public static final int runner_music_num7=0x7f120fb0;

    public static final int runner_music_num8=0x7f120fb1;

    public static final int runner_music_num9=0x7f120fb2;

    public static final int runner_music_numgo=0x7f120fb3;

    public static final int runner_music_numgo1=0x7f120fb4;

    public static final int runner_music_numgo2=0x7f120fb5;

    public static final int runner_music_numgo3=0x7f120fb6;

    public static final int runner_music_runbestdistance=0x7f120fb7;

    public static final int runner_music_runbestpace=0x7f120fb8;

    public static final int runner_music_runfinish=0x7f120fb9;

    public static final int runner_music_runpaused=0x7f120fba;

    public static final int runner_music_runresume=0x7f120fbb;

    public static final int runner_music_seconds=0x7f120fbc;

    public static final int running_default_offline_text=0x7f120fbd;

    public static final int running_noweight_dialog_message=0x7f120fbe;

    public static final int running_offline_page_title=0x7f120fbf;

    public static final int running_offline_toast_text=0x7f120fc0;

    public static final int step_notification_sup_desc=0x7f121315;

    public static final int step_notification_sup_title=0x7f121316;

    public static final int step_permission_error_hw_tips=0x7f12131b;

    public static final int step_permission_error_oppo_tips=0x7f12131c;

    public static final int step_permission_error_samsung_tips=0x7f12131d;

    public static final int step_permission_error_tips=0x7f12131e;

    public static final int step_permission_error_vivo_tips=0x7f12131f;

    public static final int step_permission_error_xm_tips=0x7f121320;

    public static final int step_record_desc=0x7f121321;

    public static final int step_record_title=0x7f121322;

    public static final int step_setting_title=0x7f121323;

    public static final int toopenoverlayout=0x7f121394;
  }

  public static final class style {
    public static final int lockscreenbase=0x7f1306d9;

    public static final int run_custom_arrow=0x7f130721;

    public static final int run_custom_line=0x7f130722;

    public static final int run_detail_data_desc_text=0x7f130723;

    public static final int run_detail_data_value_text=0x7f130724;

    public static final int run_detail_item_icon=0x7f130725;

    public static final int run_detail_item_layout=0x7f130726;

    public static final int run_detail_item_title=0x7f130727;

    public static final int run_item_history_data_text=0x7f130728;

    public static final int run_item_history_icon=0x7f130729;

    public static final int run_line=0x7f13072a;

    public static final int run_main_runinfo=0x7f13072b;

    public static final int run_main_runinfo_desc=0x7f13072c;

    public static final int run_next_icon=0x7f13072d;

    public static final int run_premission_gosetting=0x7f13072e;

    public static final int run_radioButtonStyle=0x7f13072f;

    public static final int run_record_main_good_desc=0x7f130730;

    public static final int run_record_main_good_icon=0x7f130731;

    public static final int run_record_main_good_item_layout=0x7f130732;

    public static final int run_record_main_good_title=0x7f130733;

    public static final int run_record_main_good_value=0x7f130734;

    public static final int run_record_main_item_layout=0x7f130735;

    public static final int run_record_main_item_title=0x7f130736;

    public static final int run_record_main_top_desc=0x7f130737;

    public static final int run_record_main_top_icon=0x7f130738;

    public static final int run_record_main_top_layout=0x7f130739;

    public static final int run_record_main_top_value=0x7f13073a;

    public static final int run_select_mood_iv=0x7f13073b;

    public static final int run_share_data_desc_text=0x7f13073c;

    public static final int run_share_data_value_text=0x7f13073d;

    public static final int run_target_rb=0x7f13073e;

    public static final int running_while=0x7f13073f;
  }

  public static final class styleable {
    public static final int[] ColorArcProgressBar={ 0x7f04006a, 0x7f04006c, 0x7f04008a, 0x7f04008b, 0x7f040273, 0x7f04038c,
        0x7f04038d, 0x7f04038e, 0x7f04038f, 0x7f040416, 0x7f040417, 0x7f040418, 0x7f040419, 0x7f04054f,
        0x7f040888, 0x7f040889, 0x7f040974 };

    public static final int ColorArcProgressBar_arc_bgcolor=0;

    public static final int ColorArcProgressBar_arc_progresscolor=1;

    public static final int ColorArcProgressBar_back_color=2;

    public static final int ColorArcProgressBar_back_width=3;

    public static final int ColorArcProgressBar_current_value=4;

    public static final int ColorArcProgressBar_front_color1=5;

    public static final int ColorArcProgressBar_front_color2=6;

    public static final int ColorArcProgressBar_front_color3=7;

    public static final int ColorArcProgressBar_front_width=8;

    public static final int ColorArcProgressBar_is_need_content=9;

    public static final int ColorArcProgressBar_is_need_dial=10;

    public static final int ColorArcProgressBar_is_need_title=11;

    public static final int ColorArcProgressBar_is_need_unit=12;

    public static final int ColorArcProgressBar_maxvalue=13;

    public static final int ColorArcProgressBar_string_title=14;

    public static final int ColorArcProgressBar_string_unit=15;

    public static final int ColorArcProgressBar_total_engle=16;
  }
}
