package challenge.calendar

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import app.dialog.BaseDialogFragment

import app.dralerex.challenge.ChallengeRepository

import observer.HttpObserver

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainDataBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.views.RopeV2ChallengeCalendarView
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.utils.common.EnumDateFormatter

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.Calendar
import java.util.Date

import app.date.DateUtils2

class RopeV2ChallengeCalendarDialog : BaseDialogFragment() {

    lateinit var mView: View

    private var customDate: CustomDate = CustomDate()
    /**
     * Built from the default CustomDate when the dialog is constructed. setCustomDate does not
     * move it, so only setSelectedDate changes the starting month.
     */
    private var displayedMonth: Calendar = customDate.toMonthFirstCalendar()
    private var confirmCallback: () -> Unit = { }
    private var dateClickCallback: (ChallengeDateBean, Calendar) -> Unit = { bean, calendar -> }
    var dateDataMap: MutableMap<Int, List<ChallengeDateBean>> = HashMap()
    /**
     * Zero maps to the epoch month, which is never after the displayed month, so the first
     * updateViews always fetches. After a response, months before the firstTime month are never
     * fetched.
     */
    private var firstTimeSeconds = 0
    private var selectedDate: ChallengeDateBean? = null
    val calendarView by lazy { mView.findViewById<RopeV2ChallengeCalendarView>(R.id.calendarView) }
    val nextButton by lazy { mView.findViewById<FrameLayout>(R.id.btnNext) }
    val lastButton by lazy { mView.findViewById<FrameLayout>(R.id.btnLast) }
    val backToTodayButton by lazy { mView.findViewById<TextView>(R.id.tvBackToToday) }
    val titleView by lazy { mView.findViewById<TextView>(R.id.tvTitle) }

    private val service by lazy { ChallengeRepository() }

    private val disposables = CompositeDisposable()

    fun setCustomDate(customDate: CustomDate) {
        this.customDate = customDate
    }

    fun setDateClickCallback(listener: (ChallengeDateBean, Calendar) -> Unit) {
        dateClickCallback = listener
    }

    fun setConfirmCallback(listener: () -> Unit) {
        confirmCallback = listener
    }

    fun setSelectedDate(challengeDateBean: ChallengeDateBean, calendar: Calendar) {
        // The caller's Calendar is kept as is, not copied. The month buttons call add() on this
        // same object, so the caller's instance moves too.
        displayedMonth = calendar
        selectedDate = challengeDateBean
    }

    private fun init() {
        // Drops months cached by an earlier view of this dialog, so each showing fetches again.
        dateDataMap.clear()
        updateViews()
        lastButton.setOnClickListener {
            displayedMonth.add(Calendar.MONTH, -1)
            updateViews()
        }
        nextButton.setOnClickListener {
            displayedMonth.add(Calendar.MONTH, 1)
            updateViews()
        }
        backToTodayButton.setOnClickListener {
            confirmCallback.invoke()
            dismiss()
        }

    }

    private fun buildMonthDates(): MutableList<ChallengeDateBean> {
        val monthDates = mutableListOf<ChallengeDateBean>()
        val year = displayedMonth[Calendar.YEAR]
        // Calendar.MONTH is zero-based and CustomDate is one-based, so January (0) becomes 1.
        val month = displayedMonth[Calendar.MONTH] + 1
        val maxDay = DateUtils2.getMonthCalendar(year, month)[Calendar.DAY_OF_MONTH]

        for (day in 1..maxDay) {
            val bean = ChallengeDateBean()
            val customDate = CustomDate(year, month, day)
            bean.dateNum = customDate.toZeoDateUnix()
            monthDates.add(bean)
        }
        return monthDates
    }

    private fun updateViews() {
        val monthDates = buildMonthDates()
        // Posts a grid that only has dateNum filled for each day. It renders before the cached or
        // fetched list replaces it in updateCalendarData.
        calendarView.post {
            calendarView.setDateCanClick(true)
            calendarView.updateMonth(
                displayedMonth.toMonthFirstDate(),
                monthDates
            )
        }
        titleView.text =
            DateUtils2.format2(displayedMonth.time, EnumDateFormatter.DATE_YEAR_MONTH)
        if (DateUtils2.isSameMonth(
                DateUtils2.startOfDaySeconds(displayedMonth.time),
                DateUtils2.startOfDaySeconds(Date())
            )
        ) {
            // Hiding this on the current month stops navigation past it.
            nextButton.visibility = View.INVISIBLE
        } else {
            nextButton.visibility = View.VISIBLE
        }
        if (DateUtils2.isSameMonth(
                DateUtils2.startOfDaySeconds(displayedMonth.time),
                DateUtils2.startOfDaySeconds(Date())
            ) && DateUtils2.isSameDay(
                customDate.toZeoDateUnix(),
                DateUtils2.startOfDaySeconds(Date())
            )
        ) {
            // Hidden only when the current month is shown and customDate is today.
            backToTodayButton.visibility = View.GONE
        } else backToTodayButton.visibility = View.VISIBLE
        // Runs after the month check on purpose: a selected day other than today shows the button
        // even in the current month.
        if (selectedDate != null && selectedDate!!.dateNum != DateUtils2.startOfDaySeconds(Date())) {
            backToTodayButton.visibility = View.VISIBLE
        }

        val c = Calendar.getInstance().apply { timeInMillis = firstTimeSeconds * 1000L }
        // Compares month starts. For example, with firstTime in March, February keeps the
        // placeholder grid and sends no request.
        if (c.toMonthFirstDate().toZeoDateUnix() <= displayedMonth.toMonthFirstDate()
                .toZeoDateUnix()
        ) {
            // The cache key is the start-of-day seconds of displayedMonth, the same key
            // fetchChallengeData stores under.
            val key = DateUtils2.startOfDaySeconds(displayedMonth.time)
            val list = dateDataMap[key]
            if (list != null) {
                updateCalendarData(list)
            } else {
                fetchChallengeData(DateUtils2.startOfDaySeconds(displayedMonth.time))
            }
        }
    }

    private fun updateCalendarData(list: List<ChallengeDateBean>) {
        calendarView.post {
            calendarView.updateMonth(
                CustomDate(
                    displayedMonth[Calendar.YEAR],
                    displayedMonth[Calendar.MONTH] + 1,
                    1
                ), list
            )
            calendarView.setDateClickListener { date ->
                dateClickCallback(date, displayedMonth)
            }
            selectedDate?.let {
                calendarView.updateSelectedDate(it.dateNum)
            }
        }
    }

    // First day of the calendar's month
    private fun Calendar.toMonthFirstDate(): CustomDate =
        CustomDate(this[Calendar.YEAR], this[Calendar.MONTH] + 1, 1)

    private fun fetchChallengeData(daySeconds: Int) {
        service.loadChallengeList(daySeconds).subscribe(object :
            HttpObserver<HttpResponse<RopeV2ChallengeMainDataBean>>() {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(response: HttpResponse<RopeV2ChallengeMainDataBean>) {
                if (response.checkIsAskSuccess(false)) {
                    firstTimeSeconds = response.data.firstTime ?: 0
                    val dateList = response.data.rows
                        .toMutableList()
                    // The key is the daySeconds that was requested; the grid is only redrawn
                    // when that month is still the one displayed.
                    dateDataMap[daySeconds] = dateList
                    if (daySeconds == DateUtils2.startOfDaySeconds(displayedMonth.time)) {
                        updateCalendarData(dateList)
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

        })
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        //开启硬件加速
        if (dialog != null && dialog?.window != null) {
            // Set before super.onActivityCreated, the same as the other window changes here.
            dialog!!.window!!.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
            )
        }
        super.onActivityCreated(savedInstanceState)
        //设置背景透明
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }
        //设置大小
        var params: WindowManager.LayoutParams? = null
        if (dialog != null && dialog!!.window != null) {
            params = dialog!!.window!!.attributes
        }
        if (params != null) {
            params.gravity = Gravity.TOP
        }
        if (params != null) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        if (params != null) {
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.attributes = params
        }

        //进出动画
        if (dialog != null && dialog!!.window != null) {
            dialog!!.window!!.setWindowAnimations(com.fenvatia.haoqing.rope.res.R.style.rope_calendar_dialog_anim)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mView = LayoutInflater.from(activity)
            .inflate(R.layout.dialog_dralerex_challenge_calendar, null)
        if (dialog != null && dialog!!.window != null) {
            // requestFeature only takes effect before the window content is installed, so it stays
            // in onCreateView.
            dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
