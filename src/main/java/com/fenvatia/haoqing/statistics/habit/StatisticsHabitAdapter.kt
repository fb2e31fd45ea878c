/*
 * Binds one month of habit data per row as a timeline: the display time, the punch count in the
 * app's number font, and connector lines above and below that join neighbouring rows.
 */
package com.fenvatia.haoqing.statistics.habit

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitMonthBean

class StatisticsHabitAdapter : BaseQuickAdapter<StatisticsHabitMonthBean, BaseViewHolder>(R.layout.item_statistics_habit_detail) {
    override fun convert(holder: BaseViewHolder, item: StatisticsHabitMonthBean) {
        holder.setText(R.id.tv_record_time, item.getDisplayTime())
        holder.getView<TextView>(R.id.tv_habit_punch_count).run {
            typeface = FontUtils.getTypeface(context)
            text = item.count.toString()
        }
        // Subtracting headerLayoutCount turns the adapter position into an index in data, so the
        // first data row is 0 even when headers exist.
        val position = holder.adapterPosition - headerLayoutCount
        // The first row hides its upper line and the last row its lower one; with a single item,
        // position 0 matches this branch first, so its lower line stays visible.
        if (position == 0) {
            holder.getView<View>(R.id.lineUp).visibility = View.GONE
            holder.getView<View>(R.id.lineDown).visibility = View.VISIBLE
        } else if (position == data.size - 1) {
            holder.getView<View>(R.id.lineUp).visibility = View.VISIBLE
            holder.getView<View>(R.id.lineDown).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.lineUp).visibility = View.VISIBLE
            holder.getView<View>(R.id.lineDown).visibility = View.VISIBLE
        }

    }

}
