/*
 * Shows a bottom dialog with three linked wheels for year, month and day, kept between a start
 * date and a max date, and reports the chosen date to a listener when the user saves. Callers set
 * the listener and call setData before the view is created, because onCreateView runs init, which
 * styles the wheels and then has initData fill all three lists once. Each wheel position is an
 * index into its list, so the reported values are the first year, the first offered month and day
 * 1, each plus its stored index. Changing the year rebuilds the months, which then rebuilds the
 * days, and each change calls notifySelectionChanged.
 */
package com.fenvatia.haoqing.ui.view

import android.graphics.Typeface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.core.content.ContextCompat
import app.date.DateUtils2
import app.dialog.BaseDialogFragment
import app.logging.FileLogger
import com.fenvatia.haoqing.expendfunction.click
import app.util7.FontCache
import com.fenvatia.haoqing.base.view.databinding.DialogDateSelectWheelBinding
import com.fenvatia.haoqing.res.common.R
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.maiwidget.ui.wheel.WheelPicker
import java.util.Calendar

open class DateSelectWheel : BaseDialogFragment() {
    private var binding: DialogDateSelectWheelBinding? = null

    private var selectedCalendar: Calendar? = null

    private var listener: OnSelectDateListener? = null

    /**
     * Index into years, so the year is startDate.year plus this value; it stays -1 until initData
     * picks one.
     */
    private var yearIndex = -1

    /**
     * Index into months, counted from startMonth rather than from January.
     */
    private var monthIndex = -1

    private var dayIndex = -1

    /**
     * Lower bound: its year is years[0], and its month is the first month offered in that year.
     */
    private var startDate = CustomDate(2014, 1, 1)

    /**
     * Upper bound: its year is the last entry in years, and its month and day cap the last month
     * and day offered.
     */
    private var maxDate: CustomDate = CustomDate()

    fun setOnSelectDateListener(onSelectDateListener: OnSelectDateListener) {
        listener = onSelectDateListener
    }

    /**
     * Must be called before the view is created, because initData reads these values only once,
     * from onCreateView.
     */
    fun setData(selectData: Calendar, startDate: CustomDate, maxDate: CustomDate) {
        this.selectedCalendar = selectData
        this.startDate = startDate
        this.maxDate = maxDate
    }

    /**
     * First month label in the month wheel; the month number is startMonth plus monthIndex.
     */
    private var startMonth = 1

    private var endMonth = 12

    private var years: MutableList<String> = mutableListOf()

    private var days: MutableList<String> = mutableListOf()

    private var months: MutableList<String> = mutableListOf()

    /**
     * 选中项变化后回调，供子类覆写。
     */
    open fun notifySelectionChanged() {
    }

    /**
     * Runs when the year wheel settles on position, rebuilding months for that year and then the
     * days.
     */
    private fun updateMonths(position: Int) {
        FileLogger.debug("dev ", " setMonthData position = $position")
        if (!isShowing()) {
            return
        }
        binding?.idMonthWheel?:return
        yearIndex = position
        startMonth = 1
        endMonth = 12
        // The first year starts at startDate.month and the last year ends at maxDate.month; years
        // in between get all twelve months.
        if (position == 0) {
            startMonth = startDate.month
        } else if (position == (years.size - 1)) {
            endMonth = maxDate.month
        }
        FileLogger.debug("dev ", " setMonthData startMonth = $startMonth  endMonth = $endMonth")
        months = mutableListOf()
        for (i in startMonth..endMonth) {
            months.add(i.toString())
        }
        // Keeps the month wheel's current position but clamps it to the new list, e.g. position 7
        // with only 5 months offered becomes 4.
        monthIndex = binding?.idMonthWheel?.currentItemPosition ?: 0
        if (monthIndex >= months.size) {
            monthIndex = months.size - 1
        }
        binding?.idMonthWheel?.setData(months)
        binding?.idMonthWheel?.setSelectedItemPosition(monthIndex)
        notifySelectionChanged()

        //更新最大天数
        updateDays(monthIndex)
    }

    /**
     * Runs when the month wheel settles on position, or from updateMonths, and rebuilds days for
     * the selected year and month.
     */
    private fun updateDays(position: Int) {
        FileLogger.debug("dev ", " setDayData position = $position")
        if (!isShowing()) {
            return
        }
        binding?.idDateWheel?:return
        monthIndex = position
        // The day count is the date field of the Calendar that DateUtils2 returns for that year
        // and month; e.g. startMonth 3 and position 2 ask for month 5.
        var maxDay = DateUtils2.getMonthCalendar(startDate.year + (binding?.idYearWheel?.currentItemPosition?:0), startMonth + position).get(Calendar.DATE)
        FileLogger.debug("dev ", " setDayData xxx maxDay = $maxDay")
        // In the last month of the last year, the days stop at maxDate.day.
        if (yearIndex == years.size - 1 && position == (months.size - 1)) {
            maxDay = maxDate.day
        }
        FileLogger.debug("dev ", " setDayData maxDay = $maxDay")
        days = mutableListOf()
        for (i in 1..maxDay) {
            days.add(i.toString())
        }
        // Same clamp as for months: index 30 (day 31) moving into a 30-day month becomes index 29.
        dayIndex = binding?.idDateWheel?.currentItemPosition ?: 0
        if (dayIndex >= days.size) {
            dayIndex = days.size - 1
        }
        binding?.idDateWheel?.setData(days)
        binding?.idDateWheel?.setSelectedItemPosition(dayIndex)
        notifySelectionChanged()
    }

    private fun init() {
        binding?.ivClose?.click {
            dismiss()
        }
        // Save reports and dismisses only when a listener is set; e.g. startDate.year 2014 with
        // yearIndex 3, startMonth 1 with monthIndex 4, and dayIndex 9 give 2017, 5 and 10.
        binding?.btnSaveLayout?.click {
            listener?.let {
                it.onDateSelected(
                    startDate.year + yearIndex,
                    startMonth + monthIndex,
                    dayIndex + 1
                )
                dismiss()
            }
        }

        val boldTypeface = FontCache.getBoldTypeface(context)
        // binding 为 null 时滚轮为 null，先过滤掉
        val pickers = listOfNotNull(binding?.idYearWheel, binding?.idMonthWheel, binding?.idDateWheel)
        pickers.forEach { stylePicker(it, boldTypeface!!) }

        initData()
    }

    private fun initData() {
        // years
        years = mutableListOf()
        // yearIndex takes the selected Calendar's year when it is in range; otherwise, or with no
        // Calendar, the last year is used.
        for (i in startDate.year..maxDate.year) {
            years.add(i.toString())
            selectedCalendar?.let {
                if (it.get(Calendar.YEAR) == i) {
                    yearIndex = i - startDate.year
                }
            }
        }
        if (yearIndex == -1) {
            yearIndex = years.size - 1
        }
        binding?.idYearWheel?.setData(years)
        binding?.idYearWheel?.setSelectedItemPosition(yearIndex)

        // months
        startMonth = if (yearIndex == 0) startDate.month else 1
        endMonth = if (yearIndex == years.size - 1) maxDate.month else 12
        months = mutableListOf()
        for (i in startMonth..endMonth) {
            months.add(i.toString())
            selectedCalendar?.let {
                // Calendar.MONTH counts from 0, so 1 is added to compare it with the 1-based month
                // labels.
                if (it.get(Calendar.MONTH) + 1 == i) {
                    monthIndex = i - startMonth
                }
            }
        }
        if (monthIndex == -1) {
            monthIndex = months.size - 1
        }

        binding?.idMonthWheel?.setData(months)
        binding?.idMonthWheel?.setSelectedItemPosition(monthIndex)

        // dates
        days = mutableListOf()
        var maxDay = DateUtils2.getMonthCalendar(startDate.year + (binding?.idYearWheel?.currentItemPosition?:0), startMonth + monthIndex).get(Calendar.DATE)
        if (yearIndex == years.size - 1 && monthIndex == months.size - 1) {
            maxDay = maxDate.day
        }
        for (i in 1..maxDay) {
            days.add(i.toString())
            selectedCalendar?.let {
                if (it.get(Calendar.DATE) == i) {
                    dayIndex = i - 1
                }
            }
        }
        if (dayIndex == -1) {
            dayIndex = days.size - 1
        }

        binding?.idDateWheel?.setData(days)
        binding?.idDateWheel?.setSelectedItemPosition(dayIndex)

        // Year changes cascade into months and days, month changes into days, and day changes only
        // store the index.
        binding?.idYearWheel?.onItemSelectedListener = WheelPicker.OnItemSelectedListener { _, _, position ->
            updateMonths(position)
        }

        binding?.idMonthWheel?.onItemSelectedListener = WheelPicker.OnItemSelectedListener { _, _, position ->
            updateDays(position)
        }

        binding?.idDateWheel?.onItemSelectedListener = WheelPicker.OnItemSelectedListener { _, _, position ->
            dayIndex = position
            notifySelectionChanged()
        }
    }

    fun stylePicker(picker: WheelPicker, typeface: Typeface) {
        picker.setTypeface(typeface)
        picker.setSelectBackground(true)
        picker.setSelectBackgroundColor(ContextCompat.getColor(requireContext(), R.color.color_F8F9FB))
        picker.isFocusableInTouchMode = true
    }

    /**
     * Pins the dialog window to the bottom at full width with a transparent background and the
     * calendar animation.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {
            it.window?.let { window ->
                window.setBackgroundDrawableResource(android.R.color.transparent)
                val params = window.attributes
                params.gravity = Gravity.BOTTOM
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = params
                dialog?.window?.setWindowAnimations(R.style.plan_calendar_dialog_anim)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before init runs, since init and initData reach the wheels only
        // through it.
        binding = DialogDateSelectWheelBinding.inflate(inflater, container, false)
        init()
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return binding?.root
    }

    /**
     * Receives the full year and a month and day that both count from 1.
     */
    fun interface OnSelectDateListener {
        fun onDateSelected(year: Int, month: Int, date: Int)
    }
}
