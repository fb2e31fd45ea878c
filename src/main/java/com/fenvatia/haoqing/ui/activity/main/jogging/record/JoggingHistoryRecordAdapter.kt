/*
 * Renders one jogging history record per row: duration, step count, distance with two decimals,
 * rounded energy, and a start-end time range. Timestamps are stored in seconds and multiplied by
 * 1000 before being wrapped in Date. onBindViewHolder lets the base adapter run convert first,
 * then applies assistLTRDirectionFixForFlutter to the four numeric text views.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.record

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.expendfunction.assistLTRDirectionFixForFlutter
import com.fenvatia.haoqing.ui.activity.main.jogging.bean.JoggingRecordBean
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.SportUtils
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.ListUtils

import java.util.Date

/**
 * 超慢跑历史记录
 */
class JoggingHistoryRecordAdapter : BaseQuickAdapter<JoggingRecordBean, BaseViewHolder>(R.layout.item_jogging_history_record) {

    override fun onBindViewHolder(viewHolder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(viewHolder, position)
        // This runs after super, so it acts on views that convert has already filled.
        // getViewOrNull means a layout missing any of these ids just skips that view.
        viewHolder.getViewOrNull<TextView>(R.id.tv_jogging_duration)?.assistLTRDirectionFixForFlutter(true)
        viewHolder.getViewOrNull<TextView>(R.id.tv_jogging_step_count)?.assistLTRDirectionFixForFlutter(true)
        viewHolder.getViewOrNull<TextView>(R.id.tv_jogging_distance_count)?.assistLTRDirectionFixForFlutter(true)
        viewHolder.getViewOrNull<TextView>(R.id.tv_jogging_calorie_count)?.assistLTRDirectionFixForFlutter(true)
    }

    override fun convert(holder: BaseViewHolder, item: JoggingRecordBean) {
        // Converts seconds to milliseconds: 1700000000 becomes 1700000000000. Multiplying by the
        // Long literal gives a Long product.
        val startDate = DateUtils.formatDate(Date(item.timestamp.times(1000L)), EnumDateFormatter.DATE_MDHM)
        // Only the end's hour and minute are formatted, so the row reads as the start date and
        // time, a dash, then the end HH:mm.
        val endTime = DateUtils.formatDateByPattern(Date(item.endTimestamp.times(1000L)), "HH:mm")

        holder.setText(R.id.tv_jogging_duration, SportUtils.formatDuration(item.duration).toString())
            .setText(R.id.tv_jogging_step_count, item.totalStep.toString())
            .setText(R.id.tv_jogging_distance_count, ListUtils.formatDecimal(item.distance.div(1000f), 2))
            .setText(R.id.tv_jogging_calorie_count, ListUtils.roundNumber(item.energy).toString())
            .setText(R.id.tv_jogging_record_date, startDate + "-" + endTime)
    }
}
