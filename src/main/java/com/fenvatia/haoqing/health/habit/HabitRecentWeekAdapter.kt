/*
 * Draws the recent-week check-in strip, one cell per day. Each cell shows a weekday label, a
 * selection highlight and a status badge.
 */
package com.fenvatia.haoqing.health.habit

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HabitData
import com.fenvatia.utils.common.CalendarUtils
import java.util.Calendar

/**
 * 习惯Tab-近7天打卡记录
 */
class HabitRecentWeekAdapter : BaseQuickAdapter<HabitData.HabitRecentWeekBean, BaseViewHolder>(R.layout.item_health_habit_recent_week) {
    /**
     * Selected cells get a gray rounded background and bold text. Unselected cells fall back to a
     * transparent background and normal weight.
     */
    override fun convert(holder: BaseViewHolder, item: HabitData.HabitRecentWeekBean) {
        holder.setBackgroundResource(R.id.ll_content, if (item.isSelect) R.drawable.bg_gray_06_radius_10dp else R.color.transparent)
        val select = if (item.isSelect) Typeface.BOLD else Typeface.NORMAL
        holder.getView<TextView>(R.id.tv_week_name).setTypeface(Typeface.DEFAULT, select)
        holder.getView<TextView>(R.id.tv_days_num).setTypeface(Typeface.DEFAULT, select)
        // The result is a two-element array: index 0 holds the weekday label and index 1 holds the
        // day of month.
        val weeks = buildWeekLabels(context, item.timestamp)
        holder.setText(R.id.tv_week_name, weeks[0])
            .setText(R.id.tv_days_num, if (item.status == 0) weeks[1] else "")
            .setBackgroundResource(R.id.tv_days_num, getStatusIcon(item))
    }

    /**
     * Maps status to the badge drawable: 1 gives the unfinished icon, 2 gives the finished icon,
     * and 0 or any other value gives the plain rounded shape.
     */
    private fun getStatusIcon(rowsBean: HabitData.HabitRecentWeekBean): Int {
        return when (rowsBean.status) {
            0 -> {
                R.drawable.bg_cad5e5_30_radius_13dp
            }

            1 -> {
                R.drawable.icon_habit_unfinished
            }

            2 -> {
                R.drawable.icon_habit_finished
            }

            else -> {
                R.drawable.bg_cad5e5_30_radius_13dp
            }
        }
    }

    /**
     * Builds the weekday label from the recent_week_name string array. The array must hold at
     * least eight entries, since index 0 is used for today and indexes 1 to 7 run from Sunday to
     * Saturday.
     */
    private fun buildWeekLabels(context: Context, dateNum: Long): Array<String?> {
        val weekArr = context.applicationContext.resources.getStringArray(R.array.recent_week_name)
        // The timestamp is in seconds, so it is multiplied by 1000 to get milliseconds.
        val calendar = CalendarUtils.calendarOf(dateNum * 1000)
        val dateStr = calendar[Calendar.DAY_OF_MONTH].toString()
        // Today always takes weekArr[0], whatever weekday it is.
        val isToday = CalendarUtils.isSameDay(calendar, CalendarUtils.today())
        if (isToday) {
            return arrayOf(weekArr[0], dateStr)
        }
        // For a Wednesday on the 15th that is not today, this returns weekArr[4] and "15".
        return when (calendar[Calendar.DAY_OF_WEEK]) {
            Calendar.SUNDAY -> {
                arrayOf(weekArr[1], dateStr)
            }
            Calendar.MONDAY -> {
                arrayOf(weekArr[2], dateStr)
            }
            Calendar.TUESDAY -> {
                arrayOf(weekArr[3], dateStr)
            }
            Calendar.WEDNESDAY -> {
                arrayOf(weekArr[4], dateStr)
            }
            Calendar.THURSDAY -> {
                arrayOf(weekArr[5], dateStr)
            }
            Calendar.FRIDAY -> {
                arrayOf(weekArr[6], dateStr)
            }
            Calendar.SATURDAY -> {
                arrayOf(weekArr[7], dateStr)
            }
            else -> {
                // Any unmatched day-of-week value gives an empty label but keeps the date.
                arrayOf("", dateStr)
            }
        }
    }
}
