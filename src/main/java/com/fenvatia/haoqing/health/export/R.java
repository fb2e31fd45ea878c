package com.fenvatia.haoqing.health.export;

public final class R {

    public static final class layout {
        public static final int item_food_sync_child = 2131493846;
        public static final int item_sync_food = 2131494037;
    }

    public static final class drawable {
        public static final int health_diet_fast_1 = 2131231442;
        public static final int health_diet_fast_10 = 2131231443;
        public static final int health_diet_fast_2 = 2131231444;
        public static final int health_diet_fast_3 = 2131231445;
        public static final int health_diet_fast_4 = 2131231446;
        public static final int health_diet_fast_5 = 2131231447;
        public static final int health_diet_fast_6 = 2131231448;
        public static final int health_diet_fast_7 = 2131231449;
        public static final int health_diet_fast_8 = 2131231450;
        public static final int health_diet_fast_9 = 2131231451;
        public static final int hq_health_diet_icon = 2131231606;
        public static final int hq_health_sport_icon = 2131231626;
        public static final int ic_health_light_green = 2131232003;
        public static final int ic_health_light_red = 2131232004;
        public static final int ic_health_light_yellow = 2131232005;
        public static final int ic_recipe_meal_breakfast_logo = 2131232129;
        public static final int ic_recipe_meal_dinner_logo = 2131232130;
        public static final int ic_recipe_meal_lunch_logo = 2131232131;
        public static final int ic_recipe_meal_snack_logo = 2131232132;
        public static final int ic_recipe_tomorrow_logo = 2131232136;
        public static final int ic_target_food_breakfast = 2131232309;
        public static final int ic_target_food_dinner = 2131232310;
        public static final int ic_target_food_lunch = 2131232312;
        public static final int ic_target_food_snack = 2131232314;
        public static final int icon_drink_cup_shade = 2131232478;
        public static final int icon_drink_empty_cup = 2131232479;
        public static final int icon_drink_full_cup = 2131232480;
        public static final int icon_drink_target_cup = 2131232488;
        public static final int shape_food_detail_carbohydrate = 2131233841;
        public static final int shape_food_detail_fat = 2131233842;
        public static final int shape_food_detail_protein = 2131233843;
        public static final int shape_home_meal_breakfast = 2131233866;
        public static final int shape_home_meal_dinner = 2131233867;
        public static final int shape_home_meal_lunch = 2131233868;
        public static final int shape_home_meal_snack = 2131233869;
        public static final int shape_home_meal_tomorrow = 2131233870;
    }

    public static final class string {
        public static final int energy = 2131887263;
        public static final int exercise_diet_sign_in_aerobic_exercise_calories = 2131887276;
        public static final int exercise_diet_sign_in_quantity_unit_number_of_times = 2131887277;
        public static final int exercise_diet_sign_in_quantity_unit_set = 2131887278;
        public static final int exercise_diet_sign_in_quantity_unit_time = 2131887279;
        public static final int exercise_diet_sign_in_quantity_unit_weight = 2131887280;
        public static final int exercises_diet_sign_item_slimming_skipping = 2131887296;
        public static final int health_ai_recognition_adjust_least_food_tip = 2131887820;
        public static final int health_ai_recognition_agree_share = 2131887822;
        public static final int health_ai_recognition_carbohydrate_title = 2131887824;
        public static final int health_ai_recognition_disagree_share = 2131887826;
        public static final int health_ai_recognition_failure_content = 2131887831;
        public static final int health_ai_recognition_failure_title = 2131887832;
        public static final int health_ai_recognition_failure_toast = 2131887833;
        public static final int health_ai_recognition_fat_title = 2131887834;
        public static final int health_ai_recognition_nutrient_value = 2131887844;
        public static final int health_ai_recognition_protein_title = 2131887845;
        public static final int health_ai_recognition_share_support_tip = 2131887849;
        public static final int health_ai_recognition_success_content = 2131887850;
        public static final int health_ai_recognition_success_title = 2131887851;
        public static final int health_diet_add_info_carbohydrates = 2131887898;
        public static final int health_diet_add_info_fat = 2131887899;
        public static final int health_diet_add_info_protein = 2131887905;
        public static final int health_fastsigin_change_dialog_message = 2131887964;
        public static final int health_input_decimal_of_basic_unit = 2131888002;
        public static final int health_input_limit_tip = 2131888003;
        public static final int health_punch_breakfast = 2131888016;
        public static final int health_punch_breakfast_snack = 2131888018;
        public static final int health_punch_dinner = 2131888025;
        public static final int health_punch_dinner_snack = 2131888027;
        public static final int health_punch_energy_meal = 2131888030;
        public static final int health_punch_home_sport = 2131888034;
        public static final int health_punch_lunch = 2131888040;
        public static final int health_punch_lunch_snack = 2131888042;
        public static final int health_punch_snack = 2131888048;
        public static final int health_punch_stable_meal = 2131888051;
        public static final int health_punch_wake_up_meal = 2131888052;
        public static final int health_sign_in_calories_tips_1 = 2131888063;
        public static final int health_sign_in_calories_tips_2 = 2131888064;
        public static final int health_sign_in_food_uptake = 2131888065;
        public static final int health_sign_in_run_consume = 2131888069;
        public static final int minute = 2131888875;
        public static final int punch_home_sport_tips_from_sport_plan = 2131889656;
        public static final int punch_home_sport_tips_from_target_plan = 2131889657;
        public static final int recipe_breakfast_duration = 2131889671;
        public static final int recipe_custom_title = 2131889678;
        public static final int recipe_dinner_duration = 2131889680;
        public static final int recipe_energy_meal_duration = 2131889685;
        public static final int recipe_energy_meal_duration_2 = 2131889686;
        public static final int recipe_lunch_duration = 2131889689;
        public static final int recipe_recommend_title = 2131889702;
        public static final int recipe_snack_duration = 2131889703;
        public static final int recipe_stable_meal_duration = 2131889704;
        public static final int recipe_stable_meal_duration_2 = 2131889705;
        public static final int recipe_substitute_title = 2131889706;
        public static final int recipe_tomorrow_title = 2131889709;
        public static final int recipe_wake_up_meal_duration = 2131889713;
        public static final int recipe_wake_up_meal_duration_2 = 2131889714;
        public static final int unit_calory = 2131891224;
        public static final int unit_calory_en = 2131891225;
        public static final int unit_energy = 2131891226;
        public static final int unit_energy_en = 2131891227;
        public static final int unit_g = 2131891228;
        public static final int unit_g_en = 2131891229;
        public static final int unit_mg = 2131891231;
        public static final int unit_ml = 2131891232;
        public static final int unit_ml_en = 2131891233;
        public static final int unit_ug = 2131891234;
    }

    public static final class id {
        public static final int iv_food_logo = 2131298990;
        public static final int iv_food_meal_type = 2131298991;
        public static final int iv_food_select = 2131299000;
        public static final int layout_food_meal_detail = 2131299572;
        public static final int tv_food_calorie = 2131303330;
        public static final int tv_food_calorie_unit = 2131303332;
        public static final int tv_food_meal_type = 2131303341;
        public static final int tv_food_name = 2131303342;
        public static final int tv_food_num = 2131303354;
        public static final int tv_food_weight = 2131303410;
        public static final int tv_isSmart = 2131303550;
        public static final int tv_meal_duration = 2131303669;
        public static final int tv_meal_total_calorie = 2131303672;
    }

    private R() {
    }
}
