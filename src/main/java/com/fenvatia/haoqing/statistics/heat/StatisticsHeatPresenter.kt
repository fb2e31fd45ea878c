/*
 * Builds a list of calendar months with one cell per day and fills those cells from monthly
 * food-intake records fetched through the repository. It marks how each recorded day links to its
 * neighbours and passes month lists, band counts, detail data and punch-card messages to the
 * callback. loadAllMonths, or the MONTH date type, must fill the shared months list first.
 * loadMonthHeat and updateCellStates look months up by index, and syncLatestMonth does nothing
 * while the list is empty. Detail requests are paged through minTimestamp, which refresh resets to
 * 0. The callback may be null, in which case every result is dropped.
 */
package com.fenvatia.haoqing.statistics.heat

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean
import com.fenvatia.haoqing.statistics.bean.StatisticsCardBean
import com.fenvatia.haoqing.statistics.bean.StatisticsHeatDetailBean
import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthBean
import com.fenvatia.haoqing.ui.activity.main.setting.bean.StatisticsHeatMonthSumBean
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.lib.application.BaseApplication
import app.date.DateUtils2 as DateUtils
import app.logging.FileLogger
import statistics.request.StatisticsRequestRepository
import java.util.Calendar
import java.util.Date

class StatisticsHeatPresenter(val view: HeatContract.HeatDataCallback?) : BasePresenter(), HeatContract.HeatView {

    private val mRepository: StatisticsRequestRepository by lazy { StatisticsRequestRepository() }

    /**
     * Cursor sent with each detail request and replaced by the minTimestamp of each detail
     * response; 0 asks for the first page.
     */
    private var minTimestamp: Int = 0

    /**
     * 月份数据，用于日历显示
     */
    private var months = mutableListOf<HealthCalendarMonthBean>()


    /**
     * Appends one month bean per month to the given list, not to the field unless the field is
     * passed in; each month holds a sparse array of cells keyed by day of month 1 to the month's
     * last day.
     */
    fun addMonths(months: MutableList<HealthCalendarMonthBean>, start: CustomDate, end: CustomDate, isShowCurrentDate: Boolean = true) {

        // With isShowCurrentDate false the range starts one month after start; syncLatestMonth
        // uses this to avoid repeating the list's last month.
        val startTemp = if (isShowCurrentDate) {
            start
        } else {
            CustomDate(start.year, start.month + 1, start.day)
        }

        FileLogger.logError("====添加热量记录月份 ==范围为： start =${startTemp.year} - ${startTemp.month}=  end=${end.year} - ${end.month}=")
        val calendar = Calendar.getInstance()
        calendar.set(startTemp.year, startTemp.month, startTemp.day)
        val calendarEnd = DateUtils.getMonthCalendar(end.year, end.month + 1)
        // Backing off one month lets the loop's first add land on the start month itself.
        calendar.add(Calendar.MONTH, -1)

        // As a do-while, this always appends at least one month and stops after appending the
        // month whose year and month equal calendarEnd's.
        do {
            calendar.add(Calendar.MONTH, 1)
            val monthBean = HealthCalendarMonthBean()
            val year = calendar[Calendar.YEAR]
            val month = calendar[Calendar.MONTH]
            monthBean.month = CustomDate(year, month, 1)

            // The day-of-month read from this calendar sets how many day cells the month gets.
            val monthCalendar = DateUtils.getMonthCalendar(year, month)
            val maxDay = monthCalendar[Calendar.DAY_OF_MONTH]
            val cellStates = SerializableSparseArray<HealthCalendarMonthBean.CellState>()
            for (j in 1..maxDay) {
                val cellState = HealthCalendarMonthBean.CellState()
                val customDate = CustomDate(year, month, j)
                cellState.customDate = customDate
                cellStates.put(j, cellState)
                monthBean.cellStates = cellStates
            }
            months.add(monthBean)
        } while (calendar[Calendar.YEAR] != calendarEnd[Calendar.YEAR] || calendar[Calendar.MONTH] != calendarEnd[Calendar.MONTH])
    }

    /**
     * 删除末尾没有数据的月份
     */
    fun removeMonthsAfter(months: MutableList<HealthCalendarMonthBean>, end: CustomDate) {

        FileLogger.logError("====移除没有热量记录月份  截止 月份===${end.year} - ${end.month}=")

        // Walks from the end so removeAt does not shift the indexes still to be visited; months
        // later than end are dropped until one equal to end is found, and earlier months are kept.
        var index = months.size - 1
        while (index >= 0) {

            if (months[index].month == end) {
                break
            } else if (months[index].month.compareTo(end) > 0) {
                months.removeAt(index)
            }
            index--
        }
    }

    /**
     * 同步最后一个月的月历数据
     */
    fun syncLatestMonth(finalTimestamp: Int) {
        // Only extends the list: in every branch except a later latest-data month, the method just
        // logs and returns.
        if (months.isEmpty()) {
            FileLogger.logError("====月份数据为空 无需处理====")
            return
        }

        val nowTimestamp = DateUtils.startOfDaySeconds(Date())
        val newEndMonth = CustomDate(finalTimestamp)
        newEndMonth.day = 1
        val currentMonth = CustomDate()
        currentMonth.day = 1
        // Acts only when the latest record falls in a month after the current one; a latest record
        // in this month or earlier leaves the list as is.
        if (!DateUtils.isSameMonth(finalTimestamp, nowTimestamp) && newEndMonth.compareTo(currentMonth) > 0) {
            val lastMonthOfCurrent = months[months.size - 1].month
            if (newEndMonth == lastMonthOfCurrent) {
                FileLogger.logError("====最晚数据月份 == 当前最后月份 无需处理====")
                return
            } else if (newEndMonth.compareTo(lastMonthOfCurrent) > 0) {
                FileLogger.logError("====最晚数据月份 晚于 当前最后月份 添加====")
                // Passing the list's own last month with isShowCurrentDate false appends only the
                // months after it, and the view then gets the same, now longer, list.
                addMonths(months, lastMonthOfCurrent, newEndMonth, false)
                view?.onLatestMonthLoaded(months)
                return
            } else {
                FileLogger.logError("====最晚数据月份 早于 当前最后月份 移除====")
                return
            }
        } else {
            if (newEndMonth == months[months.size - 1].month) {
                FileLogger.logError("====最晚数据月份 == 当前最后月份 无需处理====")
                return
            } else {
                FileLogger.logError("====最晚数据月份 早于 当前最后月份 移除====")
                return
            }
        }
    }

    /**
     * 设置月历数据，用于显示月历
     */
    override fun loadAllMonths() {
        // 获取起始日期 2018 1
        val birthday = CustomDate(2018, 1, 1)
        // 当天日期
        val curr = CustomDate()
        // Clearing first keeps repeated MONTH selections from stacking duplicate months, since
        // addMonths only appends.
        months.clear()
        addMonths(months, birthday, curr)
        view?.onAllMonthsLoaded(months)
    }

    /**
     * 获取打卡卡片数据
     */
    fun loadCards() {
        // Each card whose category is "punchcard", ignoring case, sends its quantityString to the
        // view, so several matching cards give several messages.
        subscribeAndTrack(StatisticsRequestRepository().fetchCardList(), object : SimpleErrorToastDisposableObserver<HttpResponse<List<StatisticsCardBean>>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<List<StatisticsCardBean>>) {
                super.onNext(t)
                t.data?.let { list: List<StatisticsCardBean> ->
                    list.forEach {
                        if ("punchcard".equals(it.category, ignoreCase = true)) {
                            view?.onMessage(it.quantityString)
                        }
                    }
                }
            }
        })
    }

    /**
     * 加载当前月份热量信息
     */
    override fun loadMonthHeat(currMonth: Calendar, index: Int) {
        // The request is keyed by the start of currMonth's day in seconds, so the caller's
        // Calendar should already point at the month it wants.
        val timeStamp = DateUtils.startOfDaySeconds(currMonth.time)
        subscribeAndTrack(mRepository.fetchHeatMonthSum(timeStamp), object : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsHeatMonthSumBean>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<StatisticsHeatMonthSumBean>) {
                super.onNext(t)
                // With no data in the response, the current time stands in, which leaves the month
                // list unchanged.
                syncLatestMonth(t.data?.finalTimestamp ?: DateUtils.nowSeconds())
                if (t.data != null && t.data!!.list != null) {

                    // The full list, zero-intake days included, goes to the view newest first and
                    // is used for the total count. Band counts and cell colours only use days with
                    // positive intake.
                    t.data?.list?.let { list ->
                        view?.onMonthListLoaded(list.sortedWith(HeatMonthDescComparator()))
                        // Ascending order means updateCellStates, where later entries overwrite
                        // earlier ones with the same createTime, keeps the last record of a day.
                        val listReal = list.filter { it.foodTakeIn > 0 }.sortedWith(HeatMonthAscComparator())

                        // The bands are ±125 around recommendTakeIn, as in the cell colours. With a
                        // recommendation of 1800, an intake of 1675 counts as below and 1925 as
                        // above.
                        view?.onDateChanged(
                            list.size,
                            listReal.filter { it.recommendTakeIn - 125 >= it.foodTakeIn }.size,
                            listReal.filter { it.recommendTakeIn - 125 < it.foodTakeIn && it.foodTakeIn < it.recommendTakeIn + 125 }.size,
                            listReal.filter { it.foodTakeIn >= it.recommendTakeIn + 125 }.size
                        )
                        // The index is trusted to match currMonth's position in months; a wrong
                        // index colours the wrong month.
                        updateCellStates(listReal, index)
                    }
                }
            }
        })
    }

    /**
     * Colours each day cell of months[index] and sets its linking state. A day with no record is
     * NULL. A recorded day whose neighbours both share its colour is ING, one matching only the
     * previous day is END, one matching only the next day is START, and an isolated day is DOT.
     * Days 1-3 in one colour and day 4 in another, then no data on day 5, give START, ING, END,
     * DOT and NULL.
     */
    fun updateCellStates(dataList: List<StatisticsHeatMonthBean>, index: Int) {
        // Out-of-range indexes return silently, for example when a response arrives after
        // onDestroy cleared months.
        if (index < 0 || index >= months.size) {
            return
        }

        val hthCalendarMonthBean = months[index]

        // A record only matches a cell when its createTime equals the cell date's start-of-day
        // seconds exactly.
        val dataMap = mutableMapOf<Int, StatisticsHeatMonthBean>() // key 为秒数
        for (element in dataList.indices) {
            dataMap[dataList[element].createTime] = dataList[element]
        }

        val cellStates = hthCalendarMonthBean.cellStates

        var beforeCellState: HealthCalendarMonthBean.CellState? = null
        for (i in 0 until cellStates.size()) {
            var afterCellState: HealthCalendarMonthBean.CellState? = null
            // The last day of the month has no following cell, so its key is 0 and it can only
            // become END or DOT.
            val keyAfter = if (i < cellStates.size() - 1) {
                afterCellState = cellStates[cellStates.keyAt(i + 1)]
                DateUtils.startOfDaySeconds(afterCellState.customDate.toCalendar().time)
            } else {
                0
            }
            val key = cellStates.keyAt(i)
            val cellState = cellStates[key]
            val recordDay = DateUtils.startOfDaySeconds(cellState.customDate.toCalendar().time)

            // takeIn and recommendTakeIn must be set before todayStateColor is read, since the
            // colour is taken from the cell after the update.
            val todayStateColor = if (dataMap[recordDay] != null) {
                val heatBean = dataMap[recordDay]
                cellState.takeIn = heatBean!!.foodTakeIn
                cellState.recommendTakeIn = heatBean.recommendTakeIn
                cellState.todayStateColor
            } else {
                0
            }

            // Days with no record still become beforeCellState, so the next recorded day compares
            // against this cell.
            if (todayStateColor == 0) {
                cellState.dietState = HealthCalendarMonthBean.CELL_STATUS_NULL
                cellStates.put(key, cellState)
                beforeCellState = cellState
                continue
            }

            // beforeCellState is null only for the first cell of the month.
            if (beforeCellState == null) {
                val heatAfterBean = dataMap[keyAfter]
                val afterDayStateColor = if (heatAfterBean != null) {
                    HealthCalendarMonthBean.CellState.getOtherDayStateColor(heatAfterBean.foodTakeIn, heatAfterBean.recommendTakeIn)
                } else {
                    0
                }

                if (afterCellState != null && afterDayStateColor == todayStateColor) {
                    // 如果前一天没记录  并且后一天 天与前一天状态相同 则为开始  否则没有连线效果
                    cellState.dietState = HealthCalendarMonthBean.CELL_STATUS_START
                } else {
                    // 此状态为 圆点
                    cellState.dietState = HealthCalendarMonthBean.CELL_STATUS_DOT
                }
            } else {
                // The next day's colour comes from getOtherDayStateColor on its record, while
                // today's comes from the cell, and the two are compared directly.
                if (beforeCellState.todayStateColor == todayStateColor) {
                    val heatAfterBean = dataMap[keyAfter]
                    val afterDayStateColor = if (heatAfterBean != null) {
                        HealthCalendarMonthBean.CellState.getOtherDayStateColor(heatAfterBean.foodTakeIn, heatAfterBean.recommendTakeIn)
                    } else {
                        0
                    }

                    if (afterCellState != null && afterDayStateColor == todayStateColor) {
                        // 前一天与后一天状态都相同 则为连线中  否则为结束
                        cellState.dietState = HealthCalendarMonthBean.CELL_STATUS_ING
                    } else {
                        cellState.dietState = HealthCalendarMonthBean.CELL_STATUS_END
                    }
                } else {
                    // A colour change from the previous day starts a new run, or a lone dot if the
                    // next day differs as well.
                    val heatAfterBean = dataMap[keyAfter]
                    val afterDayStateColor = if (heatAfterBean != null) {
                        HealthCalendarMonthBean.CellState.getOtherDayStateColor(heatAfterBean.foodTakeIn, heatAfterBean.recommendTakeIn)
                    } else {
                        0
                    }

                    if (afterCellState != null && afterDayStateColor == todayStateColor) {
                        //  否则没有连线效果  但与后一天状态相同  则为开始  否则没有连线效果
                        cellState.dietState = HealthCalendarMonthBean.CELL_STATUS_START
                    } else {
                        cellState.dietState = HealthCalendarMonthBean.CELL_STATUS_DOT
                    }
                }
            }
            cellStates.put(key, cellState)
            beforeCellState = cellState
        }
        hthCalendarMonthBean.cellStates = cellStates

        // The view is told which index changed so it can redraw only that month.
        view?.onMonthLoaded(index, hthCalendarMonthBean)
    }

    /**
     * 详情数据
     */
    override fun loadDetail() {
        subscribeAndTrack(mRepository.fetchHeatDetail(minTimestamp), object : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsHeatDetailBean>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<StatisticsHeatDetailBean>) {
                super.onNext(t)
                // The returned minTimestamp becomes the cursor for the next loadDetail call.
                t.data?.let { it: StatisticsHeatDetailBean ->
                    minTimestamp = it.minTimestamp
                    view?.onDetailLoaded(it)
                }
                // onDataEmpty is called after every response, with or without data, as well as
                // from onError.
                view?.onDataEmpty()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.onDataEmpty()
            }
        })
    }

    override fun refresh() {
        // Resetting the cursor makes the next detail request start from the first page again.
        minTimestamp = 0
        loadDetail()
        loadCards()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing months here makes later updateCellStates calls return early through the index
        // check.
        months.clear()
    }

    /**
     * MONTH rebuilds the month list, TOTAL reloads details and cards, and any other date type is
     * ignored.
     */
    override fun onDateTypeChanged(dateType: RopeV2Enums.DateType) {
        when (dateType) {
            RopeV2Enums.DateType.MONTH -> {
                loadAllMonths()
            }
            RopeV2Enums.DateType.TOTAL -> {
                refresh()
            }
            else -> {
            }
        }
    }

}
