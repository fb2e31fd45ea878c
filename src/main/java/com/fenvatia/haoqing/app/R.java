package com.fenvatia.haoqing.app;

public final class R {

    public static final class drawable {
        public static final int selector_use_app_target_bg = 0x7f080b5f;

        public static final int seletor_new_target_set_thing_content = 0x7f080b6e;

        public static final int setting_item_smart_lock = 0x7f080b81;

        public static final int setting_style = 0x7f080b87;

        public static final int shape_31c5d2_corner_10 = 0x7f080b8f;

        public static final int shape_333333_corner_17 = 0x7f080b91;

        public static final int shape_56bbff_corner_2 = 0x7f080b9a;

        public static final int shape_a190eb_corner_2 = 0x7f080b9c;

        public static final int shape_black30_10_bg = 0x7f080ba9;

        public static final int shape_black30_5_bg = 0x7f080baa;

        public static final int shape_black5_6_bg = 0x7f080bab;

        public static final int shape_black5_8_bg = 0x7f080bac;

        public static final int shape_black_50_corner_10 = 0x7f080bb3;

        public static final int shape_black_70_corner_10 = 0x7f080bb4;

        public static final int shape_black_90_corner_6 = 0x7f080bb5;

        public static final int shape_color_49cafd_radius_6 = 0x7f080bd2;

        public static final int shape_corner_6_stroke_e9edf2 = 0x7f080bd9;

        public static final int shape_correction_switch_unit = 0x7f080bdc;

        public static final int shape_dot_blue = 0x7f080be6;

        public static final int shape_dot_red = 0x7f080bea;

        public static final int shape_download_file_success_bg = 0x7f080bf2;

        public static final int shape_e3f2ff_6_bg = 0x7f080bf6;

        public static final int shape_e9ebf2_50_left_corner_4 = 0x7f080bf7;

        public static final int shape_eff2f7_corner_4 = 0x7f080bfb;

        public static final int shape_f9f9f9_corner_9 = 0x7f080c16;

        public static final int shape_fb7e95_alpha10_topleft_bottomleft_22 = 0x7f080c1e;

        public static final int shape_feedback_select_type_no = 0x7f080c20;

        public static final int shape_feedback_select_type_yes = 0x7f080c21;

        public static final int shape_ffa45e_corner_2 = 0x7f080c26;

        public static final int shape_ffffff_corner_10 = 0x7f080c28;

        public static final int shape_flip_fold_ai_button = 0x7f080c2a;

        public static final int shape_flip_fold_drink_add_button = 0x7f080c2b;

        public static final int shape_flip_fold_run_add_button = 0x7f080c2c;

        public static final int shape_flip_fold_voice_view_bg = 0x7f080c2d;

        public static final int shape_input_code_no_num = 0x7f080c52;

        public static final int shape_jogging_custom_config_edit_item_bg = 0x7f080c59;

        public static final int shape_launcher_page_bottom_mask = 0x7f080c5a;

        public static final int shape_main_card_mall_title = 0x7f080c5e;

        public static final int shape_main_mall_ad_group_bg = 0x7f080c5f;

        public static final int shape_main_share_dialog_btn = 0x7f080c60;

        public static final int shape_main_weight_shade = 0x7f080c61;

        public static final int shape_multifunction_badge_horizontal_bg = 0x7f080c6a;

        public static final int shape_multifunction_badge_vertical_bg = 0x7f080c6b;

        public static final int shape_new_target_custom_thing_et = 0x7f080c6d;

        public static final int shape_new_target_progress_value_in_bg = 0x7f080c6e;

        public static final int shape_new_target_progress_value_out_bg = 0x7f080c6f;

        public static final int shape_new_target_recommend_bg = 0x7f080c70;

        public static final int shape_new_target_set_thing_normal = 0x7f080c71;

        public static final int shape_new_target_set_thing_select = 0x7f080c72;

        public static final int shape_new_traget_type_1_bg = 0x7f080c85;

        public static final int shape_new_traget_type_2_bg = 0x7f080c86;

        public static final int shape_oval_3_bg = 0x7f080c9e;

        public static final int shape_punch_diet_add_package = 0x7f080ca7;

        public static final int shape_recommend_course_rank_bg = 0x7f080cad;

        public static final int shape_recommend_feed_goods_operation_tag_style_full = 0x7f080cae;

        public static final int shape_recommend_feed_goods_operation_tag_style_stroke = 0x7f080caf;

        public static final int shape_setting_haoqing_plus_status_desc_bg = 0x7f080cc7;

        public static final int shape_setting_item_normal = 0x7f080cc8;

        public static final int shape_setting_item_press = 0x7f080cc9;

        public static final int shape_statistics_report_index_1 = 0x7f080cd9;

        public static final int shape_statistics_report_index_2 = 0x7f080cda;

        public static final int shape_statistics_report_index_3 = 0x7f080cdb;

        public static final int shape_statistics_report_index_4 = 0x7f080cdc;

        public static final int shape_statistics_rope_date_bg = 0x7f080cdd;

        public static final int shape_statistics_rope_share = 0x7f080cde;

        public static final int shape_stroke_343c49_alpha10_corner_4 = 0x7f080cdf;

        public static final int shape_stroke_bf343c49_corner_12 = 0x7f080ce0;

        public static final int shape_train_dashboard_avatar_border = 0x7f080cf4;

        public static final int shape_train_dashboard_normal_personnel_tag = 0x7f080cf5;

        public static final int shape_train_dashboard_recipe_breakfast_indicator = 0x7f080cf6;

        public static final int shape_train_dashboard_recipe_dinner_indicator = 0x7f080cf7;

        public static final int shape_train_dashboard_recipe_dinner_indicator_hole = 0x7f080cf8;

        public static final int shape_train_dashboard_recipe_lunch_indicator = 0x7f080cf9;

        public static final int shape_train_dashboard_recipe_lunch_indicator_hole = 0x7f080cfa;

        public static final int shape_train_dashboard_recipe_snack_indicator_hole = 0x7f080cfb;

        public static final int shape_train_dashboard_today_diet_background = 0x7f080cfc;

        public static final int shape_train_dashboard_today_diet_indicator = 0x7f080cfd;

        public static final int shape_train_dashboard_today_meal_tag = 0x7f080cfe;

        public static final int shape_train_dashboard_today_sport_background = 0x7f080cff;

        public static final int shape_train_dashboard_today_sport_indicator = 0x7f080d00;

        public static final int shape_train_dashboard_vip_personnel_tag = 0x7f080d01;

        public static final int shape_train_dashboard_weight_target_change_tip_background = 0x7f080d02;

        public static final int shape_update_dialog_bottom = 0x7f080d0e;

        public static final int shape_update_dialog_button = 0x7f080d0f;

        public static final int shape_update_dialog_progress_ = 0x7f080d10;

        public static final int shape_update_dialog_top = 0x7f080d11;

        public static final int shape_use_app_target_normal = 0x7f080d12;

        public static final int shape_use_app_target_select = 0x7f080d13;

        public static final int shape_weight_target_holder_plus_tag = 0x7f080d32;

        public static final int shape_weight_target_normal_upgrade_ai_bg = 0x7f080d33;

        public static final int shape_weight_target_summary_failure_bg = 0x7f080d3c;

        public static final int shape_weight_target_summary_success_bg = 0x7f080d3d;

        public static final int shape_white5_6_bg = 0x7f080d4c;

        public static final int shape_white_corner_16 = 0x7f080d68;

        public static final int shape_white_radius_large_bg = 0x7f080d77;

        public static final int small_fire_with_shadow = 0x7f080dad;

        public static final int splash_bg = 0x7f080dae;

        public static final int splash_bg_flip = 0x7f080daf;

        public static final int target_finish_arrow = 0x7f080dce;

        public static final int target_finish_bg = 0x7f080dcf;

        public static final int target_finish_card_bg = 0x7f080dd0;

        public static final int target_item_fail = 0x7f080dd1;

        public static final int target_item_go = 0x7f080dd2;

        public static final int target_item_range = 0x7f080dd3;

        public static final int target_item_success = 0x7f080dd4;

        public static final int target_plan_dialog_bg = 0x7f080dd5;

        public static final int target_plan_share_bg = 0x7f080dd6;

        public static final int target_plan_share_seal = 0x7f080dd7;

        public static final int target_share_bg = 0x7f080dd8;

        public static final int target_weight_share_btn_bg = 0x7f080dd9;

        public static final int tip_bg = 0x7f080de0;

        public static final int topic_add_share_btn_bg = 0x7f080de5;

        public static final int topics_share_icon = 0x7f080de9;

        public static final int train_dashboard_bg_item_top_card_new = 0x7f080dea;

        public static final int umeng_socialize_share_pic = 0x7f080e33;

        public static final int umeng_update_btn_check_off_focused_holo_light = 0x7f080e39;

        public static final int umeng_update_btn_check_off_holo_light = 0x7f080e3a;

        public static final int umeng_update_btn_check_off_pressed_holo_light = 0x7f080e3b;

        public static final int umeng_update_btn_check_on_focused_holo_light = 0x7f080e3c;

        public static final int umeng_update_btn_check_on_holo_light = 0x7f080e3d;

        public static final int umeng_update_btn_check_on_pressed_holo_light = 0x7f080e3e;

        public static final int umeng_update_close_bg_normal = 0x7f080e3f;

        public static final int umeng_update_close_bg_tap = 0x7f080e40;

        public static final int watch_course_video_left = 0x7f080e4d;

        public static final int watch_course_video_right = 0x7f080e4e;

        public static final int week_report_ads_more = 0x7f080e50;

        public static final int week_report_history_item_bg_pic = 0x7f080e61;

        public static final int week_report_history_new = 0x7f080e62;

        public static final int week_report_introduction_bg = 0x7f080e64;

        public static final int week_report_introduction_top_bg = 0x7f080e65;

        public static final int week_report_introdution_title = 0x7f080e66;

        public static final int weight_detail_del_checkbox_checked = 0x7f080e77;

        public static final int weight_detail_del_checkbox_unchecked = 0x7f080e78;

        public static final int weight_message_nomal = 0x7f080ea6;

        public static final int white_stoke_black30_bg_btn = 0x7f080eb3;

        public static final int ym_share_sport_plan_bg_1 = 0x7f080ef1;

        public static final int ym_share_sport_plan_bg_2 = 0x7f080ef2;

        public static final int ym_share_sport_plan_bg_3 = 0x7f080ef3;

        public static final int ym_share_sport_plan_bg_4 = 0x7f080ef4;

        public static final int ym_share_sport_plan_bg_5 = 0x7f080ef5;

        public static final int ym_share_sport_plan_bg_female = 0x7f080ef6;

        public static final int ym_share_sport_plan_bg_male = 0x7f080ef7;

        public static final int ymdialog_yesorno_no_btn_bg = 0x7f080efd;

        public static final int fenvatia_button_corner_s = 0x7f080f01;

        public static final int fenvatia_dialog_upload_middle = 0x7f080f03;

        public static final int fenvatia_yes_no_bg = 0x7f080f05;
    }

    // View identifier constants.
    public static final class ViewId {
        public static final int activies_view = 0x7f09006c;

        public static final int agreeTv = 0x7f090089;

        public static final int all_select_tv = 0x7f09009a;

        public static final int angles135 = 0x7f0900c6;

        public static final int angles45 = 0x7f0900c7;

        public static final int animLayout = 0x7f0900c8;

        public static final int animView = 0x7f0900c9;

        public static final int appUpdate = 0x7f09012e;

        public static final int arrowBg = 0x7f090133;

        public static final int auth_btn_agree = 0x7f09013c;

        public static final int auth_dialog_layout = 0x7f09013e;

        public static final int auth_tv_describe = 0x7f09013f;

        public static final int avatar_view_1 = 0x7f09014f;

        public static final int avatar_view_2 = 0x7f090150;

        public static final int avatar_view_3 = 0x7f090151;

        public static final int base_toolbar = 0x7f090171;

        public static final int base_toolbar_center_title = 0x7f090172;

        public static final int base_toolbar_left_btn = 0x7f090173;

        public static final int bbs_fragment_whole_layout = 0x7f090183;

        public static final int bg = 0x7f09018a;

        public static final int bgImg = 0x7f09018b;

        public static final int bgView = 0x7f09018d;

        public static final int bg_view = 0x7f09019b;

        public static final int bg_weight_bmi = 0x7f09019c;

        public static final int bg_weight_fat = 0x7f09019d;

        public static final int bg_weight_muscle = 0x7f09019e;

        public static final int big_img = 0x7f0901a6;

        public static final int bind_account_rcy = 0x7f0901a9;

        public static final int bind_button_text = 0x7f0901aa;

        public static final int bmiTipsCloseIv = 0x7f0901c5;

        public static final int bmiTipsLayout = 0x7f0901c6;

        public static final int bmiTipsTv = 0x7f0901c7;

        public static final int body_card = 0x7f0901cf;

        public static final int body_param_age = 0x7f0901e5;

        public static final int body_param_age_layout = 0x7f0901e6;

        public static final int body_param_bmi = 0x7f0901e7;

        public static final int body_param_bmi_layout = 0x7f0901e8;

        public static final int body_param_bmr = 0x7f0901e9;

        public static final int body_param_bmr_layout = 0x7f0901ea;

        public static final int body_param_bone = 0x7f0901eb;

        public static final int body_param_bone_layout = 0x7f0901ec;

        public static final int body_param_fat = 0x7f0901ed;

        public static final int body_param_fat_layout = 0x7f0901ee;

        public static final int body_param_fat_level = 0x7f0901ef;

        public static final int body_param_fat_level_layout = 0x7f0901f0;

        public static final int body_param_fat_mass = 0x7f0901f1;

        public static final int body_param_fat_mass_layout = 0x7f0901f2;

        public static final int body_param_fay_index = 0x7f0901f3;

        public static final int body_param_fay_index_layout = 0x7f0901f4;

        public static final int body_param_heart_rate = 0x7f0901f5;

        public static final int body_param_heart_rate_layout = 0x7f0901f6;

        public static final int body_param_less_fat_mass = 0x7f0901f7;

        public static final int body_param_less_fat_mass_layout = 0x7f0901f8;

        public static final int body_param_muscle = 0x7f0901f9;

        public static final int body_param_muscle_layout = 0x7f0901fa;

        public static final int body_param_normal_weight = 0x7f0901fb;

        public static final int body_param_normal_weight_layout = 0x7f0901fc;

        public static final int body_param_protein = 0x7f0901fd;

        public static final int body_param_protein_layout = 0x7f0901fe;

        public static final int body_param_shape = 0x7f0901ff;

        public static final int body_param_shape_layout = 0x7f090200;

        public static final int body_param_visceralfat = 0x7f090201;

        public static final int body_param_visceralfat_layout = 0x7f090202;

        public static final int body_param_water = 0x7f090203;

        public static final int body_param_water_layout = 0x7f090204;

        public static final int border_view_1 = 0x7f09020c;

        public static final int border_view_2 = 0x7f09020d;

        public static final int border_view_3 = 0x7f09020e;

        public static final int bottom = 0x7f090211;

        public static final int bottom_center = 0x7f090218;

        public static final int bottom_left = 0x7f090223;

        public static final int bottom_line = 0x7f090224;

        public static final int bottom_mask = 0x7f090225;

        public static final int bottom_right = 0x7f090226;

        public static final int bottom_tv = 0x7f090228;

        public static final int bottom_view = 0x7f090229;

        public static final int btn_adapted_web = 0x7f090246;

        public static final int btn_adapted_web_os = 0x7f090247;

        public static final int btn_back_tv = 0x7f09024b;

        public static final int btn_save_tv = 0x7f09026b;

        public static final int bubble_record_weight_guide = 0x7f09027a;

        public static final int bubble_target_set_tip = 0x7f09027b;

        public static final int calTv = 0x7f090285;

        public static final int calorie_info_card = 0x7f09028b;

        public static final int calorie_progress = 0x7f09028d;

        public static final int calorie_progress_breakfast = 0x7f09028e;

        public static final int calorie_progress_dinner = 0x7f09028f;

        public static final int calorie_progress_extra = 0x7f090290;

        public static final int calorie_progress_lunch = 0x7f090291;

        public static final int cancel_select_tv = 0x7f09029b;

        public static final int cannotplaycardclose = 0x7f09029e;

        public static final int card = 0x7f0902a2;

        public static final int card_bg = 0x7f0902a3;

        public static final int card_top = 0x7f0902b3;

        public static final int card_view = 0x7f0902b4;

        public static final int cardview1 = 0x7f0902b7;

        public static final int cardview2 = 0x7f0902b8;

        public static final int cb_select = 0x7f0902bc;

        public static final int center = 0x7f0902bf;

        public static final int center_bg = 0x7f0902c2;

        public static final int center_guide_line = 0x7f0902c4;

        public static final int chartView = 0x7f0902e6;

        public static final int chart_weight_trend = 0x7f0902ea;

        public static final int circular_view = 0x7f0902f5;

        public static final int cl1 = 0x7f0902f7;

        public static final int cl2 = 0x7f0902f8;

        public static final int cl_card_body = 0x7f090305;

        public static final int cl_card_period = 0x7f090306;

        public static final int cl_content = 0x7f090309;

        public static final int cl_haoqing_ai = 0x7f090321;

        public static final int cl_new_weight_target_card = 0x7f09032d;

        public static final int cl_smart_lock = 0x7f090343;

        public static final int cl_target_upgrade = 0x7f09034a;

        public static final int cl_use_target = 0x7f090354;

        public static final int cl_user_guideline = 0x7f090355;

        public static final int cl_visitor_root = 0x7f090359;

        public static final int cl_week_report = 0x7f09035b;

        public static final int clear_all_message_layout = 0x7f090361;

        public static final int close_fl = 0x7f090369;

        public static final int close_view = 0x7f09036d;

        public static final int confirmBtn = 0x7f0903a6;

        public static final int container_init_plan_info = 0x7f0903b0;

        public static final int container_other_recommend_plan = 0x7f0903b1;

        public static final int container_recipe_plan_info = 0x7f0903b2;

        public static final int container_recommend_plan_info = 0x7f0903b3;

        public static final int container_recommend_recipe_info = 0x7f0903b4;

        public static final int container_record_diet_info = 0x7f0903b5;

        public static final int container_record_drink_info = 0x7f0903b6;

        public static final int container_record_sport_info = 0x7f0903b7;

        public static final int container_sport_plan_info = 0x7f0903b9;

        public static final int container_sport_plan_summary = 0x7f0903ba;

        public static final int container_weight_target_info = 0x7f0903bb;

        public static final int container_weight_target_summary = 0x7f0903bc;

        public static final int content = 0x7f0903bd;

        public static final int contentTv = 0x7f0903c0;

        public static final int contentView = 0x7f0903c1;

        public static final int content_data = 0x7f0903c3;

        public static final int content_layout = 0x7f0903c4;

        public static final int content_scroll = 0x7f0903c7;

        public static final int content_view = 0x7f0903ca;

        public static final int curveView = 0x7f090407;

        public static final int day1 = 0x7f090433;

        public static final int day2 = 0x7f090434;

        public static final int day3 = 0x7f090435;

        public static final int day4 = 0x7f090436;

        public static final int day5 = 0x7f090437;

        public static final int day6 = 0x7f090438;

        public static final int day7 = 0x7f090439;

        public static final int dec_shealth_state = 0x7f09043c;

        public static final int def_visitor_img = 0x7f090440;

        public static final int delete_select_tv = 0x7f090445;

        public static final int descTv = 0x7f090449;

        public static final int desc_layout = 0x7f09044b;

        public static final int divider = 0x7f0904a0;

        public static final int divider_line = 0x7f0904a6;

        public static final int dotLayout = 0x7f0904c7;

        public static final int dot_view = 0x7f0904ca;

        public static final int drink_info_card = 0x7f0904dc;

        public static final int ed_code = 0x7f0904ea;

        public static final int ed_input = 0x7f0904f4;

        public static final int ed_photo = 0x7f0904f8;

        public static final int ed_send = 0x7f0904f9;

        public static final int endTimePicker = 0x7f0905b9;

        public static final int end_guide_line = 0x7f0905bb;

        public static final int et_custom = 0x7f0905c5;

        public static final int et_custom_thing = 0x7f0905c6;

        public static final int et_new_target_declaration = 0x7f0905d2;

        public static final int et_package_nutrient_content = 0x7f0905df;

        public static final int exercise_tab_layout = 0x7f0905f0;

        public static final int fakeTabLayout = 0x7f09060e;

        public static final int fb_item_1 = 0x7f09062b;

        public static final int fb_item_1_guide = 0x7f09062c;

        public static final int fb_item_2 = 0x7f09062d;

        public static final int fb_item_2_guide = 0x7f09062e;

        public static final int fb_item_3 = 0x7f09062f;

        public static final int fb_item_3_guide = 0x7f090630;

        public static final int fb_item_4 = 0x7f090631;

        public static final int fb_item_4_guide = 0x7f090632;

        public static final int fb_item_5 = 0x7f090633;

        public static final int fb_item_5_guide = 0x7f090634;

        public static final int find_no_message_tip = 0x7f09064a;

        public static final int find_tips_view = 0x7f09064b;

        public static final int fingerImg = 0x7f09064c;

        public static final int fl_ad_container = 0x7f09066b;

        public static final int fl_bottom = 0x7f09066f;

        public static final int fl_card = 0x7f090670;

        public static final int fl_connect_state = 0x7f090676;

        public static final int fl_share_click = 0x7f09068e;

        public static final int fl_target_card = 0x7f090695;

        public static final int fl_tips_left = 0x7f090696;

        public static final int fl_title_bar = 0x7f090698;

        public static final int fl_top = 0x7f09069a;

        public static final int fl_updateing = 0x7f09069b;

        public static final int fl_user = 0x7f09069d;

        public static final int fl_video = 0x7f09069e;

        public static final int fl_weight = 0x7f09069f;

        public static final int flip_fold_guide_indicator_layout = 0x7f0906a6;

        public static final int flip_fold_main_content = 0x7f0906a7;

        public static final int flower_layout = 0x7f0906ab;

        public static final int food_total_calorie_layout = 0x7f0906b9;

        public static final int gestureAnimLayout = 0x7f0906c7;

        public static final int gestureAnimView = 0x7f0906c8;

        public static final int gestureContent = 0x7f0906c9;

        public static final int gestureTitle = 0x7f0906ca;

        public static final int goods_title_tv = 0x7f0906d2;

        public static final int gradient_border = 0x7f0906da;

        public static final int group2 = 0x7f0906de;

        public static final int group_ad_horizontal = 0x7f0906e6;

        public static final int group_ad_vertical = 0x7f0906e7;

        public static final int group_avatar_view_1 = 0x7f0906e9;

        public static final int group_avatar_view_2 = 0x7f0906ea;

        public static final int group_avatar_view_3 = 0x7f0906eb;

        public static final int group_breakfast_indicator = 0x7f0906ec;

        public static final int group_calorie = 0x7f0906f1;

        public static final int group_calorie_style_1 = 0x7f0906f2;

        public static final int group_calorie_style_2_1 = 0x7f0906f3;

        public static final int group_calorie_style_2_2 = 0x7f0906f4;

        public static final int group_calorie_style_2_3 = 0x7f0906f5;

        public static final int group_calorie_style_2_4 = 0x7f0906f6;

        public static final int group_count = 0x7f0906f8;

        public static final int group_course_complete = 0x7f0906fc;

        public static final int group_day = 0x7f0906fe;

        public static final int group_dinner_indicator = 0x7f090700;

        public static final int group_dinner_indicator_hole = 0x7f090701;

        public static final int group_fasting_home_init = 0x7f09070a;

        public static final int ll_exercise_challenge = 2131299903;
        public static final int ll_exercise_course = 2131299904;
        public static final int ll_exercise_freedom = 2131299907;
        public static final int ll_exercise_num = 2131299908;
        public static final int ll_exercise_time = 2131299909;
        public static final int ll_feedback = 2131299914;
        public static final int ll_feedback_history = 2131299915;
        public static final int ll_feedback_img_layout = 2131299916;
        public static final int ll_finish_layout = 2131299918;
        public static final int ll_forecast_period = 2131299921;
        public static final int ll_good_content = 2131299923;
        public static final int ll_good_light_gym = 2131299924;
        public static final int ll_high_limit_weight = 2131299933;
        public static final int ll_high_limit_weight_privacy = 2131299934;
        public static final int ll_layout = 2131299944;
        public static final int ll_low_limit_weight = 2131299951;
        public static final int ll_low_limit_weight_privacy = 2131299952;
        public static final int ll_message = 2131299961;
        public static final int ll_moment = 2131299962;
        public static final int ll_more = 2131299964;
        public static final int ll_new_message = 2131299972;
        public static final int ll_permission_app_layer = 2131299993;
        public static final int ll_permission_request_tips = 2131299994;
        public static final int ll_permission_usage = 2131299995;
        public static final int ll_recommend_go_youzan = 2131300005;
        public static final int ll_recommend_goods = 2131300006;
        public static final int ll_smart_lock = 2131300041;
        public static final int ll_start_weight = 2131300053;
        public static final int ll_system_permission_settings = 2131300060;
        public static final int ll_tab = 2131300061;
        public static final int ll_tips = 2131300073;
        public static final int ll_total_weight = 2131300081;
        public static final int ll_user = 2131300091;
        public static final int ll_weight = 2131300104;
        public static final int ll_weight_privacy = 2131300107;
        public static final int ll_weightinfo = 2131300109;
        public static final int loadingPb = 2131300117;
        public static final int loadingProgress = 2131300118;
        public static final int loading_view_center = 2131300122;
        public static final int login_user_third_layout = 2131300137;
        public static final int lt_bottom_line = 2131300147;
        public static final int lt_no_plan = 2131300158;
        public static final int lt_plan_loading = 2131300159;
        public static final int mWheelDay = 2131300165;
        public static final int mWheelHeight = 2131300166;
        public static final int mWheelMonth = 2131300167;
        public static final int mWheelYear = 2131300169;
        public static final int main_list_rv = 2131300184;
        public static final int main_report_iv = 2131300185;
        public static final int main_scale_rename_window_bg = 2131300186;
        public static final int main_scale_rename_window_cancel_tv = 2131300187;
        public static final int main_scale_rename_window_confirm_tv = 2131300188;
        public static final int main_scale_rename_window_content = 2131300189;
        public static final int main_scale_rename_window_et = 2131300190;
        public static final int main_tab_custom = 2131300191;
        public static final int main_user_iv = 2131300192;
        public static final int main_user_ll = 2131300193;
        public static final int mall_ad_slideview = 2131300196;
        public static final int mb_tab_2_tips = 2131300237;
        public static final int mc_system_notice_avatar = 2131300238;
        public static final int mc_system_notice_content = 2131300239;
        public static final int mc_system_notice_date = 2131300240;
        public static final int mc_system_notice_picture = 2131300241;
        public static final int mc_system_notice_poster = 2131300242;
        public static final int messageRv = 2131300271;
        public static final int message_center_rl = 2131300272;
        public static final int message_viewpager = 2131300274;
        public static final int micro_plan_root = 2131300275;
        public static final int mode_recycle = 2131300288;
        public static final int moreBtn = 2131300301;
        public static final int more_layout = 2131300304;
        public static final int more_tv = 2131300305;
        public static final int my_device_desc = 2131300588;
        public static final int my_device_img = 2131300589;
        public static final int my_device_name = 2131300590;
        public static final int nameTv = 2131300592;
        public static final int name_text = 2131300595;
        public static final int new_target_declaration_face = 2131300626;
        public static final int new_target_declaration_layout = 2131300627;
        public static final int new_tips = 2131300628;
        public static final int noBtn = 2131300634;
        public static final int noDataImg = 2131300635;
        public static final int no_btn = 2131300641;
        public static final int no_fat_no = 2131300646;
        public static final int no_fat_yes = 2131300655;
        public static final int nodata_layout = 2131300657;
        public static final int ns_user_target = 2131300683;
        public static final int orizontal = 2131300721;
        public static final int out_img = 2131300725;
        public static final int pag_app_target = 2131300738;
        public static final int pag_ball = 2131300739;
        public static final int pag_daily_weight_tip = 2131300743;
        public static final int pag_loading_center = 2131300750;
        public static final int pag_view = 2131300755;
        public static final int pag_weight_target_progress = 2131300756;
        public static final int pag_weight_target_progress_keep = 2131300757;
        public static final int pb_plan_progress = 2131300782;
        public static final int pd_loading = 2131300812;
        public static final int photo_recycle = 2131300821;
        public static final int plan_progress_view = 2131300844;
        public static final int plan_view = 2131300845;
        public static final int playerView = 2131300853;
        public static final int plus_member_lock_mask_view = 2131300855;
        public static final int primaryMenu = 2131300871;
        public static final int progress_bar = 2131300878;
        public static final int progress_fasting = 2131300882;
        public static final int progress_layout = 2131300888;
        public static final int progress_micro_plan = 2131300889;
        public static final int progress_new_target_keep_plan = 2131300890;
        public static final int progress_view = 2131300895;
        public static final int progressbar = 2131300899;
        public static final int qrcode_layout = 2131300932;
        public static final int quarter_guide_line = 2131300933;
        public static final int radioGroup = 2131300935;
        public static final int rankImg = 2131300938;
        public static final int rankLayout = 2131300939;
        public static final int rank_encourage_text = 2131300940;
        public static final int rb_type_1 = 2131300945;
        public static final int rb_type_2 = 2131300946;
        public static final int rb_type_3 = 2131300947;
        public static final int rb_type_4 = 2131300948;
        public static final int rb_type_5 = 2131300949;
        public static final int recipe_title = 2131300969;
        public static final int recommend_layout = 2131300971;
        public static final int recommend_weight = 2131300973;
        public static final int record_tab = 2131300974;
        public static final int rectview = 2131300977;
        public static final int recyclerView = 2131300984;
        public static final int recyclerview = 2131300985;
        public static final int recycleview = 2131300986;
        public static final int refreshLayout = 2131300990;
        public static final int rejectTv = 2131300995;
        public static final int replyTv = 2131301001;
        public static final int rg_type = 2131301016;
        public static final int right = 2131301021;
        public static final int right_ev = 2131301028;
        public static final int rl_title = 2131301044;
        public static final int root_layout = 2131301050;
        public static final int rope_common_time_picker_tv_second = 2131301063;
        public static final int rope_common_time_picker_wheel_hour = 2131301064;
        public static final int rope_common_time_picker_wheel_hour_layout = 2131301065;
        public static final int rope_common_time_picker_wheel_minute = 2131301066;
        public static final int rope_common_time_picker_wheel_minute_layout = 2131301067;
        public static final int rope_common_time_picker_wheel_second = 2131301068;
        public static final int rope_common_time_picker_wheel_second_layout = 2131301069;
        public static final int rope_common_time_picker_wheel_tv_hour = 2131301070;
        public static final int rope_common_time_picker_wheel_tv_minute = 2131301071;
        public static final int round_constraintLayout = 2131301264;
        public static final int run_action_layout = 2131301281;
        public static final int run_info_card = 2131301304;
        public static final int run_info_group = 2131301305;
        public static final int run_running_pause_layout = 2131301326;
        public static final int run_running_resume_layout = 2131301327;
        public static final int run_running_stop_layout = 2131301329;
        public static final int running_stop_pb = 2131301379;
        public static final int rv_ad_layout = 2131301387;
        public static final int rv_bpm = 2131301395;
        public static final int rv_breakfast = 2131301396;
        public static final int rv_course = 2131301406;
        public static final int rv_dinner = 2131301412;
        public static final int rv_duration = 2131301416;
        public static final int rv_flip_fold_guide = 2131301431;
        public static final int rv_home_recipe = 2131301442;
        public static final int rv_jogging_record = 2131301443;
        public static final int rv_lunch = 2131301445;
        public static final int rv_main_home_menu = 2131301446;
        public static final int rv_main_multifunction = 2131301447;
        public static final int rv_more_special_plans = 2131301456;
        public static final int rv_recommend = 2131301472;
        public static final int rv_recommend_course_list = 2131301473;
        public static final int rv_recommend_goods = 2131301475;
        public static final int rv_recommend_meal_food = 2131301476;
        public static final int rv_recommend_plan = 2131301477;
        public static final int rv_recommend_sport = 2131301479;
        public static final int rv_snack = 2131301495;
        public static final int rv_statistics_data = 2131301499;
        public static final int rv_target_set_confidence = 2131301505;
        public static final int rv_target_set_thing = 2131301506;
        public static final int rv_train_dashboard_init_plan = 2131301509;
        public static final int rv_train_dashboard_recommend_plan = 2131301510;
        public static final int rv_week_calendar = 2131301525;
        public static final int rv_weight_precision = 2131301526;
        public static final int scaleManImg = 2131301538;
        public static final int scale_title_layout = 2131301636;
        public static final int scroll_view_container = 2131301651;
        public static final int scrollview = 2131301654;
        public static final int search_tv = 2131301960;
        public static final int second_floor = 2131301962;
        public static final int second_floor_content = 2131301963;
        public static final int secondaryMenu = 2131301964;
        public static final int select_model_ll = 2131301974;
        public static final int selected_view = 2131301982;
        public static final int setting_about = 2131302017;
        public static final int setting_app_market = 2131302019;
        public static final int setting_arrow_iv = 2131302020;
        public static final int setting_collect_personal_info = 2131302023;
        public static final int setting_course_coach = 2131302024;
        public static final int setting_food_database = 2131302026;
        public static final int setting_hwhealth = 2131302027;
        public static final int setting_item_dot = 2131302028;
        public static final int setting_item_img = 2131302029;
        public static final int setting_item_layout = 2131302030;
        public static final int setting_item_name = 2131302031;
        public static final int setting_left_tv = 2131302033;
        public static final int setting_message_push = 2131302035;
        public static final int setting_normal_itemlist_1 = 2131302036;
        public static final int setting_normal_itemlist_2 = 2131302037;
        public static final int setting_personalized_recommend_service = 2131302038;
        public static final int setting_privacy_agreement = 2131302040;
        public static final int setting_reset_data = 2131302041;
        public static final int setting_reset_data_bottom = 2131302042;
        public static final int setting_reset_data_video = 2131302043;
        public static final int setting_reset_data_video_line = 2131302044;
        public static final int setting_shealth = 2131302046;
        public static final int setting_step = 2131302047;
        public static final int setting_third_party_list = 2131302048;
        public static final int setting_user = 2131302053;
        public static final int setting_user_agreement = 2131302054;
        public static final int setting_user_avatar = 2131302055;
        public static final int setting_user_info = 2131302056;
        public static final int setting_user_info_layout = 2131302057;
        public static final int setting_weight_unit = 2131302059;
        public static final int setting_weight_unit_precision = 2131302060;
        public static final int share_health_avatar = 2131302070;
        public static final int share_plan_finishday = 2131302076;
        public static final int share_plan_finishday_value = 2131302077;
        public static final int share_plan_gotarget = 2131302078;
        public static final int share_plan_gotarget_layout = 2131302079;
        public static final int share_plan_gotarget_value = 2131302080;
        public static final int share_plan_lostweight = 2131302081;
        public static final int share_plan_lostweight_value = 2131302082;
        public static final int share_plan_nowweight = 2131302083;
        public static final int share_plan_nowweight_value = 2131302084;
        public static final int share_plan_realdfinishday = 2131302085;
        public static final int share_plan_realfinishday_value = 2131302086;
        public static final int share_plan_reduceweight = 2131302087;
        public static final int share_plan_reduceweight_value = 2131302088;
        public static final int share_plan_startweight = 2131302089;
        public static final int share_plan_startweight_value = 2131302090;
        public static final int share_target_state_content_tv = 2131302095;
        public static final int share_target_state_title_tv = 2131302096;
        public static final int share_targetdata_layout = 2131302097;
        public static final int share_time = 2131302098;
        public static final int share_user_img = 2131302099;
        public static final int share_user_nickname = 2131302100;
        public static final int share_userinfo_layout = 2131302101;
        public static final int sleep_root = 2131302126;
        public static final int slideview = 2131302128;
        public static final int sliding_tab_layout = 2131302129;
        public static final int small_img = 2131302131;
        public static final int sort_list_view = 2131302141;
        public static final int space_bottom = 2131302148;
        public static final int space_keep_weight_target_bottom = 2131302157;
        public static final int space_other_bottom = 2131302159;
        public static final int space_target_sport = 2131302161;
        public static final int space_today_recipe_bottom = 2131302162;
        public static final int space_today_sport_bottom = 2131302163;
        public static final int splash_ad_container = 2131302174;
        public static final int square_img = 2131302193;
        public static final int startTimePicker = 2131302212;
        public static final int start_guide_line = 2131302216;
        public static final int status_bg = 2131302228;
        public static final int status_null = 2131302229;
        public static final int status_text = 2131302230;
        public static final int stride_rate_popular = 2131302242;
        public static final int summary_content_view = 2131302252;
        public static final int sv_body_param = 2131302259;
        public static final int switch_activity_participation_reminder = 2131302267;
        public static final int switch_calorie_excess_monitoring = 2131302270;
        public static final int switch_custom_monitoring = 2131302271;
        public static final int switch_fasting_period_monitoring = 2131302275;
        public static final int switch_food_database = 2131302278;
        public static final int switch_open_personal_recommend_ad = 2131302283;
        public static final int system_no_message_tip = 2131302297;
        public static final int tabLayout = 2131302299;
        public static final int tab_content = 2131302302;
        public static final int tab_exercise_img = 2131302310;
        public static final int tab_exercise_layout = 2131302311;
        public static final int tab_exercise_text = 2131302312;
        public static final int tab_i_dot = 2131302319;
        public static final int tab_index = 2131302320;
        public static final int tab_layout = 2131302323;
        public static final int tab_mall_img = 2131302324;
        public static final int tab_mall_layout = 2131302325;
        public static final int tab_mall_opera_img = 2131302326;
        public static final int tab_mall_text = 2131302327;
        public static final int tab_me = 2131302328;
        public static final int tab_me_img = 2131302329;
        public static final int tab_me_text = 2131302330;
        public static final int tab_measure_img = 2131302331;
        public static final int tab_measure_layout = 2131302332;
        public static final int tab_measure_text = 2131302333;
        public static final int tab_name = 2131302335;
        public static final int tab_service_dot = 2131302339;
        public static final int tab_service_img = 2131302340;
        public static final int tab_service_layout = 2131302341;
        public static final int tab_service_text = 2131302342;
        public static final int tag_checked = 2131302357;
        public static final int tag_guide_line = 2131302362;
        public static final int tag_localpath = 2131302364;
        public static final int tag_netpath = 2131302365;
        public static final int target_change_tips_layout = 2131302380;
        public static final int target_change_tips_layout_bottom_guide = 2131302381;
        public static final int target_complete_date = 2131302382;
        public static final int target_completed_share_layout = 2131302384;
        public static final int target_current_weight_edit = 2131302385;
        public static final int target_current_weight_tv = 2131302386;
        public static final int target_end_tv = 2131302387;
        public static final int target_history_title = 2131302388;
        public static final int target_item_finishtime = 2131302390;
        public static final int target_item_history_state_img = 2131302391;
        public static final int target_item_reduceimg = 2131302392;
        public static final int target_item_reducerecord = 2131302393;
        public static final int target_item_reducerecord1 = 2131302394;
        public static final int target_no_tv = 2131302395;
        public static final int target_no_weight = 2131302396;
        public static final int target_plan_replace_content_layout = 2131302397;
        public static final int target_plan_share_layout = 2131302398;
        public static final int target_process_tv = 2131302399;
        public static final int target_ruler = 2131302401;
        public static final int target_set_confidence = 2131302402;
        public static final int target_set_slogan = 2131302403;
        public static final int target_set_thing = 2131302404;
        public static final int target_share_activity_bg = 2131302405;
        public static final int target_share_bg = 2131302406;
        public static final int target_share_img = 2131302407;
        public static final int target_share_title = 2131302408;
        public static final int target_start_tv = 2131302409;
        public static final int target_targetWeightDesc = 2131302410;
        public static final int target_title = 2131302411;
        public static final int target_weight_unit = 2131302412;
        public static final int target_yes_tv = 2131302413;
        public static final int text = 2131302415;
        public static final int text_officialweb = 2131302434;
        public static final int third_guide_line = 2131302450;
        public static final int three_quarter_guide_line = 2131302451;
        public static final int time_circular_view = 2131302459;
        public static final int time_circular_view_target_duration_description = 2131302460;
        public static final int time_circular_view_target_duration_tv = 2131302461;
        public static final int tip_guide_line = 2131302463;
        public static final int tip_header = 2131302464;
        public static final int tips_layout = 2131302471;
        public static final int tips_progress_view = 2131302473;
        public static final int tips_start_guide_line = 2131302474;
        public static final int title = 2131302475;
        public static final int titleRl = 2131302481;
        public static final int titleTv = 2131302482;
        public static final int title_center_tv = 2131302485;
        public static final int title_layout = 2131302488;
        public static final int title_ll = 2131302490;
        public static final int title_tv = 2131302492;
        public static final int title_view = 2131302493;
        public static final int top_bg_home = 2131302524;
        public static final int top_bg_home_view = 2131302525;
        public static final int top_center = 2131302526;
        public static final int top_emoji = 2131302533;
        public static final int top_guide = 2131302537;
        public static final int top_guide_line = 2131302538;
        public static final int top_img = 2131302539;
        public static final int top_left = 2131302540;
        public static final int top_right = 2131302544;
        public static final int top_summary_line = 2131302546;
        public static final int top_view = 2131302547;
        public static final int top_weight = 2131302548;
        public static final int train_info_summary = 2131302593;
        public static final int trend_card = 2131302620;
        public static final int tv1 = 2131302647;
        public static final int tv2 = 2131302648;
        public static final int tvPreviewNo = 2131302659;
        public static final int tvPreviewYes = 2131302660;
        public static final int tvToday = 2131302676;
        public static final int tvTomorrow = 2131302677;
        public static final int tv_1 = 2131302678;
        public static final int tv_2 = 2131302679;
        public static final int tv_activity_participation_reminder = 2131302690;
        public static final int tv_activity_participation_reminder_desc = 2131302691;
        public static final int tv_actual_date = 2131302693;
        public static final int tv_actual_weight = 2131302694;
        public static final int tv_actual_weight_status = 2131302695;
        public static final int tv_actual_weight_title = 2131302696;
        public static final int tv_add_shopping_cart = 2131302707;
        public static final int tv_ai_tip = 2131302732;
        public static final int tv_all_num = 2131302739;
        public static final int tv_app_target_desc = 2131302742;
        public static final int tv_app_target_name = 2131302743;
        public static final int tv_back = 2131302757;
        public static final int tv_body_change = 2131302779;
        public static final int tv_bottom_slogan = 2131302783;
        public static final int tv_bpm = 2131302786;
        public static final int tv_bpm_150 = 2131302787;
        public static final int tv_bpm_180 = 2131302788;
        public static final int tv_bpm_200 = 2131302789;
        public static final int tv_bpm_more = 2131302790;
        public static final int tv_breakfast_duration = 2131302791;
        public static final int tv_breakfast_name = 2131302792;
        public static final int tv_calorie = 2131302844;
        public static final int tv_calorie_1 = 2131302845;
        public static final int tv_calorie_2 = 2131302846;
        public static final int tv_calorie_excess_monitoring = 2131302847;
        public static final int tv_calorie_excess_monitoring_des = 2131302848;
        public static final int tv_calorie_info_title = 2131302849;
        public static final int tv_calorie_info_value = 2131302850;
        public static final int tv_calorie_tips = 2131302851;
        public static final int tv_calorie_title_1 = 2131302853;
        public static final int tv_calorie_title_2 = 2131302854;
        public static final int tv_calorie_unit = 2131302855;
        public static final int tv_cancel = 2131302858;

        public static final int tv_change_recipe = 2131302882;
        public static final int tv_close = 2131302891;
        public static final int tv_code_1 = 2131302893;
        public static final int tv_code_2 = 2131302894;
        public static final int tv_code_3 = 2131302895;
        public static final int tv_code_4 = 2131302896;
        public static final int tv_code_5 = 2131302897;
        public static final int tv_code_6 = 2131302898;
        public static final int tv_comment_content = 2131302904;
        public static final int tv_complete_course_count_title = 2131302917;
        public static final int tv_complete_course_count_value = 2131302918;
        public static final int tv_confidence_desc_tip = 2131302949;
        public static final int tv_confirm = 2131302950;
        public static final int tv_confirm_skip_hint = 2131302955;
        public static final int tv_content = 2131302959;
        public static final int tv_copyright = 2131302964;
        public static final int tv_count = 2131302968;
        public static final int tv_count_use_user = 2131302970;
        public static final int tv_course_coach_gender = 2131302980;
        public static final int tv_course_name = 2131302990;
        public static final int tv_course_source = 2131302999;
        public static final int tv_course_source_tips = 2131303000;
        public static final int tv_current_weight = 2131303030;
        public static final int tv_current_weight_title = 2131303031;
        public static final int tv_current_weight_title_keep = 2131303032;
        public static final int tv_current_weight_value = 2131303033;
        public static final int tv_custom_monitoring = 2131303035;
        public static final int tv_custom_monitoring_desc = 2131303036;
        public static final int tv_day = 2131303056;
        public static final int tv_day_unit = 2131303060;
        public static final int tv_day_value = 2131303061;
        public static final int tv_days_num = 2131303062;
        public static final int tv_declaration_target_completed_share_dialog = 2131303063;
        public static final int tv_decs = 2131303064;
        public static final int tv_desc = 2131303074;
        public static final int tv_diet_calorie_value = 2131303079;
        public static final int tv_dinner_duration = 2131303086;
        public static final int tv_dinner_name = 2131303087;
        public static final int tv_drink_add_single_value = 2131303104;
        public static final int tv_drink_already_title = 2131303105;
        public static final int tv_drink_info_target_value = 2131303107;
        public static final int tv_drink_info_title = 2131303108;
        public static final int tv_drink_info_value = 2131303110;
        public static final int tv_duration = 2131303122;
        public static final int tv_duration_unit = 2131303125;
        public static final int tv_energy = 2131303141;
        public static final int tv_fasting_home_init = 2131303218;
        public static final int tv_fasting_home_remain_time = 2131303219;
        public static final int tv_fasting_home_stage_time_title = 2131303220;
        public static final int tv_fasting_home_tick_time = 2131303221;
        public static final int tv_fasting_period_monitoring = 2131303247;
        public static final int tv_fasting_period_monitoring_desc = 2131303248;
        public static final int tv_feedback_status = 2131303277;
        public static final int tv_feedback_time = 2131303278;
        public static final int tv_finish = 2131303289;
        public static final int tv_finist_unit_1 = 2131303292;
        public static final int tv_finist_unit_2 = 2131303293;
        public static final int tv_first = 2131303294;
        public static final int tv_flip_fold_guide_login = 2131303299;
        public static final int tv_flip_fold_guide_text = 2131303300;
        public static final int tv_flip_fold_main_tab_home = 2131303301;
        public static final int tv_flip_fold_main_tab_record = 2131303302;
        public static final int tv_flip_fold_voice_content = 2131303303;
        public static final int tv_flip_fold_voice_content_item = 2131303304;
        public static final int tv_flip_fold_voice_desc_item = 2131303305;
        public static final int tv_flip_fold_voice_duration = 2131303306;
        public static final int tv_flip_fold_voice_firework_left = 2131303307;
        public static final int tv_flip_fold_voice_firework_right = 2131303308;
        public static final int tv_flip_fold_voice_recognition_success_tip = 2131303309;
        public static final int tv_flip_fold_voice_sample_switcher = 2131303310;
        public static final int tv_flip_fold_voice_sample_title = 2131303311;
        public static final int tv_flip_fold_voice_status = 2131303312;
        public static final int tv_flip_fold_voice_title = 2131303313;
        public static final int tv_flip_fold_voice_unit_item = 2131303314;
        public static final int tv_food_calorie_unit = 2131303332;
        public static final int tv_food_meal_type = 2131303341;
        public static final int tv_food_name = 2131303342;
        public static final int tv_food_share_database_description = 2131303379;
        public static final int tv_food_share_database_title = 2131303380;
        public static final int tv_food_total_calorie = 2131303383;
        public static final int tv_food_total_calorie_title = 2131303384;
        public static final int tv_food_weight = 2131303410;
        public static final int tv_forecast_period = 2131303414;
        public static final int tv_forecast_period_value = 2131303415;
        public static final int tv_goal_weight = 2131303427;
        public static final int tv_good_light_gym = 2131303428;
        public static final int tv_goto_feedback = 2131303429;
        public static final int tv_goto_store = 2131303430;
        public static final int tv_group_content = 2131303432;
        public static final int tv_group_name = 2131303433;
        public static final int tv_group_title = 2131303435;
        public static final int tv_haoqing_plus_action_button = 2131303456;
        public static final int tv_haoqing_plus_end_time = 2131303457;
        public static final int tv_haoqing_plus_status_desc = 2131303458;
        public static final int tv_hapqing_plus_status_tag = 2131303459;
        public static final int tv_high_limit_weight = 2131303494;
        public static final int tv_high_limit_weight_privacy = 2131303495;
        public static final int tv_high_limit_weight_title = 2131303496;
        public static final int tv_high_limit_weight_title_privacy = 2131303497;
        public static final int tv_hint = 2131303498;
        public static final int tv_icon_name1 = 2131303524;
        public static final int tv_icon_name2 = 2131303525;
        public static final int tv_icp_recordation_number = 2131303526;
        public static final int tv_incomplete_course_count_title = 2131303528;
        public static final int tv_incomplete_course_count_value = 2131303529;
        public static final int tv_input_num = 2131303533;
        public static final int tv_invite_action = 2131303543;
        public static final int tv_invite_activity_sub_title = 2131303544;
        public static final int tv_invite_activity_title = 2131303545;
        public static final int tv_invite_content = 2131303546;
        public static final int tv_invite_share_tag = 2131303547;
        public static final int tv_invite_user_name = 2131303548;
        public static final int tv_isSucc = 2131303551;
        public static final int tv_is_up = 2131303553;
        public static final int tv_jogging_calorie = 2131303579;
        public static final int tv_jogging_calorie_count = 2131303580;
        public static final int tv_jogging_calorie_title = 2131303581;
        public static final int tv_jogging_distance = 2131303582;
        public static final int tv_jogging_distance_count = 2131303583;
        public static final int tv_jogging_distance_title = 2131303584;
        public static final int tv_jogging_duration = 2131303585;
        public static final int tv_jogging_duration_name = 2131303586;
        public static final int tv_jogging_duration_progress = 2131303587;
        public static final int tv_jogging_duration_unit = 2131303588;
        public static final int tv_jogging_pace = 2131303589;
        public static final int tv_jogging_pace_title = 2131303590;
        public static final int tv_jogging_progress_percent = 2131303591;
        public static final int tv_jogging_record_date = 2131303592;
        public static final int tv_jogging_record_share_desc = 2131303593;
        public static final int tv_jogging_record_share_title = 2131303594;
        public static final int tv_jogging_share_name = 2131303595;
        public static final int tv_jogging_share_record_date = 2131303596;
        public static final int tv_jogging_slogan = 2131303597;
        public static final int tv_jogging_step = 2131303598;
        public static final int tv_jogging_step_count = 2131303599;
        public static final int tv_jogging_step_title = 2131303600;
        public static final int tv_jogging_stride_rate = 2131303601;
        public static final int tv_jogging_target_info = 2131303602;
        public static final int tv_last_body = 2131303614;
        public static final int tv_last_now = 2131303615;
        public static final int tv_last_time = 2131303617;
        public static final int tv_launcherpage_link = 2131303619;
        public static final int tv_left_unit = 2131303622;
        public static final int tv_level_text = 2131303625;
        public static final int tv_loading_center = 2131303629;
        public static final int tv_low_limit_weight = 2131303639;
        public static final int tv_low_limit_weight_privacy = 2131303640;
        public static final int tv_low_limit_weight_title = 2131303641;
        public static final int tv_low_limit_weight_title_privacy = 2131303642;
        public static final int tv_lunch_duration = 2131303643;
        public static final int tv_lunch_name = 2131303644;
        public static final int tv_main_home_menu_name = 2131303645;
        public static final int tv_max_weight = 2131303658;
        public static final int tv_meal_duration = 2131303669;
        public static final int tv_meal_total_calorie = 2131303672;
        public static final int tv_meal_type = 2131303673;
        public static final int tv_meal_type_food_name = 2131303674;
        public static final int tv_meal_type_food_num = 2131303675;
        public static final int tv_member_lock_text = 2131303689;
        public static final int tv_member_unlock = 2131303690;
        public static final int tv_memo = 2131303691;
        public static final int tv_message = 2131303725;
        public static final int tv_message_content = 2131303726;
        public static final int tv_message_push = 2131303728;
        public static final int tv_message_push_title = 2131303729;
        public static final int tv_micro_plan_progress_title = 2131303731;
        public static final int tv_micro_plan_progress_value = 2131303732;
        public static final int tv_min_weight = 2131303734;
        public static final int tv_mine_ad_title_horizontal = 2131303735;
        public static final int tv_mine_ad_title_vertical = 2131303736;
        public static final int tv_mode = 2131303737;
        public static final int tv_module_title = 2131303740;
        public static final int tv_moment_content = 2131303741;
        public static final int tv_moment_user = 2131303743;
        public static final int tv_more = 2131303749;
        public static final int tv_more_special_plan = 2131303751;
        public static final int tv_multi_calorie_1 = 2131303752;
        public static final int tv_multi_calorie_2 = 2131303753;
        public static final int tv_multi_calorie_3 = 2131303754;
        public static final int tv_multi_calorie_4 = 2131303755;
        public static final int tv_multi_calorie_title_1 = 2131303756;
        public static final int tv_multi_calorie_title_2 = 2131303757;
        public static final int tv_multi_calorie_title_3 = 2131303758;
        public static final int tv_multi_calorie_title_4 = 2131303759;
        public static final int tv_multifunction_badge_title_horizontal = 2131303760;
        public static final int tv_multifunction_badge_title_vertical = 2131303761;
        public static final int tv_multifunction_sub_title_horizontal = 2131303762;
        public static final int tv_multifunction_title_horizontal = 2131303763;
        public static final int tv_multifunction_title_vertical = 2131303764;
        public static final int tv_name = 2131303769;
        public static final int tv_name2 = 2131303770;
        public static final int tv_next = 2131303777;
        public static final int tv_notification_content = 2131303797;
        public static final int tv_num = 2131303806;
        public static final int tv_open_next = 2131303820;
        public static final int tv_other_login_way = 2131303830;
        public static final int tv_others_name = 2131303832;
        public static final int tv_ovulation = 2131303834;
        public static final int tv_package_nutrient_name = 2131303869;
        public static final int tv_package_nutrient_unit = 2131303873;
        public static final int tv_permission_request = 2131303895;
        public static final int tv_permission_request_app_layer = 2131303896;
        public static final int tv_personal_recommend_ad_close = 2131303897;
        public static final int tv_personnel_tag = 2131303898;
        public static final int tv_personnel_tag_finish = 2131303899;
        public static final int tv_plan_date = 2131303908;
        public static final int tv_plan_duration = 2131303911;
        public static final int tv_plan_keep_current_progress = 2131303918;
        public static final int tv_plan_loading_desc = 2131303919;
        public static final int tv_plan_progress = 2131303921;
        public static final int tv_plan_weight = 2131303931;
        public static final int tv_plan_weight_title = 2131303932;
        public static final int tv_plus_member_tag = 2131303944;
        public static final int tv_recent_weight_trend = 2131303991;
        public static final int tv_recent_weight_trend_date = 2131303992;
        public static final int tv_recipe_desc = 2131303997;
        public static final int tv_recipe_effect = 2131304000;
        public static final int tv_recipe_name = 2131304008;
        public static final int tv_recipe_plan_title = 2131304009;
        public static final int tv_recipe_sync_food = 2131304011;
        public static final int tv_recipe_type_name = 2131304013;
        public static final int tv_recipe_type_tag = 2131304014;
        public static final int tv_recipe_using_status = 2131304015;
        public static final int tv_recommend_calorie = 2131304019;
        public static final int tv_recommend_calorie_title = 2131304021;
        public static final int tv_recommend_calorie_unit = 2131304022;
        public static final int tv_recommend_food = 2131304025;
        public static final int tv_recommend_goods_name = 2131304027;
        public static final int tv_recommend_goods_origin_price = 2131304028;
        public static final int tv_recommend_goods_price = 2131304029;
        public static final int tv_recommend_goods_price_unit = 2131304030;
        public static final int tv_recommend_meal_type = 2131304033;
        public static final int tv_recommend_operation_tag = 2131304034;
        public static final int tv_recommend_special_tab_name = 2131304035;
        public static final int tv_recommend_sport = 2131304036;
        public static final int tv_recommend_sport_type = 2131304037;
        public static final int tv_record_tip = 2131304043;
        public static final int tv_right = 2131304079;
        public static final int tv_right_value = 2131304082;
        public static final int tv_run_add_single_value = 2131304181;
        public static final int tv_run_info_title = 2131304182;
        public static final int tv_run_info_unit = 2131304183;
        public static final int tv_run_info_value = 2131304184;
        public static final int tv_save = 2131304188;
        public static final int tv_second_banner = 2131304211;
        public static final int tv_second_floor_pull = 2131304212;
        public static final int tv_set_confidence_content = 2131304234;
        public static final int tv_set_target = 2131304237;
        public static final int tv_set_thing_content = 2131304238;
        public static final int tv_share_click = 2131304244;
        public static final int tv_share_desc = 2131304245;
        public static final int tv_skip_this_day = 2131304265;
        public static final int tv_skip_times_hint = 2131304267;
        public static final int tv_sleep_title = 2131304268;
        public static final int tv_snack_duration = 2131304270;
        public static final int tv_snack_name = 2131304271;
        public static final int tv_sport_calorie_value = 2131304279;
        public static final int tv_sport_course_info = 2131304280;
        public static final int tv_sport_course_title = 2131304281;
        public static final int tv_sport_plan_item_intro = 2131304288;
        public static final int tv_sport_plan_item_name = 2131304289;
        public static final int tv_sport_plan_title = 2131304292;
        public static final int tv_sport_step_info = 2131304295;
        public static final int tv_sport_step_title = 2131304296;
        public static final int tv_start_date = 2131304299;
        public static final int tv_start_recording = 2131304303;
        public static final int tv_start_weight = 2131304309;
        public static final int tv_start_weight_title = 2131304310;
        public static final int tv_start_weight_value = 2131304311;
        public static final int tv_statistics_data_title = 2131304316;
        public static final int tv_statistics_edit = 2131304319;
        public static final int tv_tab_2_tips = 2131304368;
        public static final int tv_target_completed_process = 2131304371;
        public static final int tv_target_completed_share_dialog_name = 2131304372;
        public static final int tv_target_confidence_desc = 2131304373;
        public static final int tv_target_date_set_tip = 2131304374;
        public static final int tv_target_finish_privacy = 2131304375;
        public static final int tv_target_food_type = 2131304378;
        public static final int tv_target_food_type_desc = 2131304379;
        public static final int tv_target_health_punch_card = 2131304380;
        public static final int tv_target_home_tips = 2131304381;
        public static final int tv_target_notification_desc = 2131304383;
        public static final int tv_target_notification_skip = 2131304384;
        public static final int tv_target_notification_status = 2131304385;
        public static final int tv_target_plan_curr_week = 2131304386;
        public static final int tv_target_plan_detail = 2131304387;
        public static final int tv_target_plan_progress_info = 2131304388;
        public static final int tv_target_plan_progress_percent = 2131304389;
        public static final int tv_target_plan_progress_tips = 2131304390;
        public static final int tv_target_plan_total_type = 2131304391;
        public static final int tv_target_plan_total_weight = 2131304392;
        public static final int tv_target_set_keep_title = 2131304394;
        public static final int tv_target_set_notification_tip = 2131304395;
        public static final int tv_target_set_notification_title = 2131304396;
        public static final int tv_target_sync_food = 2131304397;
        public static final int tv_target_tips_cancel = 2131304398;
        public static final int tv_target_tips_preview = 2131304399;
        public static final int tv_target_upgrade_tip = 2131304403;
        public static final int tv_target_weight_title = 2131304406;
        public static final int tv_text1 = 2131304408;
        public static final int tv_text1_sub = 2131304409;
        public static final int tv_thing_desc_tip = 2131304412;
        public static final int tv_time = 2131304414;
        public static final int tv_tip_0 = 2131304418;
        public static final int tv_tip_1 = 2131304419;
        public static final int tv_tip_2 = 2131304420;
        public static final int tv_tip_close = 2131304422;
        public static final int tv_tips = 2131304426;
        public static final int tv_titile = 2131304428;
        public static final int tv_title = 2131304429;
        public static final int tv_to_keep = 2131304431;
        public static final int tv_to_open_notification = 2131304432;
        public static final int tv_to_set_weight = 2131304433;
        public static final int tv_today_meal_tag = 2131304434;
        public static final int tv_total_days = 2131304444;
        public static final int tv_total_weight = 2131304451;
        public static final int tv_total_weight_title = 2131304452;
        public static final int tv_train_dashboard_init_desc = 2131304485;
        public static final int tv_train_dashboard_init_title = 2131304486;
        public static final int tv_train_dashboard_plan_history = 2131304487;
        public static final int tv_train_dashboard_start = 2131304488;
        public static final int tv_train_detail_report = 2131304495;
        public static final int tv_train_new_plan = 2131304501;
        public static final int tv_train_status = 2131304509;
        public static final int tv_trend_title = 2131304516;
        public static final int tv_type = 2131304521;
        public static final int tv_underway_now_week = 2131304523;
        public static final int tv_underway_unit_1 = 2131304524;
        public static final int tv_underway_unit_3 = 2131304525;
        public static final int tv_unread = 2131304530;
        public static final int tv_up_weight = 2131304531;
        public static final int tv_update = 2131304532;
        public static final int tv_use_app_title = 2131304534;
        public static final int tv_user_name = 2131304537;
        public static final int tv_values = 2131304565;
        public static final int tv_week_goal_title = 2131304643;
        public static final int tv_week_num = 2131304646;
        public static final int tv_week_report = 2131304649;
        public static final int tv_week_start_weight = 2131304652;
        public static final int tv_week_start_weight_privacy = 2131304653;
        public static final int tv_week_target_weight = 2131304655;
        public static final int tv_week_target_weight_privacy = 2131304656;
        public static final int tv_week_target_weight_value = 2131304657;
        public static final int tv_week_weight = 2131304664;
        public static final int tv_weight_bmi_title = 2131304673;
        public static final int tv_weight_bmi_value = 2131304674;
        public static final int tv_weight_fat_title = 2131304675;
        public static final int tv_weight_fat_value = 2131304676;
        public static final int tv_weight_muscle_title = 2131304681;
        public static final int tv_weight_muscle_value = 2131304682;
        public static final int tv_weight_precision_sub_title = 2131304684;
        public static final int tv_weight_precision_title = 2131304685;
        public static final int tv_weight_target_actual_day = 2131304690;
        public static final int tv_weight_target_actual_title = 2131304691;
        public static final int tv_weight_target_adjust_tips = 2131304692;
        public static final int tv_weight_target_adjust_tips_close = 2131304693;
        public static final int tv_weight_target_new_plan = 2131304745;
        public static final int tv_weight_target_progress = 2131304746;
        public static final int tv_weight_target_progress_unit = 2131304749;
        public static final int tv_weight_target_speed = 2131304759;
        public static final int tv_weight_target_speed_title = 2131304760;
        public static final int tv_weight_target_status = 2131304763;
        public static final int tv_weight_target_upgrade_ai_type = 2131304772;
        public static final int tv_weight_unit = 2131304775;
        public static final int tv_weight_unit_precision = 2131304776;
        public static final int tv_weight_unit_precision_title = 2131304777;
        public static final int tv_weight_unit_title = 2131304778;

        public static final int tv_weight_value = 2131304779;
        public static final int tv_weight_value_desc = 2131304780;
        public static final int tv_weight_value_privacy = 2131304781;
        public static final int two_third_guide_line = 2131304795;
        public static final int txtAppVer = 2131304796;
        public static final int txtDomain = 2131304801;
        public static final int txtItemWeiXin = 2131304802;
        public static final int txtOsVersion = 2131304803;
        public static final int txtTitle = 2131304804;
        public static final int txtWeiXinName = 2131304805;
        public static final int txtWeibo = 2131304806;
        public static final int type_recycle = 2131304807;
        public static final int underline = 2131304827;
        public static final int unread_message_tv = 2131304834;
        public static final int user_desc_layout = 2131304846;
        public static final int user_line = 2131304852;
        public static final int user_name_tv = 2131304853;
        public static final int user_sign_tv = 2131304856;
        public static final int user_target_fragment = 2131304860;
        public static final int using_recipe_card = 2131304862;
        public static final int value_text = 2131304867;
        public static final int vertical = 2131304873;
        public static final int viewPager = 2131304885;
        public static final int view_add_drink = 2131304886;
        public static final int view_add_run = 2131304887;
        public static final int view_bg_recipe_plan = 2131304895;
        public static final int view_bg_sport_plan = 2131304896;
        public static final int view_bg_today_diet_and_sport = 2131304897;
        public static final int view_bg_week_goal = 2131304898;
        public static final int view_divider = 2131304917;
        public static final int view_line = 2131304930;
        public static final int view_today_diet = 2131304967;
        public static final int view_today_sport = 2131304968;
        public static final int view_train_summary = 2131304970;
        public static final int view_user_guideline_remind_dot = 2131304979;
        public static final int view_week_report_tip = 2131304982;
        public static final int view_xiaoqing_ai = 2131304986;
        public static final int viewpager = 2131304988;
        public static final int visitor_content = 2131304996;
        public static final int vp_exercise_diet_category_list = 2131305003;
        public static final int vp_flip_fold_main = 2131305004;
        public static final int water_view = 2131305015;
        public static final int weighing_no_record_layout = 2131305025;
        public static final int weight_compare_result_view = 2131305030;
        public static final int weight_image_num_view = 2131305033;
        public static final int weight_info_layout = 2131305034;
        public static final int weight_is_you_create_time = 2131305036;
        public static final int weight_message_fat = 2131305037;
        public static final int weight_message_head = 2131305038;
        public static final int weight_message_is_you_notice = 2131305039;
        public static final int weight_message_num = 2131305040;
        public static final int weight_message_recyclerview = 2131305041;
        public static final int weight_message_title = 2131305042;
        public static final int weight_message_unit = 2131305043;
        public static final int weight_no_message_tip = 2131305044;
        public static final int weight_normal_center_img = 2131305045;
        public static final int weight_normal_create_time = 2131305046;
        public static final int weight_num = 2131305047;
        public static final int weight_num_layout = 2131305048;
        public static final int weight_target_cloud_view = 2131305136;
        public static final int weight_target_meter_view = 2131305137;
        public static final int weight_target_progress = 2131305138;
        public static final int weight_target_progress_info = 2131305139;
        public static final int weight_trend_view = 2131305141;
        public static final int yesBtn = 2131305205;
        public static final int yes_btn = 2131305206;
        public static final int ym_share_action_region = 2131305207;
        public static final int ym_share_footer = 2131305211;
    }

    public static final class id {
        public static final int group_fasting_home_start = 2131298059;
        public static final int group_finger = 2131298061;
        public static final int group_flip_fold_success = 2131298062;
        public static final int group_flip_fold_voice_button = 2131298063;
        public static final int group_increase_reduce_weight = 2131298077;
        public static final int group_keep_content = 2131298078;
        public static final int group_keep_content_privacy = 2131298079;
        public static final int group_layout = 2131298080;
        public static final int group_lunch_indicator = 2131298082;
        public static final int group_lunch_indicator_hole = 2131298083;
        public static final int group_more = 2131298096;
        public static final int group_second_banner = 2131298115;
        public static final int group_snack_indicator_hole = 2131298118;
        public static final int group_target_change_tips = 2131298126;
        public static final int group_target_finish = 2131298127;
        public static final int group_target_notification_next = 2131298129;
        public static final int group_target_notification_permission = 2131298130;
        public static final int group_target_progress = 2131298131;
        public static final int group_title_tv = 2131298133;
        public static final int group_voice_sample = 2131298145;
        public static final int group_week_goal_weight_info = 2131298146;
        public static final int group_weight_target_progress = 2131298148;
        public static final int group_weight_target_progress_keep = 2131298149;
        public static final int guide_line = 2131298172;
        public static final int guideline = 2131298193;
        public static final int hare_plan_realfinishday_layout = 2131298234;
        public static final int header = 2131298241;
        public static final int height_content = 2131298264;
        public static final int height_tv = 2131298266;
        public static final int histroy_rcy = 2131298364;
        public static final int home_tab = 2131298371;
        public static final int hotgroup_cannotplaycard_layout = 2131298380;
        public static final int hotgroup_iknow = 2131298382;
        public static final int huaweitext_tv = 2131298388;
        public static final int icp_recordation = 2131298412;
        public static final int id_courses_exercise_item = 2131298437;
        public static final int id_date_wheel = 2131298440;
        public static final int id_flip_fold_voice_button = 2131298445;
        public static final int id_flip_fold_voice_view = 2131298446;
        public static final int id_flip_fold_voice_view_button = 2131298447;
        public static final int id_goods_iv = 2131298450;
        public static final int id_group_iv = 2131298451;
        public static final int id_month_wheel = 2131298470;
        public static final int id_only_goods_iv = 2131298477;
        public static final int id_recommend_tv = 2131298487;
        public static final int id_tips_left_icon = 2131298500;
        public static final int id_tips_right_icon = 2131298501;
        public static final int id_tips_tv = 2131298502;
        public static final int id_title_bottom_line = 2131298503;
        public static final int id_title_left_icon = 2131298505;
        public static final int id_title_right_icon = 2131298506;
        public static final int id_title_right_tv = 2131298507;
        public static final int id_title_sub_tv = 2131298508;
        public static final int id_title_tv = 2131298509;
        public static final int id_train_course_bean_tag = 2131298510;
        public static final int id_train_course_isHistory = 2131298511;
        public static final int id_train_every_day_bean_tag = 2131298512;
        public static final int id_train_every_day_course_item = 2131298513;
        public static final int id_train_every_day_paste = 2131298514;
        public static final int id_train_every_day_start = 2131298515;
        public static final int id_visitor_pattern = 2131298536;
        public static final int id_weight_goal_finish_iv = 2131298537;
        public static final int id_weight_goal_finish_view_sub = 2131298538;
        public static final int id_weight_goal_underway_view_sub = 2131298539;
        public static final int id_weight_keep = 2131298540;
        public static final int id_weight_set_goal = 2131298541;
        public static final int id_year_wheel = 2131298544;
        public static final int imageView = 2131298549;
        public static final int imageView1 = 2131298550;
        public static final int image_mask = 2131298553;
        public static final int image_view = 2131298556;
        public static final int imgBg = 2131298565;
        public static final int img_close = 2131298583;
        public static final int img_no_1 = 2131298588;
        public static final int img_no_2 = 2131298589;
        public static final int img_no_3 = 2131298590;
        public static final int img_no_4 = 2131298591;
        public static final int img_no_5 = 2131298592;
        public static final int img_no_6 = 2131298593;
        public static final int img_qr = 2131298596;
        public static final int include_common_main_title = 2131298610;
        public static final int include_recommend_goods = 2131298619;
        public static final int include_share_qr = 2131298620;
        public static final int include_share_user = 2131298621;
        public static final int indicator_breakfast_left = 2131298633;
        public static final int indicator_breakfast_right = 2131298634;
        public static final int indicator_dinner_hole_left = 2131298635;
        public static final int indicator_dinner_hole_right = 2131298636;
        public static final int indicator_dinner_left = 2131298637;
        public static final int indicator_dinner_right = 2131298638;
        public static final int indicator_food = 2131298641;
        public static final int indicator_lunch_hole_left = 2131298642;
        public static final int indicator_lunch_hole_right = 2131298643;
        public static final int indicator_lunch_left = 2131298644;
        public static final int indicator_lunch_right = 2131298645;
        public static final int indicator_meal_type = 2131298646;
        public static final int indicator_snack_hole_left = 2131298648;
        public static final int indicator_snack_hole_right = 2131298649;
        public static final int indicator_sport = 2131298650;
        public static final int indicator_today_diet = 2131298651;
        public static final int indicator_today_sport = 2131298652;
        public static final int inviteLayout = 2131298674;
        public static final int is_you_no = 2131298682;
        public static final int is_you_yes = 2131298683;
        public static final int item_gym_layout = 2131298702;
        public static final int item_image = 2131298703;
        public static final int item_main_drink = 2131298705;
        public static final int item_main_drink_add = 2131298706;
        public static final int item_main_drink_layout = 2131298707;
        public static final int item_main_drink_title = 2131298708;
        public static final int item_main_goal = 2131298709;
        public static final int item_main_habit_and_drink_layout = 2131298710;
        public static final int item_main_habit_layout = 2131298711;
        public static final int item_main_recipe_new_layout = 2131298712;
        public static final int item_main_tips_layout = 2131298713;
        public static final int item_roof_card_new_layout = 2131298717;
        public static final int item_title_layout = 2131298724;
        public static final int itemlayout_0 = 2131298727;
        public static final int itemlayout_1 = 2131298728;
        public static final int itemlayout_2 = 2131298729;
        public static final int itemlayout_3 = 2131298730;
        public static final int itemlayout_4 = 2131298731;
        public static final int itemlayout_5 = 2131298732;
        public static final int itemlayout_6 = 2131298733;
        public static final int itemlayout_7 = 2131298734;
        public static final int itemlayout_8 = 2131298735;
        public static final int iv = 2131298736;
        public static final int iv1 = 2131298737;
        public static final int iv2 = 2131298738;
        public static final int iv_add = 2131298759;
        public static final int iv_add_shopping_cart = 2131298761;
        public static final int iv_add_weight = 2131298762;
        public static final int iv_ai_logo = 2131298763;
        public static final int iv_ai_recognition_food = 2131298767;
        public static final int iv_app_target_check_status = 2131298773;
        public static final int iv_app_target_logo = 2131298774;
        public static final int iv_avatar = 2131298777;
        public static final int iv_back = 2131298782;
        public static final int iv_bannber = 2131298784;
        public static final int iv_blur_mask = 2131298790;
        public static final int iv_body = 2131298791;
        public static final int iv_body_change_arrow = 2131298792;
        public static final int iv_body_last = 2131298793;
        public static final int iv_body_logo = 2131298794;
        public static final int iv_body_now = 2131298795;
        public static final int iv_bottom_ripple = 2131298799;
        public static final int iv_breakfast = 2131298800;
        public static final int iv_change_tips_arrow = 2131298834;
        public static final int iv_clock1 = 2131298849;
        public static final int iv_clock2 = 2131298850;
        public static final int iv_close = 2131298851;
        public static final int iv_close_punch_clock = 2131298854;
        public static final int iv_coach = 2131298856;
        public static final int iv_collect = 2131298857;
        public static final int iv_copyright_logo = 2131298863;
        public static final int iv_course_img = 2131298871;
        public static final int iv_course_tag = 2131298874;
        public static final int iv_cover = 2131298876;
        public static final int iv_delete = 2131298883;
        public static final int iv_device1 = 2131298890;
        public static final int iv_device2 = 2131298891;
        public static final int iv_device3 = 2131298892;
        public static final int iv_device4 = 2131298893;
        public static final int iv_dinner = 2131298899;
        public static final int iv_dot_left = 2131298902;
        public static final int iv_dot_right = 2131298903;
        public static final int iv_drink_add_logo = 2131298908;
        public static final int iv_edit = 2131298915;
        public static final int iv_exercise_challenge = 2131298921;
        public static final int iv_exercise_course = 2131298922;
        public static final int iv_exercise_freedom = 2131298923;
        public static final int iv_exercise_num = 2131298924;
        public static final int iv_exercise_time = 2131298925;
        public static final int iv_fasting_home_init = 2131298949;
        public static final int iv_fasting_main_card_center = 2131298952;
        public static final int iv_fasting_main_card_left = 2131298953;
        public static final int iv_fasting_main_card_right = 2131298954;
        public static final int iv_finish = 2131298975;
        public static final int iv_flip_fold_guide_bg = 2131298977;
        public static final int iv_flip_fold_guide_img = 2131298978;
        public static final int iv_flip_fold_main_tab_home = 2131298979;
        public static final int iv_flip_fold_main_tab_record = 2131298980;
        public static final int iv_flip_fold_mic_logo = 2131298981;
        public static final int iv_flip_fold_voice_content_item = 2131298982;
        public static final int iv_flip_fold_voice_logo = 2131298983;
        public static final int iv_food_img = 2131298989;
        public static final int iv_food_logo = 2131298990;
        public static final int iv_food_meal_type = 2131298991;
        public static final int iv_good_light_gym_arrow = 2131299019;
        public static final int iv_guide_tip = 2131299023;
        public static final int iv_haoqing = 2131299026;
        public static final int iv_hapqing_plus_status_bg = 2131299027;
        public static final int iv_hapqing_plus_status_tag = 2131299028;
        public static final int iv_head = 2131299029;
        public static final int iv_header_logo = 2131299031;
        public static final int iv_icon = 2131299047;
        public static final int iv_icon2 = 2131299048;
        public static final int iv_icon_tip = 2131299049;
        public static final int iv_image = 2131299050;
        public static final int iv_invite_activity_logo = 2131299055;
        public static final int iv_invite_user_logo = 2131299056;
        public static final int iv_jogging_icon = 2131299057;
        public static final int iv_jogging_left_foot = 2131299058;
        public static final int iv_jogging_right_foot = 2131299059;
        public static final int iv_jogging_share_bg = 2131299060;
        public static final int iv_keep_progress = 2131299063;
        public static final int iv_keep_progress_privacy = 2131299064;
        public static final int iv_level = 2131299068;
        public static final int iv_lunch = 2131299080;
        public static final int iv_main_home_menu_cover = 2131299081;
        public static final int iv_main_home_menu_status = 2131299082;
        public static final int iv_main_user_guideline = 2131299083;
        public static final int iv_meal_card_logo = 2131299093;
        public static final int iv_meal_logo = 2131299095;
        public static final int iv_menstrual_invisible = 2131299105;
        public static final int iv_menstrual_visible = 2131299106;
        public static final int iv_message_push = 2131299108;
        public static final int iv_micro_plan_bg = 2131299109;
        public static final int iv_micro_plan_done = 2131299110;
        public static final int iv_micro_plan_nav = 2131299111;
        public static final int iv_micro_plan_start = 2131299112;
        public static final int iv_mine_ad_img_horizontal = 2131299116;
        public static final int iv_mine_ad_img_vertical = 2131299117;
        public static final int iv_moment_cover = 2131299118;
        public static final int iv_multifunction_img_horizontal = 2131299127;
        public static final int iv_multifunction_img_vertical = 2131299128;
        public static final int iv_new_target_declaration_edit = 2131299132;
        public static final int iv_new_weight_target_card = 2131299133;
        public static final int iv_open = 2131299138;
        public static final int iv_others_avatar = 2131299141;
        public static final int iv_permission_request = 2131299163;
        public static final int iv_photo = 2131299166;
        public static final int iv_plus_member_guide = 2131299170;
        public static final int iv_progress_bg = 2131299178;
        public static final int iv_punch_clock = 2131299180;
        public static final int iv_qq = 2131299183;
        public static final int iv_qr_code = 2131299184;
        public static final int iv_qr_code_bg = 2131299185;
        public static final int iv_rank = 2131299186;
        public static final int iv_recipe_logo = 2131299189;
        public static final int iv_recipe_status = 2131299192;
        public static final int iv_recommend_course_top_bg = 2131299194;
        public static final int iv_recommend_goods_cover = 2131299196;
        public static final int iv_recommend_goods_opera = 2131299197;
        public static final int iv_recommend_meal_type = 2131299198;
        public static final int iv_recommend_sport_type = 2131299199;
        public static final int iv_record_tip = 2131299201;
        public static final int iv_right_shadow = 2131299213;
        public static final int iv_run_add_logo = 2131299233;
        public static final int iv_second_banner = 2131299241;
        public static final int iv_second_floor_bound = 2131299242;
        public static final int iv_select_max = 2131299249;
        public static final int iv_select_min = 2131299250;
        public static final int iv_set_thing_status = 2131299257;
        public static final int iv_setting_account = 2131299259;
        public static final int iv_setting_qr_code = 2131299261;
        public static final int iv_setting_set = 2131299262;
        public static final int iv_shadow1 = 2131299265;
        public static final int iv_shadow2 = 2131299266;
        public static final int iv_share_train_summary = 2131299273;
        public static final int iv_sleep_bg = 2131299274;
        public static final int iv_sleep_close = 2131299275;
        public static final int iv_smart_lock = 2131299276;
        public static final int iv_smart_lock_top = 2131299277;
        public static final int iv_snack = 2131299278;
        public static final int iv_sport_plan_item_logo = 2131299283;
        public static final int iv_sport_plan_item_status = 2131299284;
        public static final int iv_status = 2131299294;
        public static final int iv_summary_report_cup = 2131299300;
        public static final int iv_tag = 2131299303;
        public static final int iv_target_completed_share_dialog_head = 2131299305;
        public static final int iv_target_confidence = 2131299306;
        public static final int iv_target_flower_bg = 2131299308;
        public static final int iv_target_home_xiaoqing_tips = 2131299309;
        public static final int iv_target_home_xiaoqing_tips_bg = 2131299310;
        public static final int iv_target_home_xiaoqing_tips_next = 2131299311;
        public static final int iv_target_set_notification = 2131299312;
        public static final int iv_target_top = 2131299313;
        public static final int iv_target_upgrade_tip = 2131299314;
        public static final int iv_title = 2131299322;
        public static final int iv_tomorrow = 2131299324;
        public static final int iv_train_dashboard_init_title_logo = 2131299330;
        public static final int iv_train_dashboard_logo = 2131299331;
        public static final int iv_train_dashboard_personnel_tag = 2131299332;
        public static final int iv_train_dashboard_personnel_tag_finish = 2131299333;
        public static final int iv_train_dashboard_start = 2131299334;
        public static final int iv_use_target_bg = 2131299352;
        public static final int iv_user_arrow = 2131299354;
        public static final int iv_user_cover = 2131299356;
        public static final int iv_warning_logo = 2131299386;
        public static final int iv_wechat = 2131299388;
        public static final int iv_week_report = 2131299391;
        public static final int iv_weibo = 2131299392;
        public static final int iv_weight_change_arrow = 2131299394;
        public static final int iv_weight_hide = 2131299395;
        public static final int iv_weight_unit = 2131299399;
        public static final int iv_weight_unit_precision = 2131299400;
        public static final int iv_weight_visible = 2131299401;
        public static final int iv_zan = 2131299405;
        public static final int jogging_progress_view = 2131299406;
        public static final int jogging_slogan_layout = 2131299407;
        public static final int jogging_train_layout = 2131299408;
        public static final int keep_progress = 2131299413;
        public static final int keep_progress_layout = 2131299414;
        public static final int launcherpage_iv = 2131299447;
        public static final int launcherpage_jump_ll = 2131299448;
        public static final int launcherpage_jump_tv = 2131299449;
        public static final int launcherpage_timecount_tv = 2131299450;
        public static final int layoutSend = 2131299460;
        public static final int layout_authorization_tips = 2131299477;
        public static final int layout_automatic_adjustment = 2131299479;
        public static final int layout_avatar = 2131299480;
        public static final int layout_breakfast = 2131299492;
        public static final int layout_cur_weight = 2131299511;
        public static final int layout_custom = 2131299512;
        public static final int layout_date_picker = 2131299514;
        public static final int layout_dinner = 2131299518;
        public static final int layout_disable_selection = 2131299519;
        public static final int layout_drink_info = 2131299520;
        public static final int layout_fasting_title = 2131299554;
        public static final int layout_flip_fold_recognition_success = 2131299560;
        public static final int layout_flip_fold_voice = 2131299561;
        public static final int layout_food_calorie = 2131299562;
        public static final int layout_food_logo = 2131299571;
        public static final int layout_food_meal_detail = 2131299572;
        public static final int layout_food_type_desc = 2131299575;
        public static final int layout_init_plan_title = 2131299593;
        public static final int layout_init_recipe_title = 2131299594;
        public static final int layout_invite_activity = 2131299600;
        public static final int layout_jogging_record_content = 2131299601;
        public static final int layout_lunch = 2131299607;
        public static final int layout_meal_food = 2131299610;
        public static final int layout_meal_type_calorie = 2131299612;
        public static final int layout_module_title = 2131299616;
        public static final int layout_next = 2131299630;
        public static final int layout_personal_recommend_ad = 2131299643;
        public static final int layout_personnel_tag = 2131299644;
        public static final int layout_personnel_tag_finish = 2131299645;
        public static final int layout_plan_progress = 2131299649;
        public static final int layout_qr_code = 2131299657;
        public static final int layout_qr_code_bg = 2131299658;
        public static final int layout_qr_code_save = 2131299659;
        public static final int layout_qr_code_scan = 2131299660;
        public static final int layout_qr_code_share = 2131299661;
        public static final int layout_recipe_plan_title = 2131299663;
        public static final int layout_recipe_title = 2131299664;
        public static final int layout_recommend_goods_title = 2131299667;
        public static final int layout_record_tip = 2131299671;
        public static final int layout_scale_guide = 2131299689;
        public static final int layout_scale_logo_share_bottom = 2131299690;
        public static final int layout_set_keep_section = 2131299694;
        public static final int layout_set_target_value = 2131299695;
        public static final int layout_slogan = 2131299712;
        public static final int layout_snack = 2131299714;
        public static final int layout_sport = 2131299717;
        public static final int layout_sport_plan_title = 2131299722;
        public static final int layout_target_confidence_desc = 2131299735;
        public static final int layout_target_keep = 2131299737;
        public static final int layout_target_plan_detail = 2131299738;
        public static final int layout_target_plan_warning = 2131299739;
        public static final int layout_tips = 2131299746;
        public static final int layout_title = 2131299747;
        public static final int layout_train_dashboard_start = 2131299754;
        public static final int layout_using_user_info = 2131299765;
        public static final int layout_week_recommend = 2131299772;
        public static final int layout_week_recommend_tips_use = 2131299773;
        public static final int left = 2131299784;
        public static final int left_ev = 2131299786;
        public static final int left_guide = 2131299787;
        public static final int line = 2131299795;
        public static final int line1 = 2131299796;
        public static final int line3 = 2131299797;
        public static final int line4 = 2131299798;
        public static final int line_space_center = 2131299808;
        public static final int linkLayout = 2131299814;
        public static final int ll_add_habit = 2131299832;
        public static final int ll_authorization_tips = 2131299840;
        public static final int ll_back = 2131299841;
        public static final int ll_bottom_send = 2131299849;
        public static final int ll_calorie_tips = 2131299852;
        public static final int ll_chart_bottom = 2131299857;
        public static final int ll_content = 2131299872;
        public static final int ll_current_weight = 2131299877;
        public static final int ll_device1 = 2131299887;
        public static final int ll_device2 = 2131299888;
        public static final int ll_device3 = 2131299889;
        public static final int ll_device4 = 2131299890;
        public static final int ll_diet_punch = 2131299896;
        public static final int ll_disable_app = 2131299898;
        public static final int ll_disable_selection = 2131299899;
        public static final int ll_end_weight = 2131299902;
    }

    public static final class raw {
        public static final int timer_di = 2131820549;
    }

    public static final class layout {
        public static final int aboutshowweinxi = 2131492892;
        public static final int aboutus = 2131492893;
        public static final int activity_bind_data = 2131492901;
        public static final int activity_collect_user_app_target = 2131492911;
        public static final int activity_feedback_chat = 2131492953;
        public static final int activity_feedback_history = 2131492954;
        public static final int activity_feedback_succ = 2131492955;
        public static final int activity_flip_fold_guide = 2131492957;
        public static final int activity_food_share_database_setting = 2131492962;
        public static final int activity_jogging_bpm_setting = 2131492992;
        public static final int activity_jogging_duration_setting = 2131492993;
        public static final int activity_jogging_history_record = 2131492994;
        public static final int activity_jogging_main = 2131492995;
        public static final int activity_jogging_train = 2131492996;
        public static final int activity_launcher_page = 2131492998;
        public static final int activity_lock_app = 2131492999;
        public static final int activity_main_item_sort = 2131493002;
        public static final int activity_my_qr_code = 2131493016;
        public static final int activity_new_target_detail = 2131493023;
        public static final int activity_new_target_keep_detail = 2131493024;
        public static final int activity_new_target_set_keep = 2131493025;
        public static final int activity_new_weight_target_home = 2131493027;
        public static final int activity_newmain = 2131493029;
        public static final int activity_permission_request = 2131493039;
        public static final int activity_post_target = 2131493040;
        public static final int activity_recipe_and_special_plan_dashboard = 2131493044;
        public static final int activity_recommend_course = 2131493050;
        public static final int activity_select_app = 2131493097;
        public static final int activity_set_target_new = 2131493098;
        public static final int activity_setting = 2131493099;
        public static final int activity_setting_collect = 2131493100;
        public static final int activity_setting_feedback = 2131493101;
        public static final int activity_setting_personal_recommend = 2131493103;
        public static final int activity_system_message_group_list = 2131493121;
        public static final int activity_train_dashboard_init = 2131493131;
        public static final int activity_visitor = 2131493147;
        public static final int activity_wxentry = 2131493159;
        public static final int activiy_new_user_introduce = 2131493161;
        public static final int auth_imei_dialog_v1 = 2131493224;
        public static final int custom_tab = 2131493329;
        public static final int debug_mark_layout = 2131493334;
        public static final int dialog_app_score = 2131493357;
        public static final int dialog_invite_activity_clipboard = 2131493405;
        public static final int dialog_main_update = 2131493408;
        public static final int dialog_select_disable_time = 2131493429;
        public static final int dialog_share_body_change = 2131493430;
        public static final int dialog_share_weight_change = 2131493431;
        public static final int dialog_smart_lock = 2131493432;
        public static final int emoji_view = 2131493453;
        public static final int exercise_home_tab_child = 2131493481;
        public static final int fragment_exercise_home = 2131493515;
        public static final int fragment_find_message = 2131493516;
        public static final int fragment_flip_fold_home = 2131493517;
        public static final int fragment_flip_fold_main = 2131493518;
        public static final int fragment_flip_fold_record = 2131493519;
        public static final int fragment_main_list_new = 2131493536;
        public static final int fragment_new_target_anim = 2131493540;
        public static final int fragment_new_target_confidence = 2131493541;
        public static final int fragment_new_target_notification = 2131493542;
        public static final int fragment_new_target_set = 2131493543;
        public static final int fragment_new_target_slogan = 2131493544;
        public static final int fragment_new_target_thing = 2131493545;
        public static final int fragment_new_target_time = 2131493546;
        public static final int fragment_new_user_introduce = 2131493547;
        public static final int fragment_setting_collect = 2131493569;
        public static final int fragment_system_message = 2131493576;
        public static final int fragment_train_dashboard = 2131493583;
        public static final int fragment_train_dashboard_init_plan = 2131493584;
        public static final int fragment_train_dashboard_other_recommend_plan = 2131493585;
        public static final int fragment_train_dashboard_recipe_plan = 2131493586;
        public static final int fragment_train_dashboard_recommend_recipe_list = 2131493587;
        public static final int fragment_train_dashboard_recommend_special_plan = 2131493588;
        public static final int fragment_train_dashboard_record_diet = 2131493589;
        public static final int fragment_train_dashboard_record_drink = 2131493590;
        public static final int fragment_train_dashboard_record_sport = 2131493591;
        public static final int fragment_train_dashboard_special_plan = 2131493592;
        public static final int fragment_train_dashboard_sport_plan = 2131493593;
        public static final int fragment_train_dashboard_sport_plan_summary = 2131493594;
        public static final int fragment_train_dashboard_weight_target = 2131493595;
        public static final int fragment_train_dashboard_weight_target_summary = 2131493596;
        public static final int fragment_weight_message = 2131493607;
        public static final int header_home_second_floor = 2131493617;
        public static final int hotgroup_popupwidow_layout = 2131493691;
        public static final int hq_setting_layout = 2131493692;
        public static final int input_guide_menstrul_last_time = 2131493706;
        public static final int input_mens_period_days = 2131493712;
        public static final int item_ad_mall = 2131493719;
        public static final int item_common_main_title = 2131493779;
        public static final int item_feedback_chat_finish_tip = 2131493815;
        public static final int item_feedback_chat_head = 2131493816;
        public static final int item_feedback_chat_service = 2131493817;
        public static final int item_feedback_chat_user = 2131493818;
        public static final int item_feedback_history = 2131493819;
        public static final int item_feedback_image = 2131493820;
        public static final int item_feedback_mode = 2131493821;
        public static final int item_feedback_photo = 2131493822;
        public static final int item_feedback_type = 2131493823;
        public static final int item_flip_fold_guide_page = 2131493826;
        public static final int item_flip_fold_record_ai_sample_switcher = 2131493827;
        public static final int item_flip_fold_voice_sample_switcher = 2131493828;
        public static final int item_flip_fold_voice_success_content = 2131493829;
        public static final int item_flip_fold_voice_success_title = 2131493830;
        public static final int item_good_light_gym = 2131493848;
        public static final int item_home_new_target_keep = 2131493878;
        public static final int item_home_new_target_start = 2131493879;
        public static final int item_home_new_target_succ = 2131493880;
        public static final int item_home_new_target_underway = 2131493881;
        public static final int item_home_recipe_recommend = 2131493882;
        public static final int item_home_recipe_using = 2131493883;
        public static final int item_home_recipe_using_food = 2131493884;
        public static final int item_jogging_bpm = 2131493894;
        public static final int item_jogging_duration = 2131493895;
        public static final int item_jogging_history_record = 2131493896;
        public static final int item_main_body_circumference = 2131493899;
        public static final int item_main_course_new = 2131493900;
        public static final int item_main_diet_punch = 2131493901;
        public static final int item_main_fasting = 2131493902;
        public static final int item_main_habit = 2131493903;
        public static final int item_main_home_menu = 2131493904;
        public static final int item_main_home_menu_view = 2131493905;
        public static final int item_main_micro_plan = 2131493906;
        public static final int item_main_multifunction = 2131493907;
        public static final int item_main_multifunction_child = 2131493908;
        public static final int item_main_recipe_new = 2131493909;
        public static final int item_main_recommend_goods_child = 2131493910;
        public static final int item_main_recommend_goods_list = 2131493911;
        public static final int item_main_sleep_meditation = 2131493912;
        public static final int item_main_sort = 2131493913;
        public static final int item_main_weight_trend_target = 2131493915;
        public static final int item_message_account_group = 2131493931;
        public static final int item_message_activits = 2131493932;
        public static final int item_message_system_group = 2131493933;
        public static final int item_message_system_group_list = 2131493934;
        public static final int item_mine_ad_layout = 2131493935;
        public static final int item_my_device = 2131493941;
        public static final int item_new_bottom_card = 2131493943;
        public static final int item_new_target_confidence_content = 2131493945;
        public static final int item_new_target_recommend_food_empty_view = 2131493947;
        public static final int item_new_target_recommend_good = 2131493948;
        public static final int item_new_target_thing_content = 2131493949;
        public static final int item_new_target_thing_header = 2131493950;
        public static final int item_package_food_more_nutrient_content = 2131493953;
        public static final int item_package_food_more_nutrient_group_title = 2131493954;
        public static final int item_restrict_app_add = 2131493983;
        public static final int item_restrict_app_list = 2131493984;
        public static final int item_roof_card_new = 2131493985;
        public static final int item_select_app_list = 2131494013;
        public static final int item_setting_collect = 2131494016;
        public static final int item_string_theme_text_color_16sp = 2131494035;
        public static final int item_target_food = 2131494044;
        public static final int item_target_food_footer = 2131494045;
        public static final int item_target_food_header = 2131494046;
        public static final int item_target_history = 2131494048;
        public static final int item_target_sport = 2131494049;
        public static final int item_tips = 2131494052;
        public static final int item_train_dashboard_food_sync_child = 2131494056;
        public static final int item_train_dashboard_init_plan = 2131494057;
        public static final int item_train_dashboard_other_recommend_plan = 2131494058;
        public static final int item_train_dashboard_recommend_recipe = 2131494059;
        public static final int item_train_dashboard_recommend_special_plan = 2131494060;
        public static final int item_train_dashboard_sport_plan_course = 2131494061;
        public static final int item_train_dashboard_weight_target_diet = 2131494064;
        public static final int item_train_dashboard_weight_target_sport = 2131494065;
        public static final int item_use_app_target = 2131494081;
        public static final int item_weight_precision_config = 2131494105;
        public static final int layout_course_slide_view_item = 2131494145;
        public static final int layout_feedback_and_help_bottom = 2131494148;
        public static final int layout_guide_scale_bind_first = 2131494149;
        public static final int layout_habit_slide_view_item = 2131494150;
        public static final int layout_home_tab_find_tip = 2131494155;
        public static final int layout_new_target_completed = 2131494162;
        public static final int layout_new_target_plan_preview = 2131494163;
        public static final int layout_new_targte_recommend_goods = 2131494164;
        public static final int layout_other_login = 2131494175;
        public static final int layout_return_user_jump_dialog = 2131494178;
        public static final int layout_return_user_no_scale_dialog = 2131494179;
        public static final int layout_rope_home_botton = 2131494181;
        public static final int layout_rope_home_data = 2131494182;
        public static final int layout_scale_logo_share_bottom = 2131494208;
        public static final int layout_select_layout = 2131494211;
        public static final int layout_share_new_target_card = 2131494214;
        public static final int layout_share_new_target_dialog = 2131494215;
        public static final int layout_smart_lock_authorization_tips = 2131494226;
        public static final int layout_smart_lock_disable_selection = 2131494227;
        public static final int layout_smart_lock_permission_request_tips = 2131494228;
        public static final int layout_target_completed_share_view = 2131494234;
        public static final int layout_target_plan_replace_dialog = 2131494235;
        public static final int layout_target_plan_tips_dialog = 2131494236;
        public static final int layout_time_circular_view = 2131494237;
        public static final int layout_two_ellipseview = 2131494238;
        public static final int main_course_layout_slideshow = 2131494264;
        public static final int main_flow_body_composition_item_layout = 2131494265;
        public static final int main_habit_layout_slide_show = 2131494266;
        public static final int main_item = 2131494267;
        public static final int main_mall_layout_slideshow = 2131494268;
        public static final int main_scale_rename_window = 2131494269;
        public static final int mc_system_notice_layout = 2131494288;
        public static final int message_center_tab = 2131494292;
        public static final int message_find_bbs_item = 2131494293;
        public static final int message_find_follow_item = 2131494294;
        public static final int message_rank_item = 2131494297;
        public static final int my_device_item_title = 2131494375;
        public static final int notadapted = 2131494382;
        public static final int notadaptedos = 2131494383;
        public static final int setting_item_normal = 2131494611;
        public static final int target_history_layout = 2131494624;
        public static final int target_share_layout = 2131494625;
        public static final int view_flip_fold_voice_button = 2131494666;
        public static final int view_flip_fold_voice_view = 2131494667;
        public static final int view_input_code = 2131494669;
        public static final int view_jogging_record_share = 2131494672;
        public static final int view_new_target_home_keep_progress = 2131494678;
        public static final int view_new_target_keep_progress = 2131494679;
        public static final int view_new_target_progress = 2131494680;
        public static final int view_roof_card_body_param_block_new = 2131494685;
        public static final int view_train_dashboard_init_plan = 2131494699;
        public static final int view_train_dashboard_init_title = 2131494700;
        public static final int view_train_dashboard_weight_target_keep_progress = 2131494701;
        public static final int view_xiaoqing_ai = 2131494714;
        public static final int weight_message_activity = 2131494719;
        public static final int weight_message_is_you = 2131494720;
        public static final int weight_message_no_fat = 2131494721;
        public static final int weight_message_normal = 2131494722;
        public static final int weight_message_title = 2131494723;
        public static final int weight_precision_picker_layout = 2131494724;
        public static final int welcomeactivity = 2131494729;
        public static final int widget_layout_disalbe_time_selection = 2131494741;
        public static final int ym_global_top_notification_dialog = 2131494753;
        public static final int ymdialog_loading = 2131494767;
    }

    public static final class string {
        public static final int abountWeibo = 2131886107;
        public static final int abountWeixin = 2131886108;
        public static final int aboutCorpRight = 2131886109;
        public static final int aboutDomain = 2131886110;
        public static final int aboutOsVersionDesc = 2131886111;
        public static final int aboutWeiXinName = 2131886112;
        public static final int aboutWeiXinTtite = 2131886113;
        public static final int about_targetchangeOne = 2131886114;
        public static final int about_targetchangeTwo = 2131886115;
        public static final int addwatermarkmessage = 2131886149;
        public static final int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131886152;
        public static final int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886153;
        public static final int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886154;
        public static final int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131886155;
        public static final int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886156;
        public static final int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886157;
        public static final int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131886158;
        public static final int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886159;
        public static final int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131886160;
        public static final int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131886161;
        public static final int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886162;
        public static final int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886163;
        public static final int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131886164;
        public static final int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886165;
        public static final int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886166;
        public static final int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886167;
        public static final int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886168;
        public static final int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886169;
        public static final int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886170;
        public static final int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886171;
        public static final int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886172;
        public static final int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131886173;
        public static final int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886174;

        public static final int all_message = 2131886339;
        public static final int app_name = 2131886433;

        public static final int appscore_dialog_close = 2131886435;
        public static final int appscore_dialog_desc_1 = 2131886436;
        public static final int appscore_dialog_desc_2 = 2131886437;
        public static final int appscore_dialog_desc_3 = 2131886438;
        public static final int appscore_dialog_desc_4 = 2131886439;
        public static final int appscore_dialog_goto_feedback = 2131886440;
        public static final int appscore_dialog_goto_store = 2131886441;
        public static final int appscore_dialog_title_1 = 2131886442;
        public static final int appscore_dialog_title_2 = 2131886443;
        public static final int appscore_dialog_title_3 = 2131886444;
        public static final int appscore_dialog_title_4 = 2131886445;
        public static final int appscore_dialog_title_5 = 2131886446;

        public static final int appstore_guide_faile = 2131886447;

        public static final int assistant_weight_bmi = 2131886453;
        public static final int assistant_weight_fat = 2131886454;
        public static final int assistant_weight_muscle = 2131886455;
        public static final int assistant_weight_trend_empty_tip = 2131886456;
        public static final int assistant_weight_trend_once_tip = 2131886457;
        public static final int assistant_weight_trend_title = 2131886458;
        public static final int assistant_weight_trend_today = 2131886459;

        public static final int bbs_notwork_desc = 2131886512;
        public static final int bbs_notwork_tip = 2131886513;
        public static final int bbs_notwork_title = 2131886514;
        public static final int bestdesc = 2131886550;
        public static final int bind_my_device_list = 2131886582;
        public static final int bind_my_device_no = 2131886583;
        public static final int bind_my_device_update = 2131886584;
        public static final int bind_my_device_update_help = 2131886585;
        public static final int bind_weight_button_fail = 2131886604;
        public static final int bindactivity_bind_btn_text_unbind = 2131886605;
        public static final int bindactivity_qqhealth_bind_success = 2131886606;
        public static final int blenoopen = 2131886615;
        public static final int body_circumference = 2131886640;
        public static final int btnCancel = 2131886761;
        public static final int build_share_food_database_description = 2131886766;
        public static final int build_share_food_database_title = 2131886767;
        public static final int cancel = 2131886803;
        public static final int click_here_to_compare = 2131886855;
        public static final int collect_use_app_target_diet = 2131886861;
        public static final int collect_use_app_target_diet_desc = 2131886862;
        public static final int collect_use_app_target_empty = 2131886863;
        public static final int collect_use_app_target_other = 2131886864;
        public static final int collect_use_app_target_other_desc = 2131886865;
        public static final int collect_use_app_target_product = 2131886866;
        public static final int collect_use_app_target_product_desc = 2131886867;
        public static final int collect_use_app_target_select_0 = 2131886868;
        public static final int collect_use_app_target_select_1 = 2131886869;
        public static final int collect_use_app_target_select_2 = 2131886870;
        public static final int collect_use_app_target_sport = 2131886871;
        public static final int collect_use_app_target_sport_desc = 2131886872;
        public static final int collect_use_app_target_title = 2131886873;
        public static final int collect_use_app_target_weight = 2131886874;
        public static final int collect_use_app_target_weight_desc = 2131886875;
        public static final int connected = 2131886894;
        public static final int connecting = 2131886895;
        public static final int copyWeiXingName = 2131886900;
        public static final int course = 2131886905;
        public static final int course_add_times = 2131886909;
        public static final int course_bgm = 2131886913;
        public static final int course_bgm_resource_error = 2131886914;
        public static final int course_bgm_resource_loading = 2131886915;
        public static final int course_coach_gender_title = 2131886917;
        public static final int course_complete_recommend = 2131886925;
        public static final int course_detail_desc_more = 2131886931;
        public static final int course_difficulty = 2131886934;
        public static final int course_download_continue = 2131886937;
        public static final int course_download_download = 2131886939;
        public static final int course_download_pause = 2131886940;
        public static final int course_download_start = 2131886941;
        public static final int course_download_unzip = 2131886942;
        public static final int course_file_create_fail = 2131886948;
        public static final int course_no_more_content = 2131886979;
        public static final int course_preview = 2131886989;
        public static final int course_provider_tag = 2131886990;
        public static final int course_storage_space_lack = 2131887016;
        public static final int courses_more = 2131887026;
        public static final int current_ver = 2131887033;
        public static final int current_ver_beta = 2131887034;
        public static final int current_ver_haoqing2 = 2131887035;
        public static final int delete_fail = 2131887056;
        public static final int device_scale_bind = 2131887079;

        public static final int dialogMsg = 2131887113;
        public static final int exercise_course = 2131887273;
        public static final int exercise_lesmills = 2131887286;
        public static final int exercise_run = 2131887295;
        public static final int feedback_chat_input_hint = 2131887646;
        public static final int feedback_content = 2131887647;
        public static final int feedback_content_hint = 2131887648;
        public static final int feedback_desc_title = 2131887650;
        public static final int feedback_finish = 2131887651;
        public static final int feedback_finish_tip = 2131887652;
        public static final int feedback_image_title = 2131887653;
        public static final int feedback_mode = 2131887654;
        public static final int feedback_new_message = 2131887655;
        public static final int feedback_relation_title = 2131887659;
        public static final int feedback_report = 2131887660;
        public static final int feedback_save_succ = 2131887662;
        public static final int feedback_select_mode = 2131887663;
        public static final int feedback_select_mode_desc = 2131887664;
        public static final int feedback_status_fiish = 2131887665;
        public static final int feedback_status_under_way = 2131887666;
        public static final int feedback_type = 2131887667;
        public static final int feedback_type_1 = 2131887668;
        public static final int feedback_type_title = 2131887672;
        public static final int firmware_check_updating_desc = 2131887676;
        public static final int firmware_exit_updating = 2131887677;
        public static final int firmware_update_disconnect = 2131887678;
        public static final int firmware_update_failure = 2131887679;
        public static final int firmware_update_success = 2131887680;

        public static final int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886175;
        public static final int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886176;
        public static final int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886177;
        public static final int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886178;
        public static final int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886179;
        public static final int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886180;
        public static final int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886181;
        public static final int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886182;
        public static final int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131886183;
        public static final int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886184;
        public static final int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886185;
        public static final int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886186;
        public static final int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131886187;
        public static final int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131886188;
        public static final int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886189;
        public static final int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131886190;
        public static final int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886191;
        public static final int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886192;
        public static final int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131886193;
        public static final int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886194;
        public static final int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131886195;
        public static final int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131886196;
        public static final int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131886197;
        public static final int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131886198;
        public static final int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886199;
        public static final int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886200;
        public static final int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131886201;
        public static final int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886202;
        public static final int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886203;
        public static final int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131886204;
        public static final int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131886205;
        public static final int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886206;
        public static final int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131886207;
        public static final int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131886208;
        public static final int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886209;
        public static final int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131886210;
        public static final int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131886211;
        public static final int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886212;
        public static final int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886213;
        public static final int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131886214;
        public static final int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886215;
        public static final int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886216;
        public static final int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131886217;
        public static final int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886218;
        public static final int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131886219;
        public static final int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131886220;
        public static final int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886221;
        public static final int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886222;
        public static final int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131886223;
        public static final int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886224;
        public static final int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886225;
        public static final int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886226;
        public static final int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886227;
        public static final int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886228;
        public static final int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886229;
        public static final int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886230;
        public static final int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886231;
        public static final int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131886232;
        public static final int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886233;
        public static final int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886234;
        public static final int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886235;
        public static final int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886236;
        public static final int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886237;
        public static final int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886238;
        public static final int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886239;
        public static final int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886240;
        public static final int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886241;
        public static final int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131886242;
        public static final int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886243;
        public static final int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886244;
        public static final int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886245;
        public static final int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131886246;
        public static final int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131886247;
        public static final int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886248;
        public static final int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131886249;
        public static final int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886250;
        public static final int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886251;
        public static final int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131886252;
        public static final int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886253;
        public static final int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131886254;
        public static final int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131886255;
        public static final int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131886256;
        public static final int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886257;
        public static final int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886258;
        public static final int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131886259;
        public static final int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886260;
        public static final int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886261;
        public static final int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131886262;
        public static final int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131886263;
        public static final int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886264;
        public static final int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131886265;
        public static final int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886266;
        public static final int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131886267;
        public static final int ai_assistant_enter = 2131886321;
    }
}
