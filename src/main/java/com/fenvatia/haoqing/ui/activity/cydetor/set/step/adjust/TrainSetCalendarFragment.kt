/*
 * Shows a vertical list of month pages where the plan's sport days are picked, with the adapter
 * doing the selection and reporting. The arguments bundle from newInstance carries the start
 * calendar, start day and plan bean, which are read lazily. When the view is created it builds two
 * pages starting from the current month, hands them to the adapter, and gives the adapter the
 * change listener if one was set before that. selectedDates reads the adapter's current selection
 * text.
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
import com.fenvatia.haoqing.ui.base.BaseMVPFragment
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import app.date.CalendarUtil
import app.train.adjust.TrainAdjustCalendarAdapter
import trainstep.StepChangeListener
import java.util.Calendar
import java.util.Date

class TrainSetCalendarFragment : BaseMVPFragment<com.fenvatia.haoqing.ui.base.BasePresenter2>() {

    companion object {
        private const val keyStartDay = "KEY_START_DAY"

        private const val keyStartCalendar = "KEY_START_CALENDAR"

        fun newInstance(calendar: Calendar, startDay: Int, bean: TrainDetailBean): TrainSetCalendarFragment {
            val trainSetCalendarFragment = TrainSetCalendarFragment()
            val bundle = Bundle()
            // Stored boxed as Serializable; the lazy property casts it back to Int.
            bundle.putSerializable(keyStartDay, startDay)
            bundle.putSerializable(keyStartCalendar, calendar)
            bundle.putSerializable("TRAIN_DETAIL_BEAN", bean)
            trainSetCalendarFragment.arguments = bundle

            return trainSetCalendarFragment
        }
    }

    private val startCalendar: Calendar by lazy { arguments?.getSerializable(keyStartCalendar) as Calendar }
    /**
     * These casts are non-null, so the fragment must be created through newInstance before any of
     * these properties is read.
     */
    private val startDay: Int by lazy { arguments?.getSerializable(keyStartDay) as Int }
    private val trainDetailBean: TrainDetailBean by lazy {
        arguments?.getSerializable("TRAIN_DETAIL_BEAN") as TrainDetailBean
    }
    private var changeListener: StepChangeListener? = null

    fun context(): Context? {
        return context
    }

    val adapter: TrainAdjustCalendarAdapter by lazy { TrainAdjustCalendarAdapter() }

    @Suppress("unused")
    val isFinish: Boolean
        get() = activity == null || activity?.isFinishing ?: false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_train_set_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initView, which looks up the RecyclerView through rootView.
        rootView = view
        initView()
    }

    fun setChangeListener(listener: StepChangeListener) {
        changeListener = listener
    }

    private fun initView() {
        val linerLayout = LinearLayoutManager(
            activity,
            RecyclerView.VERTICAL, false
        )
        rootView.findViewById<RecyclerView>(R.id.rv_calendar).apply {
            layoutManager = linerLayout
            adapter = this@TrainSetCalendarFragment.adapter
            addOnScrollListener(CalendarScrollListener(linerLayout))
        }
        val dataList = createCalendarItems(
            CalendarUtil.now().time,
            2,
            startCalendar,
            startDay,
            trainDetailBean
        )

        adapter.setList(dataList)
        // A listener set after this point never reaches the adapter.
        changeListener?.let {
            adapter.setChangeListener(it)
        }
    }

    /**
     * Builds one calendar page per month, starting with the month of [startDate].
     */
    private fun createCalendarItems(
        startDate: Date, needCreatCount: Int, startCalendar: Calendar,
        startDay: Int, trainDetailBean: TrainDetailBean
    ): List<TrainSetCalendarBean> {

        val calendar = CalendarUtil.fromDate(startDate)
        val dataList: MutableList<TrainSetCalendarBean> = ArrayList()
        var i = 0
        while (i < needCreatCount) {
            val dataBean = TrainSetCalendarBean()
            // Each title is formatted from the calendar's month before it is advanced, so page i
            // shows the month i steps after the first.
            dataBean.title = CalendarUtil.formatRelativeDate(context(), calendar, true, true, false)
            dataBean.startCalendar = startCalendar
            dataBean.startDay = startDay
            dataBean.userTrainEveryCourseList = trainDetailBean.userTrainEveryCourseList
            dataBean.showDate = CustomDate(calendar.time)
            dataList.add(dataBean)

            // Adding a month clamps the day if needed, for example day 31 moved into a 30-day
            // month lands on day 30, so the month sequence stays correct.
            calendar.add(Calendar.MONTH, 1)
            i++
        }
        return dataList
    }

    val selectedDates: String
        get() = adapter.selectedDaysText()
}
