/*
 * Shows a bottom sheet with a year-month-day wheel picker and reports the chosen date to a
 * registered listener. The initial date and optional bounds go into the fragment arguments through
 * newInstance, and onCreateView reads them back in initView. Each date the wheel reports
 * overwrites the year, month and day fields. Save passes those fields to the listener and closes
 * the sheet. Back and the top area close it without notifying.
 */
package com.fenvatia.haoqing.ui.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.dialog.BaseBottomSheetDialog
import app.logging.FileLogger
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import com.github.gzuliyujiang.wheelpicker.annotation.DateMode
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.base.view.databinding.DialogSelectDateBinding
import picker.WheelDateFormatter

/**
 * desc : 日期选择器
 **/
class DateSelectDialog : BaseBottomSheetDialog() {

    /**
     * Argument keys shared by newInstance, which writes them, and initView, which reads them.
     */
    companion object {
        const val YEAR_KEY = "KEY_YEAR"
        const val MONTH_KEY = "KEY_MONTH"
        const val DAY_KEY = "KEY_DAY"
        const val START_DATE_KEY = "KEY_START_DATE"
        const val END_DATE_KEY = "KEY_END_DATE"
        /**
         * 实例化
         *
         * @param year Int
         * @param month Int
         * @param day Int
         * @param startDate Triple<Int, Int, Int>?
         * @param endDate Triple<Int, Int, Int>?
         * @return DateSelectDialog
         */
        fun newInstance(
            year: Int,
            month: Int,
            day: Int,
            startDate: Triple<Int, Int, Int>? = null,
            endDate: Triple<Int, Int, Int>? = null
        ): DateSelectDialog {
            val dialog = DateSelectDialog()
            val bundle = Bundle()
            bundle.putInt(YEAR_KEY, year)
            bundle.putInt(MONTH_KEY, month)
            bundle.putInt(DAY_KEY, day)
            // A null bound is stored as null, so initView reads it back as null rather than
            // failing.
            bundle.putSerializable(START_DATE_KEY, startDate)
            bundle.putSerializable(END_DATE_KEY, endDate)
            dialog.arguments = bundle
            return dialog
        }
    }

    /** 年份 */
    private var year: Int = 0
    /** 月份 */
    private var month: Int = 0
    /** 日 */
    private var day: Int = 0
    /** 开始日期 */
    private var startDate: Triple<Int, Int, Int>? = null
    /** 结束时期 */
    private var endDate: Triple<Int, Int, Int>? = null
    /** 回调 */
    private var listener: OnDateSelectedListener? = null
    /** ViewBinding */
    lateinit var binding: DialogSelectDateBinding

    /**
     * 日期选择回调
     */
    fun interface OnDateSelectedListener {

        /**
         * 回调日期信息
         *
         * @param year       年
         * @param month      月
         * @param day        日
         */
        fun onDateSelected(year: Int, month: Int, day: Int)
    }

    override fun getTheme(): Int {
        return R.style.CommonBottomDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            // Skipping the collapsed state and forcing EXPANDED makes the sheet open at full
            // height. If the dialog is not a BottomSheetDialog, the safe cast skips this.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        binding = DialogSelectDateBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the window is available at that point. The dialog and window may
        // still be null, so these are safe calls.
        dialog?.window?.navigationBarColor = ResourceUtils.getAppColor(R.color.white)
    }

    /**
     * 初始化view
     */
    private fun initView() {
        // With no arguments, year, month and day stay 0 and both bounds stay null.
        arguments?.let { bundle ->
            year = bundle.getInt(YEAR_KEY, 0)
            month = bundle.getInt(MONTH_KEY, 0)
            day = bundle.getInt(DAY_KEY, 0)
            // This is an unchecked cast. A missing key or a stored null gives null, which the
            // nullable type accepts.
            startDate = bundle.getSerializable(START_DATE_KEY) as Triple<Int, Int, Int>?
            endDate = bundle.getSerializable(END_DATE_KEY) as Triple<Int, Int, Int>?
        }

        binding.btnBackTv.click { onBackClick(this) }
        binding.btnSaveTv.click { onSaveClick(this) }
        binding.topView.click { onTopViewClick(this) }

        binding.birthWheelPicker.setDateMode(DateMode.YEAR_MONTH_DAY)
        // A null bound stays null here and is passed to setRange as is. The Triple components map
        // to year, month and day in that order.
        val sDate = startDate?.run { DateEntity.target(first, second, third) }
        val eDate = endDate?.run { DateEntity.target(first, second, third) }
        // The wheel starts on the argument date. For example, newInstance(2020, 5, 1) gives
        // target(2020, 5, 1).
        val currEntity = DateEntity.target(year, month, day)
        binding.birthWheelPicker.setRange(
            sDate,
            eDate,
            currEntity
        )
        binding.birthWheelPicker.setDateFormatter(WheelDateFormatter())
        binding.birthWheelPicker.setResetWhenLinkage(false)
        // Each date the picker reports replaces the stored fields, so Save sends the last date
        // shown on the wheel.
        binding.birthWheelPicker.setOnDateSelectedListener { year, month, day ->
            onDateChanged(year, month, day)
        }
    }

    private fun onBackClick(v: View?) {
        dismiss()
    }

    /**
     * If the wheel never reported a change, this sends the date that came in through the
     * arguments. Notifying happens before dismiss, so the listener runs while the dialog is still
     * attached.
     */
    private fun onSaveClick(v: View?) {
        notifyDateSelected(year, month, day)
        dismiss()
    }

    private fun onTopViewClick(v: View?) {
        dismiss()
    }

    /**
     * This only stores and logs the date. Nothing is sent to the listener until Save is pressed.
     */
    private fun onDateChanged(year: Int, month: Int, day: Int) {
        FileLogger.info(">>>>>>>>>> ", "日期选择：year = $year  month = $month  day = $day")
        this.year = year
        this.month = month
        this.day = day
    }

    /**
     * Does nothing when no listener has been set.
     */
    fun notifyDateSelected(year: Int, month: Int, day: Int) {
        listener?.onDateSelected(year, month, day)
    }

    /** 设置日期选择回调 */
    fun setOnDateSelectedListener(listener: OnDateSelectedListener?) {
        this.listener = listener
    }

}
