package com.fenvatia.scale.dralerex.main.train.challenge.main.views

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import com.fenvatia.scale.R
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.dralerex.main.train.challenge.main.ChallengeHttpModel
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.ChallengeDateBean
import com.fenvatia.scale.dralerex.main.train.challenge.main.bean.RopeV2ChallengeMainDataBean
import com.fenvatia.scale.ui.activity.zalvadex.calendar.calendarview.CustomDate
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import com.fenvatia.utils.common.DateUtils2
import com.fenvatia.utils.common.EnumDateFormatter
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import java.util.Calendar
import java.util.Date
import java.util.HashMap

/**
 * 描述：跳绳挑战日历弹框
 */
class RopeV2ChallengeCalendarDialog : BaseDialogFragment() {

    private lateinit var rootView: View
    private val calendarView: RopeV2ChallengeCalendarView by lazy { rootView.findViewById(R.id.calendarView) }
    private val nextLayout: FrameLayout by lazy { rootView.findViewById(R.id.btnNext) }
    private val lastLayout: FrameLayout by lazy { rootView.findViewById(R.id.btnLast) }
    private val returnTodayTv: TextView by lazy { rootView.findViewById(R.id.tvBackToToday) }
    private val titleTv: TextView by lazy { rootView.findViewById(R.id.tvTitle) }

    private val model: ChallengeHttpModel by lazy {
        ChallengeHttpModel()
    }

    private val disposables = CompositeDisposable()

    private var selectedDate: ChallengeDateBean? = null
    private var backToTodayListener: () -> Unit = {}
    private var clickDateListener: (ChallengeDateBean, Calendar) -> Unit = { _, _ ->
    }

    private var customDate: CustomDate = CustomDate()
    private var calendar: Calendar = customDate.toMonthFirstCalendar()
    private var firstTime: Int = 0
    var dataCache: MutableMap<Int, List<ChallengeDateBean>> = HashMap()

    private fun bindRows(list: List<ChallengeDateBean>) {
        calendarView.post {
            bindRowsNow(list)
        }
    }

    private fun bindRowsNow(rowsBeans: List<ChallengeDateBean>) {
        // 重绑日历并刷新到当前页
        val date = CustomDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, 1)
        calendarView.bindMonthData(date, rowsBeans)
        calendarView.setDateClickListener { bean -> clickDateListener(bean, calendar) }
        selectedDate?.let {
            calendarView.selectDate(it.dateNum)
        }
    }

    private fun Calendar.toCustomDate(): CustomDate =
        CustomDate(this[Calendar.YEAR], this[Calendar.MONTH] + 1, 1)

    /** 构造当前月的日期列表（每天一个 ChallengeDateBean） */
    private fun buildMonthDays(): List<ChallengeDateBean> {
        val result = mutableListOf<ChallengeDateBean>()
        val year = calendar[Calendar.YEAR]
        val month = calendar[Calendar.MONTH] + 1
        val maxDay = DateUtils2.getMonthEndCalendar(year, month)[Calendar.DAY_OF_MONTH]
        for (day in 1..maxDay) {
            val bean = ChallengeDateBean()
            val date = CustomDate(year, month, day)
            bean.dateNum = date.toZeoDateUnix()
            result.add(bean)
        }
        return result
    }

    // 刷新 UI
    private fun refreshMonth() {
        val temp = buildMonthDays()
        calendarView.post {
            // 重绑日历并刷新到当前页
            updateCalendarMonth(temp)
        }

        titleTv.text = DateUtils2.formatDate(calendar.time, EnumDateFormatter.DATE_YEAR_MONTH)
        val currentMouth = DateUtils2.toZeroDateUnix(calendar.time)
        if (DateUtils2.isSameMonth(currentMouth, DateUtils2.toZeroDateUnix(Date()))) {
            // 当前月份，隐藏下个月的按钮
            nextLayout.visibility = View.INVISIBLE
        } else {
            nextLayout.visibility = View.VISIBLE
        }

        // 当前是今日，且今日都隐藏
        returnTodayTv.visibility =
            if (DateUtils2.isSameMonth(currentMouth, DateUtils2.toZeroDateUnix(Date())) &&
                DateUtils2.isSameDay(customDate.toZeoDateUnix(), DateUtils2.toZeroDateUnix(Date()))
            ) {
                View.GONE
            } else {
                View.VISIBLE
            }

        selectedDate?.let {
            if (it.dateNum != DateUtils2.toZeroDateUnix(Date())) {
                returnTodayTv.visibility = View.VISIBLE
            }
        }

        // 是当前大于首运动日期
        val startCalendar = Calendar.getInstance().apply {
            timeInMillis = firstTime * 1000L
        }
        if (startCalendar.toCustomDate().toZeoDateUnix() > calendar.toCustomDate().toZeoDateUnix()) {
            return
        }


        val cache = dataCache[DateUtils2.toZeroDateUnix(calendar.time)]
        if (cache != null) {
            bindRows(cache)
        } else {
            loadChallengeData(DateUtils2.toZeroDateUnix(calendar.time))
        }
    }

    private fun updateCalendarMonth(list: List<ChallengeDateBean>) {
        calendarView.setDateCanClick(true)
        // 重绑日历并刷新到当前页
        calendarView.bindMonthData(calendar.toCustomDate(), list)
    }


    private fun init() {
        dataCache.clear()
        refreshMonth()
        lastLayout.setOnClickListener { onPrevMonthClick() }
        nextLayout.setOnClickListener { onNextMonthClick() }
        returnTodayTv.setOnClickListener { onBackToTodayClick() }
    }

    private fun loadChallengeData(cacheDate: Int) {
        model.getMonthChallengeData(cacheDate).subscribe(object :
            Observer<HttpResponse<RopeV2ChallengeMainDataBean>> {
            override fun onSubscribe(d: Disposable) {
                disposables.add(d)
            }

            override fun onNext(response: HttpResponse<RopeV2ChallengeMainDataBean>) {
                response.run {
                    if (checkIsAskSuccess(false)) {
                        firstTime = data.firstTime ?: 0
                        val dataList = data.rows.T5()
                        dataCache[cacheDate] = dataList
                        if (cacheDate == DateUtils2.toZeroDateUnix(calendar.time)) {
                            bindRows(dataList)
                        }
                    }
                }
            }

            override fun onError(e: Throwable) {
            }

            override fun onComplete() {
            }
        })
    }

    private fun onPrevMonthClick() {
        calendar.add(Calendar.MONTH, -1)
        refreshMonth()
    }

    private fun onNextMonthClick() {
        calendar.add(Calendar.MONTH, 1)
        refreshMonth()
    }

    private fun onBackToTodayClick() {
        backToTodayListener()
        dismiss()
    }

    fun setOnBackToTodayListener(listener: () -> Unit) {
        backToTodayListener = listener
    }

    fun setOnDateClickListener(listener: (ChallengeDateBean, Calendar) -> Unit) {
        clickDateListener = listener
    }

    fun setCurrentDate(customDate: CustomDate) {
        this.customDate = customDate
    }

    fun updateSelection(challengeDateBean: ChallengeDateBean, calendar: Calendar) {
        this.calendar = calendar
        this.selectedDate = challengeDateBean
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        val wl = window?.attributes

        wl?.gravity = Gravity.TOP

        wl?.width = ViewGroup.LayoutParams.MATCH_PARENT  //屏幕宽度
        wl?.height = ViewGroup.LayoutParams.WRAP_CONTENT  //总的高度
        window?.attributes = wl
        dialog?.window?.setWindowAnimations(R.style.health_calendar_dialog_anim)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rootView = LayoutInflater.from(activity).inflate(R.layout.dialog_dralerex_challenge_calendar, null)
        return rootView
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
