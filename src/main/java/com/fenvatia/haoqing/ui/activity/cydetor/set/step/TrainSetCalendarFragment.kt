/*
 * Shows a plan's training days on a scrolling calendar and saves the user's selection through
 * SpecialTrainPresenter. The start calendar, the start-day offset and the plan detail arrive as
 * arguments. On view creation, the presenter builds the adapter's calendar list and the planned
 * days are snapshotted as oldSportDays. saveSportDays reads the selected day stamps back from the
 * calendar rows, tracks whether they differ from the snapshot, and sends them JSON- and
 * URL-encoded to the presenter. The presenter's onTrainSetFinished callback then tracks an event
 * and finishes the host activity.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics2.SensorsTracker
import app.date.CalendarUtil
import app.train.presenter.SpecialTrainPresenter
import app.train.presenter.TrainPlanContracts
import app.util7.UserInfoUtil
import app.widgets.EndlessScrollListener
import com.fenvatia.haoqing.common.FDJsonUtil
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainRun
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.haoqing.ui.base.BaseMVPFragment
import trainstep.StepChangeListener
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar

class TrainSetCalendarFragment : BaseMVPFragment<SpecialTrainPresenter>(), TrainPlanContracts.CalendarView2 {

    companion object {
        const val KEY_START_DAY = "KEY_START_DAY"
        const val KEY_START_CALENDAR = "KEY_START_CALENDAR"

        fun newInstance(calendar: Calendar, startDay:Int, trainDetail: TrainDetailBean): TrainSetCalendarFragment {
            val args = Bundle()
            args.putSerializable(KEY_START_DAY, startDay)
            args.putSerializable(KEY_START_CALENDAR, calendar)
            args.putSerializable("TRAIN_DETAIL_BEAN", trainDetail)
            return TrainSetCalendarFragment().apply { arguments = args }
        }
    }

    /**
     * These lazy getters cast without a fallback, so the fragment must be created through
     * newInstance. Reading them when the arguments are absent throws.
     */
    val startCalendar: Calendar by lazy {
        return@lazy getArguments()?.getSerializable(KEY_START_CALENDAR) as Calendar
    }

    val startDay: Int by lazy {
        return@lazy getArguments()?.getSerializable(KEY_START_DAY) as Int
    }

    private val trainDetail: TrainDetailBean by lazy {
        return@lazy getArguments()?.getSerializable("TRAIN_DETAIL_BEAN") as TrainDetailBean
    }

    val adapter: SportDayCalendarAdapter by lazy {
        return@lazy SportDayCalendarAdapter()
    }


    private var recyclerView: RecyclerView? = null
    private var changeListener:StepChangeListener? = null
    /**
     * Assigned in initView and read by trackSportDaysChange and onTrainSetFinished, so neither may
     * run before the view is created.
     */
    private lateinit var oldSportDays : ArrayList<Int>

    private fun initView() {
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        recyclerView = rootView?.findViewById(R.id.rv_calendar)
        recyclerView?.layoutManager = layoutManager
        recyclerView?.adapter = adapter
        recyclerView?.addOnScrollListener(CalendarScrollListener(layoutManager))

        val nowTime = CalendarUtil.now().time
        val calendarList = presenter.buildCalendarList(nowTime, 2, startCalendar, startDay, trainDetail)
        adapter.setList(calendarList)
        oldSportDays = buildSportDays()
        // The adapter receives the listener only if setChangeListener ran before the view was
        // created.
        changeListener ?.let { adapter.setChangeListener(changeListener!!) }

    }

    /**
     * Keeps only entries whose isRelaxDay is 0 and shifts each startDate forward by startDay whole
     * days. For example, startDate 1000 with startDay 2 gives 1000 + 2 * 86400 = 173800.
     */
    fun buildSportDays() : ArrayList<Int> {
        val sportDays = ArrayList<Int>()
        trainDetail.userTrainEveryCourseList.forEach {
            if (it.isRelaxDay == 0) {
                // 86400 seconds per day
                sportDays.add(it.startDate + startDay * 86400)
            }
        }
        return sportDays
    }

    /**
     * Serialises the list to JSON, then URL-encodes it as UTF-8. If UnsupportedEncodingException
     * is thrown, the stack trace is printed and an empty string is returned.
     */
    fun encodeSportDays(sportDays:ArrayList<Int>) : String {
        var encodeValue = ""
        try {
            encodeValue = URLEncoder.encode(FDJsonUtil.toJsonString(sportDays), "UTF-8")
        } catch ( e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        return encodeValue
    }

    /**
     * Reads only the rows the RecyclerView currently holds as child views, appending each row's
     * sportDateStamps in child order. Every row must contain a SelectSportDayCalendarView with id
     * calendar_view, or the cast throws.
     */
    fun collectSelectedDays() : ArrayList<Int> {
        val sportDays = ArrayList<Int>()
        recyclerView?.let {
            for( i in 0  until it.childCount ) {
                val child = it.getChildAt(i)
                val view = child.findViewById<View>(R.id.calendar_view) as SelectSportDayCalendarView
                sportDays.addAll(view.sportDateStamps)
            }
        }
        return sportDays
    }

    fun trackSportDaysChange(sportDays:ArrayList<Int>) {
        // ArrayList equality compares size and elements in order, so the same days in a different
        // order also count as an edit.
        val isEdit = oldSportDays != sportDays
        SensorsTracker.getInstance().trackPlanRealStart(trainDetail.trainId.toString(), trainDetail.name, isEdit)
    }

    fun setChangeListener(changeListener:StepChangeListener){
        this.changeListener = changeListener
    }


    override fun context() : Context? {
        return getContext()
    }

    /**
     * Tracking compares against oldSportDays before the save request is sent. The start time goes
     * out as whole seconds truncated to Int; for example, 90500 ms becomes 90.
     */
    fun saveSportDays() {
        val sportDays = collectSelectedDays()
        trackSportDaysChange(sportDays)
        val encodeValue = encodeSportDays(sportDays)
        presenter.saveSpecialTrain2(encodeValue, trainDetail.getTrainId(), (startCalendar.getTimeInMillis() / 1000).toInt(), UserInfoUtil.getInstance().getStoredUId())
    }

    override fun isFinish() : Boolean {
        // True when the fragment has no activity or its activity is already finishing.
        return activity == null || activity!!.isFinishing()
    }


    override fun onTrainSetFinished() {
        // Passes startDay + 1, the count of originally planned days from oldSportDays, and ADD_RUN
        // only when isAddRuning equals 1.
        SensorsTracker.getInstance().trackStartMyPlanClickV2(trainDetail.trainId.toString(),trainDetail.name, TrainTarget.getTrainTarget(trainDetail.goal).targetDesc, (if(trainDetail?.isAddRuning == 1) TrainRun.ADD_RUN else TrainRun.NONE_RUN).value, "", "", "", startDay + 1, "1", oldSportDays.size)
        if (!isFinish()) {
            activity!!.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter is assigned before the base onCreate runs, so it is in place when initView
        // calls buildCalendarList.
        setPresenter(SpecialTrainPresenter(this))
        super.onCreate(savedInstanceState)
    }

    class CalendarScrollListener(layoutManager: LinearLayoutManager?) :
        EndlessScrollListener(layoutManager) {
        // Loading more pages is not handled here.
        override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_train_set_calendar, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView looks up rv_calendar through rootView, so rootView must be set before initView
        // is called.
        rootView = view
        initView()
    }

}
