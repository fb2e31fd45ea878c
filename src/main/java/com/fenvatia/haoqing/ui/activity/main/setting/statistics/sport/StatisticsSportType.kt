/*
 * Lists the sport categories the statistics page can filter by, each with a label resource, a
 * numeric value and a lowercase key string, and maps a key back to its category, with
 * SPORT_TYPE_ALL as the fallback.
 */
package com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport

import androidx.annotation.StringRes
import com.fenvatia.haoqing.app.export.R
import kotlin.jvm.JvmStatic

/**
 * 统计页面 运动类型枚举
 */
enum class StatisticsSportType(
    @StringRes val sportTypeName: Int,
    val sportTypeValue: Int,
    val sportTypeString: String,
    var isSelect: Boolean = false,
) {
    SPORT_TYPE_ALL(R.string.statistics_sport_type_all, 0,"all"),
    SPORT_TYPE_COURSE(R.string.statistics_sport_type_course, 1,"course"),
    SPORT_TYPE_RUN(R.string.statistics_sport_type_run, 2,"running"),
    SPORT_TYPE_ROPE(R.string.statistics_sport_type_rope, 3,"rope"),
    SPORT_TYPE_EMS(R.string.statistics_sport_type_ems, 4,"ems"),
    /**
     * The key here is "punchcard", not "record", so getSportType only matches this entry by that
     * string.
     */
    SPORT_TYPE_RECORD(R.string.statistics_sport_type_record, 5,"punchcard"),
    SPORT_TYPE_STEP(R.string.statistics_sport_type_setp, 6,"step");

    companion object {
        @JvmStatic
        fun getSportType(sportTypeStr: String?): StatisticsSportType {
            sportTypeStr?.let {
                if (it.isNotBlank()) {
                    StatisticsSportType.entries.forEach { type ->
                        if (type.sportTypeString.equals(it, ignoreCase = true)) {
                            return type
                        }
                    }
                }
            }
            return SPORT_TYPE_ALL
        }
    }
}
