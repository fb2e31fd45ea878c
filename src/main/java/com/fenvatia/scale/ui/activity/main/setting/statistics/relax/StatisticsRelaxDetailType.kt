/*
 * Maps integer train-type codes to two relax detail entries, each with a display string; the
 * lookup scans values() in declaration order and returns the first entry whose code matches.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.relax

import kotlin.jvm.JvmStatic

enum class StatisticsRelaxDetailType(val trainType: Int, val trainTypeString: String) {
  RELAX_DETAIL_TYPE_FREEDOM(1, "自由放松"),

  RELAX_DETAIL_TYPE_COURSE(2, "课程训练")

  ;

  companion object {
    // Falls back to the free-relax type when no entry matches
    @JvmStatic
    fun getRelaxDetailType(type: Int): StatisticsRelaxDetailType {
      for (value in values()) {
        if (value.trainType == type) {
          return value
        }
      }
      // For example, a code of 0 or 3 matches neither entry and ends here.
      return RELAX_DETAIL_TYPE_FREEDOM
    }
  }
}
