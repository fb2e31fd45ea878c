/*
 * Describes each fixed statistics card by its icon, title and subtitle resources plus the text
 * shown before any value exists; SettingStatisticsAdapter reads these fields when a card bean
 * carries a cardDef.
 */
package com.fenvatia.haoqing.statistics

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * subTitleRes may be 0 to mean no subtitle, so readers must check for a value above zero before
 * using it as a resource id.
 */
enum class StatisticsCard(@DrawableRes val iconRes: Int,@StringRes val titleRes: Int, @StringRes val subTitleRes: Int, val defValue: String) {
    STATISTICS_WEIGHT(R.drawable.ic_statistics_weight,R.string.statistics_weight_title,R.string.statistics_day_sub_title,"0"),
    STATISTICS_SPORT(R.drawable.ic_statistics_sport,R.string.statistics_sport_title,R.string.statistics_minute_sub_title,"0"),
    STATISTICS_HEAT(R.drawable.ic_statistics_heat,R.string.statistics_heat_title,R.string.statistics_day_sub_title,"0"),
    /**
     * Step count has no unit subtitle, so its subtitle slot is left blank.
     */
    STATISTICS_STEP(R.drawable.ic_statistics_step,R.string.statistics_step_title,0,"0"),
    STATISTICS_HABIT(R.drawable.ic_statistics_habit,R.string.statistics_habit_title,R.string.statistics_day_sub_title,"0"),
    STATISTICS_BODY(R.drawable.ic_statistics_body,R.string.statistics_body_title,R.string.statistics_day_sub_title,"0"),
    STATISTICS_MENSTRUAL(R.drawable.ic_statistics_menstruation,R.string.statistics_menstrual_title,R.string.statistics_day_sub_title,"0"),
    STATISTICS_FASCIA_GUN(R.drawable.ic_statistics_fascia_gun,R.string.statistics_fascia_title,R.string.statistics_minute_sub_title,"0");

}
