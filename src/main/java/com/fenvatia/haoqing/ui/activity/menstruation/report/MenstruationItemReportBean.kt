/*
 * Holds one day's state code, which the report day adapter maps to a background.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.report

import java.io.Serializable

data class MenstruationItemReportBean(var dayState: Int = 0 //置空0  1经期  2排卵日
) : Serializable {
}
