/*
 * Shows one calendar per list row: each HealthCalendarMonthBean is passed to its row's
 * HeatCalendarView along with its month and a fixed third argument of 0.
 */
package com.fenvatia.haoqing.statistics.heat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean
import com.fenvatia.scale.R

class StatisticsHeatCalendarAdapter :
    BaseQuickAdapter<HealthCalendarMonthBean, BaseViewHolder>(R.layout.item_statistics_heat_calendar) {

    override fun convert(holder: BaseViewHolder, item: HealthCalendarMonthBean) {
        holder.getView<HeatCalendarView>(R.id.calendar_view).showCalendar(item.month, item, 0)
    }
}
