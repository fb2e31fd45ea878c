/*
 * Lists the statistics cards, each carrying a drawable icon, a title string, a subtitle string and
 * a default display value of "0". Several cards share the day or minute subtitle, so the subtitle
 * works as a unit label rather than a per-card text.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import com.fenvatia.scale.R

/**
 * 统计卡片列表
 */
enum class StatisticsCard(@DrawableRes val iconRes: Int,
                          @StringRes val titleRes: Int,
                          @StringRes val subTitleRes: Int,
                          val defValue: String) {
    STATISTICS_WEIGHT(R.drawable.ic_statistics_weight, R.string.statistics_weight_title, R.string.statistics_day_sub_title, "0"),
    STATISTICS_SPORT(R.drawable.ic_statistics_sport, R.string.statistics_sport_title, R.string.statistics_minute_sub_title, "0"),
    STATISTICS_HEAT(R.drawable.ic_statistics_heat, R.string.statistics_heat_title, R.string.statistics_day_sub_title, "0"),
    /**
     * The step card passes 0 instead of a string resource id for its subtitle, so it is the only
     * card here without a subtitle resource.
     */
    STATISTICS_STEP(R.drawable.ic_statistics_step, R.string.statistics_step_title, 0, "0"),
    STATISTICS_HABIT(R.drawable.ic_statistics_habit, R.string.statistics_habit_title, R.string.statistics_day_sub_title, "0"),
    STATISTICS_BODY(R.drawable.ic_statistics_body, R.string.statistics_body_title, R.string.statistics_day_sub_title, "0"),
    STATISTICS_MENSTRUAL(R.drawable.ic_statistics_menstruation, R.string.statistics_menstrual_title, R.string.statistics_day_sub_title, "0"),
    STATISTICS_FASCIA_GUN(R.drawable.ic_statistics_fascia_gun, R.string.statistics_fascia_title, R.string.statistics_minute_sub_title, "0")
}
