/*
 * Guides the user through a two-step setup: pick the start date of the last period on a calendar
 * limited to about the past year, then choose period length and cycle length on two wheel pickers.
 * The activity listens to the calendar and both wheels itself, copying each selection into
 * periodDays, cycleDays and lastPeriodTimestamp. One action button moves from the calendar step to
 * the picker step, and on the next press passes the three values to the view model's
 * fetchMenstrualSet. On reported success the main screen opens and this activity finishes.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.guide

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.calendarview.Calendar
import com.fenvatia.haoqing.calendarview.CalendarView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.menstruation.databinding.ActivityMenstruationGuideBinding
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import com.fenvatia.maiwidget.ui.wheel.WheelPicker
import menstruation.guide.MenstruationGuideViewModel
import app.menstrual.MenstruationCalendarManager
import app.menstruation.MenstruationNavigator
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.util7.FontCache
import app.util7.ResourceUtils
import app.util7.StatusBarUtils

@Route(path = "/menstruationmodule/activity/menstruationguide")
class MenstruationGuideActivity :
    BaseMvvmViewBindingActivity<MenstruationGuideViewModel, ActivityMenstruationGuideBinding>(),
    CalendarView.OnCalendarSelectListener,
    WheelPicker.OnItemSelectedListener,
    CalendarView.OnMonthChangeListener {

    /**
     * Inclusive bounds for the two wheels; the option lists are built from these ranges, so
     * changing a MIN or MAX shifts which position holds each default.
     */
    companion object {
        const val PERIOD_DAY_MIN = 2
        const val PERIOD_DAY_MAX = 12
        const val PERIOD_DAY_DEFAULT = 5

        const val CYCLE_DAY_MIN = 21
        const val CYCLE_DAY_MAX = 100
        const val CYCLE_DAY_DEFAULT = 28
    }

    private var periodDays: Int = PERIOD_DAY_DEFAULT
    private var cycleDays: Int = CYCLE_DAY_DEFAULT
    /**
     * Start of the chosen day in Unix seconds; stays 0 until a date is selected, and
     * updateSaveButtonState treats 0 as no date.
     */
    private var lastPeriodTimestamp: Int = 0
    /**
     * 0 while the calendar step is shown, 1 while the day pickers are shown; handleBatchClick
     * reads it to decide what the action button does.
     */
    private var step = 0
    /**
     * Each wheel holds numeric strings, so the selected item is parsed back to Int; an item that
     * is not a String resets the field to its default.
     */
    override fun onItemSelected(picker: WheelPicker, data: Any?, position: Int) {
        when (picker.id) {
            R.id.wheel_input_period_days -> {
                periodDays = (data as? String)?.toInt() ?: PERIOD_DAY_DEFAULT
            }

            R.id.wheel_input_cycle_days -> {
                cycleDays = (data as? String)?.toInt() ?: CYCLE_DAY_DEFAULT
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        val touchTf = FontCache.getBoldTypeface(this)
        binding.wheelInputPeriodDays.typeface = touchTf
        binding.wheelInputCycleDays.typeface = touchTf

        updatePeriodDaysTip()
        initCalendar()
        setupWheelPickers()
        setupClickListeners()
        initData()
    }

    /**
     * 根据性别更新经期时长提示语
     */
    fun updatePeriodDaysTip() {
        // Chooses between the own-period tip and the partner tip from the manager's isFemale flag.
        val isFemale = MenstruationCalendarManager.getInstance().isFemale()
        if (isFemale) {
            binding.tvMenstruationPeriodDaysTip.text = ResourceUtils.getString(R.string.menstruation_guide_period_days)
        } else {
            binding.tvMenstruationPeriodDaysTip.text =
                ResourceUtils.getString(R.string.menstruation_guide_period_days_partner)
        }
    }

    fun setupWheelPickers() {
        // 经期时长选择器（2天~12天）
        binding.wheelInputPeriodDays.apply {
            setData(getPeriodDayOptions())
            // Position 3 of the list 2..12 is "5", matching PERIOD_DAY_DEFAULT so the wheel and
            // periodDays agree before any scroll.
            setSelectedItemPosition(3)
            setOnItemSelectedListener(this@MenstruationGuideActivity)
            isFocusableInTouchMode = true
        }

        // 周期时长选择器（21天~100天）
        binding.wheelInputCycleDays.apply {
            setData(getCycleDayOptions())
            // Position 7 of the list 21..100 is "28", matching CYCLE_DAY_DEFAULT.
            setSelectedItemPosition(7)
            setOnItemSelectedListener(this@MenstruationGuideActivity)
            isFocusableInTouchMode = true
        }
    }

    private fun setupClickListeners() {
        batchViewOnClick(
            binding.flLast, binding.flNext, binding.tvBackToday, binding.tvMenstruationGuideLastValueDate,
            binding.tvSaveAction
        ) { handleBatchClick(this) }
    }

    /**
     * Clicks from the five views registered in setupClickListeners arrive here and are told apart
     * by comparing against the binding views.
     */
    private fun handleBatchClick(view: View) {
        when (view) {
            binding.flLast -> {
                binding.calendarView.scrollToPre(true)
            }

            binding.flNext -> {
                binding.calendarView.scrollToNext(true)
            }

            binding.tvBackToday -> {
                binding.calendarView.scrollToCurrent()
                binding.calendarView.scrollToCurrent()
            }

            // Returns to the calendar step and resets step, so the next button press advances
            // again instead of submitting.
            binding.tvMenstruationGuideLastValueDate -> {
                step = 0
                binding.groupMenstruationCalendar.visibility = View.VISIBLE
                binding.groupMenstruationDay.visibility = View.GONE
                binding.tvSaveAction.text = ResourceUtils.getString(R.string.menstruation_guide_next)
                binding.title.setTitleText(ResourceUtils.getString(R.string.menstruation_guide_last_time))
            }

            binding.tvSaveAction -> {
                // Only a press while step is 1 submits; the first press just swaps the visible
                // groups and relabels the button.
                if (step == 0) {
                    step = 1
                    binding.groupMenstruationCalendar.visibility = View.GONE
                    binding.groupMenstruationDay.visibility = View.VISIBLE
                    binding.tvSaveAction.text = ResourceUtils.getString(R.string.btnComplete)
                    binding.title.setTitleText("")
                    binding.calendarView.update()
                } else {
                    // The result comes back through vm.success and vm.message, observed in
                    // initData.
                    vm.fetchMenstrualSet(lastPeriodTimestamp, periodDays, cycleDays)
                }
            }
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar) {
    }

    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        binding.tvMonth.text = ResourceUtils.getFormattedString(
            R.string.menstruation_calendar_year_month_text, calendar.year, calendar.month
        )
        binding.tvMenstruationGuideLastValueDate.text = ResourceUtils.getFormattedString(
            R.string.menstruation_calendar_year_month_day_text,
            calendar.year,
            calendar.month,
            calendar.day
        )

        val instance = java.util.Calendar.getInstance()
        // java.util.Calendar counts months from 0, so a calendar view month of 3 is set as 2; time
        // fields are zeroed for the start of that day in the default time zone.
        instance.set(calendar.year, calendar.month - 1, calendar.day, 0, 0, 0)
        lastPeriodTimestamp = (instance.time.time / 1000).toInt()

        binding.calendarView.update()
        // Any selection leaves a positive timestamp, so the action button becomes enabled here.
        updateSaveButtonState()
    }

    private fun initData() {
        observe(this, vm.message) {
            showToast(it)
        }

        observe(this, vm.success) {
            if (it) {
                MenstruationNavigator.openMain(this)
                finish()
            }
        }
    }

    override fun onMonthChange(year: Int, month: Int) {
        val currentYear = binding.calendarView.curYear
        val currentMonth = binding.calendarView.curMonth
        binding.tvMonth.text =
            ResourceUtils.getFormattedString(R.string.menstruation_calendar_year_month_text, year, month)
        // The back-to-today button is hidden only while the shown month equals the calendar's
        // current year and month.
        binding.tvBackToday.visibility = if (currentYear == year && currentMonth == month) View.GONE else View.VISIBLE
    }

    /**
     * 更新按钮
     */
    fun updateSaveButtonState() {
        // 有有效的上次经期开始日期时启用
        val enable = lastPeriodTimestamp > 0
        binding.tvSaveAction.isEnabled = enable
        binding.tvSaveAction.alpha = if (enable) 1f else 0.3f
    }

    fun initCalendar() {
        val year = binding.calendarView.curYear
        val month = binding.calendarView.curMonth
        val day = binding.calendarView.curDay
        // 设置日期范围——为上一年
        binding.calendarView.setRange(year - 1, month, 1, year, month, day)
        binding.calendarView.setOnMonthChangeListener(this)
        binding.calendarView.setOnCalendarSelectListener(this)
        // Deferred with post so scrolling and marking run after onCreate has finished setting up
        // the views.
        binding.calendarView.post { refreshCalendarView() }
    }

    private fun refreshCalendarView() {
        binding.calendarView.scrollToCurrent()
        markGuideDate()
    }

    /**
     * 经期时长选项：2天到12天
     */
    fun getPeriodDayOptions(): ArrayList<String> {
        val options = ArrayList<String>()
        for (i in PERIOD_DAY_MIN..PERIOD_DAY_MAX) {
            options.add(i.toString())
        }
        return options
    }

    /**
     * 周期时长选项：21天到100天
     */
    fun getCycleDayOptions(): ArrayList<String> {
        val options = ArrayList<String>()
        for (i in CYCLE_DAY_MIN..CYCLE_DAY_MAX) {
            options.add(i.toString())
        }
        return options
    }

    // 在本月日期中标注一个引导日期
    fun markGuideDate() {
        binding.calendarView.getCurrentMonthCalendars()?.let {
            // Takes the 18th entry of the month list; getOrNull skips marking when the list is
            // shorter.
            val targetCalendar = it.getOrNull(17)
            targetCalendar?.let { calendar ->
                val schemeMap = HashMap<String, Calendar>()
                // The scheme is set on the calendar object itself, and the map is keyed by its
                // toString value before being passed to setSchemeDate.
                calendar.scheme = "guide"
                schemeMap[calendar.toString()] = calendar
                binding.calendarView.setSchemeDate(schemeMap)
            }
        }
    }
}
