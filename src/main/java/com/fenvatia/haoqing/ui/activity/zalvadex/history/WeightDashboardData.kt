/*
 * Pairs calendar entries keyed by string with the dashboard rows, serializable so both travel
 * together.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history

import com.fenvatia.haoqing.calendarview.Calendar
import java.io.Serializable
import weight.history.adapter.DashboardViewItem

data class WeightDashboardData(
    val calendarStats: Map<String, Calendar>,
    val viewList: List<DashboardViewItem>
) : Serializable
