package com.fenvatia.haoqing.medal;

public final class R {
    private R() {}

    public static final class array {
        public static final int do_something = 2130903115;
        public static final int medal_name = 2130903135;
    }

    public static final class color {
        public static final int color_111925 = 2131099790;
        public static final int color_12161C = 2131099791;
        public static final int colorFFE89C = 2131099771;
        public static final int color_E72E40_90 = 2131099970;
        public static final int color_1E1E1E = 2131099799;
    }

    public static final class drawable {
        public static final int bg_rec_red90_solid = 2131230988;
        public static final int bg_rec_whitle_stroke = 2131230990;
        public static final int cl_medal_top = 2131231099;
        public static final int ic_circle_medal = 2131231826;
        public static final int ic_medal_flash = 2131232069;
        public static final int ic_medal_top_bg = 2131232070;
        public static final int ic_my_medal_txt = 2131232092;
        public static final int ic_no_medal = 2131232114;
        public static final int ic_share_medal_bg = 2131232219;
        public static final int ic_share_medal_bottom = 2131232220;
        public static final int medal_counter = 2131232723;
        public static final int medal_detail_top_bg = 2131232724;
        public static final int medal_his_light_left_bg = 2131232725;
        public static final int medal_his_light_right_bg = 2131232726;
        public static final int medal_tv_icon = 2131232730;
        public static final int medal_unwear = 2131232731;
        public static final int progress_item_medal_ct = 2131233105;
        public static final int progressbar_item_medal = 2131233115;
    }

    public static final class layout {
        public static final int activity_medal_detail = 2131493003;
        public static final int activity_medal_mall = 2131493004;
        public static final int activity_my_medal = 2131493015;
        public static final int activity_receive_medal = 2131493042;
        public static final int activity_receive_medals = 2131493043;
        public static final int fragment_my_medal = 2131493537;
        public static final int item_medal = 2131493917;
        public static final int item_medal_detail = 2131493918;
        public static final int item_medal_info = 2131493919;
        public static final int item_receive_medal = 2131493962;
        public static final int item_recyclerview = 2131493980;
        public static final int layout_share_medal = 2131494213;
    }

    public static final class id {
        public static final int acquireTv = 2131296336;
        public static final int cl_medal_top = 2131297066;
        public static final int content_bg = 2131297218;
        public static final int dataRv = 2131297322;
        public static final int end_guide_line = 2131297723;
        public static final int habit_view = 2131298228;
        public static final int hisMedalTvLayout = 2131298363;
        public static final int imageView = 2131298549;
        public static final int item_medal_info = 2131298714;
        public static final int item_recyclerview = 2131298716;
        public static final int ivCircle = 2131298742;
        public static final int iv_meadl_num = 2131299090;
        public static final int iv_medal = 2131299098;
        public static final int iv_medal_flash = 2131299101;
        public static final int iv_medal_unwear = 2131299102;
        public static final int iv_medal_wear = 2131299103;
        public static final int iv_my_medal_txt = 2131299130;
        public static final int iv_new = 2131299131;
        public static final int iv_share_medal = 2131299272;
        public static final int iv_shadow = 2131299264;
        public static final int ll_acquire_medal = 2131299826;
        public static final int ll_content = 2131299872;
        public static final int ll_medal_info = 2131299956;
        public static final int ll_no_acquire_medal = 2131299975;
        public static final int ll_no_medal = 2131299978;
        public static final int medal_view = 2131300249;
        public static final int medal_wear_layout = 2131300250;
        public static final int medal_wear_light_view = 2131300251;
        public static final int myMedalTvImg = 2131300586;
        public static final int myMedalTvLayout = 2131300587;
        public static final int noMedalLayout = 2131300637;
        public static final int progress_bar = 2131300878;
        public static final int progress_tv = 2131300894;
        public static final int recycleview = 2131300986;
        public static final int recyclerView = 2131300984;
        public static final int share_root = 2131302093;
        public static final int start_guide_line = 2131302216;
        public static final int tabGroup = 2131302298;
        public static final int tabLayout = 2131302299;
        public static final int target_home_scrollview = 2131302389;
        public static final int title_view = 2131302493;
        public static final int top = 2131302513;
        public static final int tvJoinActivity = 2131302654;
        public static final int tvReceive = 2131302662;
        public static final int tv_his = 2131303499;
        public static final int viewPager = 2131304885;
        public static final int view_share_medal_bottom = 2131304949;
        public static final int ym_share_header = 2131305215;
        public static final int tv_meadal_level = 2131303659;
        public static final int tv_meadal_name = 2131303660;
        public static final int tv_meadl_num = 2131303661;
        public static final int tv_meadl_num_unit = 2131303662;
        public static final int tv_meadl_str1 = 2131303663;
        public static final int tv_meadl_total = 2131303664;
        public static final int tv_medal_get_num = 2131303679;
        public static final int tv_medal_get_progress = 2131303680;
        public static final int tv_medal_get_time = 2131303681;
        public static final int tv_medal_growth = 2131303682;
        public static final int tv_medal_label = 2131303683;
        public static final int tv_medal_name = 2131303685;
        public static final int tv_medal_rank = 2131303687;
        public static final int tv_now_receive = 2131303803;
        public static final int tv_now_record_weight = 2131303804;
        public static final int tv_record_weight_day = 2131304046;
        public static final int tv_remove_medal = 2131304059;
        public static final int tv_title = 2131304429;
    }

    public static final class string {
        public static final int app_name = 2131886433;
        public static final int bbs_tab_activies = 2131886543;
        public static final int i_know = 2131888354;
        public static final int medal_get_new = 2131888668;
        public static final int medal_get_num = 2131888669;
        public static final int medal_get_progress = 2131888670;
        public static final int medal_get_rank = 2131888671;
        public static final int medal_get_time = 2131888672;
        public static final int medal_growth = 2131888673;
        public static final int medal_has_get = 2131888674;
        public static final int medal_has_joined = 2131888675;
        public static final int medal_has_no_get = 2131888676;
        public static final int medal_later_receive = 2131888677;
        public static final int medal_no = 2131888679;
        public static final int medal_no_get = 2131888680;
        public static final int medal_not_supported = 2131888681;
        public static final int medal_num_unit = 2131888683;
        public static final int medal_receive = 2131888684;
        public static final int medal_total_num = 2131888685;
        public static final int progress = 2131889637;
        public static final int recommend_dynamic_filter_composite = 2131889722;
        public static final int record_weight_day = 2131889733;
        public static final int share_desc_content = 2131890603;
        public static final int go_join2 = 2131887744;
        public static final int go_join_continue = 2131887745;
        public static final int wear_medal = 2131891405;
        public static final int remove_medal = 2131889741;
        public static final int tips_wear_medal = 2131891083;
        public static final int tips_remove_medal = 2131891080;
    }
}
