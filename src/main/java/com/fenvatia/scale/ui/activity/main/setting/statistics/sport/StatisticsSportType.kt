/*
 * Lists the sport categories the statistics screen can filter by. Each entry has a string resource
 * for its label, a numeric value and the key string the presenter passes to StatisticsModel, and
 * the companion maps a key back to its entry.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.sport

import androidx.annotation.StringRes

import com.fenvatia.scale.R

enum class StatisticsSportType(
        @param:StringRes val sportTypeName: Int,
        val sportTypeValue: Int,
        val sportTypeString: String,
        var isSelect: Boolean = false,
) {

    SPORT_TYPE_ALL(
            sportTypeName = R.string.statistics_sport_type_all,
            sportTypeValue = 0,
            "all",
    ),
    SPORT_TYPE_COURSE(
            sportTypeName = R.string.statistics_sport_type_course,
            sportTypeValue = 1,
            "course",
    ),
    SPORT_TYPE_RUN(
            sportTypeName = R.string.statistics_sport_type_run,
            sportTypeValue = 2,
            "running",
    ),
    SPORT_TYPE_ROPE(
            sportTypeName = R.string.statistics_sport_type_rope,
            sportTypeValue = 3,
            "rope",
    ),
    SPORT_TYPE_EMS(
            sportTypeName = R.string.statistics_sport_type_ems,
            sportTypeValue = 4,
            "ems",
    ),
    SPORT_TYPE_RECORD(
            sportTypeName = R.string.statistics_sport_type_record,
            sportTypeValue = 5,
            "punchcard",
    ),
    SPORT_TYPE_STEP(
            sportTypeName = R.string.step_title,
            sportTypeValue = 6,
            "step",
    );

    companion object {

        @JvmStatic
        fun getSportType(type: String?): StatisticsSportType {
            // Null, empty or whitespace-only input yields SPORT_TYPE_ALL.
            if (type.isNullOrBlank()) return SPORT_TYPE_ALL
            // The key match ignores case, so "Running" gives SPORT_TYPE_RUN, while an unknown key
            // such as "swim" falls back to SPORT_TYPE_ALL.
            return StatisticsSportType.values().find { it.sportTypeString.equals(type, ignoreCase = true) }
                    ?: SPORT_TYPE_ALL
        }
    }
}
