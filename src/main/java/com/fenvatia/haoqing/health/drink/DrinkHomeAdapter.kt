/*
 * Binds each daily drink record to a row that shows its volume in ml and its creation time, and
 * passes taps on the row's delete area to a listener set by the host. Each item's goneDel flag
 * alone decides whether that delete area shows, so the host toggles it by changing the items and
 * refreshing the adapter.
 */
package com.fenvatia.haoqing.health.drink

import android.widget.LinearLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.utils.common.EnumDateFormatter
import app.date.DateUtils2
import java.util.Date

class DrinkHomeAdapter : BaseQuickAdapter<DrinkData.RecordByDayBean, BaseViewHolder>(
    R.layout.item_health_drink_home
) {
    var listener: OnDrinkRecordDelListener? = null

    override fun convert(holder: BaseViewHolder, item: DrinkData.RecordByDayBean) {
        holder.setText(R.id.tv_water, "${item.recordCapacity}ml")
        // createTime is in seconds, and Date expects milliseconds, so multiplying by 1000L turns
        // 60 into 60000.
        holder.setText(
            R.id.tv_time,
            DateUtils2.formatWithPattern(
                Date(item.createTime * 1000L),
                EnumDateFormatter.DATE_YEAR_MONTH_AND_TIME.formatter
            )
        )
        val llDel = holder.getView<LinearLayout>(R.id.ll_del)
        holder.setGone(R.id.ll_del, item.goneDel)
        llDel.setOnClickListener {
            listener?.onDelete(item)
        }
    }


    fun setOnDrinkRecordDelListener(onDrinkRecordDelListener: OnDrinkRecordDelListener) {
        this.listener = onDrinkRecordDelListener
    }

    interface OnDrinkRecordDelListener {
        fun onDelete(item: DrinkData.RecordByDayBean)
    }
}
