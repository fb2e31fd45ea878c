/*
 * Binds weekly health report rows in a multi-type list adapter whose view types 0, 1 and 2 map to
 * report, head and title layouts. For report and head rows it turns the item's start and end times
 * into dates, formats both the same way and shows them as one range label. Title rows keep their
 * inflated layout unchanged.
 */
package app.health2

import app.date.DateUtils2
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.WeekReportBean
import com.fenvatia.utils.common.EnumDateFormatter
import java.util.Date

class WeekReportAdapter : BaseMultiItemQuickAdapter<WeekReportBean, BaseViewHolder>() {
    init {
        addItemType(
            0, R.layout.item_health_week_report
        )
        addItemType(
            1, R.layout.item_health_week_report_head
        )
        addItemType(
            2, R.layout.item_health_week_report_title
        )
    }

    override fun convert(holder: BaseViewHolder, item: WeekReportBean) {
        // Title rows have no date range to bind
        if (holder.getItemViewType() == 2) {
            return
        }
        // Times are stored in seconds, so multiplying by 1000L converts them to milliseconds as a
        // Long before building the Date.
        val startDate = Date(item.getStartDate() * 1000L)
        val endDate = Date(item.getEndDate() * 1000L)
        val startDateStr = DateUtils2.format2(
            startDate, EnumDateFormatter.DATE_MONTH_NUM_1
        )
        val endDateStr = DateUtils2.format2(
            endDate, EnumDateFormatter.DATE_MONTH_NUM_1
        )
        // The two formatted dates are joined with a hyphen into a single label.
        val startEnd = "$startDateStr-$endDateStr"
        holder.setText(R.id.tv_new_date, startEnd)
    }
}
