/*
 * Prepares a seven-day weight trend for FlipFoldWeightCurveLineView. loadRange sets the window to
 * today and the six days before it, reads the stored weights for that window and fills labels and
 * dayKeys. buildValueHolder then matches the weights against those seven day keys to fill the
 * view's ValueHolder. upsertWeight merges a newly arrived reading into the same weights list, so
 * the next buildValueHolder call shows it. loadRange must run first, because dayKeys starts empty.
 */
package app.rallevio

import app.logging.FileLogger
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.ui.activity.flip.fold.view.FlipFoldWeightCurveLineView
import com.fenvatia.haoqing.zalvadex.data.ZalvaDexDBManager
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.R
import com.fenvatia.utils.common.EnumWeightUnit
import app.date.CalendarUtil
import app.date.DateUtils2
import app.date.NumberUtils
import java.util.Calendar

class FlipFoldWeightTrendPresenter {

    /**
     * Created on first use, so the database manager only comes into being when loadWeights runs.
     */
    private val dbManager by lazy {
        ZalvaDexDBManager(BaseApplication.mContext)
    }

    /**
     * Pads single-digit days: 7 becomes "07", while 15 stays "15".
     */
    private fun formatTwoDigits(value: Int): String =
        if (value < 10) "0${value}" else value.toString()

    /**
     * Steps forward one day at a time from startKey, so month ends roll over: a start on the 29th
     * of a 31-day month gives 29, 30, 31, 01, 02, and then the today text. It also clears and
     * refills dayKeys in step with the labels, so index i in both refers to the same day.
     */
    private fun buildDayLabels(startKey: Int, endKey: Int): Array<String> {
        var startCalendar = CalendarUtil.parseCompactDate(startKey)
        var endCalendar = CalendarUtil.parseCompactDate(endKey)
        var weekStartDayList = ArrayList<String>()
        dayKeys.clear()
        for (i in 0 until 7) {
            val date = formatTwoDigits(startCalendar.get(Calendar.DATE))
            if (i == 6) {
                weekStartDayList.add(ResourceUtils.getString(R.string.assistant_weight_trend_today))
            } else {
                weekStartDayList.add(date)
            }
            val dayKey = CalendarUtil.calendarToIntDate(startCalendar)
            dayKeys.add(dayKey)

            startCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }
        return (weekStartDayList as List<String>).toTypedArray()
    }

    fun buildValueHolder(): FlipFoldWeightCurveLineView.ValueHolder {
        val weightSize = weights.size
        val noValuesTips: String = ResourceUtils.getString(R.string.assistant_weight_trend_empty_tip)
        val oneValuesTips: String = ResourceUtils.getString(R.string.assistant_weight_trend_once_tip)

        var weight: Float
        var weightString: String
        val unit: EnumWeightUnit = UserInfoUtil.getInstance().getWeightUnit()
        val isTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision()

        // Keyed by day. If two readings fall on the same day, the one later in weights overwrites
        // the earlier one.
        val valueMap = HashMap<Int, WeightInfo>()
        weights.forEach {
            valueMap[CalendarUtil.dateToIntDate(it.createTime)] = it
        }

        val builder = FlipFoldWeightCurveLineView.ValueHolder.ValueHolderBuilder()
            .setBottomDates2(labels)
            .setDateNums2(dayKeys.toIntArray())
            .setNoValuesTips2(noValuesTips)
            .setOneValuesTips2(oneValuesTips)

        // With no readings the view only gets its empty-state flag, and the values and indexes
        // stay unset.
        if (weightSize == 0) {
            builder.setNoValues2(true).setNeedDrawDots2(true)
        } else {
            val values = FloatArray(7)
            val showValues = arrayOfNulls<String>(7)
            val maxAndMinIndexes = IntArray(2)
            var maxValue = 0f
            var minValue = 1000f

            val valueInfoIndexes: MutableList<Int> = ArrayList()

            var index = 0
            // Slot order follows dayKeys, so slot 6 is today. A day with no reading is plotted as
            // 0 and left out of valueInfoIndexes.
            dayKeys.forEach {
                if (valueMap.containsKey(it)) {
                    val weightInfo = valueMap[it]
                    weightInfo?.run {
                        val decimal = NumberUtils.weightToBigDecimal(unit, this.weight, isTwoDecimal)
                        weight = decimal.toFloat()
                        weightString = decimal.toString()
                        showValues[index] = weightString
                        values[index] = weight
                        // The <= and >= comparisons move the index to the later day on a tie. For
                        // example, 60.5 on slots 1 and 4, and nothing else, marks slot 4 as both
                        // max and min.
                        if (maxValue <= weight) {
                            maxAndMinIndexes[0] = index
                            maxValue = weight
                        }
                        if (minValue >= weight) {
                            maxAndMinIndexes[1] = index
                            minValue = weight
                        }
                        valueInfoIndexes.add(index)
                    }
                } else {
                    showValues[index] = "0"
                    values[index] = 0.0f
                }
                index += 1
            }

            builder
                .setValues2(values)
                .setShowValues2(showValues)
                .setMaxAndMinIndexes2(maxAndMinIndexes)
                .setValueInfoIndexes2(valueInfoIndexes.toIntArray())
                .setNeedDrawDots2(true)
        }

        return builder.build().also {
            FileLogger.logError(">>>>>>>>>>>>>>>> value: $it")
        }
    }

    /**
     * loadWeights replaces weights wholesale and upsertWeight edits it in place. labels and
     * dayKeys form the seven-slot axis that buildValueHolder reads.
     */
    var weights: MutableList<WeightInfo> = mutableListOf()
        private set
    var labels: Array<String> = arrayOf()
    var dayKeys: MutableList<Int> = mutableListOf()
    private var startDayKey: Int = 0
    private var endDayKey: Int = 0
    /**
     * Both default to the moment of construction, so before loadRange runs, upsertWeight accepts
     * only readings from that day.
     */
    var startDate: Calendar = CalendarUtil.now()
        private set
    var endDate: Calendar = CalendarUtil.now()
        private set

    /**
     * Null input is ignored, and a reading outside the window returns early. Otherwise the first
     * same-day record stamped earlier than the new one is replaced. A day that holds only records
     * at the same time or later keeps them and drops the new one, and a day with no record gets
     * the new one appended. Exceptions are logged, not thrown.
     */
    fun upsertWeight(weight: WeightInfo?) {
        weight?.let { newWeight ->
            runCatching {
                val weightDay = Calendar.getInstance().apply { time = newWeight.createTime}
                if (!isWithinRange(weightDay)) {
                    FileLogger.logError(">>>>>>>>> 体重消息更新趋势 该体重不在近七天内")
                    return
                }
                
                // 找到同一天且时间早于新体重的第一条记录（如果存在）
                val laterDayIndex = weights.indexOfFirst {
                    DateUtils2.isSameDay(newWeight.createTime, it.createTime)
                            && newWeight.createTime.time > it.createTime.time
                }
                if (weights.isEmpty()) {
                    weights.add(newWeight)
                } else if (laterDayIndex in 0 until weights.size) {
                    // 新体重比当天已有记录更晚，替换该条记录
                    weights[laterDayIndex] = newWeight
                } else {
                    // 当天没有可替换的记录，判断当天是否存在记录
                    val isToday = weights.any { DateUtils2.isSameDay(newWeight.createTime, it.createTime) }
                    if (isToday) {
                        FileLogger.logError(">>>>>>>>> 体重消息更新趋势 当天存在更晚体重，该体重不更新")
                    } else {
                        weights.add(newWeight)
                    }
                }
            }.onFailure {
                FileLogger.logError(">>>>>>>>> 体重消息更新趋势 异常 ${it.message}")
            }
        }
    }

    /**
     * Widens startDate to 00:00:00.000 and endDate to 23:59:59.999. The strict after/before checks
     * put a reading stamped exactly on either bound outside the range.
     */
    private fun isWithinRange(weightDay: Calendar): Boolean {
        val startDate = Calendar.getInstance().apply {
            time = this@FlipFoldWeightTrendPresenter.startDate.time
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val endDate = Calendar.getInstance().apply {
            time = this@FlipFoldWeightTrendPresenter.endDate.time
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }

        return weightDay.after(startDate) && weightDay.before(endDate)
    }

    fun loadWeights(sumCount: Int): MutableList<WeightInfo> {
        // Keeps only the first list that getSplitWeightsByDate returns for the current key range.
        weights = dbManager.getSplitWeightsByDate(sumCount, startDayKey, endDayKey)[0]
        return weights
    }

    /**
     * The keys must be set before loadWeights queries with them, and buildDayLabels then refreshes
     * labels and dayKeys for buildValueHolder.
     */
    fun loadRange(sumCount: Int) {
        endDate = CalendarUtil.now()
        endDayKey = CalendarUtil.calendarToIntDate(endDate)
        startDate = CalendarUtil.now()
        startDate.add(Calendar.DAY_OF_YEAR, -6)
        startDayKey = CalendarUtil.calendarToIntDate(startDate)

        loadWeights(sumCount)

        labels = buildDayLabels(startDayKey, endDayKey)
    }
}
