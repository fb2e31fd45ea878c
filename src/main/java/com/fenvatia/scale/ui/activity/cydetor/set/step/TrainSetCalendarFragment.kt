/*
 * Shows a scrollable training-plan calendar built by the presenter from the launch arguments
 * (start calendar, start-day offset and plan details) and lets the chosen sport days be saved.
 * When the view is created, the adapter is filled and the plan's own sport days are snapshotted
 * into oldSportDays. saveSportDays later reads the days picked in the attached calendar rows,
 * compares them with that snapshot for analytics, and sends them JSON- and URL-encoded to the
 * presenter. commitPlan records a save event and closes the host activity. Both commitPlan and
 * saveSportDays read oldSportDays, so they must run only after onViewCreated.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.step

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.scale.R
import com.fenvatia.scale.common.FDJsonUtil
import com.fenvatia.scale.common.UserManager
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.set.TrainRun
import com.fenvatia.scale.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.scale.ui.activity.cydetor.set.presenter.SpecialPlanContract
import com.fenvatia.scale.ui.activity.cydetor.set.presenter.SpecialPlanPresenter
import com.fenvatia.scale.ui.base.BaseFragment
import com.fenvatia.utils.common.DateUtil
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Calendar

class TrainSetCalendarFragment : BaseFragment<SpecialPlanPresenter>(), SpecialPlanContract.SpecialPlanView {

    /**
     * Snapshot of the plan's sport-day timestamps taken in initView; it is lateinit, so reading it
     * before the view is created throws.
     */
    private lateinit var oldSportDays: ArrayList<Int>
    private val startCalendar: Calendar by lazy {
        arguments?.getSerializable(startCalendarKey) as Calendar
    }

    /**
     * Day offset added to every course start date in buildSportDays and reported as startDay + 1
     * in commitPlan.
     */
    private val startDay: Int by lazy {
        arguments?.getSerializable(startDayKey) as Int
    }

    private val trainDetailBean: TrainDetailBean by lazy {
        arguments?.getSerializable("TRAIN_DETAIL_BEAN") as TrainDetailBean
    }

    private val calendarAdapter: TrainCalendarAdapter by lazy { TrainCalendarAdapter() }
    /**
     * Resolved once from rootView; onViewCreated assigns rootView before initView first touches
     * this, otherwise the lazy value would stay null.
     */
    private val recyclerView: RecyclerView? by lazy {
        val rv: RecyclerView? = rootView?.findViewById(R.id.rv_calendar)
        rv
    }
    /**
     * Handed to the adapter only in initView, so setChangeListener must be called before the view
     * is created to take effect.
     */
    private var changeListener: PlanChangeListener? = null

    /**
     * The keys are shared between create and the lazy argument readers above, which cast to
     * non-null types, so a missing value fails on first access.
     */
    companion object FACTORY {
        private const val startDayKey = "KEY_START_DAY"
        private const val startCalendarKey = "KEY_START_CALENDAR"
        fun create(
            startCalendar: Calendar,
            startDay: Int,
            trainDetailBean: TrainDetailBean
        ): TrainSetCalendarFragment {
            val instance = TrainSetCalendarFragment()
            val args = Bundle()
            args.putSerializable(startDayKey, startDay)
            args.putSerializable(startCalendarKey, startCalendar)
            args.putSerializable("TRAIN_DETAIL_BEAN", trainDetailBean)
            instance.arguments = args
            return instance
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setPresenter(SpecialPlanPresenter(this))
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_train_set_calendar, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootView = view
        initView()
    }

    private fun initView() {
        val manager = LinearLayoutManager(
            activity,
            LinearLayoutManager.VERTICAL, false
        )
        recyclerView?.layoutManager = manager
        recyclerView?.adapter = calendarAdapter
        recyclerView?.addOnScrollListener(CalendarScrollListener(manager))
        // Passes today's date and the fixed value 2 along with the launch arguments; the presenter
        // decides which rows they produce.
        val list = presenter.buildCalendarList(
            DateUtil.today().time,
            2,
            startCalendar,
            startDay,
            trainDetailBean
        )
        calendarAdapter.setData(list)

        // Taken after the adapter is filled; this is the baseline that notifySportDaysChanged
        // compares against.
        oldSportDays = buildSportDays()

        changeListener?.let {
            calendarAdapter.setPlanChangeListener(it)
        }
    }

    override fun commitPlan() {
        // Reports startDay as one-based and the count from the initial snapshot, not the user's
        // current selection.
        SensorsTracker.getInstance().trackPlanSave(
            trainDetailBean.trainId.toString(),
            trainDetailBean.name,
            TrainTarget.of(trainDetailBean.goal).targetDesc,
            if (trainDetailBean.isAddRuning == 1) TrainRun.ADD_RUN.value else TrainRun.NONE_RUN.value,
            "",
            "",
            "",
            startDay + 1,
            "1",
            oldSportDays.size
        )
        // isFinish covers a detached or already finishing activity before the non-null assertion
        // runs.
        if (!isFinish) {
            activity!!.finish()
        }
    }

    fun buildSportDays(): ArrayList<Int> {
        val sportDays = arrayListOf<Int>()
        trainDetailBean.userTrainEveryCourseList.forEach {
            if (it.isRelaxDay == 0) {
                // Converts startDay days to seconds: startDay 2 adds 2 * 86400 = 172800 to each
                // working day's startDate, and relax days (isRelaxDay != 0) are skipped.
                val demoRatee = startDay * 24 * 60 * 60
                val timeStamp = it.startDate + demoRatee
                sportDays.add(timeStamp)
            }
        }
        return sportDays
    }

    override fun context(): Context? {
        return context
    }

    override fun isFinish(): Boolean {
        return activity == null || activity!!.isFinishing
    }

    fun collectSelectedDays(): ArrayList<Int> {
        val days = arrayListOf<Int>()
        recyclerView?.let {
            // Only rows currently attached to the RecyclerView are visited, in child order. Each
            // row is expected to hold a SelectSportDayCalendarView with id calendar_view,
            // otherwise the cast throws.
            var count = it.childCount
            for (i in 0 until count) {
                val child = it.getChildAt(i)
                val calendarTrainView = child.findViewById<View>(R.id.calendar_view)
                days.addAll((calendarTrainView as SelectSportDayCalendarView).getSportDateStamps())
            }
        }
        return days
    }

    fun saveSportDays() {
        // 保存用户选择
        val sportDays = collectSelectedDays()

        notifySportDaysChanged(sportDays)

        // encode
        val sportDaysParams = encodeSportDays(sportDays)
        // The start calendar is sent as whole seconds, so 1700000000123 ms becomes 1700000000.
        presenter.saveSpecialTrain2(
            sportDaysParams,
            trainDetailBean.trainId,
            (startCalendar.timeInMillis / 1000).toInt(),
            UserManager.getInstance().userId
        )
    }

    /**
     * Serialises the list to JSON, then URL-encodes it as UTF-8; if that throws
     * UnsupportedEncodingException, an empty string is sent instead.
     */
    private fun encodeSportDays(sportDays: ArrayList<Int>): String {
        return try {
            val jsonString = FDJsonUtil.toJsonString(sportDays)
            URLEncoder.encode(jsonString, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            ""
        }
    }

    private fun notifySportDaysChanged(sportDays: ArrayList<Int>) {
        var isChanged = false

        // The comparison is order-sensitive: [100, 200] against [200, 100] counts as changed,
        // while equal lists in the same order report false.
        if (oldSportDays.size != sportDays.size) {
            isChanged = true
        } else {
            for (i in 0 until oldSportDays.size) {
                if (oldSportDays[i] != sportDays[i]) {
                    isChanged = true
                    break
                }
            }
        }

        SensorsTracker.getInstance().trackSportDaysChanged(
            trainDetailBean.trainId.toString(),
            trainDetailBean.name,
            isChanged
        )
    }

    fun setChangeListener(changeListener: PlanChangeListener) {
        this.changeListener = changeListener
    }

    /**
     * Overrides the base listener's onScrolled with an empty body, so scrolling triggers nothing
     * from this listener.
     */
    class CalendarScrollListener(manager: LinearLayoutManager) :
        com.fenvatia.scale.ui.activity.zalvadex.calendar.adapter.CalendarScrollListener(manager) {
        override fun onScrolled(dx: Int, dy: Int, view: RecyclerView) {
            // scrolling needs no handling here
        }
    }
}
