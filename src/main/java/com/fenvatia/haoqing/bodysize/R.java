package com.fenvatia.haoqing.bodysize;

public final class R {

    private R() {
    }

    public static final class color {

        public static final int black_shadow = 2131099746;
        public static final int body_size_text = 2131099750;
        public static final int color_505050 = 2131099857;
        public static final int color_656565 = 2131099871;
        public static final int color_66302E37 = 2131099873;
        public static final int color_B0B0B0 = 2131099913;
        public static final int color_E3E3E3 = 2131099955;
        public static final int color_F0F1F6 = 2131100010;
    }

    public static final class drawable {

        public static final int body_change_build = 2131231016;
        public static final int body_change_less_fat = 2131231017;
        public static final int body_change_marsmus = 2131231018;
        public static final int body_change_model = 2131231019;
        public static final int body_change_obesity = 2131231020;
        public static final int body_change_recessive_obesity = 2131231021;
        public static final int body_change_slim = 2131231022;
        public static final int body_change_sport = 2131231023;
        public static final int body_change_sport_thin = 2131231024;
        public static final int body_change_standard = 2131231025;
        public static final int body_girth_arm = 2131231030;
        public static final int body_girth_calf = 2131231031;
        public static final int body_girth_chest = 2131231032;
        public static final int body_girth_hip = 2131231033;
        public static final int body_girth_thigh = 2131231034;
        public static final int body_girth_waist = 2131231035;
        public static final int hq_body_buy_device_icon = 2131231546;
        public static final int hq_body_detail_advice_bg = 2131231554;
        public static final int hq_body_detail_icon = 2131231555;
        public static final int hq_body_detail_knowledge_bg = 2131231556;
        public static final int hq_body_detail_tip_icon = 2131231557;
        public static final int hq_body_detail_top_box_bg = 2131231558;
        public static final int hq_body_recommend_arrow = 2131231559;
        public static final int hq_body_size_arrow_up = 2131231562;
        public static final int hq_body_size_bust_ask_icon = 2131231563;
        public static final int hq_body_size_curve_goal = 2131231564;
        public static final int hq_body_size_curve_no_status = 2131231565;
        public static final int hq_body_size_date_arrow = 2131231566;
        public static final int hq_body_size_sync_close = 2131231567;
        public static final int hq_body_size_sync_icon = 2131231568;
        public static final int hq_habit_arrow = 2131231598;
        public static final int hq_health_calendar_close = 2131231599;
        public static final int hq_input_weight_edit_icon = 2131231658;
        public static final int icon_plan_calendar_food_gray_arrow = 2131232526;
        public static final int shape_body_size_data_more_box = 2131233722;
        public static final int shape_body_size_date_check_no = 2131233723;
        public static final int shape_body_size_date_check_yes = 2131233724;
        public static final int shape_body_size_select_date_range_bg = 2131233725;
        public static final int shape_body_size_sync_bg = 2131233726;
        public static final int shape_body_size_sync_btn = 2131233727;
    }

    public static final class id {

        public static final int bgMainView = 2131296652;
        public static final int body_detail_tab_ll_body_size = 2131296739;
        public static final int btn_save_Layout = 2131296873;
        public static final int contentView = 2131297217;
        public static final int curveView = 2131297287;
        public static final int customKeyboard_layout = 2131297292;
        public static final int fl_title_bar = 2131297944;
        public static final int inputLayout = 2131298658;
        public static final int input_tv = 2131298663;
        public static final int iv_back = 2131298782;
        public static final int iv_body = 2131298791;
        public static final int iv_body_tips = 2131298798;
        public static final int iv_close = 2131298851;
        public static final int iv_title_arrow = 2131299323;
        public static final int iv_value_diff = 2131299358;
        public static final int key_del = 2131299415;
        public static final int key_dot = 2131299416;
        public static final int key_eight = 2131299417;
        public static final int key_five = 2131299418;
        public static final int key_four = 2131299419;
        public static final int key_nine = 2131299420;
        public static final int key_one = 2131299421;
        public static final int key_seven = 2131299422;
        public static final int key_six = 2131299423;
        public static final int key_third = 2131299424;
        public static final int key_title = 2131299425;
        public static final int key_two = 2131299426;
        public static final int key_unit1 = 2131299427;
        public static final int key_unit2 = 2131299428;
        public static final int key_unit3 = 2131299429;
        public static final int key_unit4 = 2131299430;
        public static final int key_zero = 2131299431;
        public static final int key_zero_m = 2131299432;
        public static final int line = 2131299795;
        public static final int line_data_sync = 2131299805;
        public static final int ll_data_sync = 2131299883;
        public static final int ll_more = 2131299964;
        public static final int ll_no_data = 2131299977;
        public static final int ll_nodate = 2131299981;
        public static final int ll_number = 2131299985;
        public static final int ll_repair_select_time = 2131300013;
        public static final int ll_repair_time = 2131300014;
        public static final int ll_select_date = 2131300031;
        public static final int ll_select_time = 2131300032;
        public static final int ll_target = 2131300064;
        public static final int mainviewpager_body_size = 2131300195;
        public static final int pd_loading = 2131300812;
        public static final int recyclerView = 2131300984;
        public static final int titleRl = 2131302481;
        public static final int title_view = 2131302493;
        public static final int topView = 2131302517;
        public static final int tv_30_day = 2131302681;
        public static final int tv_90_day = 2131302682;
        public static final int tv_add_record = 2131302705;
        public static final int tv_all_day = 2131302737;
        public static final int tv_date = 2131303051;
        public static final int tv_date_range = 2131303053;
        public static final int tv_dismiss = 2131303089;
        public static final int tv_left_unit = 2131303622;
        public static final int tv_message = 2131303725;
        public static final int tv_num = 2131303806;
        public static final int tv_record_title = 2131304044;
        public static final int tv_repair_time_1 = 2131304060;
        public static final int tv_repair_time_2 = 2131304061;
        public static final int tv_repair_time_3 = 2131304062;
        public static final int tv_repair_time_4 = 2131304063;
        public static final int tv_repair_weight_time = 2131304064;
        public static final int tv_select_repair_date = 2131304221;
        public static final int tv_select_repair_time = 2131304222;
        public static final int tv_sure = 2131304355;
        public static final int tv_sync = 2131304357;
        public static final int tv_sync_close = 2131304358;
        public static final int tv_sync_num = 2131304365;
        public static final int tv_target_arrow = 2131304370;
        public static final int tv_target_set = 2131304393;
        public static final int tv_target_title = 2131304400;
        public static final int tv_target_unit = 2131304402;
        public static final int tv_target_value = 2131304404;
        public static final int tv_title = 2131304429;
        public static final int tv_value = 2131304543;
        public static final int tv_value_diff = 2131304564;
        public static final int unit_layout = 2131304832;
    }

    public static final class layout {

        public static final int activity_body_size = 2131492905;
        public static final int activity_body_size_history = 2131492906;
        public static final int body_size_des = 2131493255;
        public static final int body_size_tip = 2131493256;
        public static final int fragment_body_size_layout = 2131493506;
        public static final int input_popupwin = 2131493713;
        public static final int input_toast = 2131493714;
        public static final int item_body_size_history = 2131493748;
        public static final int keyboard_body_layout = 2131494133;
    }

    public static final class string {

        public static final int app_name = 2131886433;
        public static final int before_yesterday = 2131886549;
        public static final int body_detail_dialog_sure = 2131886643;
        public static final int body_size_Arm_desc = 2131886697;
        public static final int body_size_Calf_desc = 2131886699;
        public static final int body_size_Chest_desc = 2131886701;
        public static final int body_size_Hip_desc = 2131886703;
        public static final int body_size_Input = 2131886704;
        public static final int body_size_Thigh_desc = 2131886706;
        public static final int body_size_Title = 2131886707;
        public static final int body_size_Waist_desc = 2131886710;
        public static final int body_size_change_value = 2131886711;
        public static final int body_size_delect_dialog_message1 = 2131886712;
        public static final int body_size_delect_dialog_message2 = 2131886713;
        public static final int body_size_delect_dialog_title = 2131886714;
        public static final int body_size_history_more = 2131886715;
        public static final int body_size_max = 2131886716;
        public static final int body_size_min = 2131886717;
        public static final int body_size_record = 2131886718;
        public static final int body_size_select_end_time = 2131886719;
        public static final int body_size_select_start_time = 2131886720;
        public static final int body_size_sync_data = 2131886721;
        public static final int body_size_sync_tips = 2131886722;
        public static final int body_size_systom_data = 2131886723;
        public static final int body_size_tip_dialog_title = 2131886724;
        public static final int body_size_today = 2131886725;
        public static final int body_size_waisthipratio_dialog_des = 2131886726;
        public static final int body_size_waisthipratio_dialog_message = 2131886727;
        public static final int body_size_waisthipratio_dialog_title = 2131886728;
        public static final int calorie = 2131886777;
        public static final int date_hour = 2131887042;
        public static final int date_minute = 2131887043;
        public static final int food_report_evening = 2131887718;
        public static final int food_report_morning = 2131887719;
        public static final int food_report_noon = 2131887720;
        public static final int guideBodyCm = 2131887760;
        public static final int health_diet_add_custom = 2131887891;
        public static final int hotgroup_no_newest_cards = 2131888320;
        public static final int lately_month = 2131888450;
        public static final int lsq_network_connection_failed = 2131888505;
        public static final int my_device_edit_alert_no_rings = 2131888982;
        public static final int repair_add_weight = 2131889744;
        public static final int repair_date = 2131889745;
        public static final int repair_select_time_show_text_1 = 2131889746;
        public static final int repair_select_time_show_text_2 = 2131889747;
        public static final int repair_select_time_show_text_3 = 2131889748;
        public static final int repair_select_time_show_text_4 = 2131889749;
        public static final int repair_select_uneable_time_toast = 2131889750;
        public static final int repair_time = 2131889751;
        public static final int repair_time_select_slot = 2131889752;
        public static final int repair_weight_time = 2131889753;
        public static final int report_no_data = 2131889755;
        public static final int setWeight = 2131890497;
        public static final int setting_collect_suggest_tab_1 = 2131890541;
        public static final int target = 2131891011;
        public static final int unit_g = 2131891228;
        public static final int unit_ml = 2131891232;
        public static final int weight_summary_calendar_select_date_to_be_first_date = 2131891552;
        public static final int weight_summary_calendar_select_date_to_be_last_date = 2131891553;
        public static final int weight_summary_calendar_title = 2131891554;
        public static final int weight_summary_period_90_days = 2131891564;
    }

    public static final class style {

        public static final int ZalvaDexCalendar_Theme = 2131952762;
        public static final int ZalvaDex_Theme = 2131952761;
        public static final int input_style = 2131953363;
        public static final int input_weight_select_time_rb = 2131953364;
    }
}
