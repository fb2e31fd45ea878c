/*
 * Binds each report day to a list cell by setting only the cell's background: the item's state
 * code picks a drawable, and any code without a case keeps the normal one.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.report

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.menstruation.R

class MenstruationReportDayAdapter() : BaseQuickAdapter<MenstruationItemReportBean, BaseViewHolder>(R.layout.item_menstruation_reprot_day) {

    override fun convert(holder: BaseViewHolder, item: MenstruationItemReportBean) {
        // Starts as the normal shape, so state 0 or an unexpected code such as 5 falls through to
        // it.
        var dayBg = R.drawable.shape_menstruation_report_day_normal
        when (item.dayState) {
            1 -> {
                dayBg = R.drawable.shape_menstruation_report_day_period
            }

            2 -> {
                dayBg = R.drawable.shape_menstruation_report_day_ovulation
            }
        }
        // Set on every bind, so a recycled cell never keeps the previous day's shape.
        holder.itemView.setBackgroundResource(dayBg)
    }

}
