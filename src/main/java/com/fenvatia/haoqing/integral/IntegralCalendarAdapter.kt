/*
 * Binds each IntegralCalendarBean to one cell of a sign-in calendar strip. Each cell shows a date
 * label, a sign or gift icon, and two connector views. The connectors' visibility depends on the
 * cell's adapter position, and their highlight depends on the neighbouring days' sign flags.
 */
package com.fenvatia.haoqing.integral

import com.fenvatia.scale.R

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumDateFormatter
import java.util.Date

class IntegralCalendarAdapter :
    BaseQuickAdapter<IntegralCalendarBean, BaseViewHolder>(
        R.layout.item_integral_calendar_view
    ) {

    override fun convert(holder: BaseViewHolder, item: IntegralCalendarBean) {
        val date = item.date
        val currentDate = DateUtils.getEpochDay(System.currentTimeMillis())
        // The cell counts as today only when item.date equals the epoch day that DateUtils derives
        // from the current time.
        val today = date == currentDate

        val dateTxt = if (today) {
            ResourceUtils.getString(R.string.today)
        } else {
            // item.date is multiplied by 1000L to give milliseconds, so the product is a Long and
            // cannot overflow Int.
            DateUtils.formatDate(Date(item.date * 1000L) , EnumDateFormatter.DATE_DOT_MONTH)
        }
        holder.getView<TextView>(R.id.tv_integral_sign_calendar_date).run {
            text = dateTxt
            isSelected = today
        }

        val position = holder.bindingAdapterPosition
        // The fourth and seventh cells (positions 3 and 6) show a gift icon instead of the sign
        // icon while still unsigned.
        val isGiftDay = !item.sign && (position == 3 || position == 6)
        holder.setGone(R.id.iv_integral_sign_calendar_gift, !isGiftDay)

        val resourceId = if (item.sign) R.drawable.ic_integral_calendar_sign_select
            else R.drawable.ic_integral_calendar_sign_normal
        holder.setImageResource(R.id.iv_integral_sign_calendar, resourceId)
            .setVisible(R.id.iv_integral_sign_calendar, !isGiftDay)


        val previousRecordView = holder.getView<View>(R.id.view_previous_sign_status)
        previousRecordView.visibility = if (position == 0) View.GONE else View.VISIBLE
        // The left connector is highlighted only when both this day and the previous day are
        // signed.
        previousRecordView.isSelected = item.previousSign && item.sign

        val nextRecordView = holder.getView<View>(R.id.view_next_sign_status)
        // The last cell has no next neighbour, so its right connector is hidden.
        nextRecordView.visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
        nextRecordView.isSelected = item.nextSign && item.sign
    }
}
