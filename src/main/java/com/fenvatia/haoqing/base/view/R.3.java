package com.fenvatia.haoqing.base.view;

public final class R {
  public static final class dimen {
    public static final int app_title_height=2131165329;

    public static final int common_long_click_window_text_size=2131165335;

    public static final int common_long_click_window_text_top_bottom_padding=2131165336;

    public static final int dp50=2131165405;

    public static final int font_75=2131165425;

    public static final int indicator_internal_padding=2131165602;

    public static final int indicator_right_padding=2131165603;

    public static final int px2=2131166585;

    public static final int qb_px_692=2131167269;

    public static final int qb_px_693=2131167270;

    public static final int qb_px_694=2131167271;

    public static final int qb_px_695=2131167272;

    public static final int qb_px_696=2131167273;

    public static final int qb_px_697=2131167274;

    public static final int qb_px_698=2131167275;

    public static final int qb_px_699=2131167276;

    public static final int qb_px_7=2131167277;

    public static final int qb_px_70=2131167278;

    public static final int qb_px_700=2131167279;

    public static final int qb_px_701=2131167280;

    public static final int qb_px_702=2131167281;

    public static final int qb_px_703=2131167282;

    public static final int qb_px_704=2131167283;

    public static final int qb_px_705=2131167284;

    public static final int qb_px_706=2131167285;

    public static final int qb_px_707=2131167286;

    public static final int qb_px_708=2131167287;

    public static final int qb_px_709=2131167288;

    public static final int qb_px_71=2131167289;

    public static final int qb_px_710=2131167290;

    public static final int qb_px_711=2131167291;

    public static final int qb_px_712=2131167292;

    public static final int qb_px_713=2131167293;

    public static final int qb_px_714=2131167294;

    public static final int qb_px_715=2131167295;

    public static final int qb_px_716=2131167296;

    public static final int qb_px_717=2131167297;

    public static final int qb_px_718=2131167298;

    public static final int qb_px_719=2131167299;

    public static final int qb_px_72=2131167300;

    public static final int qb_px_720=2131167301;

    public static final int qb_px_73=2131167302;

    public static final int qb_px_74=2131167303;

    public static final int qb_px_75=2131167304;

    public static final int qb_px_76=2131167305;

    public static final int qb_px_77=2131167306;

    public static final int qb_px_78=2131167307;

    public static final int qb_px_79=2131167308;

    public static final int qb_px_8=2131167309;

    public static final int qb_px_80=2131167310;

    public static final int qb_px_81=2131167311;

    public static final int qb_px_82=2131167312;

    public static final int qb_px_83=2131167313;

    public static final int qb_px_84=2131167314;

    public static final int qb_px_85=2131167315;

    public static final int qb_px_86=2131167316;

    public static final int qb_px_87=2131167317;

    public static final int qb_px_88=2131167318;

    public static final int qb_px_89=2131167319;

    public static final int qb_px_90=2131167320;

    public static final int qb_px_91=2131167321;

    public static final int qb_px_92=2131167322;

    public static final int qb_px_93=2131167323;

    public static final int qb_px_94=2131167324;

    public static final int qb_px_95=2131167325;

    public static final int qb_px_96=2131167326;

    public static final int qb_px_97=2131167327;

    public static final int qb_px_98=2131167328;

    public static final int qb_px_99=2131167329;

    public static final int textSP10=2131167375;

    public static final int textSP11=2131167376;

    public static final int textSP12=2131167377;

    public static final int textSP13=2131167378;

    public static final int textSP14=2131167379;

    public static final int textSP16=2131167380;

    public static final int textSP17=2131167381;

    public static final int textSP18=2131167382;

    public static final int textSP20=2131167383;

    public static final int textSP22=2131167384;

    public static final int textSize_10=2131167385;

    public static final int textSize_100=2131167386;

    public static final int textSize_12=2131167387;

    public static final int textSize_13=2131167388;

    public static final int textSize_14=2131167389;

    public static final int textSize_16=2131167390;

    public static final int textSize_18=2131167391;

    public static final int textSize_180=2131167392;

    public static final int textSize_20=2131167393;

    public static final int textSize_22=2131167394;

    public static final int textSize_24=2131167395;

    public static final int textSize_26=2131167396;

    public static final int textSize_28=2131167397;

    public static final int textSize_30=2131167398;

    public static final int textSize_33=2131167399;

    public static final int textSize_36=2131167400;

    public static final int textSize_60=2131167401;

    public static final int textSize_66=2131167402;

    public static final int textSize_75=2131167403;

    public static final int title_back_icon_height=2131167404;

    public static final int title_back_icon_with=2131167405;

    public static final int title_back_ll_with=2131167406;
  }

  public static final class drawable {
    public static final int bbs_loading_pic=2131230932;

    public static final int bg_item_home_train_list_data_head=2131230983;

    public static final int bg_sport_plan_home_scale=2131230995;

    public static final int bg_train_preview_top_content=2131230997;

    public static final int ble_permission_devices=2131231006;

    public static final int ble_permission_gps=2131231007;

    public static final int btn_close=2131231065;

    public static final int btn_share=2131231073;

    public static final int btn_title_b_back=2131231074;

    public static final int btn_title_back=2131231075;

    public static final int btn_title_g_back=2131231076;

    public static final int btn_white10_radius_24dp=2131231080;

    public static final int close_button_selector=2131231102;

    public static final int close_icon=2131231103;

    public static final int close_icon_dark=2131231104;

    public static final int common_arrow_2=2131231111;

    public static final int common_arrow_3=2131231112;

    public static final int common_close_1=2131231117;

    public static final int common_nav_add=2131231124;

    public static final int common_nav_back_2=2131231128;

    public static final int common_nav_back_3=2131231129;

    public static final int common_nav_back_black_with_white_bg=2131231130;

    public static final int common_nav_close_1=2131231131;

    public static final int common_nav_close_2=2131231132;

    public static final int common_nav_close_3=2131231133;

    public static final int common_nav_collect_nor=2131231134;

    public static final int common_nav_share_1=2131231143;

    public static final int common_nav_share_2=2131231144;

    public static final int common_nav_share_3=2131231145;

    public static final int common_nav_share_4=2131231146;

    public static final int common_null_collect=2131231148;

    public static final int common_null_data=2131231149;

    public static final int common_null_family=2131231150;

    public static final int common_null_message=2131231151;

    public static final int common_selected_icon=2131231163;

    public static final int common_unselected_icon=2131231164;

    public static final int common_vedio_brightness_high=2131231165;

    public static final int common_vedio_brightness_low=2131231166;

    public static final int common_vedio_play=2131231167;

    public static final int common_vedio_shrinkscreen=2131231168;

    public static final int common_vedio_stop=2131231169;

    public static final int common_vedio_volume_close=2131231170;

    public static final int common_vedio_volume_open=2131231171;

    public static final int course_disconnect_connect=2131231177;

    public static final int course_ready_bg=2131231200;

    public static final int course_video_teminate=2131231221;

    public static final int default_ptr_flip=2131231225;

    public static final int default_ptr_rotate=2131231226;

    public static final int device_add_btn_bg=2131231236;

    public static final int device_connect_status_dot=2131231238;

    public static final int device_main_add_btn_bg=2131231249;

    public static final int dotted_line_theme_black30_bg=2131231312;

    public static final int et_color_cursor=2131231369;

    public static final int exercise_rank_bg=2131231371;

    public static final int gps_close=2131231424;

    public static final int gps_enable_button_bg=2131231425;

    public static final int gps_not_tips_selected=2131231426;

    public static final int gps_not_tips_unselected=2131231427;

    public static final int gray_selector=2131231428;

    public static final int gray_selector2=2131231429;

    public static final int hq_common_arrow_last=2131231577;

    public static final int hq_common_arrow_next=2131231578;

    public static final int hq_home_account_change_success=2131231631;

    public static final int hq_me_family_message=2131231662;

    public static final int hq_me_family_reddot=2131231666;

    public static final int ic_common_round_close_gray=2131231835;

    public static final int ic_dialog_health_sign_in_share_qq=2131231857;

    public static final int ic_dialog_health_sign_in_share_save=2131231858;

    public static final int ic_dialog_health_sign_in_share_weibo=2131231859;

    public static final int ic_dialog_health_sign_in_share_wx=2131231860;

    public static final int ic_dialog_health_sign_in_share_wx_moment=2131231861;

    public static final int ic_gray_right=2131231985;

    public static final int ic_publish_course_photo_logo=2131232125;

    public static final int ic_publish_course_share_logo=2131232126;

    public static final int ic_setting_right_arrow=2131232212;

    public static final int ic_sport_plan_home_progress_scale=2131232256;

    public static final int ic_visitor_default_avatar=2131232407;

    public static final int ic_visitor_default_tip=2131232408;

    public static final int ic_weight_summary_start_end_date_arrow=2131232428;

    public static final int ic_white_right_arrow=2131232449;

    public static final int icon_acatar_border=2131232460;

    public static final int icon_drink_arrow_right=2131232475;

    public static final int icon_habit_finished=2131232494;

    public static final int icon_habit_unfinished=2131232498;

    public static final int icon_progress_drawable=2131232532;

    public static final int icon_progress_tv_bg=2131232533;

    public static final int img_goto_indicator_g=2131232569;

    public static final int indicator_bg_bottom=2131232575;

    public static final int indicator_bg_top=2131232576;

    public static final int info_avatarman=2131232579;

    public static final int info_okicon=2131232580;

    public static final int input_keyboard_selector=2131232582;

    public static final int input_keyboard_selector_light=2131232583;

    public static final int input_toast_bg=2131232584;

    public static final int item_background_holo_light=2131232587;

    public static final int keyboard_delete=2131232605;

    public static final int keyboard_delete_light=2131232606;

    public static final int location_permission=2131232622;

    public static final int logo_border=2131232626;

    public static final int main_card_result_down=2131232664;

    public static final int main_card_result_up=2131232665;

    public static final int manuser_boy=2131232677;

    public static final int medal_new_img=2131232728;

    public static final int medal_share_qr_code=2131232729;

    public static final int new_add_camera_g=2131232869;

    public static final int new_red_dot=2131232883;

    public static final int new_fenvatia_yes_no_bg=2131232897;

    public static final int permission_location_enable=2131233020;

    public static final int permission_setting_bg=2131233021;

    public static final int progressbarbg=2131233134;

    public static final int retuen_user_jump_dialog_bg_has_target_weight_up=2131233168;

    public static final int retuen_user_jump_dialog_bg_weight_down=2131233169;

    public static final int retuen_user_jump_dialog_bg_weight_up=2131233170;

    public static final int rope_common_target_undone=2131233183;

    public static final int rope_common_train_target_complete=2131233188;

    public static final int runner_banner_after=2131233368;

    public static final int runner_banner_pre=2131233369;

    public static final int scale_family_member_btn_add=2131233420;

    public static final int scale_family_member_btn_baby=2131233421;

    public static final int scale_family_member_btn_history=2131233422;

    public static final int scale_family_member_btn_pet=2131233423;

    public static final int scale_family_member_btn_switch=2131233424;

    public static final int selecter_gps_not_tips_check=2131233580;

    public static final int selector_btn_trans_gray=2131233584;

    public static final int selector_customized_bg=2131233589;

    public static final int selector_window_cancel_bg=2131233645;

    public static final int setting_female_bg=2131233654;

    public static final int setting_male_bg=2131233668;

    public static final int shape_black20_10dp=2131233704;

    public static final int shape_black70_99dp=2131233710;

    public static final int shape_border_circle=2131233728;

    public static final int shape_color666666_alhpa30_dp16_bg=2131233745;

    public static final int shape_color_balck_alhpa30_dp16_bg=2131233747;

    public static final int shape_dot_f3f3f7=2131233767;

    public static final int shape_dot_lesmills_black=2131233768;

    public static final int shape_dot_light_gray=2131233769;

    public static final int shape_dot_theme_blue=2131233776;

    public static final int shape_dot_white=2131233777;

    public static final int shape_download_file_success_bg=2131233778;

    public static final int shape_f8f9fb_10_bg=2131233802;

    public static final int shape_f8f9fb_10_bottom=2131233803;

    public static final int shape_f8f9fb_15_bg=2131233804;

    public static final int shape_f8f9fb_6_bg=2131233805;

    public static final int shape_gray_dark_corner10=2131233853;

    public static final int shape_green_10_bg=2131233855;

    public static final int shape_icon_progress_bg=2131233871;

    public static final int shape_icon_progress_progress=2131233872;

    public static final int shape_icon_progress_value=2131233873;

    public static final int shape_lesmills_24_bg=2131233883;

    public static final int shape_new_theme_black_corner_4=2131233907;

    public static final int shape_new_theme_black_corner_99=2131233908;

    public static final int shape_new_theme_blue10_corner_15=2131233909;

    public static final int shape_new_theme_blue10_corner_22=2131233910;

    public static final int shape_new_theme_blue10_corner_25=2131233911;

    public static final int shape_new_theme_blue15_corner_25=2131233913;

    public static final int shape_new_theme_blue8_corner_6=2131233914;

    public static final int shape_new_theme_blue_2=2131233916;

    public static final int shape_new_theme_blue_28=2131233918;

    public static final int shape_new_theme_blue_corner_0606=2131233919;

    public static final int shape_new_theme_blue_corner_0606_alpha60=2131233920;

    public static final int shape_new_theme_blue_top_corner_6=2131233922;

    public static final int shape_new_theme_pink_22=2131233923;

    public static final int shape_pair_watch_fail_bg=2131233951;

    public static final int shape_physical_weight_target=2131233952;

    public static final int shape_rope_my_palyer_control_bg=2131233971;

    public static final int shape_theme_black10_15dp=2131234019;

    public static final int shape_theme_black5_10dp=2131234020;

    public static final int shape_theme_black5_4dp=2131234021;

    public static final int shape_theme_black5_8dp=2131234022;

    public static final int shape_theme_black_btn_4_no_gradient=2131234023;

    public static final int shape_theme_blue10_corner10=2131234024;

    public static final int shape_theme_blue_btn_22=2131234029;

    public static final int shape_theme_gay_btn_4=2131234032;

    public static final int shape_white10_24_bg=2131234117;

    public static final int shape_white10_corner10_bg=2131234118;

    public static final int shape_white10_corner6_bg=2131234119;

    public static final int shape_white20_24_bg=2131234120;

    public static final int shape_white50_10_bg=2131234122;

    public static final int shape_white50_4_bg=2131234123;

    public static final int shape_white65_10_bg=2131234125;

    public static final int shape_white80_10_bg=2131234126;

    public static final int shape_white90_10_bg=2131234127;

    public static final int shape_white_10_bg=2131234129;

    public static final int shape_white_10_bg_bottom_corner=2131234130;

    public static final int shape_white_10_bg_top_corner=2131234131;

    public static final int shape_white_12_bg=2131234132;

    public static final int shape_white_12_stoke_1=2131234133;

    public static final int shape_white_15_bg=2131234134;

    public static final int shape_white_16_bg=2131234135;

    public static final int shape_white_16_bg_top_corner=2131234136;

    public static final int shape_white_20_bg=2131234137;

    public static final int shape_white_20_bg_top_corner=2131234138;

    public static final int shape_white_20dp_bottom=2131234139;

    public static final int shape_white_24_bg=2131234140;

    public static final int shape_white_24_stoke_0_5_bg=2131234141;

    public static final int shape_white_25_6_bg=2131234142;

    public static final int shape_white_32_bottom_bg=2131234143;

    public static final int shape_white_6_bg=2131234146;

    public static final int shape_white_corner_6=2131234161;

    public static final int shape_white_radius33_stoke8=2131234164;

    public static final int shape_white_radius_25_bottom_conner=2131234165;

    public static final int shape_white_radius_25_top_conner=2131234166;

    public static final int skin_shape_theme_blue_24_bg=2131234208;

    public static final int skin_shape_theme_blue_btn_4=2131234209;

    public static final int skin_shape_theme_blue_btn_4_no_gradient=2131234210;

    public static final int skin_shape_white_4_bg=2131234213;

    public static final int sport_plan_alert_remind_bg=2131234226;

    public static final int sport_plan_item_mask_bg=2131234227;

    public static final int summary_bg_img=2131234241;

    public static final int switch_bottom=2131234242;

    public static final int switch_btn_pressed=2131234243;

    public static final int switch_frame=2131234244;

    public static final int switch_mask=2131234245;

    public static final int text_black_dark_selector=2131234267;

    public static final int text_black_selector=2131234268;

    public static final int theme_color_tv_selector=2131234270;

    public static final int theme_color_tv_selector_bg=2131234271;

    public static final int title_dot=2131234273;

    public static final int title_dot_white=2131234274;

    public static final int ts_common_tips_success=2131234284;

    public static final int ts_video_fullscreen=2131234300;

    public static final int ts_video_shrink=2131234301;

    public static final int umeng_socialize_qq_on=2131234352;

    public static final int user_medal_img_bg=2131234376;

    public static final int user_medal_name_bg=2131234377;

    public static final int warning_icon=2131234380;

    public static final int ym_share_download_local=2131234530;

    public static final int ym_share_hq_community=2131234531;

    public static final int ym_share_multi_bottom_mask=2131234532;

    public static final int ym_share_multi_publish_community_bg=2131234533;

    public static final int ym_share_qq=2131234534;

    public static final int ym_share_qr_code=2131234535;

    public static final int ym_share_sina=2131234544;

    public static final int ym_share_switch_background=2131234552;

    public static final int ym_share_wechat=2131234553;

    public static final int ym_share_wechat_circle=2131234554;

    public static final int ym_share_wechat_text=2131234555;

    public static final int fenvatia_create_card_succ_drawable=2131234562;

    public static final int fenvatia_switch_user_drawable=2131234564;

    public static final int fenvatia_yes_no_bg=2131234565;
  }

  public static final class ViewIds {
    public static final int AvatarLayout;

    public static final int action_layout;

    public static final int alertnp__numberscroll_input;

    public static final int ascending=2131296567;

    public static final int auto=2131296576;

    public static final int avatar_img;

    public static final int avatar_layout=2131296590;

    public static final int barrier_title;

    public static final int base_toolbar=2131296625;

    public static final int base_toolbar_center_title;

    public static final int base_toolbar_left_btn=2131296627;

    public static final int base_toolbar_right_button;

    public static final int baseline=2131296629;

    public static final int bgView;

    public static final int bg_view;

    public static final int birth_wheel_picker;

    public static final int block_reload;

    public static final int bold=2131296778;

    public static final int border_img;

    public static final int bottom=2131296785;

    public static final int btnDivider;

    public static final int btn_back_tv;

    public static final int btn_save_Layout;

    public static final int btn_save_layout;

    public static final int btn_save_tv;

    public static final int butt=2131296897;

    public static final int center=2131296959;

    public static final int center_divider_line;

    public static final int check_box;

    public static final int cl_date_wheel;

    public static final int cl_month_wheel;

    public static final int cl_system_notification_tip=2131297095;

    public static final int cl_year_wheel;

    public static final int close_button;

    public static final int column=2131297141;

    public static final int column_reverse=2131297144;

    public static final int common_img_empty_view=2131297152;

    public static final int common_long_click_item_tv;
  }
}
