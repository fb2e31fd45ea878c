package com.fenvatia.haoqing.statistics.relax

import androidx.annotation.StringRes
import com.fenvatia.haoqing.statistics.R
import kotlin.jvm.JvmStatic

enum class StatisticsRelaxType(
    @StringRes val relaxTypeName: Int,
    val relaxTypeValue: Int,
    val relaxTypeString: String,
    var isSelect: Boolean = false
) {
    RELAX_TYPE_ALL(R.string.statistics_relax_type_all, 0, "all"),        // 全部
    RELAX_TYPE_FASCIA_GUN(R.string.statistics_relax_type_fascia, 1, "gardania"); // 筋膜枪

    companion object {
        @JvmStatic
        fun getRelaxType(relaxTypeString: String?): StatisticsRelaxType {
            // Null or blank input gives RELAX_TYPE_ALL. Matching ignores case, so "GardaNia"
            // gives RELAX_TYPE_FASCIA_GUN. Any other string also falls back to RELAX_TYPE_ALL.
            if (relaxTypeString.isNullOrBlank()) return RELAX_TYPE_ALL
            return entries.firstOrNull { it.relaxTypeString.equals(relaxTypeString, ignoreCase = true) }
                ?: RELAX_TYPE_ALL
        }
    }
}
