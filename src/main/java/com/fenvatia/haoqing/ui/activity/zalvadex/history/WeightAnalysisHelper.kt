/*
 * Builds weight-history display data from raw weight records: per-day calendar entries showing the
 * change from an earlier day, a dated list of record rows with BMI or body-fat status, and
 * per-month calendar entries showing the change from an earlier month. buildDashboardData groups
 * records by day start and buildYearCalendarMap groups them by month start. Both sort records
 * ascending first, so the first record of each group is its earliest. mergeWithYearData runs both
 * builders and copies each month's year change onto the day entry for the same date. Weight unit
 * and decimal precision are read from UserInfoUtil on every call.
 */
package com.fenvatia.haoqing.ui.activity.zalvadex.history

import weight.history.adapter.DashboardDateItem
import weight.history.adapter.WeightDayRecord
import com.fenvatia.haoqing.calendarview.Calendar
import com.fenvatia.haoqing.common.EnumStandardDateType
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.logic.bean.WeightInfo
import com.fenvatia.haoqing.logic.bean.WeightStandard
import com.fenvatia.haoqing.res.common.R
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.utils.common.EnumWeightUnit
import app.date.CalendarUtil
import app.date.DateUtils2
import app.date.NumberUtils
import app.devicecontrol.ScaleCheckLogger
import app.logging.FileLogger
import app.util7.ResourceUtils
import app.util7.UserInfoUtil

/**
 * Holds no state of its own; each call works only on its arguments plus user settings and
 * resources.
 */
object WeightAnalysisHelper {

    /**
     * Returns day entries keyed by Calendar.toString() in chronological order, and a view list
     * ordered newest first with a date header before each day's rows. A selected period other than
     * ALL_DAY filters both the day entries and the earlier-record search.
     */
    fun buildDashboardData(
        base: UserBase?,
        useIndexAsId: Boolean,
        allRecords: List<WeightInfo>,
        standards: List<WeightStandard>,
        selectedPeriod: WeightTimePeriod
    ): WeightDashboardData {
        FileLogger.logDebug("开始处理体重记录 startTime = ${System.currentTimeMillis()}")
        // base is needed later for standard matching and the age check, so nothing is built
        // without it.
        if (base == null || allRecords.isEmpty()) return WeightDashboardData(emptyMap(), emptyList())

        // groupBy keeps the ascending order inside each day, which makes first() the earliest
        // record of that day. The day start is multiplied by 1000 so the key can be used directly
        // as timeInMillis.
        val sortedForDiff = allRecords.sortedBy { it.createTime }
        val groupedByDay = sortedForDiff.groupBy { DateUtils2.startOfDaySeconds(it.createTime) * 1000L }
        val calendarStats = linkedMapOf<String, Calendar>()
        val viewList = mutableListOf<weight.history.adapter.DashboardViewItem>()
        val filteredRecords = mutableListOf<WeightInfo>()
        // Sorted keys make the linked map fill in date order.
        val sortedDayKeys = groupedByDay.keys.sorted()
        val weightUnit = UserInfoUtil.getInstance().getWeightUnit()
        val hasTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision()

        sortedDayKeys.forEach { dayKey ->
            var dayRecords = groupedByDay[dayKey] ?: return@forEach
            if (selectedPeriod != WeightTimePeriod.ALL_DAY) {
                dayRecords = dayRecords.filter { WeightTimePeriod.fromDate(it.createTime) == selectedPeriod }
            }
            if (dayRecords.isEmpty()) return@forEach
            filteredRecords.addAll(dayRecords)
            val currentRecord = dayRecords.first()
            val previousMonthStart = DateUtils2.startOfPreviousMonth(dayKey)
            val searchDate = java.util.Calendar.getInstance()
            searchDate.timeInMillis = dayKey
            // Starting one day back keeps the current day from being compared with itself.
            searchDate.add(java.util.Calendar.DAY_OF_MONTH, -1)
            var previousRecord: WeightInfo? = null
            // Walk back day by day, no further than the previous month's start, for the latest earlier record
            while (!isBeforeTimestamp(searchDate, previousMonthStart)) {
                val previousDayRecords =
                    groupedByDay[DateUtils2.startOfDaySeconds(searchDate.timeInMillis) * 1000L]
                if (!previousDayRecords.isNullOrEmpty()) {
                    if (selectedPeriod == WeightTimePeriod.ALL_DAY) {
                        // Takes the earliest record of the nearest earlier day, not that day's
                        // last record.
                        previousRecord = previousDayRecords.first()
                    } else {
                        val periodRecords = previousDayRecords.filter {
                            WeightTimePeriod.fromDate(it.createTime) == selectedPeriod
                        }
                        if (periodRecords.isNotEmpty()) {
                            previousRecord = periodRecords.first()
                        }
                    }
                    // If the period filter left nothing on that day, the walk continues to the day
                    // before.
                    if (previousRecord != null) break
                }
                searchDate.add(java.util.Calendar.DAY_OF_MONTH, -1)
            }
            val currentWeight = NumberUtils.weightToBigDecimal(weightUnit, currentRecord.weight, hasTwoDecimal)
            var diffWeight = ""
            var upMonthDiff = false
            if (previousRecord != null) {
                val diff =
                    NumberUtils.weightToFloat(weightUnit, previousRecord.weight, hasTwoDecimal)
                // Two decimals only for kg with two-decimal precision enabled; every other case
                // uses one decimal.
                val precision = if (weightUnit == EnumWeightUnit.UNIT_KG && hasTwoDecimal) 2 else 1
                // Example in kg with two decimals: current 70.35, previous 70.10 gives 0.25, shown
                // as "+" plus the formatted 0.25. A difference that rounds to 0 leaves diffWeight
                // empty and upMonthDiff false. A drop gets no "+" prefix.
                val diffValue = NumberUtils.roundHalfUp(currentWeight.toFloat() - diff, precision)
                upMonthDiff = diffValue > 0
                if (diffValue != 0f) {
                    diffWeight = (if (upMonthDiff) "+" else "") +
                            NumberUtils.formatWeightDisplay(weightUnit, diffValue, hasTwoDecimal)
                }
            }
            val calendar = Calendar().apply {
                val dayCalendar = java.util.Calendar.getInstance().apply { timeInMillis = dayKey }
                year = dayCalendar[java.util.Calendar.YEAR]
                // java.util.Calendar months are zero-based, while the calendar view's month is
                // one-based.
                month = dayCalendar[java.util.Calendar.MONTH] + 1
                day = dayCalendar[java.util.Calendar.DAY_OF_MONTH]
            }
            calendar.addScheme(
                Calendar.Scheme().apply {
                    obj = WeightHistoryScheme(dayKey, currentWeight.toString(), diffWeight, upMonthDiff)
                }
            )
            calendarStats[calendar.toString()] = calendar
        }

        // Sorted newest first, so each day's records sit together, and a header is added only when
        // the day changes.
        var latestDayId: Long? = null
        filteredRecords.sortedByDescending { it.createTime }.forEachIndexed { index, record ->
            val dayId = DateUtils2.startOfDaySeconds(record.createTime) * 1000L
            if (latestDayId == null || dayId != latestDayId) {
                latestDayId = dayId
                viewList += DashboardDateItem(
                    DateUtils2.format2(record.createTime, EnumDateFormatter.DATE_YEAR_MONTH_DAY),
                    CalendarUtil.fromDate(record.createTime)
                )
            }
            viewList += WeightDayRecord().apply {
                // The id is either the record's 1-based position in this descending list or its
                // stored id.
                if (useIndexAsId) id = (index + 1).toLong() else id = record.id
                createTime = record.createTime
                val period = WeightTimePeriod.fromDate(record.createTime)
                timeText = DateUtils2.format2(record.createTime, EnumDateFormatter.DATE_TIME_HOUR_SHORT_STR)
                // Any period other than afternoon or evening maps to the same code as morning.
                periodType = when (period) {
                    WeightTimePeriod.MORNING -> 2000
                    WeightTimePeriod.AFTERNOON -> 2001
                    WeightTimePeriod.EVENING -> 2002
                    else -> 2000
                }
                weightText = NumberUtils.weightToString(weightUnit, record.weight, hasTwoDecimal)
                val bmiStandard = ScoreRangeFilter.findMatchingStandard(
                    standards, EnumStandardDateType.TYPE_BMI, base, record.bmi, record.weight
                )
                // A matched standard with index 2 counts as normal. No match counts as not normal.
                val bmiNormal = bmiStandard?.index == 2
                bmiBackground = getStatusBackground(bmiNormal)
                // A BMI of 0 is treated as missing and shown as "--".
                bmiValue = if (record.bmi == 0f) "--" else NumberUtils.formatFloatHalfUp(record.bmi, 1)
                // When no standard matches, index 0 is used, which getStatusLabel maps to the
                // normal label.
                bmiStatus = getStatusLabel(bmiStandard?.index ?: 0)
                // Minors and records without body fat show BMI as the secondary value
                if (record.fat == 0f || base.age < 18) {
                    secondaryLabel = ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.mainOneBMI)
                    secondaryValue = if (record.bmi == 0f) "--" else NumberUtils.formatFloatHalfUp(record.bmi, 1)
                    secondaryStatus = getStatusLabel(bmiStandard?.index ?: 0)
                    secondaryNormal = bmiNormal
                    secondaryBackground = getStatusBackground(bmiNormal)
                    secondaryValid = record.bmi != 0f
                } else {
                    val fatStandard = ScoreRangeFilter.findMatchingStandard(
                        standards, EnumStandardDateType.TYPE_FAT, base, record.fat, record.weight
                    )
                    val fatNormal = fatStandard?.index == 2
                    secondaryLabel = ResourceUtils.getString(com.fenvatia.haoqing.scale.R.string.fatRatio)
                    secondaryValue = NumberUtils.formatFloatHalfUp(record.fat, 1) + "%"
                    // Body fat uses the matched standard's own name as its status, or an empty
                    // string when none matches.
                    secondaryStatus = fatStandard?.name ?: ""
                    secondaryNormal = fatNormal
                    secondaryBackground = getStatusBackground(fatNormal)
                    secondaryValid = true
                }
                weightInfo = record
                type = 0
            }
        }
        FileLogger.logDebug("开始处理体重记录 endTime = ${System.currentTimeMillis()}")
        return WeightDashboardData(calendarStats, viewList)
    }

    /**
     * Applies no period filter and needs no user base, so it can run on any record list. Returns
     * month entries keyed by toMonthString() in chronological order.
     */
    fun buildYearCalendarMap(allRecords: List<WeightInfo>): Map<String, Calendar> {
        if (allRecords.isEmpty()) return emptyMap()
        FileLogger.logDebug("开始处理体重记录年视图 startTime = ${System.currentTimeMillis()}")
        val sortedForDiff = allRecords.sortedBy { it.createTime }
        // Because the records were sorted first, each month's list is ascending and first() is
        // that month's earliest record.
        val groupedByMonth = sortedForDiff.groupBy { DateUtils2.startOfMonth(it.createTime.time) }
        val calendarStats = linkedMapOf<String, Calendar>()
        val sortedMonthKeys = groupedByMonth.keys.sorted()
        val weightUnit = UserInfoUtil.getInstance().getWeightUnit()
        val hasTwoDecimal = UserInfoUtil.getInstance().hasTwoDecimalPrecision()

        sortedMonthKeys.forEach { monthKey ->
            val currentRecord = groupedByMonth[monthKey]?.first() ?: return@forEach
            val previousYearStart = DateUtils2.startOfPreviousYear(monthKey)
            val searchDate = java.util.Calendar.getInstance()
            searchDate.timeInMillis = monthKey
            // The search starts one month back so a month is never compared with itself.
            searchDate.add(java.util.Calendar.MONTH, -1)
            var previousRecord: WeightInfo? = null
            // Walk back month by month, no further than the previous year's start, for the latest earlier record
            while (!isBeforeTimestamp(searchDate, previousYearStart)) {
                val previousMonthRecords = groupedByMonth[DateUtils2.startOfMonth(searchDate.timeInMillis)]
                if (!previousMonthRecords.isNullOrEmpty()) {
                    // The first earlier month that has records ends the search, and its earliest
                    // record is used.
                    previousRecord = previousMonthRecords.first()
                    break
                }
                searchDate.add(java.util.Calendar.MONTH, -1)
            }
            val currentWeight = NumberUtils.weightToBigDecimal(weightUnit, currentRecord.weight, hasTwoDecimal)
            var diffWeight = ""
            var upMonthDiff = false
            if (previousRecord != null) {
                val diff = NumberUtils.weightToFloat(weightUnit, previousRecord.weight, hasTwoDecimal)
                val precision = if (weightUnit == EnumWeightUnit.UNIT_KG && hasTwoDecimal) 2 else 1
                val diffValue = NumberUtils.roundHalfUp(currentWeight.toFloat() - diff, precision)
                upMonthDiff = diffValue > 0
                if (diffValue != 0f) {
                    diffWeight = (if (upMonthDiff) "+" else "") +
                            NumberUtils.formatWeightDisplay(weightUnit, diffValue, hasTwoDecimal)
                }
            }
            val calendar = Calendar().apply {
                // The date comes from the record itself, not from the month key. The day is
                // therefore that of the month's first record, which lets mergeWithYearData find
                // the matching day entry.
                val monthCalendar = java.util.Calendar.getInstance().apply { time = currentRecord.createTime }
                year = monthCalendar[java.util.Calendar.YEAR]
                month = monthCalendar[java.util.Calendar.MONTH] + 1
                day = monthCalendar[java.util.Calendar.DAY_OF_MONTH]
            }
            calendar.addScheme(
                Calendar.Scheme().apply {
                    // The change is stored in the year fields, not in the day-diff fields used by
                    // buildDashboardData.
                    obj = WeightHistoryScheme(
                        monthKey,
                        currentWeight.toString(),
                        diffYearWeight = diffWeight,
                        upYearDiff = upMonthDiff
                    )
                }
            )
            calendarStats[calendar.toMonthString()] = calendar
        }
        FileLogger.logDebug("开始处理体重记录年视图 endTime = ${System.currentTimeMillis()}")
        return calendarStats
    }

    /**
     * Uses yearMap when it is not empty and otherwise builds one from allRecords. The year data
     * ignores selectedPeriod, so under a period filter the matching day entry may be missing and
     * its year change is then not copied.
     */
    fun mergeWithYearData(
        base: UserBase?,
        useIndexAsId: Boolean,
        allRecords: List<WeightInfo>,
        standards: List<WeightStandard>,
        selectedPeriod: WeightTimePeriod,
        yearMap: Map<String, Calendar>
    ): WeightDashboardData {
        ScaleCheckLogger.logInfo("开始处理体重历史记录 ✅✅✅✅✅✅  startTime = ${System.currentTimeMillis()}")
        val dashboardData = buildDashboardData(base, useIndexAsId, allRecords, standards, selectedPeriod)
        val yearCalendarStats = if (yearMap.isNotEmpty()) yearMap else buildYearCalendarMap(allRecords)
        val mergedStats = linkedMapOf<String, Calendar>()
        val calendarStats = dashboardData.calendarStats
        yearCalendarStats.forEach { (_, calendar) ->
            val scheme = calendar.schemes?.getOrNull(0)?.obj as? WeightHistoryScheme ?: return@forEach
            // The year entry carries the day of its month's first record; copy its year diff onto that day
            val mergedScheme = calendarStats[calendar.toString()]?.schemes?.getOrNull(0)?.obj as? WeightHistoryScheme
            // Changes the day entry's scheme in place, so the calendars in dashboardData carry the
            // year change as well.
            if (mergedScheme != null) {
                mergedScheme.diffYearWeight = scheme.diffYearWeight
                mergedScheme.upYearDiff = scheme.upYearDiff
            }
        }
        // Day entries are inserted first. If a month key equals a day key, the later putAll
        // replaces the day calendar with the month calendar.
        mergedStats.putAll(calendarStats)
        mergedStats.putAll(yearCalendarStats)
        ScaleCheckLogger.logInfo("开始处理体重历史记录 ✅✅✅✅✅✅  endTime = ${System.currentTimeMillis()}")
        return WeightDashboardData(mergedStats, dashboardData.viewList)
    }

    /**
     * Indexes 0 and 2 share the normal label. Any index outside 0..4, including negatives, falls
     * to the last label.
     */
    fun getStatusLabel(index: Int): String {
        return when (index) {
            0 -> ResourceUtils.getString(R.string.listStatusNormal)
            1 -> ResourceUtils.getString(R.string.bmireduceb)
            2 -> ResourceUtils.getString(R.string.listStatusNormal)
            3 -> ResourceUtils.getString(R.string.bmincreasec)
            4 -> ResourceUtils.getString(R.string.bmifat)
            else -> ResourceUtils.getString(R.string.bmiveryfat)
        }
    }

    /**
     * Picks one of two drawable backgrounds, the first for normal values and the second for
     * everything else.
     */
    fun getStatusBackground(normal: Boolean): Int {
        return if (normal) {
            com.fenvatia.haoqing.scale.R.drawable.weight_report_detail_normal_status_bg
        } else {
            com.fenvatia.haoqing.scale.R.drawable.weight_report_detail_heighter_status_bg
        }
    }

    /**
     * Uses a strict comparison, so a search date equal to the bound is still checked: with a bound
     * at 1 Feb 00:00 and the search date at 1 Feb 00:00, the walk inspects 1 Feb before it stops.
     */
    fun isBeforeTimestamp(calendar: java.util.Calendar, timestamp: Long): Boolean {
        return calendar.timeInMillis < timestamp
    }
}
