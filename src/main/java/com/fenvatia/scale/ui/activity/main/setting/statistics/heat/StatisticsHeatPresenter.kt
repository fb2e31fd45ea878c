/*
 * Drives the heat statistics screen: detail and punch-card counts on refresh, and a month calendar
 * whose day cells are marked as runs of equal intake state. loadCalendar builds monthBeans, one
 * bean per month with a cell per day. loadMonth(currMonth, position) then fetches that month's
 * entries, reports intake bands to the view and passes the non-zero-intake entries to
 * fillCellStates, which marks the bean at position and returns it to the view. onDateTypeChanged
 * picks loadCalendar for MONTH and refresh for TOTAL.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.heat

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.scale.ui.activity.health.view.HealthCalendarMonthBean
import com.fenvatia.scale.ui.activity.health.view.HealthCalendarMonthBean.CellState
import com.fenvatia.scale.ui.activity.main.setting.StatisticsModel
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsCardBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHeatDetailBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHeatMonthBean
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.DateUtils2
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

internal class StatisticsHeatPresenter(view: StatisticsHeatContract.StatisticsHeatView?) :
    BaseDestroyPresenter(), StatisticsHeatContract.StatisticsPresenterContract {

    /**
     * One bean per month built by loadCalendar, oldest first; loadMonth's position indexes this
     * list.
     */
    private var monthBeans: MutableList<HealthCalendarMonthBean> = ArrayList<HealthCalendarMonthBean>()
    private val statisticsModel: StatisticsModel by lazy {
        StatisticsModel()
    }
    private val view = view
    /**
     * Cursor for detail requests, set from each response and reset to 0 by refresh.
     */
    private var minTimestamp = 0

    override fun refresh() {
        minTimestamp = 0
        loadDetail()
        loadCards()

    }

    override fun loadDetail() {
        subscribe(statisticsModel.getHeatDetail(minTimestamp), object : HttpResponseObserver<HttpResponse<StatisticsHeatDetailBean>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<StatisticsHeatDetailBean>) {
                super.onNext(t)
                t.data?.let {
                    minTimestamp = it.minTimestamp
                    view?.showHeatDetail(it)
                }
                // Runs after the null check, so the loading state ends even when the response has
                // no data; onError ends it on failure.
                view?.finishLoading()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.finishLoading()
            }
        })
    }

    override fun loadMonth(currMonth: Calendar, position: Int) {
        subscribe(statisticsModel.getHeatMonthData(DateUtils2.getDayStartUnix(currMonth.time)), object : HttpResponseObserver<HttpResponse<List<StatisticsHeatMonthBean>>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<List<StatisticsHeatMonthBean>>) {
                super.onNext(t)
                t.data?.let {
                    // All returned entries are shown newest first.
                    val habitMonthDatas = it.sortedWith(CreateTimeDescComparator())
                    view?.showHeatMonthData(habitMonthDatas)
                    // Only entries with intake above 0 are classified and drawn on the calendar,
                    // oldest first.
                    val dietDatas = it.filter { it.foodTakeIn > 0 }.sortedWith(CreateTimeAscComparator())
                    view?.apply {
                        // The day total counts every returned entry, zero-intake ones included,
                        // while the bands count only dietDatas, so they may sum to less.
                        val dietTotalDay = habitMonthDatas.size
                        // Bands are 125 around recommendTakeIn. For example, with recommend 1800:
                        // warn at intake <= 1675, eat more at >= 1925, normal in between.
                        val warnNum = dietDatas.filter { it.recommendTakeIn - 125 >= it.foodTakeIn }.size
                        val normalNum = dietDatas.filter { it.recommendTakeIn - 125 < it.foodTakeIn && it.foodTakeIn < it.recommendTakeIn + 125 }.size
                        val eatMoreNum = dietDatas.filter { it.foodTakeIn >= it.recommendTakeIn + 125 }.size
                        showDietStatistics(dietTotalDay, warnNum, normalNum, eatMoreNum)
                    }
                    // Marks the cells of monthBeans[position]; does nothing if loadCalendar has
                    // not built that index.
                    fillCellStates(dietDatas, position)
                }
            }
        })
    }

    /**
     * 获取统计卡片，显示打卡数
     */
    private fun loadCards() {
        // Uses its own StatisticsModel instance rather than the lazy field; each card whose
        // category matches punchcard ignoring case sends its quantityString.
        subscribe(StatisticsModel().getStatisticsCards(), object : HttpResponseObserver<HttpResponse<List<StatisticsCardBean>>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<List<StatisticsCardBean>>) {
                super.onNext(t)
                t.data?.forEach {
                    if ("punchcard".equals(it.category, true)) {
                        view?.showPunchCardCount(it.quantityString)
                    }
                }
            }
        })
    }

    override fun loadCalendar() {
        // Rebuilds the list from scratch so repeated MONTH selections do not append duplicate
        // months.
        monthBeans.clear()
        val oldestTime = CustomDate(2018, 1, 1) // 最早展示的日期
        val calendar: Calendar = Calendar.getInstance() // oldestTime
        calendar.set(oldestTime.year, oldestTime.month, oldestTime.day)
        oldestTime.day
        val newestTime = CustomDate()
        val newestCal: Calendar = DateUtils2.getMonthCalendar(newestTime.year, newestTime.month + 1)
        // Stepped back one month because the loop adds a month before building, so the first bean
        // is the start month; the loop ends after building the month matching newestCal's year and
        // month.
        calendar.add(Calendar.MONTH, -1)
        while (calendar.get(Calendar.YEAR) != newestCal.get(Calendar.YEAR) || calendar.get(Calendar.MONTH) != newestCal.get(Calendar.MONTH)) {
            calendar.add(Calendar.MONTH, 1)
            val calenderBean = HealthCalendarMonthBean()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            calenderBean.month = CustomDate(year, month, 1)
            // Cell count is the DAY_OF_MONTH of the calendar DateUtils2.getMonthCalendar returns
            // for this year and month; cells are keyed 1 to that count.
            val dayOfMonth = DateUtils2.getMonthCalendar(year, month).get(Calendar.DAY_OF_MONTH)
            val cellArray = SerializableSparseArray<HealthCalendarMonthBean.CellState>()

            for (i in 1..dayOfMonth) {
                val cellState = CellState()
                val customDate = CustomDate(year, month, i)
                cellState.customDate = customDate
                // Days whose start lies after today's start are marked not clickable; today and
                // earlier keep the default CellState.
                if (customDate.toZeoDateUnix() > DateUtils2.getDayStartUnix(Date())) {
                    cellState.setClicked(false)
                }
                cellArray.put(i, cellState)
                calenderBean.cellStates = cellArray
            }
            monthBeans.add(calenderBean)
        }
        view?.showCalendarMonths(monthBeans)
    }

    override fun onDateTypeChanged(dateType: RopeV2Enums.DateType) {
        if (dateType == RopeV2Enums.DateType.MONTH) {
            loadCalendar()
        } else if (dateType == RopeV2Enums.DateType.TOTAL) {
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        monthBeans.clear()
    }

    /**
     * 填充格子状态颜色
     *
     * @param dietMonthDatas
     */
    private fun fillCellStates(dietMonthDatas: List<StatisticsHeatMonthBean>, position: Int) {
        // position comes from the caller and may point past monthBeans, for example when
        // loadCalendar has not run yet, so such calls are dropped.
        if (position < 0 || position >= monthBeans.size) {
            return
        }
        val monthBean = monthBeans[position]
        val map = HashMap<Int,StatisticsHeatMonthBean>() // 缓存一个month有数据的map，方便下边找对应日期的状态
        for (index in dietMonthDatas.indices) {
            // Keyed by createTime, which must equal a day's start timestamp to match a cell; a
            // later entry with the same createTime replaces an earlier one.
            map.put(dietMonthDatas[index].createTime, dietMonthDatas[index])
        }
        var lastCellState: CellState? = null
        val sparseArray = monthBean.cellStates
        val size = sparseArray.size()
        // Cells are visited in ascending day order, as SparseArray keeps keys sorted; each cell's
        // state depends on the previous cell's colour and the next day's data colour.
        for (i in 0..size - 1) {
            var nextCellState: CellState?= null // 下一个格子状态
            var nextCellStatColor = 0
            if (i >= sparseArray.size() - 1) { // 最后一个格子没有下一个格子
            } else {
                nextCellState = sparseArray.get(sparseArray.keyAt(i + 1)) // 下一个格子
                // nextCellStatColor and todayCellStatColor hold day-start timestamps used as map
                // keys; the real colours are in the names ending in 2. For the last cell the key
                // stays 0 and nextCellState stays null.
                nextCellStatColor = DateUtils2.getDayStartUnix(nextCellState.customDate.toCalendar().time) // 下一个格子的日期
            }
            val key = sparseArray.keyAt(i) // key日期的天
            val cellState = sparseArray.get(key) // 当前格子状态
            val todayCellStatColor = DateUtils2.getDayStartUnix(cellState.customDate.toCalendar().time)   // 当前格子的日期

            var dietBean: StatisticsHeatMonthBean? = map.get(todayCellStatColor)
            var todayCellStatColor2 = 0
            if (dietBean != null) {
                cellState.setTakeIn(dietBean.foodTakeIn)  // 设置每天摄入值
                cellState.setRecommendTakeIn(dietBean.recommendTakeIn)
                todayCellStatColor2 = cellState.getTodayStateColor() // 当前格子状态颜色
            }


            // A day without data, or whose colour comes out 0, gets CELL_STATUS_NULL.
            if (todayCellStatColor2 == 0) { // 当前状态空
                cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_NULL)
                sparseArray.put(key, cellState)
            } else {
                // True only for the first cell, since lastCellState is set after every cell. Runs
                // join only if getOtherDayStateColor gives the next day the same value
                // getTodayStateColor gives this one. Example: days 1 to 3 one colour, day 4
                // another, day 5 empty give START, ING, END, DOT, NULL.
                if (lastCellState == null) { // 当前月第一天有数据
                    dietBean = map.get(nextCellStatColor)
                    val nextCellStatColor2 = if (dietBean != null) CellState.getOtherDayStateColor(dietBean.foodTakeIn, dietBean.recommendTakeIn) else 0 // 下一个格子的状态颜色
                    if (nextCellState != null && nextCellStatColor2 == todayCellStatColor2) {  // 下一个格子存在 且 下一个和当前的状态相同,则作为开始
                        cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_START)
                    } else { // 否则显示单独点
                        cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_DOT)
                    }
                } else if (lastCellState.getTodayStateColor() == todayCellStatColor2) {
                    // Same colour as the previous cell: continue the run as ING if the next day
                    // matches too, otherwise close it as END.
                    dietBean = map.get(nextCellStatColor)
                    val nextCellStatColor2 = if (dietBean != null) CellState.getOtherDayStateColor(dietBean.foodTakeIn, dietBean.recommendTakeIn) else 0
                    if (nextCellState != null && nextCellStatColor2 == todayCellStatColor2) {
                        cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_ING)
                    } else {
                        cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_END)
                    }
                } else {
                    // Colour changed from the previous cell: start a new run or show a lone dot,
                    // as for the first cell.
                    dietBean = map.get(nextCellStatColor)
                    val nextCellStatColor2 = if (dietBean != null) CellState.getOtherDayStateColor(dietBean.foodTakeIn, dietBean.recommendTakeIn) else 0 // 下一个格子的状态颜色
                    if (nextCellState != null && nextCellStatColor2 == todayCellStatColor2) { // 下一个格子存在 且 下一个和当前的状态相同,则作为开始
                        cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_START)
                    } else { // 否则显示单独点
                        cellState.setDietState(HealthCalendarMonthBean.CELL_STATUS_DOT)
                    }
                }
                sparseArray.put(key, cellState)
            }
            lastCellState = cellState
        }
        monthBean.cellStates = sparseArray // 写回格子状态

        view?.updateMonthCells(position, monthBean)
    }
}
