/*
 * Displays a monthly habit check-in calendar with previous and next month arrows, three monthly
 * summary figures and an optional share header built from the current user. setDate fixes the
 * selected date and month, and refreshCalendar then draws an empty month grid at once.
 * loadMonthData fetches that month's records, and applyHabitRecords redraws the grid with a state
 * for each day. Every month switch also calls the listener and loadTotalMonthSum, where a request
 * counter lets only the newest response change the figures. currMonth is lateinit, so setDate must
 * run before an arrow is tapped or before anything else reads the month.
 */
package com.fenvatia.haoqing.statistics.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.bean.HabitData
import com.fenvatia.haoqing.health.bean.HabitMonthBean
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean
import com.fenvatia.haoqing.health.view.HealthHabitCalendarView
import com.fenvatia.haoqing.logic.share.compose.base.YMShareHeaderView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.menstruation.calenderview.SerializableSparseArray
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.utils.common.EnumDateFormatter
import com.fenvatia.haoqing.health.HealthRepository
import app.logging.FileLogger
import app.date.DateUtils2
import app.date.StringUtil
import app.util7.FontCache
import app.util7.UserInfoUtil
import java.util.Calendar
import java.util.Date
import com.fenvatia.haoqing.base.view.R as BaseRes
import com.fenvatia.haoqing.res.common.R as CommonRes

/**
 * 健康习惯打卡统计区域。
 *
 * 这个 View 内部复用 [HealthHabitCalendarView] 展示月度打卡日历，并额外维护：
 * - 月份切换
 * - 本月累计完成数 / 连续打卡天数 / 完成率
 * - 分享卡片头部
 */
class HealthHabitStatisticsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    /**
     * It receives currMonth itself, the same Calendar the arrows later change with add(), so a
     * listener that keeps the reference sees it move.
     */
    interface OnMonthRefreshListener {
        fun onMonthChanged(calendar: Calendar)
    }

    /**
     * This is the default, so monthRefreshListener is never null and notifyMonthChanged can call
     * it without a check.
     */
    private class NoOpMonthRefreshListener : OnMonthRefreshListener {
        override fun onMonthChanged(calendar: Calendar) = Unit
    }

    private lateinit var mTextViewDate: TextView
    private lateinit var mFrameLayoutLast: FrameLayout
    private lateinit var mFrameLayoutNext: FrameLayout
    private lateinit var mImageViewNext: ImageView
    private lateinit var mHealthHabitCalendarView: HealthHabitCalendarView
    private lateinit var mTextViewFinished: TextView
    private lateinit var mTextViewContinuousClock: TextView
    private lateinit var mTextViewCompletionRate: TextView
    private lateinit var shareHeader: YMShareHeaderView

    /**
     * This is the displayed month, built from selectedDate.toMonthFirstCalendar() and shifted one
     * month at a time by the arrows. Reading it before setDate throws.
     */
    private lateinit var currMonth: Calendar

    /**
     * This is the earliest-data time in seconds, taken from the last habit-calendar response. It
     * is 0 until a response arrives, and 0 maps to January 1970, so the first refresh always
     * requests data.
     */
    private var minDayNum = 0
    private var selectedDay = 0
    private var selectedDate: CustomDate = CustomDate()
    private var monthRefreshListener: OnMonthRefreshListener = NoOpMonthRefreshListener()
    /**
     * Each loadTotalMonthSum call increments this and captures the new value. For example, tapping
     * next twice issues ids 2 and 3, and a late reply for id 2 is ignored.
     */
    private var totalMonthSumRequestId = 0

    init {
        initViews(context, attrs, defStyleAttr)
    }

    private fun initViews(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Inflating with this as the root attaches the layout here and returns this view, so the
        // lookups below find the inflated children.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_health_habit_statistics, this)

        mTextViewDate = view.findViewById(R.id.tv_date)
        mFrameLayoutLast = view.findViewById(R.id.fl_last)
        mFrameLayoutNext = view.findViewById(R.id.fl_next)
        mImageViewNext = view.findViewById(R.id.iv_next)
        mHealthHabitCalendarView = view.findViewById(R.id.calendarview)

        mTextViewFinished = view.findViewById(R.id.tv_finished_value)
        mTextViewContinuousClock = view.findViewById(R.id.tv_continuous_clock_value)
        mTextViewCompletionRate = view.findViewById(R.id.tv_completion_rate_value)
        shareHeader = view.findViewById(R.id.ym_share_header)

        mTextViewFinished.typeface = FontCache.getRegularTypeface(context)
        mTextViewContinuousClock.typeface = FontCache.getRegularTypeface(context)
        mTextViewCompletionRate.typeface = FontCache.getRegularTypeface(context)
        mTextViewFinished.typeface = FontCache.getBoldTypeface(context)
        mTextViewContinuousClock.typeface = FontCache.getBoldTypeface(context)
        mTextViewCompletionRate.typeface = FontCache.getBoldTypeface(context)

        // Both arrows share onClick, which tells them apart by view id.
        mFrameLayoutLast.setOnClickListener(this)
        mFrameLayoutNext.setOnClickListener(this)
    }

    /**
     * 设置初始日期并刷新所在月份的日历与统计。
     */
    fun setDate(customDate: CustomDate, day: Int) {
        selectedDay = day
        setSelectedDate(customDate)
    }

    fun setOnMonthRefreshListener(listener: OnMonthRefreshListener) {
        monthRefreshListener = listener
    }

    fun setNavigationVisible(visible: Boolean) {
        if (visible) {
            mFrameLayoutLast.visibility = View.VISIBLE
            mFrameLayoutNext.visibility = View.VISIBLE
        } else {
            // GONE also removes the arrows from layout, not just from sight.
            mFrameLayoutLast.visibility = View.GONE
            mFrameLayoutNext.visibility = View.GONE
        }
    }

    fun setShareHeaderVisible(visible: Boolean) {
        // Hiding returns early, so user info is read only when the header is shown.
        if (!visible) {
            shareHeader.visibility = View.GONE
            return
        }
        val user = UserInfoUtil.getInstance().getCurrentUser()
        val avatar = if (StringUtil.isNullOrEmpty(user.getAvatarUrl())) "" else user.getAvatarUrl()
        // A sex code of "1" picks the male background, and any other value picks the female one.
        val defaultBgId = if (user.getSex() == "1".toShort()) {
            BaseRes.drawable.setting_male_bg
        } else {
            BaseRes.drawable.setting_female_bg
        }
        shareHeader.visibility = View.VISIBLE
        shareHeader.bind(
            defaultBgId,
            avatar,
            user.getRealName(),
            context.getString(BaseRes.string.ym_share_footer_desc_habit)
        )
    }

    /**
     * The id is captured before subscribing. Callbacks compare it with the field, so any reply
     * that arrives after a newer call has started is discarded.
     */
    fun loadTotalMonthSum(timeSec: Int) {
        val requestId = ++totalMonthSumRequestId
        HealthRepository().getTotalMonthSum2(timeSec)
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<HabitData.TotalMonthSumBean>>(context) {
                override fun onNext(httpResponse: HttpResponse<HabitData.TotalMonthSumBean>) {
                    if (requestId != totalMonthSumRequestId) return
                    // Missing data is treated like a failure and zeroes all three figures.
                    if (httpResponse.data != null) {
                        applyTotalMonthSum(httpResponse.data)
                    } else {
                        applyTotalMonthSum(null)
                    }
                }

                // The base error handling runs first, then the figures are zeroed, but only if
                // this is still the latest request.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    // Without this check, a stale failure could zero the figures already filled in
                    // for a newer month.
                    if (requestId != totalMonthSumRequestId) return
                    applyTotalMonthSum(null)
                }
            })
    }

    /**
     * totalCount is converted with toString, while continueDays and rate are assigned as given. A
     * null bean shows "0" in all three.
     */
    fun applyTotalMonthSum(totalMonthSumBean: HabitData.TotalMonthSumBean?) {
        if (totalMonthSumBean != null) {
            mTextViewFinished.text = totalMonthSumBean.totalCount.toString()
            mTextViewContinuousClock.text = totalMonthSumBean.continueDays
            mTextViewCompletionRate.text = totalMonthSumBean.rate
        } else {
            mTextViewFinished.text = "0"
            mTextViewContinuousClock.text = "0"
            mTextViewCompletionRate.text = "0"
        }
    }

    /**
     * currMonth must be set before refreshCalendar reads it, and listeners are told only after the
     * grid for the new month is drawn.
     */
    private fun setSelectedDate(customDate: CustomDate) {
        selectedDate = customDate
        currMonth = selectedDate.toMonthFirstCalendar()
        refreshCalendar(true)
        notifyMonthChanged()
    }

    private fun refreshCalendar(doRequest: Boolean) {
        val monthBean = buildMonthBean()
        val selected = if (DateUtils2.isSameDay(
                DateUtils2.startOfDaySeconds(currMonth.time),
                selectedDate.toZeoDateUnix()
            )) {
            selectedDate.day
        } else {
            0
        }
        // This first draw uses a bean with no record states, so the month's grid appears before
        // its data arrives. applyHabitRecords draws it again once records load.
        renderCalendar(toCustomDate(currMonth), monthBean, selected)

        // Update date text
        val dateStr = DateUtils2.format2(currMonth.time, EnumDateFormatter.DATE_YEAR_MONTH)
        setDateText(dateStr)

        // next arrow gray/active
        if (DateUtils2.isSameMonth(DateUtils2.startOfDaySeconds(currMonth.time), DateUtils2.startOfDaySeconds(Date()))) {
            updateNextArrow(false)
        } else {
            updateNextArrow(true)
        }

        // toCustomDate pins the date to day 1, so only minDayNum's month counts. For example, if
        // minDayNum falls on 15 March 2023, it compares as 1 March 2023, so February 2023 is not
        // requested but March 2023 is.
        val customDate = toCustomDate(Calendar.getInstance().apply { timeInMillis = (minDayNum * 1000L) })
        val minDayNumCompareTime = customDate.toZeoDateUnix()
        val currentMonthDayCompareTime = DateUtils2.startOfDaySeconds(currMonth.time)

        if (minDayNumCompareTime <= currentMonthDayCompareTime && doRequest) {
            loadMonthData(DateUtils2.startOfDaySeconds(currMonth.time))
        }
    }

    /**
     * Calendar.MONTH is zero-based, hence the +1. For example, a Calendar in March gives MONTH 2
     * and becomes CustomDate(year, 3, 1), whatever its day was.
     */
    private fun toCustomDate(calendar: Calendar): CustomDate {
        return CustomDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            1
        )
    }

    /**
     * Any non-null reply updates minDayNum, even one for a month that is no longer shown. Records
     * are applied only if timeSec still equals the displayed month's start, so a slow reply for an
     * earlier month cannot overwrite the grid. No onError override exists here.
     */
    private fun loadMonthData(timeSec: Int) {
        HealthRepository().getHabitCalendar2(timeSec)
            .subscribe(object : SimpleDisposableObserver<HttpResponse<HabitMonthBean>>(context) {
                override fun onNext(response: HttpResponse<HabitMonthBean>) {
                    if (response.data != null) {
                        minDayNum = response.data.minDayNum
                        if (timeSec == DateUtils2.startOfDaySeconds(currMonth.time)) {
                            applyHabitRecords(response.data.monthList)
                        }
                    }
                }
            })
    }

    /**
     * This builds one CellState per day, from 1 to the day DateUtils2.getMonthCalendar returns,
     * keyed by day number. Days whose start is after today's start are marked not clickable. Today
     * compares equal, so it stays clickable; if today is the 10th, the 11th onward are disabled.
     */
    private fun buildMonthBean(): HealthCalendarMonthBean {
        val bean = HealthCalendarMonthBean()
        val y = currMonth.get(Calendar.YEAR)
        val m = currMonth.get(Calendar.MONTH) + 1
        bean.month = CustomDate(y, m, 1)
        val lastDay = DateUtils2.getMonthCalendar(y, m).get(Calendar.DAY_OF_MONTH)

        val cellStates = SerializableSparseArray<HealthCalendarMonthBean.CellState>()
        for (day in 1..lastDay) {
            val cs = HealthCalendarMonthBean.CellState()
            val cd = CustomDate(y, m, day)
            cs.customDate = cd

            if (cd.toZeoDateUnix() > DateUtils2.startOfDaySeconds(Date())) {
                // future
                cs.setClicked(false)
            }
            cellStates.put(day, cs)
            bean.cellStates = cellStates
        }
        return bean
    }

    /**
     * The grid is rebuilt from scratch, then each record is matched by its timestamp. A timestamp
     * must equal a day's toZeoDateUnix seconds exactly to match, and if two records share a
     * timestamp, the later one wins.
     */
    private fun applyHabitRecords(list: List<HabitData.HabitRecentWeekBean>) {
        // apply to cell states
        val monthBean = buildMonthBean()
        FileLogger.debug("jdoe", " mothList =  " + list)
        val statusMap = HashMap<Long, Int>()
        for (r in list) {
            statusMap[r.timestamp] = r.status
        }

        val cellStates = monthBean.cellStates
        for (i in 0 until cellStates.size()) {
            val key = cellStates.keyAt(i)
            val state = cellStates.get(key)
            val dateTime = state.customDate.toZeoDateUnix().toLong()
            // Days without a record keep the default state from buildMonthBean.
            if (statusMap.containsKey(dateTime)) {
                val status = statusMap.get(dateTime)

                // Status 1 maps to diet state 11, status 2 to 10, and any other status to 13. For
                // example, a record on day 5 with status 2 gives day 5 state 10.
                if (status == 1){
                    state.setDietState(11)
                }else if (status == 2){
                    state.setDietState(10)
                }else{
                    state.setDietState(13)
                }
            }
            cellStates.put(key, state)
            FileLogger.debug("jdoe"," dateNum =  " + dateTime + " showCalendar cellState = " + state)
        }
        monthBean.setCellStates(cellStates)

        // Here the selected day is passed only if selectedDate lies in the displayed month.
        // Otherwise 0 is passed.
        val selectedDay =
            if (DateUtils2.isSameMonth(DateUtils2.startOfDaySeconds(currMonth.time), selectedDate.toZeoDateUnix()))
                selectedDate.day
            else
                0
        renderCalendar(toCustomDate(currMonth), monthBean, selectedDay)
    }

    private fun renderCalendar(date: CustomDate, monthBean: HealthCalendarMonthBean, selectedDay: Int) {
        mHealthHabitCalendarView.setMonthData(date, monthBean, selectedDay, false)
    }

    private fun setDateText(dateText: String) {
        mTextViewDate.text = dateText
    }

    /**
     * The icon and clickability change together. A view that isn't clickable ignores taps, so
     * fl_next stops reaching onClick.
     */
    private fun updateNextArrow(active: Boolean) {
        if (active) {
            mImageViewNext.setImageResource(CommonRes.drawable.icon_habit_statistics_arrow)
            mFrameLayoutNext.isClickable = true
        } else {
            mImageViewNext.setImageResource(CommonRes.drawable.icon_habit_statistics_arrow_light)
            mFrameLayoutNext.isClickable = false
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.fl_last -> showPreviousMonth()
            R.id.fl_next -> showNextMonth()
        }
    }

    /**
     * Going back has no lower limit. Months before minDayNum's month are still drawn, but
     * refreshCalendar skips their data request.
     */
    private fun showPreviousMonth() {
        currMonth.add(Calendar.MONTH, -1)
        refreshCalendar(true)
        notifyMonthChanged()
    }

    private fun showNextMonth() {
        currMonth.add(Calendar.MONTH, 1)
        refreshCalendar(true)
        notifyMonthChanged()
    }

    /**
     * This runs after every date or month change. The totals request uses the start of currMonth's
     * month in seconds.
     */
    private fun notifyMonthChanged() {
        // notify: current month start timeSec
        monthRefreshListener.onMonthChanged(currMonth)
        loadTotalMonthSum(DateUtils2.toSeconds(DateUtils2.startOfMonth(currMonth.time)))
    }

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_SHARE = 1
    }
}
