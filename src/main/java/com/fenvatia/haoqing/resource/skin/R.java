package com.fenvatia.haoqing.resource.skin;

public final class R {
    private R(){}

    public static final class color {
        public static final int skin_end_26CCDB = 2131101543;
        public static final int skin_integrall_normal_blue = 2131101544;
        public static final int skin_main_card_bottom_color = 2131101546;
        public static final int skin_main_card_text_color = 2131101547;
        public static final int skin_main_card_text_color_50 = 2131101548;
        public static final int skin_main_select = 2131101549;
        public static final int skin_new_theme_blue_20 = 2131101552;
        public static final int skin_new_theme_blue_30 = 2131101553;
        public static final int skin_new_theme_blue_50 = 2131101554;
        public static final int skin_new_theme_blue_60 = 2131101555;
        public static final int skin_newmain_blue = 2131101556;
        public static final int skin_newmain_blue_end = 2131101557;
        public static final int skin_newmain_blue_end_title = 2131101558;
        public static final int skin_star_00D3C7 = 2131101560;
        public static final int skin_star_06B6C7 = 2131101561;
        public static final int skin_target_weight_progress_end = 2131101562;
        public static final int skin_target_weight_progress_start = 2131101563;
        public static final int skin_date_curve_target_line = 2131101541;
        public static final int skin_date_curve_above_circle = 2131101538;
        public static final int skin_date_curve_indicator_rect = 2131101539;
        public static final int skin_date_curve_indicator_text = 2131101540;
        public static final int skin_color_01D6DE = 2131101526;
        public static final int skin_color_0EBBCB = 2131101527;
        public static final int skin_color_0FB3BB = 2131101528;
        public static final int skin_color_333ED4D5 = 2131101529;
        public static final int skin_color_34D0D9 = 2131101530;
        public static final int skin_color_36D1D8 = 2131101531;
        public static final int skin_color_47CCC9 = 2131101532;
        public static final int skin_color_4a90e2 = 2131101533;
        public static final int skin_color_4c4a90e2 = 2131101534;
        public static final int skin_color_52B2FF = 2131101535;
        public static final int skin_color_statistics_bg = 2131101537;
        public static final int skin_end_06AAC2 = 2131101542;
        public static final int skin_main_body_param_block_normal_text = 2131101545;
        public static final int skin_new_theme_blue = 2131101550;
        public static final int skin_newmain_blue_start = 2131101559;
        public static final int skin_trend_bar_chart = 2131101564;
        public static final int week_report_days_text = 2131101641;
        public static final int white60 = 2131101662;
        public static final int black_20 = 2131099723;
        public static final int color_00bec5 = 2131099781;
        public static final int download_skin_resource_progress_color = 2131100239;
        public static final int gray1 = 2131100276;
        public static final int mall_colorAccent = 2131101069;
        public static final int menstrual_desc_color_50 = 2131101240;
        public static final int new_bg_color = 2131101307;
        public static final int selector_statistics_rope_target_text = 2131101505;
        public static final int skin_color_home_query_calorie_bg = 2131101536;
        public static final int skin_new_theme_blue_10 = 2131101551;
        public static final int tab_bottom_text_uncheck2 = 2131101581;
        public static final int white = 2131101649;
    }

    public static final class drawable {
        public static final int skin_shape_new_theme_blue_25 = 2131234205;
        public static final int skin_shape_new_theme_blue_corner_4 = 2131234207;
        public static final int common_nav_back_1 = 2131231127;
        public static final int skin_main_card_result_up = 2131234192;
        public static final int skin_main_card_result_down = 2131234191;
        public static final int skin_download_pb = 2131234189;
        public static final int skin_new_theme_dot_alpha20 = 2131234193;
        public static final int skin_selector_choose_bgm_list = 2131234194;
        public static final int skin_shape_body_detail_dialog_btn = 2131234199;
        public static final int skin_shape_body_size_calendar_ok_btn_bg = 2131234200;
        public static final int skin_shape_new_theme_blue_30 = 2131234206;
        public static final int skin_shape_train_btn_bg = 2131234211;
        public static final int skin_statistics_sport_detail_top_bg = 2131234214;
        public static final int skin_shape_habit_punch_days_tag = 2131234203;
        public static final int skin_ic_weight_summary_curve_line_indicator_arrow = 2131234190;
        public static final int skin_shape_new_theme_blue_22 = 2131234204;
        public static final int skin_weight_summary_top_bg = 2131234217;
        public static final int skin_weight_summary_calendar_ok_btn_bg = 2131234215;
        public static final int skin_shape_food_error_correction_post_btn_disabled = 2131234201;
        public static final int skin_shape_food_error_correction_post_btn_enabled = 2131234202;
        public static final int skin_course_quit_feedback_checked = 2131234187;
        public static final int skin_weight_summary_calendar_start_end_date_bg = 2131234216;
        public static final int skin_course_quit_feedback_submit_btn = 2131234188;
        public static final int skin_selector_food_correction_post_btn = 2131234195;
        public static final int bg_home_top = 2131230981;

        public static final int ic_setting_top_bg = 2131232215;
        public static final int skin_course_detail_download_pb = 2131234186;
        public static final int skin_bg_item_top_card_new = 2131234185;
        public static final int tab_bbs_discover_n = 2131234250;
        public static final int tab_bbs_discover_p = 2131234251;
        public static final int tab_mall_n = 2131234252;
        public static final int tab_mall_p = 2131234253;


        public static final int bg_item_roof_card_white_shadow = 2131230984;
        public static final int course_recent_icon = 2131231201;
        public static final int common_permiss_gps = 2131231152;
        public static final int skin_selector_setting_switch_track = 2131234198;
        public static final int skin_selector_setting_switch_thumb = 2131234197;
        public static final int skin_bg_item_roof_card_right = 2131234184;
        public static final int skin_bg_item_roof_card_new = 2131234183;

        public static final int skin_selector_new_theme_corner_25_btn = 2131234196;
        public static final int setting_icon_p = 2131233656;
        public static final int setting_icon_n = 2131233655;
        public static final int selector_00bec5 = 2131233582;
        public static final int bar_exercise = 2131230921;
        public static final int bar_exercise_off2 = 2131230922;
        public static final int bar_measure2 = 2131230924;
        public static final int bar_measure_off2 = 2131230925;
        public static final int ic_main_target_keep_high_limmit = 2131232055;
        public static final int ic_main_target_keep_low_limit = 2131232056;
        public static final int ic_main_target_keep_normal = 2131232057;
        public static final int skin_shape_train_green_3_btn = 2131234212;
    }

    public static final class style {
        public static final int new_setting_custom_switch = 2131953388;
    }

}
