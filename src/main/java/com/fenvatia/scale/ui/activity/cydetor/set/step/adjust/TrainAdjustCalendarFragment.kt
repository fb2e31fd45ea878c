/*
 * Shows a vertical, scrollable list of month calendars for adjusting the sport days of a training
 * plan. newInstance stores the start calendar, start day and training detail in the arguments, and
 * the lazy fields read them back on first use. onViewCreated sets rootView and then calls
 * initView, which fills the adapter with two months starting from today. The parent must call
 * setChangeListener before the view is created, because the listener is passed to the adapter only
 * once, inside initView. getSportDateStamps reads the current selection from the adapter.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step.adjust

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainSetCalendarBean
import com.fenvatia.scale.ui.activity.cydetor.set.step.PlanChangeListener
import com.fenvatia.scale.ui.activity.zalvadex.calendar.adapter.CalendarScrollListener
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import com.fenvatia.utils.common.DateUtil
import java.util.Calendar
import java.util.Date

class TrainAdjustCalendarFragment : com.fenvatia.scale.ui.base.BaseFragment() {

    /**
     * Requires the arguments set by newInstance: with no arguments, the non-null cast throws on
     * first access.
     */
    private val startCalendar: Calendar by lazy { arguments?.getSerializable(START_CALENDAR_KEY) as Calendar }
    /**
     * Stored as a boxed Int through putSerializable, so it is read back the same way.
     */
    private val startDay: Int by lazy { arguments?.getSerializable(START_DAY_KEY) as Int }
    /**
     * The key is a literal here and must match the one written in newInstance.
     */
    private val trainDetailBean: TrainDetailBean by lazy { arguments?.getSerializable("TRAIN_DETAIL_BEAN") as TrainDetailBean }
    private val calendarAdapter: TrainCalendarAdapter by lazy { TrainCalendarAdapter() }
    private var changeListener: PlanChangeListener? = null

    /**
     * Only takes effect if called before onViewCreated, since initView reads the listener once.
     */
    fun setChangeListener(changeListener: PlanChangeListener) {
        this.changeListener = changeListener
    }

    fun getSportDateStamps(): String {
        return calendarAdapter.getSportDateStamps()
    }

    fun context(): Context? {
        return context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_train_set_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // rootView must be assigned before initView, which looks up the RecyclerView through it.
        rootView = view
        initView()
    }

    private fun initView() {
        // 设置日历列表
        val linearLayoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        rootView.findViewById<RecyclerView>(R.id.rv_calendar).run {
            layoutManager = linearLayoutManager
            adapter = calendarAdapter
            addOnScrollListener(ScrollListener(linearLayoutManager))
        }

        // 生成日历数据
        val calendarList = buildCalendarList(DateUtil.getTodayCalendar().time, 2, startCalendar, startDay, trainDetailBean)
        calendarAdapter.setList(calendarList)
        // A null listener leaves the adapter without one, and the parent is then not notified of
        // changes.
        changeListener?.let { calendarAdapter.setChangeListener(it) }
    }

    /**
     * True once the fragment is detached from its activity or that activity is finishing.
     */
    fun isFinish(): Boolean {
        return activity == null || activity!!.isFinishing
    }

    /**
     * Every bean shares the same startCalendar, startDay and course list references and differs
     * only in its title and its showDate.
     */
    private fun buildCalendarList(startDate: Date, buildMonthCount: Int, startCalendar: Calendar, startDay: Int, trainDetailBean: TrainDetailBean): List<TrainSetCalendarBean> {
        val calendar = DateUtil.getCalendar(startDate)
        val calendarList = mutableListOf<TrainSetCalendarBean>()
        for (i in 0 until buildMonthCount) {
            val trainCalendarBean = TrainSetCalendarBean()
            trainCalendarBean.title = DateUtil.formatDate(context(), calendar, true, true, false)
            trainCalendarBean.startCalendar = startCalendar
            trainCalendarBean.startDay = startDay
            trainCalendarBean.userTrainEveryCourseList = trainDetailBean.userTrainEveryCourseList

            // The date is captured before the month is advanced, so each bean keeps its own month.
            trainCalendarBean.showDate = CustomDate(calendar.time)
            calendarList.add(trainCalendarBean)
            // Calendar clamps to the shorter month, so 31 January becomes 28 or 29 February, which
            // is still the intended month.
            calendar.add(Calendar.MONTH, 1)
        }
        return calendarList
    }

    companion object {

        private const val START_CALENDAR_KEY = "KEY_START_CALENDAR"
        private const val START_DAY_KEY = "KEY_START_DAY"

        fun newInstance(startCalendar: Calendar, startDay: Int, trainDetailBean: TrainDetailBean): TrainAdjustCalendarFragment {
            val fragment = TrainAdjustCalendarFragment()
            val bundle = Bundle()
            bundle.putSerializable(START_DAY_KEY, startDay)
            bundle.putSerializable(START_CALENDAR_KEY, startCalendar)
            bundle.putSerializable("TRAIN_DETAIL_BEAN", trainDetailBean)
            fragment.arguments = bundle
            return fragment
        }
    }

    class ScrollListener(linearLayoutManager: LinearLayoutManager) : CalendarScrollListener(linearLayoutManager) {
        /**
         * Left empty, so scrolling adds nothing beyond what CalendarScrollListener does itself.
         */
        override fun onScrolled(dx: Int, dy: Int, recyclerView: RecyclerView) {
        }
    }
}
