package com.fenvatia.haoqing.device;

public final class R {

    public static final class anim {
        public static final int slide_from_bottom_long = 2130772132;
        public static final int slide_from_up_long = 2130772133;
        public static final int slide_to_bottom_long = 2130772142;
        public static final int slide_to_up_long = 2130772143;
    }

    public static final class color {
        public static final int color_4F596B = 2131099856;
    }

    public static final class drawable {
        public static final int device_bind_success_icon = 2131231237;
        public static final int device_guide = 2131231240;
        public static final int device_logo = 2131231248;
        public static final int device_search_fail = 2131231251;
        public static final int fascia_lesmills_pb2 = 2131231410;
        public static final int fascia_lesmills_pb2s = 2131231411;
        public static final int ropev1_product_img = 2131233252;
        public static final int scale_lesmills_3 = 2131233428;
        public static final int scale_lesmills_adv_10_5 = 2131233429;
        public static final int scale_lesmills_adv_13_5 = 2131233430;
        public static final int scale_lesmills_adv_9_5 = 2131233431;
        public static final int scale_lesmills_course_tip_img = 2131233432;
        public static final int scale_lesmills_experience_tip_img = 2131233433;
        public static final int scale_lesmills_img = 2131233434;
        public static final int scale_lesmills_skin_tip_img = 2131233435;
        public static final int scale_product_img = 2131233436;
        public static final int shape_blue_righttop_leftbottom_10_alpha20 = 2131233719;
        public static final int shape_color_f8f9fb_6dp_bg = 2131233750;
        public static final int shape_gray_righttop_leftbottom_10_alpha50 = 2131233854;
    }

    public static final class id {
        public static final int bind_success_bind_layout = 2131296684;
        public static final int bind_success_bind_tv = 2131296685;
        public static final int bind_success_fail_tips_tv = 2131296686;
        public static final int bind_success_img = 2131296687;
        public static final int bind_success_not_bind_tv = 2131296688;
        public static final int bind_success_rename_et = 2131296689;
        public static final int bind_success_rename_jump_tv = 2131296690;
        public static final int bind_success_rename_layout = 2131296691;
        public static final int bind_success_rename_tv = 2131296692;
        public static final int cl_next = 2131297070;
        public static final int content = 2131297213;
        public static final int device_group_item_img = 2131297373;
        public static final int device_group_item_tv = 2131297374;
        public static final int device_group_list_rv = 2131297375;
        public static final int device_main_equipment_bind_layout = 2131297376;
        public static final int device_main_equipment_bind_rv = 2131297377;
        public static final int device_main_info_layout = 2131297378;
        public static final int device_main_list_item_desc_tv = 2131297379;
        public static final int device_main_list_item_img = 2131297380;
        public static final int device_main_list_item_info_layout = 2131297381;
        public static final int device_main_list_item_name_tv = 2131297382;
        public static final int device_main_list_item_use_state_tv = 2131297383;
        public static final int device_main_no_device_add_btn = 2131297384;
        public static final int device_main_no_device_layout = 2131297385;
        public static final int device_main_recommend_desc_tv = 2131297386;
        public static final int device_main_recommend_img = 2131297387;
        public static final int device_main_recommend_layout = 2131297388;
        public static final int device_main_recommend_name_tv = 2131297389;
        public static final int device_main_recommend_rv = 2131297390;
        public static final int device_main_scale_bind_layout = 2131297391;
        public static final int device_main_scale_bind_rv = 2131297392;
        public static final int device_main_used_but_not_bind_img = 2131297393;
        public static final int device_main_used_but_not_bind_layout = 2131297394;
        public static final int device_main_used_but_not_bind_tv = 2131297395;
        public static final int device_main_used_unbind_rv = 2131297396;
        public static final int device_on_tips_dialog_title = 2131297398;
        public static final int device_on_tips_no_tv = 2131297399;
        public static final int device_on_tips_yes_tv = 2131297400;
        public static final int device_search_ble_address_tv = 2131297401;
        public static final int device_search_fail_btn_layout = 2131297402;
        public static final int device_search_fail_give_up_btn = 2131297403;
        public static final int device_search_fail_goto_tv = 2131297404;
        public static final int device_search_fail_retry_btn = 2131297405;
        public static final int device_search_fail_tips_layout = 2131297406;
        public static final int device_search_fail_tv = 2131297407;
        public static final int device_search_img = 2131297408;
        public static final int device_search_lt = 2131297409;
        public static final int device_search_product_name_tv = 2131297410;
        public static final int device_search_research_btn = 2131297411;
        public static final int device_search_rv = 2131297412;
        public static final int device_search_search_fail_layout = 2131297413;
        public static final int device_search_searching_layout = 2131297414;
        public static final int device_search_tips = 2131297415;
        public static final int et_device_name = 2131297735;
        public static final int include_layout = 2131298613;
        public static final int iv_clear_input = 2131298845;
        public static final int iv_no_device = 2131299135;
        public static final int pagv_device_tips = 2131300760;
        public static final int root_layout = 2131301050;
        public static final int scale_exclusive_tips_cancel_btn = 2131301539;
        public static final int scale_exclusive_tips_confirm_btn = 2131301540;
        public static final int scale_exclusive_tips_img = 2131301541;
        public static final int scale_exclusive_tips_main_layout = 2131301542;
        public static final int scale_exclusive_tips_tab1 = 2131301543;
        public static final int scale_exclusive_tips_tab2 = 2131301544;
        public static final int scale_exclusive_tips_tab3 = 2131301545;
        public static final int scale_exclusive_tips_tab_layout = 2131301546;
        public static final int scale_exclusive_tips_tv_layout = 2131301547;
        public static final int scale_exclusive_viewpager = 2131301548;
        public static final int title_layout = 2131302488;
        public static final int title_view = 2131302493;
        public static final int tv_desc = 2131303074;
        public static final int tv_guide = 2131303436;
        public static final int tv_time_countdown = 2131304415;
        public static final int tv_title = 2131304429;
    }

    public static final class layout {
        public static final int activity_device_bind_success = 2131492922;
        public static final int activity_device_group_list = 2131492923;
        public static final int activity_device_main = 2131492924;
        public static final int activity_device_rename = 2131492925;
        public static final int activity_device_saerch_guide = 2131492926;
        public static final int activity_device_search = 2131492927;
        public static final int activity_scale_exclusive_tips = 2131493088;
        public static final int device_power_on_tips_dialog_layout = 2131493351;
        public static final int device_search_tips_layout = 2131493352;
        public static final int fragment_device_guide1 = 2131493514;
        public static final int fragment_lesmills_course_experience = 2131493533;
        public static final int fragment_lesmills_course_tips = 2131493534;
        public static final int fragment_lesmills_skin_tips = 2131493535;
        public static final int item_device_group_list = 2131493792;
        public static final int item_device_main_list = 2131493793;
        public static final int item_device_main_recommend = 2131493794;
        public static final int item_device_main_used_not_bind = 2131493795;
        public static final int item_device_search = 2131493796;
    }

    public static final class string {
        public static final int app_name = 2131886433;
        public static final int device_bind_error = 2131887064;
        public static final int device_choose_group = 2131887066;
        public static final int device_connecting = 2131887069;
        public static final int device_lemills_course = 2131887072;
        public static final int device_lemills_course_experience = 2131887073;
        public static final int device_module_name = 2131887074;
        public static final int device_module_name_tip = 2131887075;
        public static final int device_on_tips = 2131887076;
        public static final int device_taldalix_has_binded_tips = 2131887077;
        public static final int device_rename_hint = 2131887078;
        public static final int device_type_equipment = 2131887083;
        public static final int device_unfind_tips = 2131887085;
        public static final int my_devices = 2131888990;
        public static final int publish_fail_tip = 2131889644;
        public static final int rename_failure_tip = 2131889742;
        public static final int rename_success_tip = 2131889743;
        public static final int scale_device_guide_desc1 = 2131890139;
        public static final int scale_device_guide_desc2 = 2131890140;
        public static final int scale_device_guide_title1 = 2131890141;
        public static final int scale_device_guide_title2 = 2131890142;
    }

    private R() {
    }
}
