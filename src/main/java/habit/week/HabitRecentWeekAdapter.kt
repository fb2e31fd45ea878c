/*
 * Fills the recent-week habit check-in cells. Each cell's weekday label and day of month come from
 * its timestamp in seconds, and today gets its own label. A status of 0 shows the day number, and
 * statuses 1 and 2 show an icon background instead. Selected cells get a rounded gray background
 * and bold text.
 */
package habit.week

import android.content.Context
import android.graphics.Typeface
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HabitData
import java.util.Calendar
import app.date.CalendarUtil
import com.fenvatia.haoqing.base.view.R as UiR

/**
 * @Description 近一周打卡adapter
 */
class HabitRecentWeekAdapter() : BaseQuickAdapter<HabitData.HabitRecentWeekBean, BaseViewHolder>(R.layout.item_health_habit_recent_week) {


    /**
     * Returns two strings: index 0 is the weekday label and index 1 is the day of month.
     * recent_week_name needs at least eight entries: 0 for today, then 1 to 7 for Sunday through
     * Saturday.
     */
    private fun getWeekLabels(context: Context, timestamp: Long): Array<String> {
        val recentWeekName = context.applicationContext.resources.getStringArray(R.array.recent_week_name)
        // The timestamp is in seconds, so it is multiplied by 1000 to get milliseconds; for
        // example, 1700000000 becomes 1700000000000.
        val athleteCalendar = CalendarUtil.fromMillis(timestamp * 1000)
        val dayOfMonth = athleteCalendar.get(Calendar.DAY_OF_MONTH).toString()
        // The same-day check runs first, so today's cell uses entry 0 whatever its weekday.
        val dayOfWeek = if (CalendarUtil.isSameDay(athleteCalendar, CalendarUtil.now())) {
            arrayOf(recentWeekName[0], dayOfMonth)
        } else when (athleteCalendar.get(Calendar.DAY_OF_WEEK)) {
            // For example, a Monday that is not today yields arrayOf(recentWeekName[2], its day of
            // month).
            Calendar.SUNDAY -> { arrayOf(recentWeekName[1], dayOfMonth) }
            Calendar.MONDAY -> { arrayOf(recentWeekName[2], dayOfMonth) }
            Calendar.TUESDAY -> { arrayOf(recentWeekName[3], dayOfMonth) }
            Calendar.WEDNESDAY -> { arrayOf(recentWeekName[4], dayOfMonth) }
            Calendar.THURSDAY -> { arrayOf(recentWeekName[5], dayOfMonth) }
            Calendar.FRIDAY -> { arrayOf(recentWeekName[6], dayOfMonth) }
            Calendar.SATURDAY -> { arrayOf(recentWeekName[7], dayOfMonth) }
            else -> { arrayOf("", dayOfMonth) }
        }
        return dayOfWeek
    }

    override fun convert(holder: BaseViewHolder, item: HabitData.HabitRecentWeekBean): Unit = holder.run {
        setBackgroundResource(R.id.ll_content, if (item.isSelect) R.drawable.bg_gray_06_radius_10dp else UiR.color.transparent)
        getView<TextView>(R.id.tv_week_name).setTypeface(Typeface.DEFAULT, if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
        getView<TextView>(R.id.tv_days_num).setTypeface(Typeface.DEFAULT, if (item.isSelect) Typeface.BOLD else Typeface.NORMAL)
        val week = getWeekLabels(context, item.timestamp)
        setText(R.id.tv_week_name, week[0])
            .setText(R.id.tv_days_num, if (item.status == 0) week[1] else "")
            .setBackgroundResource(R.id.tv_days_num, getIconRes(item))
    }

    /**
     * 事件icon映射
     * @param item
     */
    fun getIconRes(item: HabitData.HabitRecentWeekBean): Int {
        // Status 1 maps to the unfinished icon and 2 to the finished icon. Any other status,
        // including 0, gets the plain rounded background behind the day number.
        return when (item.status) {
            1 -> UiR.drawable.icon_habit_unfinished
            2 -> UiR.drawable.icon_habit_finished
            else -> R.drawable.bg_cad5e5_30_radius_13dp
        }
    }
}
