/*
 * Binds each month bean to its row's HeatCalendarView. The view gets the bean's month, the bean
 * itself, and a fixed third argument of 0.
 */
package app.statistics.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.heat.HeatCalendarView

internal class HeatCalendarAdapter : BaseQuickAdapter<HealthCalendarMonthBean, BaseViewHolder>(R.layout.item_statistics_heat_calendar) {
    override fun convert(holder: BaseViewHolder, item: HealthCalendarMonthBean) {
        val heatCalendarView = holder.getView<HeatCalendarView>(R.id.calendar_view)
        heatCalendarView.showCalendar(item.month, item, 0)
    }
}
