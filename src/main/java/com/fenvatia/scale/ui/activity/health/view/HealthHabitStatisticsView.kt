/*
 * Shows one month of habit check-ins as a calendar, plus three summary values, with arrows that
 * step between months. setDate must run first, because it sets the lateinit currMonth that the
 * arrow clicks, refreshMonth and both loaders read. Each month change first redraws an empty
 * calendar through refreshMonth. Two requests then fill it in: loadMonthData marks the days
 * through applyHabitStatus, and loadTotalSummary fills the totals. Before drawing, both callbacks
 * check that their month or request is still the latest one, so late replies for a month the user
 * has already left are not shown.
 */
package com.fenvatia.scale.ui.activity.health.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.haoqing.health.HealthModel as HabitRepository
import com.fenvatia.scale.ui.activity.health.bean.HabitData
import com.fenvatia.haoqing.health.bean.HabitMonthBean
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import java.util.Calendar
import java.util.Date
import logging.Logger

class HealthHabitStatisticsView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), View.OnClickListener {


    /**
     * Called with the shown month after every month change, before that month's summary request is
     * sent.
     */
    interface MonthRefreshListener {
        fun onMonthChanged(currMonth: Calendar)
    }

    /**
     * Default no-op listener, so refreshMonthData can call monthRefreshListener without a null
     * check.
     */
    private class EmptyMonthRefreshListener : MonthRefreshListener {
        override fun onMonthChanged(currMonth: Calendar) {}
    }

    private lateinit var mTextViewDate: TextView
    private lateinit var mFrameLayoutLast: FrameLayout
    private lateinit var mFrameLayoutNext: FrameLayout
    private lateinit var mImageViewNext: ImageView

    private var selectedDay = 0
    /**
     * Date passed to setDate. Its day is highlighted only while the shown month contains it;
     * otherwise day 0 is passed to the calendar.
     */
    private var selectedDate: CustomDate = CustomDate()

    private lateinit var mHealthHabitCalendarView: HealthHabitCalendarView

    private lateinit var mTextViewFinished: TextView
    private lateinit var mTextViewContinuousClock: TextView
    private lateinit var mTextViewCompletionRate: TextView

    /**
     * Calendar at the first day of the shown month. applyDate sets it and the arrows shift it in
     * place; until setDate is called it stays uninitialized.
     */
    private lateinit var currMonth: Calendar

    /**
     * Earliest record time in Unix seconds, taken from each month reply. While it is 0, the
     * earliest allowed month is the month of the epoch, so the first month request is always sent.
     */
    private var minDayNum = 0;

    private val mHealthModel: HabitRepository by lazy { HabitRepository() }

    private var monthRefreshListener: MonthRefreshListener = EmptyMonthRefreshListener()
    /**
     * Incremented for each summary request; a reply whose captured id no longer matches this value
     * is ignored.
     */
    private var totalSummaryRequestId = 0

    init {
        initView(context, attrs, defStyle)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyle: Int) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_health_habit_statistics, this)
        mTextViewDate = view.findViewById(R.id.tv_date)
        mFrameLayoutLast = view.findViewById(R.id.fl_last)
        mFrameLayoutNext = view.findViewById(R.id.fl_next)
        mImageViewNext = view.findViewById(R.id.iv_next)

        mHealthHabitCalendarView = view.findViewById(R.id.calendarview)
        mTextViewFinished = view.findViewById(R.id.tv_finished_value)
        mTextViewContinuousClock = view.findViewById(R.id.tv_continuous_clock_value)
        mTextViewCompletionRate = view.findViewById(R.id.tv_completion_rate_value)


        mTextViewFinished.typeface = FontUtils.getRegularTypeface(context)
        mTextViewContinuousClock.typeface = FontUtils.getRegularTypeface(context)
        mTextViewCompletionRate.typeface = FontUtils.getRegularTypeface(context)

        mTextViewFinished.typeface = FontUtils.getBoldTypeface(context)
        mTextViewContinuousClock.typeface = FontUtils.getBoldTypeface(context)
        mTextViewCompletionRate.typeface = FontUtils.getBoldTypeface(context)

        // One listener serves both arrows, and onClick tells them apart by view id.
        mFrameLayoutLast.setOnClickListener(this)
        mFrameLayoutNext.setOnClickListener(this)
    }

    /**
     * 设置是否显示切换月份的图标
     */
    fun setNavigationVisible(isVisible: Boolean) {
        // GONE rather than INVISIBLE, so the hidden arrows also give up their layout space.
        if (isVisible) {
            mFrameLayoutLast.visibility = View.VISIBLE
            mFrameLayoutNext.visibility = View.VISIBLE
        } else {
            mFrameLayoutLast.visibility = View.GONE
            mFrameLayoutNext.visibility = View.GONE
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.fl_last -> {
                showLastMonth()
            }
            R.id.fl_next -> {
                showNextMonth()
            }
        }
        // The click is reported to tracking after the month change has been handled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun showLastMonth() {
        // Calendar.add also rolls the year, e.g. January 2024 minus one month gives December 2023.
        currMonth.add(Calendar.MONTH, -1)
        refreshMonth(true)
        refreshMonthData()
    }

    private fun showNextMonth() {
        currMonth.add(Calendar.MONTH, 1)

        refreshMonth(true)
        refreshMonthData()
    }

    /**
     * The listener receives currMonth itself, so a listener that keeps this Calendar will see
     * later arrow moves. The summary request is keyed by the Unix time of the month's first day.
     */
    private fun refreshMonthData() {
        monthRefreshListener.onMonthChanged(currMonth)
        loadTotalSummary(DateUtils2.getUnixTime(DateUtils2.getMonthFirstDay(currMonth.time)))
    }

    private fun updateCalendarView(monthStartDate: CustomDate, cellStates: HealthCalendarMonthBean, dayOfMonth: Int) {
        mHealthHabitCalendarView.setMonthData(monthStartDate, cellStates, dayOfMonth, false)
    }


    /**
     * Builds a fresh month of cells and sets dietState on the days listed in the reply: status 1
     * gives 11, status 2 gives 10, and any other status gives 13. Days missing from the reply keep
     * their default state.
     */
    private fun applyHabitStatus(mothList: List<HabitData.HabitRecentWeekBean>) {
        val cellStates = buildMonthBean()
        Logger.debug("robin", " mothList =  " + mothList.toString())

        // A reply timestamp matches a cell only if it equals that cell's zero-date Unix value
        // exactly. If a timestamp repeats, the later entry wins.
        val stateMap: MutableMap<Long, Int> = mutableMapOf()
        for (bean in mothList) {
            stateMap[bean.timestamp] = bean.status
        }

        val controlState = cellStates.cellStates

        for (i in 0 until controlState.size()) {
            val key = controlState.keyAt(i)
            // get the object by the key.
            val cellState: HealthCalendarMonthBean.CellState = controlState.get(key)

            val dateNum = cellState.customDate.toZeoDateUnix().toLong()
            if (stateMap.containsKey(dateNum)) {
                if (stateMap[dateNum] != null && stateMap[dateNum] == 1) {
                    cellState.dietState = 11
                } else if (stateMap[dateNum] != null && stateMap[dateNum] == 2) {
                    cellState.dietState = 10
                } else {
                    cellState.dietState = 13
                }
            }
            controlState.put(key, cellState)


            Logger.debug("robin", " dateNum =  $dateNum showCalendar cellState = $cellState")

        }

        cellStates.cellStates = controlState

        // Keeps the selection mark only when the selected date lies in the shown month.
        val currSelectionDate = if (DateUtils2.isSameMonth(DateUtils2.getZeoDateUnix(currMonth.time), selectedDate.toZeoDateUnix())) selectedDate.day else 0
        updateCalendarView(monthStartDate(currMonth), cellStates, currSelectionDate)
    }

    private fun setDateText(str: String) {
        mTextViewDate.text = str
    }

    /**
     * Disabling clears isClickable, so taps on the next arrow no longer reach onClick, and the
     * lighter icon shows that state.
     */
    private fun setNextArrowEnabled(enable: Boolean) {
        if (enable) {
            mImageViewNext.setImageResource(R.drawable.icon_habit_statistics_arrow)
            mFrameLayoutNext.isClickable = true
        } else {
            mImageViewNext.setImageResource(R.drawable.icon_habit_statistics_arrow_light)
            mFrameLayoutNext.isClickable = false
        }
    }

    /**
     * A null bean stands for both an empty reply and a failed request, and resets all three values
     * to "0".
     */
    private fun showTotalSummary(totalMonthSumBean: HabitData.TotalMonthSumBean?) {
        if (totalMonthSumBean != null) {
            mTextViewFinished.text = totalMonthSumBean.totalCount.toString()
            mTextViewContinuousClock.text = totalMonthSumBean.continueDays
            mTextViewCompletionRate.text = totalMonthSumBean.rate
        }else{
            mTextViewFinished.text = "0"
            mTextViewContinuousClock.text = "0"
            mTextViewCompletionRate.text = "0"
        }
    }


    private fun monthStartDate(calendar: Calendar): CustomDate {
        // Calendar.MONTH is zero-based while CustomDate is given months from 1, hence the +1; e.g.
        // a Calendar in March (value 2) gives CustomDate(year, 3, 1).
        return CustomDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH] + 1, 1)
    }

    /**
     * Creates one CellState per day, keyed by day number from 1 to the month's last day, e.g. 29
     * cells for February 2024. Days after today get clicked = false.
     */
    private fun buildMonthBean(): HealthCalendarMonthBean {
        val monthBean = HealthCalendarMonthBean()
        val year = currMonth.get(Calendar.YEAR)
        val month = currMonth.get(Calendar.MONTH) + 1

        monthBean.month = CustomDate(year, month, 1)

        val monthDays = DateUtils2.getMonthLastDay(year, month)
        val monthDaysNum = monthDays[Calendar.DAY_OF_MONTH]

        val cellStates = SerializableSparseArray<HealthCalendarMonthBean.CellState?>()
        for (day in 1..monthDaysNum) {
            val cellState = HealthCalendarMonthBean.CellState()

            val date = CustomDate(year, month, day)
            cellState.customDate = date

            val currTime = Date()
            val currZeoDateNum = DateUtils2.getZeoDateUnix(currTime)

            if (date.toZeoDateUnix() > currZeoDateNum) {
                cellState.clicked = false
            }

            cellStates.put(day, cellState)
            monthBean.cellStates = cellStates
        }

        return monthBean
    }


    /**
     * Draws the month label and empty cells immediately, so the calendar changes before any reply
     * arrives. The month request goes out only when isRefreshData is set.
     */
    private fun refreshMonth(isRefreshData: Boolean) {
        val monthBean = buildMonthBean()


        val currSelectionDate = if (DateUtils2.isSameYearMonth(DateUtils2.getZeoDateUnix(currMonth.time), selectedDate.toZeoDateUnix())) selectedDate.day else 0
        updateCalendarView(monthStartDate(currMonth), monthBean, currSelectionDate)


        setDateText(DateUtils2.parseDateByFormatter(currMonth.time, EnumDateFormatter.DATE_YEAR_MONTH))

        if (DateUtils2.isSameMonth(DateUtils2.getZeoDateUnix(currMonth.time), DateUtils2.getZeoDateUnix(Date()))) {
            setNextArrowEnabled(false)
        } else {
            setNextArrowEnabled(true)
        }

        // 只请求不早于最早记录日所在月份的数据
        val minDay = Calendar.getInstance()
        minDay.timeInMillis = minDayNum * 1000L;

        val bindMonth = monthStartDate(minDay)

        // Example: if the earliest record is in May, going back to April shows empty cells and
        // sends no request.
        if (bindMonth.toZeoDateUnix() <= DateUtils2.getZeoDateUnix(currMonth.time) && isRefreshData) {
            loadMonthData(DateUtils2.getZeoDateUnix(currMonth.time))
        }
    }


    //获取当前月数据
    private fun loadMonthData(firstZeoTime: Int) {
        // minDayNum is updated from every reply, even a stale one, but the cells are drawn only if
        // the request's month is still shown.
        mHealthModel.getMonthHabit(firstZeoTime).subscribe(object : ContextSubscriber<HttpResponse<HabitMonthBean>>((context)) {
            override fun onNext(response: HttpResponse<HabitMonthBean>) {

                if (response.data != null) {
                    minDayNum = response.data.minDayNum;
                    // Example: if the user leaves March for February before March's reply arrives,
                    // firstZeoTime no longer equals the current month, so March's statuses are not
                    // drawn over February.
                    if (firstZeoTime == DateUtils2.getZeoDateUnix(currMonth.time)) {
                        applyHabitStatus(response.data.monthList)
                    }
                }

            }
        })
    }

    private fun loadTotalSummary(monthFirstDay: Int) {
        // Incrementing before the call makes this the latest request, so any earlier reply still
        // in flight fails the checks below.
        val requestId = ++totalSummaryRequestId
        mHealthModel.getTotalMonthSum(monthFirstDay).subscribe(object : HttpResponseObserver<HttpResponse<HabitData.TotalMonthSumBean>>((context)) {
            override fun onNext(response: HttpResponse<HabitData.TotalMonthSumBean>) {
                if (requestId != totalSummaryRequestId) return
                if (response.data != null) {
                    showTotalSummary((response.data))
                } else {
                    showTotalSummary(null)
                }
            }

            override fun onError(e: Throwable) {
                // The parent handler runs even for stale requests, but only the latest request
                // resets the totals.
                super.onError(e)
                if (requestId != totalSummaryRequestId) return
                showTotalSummary(null)
            }
        })
    }

    fun setOnMonthRefreshListener( listener: MonthRefreshListener) {
        monthRefreshListener = listener
    }

    /**
     * Moves the view to the month of customDate, redraws it, and reloads both the month statuses
     * and the summary.
     */
    private fun applyDate(customDate: CustomDate) {
        selectedDate = customDate
        currMonth = customDate.toMonthFirstCalendar()

        refreshMonth(true)

        refreshMonthData()
    }

    /**
     * 设置初始日期，并加载该月数据。日期对应的数据会有选中态
     *
     * @param customDate CustomDate
     * @param day        day
     */
    fun setDate(customDate: CustomDate, day: Int) {
        selectedDay = day
        applyDate(customDate)
    }

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_DETAIL = 1
    }
}
