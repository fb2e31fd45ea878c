/*
 * Shows a vertical list of month calendars starting at today's month and lets the host read back
 * the chosen dates. newInstance packs the start calendar, start day and detail bean into the
 * arguments. The lazy properties unpack them on first use in initView, which runs from
 * onViewCreated. Every month item shares the same course list, start calendar and start day; only
 * the title and the shown date differ. The change listener must be set before the view is created,
 * because initView passes it to the adapter only once.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step.adjust

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainSetCalendarBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.step.SportDayChangeListener
import com.fenvatia.haoqing.ui.base.BaseMVPFragment
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.view.zalvadex.calendar.adapter.EndlessRecyclerViewScrollListener
import com.fenvatia.utils.common.CalendarUtils
import java.util.Calendar
import java.util.Date

/**
 * 调整时间日历fragment
 */
class TrainAdjustCalendarFragment : BaseMVPFragment() {

    /**
     * Casting a null result to the non-null Calendar type throws, so the fragment must be created
     * through newInstance.
     */
    private val startCalendar: Calendar by lazy { arguments?.getSerializable(startCalendarKey) as Calendar }
    private val startDay: Int by lazy { arguments?.getSerializable(startDayKey) as Int }
    private val trainDetailBean: TrainDetailBean by lazy { arguments?.getSerializable("TRAIN_DETAIL_BEAN") as TrainDetailBean }

    /**
     * A single adapter lives as long as the fragment and holds the selection that getSelectedDates
     * reads.
     */
    private val calendarAdapter: TrainAdjustCalendarAdapter by lazy { TrainAdjustCalendarAdapter() }

    private var changeListener: SportDayChangeListener? = null


    private fun initView() {
        val linearLayoutManager = LinearLayoutManager(lifecycleActivity, LinearLayoutManager.VERTICAL, false)
        val rvCalendar = rootView.findViewById<RecyclerView>(R.id.rv_calendar)

        rvCalendar.layoutManager = linearLayoutManager
        rvCalendar.adapter = calendarAdapter
        rvCalendar.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
            }
        })
        val now = CalendarUtils.getTodayCalendar()
        // Passing 2 builds rows for this month and the next.
        calendarAdapter.setList(
            buildCalendarItems(
                now.time, 2, startCalendar,
                startDay, trainDetailBean
            )
        )
        // This is the only place the listener reaches the adapter, so a later setChangeListener
        // call has no effect on the calendar.
        changeListener?.let {
            calendarAdapter.setChangeListener(it)
        }
    }

    /**
     * The loop advances tmpCalendar one month per item, and Calendar clamps the day. For example,
     * starting on 31 January, the second item's showDate falls on the last day of February, not a
     * day in March.
     */
    private fun buildCalendarItems(todayDate: Date, showMonthCount: Int, startCalendar: Calendar?, startDay: Int, trainDetailBean: TrainDetailBean): List<TrainSetCalendarBean> {
        val tmpCalendar = CalendarUtils.toCalendar(todayDate)
        val items = mutableListOf<TrainSetCalendarBean>()
        for (i in 0 until showMonthCount) {
            val item = TrainSetCalendarBean()
            var title = CalendarUtils.formatYearMonth(context, tmpCalendar, true, true, false)
            item.title = title
            item.startCalendar = startCalendar
            item.startDay = startDay
            // Each item refers to the same list, not a copy.
            item.userTrainEveryCourseList = trainDetailBean.userTrainEveryCourseList
            // Read before the month is advanced at the end of the loop, so item i shows the month
            // i months after today.
            item.showDate = CustomDate(tmpCalendar.time)
            items.add(item)
            tmpCalendar.add(Calendar.MONTH, 1)
        }
        return items
    }

    /**
     * Returns the comma-joined, ascending dates that the adapter collected across all months.
     */
    fun getSelectedDates(): String {
        return calendarAdapter.getSelectedDatesString()
    }

    fun setChangeListener(changeListener: SportDayChangeListener) {
        this.changeListener = changeListener
    }


    fun context(): Context? {
        return context
    }

    /**
     * True once the fragment is detached from its activity or that activity is finishing.
     */
    fun isFinish(): Boolean {
        return lifecycleActivity == null || lifecycleActivity!!.isFinishing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_train_set_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before initView, which finds the RecyclerView through rootView.
        rootView = view
        initView()
    }

    companion object {
        private const val startDayKey = "KEY_START_DAY"
        private const val startCalendarKey = "KEY_START_CALENDAR"

        /**
         * The start day is boxed into an Integer to be stored, and TrainDetailBean must be
         * Serializable for putSerializable to accept it.
         */
        fun newInstance(startCalendar: Calendar, startDay: Int, trainDetailBean: TrainDetailBean): TrainAdjustCalendarFragment {
            val result = TrainAdjustCalendarFragment()
            val bundle = Bundle()
            bundle.putSerializable(startDayKey, startDay)
            bundle.putSerializable(startCalendarKey, startCalendar)
            bundle.putSerializable("TRAIN_DETAIL_BEAN", trainDetailBean)
            result.arguments = bundle
            return result
        }
    }
}
