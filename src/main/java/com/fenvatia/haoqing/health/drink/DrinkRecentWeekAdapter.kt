/*
 * Renders one cell per day in a recent-days strip. The selected day gets a rounded gray background
 * and bold labels, each cell gets a weekday label, and the drink completion rate picks one of
 * three displays. convert sets the shared styling and labels first. applyProgressStyle then
 * decides whether the day-number text or the bubble-wave progress view is visible.
 */
package com.fenvatia.haoqing.health.drink

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.view.BubbleWaveLoadingView
import com.fenvatia.utils.common.CalendarUtils

import java.util.Calendar

class DrinkRecentWeekAdapter :
    BaseQuickAdapter<DrinkData.RecordByPeriodBean, BaseViewHolder>(R.layout.item_health_drink_recent_week) {

    override fun convert(helper: BaseViewHolder, item: DrinkData.RecordByPeriodBean) {
        helper.apply {
            setBackgroundResource(
                R.id.ll_content,
                if (item.isSelect) R.drawable.bg_gray_06_radius_10dp else R.color.transparent
            )
            var typefaceStyle = if (item.isSelect) Typeface.BOLD else Typeface.NORMAL
            getView<TextView>(R.id.tv_week_name).setTypeface(Typeface.DEFAULT, typefaceStyle)
            getView<TextView>(R.id.tv_days_num).setTypeface(Typeface.DEFAULT, typefaceStyle)

            val dates = getWeekLabels(context, item.dateNum)
            setText(R.id.tv_week_name, dates[0])
                .setText(
                    R.id.tv_days_num,
                    if (item.completedRate == 0) dates[1] else ""
                )

            applyProgressStyle(this, item)
        }
    }

    private fun applyProgressStyle(
        helper: BaseViewHolder,
        item: DrinkData.RecordByPeriodBean
    ) {
        when {
            // Whole-percent rates fall into three bands: 100 and above, 1 to 99, and everything
            // else, which includes 0 and negatives.
            item.completedRate >= 100 -> {
                helper.setBackgroundResource(R.id.tv_days_num, R.drawable.icon_drink_standard)
                helper.setGone(R.id.tv_days_num, false)
                helper.setGone(R.id.cl_bubble_wave, true)
            }
            item.completedRate in 1..99 -> {
                helper.setGone(R.id.tv_days_num, true)
                helper.setGone(R.id.cl_bubble_wave, false)
                // The extra bubble image appears only from 70 to 99, e.g. 85 shows it and 40 hides
                // it.
                if (item.completedRate >= 70) {
                    helper.setGone(R.id.iv_bubble, false)
                } else {
                    helper.setGone(R.id.iv_bubble, true)
                }
                helper.getView<BubbleWaveLoadingView>(R.id.bubble_wave_view)
                    .setProgress(item.completedRate)
            }
            else -> {
                helper.setBackgroundResource(R.id.tv_days_num, R.drawable.bg_white_40_radius_18dp)
                helper.setGone(R.id.tv_days_num, false)
                helper.setGone(R.id.cl_bubble_wave, true)
            }
        }
    }

    /**
     * Returns the weekday label and the day-of-month text for a timestamp given in seconds. Index
     * 0 of the string array is used for today, and indices 1 to 7 map Sunday through Saturday, so
     * the array needs at least eight entries.
     */
    private fun getWeekLabels(context: Context, dateNum: Long): Array<String> {
        val weeks =
            context.applicationContext.resources.getStringArray(R.array.recent_week_name)
        val calendar = CalendarUtils.getCalendar(java.util.Date(dateNum * 1000))
        val day = calendar.get(Calendar.DAY_OF_MONTH).toString()
        if (CalendarUtils.isSameDay(calendar, CalendarUtils.getToday())) {
            return arrayOf(weeks[0], day)
        }
        return when (calendar.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> arrayOf(weeks[1], day)
            Calendar.MONDAY -> arrayOf(weeks[2], day)
            Calendar.TUESDAY -> arrayOf(weeks[3], day)
            Calendar.WEDNESDAY -> arrayOf(weeks[4], day)
            Calendar.THURSDAY -> arrayOf(weeks[5], day)
            Calendar.FRIDAY -> arrayOf(weeks[6], day)
            Calendar.SATURDAY -> arrayOf(weeks[7], day)
            else -> arrayOf("", day)
        }

    }

}
