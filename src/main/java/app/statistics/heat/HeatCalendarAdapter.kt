/*
 * Binds each month bean to the HeatCalendarView inside a list item.
 */
package app.statistics.heat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.heat.HeatCalendarView

class HeatCalendarAdapter : BaseQuickAdapter<HealthCalendarMonthBean, BaseViewHolder>(R.layout.item_statistics_heat_calendar) {

    override fun convert(holder: BaseViewHolder, item: HealthCalendarMonthBean) {
        holder.getView<HeatCalendarView>(R.id.calendar_view).apply {
            // The bean's month and the bean itself are passed together, with 0 as the third
            // argument.
            showCalendar(item.month,item,0)
        }
    }
}
