package com.fenvatia.haoqing.velrono.export;

public final class R {

    private R() {}

    public static final class layout{
        public static final int item_ai_weight_target_recommend_data_empty = 2131493725;
        public static final int item_new_target_calendar = 2131493944;
        public static final int item_new_target_home_calendar = 2131493946;
        public static final int item_weight_target_daily_sport = 2131494113;
        public static final int view_weight_target_vip_daily_sport = 2131494709;
    }

    public static final class drawable{
        public static final int ic_new_target_recommend_food_empty = 2131232108;
        public static final int ic_weight_target_sport_rest_day = 2131232441;
        public static final int shape_new_target_calendar_yes = 2131233900;
        public static final int shape_weight_target_vip_daily_sport_bg = 2131234114;
    }

    public static final class ViewIds{
        public static final int iv_empty_logo = 2131298920;
        public static final int iv_weight_target_daily_sport = 2131299396;
        public static final int layout_sport = 2131299717;
        public static final int rv_weight_target_daily_sport = 2131301527;
        public static final int tv_date = 2131303051;
        public static final int tv_date_num = 2131303052;
        public static final int tv_date_sub = 2131303054;
        public static final int tv_empty_text = 2131303133;
        public static final int tv_weight_target_daily_sport_content = 2131304711;
        public static final int tv_weight_target_daily_sport_name = 2131304712;
        public static final int tv_weight_target_daily_sport_title = 2131304713;
        public static final int view_daily_sport_content_bg = 2131304915;
        public static final int week_calendar_view = 2131305020;
    }

    public static final class string{
        public static final int app_name = 2131886433;
        public static final int new_target_plan_start_sport_title = 2131889077;
        public static final int recipe_method_detail_effect_down_type = 2131889690;
        public static final int recipe_method_detail_effect_keep_type = 2131889691;
        public static final int recipe_method_detail_effect_up_type = 2131889692;
        public static final int weight_target_sport_rest_day_tip = 2131891690;
        public static final int weight_target_vip_daily_sport = 2131891703;
        public static final int weight_target_vip_home_sport_empty = 2131891732;
        public static final int weight_target_vip_home_sport_fasting = 2131891733;
        public static final int weight_target_vip_home_sport_high_carb = 2131891734;
        public static final int weight_target_vip_home_sport_low_carb = 2131891735;
        public static final int weight_target_vip_home_sport_middle_carb = 2131891736;
        public static final int weight_target_vip_home_sport_none_carb = 2131891737;
        public static final int weight_target_vip_home_sport_rest = 2131891738;
    }
}
