/*
 * Lists food items, each with a calorie count, a drawable, a name and a measure word, ordered from
 * the highest calorie value (470) down to 5.
 */
package com.fenvatia.scale.ui.activity.cydetor.report

import com.fenvatia.scale.R

enum class TrainReportBurnUnit(val calorie: Int, val imgId: Int, val desc: String, val unit: String) {
    PIZZA(470, R.drawable.ic_sport_plan_report_unit_pizza, "披萨", "块"),
    CHIPS(302, R.drawable.ic_sport_plan_report_unit_chips, "薯条", "份"),
    HAMBURGER(256, R.drawable.ic_sport_plan_report_unit_hamburger, "汉堡", "个"),
    RICE(208, R.drawable.ic_sport_plan_report_unit_rice, "米饭", "碗"),
    NOODLES(160, R.drawable.ic_sport_plan_report_unit_noodles, "面条", "碗"),
    DRUMSTICK(121, R.drawable.ic_sport_plan_report_unit_drumstick, "鸡腿", "个"),
    APPLE(84, R.drawable.ic_sport_plan_report_unit_apple, "苹果", "个"),
    BISCUIT(52, R.drawable.ic_sport_plan_report_unit_biscuit, "饼干", "块"),
    VEGETABLE(5, R.drawable.ic_sport_plan_report_unit_vegetable, "蔬菜", "颗"),
    /**
     * NONE has zero calories, no drawable id and empty strings.
     */
    NONE(0, 0, "", "")
}
