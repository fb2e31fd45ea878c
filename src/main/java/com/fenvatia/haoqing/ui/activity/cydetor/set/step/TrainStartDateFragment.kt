/*
 * Lets the user start the plan today, tomorrow or the day after, labels each option with its date
 * and hands the picked Calendar to the step listener. initView builds the three Calendars from the
 * current time when the view is created. Clicks are bound afterwards, so a tap never makes
 * selectDay reach an unset Calendar. The dates are not refreshed later, so a screen left open past
 * midnight keeps the earlier days.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step

import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.cydetor.databinding.FragmentTrainSetStartDateBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingFragment
import com.fenvatia.haoqing.ui.base.BasePresenter2
import app.date.CalendarUtil
import trainstep.StepChangeListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * @Description 步骤 选择日期
 */
class TrainStartDateFragment : BaseMVPViewBindingFragment<BasePresenter2, FragmentTrainSetStartDateBinding>() {

    private var listener: StepChangeListener? = null
    lateinit var calendarToday: Calendar
    lateinit var calendarTomorrow: Calendar
    lateinit var calendarAfterTomorrow: Calendar
    /**
     * Index of the last pick, one of the DAY_ constants; it stays 0 until a tap.
     */
    private var selectedDay = 0

    companion object {
        // 日期
        private const val DAY_TODAY = 0 // 今天
        private const val DAY_TOMORROW = 1 // 明天
        private const val DAY_AFTER_TOMORROW = 2 // 后天

        fun newInstance(): TrainStartDateFragment =
            TrainStartDateFragment()
    }

    private fun bindClicks() {
        binding.layoutToday.setOnClickListener { onTodayClick() }
        binding.layoutTomorrow.setOnClickListener { onTomorrowClick() }
        binding.layoutAfterTomorrow.setOnClickListener { onAfterTomorrowClick() }
    }

    private fun onTodayClick() {
        selectDay(DAY_TODAY)
    }

    private fun onTomorrowClick() {
        selectDay(DAY_TOMORROW)
    }

    private fun onAfterTomorrowClick() {
        selectDay(DAY_AFTER_TOMORROW)
    }

    private fun initView() {
        // Offsets 0, 1 and 2 are all counted from this single timestamp, so the three days are
        // consecutive.
        val currentCalendar = CalendarUtil.fromMillis(System.currentTimeMillis())
        calendarToday = com.fenvatia.utils.common.CalendarUtils.getDayOffsetDaysStartTime(currentCalendar, 0)
        calendarTomorrow = com.fenvatia.utils.common.CalendarUtils.getDayOffsetDaysStartTime(currentCalendar, 1)
        calendarAfterTomorrow = com.fenvatia.utils.common.CalendarUtils.getDayOffsetDaysStartTime(currentCalendar, 2)
        binding.layoutToday.setDesc(getString(R.string.sport_today) + " " + formatDate(calendarToday.time))
        binding.layoutTomorrow.setDesc(getString(R.string.sport_tomorrow) + " " + formatDate(calendarTomorrow.time))
        binding.layoutAfterTomorrow.setDesc(getString(R.string.sport_after_tomorrow) + " " + formatDate(calendarAfterTomorrow.time))
    }

    /**
     * Uses the default locale and creates a new formatter on each call; a date on 5 March gives
     * 03月05日.
     */
    fun formatDate(date: Date): String {
        val format = SimpleDateFormat("MM月dd日")
        return format.format(date)
    }

    /**
     * Must be set before a tap, or picks are recorded but not reported.
     */
    fun setListener(changeListener: StepChangeListener) {
        this.listener = changeListener
    }

    /**
     * The index is stored even without a listener. With one, it sends the index and the matching
     * Calendar, then calls next(). A value outside 0 to 2 reports nothing.
     */
    fun selectDay(day: Int) {
        selectedDay = day
        listener?.let { listener ->
            when (day) {
                DAY_TODAY -> {
                    listener.changeStartDate(selectedDay, calendarToday)
                    listener.next()
                }
                DAY_TOMORROW -> {
                    listener.changeStartDate(selectedDay, calendarTomorrow)
                    listener.next()
                }
                DAY_AFTER_TOMORROW -> {
                    listener.changeStartDate(selectedDay, calendarAfterTomorrow)
                    listener.next()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindClicks()
    }
}
