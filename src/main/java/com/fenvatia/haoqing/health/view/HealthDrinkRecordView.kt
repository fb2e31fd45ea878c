package com.fenvatia.haoqing.health.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.DrinkData
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray
import app.calendar3.CalendarCell
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.EnumDateFormatter
import logging.Logger
import java.util.Calendar
import java.util.Date

/**
 * 喝水日历复用视图 (the live copy of com.fenvatia.scale.ui.activity.health.view.HealthDrinkRecordView,
 * on the live calendar, beans and repository; its listeners and setter under the names the live pages call)
 */
class HealthDrinkRecordView : ConstraintLayout, View.OnClickListener,
    HealthDrinkCalendarView.OnCellClickListener {

    private lateinit var contentLayout: LinearLayout
    private lateinit var dateTextView: TextView
    private lateinit var backToTodayView: TextView
    private lateinit var lastMonthLayout: FrameLayout
    private lateinit var nextMonthLayout: FrameLayout
    private lateinit var nextMonthImage: ImageView

    private lateinit var calendarView: HealthDrinkCalendarView

    private lateinit var statisticsLayout: ConstraintLayout
    private lateinit var finishedTextView: TextView
    private lateinit var drinkWaterTextView: TextView
    private lateinit var continuousClockTextView: TextView
    private lateinit var completionRateTextView: TextView

    /**
     * Both month bounds are assigned only in setSelectedDate, so setDateAndMode must be called before any
     * navigation click or data load. mNextMonthFirst is the first day of the following month and
     * serves as the end of the record query range.
     */
    private lateinit var mCurrMonthFirst: Calendar
    private lateinit var mNextMonthFirst: Calendar
    private var mCurrDate = CustomDate()

    private val healthModel: HealthRepository by lazy { HealthRepository() }

    interface DateSelectListener {
        fun onDateSelected(customDate: CustomDate)
    }

    /**
     * 控制月份刷新
     */
    interface MonthChangeListener {
        /**
         * 在切换月份时会回调
         * @param calendar  月份日历体
         */
        fun onMonthChanged(calendar: Calendar)
    }

    private var mode = 0

    /**
     * No-op defaults let the view work without any listener registered.
     */
    private var monthRefreshListener: MonthChangeListener = EmptyMonthRefreshListener()
    private var dateClickListener: DateSelectListener = EmptyDateClickListener()

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        initView(context, attrs, defStyleAttr)
    }

    private fun initView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Passing this as the root attaches the inflated layout directly to this view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_health_drink_record, this)
        contentLayout = view.findViewById(R.id.ll_content)
        dateTextView = view.findViewById(R.id.tv_date)
        lastMonthLayout = view.findViewById(R.id.fl_last)
        nextMonthLayout = view.findViewById(R.id.fl_next)
        nextMonthImage = view.findViewById(R.id.iv_next)
        calendarView = view.findViewById(R.id.calendarview)
        backToTodayView = view.findViewById(R.id.tv_back_to_today)
        statisticsLayout = view.findViewById(R.id.cl_statistics)
        finishedTextView = view.findViewById(R.id.tv_finished_value)
        drinkWaterTextView = view.findViewById(R.id.tv_drink_water_value)
        continuousClockTextView = view.findViewById(R.id.tv_continuous_clock_value)
        completionRateTextView = view.findViewById(R.id.tv_completion_rate_value)
        finishedTextView.setTypeface(FontUtils.getTypeface(context))
        drinkWaterTextView.setTypeface(FontUtils.getTypeface(context))
        continuousClockTextView.setTypeface(FontUtils.getTypeface(context))
        completionRateTextView.setTypeface(FontUtils.getTypeface(context))
        lastMonthLayout.setOnClickListener(this)
        nextMonthLayout.setOnClickListener(this)
        calendarView.setOnCellClickListener(this)
        backToTodayView.setOnClickListener(this)
    }

    /**
     * Both bounds move together so the query range always spans exactly one month. Calendar.add
     * rolls the year, so going back from January gives December of the previous year.
     */
    private fun showPreviousMonth() {
        mCurrMonthFirst.add(Calendar.MONTH, -1)
        mNextMonthFirst.add(Calendar.MONTH, -1)
        refreshCalendar(true)
        // Only transparent mode reloads the summary and informs the listener on a month change.
        // Card mode hides navigation, and hide-statistics mode has no statistics panel.
        if (mode == MODE_TRANSPARENT) {
            notifyMonthChanged()
        }
    }

    private fun showNextMonth() {
        mCurrMonthFirst.add(Calendar.MONTH, 1)
        mNextMonthFirst.add(Calendar.MONTH, 1)
        refreshCalendar(true)
        if (mode == MODE_TRANSPARENT) {
            notifyMonthChanged()
        }
    }

    /**
     * 设置管理View和日历
     * @param customDate      当前日期
     * @param mode   模式
     * @see MODE_HIDE_STATISTICS
     * @see MODE_TRANSPARENT
     * @see MODE_CARD
     */
    fun setDateAndMode(customDate: CustomDate, mode: Int) {
        // The mode has to be stored before setSelectedDate runs, because refreshCalendar reads it
        // when drawing the calendar and when deciding whether to show the back-to-today button.
        this.mode = mode
        setSelectedDate(customDate)
        when(this.mode){
            MODE_HIDE_STATISTICS -> {
                contentLayout.setBackgroundResource(R.color.transparent)
                contentLayout.setPadding(0, 0, 0, 0)
                statisticsLayout.visibility = View.GONE
            }
            MODE_TRANSPARENT -> {
                contentLayout.setBackgroundResource(R.color.transparent)
                contentLayout.setPadding(0, 0, 0, 0)
                statisticsLayout.visibility = View.VISIBLE
                // This reports the initial month and loads its summary, since no navigation has
                // happened yet.
                notifyMonthChanged()
            }
            MODE_CARD -> {
                contentLayout.setBackgroundResource(R.drawable.health_drink_record_bg_radius_16dp)
                contentLayout.setPadding(
                    DensityUtil.dip2px(context, 16f), DensityUtil.dip2px(context, 16f),
                    DensityUtil.dip2px(context, 16f), 0
                )
                statisticsLayout.visibility = View.VISIBLE
                // Card mode shows one fixed month, so its summary is loaded only once, here.
                setNavigationVisible(false)
                loadSummary(DateUtils2.toZeroDateUnix(mCurrMonthFirst.time))
            }
        }
    }

    private fun notifyDateClick() {
        dateClickListener?.onDateSelected(mCurrDate)
    }

    private fun notifyMonthChanged() {
        loadSummary(DateUtils2.toZeroDateUnix(mCurrMonthFirst.time))
        monthRefreshListener.onMonthChanged(mCurrMonthFirst)
    }

    private fun updateCalendarView(
        date: CustomDate, monthBean: HealthCalendarMonthBean,
        selectDay: Int
    ) {
        calendarView.updateData(date, monthBean, selectDay, mode == MODE_HIDE_STATISTICS)
    }

    fun showSummary(summary: DrinkData.SummaryBean) {
        finishedTextView.text = summary.totalCount.toString()
        drinkWaterTextView.text = summary.avgCapacity.toString()
        continuousClockTextView.text = summary.continueDays.toString()
        completionRateTextView.text = summary.completedRate.toString()
    }

    /**
     * 展示月数据
     * @param recordList    月数据列表
     */
    private fun showCalendar(recordList: List<DrinkData.RecordByPeriodBean>) {
        // The month bean is rebuilt, not reused. Records are matched to cells by zero-time date. A
        // record with no matching day is ignored, and when two records share a date the later one
        // wins, because HashMap.put overwrites.
        val monthBean = createMonthBean()
        Logger.log("devuser", " recordList =  $recordList")
        var map = HashMap<Long, DrinkData.RecordByPeriodBean?>()
        recordList.size.let {
            for (i in 0 until it) {
                map.put(recordList[i].dateNum, recordList[i])
            }
        }
        val cellStates = monthBean.cellStates
        cellStates.size().let {
            for (i in 0 until it) {
                val cellState = cellStates[cellStates.keyAt(i)]
                val dateNum = cellState.customDate.toZeoDateUnix().toLong()
                if (map.containsKey(dateNum)) {
                    cellState.extendData = map.get(dateNum)
                }
                cellStates.put(cellStates.keyAt(i), cellState)
                Logger.log("devuser", " dateNum =  $dateNum showCalendar cellState = $cellState")
            }
        }
        monthBean.cellStates = cellStates
        // The selected day is highlighted only if it falls in the shown month. For example,
        // viewing one month while the selection is the 5th of the next month gives 0, which means
        // no highlighted day.
        val dayNum =
            if (DateUtils2.isSameMonth(
                    DateUtils2.toZeroDateUnix(mCurrMonthFirst.time),
                    mCurrDate.toZeoDateUnix()
                )
            ) {
                mCurrDate.day
            } else 0

        calendarView.updateData(toCustomDate(mCurrMonthFirst), monthBean, dayNum, mode == MODE_HIDE_STATISTICS)
    }

    private fun setSelectedDate(date: CustomDate) {
        mCurrDate = date
        mCurrMonthFirst = date.toMonthFirstCalendar()
        mNextMonthFirst = date.toNextMonthFirstCalendar()
        refreshCalendar(true)
    }

    private fun setDateText(date: String) {
        dateTextView.setText(date)
    }

    private fun setNavigationVisible(isVisible: Boolean) {
        if (isVisible) {
            lastMonthLayout.visibility = View.VISIBLE
            nextMonthLayout.visibility = View.VISIBLE
        } else {
            lastMonthLayout.visibility = View.GONE
            nextMonthLayout.visibility = View.GONE
        }
    }

    private fun setNextArrowEnabled(isEnabled: Boolean) {
        if (isEnabled) {
            nextMonthImage.setImageResource(R.drawable.icon_habit_statistics_arrow)
            nextMonthLayout.isClickable = true
        } else {
            nextMonthImage.setImageResource(R.drawable.icon_habit_statistics_arrow_light)
            nextMonthLayout.isClickable = false
        }
    }

    private fun updateBackToTodayVisibility() {
        // The back-to-today button is managed only in hide-statistics mode. Other modes keep the
        // visibility set in the layout.
        if (mode != MODE_HIDE_STATISTICS) {
            return
        }
        // The button is hidden only when the current month is shown and today is selected. Any
        // other month or day shows it.
        if (DateUtils2.isSameMonth(
                DateUtils2.toZeroDateUnix(mCurrMonthFirst.time),
                DateUtils2.toZeroDateUnix(Date())
            ) && DateUtils2.isSameDay(
                mCurrDate.toZeoDateUnix(),
                DateUtils2.toZeroDateUnix(Date())
            )
        ) {
            backToTodayView.visibility = View.GONE
        } else {
            backToTodayView.visibility = View.VISIBLE
        }
    }

    private fun loadSummary(dateNum: Int) {
        healthModel.getDrinkSummaryByMonth(dateNum).subscribe(object :
            SimpleDisposableObserver<HttpResponse<DrinkData.SummaryBean>>(context) {
            override fun onNext(response: HttpResponse<DrinkData.SummaryBean>) {
                super.onNext(response)
                if (dateNum != DateUtils2.toZeroDateUnix(mCurrMonthFirst.time)) return
                // A response without data leaves the previously shown summary values unchanged.
                response.data?.let {
                    showSummary(it)
                }
            }
        })
    }

    /**
     * Calendar.MONTH is zero-based while CustomDate months are one-based, so January, which is 0,
     * becomes 1. The day is always 1.
     */
    private fun toCustomDate(calendar: Calendar): CustomDate {
        return CustomDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1, 1
        )
    }

    private fun createMonthBean(): HealthCalendarMonthBean {
        val monthBean = HealthCalendarMonthBean()
        val year = mCurrMonthFirst.get(Calendar.YEAR)
        val month = mCurrMonthFirst.get(Calendar.MONTH) + 1
        val monthCustomDate = CustomDate(year, month, 1)
        monthBean.month = monthCustomDate
        // This is the number of days in the month; a 30-day month gives cells keyed 1 to 30.
        val monthDays = DateUtils2.getMonthLastDayCalendar(year, month).get(Calendar.DATE)
        val cellStates =
            SerializableSparseArray<HealthCalendarMonthBean.CellState>()
        for (day in 1..monthDays) {
            val cellState = HealthCalendarMonthBean.CellState()
            cellState.customDate = CustomDate(year, month, day)
            // 未来的日期不可点击
            if (cellState.customDate.toZeoDateUnix() > DateUtils2.toZeroDateUnix(Date())) {
                cellState.isClicked = false
            }
            // Keys are day-of-month numbers starting at 1.
            cellStates.put(day, cellState)
            monthBean.cellStates = (cellStates)
        }
        return monthBean
    }

    private fun refreshCalendar(isNet:Boolean) {
        val monthBean = createMonthBean()
        val dayNum =
            if (DateUtils2.isSameMonth(
                    DateUtils2.toZeroDateUnix(mCurrMonthFirst.time),
                    mCurrDate.toZeoDateUnix()
                )
            ) {
                mCurrDate.day
            } else 0
        // This draws the month without record data at once. When loadRecords returns, showCalendar
        // rebuilds and redraws the month with records attached.
        updateCalendarView(toCustomDate(mCurrMonthFirst), monthBean, dayNum)
        setDateText(
            DateUtils2.parseDateByFormatter(
                mCurrMonthFirst.time,
                EnumDateFormatter.DATE_YEAR_MONTH
            )
        )
        // The next arrow is disabled while the current month is shown, so the user cannot navigate
        // into future months.
        if (DateUtils2.isSameMonth(DateUtils2.toZeroDateUnix(mCurrMonthFirst.time), DateUtils2.toZeroDateUnix(Date()))) {
            setNextArrowEnabled(false)
        } else {
            setNextArrowEnabled(true)
        }
        updateBackToTodayVisibility()

        if (isNet) {
            loadRecords(
                DateUtils2.toZeroDateUnix(mCurrMonthFirst.time),
                DateUtils2.toZeroDateUnix(mNextMonthFirst.time)
            )
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fl_last -> {
                showPreviousMonth()
            }
            R.id.fl_next -> {
                showNextMonth()
            }
            R.id.tv_back_to_today -> {
                // This resets both the selection and the shown month and reloads records before
                // notifying the listener.
                setSelectedDate(CustomDate())
                notifyDateClick()
            }
        }
    }

    private fun loadRecords(start: Int, end: Int) {
        healthModel.listRecordByPeriod2(start, end).subscribe(object :
            SimpleDisposableObserver<HttpResponse<DrinkData.ListRecordByPeriodBean>>(context) {
            override fun onNext(response: HttpResponse<DrinkData.ListRecordByPeriodBean>) {
                // A response without data leaves the calendar as refreshCalendar drew it.
                if (response.data != null && start == DateUtils2.toZeroDateUnix(mCurrMonthFirst.time)) {
                    showCalendar(response.data!!.recordList)
                }
            }
        })
    }

    private class EmptyDateClickListener : DateSelectListener {
        override fun onDateSelected(customDate: CustomDate) {
        }
    }

    private class EmptyMonthRefreshListener : MonthChangeListener {
        override fun onMonthChanged(currMonth: Calendar) {}
    }

    fun setDateSelectListener(listener: DateSelectListener) {
        dateClickListener = listener
    }

    fun setMonthChangeListener(listener: MonthChangeListener) {
        monthRefreshListener = listener
    }

    override fun onClick(
        v: View,
        cell: CalendarCell,
        cellState: HealthCalendarMonthBean.CellState
    ) {
    }

    /**
     * A cell click only changes the selection. The month and its records are not reloaded.
     */
    override fun onClick(customDate: CustomDate) {
        mCurrDate = customDate
        updateBackToTodayVisibility()
        notifyDateClick()
    }

    companion object {
        const val MODE_HIDE_STATISTICS = 0
        const val MODE_TRANSPARENT = 1
        const val MODE_CARD = 2
    }
}
