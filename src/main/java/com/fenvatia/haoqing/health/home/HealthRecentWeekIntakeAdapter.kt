/*
 * Binds one RecentWeekBean per day to a row. The selected day gets a gray rounded background and
 * bold text. The day name and date come from formatWeekDay. A progress bar shows calories against
 * the recommended amount, and it is swapped for an over-eating image when the excess reaches 125.
 */
package com.fenvatia.haoqing.health.home

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.RecentWeekBean
import com.fenvatia.haoqing.ui.view.ProgressView

class HealthRecentWeekIntakeAdapter : BaseQuickAdapter<RecentWeekBean, BaseViewHolder>(R.layout.item_recent_week_in_take) {
    override fun convert(holder: BaseViewHolder, item: RecentWeekBean) {
        holder.setBackgroundResource(R.id.backgroundView,if (item.isSelect()) R.drawable.bg_gray_06_radius_10dp else R.color.transparent)
        val bold = if (item.isSelect()) Typeface.BOLD else Typeface.NORMAL
        holder.getView<TextView>(R.id.tv_week_name).apply {
            isSelected = item.isSelect()
            setTypeface(Typeface.DEFAULT, bold)
        }
        holder.getView<TextView>(R.id.tv_days_num).apply {
            setTypeface(Typeface.DEFAULT, bold)
        }

        // Index 0 of the result fills the week name and index 1 fills the day number.
        DateFormatUtils.formatWeekDay(context, item.dateNum).run {
            holder.setText(R.id.tv_week_name, this[0]).setText(R.id.tv_days_num, this[1])
        }

        // The threshold is inclusive: with recommendCalory 1500, a calory of 1625 (difference 125)
        // counts as too much, while 1624 does not.
        val isEatTooMuch = if (item.calory - item.recommendCalory < 125) false else true

        // Days with zero or negative calories get a fixed max of 100 and zero progress, so the bar
        // shows empty whatever recommendCalory is.
        if (item.calory > 0) {
            holder.getView<ProgressView>(R.id.progress).setMax(item.recommendCalory)
            holder.getView<ProgressView>(R.id.progress).setProgress(item.calory).refresh()
        } else {
            holder.getView<ProgressView>(R.id.progress).setMax(100L)
            holder.getView<ProgressView>(R.id.progress).setProgress(0L).refresh()
        }

        // INVISIBLE rather than GONE keeps the hidden view's space, so the row layout stays the
        // same in both states.
        if (isEatTooMuch) {
            holder.getView<ImageView>(R.id.eatTooMuchBg).visibility = View.VISIBLE
            holder.getView<ProgressView>(R.id.progress).visibility = View.INVISIBLE
        } else {
            holder.getView<ImageView>(R.id.eatTooMuchBg).visibility = View.INVISIBLE
            holder.getView<ProgressView>(R.id.progress).visibility = View.VISIBLE
        }



    }

}
