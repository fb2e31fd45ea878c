/*
 * Binds each daily drink record into a list row that shows its capacity in ml, its creation time
 * and an optional delete control. Tapping that control runs onItemDeleteClick. That method hands
 * the record to whichever OnRecordDeleteListener was set, then reports the click to the analytics
 * helper. With no listener set, only the tracking runs.
 */
package com.fenvatia.haoqing.health.drink

import android.view.View
import android.widget.LinearLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumDateFormatter

import java.util.Date

class DrinkHomeRecordAdapter : BaseQuickAdapter<DrinkData.RecordByDayBean, BaseViewHolder>(
    R.layout.item_health_drink_home
) {

    var deleteListener: OnRecordDeleteListener? = null

    override fun convert(holder: BaseViewHolder, item: DrinkData.RecordByDayBean) {
        holder.setText(R.id.tv_water, "${item.recordCapacity}ml")
        // createTime is in seconds, so multiplying by 1000L gives milliseconds as a Long, e.g.
        // 1500 becomes 1500000.
        var date = DateUtils.formatDate(Date(item.createTime * 1000L), EnumDateFormatter.DATE_YEAR_MONTH_AND_TIME.formatter)
        holder.setText(R.id.tv_time, date)
        holder.setGone(R.id.ll_del, item.goneDel)
        var clDel = holder.getView<LinearLayout>(R.id.ll_del)
        // The listener is replaced on every bind, so a recycled row always deletes the item it
        // currently shows.
        clDel.setOnClickListener {
            onItemDeleteClick(item, it)
        }
    }

    fun setOnRecordDeleteListener(onDrinkRecordDelListener: OnRecordDeleteListener) {
        deleteListener = onDrinkRecordDelListener
    }

    @SensorsDataInstrumented
    private fun onItemDeleteClick(item: DrinkData.RecordByDayBean, view: View) {
        deleteListener?.onDelete(item)
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
    
    interface OnRecordDeleteListener {
        fun onDelete(record: DrinkData.RecordByDayBean)
    }
}
