/*
 * Binds each NewTargetBean to a NewTargetPlanCalendarLayout row, passing the plan, a last-row flag
 * and the bean's refresh flag, and attaching the shared date click listener. Partial updates whose
 * payloads start with a String and an Int only change a date sub-text.
 */
package com.fenvatia.haoqing.velrono.export.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.R
import com.fenvatia.haoqing.velrono.export.view.NewTargetPlanCalendarLayout

class NewTargetCalendarAdapter(val dateClickListener: NewTargetPlanCalendarLayout.OnDateClickListener) :
    BaseQuickAdapter<NewTargetBean, BaseViewHolder>(R.layout.item_new_target_home_calendar) {
    var calendarRefreshing = false

    override fun convert(holder: BaseViewHolder, item: NewTargetBean) {
        holder.getView<NewTargetPlanCalendarLayout>(R.id.week_calendar_view).apply {
            // The last-row flag is true when the position equals data.size - 1, for example
            // position 2 of 3 rows.
            setPlan(item, holder.adapterPosition == data.size - 1, item.isCalendarRefresh())
            setOnDateClickListener(dateClickListener)
        }
    }

    override fun convert(
        holder: BaseViewHolder,
        item: NewTargetBean,
        payloads: List<Any>,
    ) {
        super.convert(holder, item, payloads)
        // Payloads of any other shape change nothing here.
        if (payloads.isNotEmpty() && payloads.size >= 2 && payloads[0] is String && payloads[1] is Int) {
            holder.getView<NewTargetPlanCalendarLayout>(R.id.week_calendar_view).setDateSubText(payloads[0].toString(), payloads[1] as Int)
        }
    }

    fun updateCalendarRefreshing(refreshing: Boolean) {
        calendarRefreshing = refreshing
    }
}
