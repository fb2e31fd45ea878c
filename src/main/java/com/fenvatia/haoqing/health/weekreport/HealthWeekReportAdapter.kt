/*
 * Binds week-report rows of three view types, which init registers as 0, 1 and 2 with their
 * layouts. For each row that is not a title, it writes the start–end date range into tv_new_date.
 */
package com.fenvatia.haoqing.health.weekreport

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.WeekReportBean
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumDateFormatter
import java.util.Date

class HealthWeekReportAdapter : BaseMultiItemQuickAdapter<WeekReportBean, BaseViewHolder>() {

    init {
        addItemType(0, R.layout.item_health_week_report)
        addItemType(1, R.layout.item_health_week_report_head)
        addItemType(2, R.layout.item_health_week_report_title)
    }

    override fun convert(holder: BaseViewHolder, item: WeekReportBean) {
        // title rows carry no date range
        if (holder.itemViewType == 2) return

        // The fields hold epoch seconds, scaled to the milliseconds Date expects, so 1700000000
        // becomes 1700000000000.
        val startDate = Date(item.startDate * 1000L)
        val endDate = Date(item.endDate * 1000L)
        val dateString = "${DateUtils.formatDate(startDate, EnumDateFormatter.DATE_MONTH_NUM_1)}" +
                "-${DateUtils.formatDate(endDate, EnumDateFormatter.DATE_MONTH_NUM_1)}"
        holder.setText(R.id.tv_new_date, dateString)
    }

}
