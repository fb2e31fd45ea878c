/*
 * Builds seven weight-chart points, Monday through Sunday of the current week, from the weight
 * records supplied. Records are indexed by their day number. Each day of the week looks up its own
 * record, converts the weight to the current user's unit and precision, and marks today with a
 * special label and selection.
 */
package app.logic.weighttrend

import app.date.DateUtils2
import app.date.NumberUtils
import app.util7.UserInfoUtil
import app.util7.DateUtils2 as WeekDayHelper
import com.fenvatia.haoqing.common.WeekNumStyle
import com.fenvatia.haoqing.logic.bean.WeightChart
import com.fenvatia.haoqing.ui.view.trend.WeightTrendChartBean
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import java.math.BigDecimal
import java.util.Calendar
import java.util.Date

class WeightTrendDataHandler {

    /**
     * 构建本周（周一至周日）的图表数据
     * @param list 接口返回的图表数据。
     */
    fun buildWeekTrendList(list: List<WeightChart>?): List<WeightTrendChartBean> {
        val weightTrendChartBeanList = mutableListOf<WeightTrendChartBean>()
        // Keyed by getDateNum(); a later record with the same day number overwrites an earlier
        // one. A null list leaves the map empty, so all seven days show weight 0.
        val dayMap = HashMap<Int, WeightChart>()
        list?.let { listWeight ->
            listWeight.forEach {
                dayMap[it.getDateNum()] = it
            }
        }

        val unit: EnumWeightUnit =
            EnumWeightUnit.get(UserInfoUtil.getInstance().getCurrentUser().getUnit())
        val hasTwoDecimalPrecision: Boolean = UserInfoUtil.getInstance().hasTwoDecimalPrecision()
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = Date()
        // The calendar is not reset between passes. On a Wednesday (day 4) the first pass moves
        // -3+1 = -2 to Monday. From then on each pass gives -(i-1)+i = +1. On a Sunday the first
        // offset is -7+1 = -6, which also lands on Monday.
        for (i in 1..7) {
            val day: Int = calendar.get(Calendar.DAY_OF_WEEK)
            calendar.add(
                Calendar.DAY_OF_MONTH,
                -(if (day == Calendar.SUNDAY) 7 else day - 1) + i
            )
            // Clearing the time fields pins each point to midnight, so dateLong is the start of
            // that day in epoch seconds.
            calendar[Calendar.HOUR_OF_DAY] = 0
            calendar[Calendar.MINUTE] = 0
            calendar[Calendar.SECOND] = 0
            calendar[Calendar.MILLISECOND] = 0
            val dateLong: Int = (calendar.time.time / 1000).toInt()
            val dateNum =
                DateUtils2.formatAsInt(calendar.time, EnumDateFormatter.DATE_NUM)
            val isSameDayToday: Boolean = DateUtils2.isSameDayAsToday(dateLong.toInt())

            // Only today's point gets the "今" label and select = true.
            val weekday = if (isSameDayToday) "今"
            else WeekDayHelper.getWeekdayLabel(calendar.time, WeekNumStyle.SIMPLE)
            val bean = WeightTrendChartBean()
            bean.label = weekday
            bean.dateNum = dateNum
            bean.select = isSameDayToday
            val dayChart = dayMap[dateNum]
            // A day with no record converts 0f. The value and valueString both come from one
            // BigDecimal, so the number and its text stay in step.
            val weightBigD: BigDecimal = NumberUtils.weightToBigDecimal(
                unit,
                dayChart?.weight ?: 0f,
                hasTwoDecimalPrecision
            )
            bean.value = weightBigD.toFloat()
            bean.valueString = weightBigD.toString()
            weightTrendChartBeanList.add(bean)
        }
        return weightTrendChartBeanList
    }
}
