package com.fenvatia.haoqing.rank;

/**
 * Convenience class that offers access to the resources via their resource ID.
 */
public final class R {
    /** Constructor is private to prevent instantiation. */
    private R() {
    }
    
    /**
     * Convenience class that offers access to the string resources via their resource ID.
     */
    public static final class string {
        public static final int all = 2131886338;
        public static final int app_name = 2131886433;
        public static final int allow_location_permission = 2131886341;
        public static final int area = 2131886448;
        public static final int calculate_day_rank = 2131886768;
        public static final int calculate_week_rank = 2131886769;
        public static final int class_hour = 2131886851;
        public static final int current_location = 2131887032;
        public static final int delegating = 2131887051;
        public static final int gps_closed = 2131887754;
        public static final int join_ranking = 2131888422;
        public static final int locate_current_position = 2131888477;
        public static final int locating = 2131888478;
        public static final int location = 2131888479;
        public static final int location_permission = 2131888480;
        public static final int manual_selection = 2131888633;
        public static final int need_open_gps = 2131889000;
        public static final int no_set_area = 2131889172;
        public static final int open = 2131889250;
        public static final int rope_times = 2131889815;
        public static final int run_mileage = 2131890004;
        public static final int same_city = 2131890113;
        public static final int set_area = 2131890499;
        public static final int switch_join_ranking = 2131890990;
        public static final int this_day = 2131891060;
        public static final int this_week = 2131891061;
        public static final int walk_step = 2131891400;
    }
    
    /**
     * Convenience class that offers access to the drawable resources via their resource ID.
     */
    public static final class drawable {
        public static final int bg_f3f3f7_radius_6dp = 2131230962;
        public static final int ic_cur_location = 2131231854;
        public static final int ic_down_arrow = 2131231863;
        public static final int ic_go_location = 2131231984;
        public static final int ic_no_set_area = 2131232115;
        public static final int ic_set_area = 2131232205;
        public static final int selector_dynamic_filter_bg = 2131233590;
    }
    
    /**
     * Convenience class that offers access to the color resources via their resource ID.
     */
    public static final class color {
        public static final int color_3B83F7 = 2131099819;
        public static final int color_E6EBF3 = 2131099965;
    }
    
    /**
     * Convenience class that offers access to the id resources via their resource ID.
     */
    public static final class ViewIds {
        public static final int category_list = 2131296954;
        public static final int close_button = 2131297128;
        public static final int fragment_whole_layout = 2131297985;
        public static final int iv_close = 2131298851;
        public static final int iv_rule = 2131299232;
        public static final int ll_close_button = 2131299863;
        public static final int ll_Locate_current = 2131299825;
        public static final int ll_location = 2131299950;
        public static final int ll_no_set_area = 2131299979;
        public static final int ll_select_time = 2131300032;
        public static final int ll_set_area = 2131300034;
        public static final int ll_top = 2131300078;
        public static final int rankDescribeTv = 2131300937;
        public static final int recycleview = 2131300986;
        public static final int tab_index = 2131302320;
        public static final int tab_layout = 2131302323;
        public static final int tab_name = 2131302335;
        public static final int tabLayout = 2131302299;
        public static final int textView = 2131302427;
        public static final int title = 2131302475;
        public static final int tv_area = 2131302744;
        public static final int tv_current = 2131303011;
        public static final int tv_filter_composite = 2131303281;
        public static final int tv_filter_time = 2131303283;
        public static final int tv_location = 2131303631;
        public static final int tv_time = 2131304414;
        public static final int viewpager = 2131304988;
        public static final int webView = 2131305017;
    }
    
    /**
     * Convenience class that offers access to the layout resources via their resource ID.
     */
    public static final class layout {
        public static final int activity_rank = 2131493041;
        public static final int fragment_rank_list_page = 2131493558;
        public static final int item_province = 2131493959;
        public static final int popu_rank_filter = 2131494419;
        public static final int rank_list_tab_fragment = 2131494429;
        public static final int rank_tab_child = 2131494430;
        public static final int select_province_dialog = 2131494605;
    }
}
