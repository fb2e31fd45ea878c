/*
 * Binds each month's habit record to a timeline row. The row shows the display time, the count in
 * a cached bold typeface, and connector lines above and below.
 */
package app.statistics.ui

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitMonthBean
import app.util7.FontCache

class HabitDetailAdapter : BaseQuickAdapter<StatisticsHabitMonthBean, BaseViewHolder>(R.layout.item_statistics_habit_detail) {
    override fun convert(holder: BaseViewHolder, item: StatisticsHabitMonthBean) {
        holder.setText(R.id.tv_record_time, item.getDisplayTime())
        val tvPunchCount = holder.getView<TextView>(R.id.tv_habit_punch_count)
        tvPunchCount.typeface = FontCache.getBoldTypeface(tvPunchCount.context)
        tvPunchCount.text = item.count.toString()
        // headerLayoutCount is subtracted so the index counts only data rows. The first row hides
        // its upper line and the last row hides its lower one. With a single item, index 0 takes
        // the first branch, so only the lower line shows.
        if (holder.adapterPosition - headerLayoutCount == 0) {
            holder.getView<View>(R.id.lineUp).visibility = View.GONE
            holder.getView<View>(R.id.lineDown).visibility = View.VISIBLE
        } else if (holder.adapterPosition - headerLayoutCount == data.size - 1) {
            holder.getView<View>(R.id.lineUp).visibility = View.VISIBLE
            holder.getView<View>(R.id.lineDown).visibility = View.GONE
        } else {
            holder.getView<View>(R.id.lineUp).visibility = View.VISIBLE
            holder.getView<View>(R.id.lineDown).visibility = View.VISIBLE
        }
    }
}
