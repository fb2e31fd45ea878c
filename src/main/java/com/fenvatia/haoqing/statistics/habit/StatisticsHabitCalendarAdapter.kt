/*
 * Renders each month bean as a full calendar by handing the month and the bean itself to
 * HeatCalendarView, reusing the heat calendar's item layout for habit data.
 */
package com.fenvatia.haoqing.statistics.habit

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.heat.HeatCalendarView

class StatisticsHabitCalendarAdapter : BaseQuickAdapter<HealthCalendarMonthBean, BaseViewHolder>(R.layout.item_statistics_heat_calendar) {

    override fun convert(holder: BaseViewHolder, item: HealthCalendarMonthBean) {
        holder.getView<HeatCalendarView>(R.id.calendar_view).showCalendar(item.month, item, 0)
    }
}
