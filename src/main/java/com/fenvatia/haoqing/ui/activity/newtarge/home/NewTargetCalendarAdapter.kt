/*
 * Binds each NewTargetBean to a week calendar layout. It tells the layout whether this row is the
 * last one and whether to refresh, and gives it the adapter's shared date click listener. A
 * refreshing flag is stored and exposed, but binding does not read it.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.newtarge.charview.NewTargetPlanCalendarLayout
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.scale.R

class NewTargetCalendarAdapter(val dateClickListener: NewTargetPlanCalendarLayout.DateClickListener) :
    BaseQuickAdapter<NewTargetBean, BaseViewHolder>(R.layout.item_new_target_home_calendar) {

    private var isRefreshing: Boolean = false

    override fun convert(holder: BaseViewHolder, item: NewTargetBean) {
        val planInfo = item
        val calendarView = holder.getView<NewTargetPlanCalendarLayout>(R.id.week_calendar_view)

        // The row counts as last when its adapter position equals the last index of data. For
        // example, with 3 items only position 2 passes true.
        calendarView.bindPlan(
            planInfo,
            holder.adapterPosition == data.size - 1,
            planInfo.isCalendarRefresh
        )
        calendarView.setOnDateClickListener(dateClickListener)
    }

    fun isRefreshing(): Boolean {
        return isRefreshing
    }

    /**
     * setRefreshing and setRefreshingState write the same field and have the same effect.
     */
    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    fun setRefreshingState(refreshing: Boolean) {
        isRefreshing = refreshing
    }

}
