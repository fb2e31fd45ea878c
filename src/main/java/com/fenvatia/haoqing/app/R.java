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

    }
}
