/*
 * Holds the state behind a seven-day weight trend chart. loadWeekData sets the range to today and
 * the six days before it, reads that range's weights from ZalvaDexDBManager into weightInfos, and
 * fills dateLabels and dateKeys in matching order. buildChartValueHolder then places weightInfos
 * onto those seven days and packs them into the chart view's ValueHolder. addOrUpdateWeight merges
 * a newly received weight into weightInfos, so the next build shows it. loadWeekData must run
 * first: until then startDateNum and endDateNum are zero and dateKeys is empty.
 */
package com.fenvatia.haoqing.ai.chatroom

import logging.Logger
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.view.AssistantChatWeightCurveLineView
import com.fenvatia.haoqing.common.UserManager
import app.util7.ResourceUtils
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.CalendarUtils
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.NumberUtils
import java.util.Calendar
import java.util.HashMap

class AssistantChatWeightPresenter {

    // 当前体重计表的数据
    var weightInfos: MutableList<WeightInfo> = mutableListOf()
        /**
         * The whole list is replaced by loadWeightList, and addOrUpdateWeight changes it in place.
         */
        private set

    // 底部坐标轴的日期
    var dateLabels: Array<String> = arrayOf()

    // 近7天日期数字集合
    var dateKeys: MutableList<Int> = mutableListOf()

    // 曲线图开始日期
    var startDate: Calendar = CalendarUtils.getToday()
        private set

    // 曲线图结束日期
    var endDate: Calendar = CalendarUtils.getToday()
        private set

    /**
     * Day numbers from CalendarUtils.calendarToDateNum, set only by loadWeekData and read by
     * loadWeightList.
     */
    private var startDateNum = 0
    private var endDateNum = 0

    /**
     * Created on first query, using the application context.
     */
    private val summaryDBManager by lazy { ZalvaDexDBManager(BaseApplication.mContext) }

    /**
     * Pads single digits for the axis labels: 5 becomes "05", and 12 stays "12".
     */
    private fun formatDay(day: Int): String {
        return if (day < 10) "0$day" else day.toString()
    }


    /**
     * 构建值容器
     */
    fun buildChartValueHolder(): AssistantChatWeightCurveLineView.ValueHolder {
        val dataListSize = weightInfos.size
        val noValuesTips = ResourceUtils.getString(R.string.assistant_weight_trend_empty_tip)
        val oneValuesTips = ResourceUtils.getString(R.string.assistant_weight_trend_once_tip)
        val weightUnit = UserManager.getInstance().getWeightUnit()
        val isIntTypeWeight = UserManager.getInstance().isDecimal()
        // Keyed by day number. When two records share a day, the one later in weightInfos
        // overwrites the earlier one.
        val viewWeightInfoMap = HashMap<Int, WeightInfo>()
        for (weightinfo in weightInfos) {
            viewWeightInfoMap[CalendarUtils.dateToDateNum(weightinfo.createTime)] = weightinfo
        }
        val valueBuilder = AssistantChatWeightCurveLineView.ValueHolder.ValueHolderBuilder()
            .withBottomDates(dateLabels)
            .withDateNums(dateKeys.toIntArray())
            .withNoValuesTips(noValuesTips)
            .withOneValuesTips(oneValuesTips)

        if (dataListSize == 0) {
            // 无数据
            valueBuilder.withNoValues(true).withNeedDrawDots(true)
        } else {
            // Seven slots, index-aligned with the seven dateKeys that buildDateLabels writes.
            var xData = FloatArray(7)
            var yData = arrayOfNulls<String>(7)
            var minAndMaxIndexes = IntArray(2)
            val infoIndexes = mutableListOf<Int>()
            // max starts at 0 and min at 1000, so the first real value replaces both. Slot 0 of
            // minAndMaxIndexes holds the max index and slot 1 the min index. Because the tests use
            // <= and >=, ties go to the later day: values 60, 61, 61 at indexes 2, 4, 5 give max
            // index 5 and min index 2.
            var max = 0f
            var min = 1000f
            dateKeys.forEachIndexed { index, key ->
                if (viewWeightInfoMap.containsKey(key)) {
                    val weightInfo = viewWeightInfoMap[key]
                    weightInfo?.apply {
                        val unitWeight =
                            NumberUtils.getUnitWeight(weightUnit, weight, isIntTypeWeight)
                        val xValue = unitWeight.toFloat()
                        yData[index] = unitWeight.toString()
                        xData[index] = xValue
                        if (max <= xValue) {
                            max = xValue
                            minAndMaxIndexes[0] = index
                        }
                        if (min >= xValue) {
                            min = xValue
                            minAndMaxIndexes[1] = index
                        }
                        // infoIndexes lists the slots holding real records, so the view can tell
                        // them apart from the zero placeholders.
                        infoIndexes.add(index)
                    }
                } else {
                    // A day with no record gets 0 and "0" as placeholders.
                    yData[index] = 0.toString()
                    xData[index] = 0f
                }
            }

            valueBuilder
                .withValues(xData)
                .withShowValues(yData)
                .withMaxAndMinIndexes(minAndMaxIndexes)
                .withValueInfoIndexes(infoIndexes.toIntArray())
                .withNeedDrawDots(true)
        }

        return valueBuilder.build().apply {
            Logger.d(">>>>>>>>>>>>>>>> value: $this")
        }
    }

    // 查询日期范围内的体重数据
    fun loadWeightList(userId: Int): List<WeightInfo> {
        // Keeps only the first element of what getSplitWeightsByDate returns.
        weightInfos = summaryDBManager.getSplitWeightsByDate(userId, startDateNum, endDateNum)[0]
        return weightInfos
    }

    /**
     * 加载近7天的日期与体重数据
     */
    fun loadWeekData(userId: Int) {
        endDate = CalendarUtils.getToday()
        endDateNum = CalendarUtils.calendarToDateNum(endDate)
        startDate = CalendarUtils.getToday()
        // Moving back six days gives seven calendar days including today. For example, today the
        // 15th gives the 9th to the 15th.
        startDate.add(Calendar.DAY_OF_YEAR, -6)
        startDateNum = CalendarUtils.calendarToDateNum(startDate)
        loadWeightList(userId)
        dateLabels = buildDateLabels(startDateNum, endDateNum)
    }

    /**
     * Walks seven days forward from startNum. Each label is the zero-padded day of month, except
     * the last, which is the "today" string. dateKeys is cleared and refilled in the same order,
     * so index i of both refers to the same day: starting on the 9th gives "09" to "14" and then
     * today.
     */
    private fun buildDateLabels(startNum: Int, endNum: Int): Array<String> {
        val calendarLeft = CalendarUtils.dateNumToCalendar(startNum)
        CalendarUtils.dateNumToCalendar(endNum)
        val dateList = mutableListOf<String>()
        dateKeys.clear()
        for (i in 0 until 7) {
            val day = formatDay(calendarLeft.get(Calendar.DAY_OF_MONTH))
            if (i == 6) {
                dateList.add(ResourceUtils.getString(R.string.assistant_weight_trend_today))
            } else {
                dateList.add(day)
            }
            dateKeys.add(CalendarUtils.calendarToDateNum(calendarLeft))
            calendarLeft.add(Calendar.DAY_OF_YEAR, 1)
        }
        return dateList.toTypedArray()
    }

    /**
     * Widens the range to 00:00:00.000 on the start day through 23:59:59.999 on the end day. after
     * and before are strict, so a time exactly on either bound counts as out of range.
     */
    private fun isInCurrentRange(weightInfoTime: Calendar): Boolean {
        val start = Calendar.getInstance()
        start.time = startDate.time
        start.set(Calendar.HOUR_OF_DAY, 0)
        start.set(Calendar.MINUTE, 0)
        start.set(Calendar.SECOND, 0)
        start.set(Calendar.MILLISECOND, 0)
        val end = Calendar.getInstance()
        end.time = endDate.time
        end.set(Calendar.HOUR_OF_DAY, 23)
        end.set(Calendar.MINUTE, 59)
        end.set(Calendar.SECOND, 59)
        end.set(Calendar.MILLISECOND, 999)
        return weightInfoTime.after(start) && weightInfoTime.before(end)
    }

    fun addOrUpdateWeight(weightinfo: WeightInfo?) {
        if (weightinfo == null) {
            return
        }
        try {
            val localWeightTime = Calendar.getInstance()
            localWeightTime.time = weightinfo.createTime
            if (!isInCurrentRange(localWeightTime)) {
                Logger.d(">>>>>>>>> 体重消息更新趋势 该体重不在近七天内")
                return
            }
            // This finds the first record on the same day that is strictly older than the new one.
            // It is computed before the empty check, and an empty list gives -1.
            var replenishIndex =
                weightInfos.indexOfFirst { DateUtils.isSameDay(weightinfo.createTime, it.createTime) && weightinfo.createTime.time > it.createTime.time }
            if (weightInfos.isEmpty()) {
                weightInfos.add(weightinfo)
                return
            }
            // The newer weight replaces the older one from the same day, keeping one record per
            // day.
            if (replenishIndex >= 0 && replenishIndex < weightInfos.size) {
                weightInfos[replenishIndex] = weightinfo
            } else {
                // With no same-day record the weight is appended, unsorted; buildChartValueHolder
                // keys by day, so order only matters for same-day duplicates. A same-day record
                // that is not older, including one at the same time, is kept as is.
                val hasLaterRecord = weightInfos.any { DateUtils.isSameDay(weightinfo.createTime, it.createTime) }
                if (!hasLaterRecord) {
                    weightInfos.add(weightinfo)
                } else {
                    Logger.d(">>>>>>>>> 体重消息更新趋势 当天存在更晚体重，该体重不更新")
                }
            }
        } catch (e: Throwable) {
            // Any Throwable is logged and swallowed, and weightInfos stays as it was at that
            // point.
            Logger.d(">>>>>>>>> 体重消息更新趋势 异常 ${e.message}")
        }
    }

}
