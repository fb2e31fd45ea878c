/*
 * Shows one month of challenge dates in a calendar view, with buttons to step a month back or
 * forward and a link back to today. Every month change runs refresh. Refresh first draws a blank
 * day list for the month and updates the title and button visibility. When the month is not before
 * the first training month, it then draws the cached rows or fetches them. setSelection and
 * setCustomDate take effect at the next refresh, and the first refresh runs from onViewCreated.
 */
package com.fenvatia.haoqing.dralerex.main.train.challenge.main.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.ChallengeMainModel
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.haoqing.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainDataBean
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.EnumDateFormatter
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap

class RopeV2ChallengeCalendarDialog : BaseDialogFragment() {
    private lateinit var mView: View
    //开始训练时间
    private var startSeconds = 0

    private val calendarView by lazy { mView.findViewById<RopeV2ChallengeCalendarView>(R.id.calendarView) }

    private val nextLayout by lazy { mView.findViewById<FrameLayout>(R.id.btnNext) }
    private val lastLayout by lazy { mView.findViewById<FrameLayout>(R.id.btnLast) }
    private val returnTodayView by lazy { mView.findViewById<TextView>(R.id.tvBackToToday) }
    private val titleView by lazy { mView.findViewById<TextView>(R.id.tvTitle) }

    private val model by lazy { ChallengeMainModel() }

    private val disposables = CompositeDisposable()

    private var selectedBean: ChallengeDateBean? = null

    private var backToTodayListener: () -> Unit = {}

    private var clickDateListener: (ChallengeDateBean, Calendar) -> Unit = { _, _ -> }


    private var customDate: CustomDate = CustomDate()

    /**
     * Built from customDate when the dialog is created, so a later setCustomDate does not move it.
     * Month steps shift this object in place.
     */
    private var monthCalendar = customDate.toMonthFirstCalendar()

    /**
     * Builds one bean per day of the shown month, with only dateNum set. MONTH is zero-based,
     * hence the +1. February 2024, for example, gives 29 beans.
     */
    private fun getBaseListData(): ArrayList<ChallengeDateBean> {
        val list = ArrayList<ChallengeDateBean>()
        val calendar = monthCalendar
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH) + 1
        //当月一共几天，最后一天
        val lastDate: Calendar = DateUtils.getLastDayOfMonth(year, month)
        var day = lastDate[Calendar.DAY_OF_MONTH]
        for (i in 1..day) {
            val bean = ChallengeDateBean()
            bean.dateNum = CustomDate(year, month, i).toZeoDateUnix()
            list.add(bean)
        }
        return list
    }


    private fun refresh() {
        val customDateList = getBaseListData()
        // Blank days are bound first so the grid appears before any rows arrive. Cached or fetched
        // rows replace them later.
        calendarView.post { bindMonthData(customDateList) }
        titleView.text = DateUtils.formatDate(monthCalendar.time, EnumDateFormatter.DATE_YEAR_MONTH)

        // Hides the next button on the current month, so paging can't go past it.
        if (DateUtils.isSameMonth(DateUtils.toDayNum(monthCalendar.time), DateUtils.toDayNum(Date()))) {
            nextLayout.visibility = View.INVISIBLE
        } else {
            nextLayout.visibility = View.VISIBLE
        }
        if (DateUtils.isSameMonth(
                DateUtils.toDayNum(
                    monthCalendar.time
                ), DateUtils.toDayNum(Date())
            ) && DateUtils.isNotAfter(customDate.toZeoDateUnix(), DateUtils.toDayNum(Date()))
        ) {
            returnTodayView.visibility = View.GONE
        } else {
            returnTodayView.visibility = View.VISIBLE
        }
        if (selectedBean != null && selectedBean!!.dateNum != DateUtils.toDayNum(Date())) {
            returnTodayView.visibility = View.VISIBLE
        }

        val startCalendar = Calendar.getInstance().apply {
            timeInMillis = startSeconds * 1000L
        }
        // Both sides are first-of-month values, so this compares whole months. With training
        // starting in March, February is left with blank days and no request is made.
        if (toCustomDate(startCalendar).toZeoDateUnix() <= toCustomDate(monthCalendar).toZeoDateUnix()) {
            monthCache[DateUtils.toDayNum(monthCalendar.time)]?.let {
                renderRows(it)
            } ?: run {
                loadMonthData(DateUtils.toDayNum(monthCalendar.time))
            }
        }
    }

    /**
     * Keyed by the toDayNum of the shown month's first day, the same key that loadMonthData stores
     * under. Only successful responses are cached, so a failed month is fetched again on the next
     * refresh.
     */
    var monthCache: MutableMap<Int, List<ChallengeDateBean>> = HashMap()

    private fun bindMonthData(list: List<ChallengeDateBean>) {
        calendarView.setDateCanClick(true)
        calendarView.updateMonth(toCustomDate(monthCalendar), list)
    }

    private fun loadMonthData(month: Int) {
        // The subscription goes into disposables so onDestroyView can cancel a pending request.
        model.getMonthChallengeData(month).subscribe(object : Observer<HttpResponse<RopeV2ChallengeMainDataBean>> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(t: HttpResponse<RopeV2ChallengeMainDataBean>) {
                if (t.checkIsAskSuccess(false)) {
                    startSeconds = t.data.firstTime ?: 0
                    val mutableList = t.data.rows.toMutableList()
                    monthCache[month] = mutableList
                    // The user may have paged away while waiting, so rows are drawn only if their
                    // month is still the one shown.
                    if (month == DateUtils.toDayNum(monthCalendar.time)) {
                        renderRows(mutableList)
                    }
                }
            }

            // Errors are ignored, and the month keeps its blank days.
            override fun onError(e: Throwable) {

            }

            override fun onComplete() {

            }
        });
    }

    private fun onLastClick(view: View) {
        monthCalendar.add(Calendar.MONTH, -1)
        refresh()

    }

    private fun onNextClick(view: View) {
        monthCalendar.add(Calendar.MONTH, 1)
        refresh()

    }

    private fun onBackToTodayClick(view: View) {
        // The listener runs before dismiss, while the dialog is still attached.
        backToTodayListener()
        dismiss()
    }

    private fun renderRows(list: List<ChallengeDateBean>) {
        calendarView.post {
            bindRows(list)
        }
    }

    private fun bindRows(rows: List<ChallengeDateBean>) {
        calendarView.updateMonth(
            CustomDate(
                monthCalendar.get(Calendar.YEAR),
                monthCalendar.get(Calendar.MONTH) + 1,
                1
            ), rows
        )
        // The listener is set again on every bind. It passes monthCalendar itself, so a receiver
        // that keeps it will see later month steps.
        calendarView.setDateClickListener { bean ->
            clickDateListener.invoke(bean, monthCalendar)

        }
        // Redraws the selected day's highlight after the rows are replaced.
        selectedBean?.let { calendarView.updateSelectedDate(it.dateNum) }

    }

    /**
     * Drops the day and keeps the year and month, with the day set to 1.
     */
    private fun toCustomDate(calendar: Calendar): CustomDate {
        return CustomDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            1
        )
    }

    /**
     * 初始化视图
     */
    private fun init() {
        // Clearing the cache makes a reopened dialog fetch fresh data.
        monthCache.clear()
        refresh()
        lastLayout.setOnClickListener {
            onLastClick(it)
        }
        nextLayout.setOnClickListener {
            onNextClick(it)
        }

        returnTodayView.setOnClickListener {
            onBackToTodayClick(it)
        }

    }

    public fun setSelection(bean: ChallengeDateBean, calendar: Calendar) {
        // Stores the caller's Calendar without copying it, so month steps in the dialog also move
        // the caller's object.
        monthCalendar = calendar
        selectedBean = bean
    }

    fun setCustomDate(customDate: CustomDate) {
        this.customDate = customDate
    }

    fun setClickDateListener(listener: (ChallengeDateBean, Calendar) -> Unit) {
        clickDateListener = listener
    }

    fun setBackToTodayListener(listener: () -> Unit) {
        backToTodayListener = listener
    }

    /**
     * 重写父类方法，设置dialog大小
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Hardware acceleration is set before super.onActivityCreated, so it applies when the
        // dialog is set up.
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val layoutParams = window?.attributes
        // Pins the dialog to the top at full width, with height following the content.
        layoutParams?.gravity = Gravity.TOP
        layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = layoutParams
        dialog?.window?.setWindowAnimations(R.style.rope_calendar_dialog_anim)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent, so the window size comes from the attributes set in
        // onActivityCreated.
        mView = LayoutInflater.from(lifecycleActivity)
            .inflate(R.layout.dialog_dralerex_challenge_calendar, null)
        // The title feature must be requested before the dialog's content is added.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onDestroyView() {
        // Cancels in-flight requests so their callbacks cannot reach views after they are
        // destroyed.
        disposables.clear()
        super.onDestroyView()
    }

}
