/*
 * Binds one row per day of a recent-week drink list. convert styles the row when it is selected
 * and fills a weekday label and a day-of-month text from the record's timestamp.
 * bindCompletionState then picks between the day badge and a bubble-wave progress view, based on
 * completedRate.
 */
package app.health3

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.health.view.BubbleWaveLoadingView
import app.date.CalendarUtil
import java.util.Calendar

class RecentWeekDrinkAdapter : BaseQuickAdapter<DrinkData.RecordByPeriodBean, BaseViewHolder>(R.layout.item_health_drink_recent_week) {

    override fun convert(holder: BaseViewHolder, item: DrinkData.RecordByPeriodBean) {
        holder.setBackgroundResource(R.id.ll_content, if (item.isSelect) R.drawable.bg_gray_06_radius_10dp else com.fenvatia.haoqing.base.view.R.color.transparent)
        holder.getView<TextView>(R.id.tv_week_name).setTypeface(Typeface.DEFAULT, if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
        holder.getView<TextView>(R.id.tv_days_num).setTypeface(Typeface.DEFAULT, if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
        // dateNum is in seconds and is multiplied by 1000 to get millis. The day number is shown
        // only while completedRate is 0; any other rate leaves the badge text empty.
        val weekLabels = buildWeekLabels(context, item.dateNum)
        holder.setText(R.id.tv_week_name, weekLabels[0])
            .setText(R.id.tv_days_num, if (item.completedRate == 0) weekLabels[1] else "")
        bindCompletionState(holder, item)
    }

    // Index 0 of the label array is used for today, indices 1..7 for Sunday..Saturday.
    fun buildWeekLabels(context: Context, dateNum: Long): Array<String> {
        // The array must hold at least eight entries, since indices up to 7 are read.
        val weekArray = context.applicationContext.resources.getStringArray(R.array.recent_week_name)
        val date = CalendarUtil.fromMillis(dateNum * 1000L)
        val dayOfMonth = date.get(Calendar.DAY_OF_MONTH).toString()
        // Today takes priority over the weekday; for example, a Monday record dated today gets
        // entry 0, not entry 2.
        if (CalendarUtil.isSameDay(date, CalendarUtil.now())) {
            return arrayOf(weekArray[0], dayOfMonth)
        }
        return when (date.get(Calendar.DAY_OF_WEEK)) {
            Calendar.SUNDAY -> arrayOf(weekArray[1], dayOfMonth)
            Calendar.MONDAY -> arrayOf(weekArray[2], dayOfMonth)
            Calendar.TUESDAY -> arrayOf(weekArray[3], dayOfMonth)
            Calendar.WEDNESDAY -> arrayOf(weekArray[4], dayOfMonth)
            Calendar.THURSDAY -> arrayOf(weekArray[5], dayOfMonth)
            Calendar.FRIDAY -> arrayOf(weekArray[6], dayOfMonth)
            Calendar.SATURDAY -> arrayOf(weekArray[7], dayOfMonth)
            else -> arrayOf("", dayOfMonth)
        }
    }

    /**
     * A rate of 100 or more shows the badge with the standard icon. A rate from 1 to 99 hides the
     * badge and shows the wave set to that rate. A rate of 0 or below shows the plain badge.
     */
    fun bindCompletionState(holder: BaseViewHolder, bean: DrinkData.RecordByPeriodBean) {
        when {
            bean.completedRate >= 100 -> {
                holder.setBackgroundResource(R.id.tv_days_num, R.drawable.icon_drink_standard)
                holder.setGone(R.id.tv_days_num, false)
                holder.setGone(R.id.cl_bubble_wave, true)
            }
            bean.completedRate in 1..99 -> {
                holder.setGone(R.id.tv_days_num, true)
                holder.setGone(R.id.cl_bubble_wave, false)
                // For example, a rate of 85 shows iv_bubble and a rate of 40 hides it; both still
                // set the wave progress to the rate.
                if (bean.completedRate >= 70) {
                    holder.setGone(R.id.iv_bubble, false)
                } else {
                    holder.setGone(R.id.iv_bubble, true)
                }
                holder.getView<BubbleWaveLoadingView>(R.id.bubble_wave_view).setProgress(bean.completedRate)
            }
            bean.completedRate == 0 -> {
                holder.setBackgroundResource(R.id.tv_days_num, R.drawable.bg_white_40_radius_18dp)
                holder.setGone(R.id.tv_days_num, false)
                holder.setGone(R.id.cl_bubble_wave, true)
            }
            else -> {
                holder.setBackgroundResource(R.id.tv_days_num, R.drawable.bg_white_40_radius_18dp)
                holder.setGone(R.id.tv_days_num, false)
                holder.setGone(R.id.cl_bubble_wave, true)
            }
        }
    }
}
