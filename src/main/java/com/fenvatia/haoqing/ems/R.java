package com.fenvatia.haoqing.ems;

public final class R {
    private R() {}

    public static final class array {
        public static final int ems_device_position = 2130903116;

        public static final int ems_device_position_tab = 2130903117;

        public static final int ems_model_position = 2130903118;

        private array() {}
    }

    public static final class color {
        public static final int bar_bottom_color = 2131099709;

        public static final int bar_top_color = 2131099710;

        public static final int bg_ffffff30 = 2131099715;

        public static final int bg_gray = 2131099716;

        public static final int emd_tab_bottom_text_check = 2131100241;

        public static final int emd_tab_bottom_text_uncheck = 2131100242;

        public static final int ems_devices_name = 2131100243;

        public static final int ems_devices_name_30 = 2131100244;

        public static final int ems_devices_name_50 = 2131100245;

        public static final int ems_devices_name_60 = 2131100246;

        public static final int ems_devices_name_b3 = 2131100247;

        public static final int ems_devices_name_ff = 2131100248;

        public static final int ems_devices_name_unclick30 = 2131100249;

        public static final int ems_setting_recomment = 2131100250;

        private color() {}
    }

    public static final class drawable {
        public static final int common_nav_data_white = 2131231135;

        public static final int ems_bg = 2131231323;

        public static final int ems_btn_close = 2131231324;

        public static final int ems_data_jacket = 2131231325;

        public static final int ems_data_leg = 2131231326;

        public static final int ems_data_pants = 2131231327;

        public static final int ems_data_waist = 2131231328;

        public static final int ems_device_choice_black_dark_selector = 2131231329;

        public static final int ems_devices_control_shape_bg = 2131231330;

        public static final int ems_devices_control_shape_bg1 = 2131231331;

        public static final int ems_devices_indicator_shape_bg = 2131231332;

        public static final int ems_devices_info_child_control_bg = 2131231333;

        public static final int ems_devices_info_child_control_progress_bg = 2131231334;

        public static final int ems_devices_leg_control_shape_bg1 = 2131231335;

        public static final int ems_devices_radiobutton_shape_bg = 2131231336;

        public static final int ems_devices_radiobutton_text_bg = 2131231337;

        public static final int ems_devices_setting_shape_bg = 2131231338;

        public static final int ems_devices_setting_shape_bg1 = 2131231339;

        public static final int ems_home_indicator_shape_bg = 2131231340;

        public static final int ems_main_device_index_shape_bg = 2131231341;

        public static final int ems_main_device_shape_bg = 2131231342;

        public static final int ems_main_shape_bg = 2131231343;

        public static final int ems_no_train_color = 2131231344;

        public static final int ems_report_item_shape_bg = 2131231345;

        public static final int ems_search_item_dowm = 2131231346;

        public static final int ems_search_phone = 2131231347;

        public static final int ems_setting_item_style = 2131231348;

        public static final int ems_shape_open_permiss = 2131231349;

        public static final int ems_shape_setting_top = 2131231350;

        public static final int ems_tool_data_1 = 2131231351;

        public static final int ems_tool_data_2 = 2131231352;

        public static final int ems_tool_train_1 = 2131231353;

        public static final int ems_tool_train_2 = 2131231354;

        public static final int ems_train_add = 2131231355;

        public static final int ems_train_battery = 2131231356;

        public static final int ems_train_belt = 2131231357;

        public static final int ems_train_color = 2131231358;

        public static final int ems_train_control_sign = 2131231359;

        public static final int ems_train_item_jacket = 2131231360;

        public static final int ems_train_item_leg = 2131231361;

        public static final int ems_train_item_pants = 2131231362;

        public static final int ems_train_item_waist = 2131231363;

        public static final int ems_train_jacket = 2131231364;

        public static final int ems_train_pants = 2131231365;

        public static final int ems_travin_set_dowm = 2131231366;

        public static final int ems_travin_set_up = 2131231367;

        public static final int ems_fenvatia_device_item_bg = 2131231368;

        public static final int hq_device_ems = 2131231582;

        public static final int icon_more_nor = 2131232521;

        public static final int progressbar_train_battery = 2131233131;

        public static final int progressbar_train_stop = 2131233132;

        public static final int shape_ems_data_item_bg = 2131233788;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_back_tv = 2131296843;

        public static final int btn_save_tv = 2131296875;

        public static final int emd_devices_info_child_control_tv = 2131297557;

        public static final int emd_devices_setting_viewpager_content = 2131297558;

        public static final int emd_devices_viewpager = 2131297559;

        public static final int ems_accurate_setength_switch = 2131297563;

        public static final int ems_android_phone = 2131297564;

        public static final int ems_battery_pb = 2131297565;

        public static final int ems_device_interval_info_indicator = 2131297566;

        public static final int ems_device_leg_interval_info_indicator = 2131297567;

        public static final int ems_device_leg_model_info_indicator = 2131297568;

        public static final int ems_device_leg_strength_info_indicator = 2131297569;

        public static final int ems_device_leg_usettime_info_indicator = 2131297570;

        public static final int ems_device_model_info = 2131297571;

        public static final int ems_device_model_info_indicator = 2131297572;

        public static final int ems_device_strength_info_indicator = 2131297573;

        public static final int ems_device_sync_tooher_tv = 2131297574;

        public static final int ems_device_tab_layout = 2131297575;

        public static final int ems_device_usettime_info_indicator = 2131297576;

        public static final int ems_devices_accurate_setength_lyaout = 2131297577;

        public static final int ems_devices_bodypic = 2131297578;

        public static final int ems_devices_child_control_alllayout = 2131297579;

        public static final int ems_devices_conn_state = 2131297580;

        public static final int ems_devices_control_layout = 2131297581;

        public static final int ems_devices_control_start_tv = 2131297582;

        public static final int ems_devices_default_strength_strengthdown = 2131297583;

        public static final int ems_devices_default_strength_strengthup = 2131297584;

        public static final int ems_devices_emssign = 2131297585;

        public static final int ems_devices_indicator_layout = 2131297586;

        public static final int ems_devices_info = 2131297587;

        public static final int ems_devices_info_child = 2131297588;

        public static final int ems_devices_info_child_control_ayout = 2131297589;

        public static final int ems_devices_interval_tv = 2131297590;

        public static final int ems_devices_interval_value_tv = 2131297591;

        public static final int ems_devices_leg_conn_state = 2131297592;

        public static final int ems_devices_leg_control_layout = 2131297593;

        public static final int ems_devices_leg_control_start_tv = 2131297594;

        public static final int ems_devices_leg_position_name = 2131297595;

        public static final int ems_devices_leg_setting_btn = 2131297596;

        public static final int ems_devices_leg_stop_childlayout = 2131297597;

        public static final int ems_devices_leg_stop_layout = 2131297598;

        public static final int ems_devices_leg_stop_pb = 2131297599;

        public static final int ems_devices_model_tv = 2131297600;

        public static final int ems_devices_model_value_tv = 2131297601;

        public static final int ems_devices_position_name = 2131297602;

        public static final int ems_devices_s_close = 2131297603;

        public static final int ems_devices_s_title = 2131297604;

        public static final int ems_devices_setting_btn = 2131297605;

        public static final int ems_devices_setting_model = 2131297606;

        public static final int ems_devices_setting_pulse = 2131297607;

        public static final int ems_devices_setting_pulseinterval = 2131297608;

        public static final int ems_devices_setting_strengthdown = 2131297609;

        public static final int ems_devices_setting_strengthup = 2131297610;

        public static final int ems_devices_setting_title_layout = 2131297611;

        public static final int ems_devices_stop_childpb = 2131297612;

        public static final int ems_devices_stop_layout = 2131297613;

        public static final int ems_devices_stop_pb = 2131297614;

        public static final int ems_devices_strength_tv = 2131297615;

        public static final int ems_devices_strength_value_tv = 2131297616;

        public static final int ems_devices_usetime_tv = 2131297617;

        public static final int ems_devices_usetime_value_tv = 2131297618;

        public static final int ems_firmware_update_already_newest = 2131297619;

        public static final int ems_firmware_update_already_newest_layout = 2131297620;

        public static final int ems_firmware_update_has_new_layout = 2131297621;

        public static final int ems_firmware_update_image = 2131297622;

        public static final int ems_firmware_update_info_layout = 2131297623;

        public static final int ems_firmware_update_progress_view = 2131297624;

        public static final int ems_firmware_update_text = 2131297625;

        public static final int ems_firmware_update_text_addlayout = 2131297626;

        public static final int ems_firmware_update_text_layout = 2131297627;

        public static final int ems_firmware_updating_layout = 2131297628;

        public static final int ems_guide_search_layout = 2131297629;

        public static final int ems_home_adddevice_img = 2131297630;

        public static final int ems_home_back_img = 2131297631;

        public static final int ems_home_back_img_layout = 2131297632;

        public static final int ems_home_data_img = 2131297633;

        public static final int ems_home_device_layout = 2131297634;

        public static final int ems_item_indexline = 2131297635;

        public static final int ems_item_strength_name = 2131297636;

        public static final int ems_item_strength_value = 2131297637;

        public static final int ems_item_strengthdown = 2131297638;

        public static final int ems_item_strengthup = 2131297639;

        public static final int ems_last_default_strength__switch = 2131297640;

        public static final int ems_leg_battery_pb = 2131297641;

        public static final int ems_main = 2131297642;

        public static final int ems_main_title_layout = 2131297643;

        public static final int ems_model_selcect_layout = 2131297644;

        public static final int ems_normal_setength_lyaout = 2131297645;

        public static final int ems_normal_setength_tv = 2131297646;

        public static final int ems_permiss_tv = 2131297647;

        public static final int ems_report_alluser_value = 2131297648;

        public static final int ems_report_avatar_round = 2131297649;

        public static final int ems_report_back_img = 2131297650;

        public static final int ems_report_devicename = 2131297651;

        public static final int ems_report_devicename_layout = 2131297652;

        public static final int ems_report_item_body_img = 2131297653;

        public static final int ems_report_item_indicator = 2131297654;

        public static final int ems_report_item_layout = 2131297655;

        public static final int ems_report_itemlist_layout = 2131297656;

        public static final int ems_report_root_main = 2131297657;

        public static final int ems_report_title_layout = 2131297658;

        public static final int ems_report_traintimes_value = 2131297659;

        public static final int ems_report_username = 2131297660;

        public static final int ems_report_usertime_value = 2131297661;

        public static final int ems_root_main = 2131297662;

        public static final int ems_search_closebtn = 2131297663;

        public static final int ems_search_item = 2131297664;

        public static final int ems_search_item_index = 2131297665;

        public static final int ems_search_item_name = 2131297666;

        public static final int ems_search_item_state = 2131297667;

        public static final int ems_search_result_close_layout = 2131297668;

        public static final int ems_search_result_rcy = 2131297669;

        public static final int ems_search_title_layout = 2131297670;

        public static final int ems_search_wave_view = 2131297671;

        public static final int ems_setting_default_setength_value = 2131297672;

        public static final int ems_setting_default_strength_layout = 2131297673;

        public static final int ems_setting_default_strength_value = 2131297674;

        public static final int ems_setting_help_layout = 2131297675;

        public static final int ems_setting_model_aerobic = 2131297676;

        public static final int ems_setting_model_burnfat = 2131297677;

        public static final int ems_setting_model_massage = 2131297678;

        public static final int ems_setting_model_rg = 2131297679;

        public static final int ems_setting_pulse1 = 2131297680;

        public static final int ems_setting_pulse2 = 2131297681;

        public static final int ems_setting_pulse3 = 2131297682;

        public static final int ems_setting_pulse4 = 2131297683;

        public static final int ems_setting_pulse5 = 2131297684;

        public static final int ems_setting_pulse_interval1 = 2131297685;

        public static final int ems_setting_pulse_interval2 = 2131297686;

        public static final int ems_setting_pulse_interval3 = 2131297687;

        public static final int ems_setting_pulse_interval4 = 2131297688;

        public static final int ems_setting_pulse_interval5 = 2131297689;

        public static final int ems_setting_pulse_interval_selcect_layout = 2131297690;

        public static final int ems_setting_pulse_rg = 2131297691;

        public static final int ems_setting_pulse_selcect_layout = 2131297692;

        public static final int ems_setting_pulseinterval_rg = 2131297693;

        public static final int ems_setting_runtime_select_layout = 2131297694;

        public static final int ems_setting_runtime_title = 2131297695;

        public static final int ems_setting_runtime_value = 2131297696;

        public static final int ems_setting_strength_recommend_text = 2131297697;

        public static final int ems_setting_strength_select_layout = 2131297698;

        public static final int ems_setting_strength_value = 2131297699;

        public static final int ems_setting_tab_index = 2131297700;

        public static final int ems_setting_tab_name = 2131297701;

        public static final int ems_setting_unbind_layout = 2131297702;

        public static final int ems_setting_unbind_tv = 2131297703;

        public static final int ems_setting_upgrade_index = 2131297704;

        public static final int ems_setting_upgrade_red = 2131297705;

        public static final int ems_setting_upgrade_select_layout = 2131297706;

        public static final int ems_setting_upgrade_select_tv = 2131297707;

        public static final int ems_tab_bg = 2131297708;

        public static final int ems_tab_content = 2131297709;

        public static final int ems_tab_diliver = 2131297710;

        public static final int ems_tab_indicator = 2131297711;

        public static final int ems_tab_layout = 2131297712;

        public static final int ems_tab_name = 2131297713;

        public static final int ems_tab_tarbar = 2131297714;

        public static final int ems_tadaydata_view = 2131297715;

        public static final int ems_title_layout = 2131297716;

        public static final int fl_last = 2131297922;

        public static final int fl_next = 2131297927;

        public static final int guide_1 = 2131298153;

        public static final int guide_2 = 2131298154;

        public static final int guide_3 = 2131298155;

        public static final int guide_4 = 2131298156;

        public static final int height_content = 2131298264;

        public static final int id_window_more_bg_layout = 2131298543;

        public static final int iv_last = 2131299066;

        public static final int iv_next = 2131299134;

        public static final int iv_type_bg = 2131299348;

        public static final int ll_open_permiss = 2131299987;

        public static final int mWheelHeight = 2131300166;

        public static final int recycleview = 2131300986;

        public static final int report_bar = 2131301004;

        public static final int tab_ems_report_img = 2131302304;

        public static final int tab_ems_report_layout = 2131302305;

        public static final int tab_ems_report_text = 2131302306;

        public static final int tab_ems_train_img = 2131302307;

        public static final int tab_ems_train_layout = 2131302308;

        public static final int tab_ems_train_text = 2131302309;

        public static final int taday_calorie_layout = 2131302348;

        public static final int taday_calorie_value = 2131302349;

        public static final int taday_time_value = 2131302350;

        public static final int tips_layout = 2131302471;

        public static final int titleRl = 2131302481;

        public static final int title_view = 2131302493;

        public static final int topView = 2131302517;

        public static final int tv_data = 2131303046;

        public static final int tv_date = 2131303051;

        public static final int tv_guide_next1 = 2131303440;

        public static final int tv_guide_next2 = 2131303441;

        public static final int tv_guide_next3 = 2131303442;

        public static final int tv_guide_next4 = 2131303443;

        public static final int tv_left_unit = 2131303622;

        public static final int tv_month = 2131303745;

        public static final int tv_tips = 2131304426;

        public static final int tv_total_calorie_title = 2131304442;

        public static final int tv_total_calorie_value = 2131304443;

        public static final int tv_total_days_title = 2131304445;

        public static final int tv_total_days_value = 2131304446;

        public static final int tv_total_time_title = 2131304449;

        public static final int tv_total_time_value = 2131304450;

        public static final int tv_week_calorie_title = 2131304637;

        public static final int tv_week_calorie_value = 2131304638;

        public static final int tv_week_days_title = 2131304640;

        public static final int tv_week_days_value = 2131304641;

        public static final int tv_week_num_title = 2131304647;

        public static final int tv_week_num_value = 2131304648;

        public static final int tv_week_time_title = 2131304659;

        public static final int tv_week_time_value = 2131304660;

        public static final int version = 2131304870;

        private id() {}
    }

    public static final class layout {
        public static final int ems_data_item_detail = 2131493454;

        public static final int ems_default_strength = 2131493455;

        public static final int ems_device_info_childs_control = 2131493456;

        public static final int ems_device_setting_fragment_child = 2131493457;

        public static final int ems_device_setting_new = 2131493458;

        public static final int ems_device_setting_strength_item = 2131493459;

        public static final int ems_device_setting_tab_child = 2131493460;

        public static final int ems_device_tab_content = 2131493461;

        public static final int ems_device_time_choice = 2131493462;

        public static final int ems_firmware_update = 2131493463;

        public static final int ems_fragment_child = 2131493464;

        public static final int ems_fragment_child_leg = 2131493465;

        public static final int ems_fragment_home = 2131493466;

        public static final int ems_fragment_report = 2131493467;

        public static final int ems_home_tabbar = 2131493468;

        public static final int ems_home_tadaydata_view1 = 2131493469;

        public static final int ems_item_search_devices = 2131493470;

        public static final int ems_main_layout = 2131493471;

        public static final int ems_popwindow_guide = 2131493472;

        public static final int ems_popwindow_guide_search = 2131493473;

        public static final int ems_report_detail_layout = 2131493474;

        public static final int ems_report_item_view = 2131493475;

        public static final int ems_search_device_layout = 2131493476;

        public static final int ems_search_layout = 2131493477;

        public static final int ems_test_layout = 2131493478;

        private layout() {}
    }

    public static final class string {
        public static final int app_name = 2131886433;

        public static final int calorie_unit = 2131886778;

        public static final int emsJumpExit = 2131887191;

        public static final int ems_bind_succ_guide_1 = 2131887192;

        public static final int ems_bind_succ_guide_2 = 2131887193;

        public static final int ems_bind_succ_guide_3 = 2131887194;

        public static final int ems_bind_succ_guide_4 = 2131887195;

        public static final int ems_binding = 2131887196;

        public static final int ems_ble_low_power = 2131887197;

        public static final int ems_click_to_binddevices = 2131887198;

        public static final int ems_connect_click_permission = 2131887199;

        public static final int ems_connect_desc_fail = 2131887200;

        public static final int ems_connect_state = 2131887201;

        public static final int ems_connect_title_fail = 2131887202;

        public static final int ems_contune = 2131887203;

        public static final int ems_contune_all = 2131887204;

        public static final int ems_data_total_calorie = 2131887205;

        public static final int ems_data_total_days = 2131887206;

        public static final int ems_data_total_time = 2131887207;

        public static final int ems_data_week = 2131887208;

        public static final int ems_data_week_calorie = 2131887209;

        public static final int ems_data_week_days = 2131887210;

        public static final int ems_data_week_num = 2131887211;

        public static final int ems_data_week_time = 2131887212;

        public static final int ems_devices_leftleg = 2131887213;

        public static final int ems_devices_modelchoice = 2131887214;

        public static final int ems_devices_pulse_intervalchoice = 2131887215;

        public static final int ems_devices_pulsechoice = 2131887216;

        public static final int ems_devices_rightleg = 2131887217;

        public static final int ems_devices_syncleft = 2131887218;

        public static final int ems_devices_syncright = 2131887219;

        public static final int ems_give_permission = 2131887220;

        public static final int ems_interval = 2131887221;

        public static final int ems_leftleg_run = 2131887222;

        public static final int ems_long_press = 2131887223;

        public static final int ems_model = 2131887224;

        public static final int ems_module = 2131887225;

        public static final int ems_next_step = 2131887226;

        public static final int ems_nocache_dialog_message = 2131887227;

        public static final int ems_noposition_dialog_message = 2131887228;

        public static final int ems_noreceive_dialog_message = 2131887229;

        public static final int ems_noweight_dialog_message = 2131887230;

        public static final int ems_ok = 2131887231;

        public static final int ems_other_strength_title = 2131887232;

        public static final int ems_pause = 2131887233;

        public static final int ems_pause_all = 2131887234;

        public static final int ems_pulsee_x = 2131887235;

        public static final int ems_report = 2131887236;

        public static final int ems_research_again = 2131887237;

        public static final int ems_rightleg_run = 2131887238;

        public static final int ems_run = 2131887239;

        public static final int ems_run_all = 2131887240;

        public static final int ems_search_desc_fail = 2131887241;

        public static final int ems_search_title_fail = 2131887242;

        public static final int ems_searchdesc = 2131887243;

        public static final int ems_searchtitle = 2131887244;

        public static final int ems_setstrength_dialog_message = 2131887245;

        public static final int ems_setting = 2131887246;

        public static final int ems_setting_default_strength = 2131887247;

        public static final int ems_setting_runtime = 2131887248;

        public static final int ems_setting_runtime_x = 2131887249;

        public static final int ems_setting_unbind = 2131887250;

        public static final int ems_setting_upgrade = 2131887251;

        public static final int ems_start = 2131887252;

        public static final int ems_start_all = 2131887253;

        public static final int ems_strength = 2131887254;

        public static final int ems_strength_x = 2131887255;

        public static final int ems_taday_calorie_desc = 2131887256;

        public static final int ems_taday_time_desc = 2131887257;

        public static final int ems_title_name = 2131887258;

        public static final int ems_traing = 2131887259;

        public static final int ems_training_time = 2131887260;

        public static final int ems_upgrde_low_power = 2131887261;

        public static final int guide_minute = 2131887781;

        public static final int report_no_data = 2131889755;

        public static final int run_last_strength_desc = 2131889998;

        public static final int sure_after = 2131890988;

        public static final int sure_quick = 2131890989;

        private string() {}
    }

    public static final class style {
        public static final int ems_data_item_title_text = 2131953333;

        public static final int ems_data_item_unit_text = 2131953334;

        public static final int ems_data_item_value_text = 2131953335;

        public static final int ems_line_h = 2131953336;

        public static final int ems_setting_radio_btn = 2131953337;

        public static final int ems_setting_radio_pulse_btn = 2131953338;

        public static final int ems_train_item_color = 2131953339;

        private style() {}
    }
}
