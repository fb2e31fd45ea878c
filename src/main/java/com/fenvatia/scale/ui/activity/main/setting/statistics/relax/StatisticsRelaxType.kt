/*
 * Defines the relax filter types, each pairing a string resource, a numeric value and a lookup
 * key; getRelaxType turns a stored key back into an entry.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.relax

import androidx.annotation.StringRes
import com.fenvatia.scale.R
import kotlin.jvm.JvmStatic

/**
 * isSelect is a mutable field on a shared enum constant, so a value set for one screen stays
 * visible to every user of that constant until it is reassigned.
 */
enum class StatisticsRelaxType(@StringRes val relaxTypeName: Int, val relaxTypeValue: Int, val relaxTypeString: String, var isSelect: Boolean = false) {
  RELAX_TYPE_ALL(R.string.statistics_relax_type_all, 0, "all"),

  RELAX_TYPE_FASCIA_GUN(R.string.statistics_relax_type_fascia, 1, "gardania");

  companion object {
    // Case-insensitive lookup; blank or unknown values map to RELAX_TYPE_ALL
    @JvmStatic
    fun getRelaxType(relaxType: String?): StatisticsRelaxType {
      if (relaxType.isNullOrBlank()) {
        return RELAX_TYPE_ALL
      }
      for (value in values()) {
        // For example "ALL" and "Gardania" both match here, while "fascia" falls through to the
        // default.
        if (value.relaxTypeString.equals(relaxType, ignoreCase = true)) {
          return value
        }
      }
      return RELAX_TYPE_ALL
    }
  }
}
