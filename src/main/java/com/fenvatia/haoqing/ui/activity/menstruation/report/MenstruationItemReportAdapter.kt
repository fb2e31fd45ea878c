/*
 * Colors each day cell of a cycle report by its state; convert sets only the row's background,
 * choosing one of three shapes.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.report

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R

class MenstruationItemReportAdapter :
    BaseQuickAdapter<MenstruationItemReportBean, BaseViewHolder>(R.layout.item_menstruation_reprot_day) {

    override fun convert(holder: BaseViewHolder, item: MenstruationItemReportBean) {
        // dayState 1 gives the period shape and 2 the ovulation shape; any other value, such as 0
        // or 3, falls back to the normal shape.
        val backgroundResId = when (item.dayState) {
            1 -> R.drawable.shape_menstruation_report_day_period
            2 -> R.drawable.shape_menstruation_report_day_ovulation
            else -> R.drawable.shape_menstruation_report_day_normal
        }
        holder.itemView.setBackgroundResource(backgroundResId)
    }
}
