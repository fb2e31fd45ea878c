/*
 * A bottom sheet where the user picks a date and one of four options, coded 0, 6, 7 and 8, before
 * confirming a record. Its starting values come from RecognitionState, and every pick is written
 * back there, so the next instance of the dialog reopens with the last choices. Option taps and
 * the date wheel's callback update selectedOption and selectedDateMillis and then refresh the UI.
 * The confirm button passes both values to the listener set through setListener; if no listener is
 * set, confirming does nothing.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.date.DateUtils2
import app.dialog.BaseBottomSheetDialog
import com.fenvatia.haoqing.expendfunction.click
import app.util7.ResourceUtils
import app.util7.secondsToCalendar
import app.util7.secondsToMillis
import app.util7.startOfTodaySeconds
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.haoqing.health.databinding.DialogAnyIngredientsAddRecordBinding
import com.fenvatia.haoqing.ui.calendarview.CustomDate
import com.fenvatia.haoqing.ui.view.DateSelectWheel
import com.fenvatia.utils.common.EnumDateFormatter
import java.util.Calendar
import java.util.Date
import com.fenvatia.haoqing.ui.ActivityStack

class AddRecordDialog : BaseBottomSheetDialog() {
    lateinit var binding: DialogAnyIngredientsAddRecordBinding

    /**
     * Converted with secondsToCalendar for the wheel and with secondsToMillis for display, so
     * every writer must store seconds.
     */
    var selectedDateMillis: Long = 0L // 选中的日期（秒级时间戳）
    /**
     * A value of -1 means nothing is chosen. updateOptionSelection highlights no button for -1 or
     * for any other code outside the four.
     */
    private var selectedOption: Int = -1 // 选中的选项（0、6、7、8）
    private var listener: OnDateSelectedListener? = null

    interface OnDateSelectedListener {
        fun onConfirm(option: Int, dateMillis: Long)
    }

    override fun getTheme(): Int {
        return com.fenvatia.haoqing.base.view.R.style.CommonBottomDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val bottomSheetDialog = dialog
        if (bottomSheetDialog is BottomSheetDialog) {
            // DialogFragment creates the dialog before onCreateView, so the sheet behavior can be
            // configured here, before the content is inflated.
            bottomSheetDialog.behavior.also { behavior ->
                behavior?.skipCollapsed = true    // 禁止折叠到中间高度
                behavior?.state =
                    com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED // 强制完全展开
            }
        }
        binding =
            DialogAnyIngredientsAddRecordBinding
                .inflate(inflater, container, false)
        // initView reads binding, so it must come after the inflate above.
        initView()
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // This runs after super.onStart has shown the dialog. The safe calls cover a missing
        // dialog or window.
        dialog?.window?.navigationBarColor =
            ResourceUtils.getAppColor(com.fenvatia.haoqing.resource.skin.R.color.white)
    }

    private fun initView() {
        // 初始时间为上次选择的日期，未选择过则为今天
        selectedDateMillis = if (RecognitionState.lastRecognitionTime == 0L) {
            startOfTodaySeconds()
        } else {
            RecognitionState.lastRecognitionTime
        }
        //查询默认时段并设置
        selectedOption =
            if (RecognitionState.recognitionType == -1) MealTimeUtils.getCurrentMealType() else RecognitionState.recognitionType
        updateDateText(selectedDateMillis)
        updateOptionSelection(selectedOption)

        // 日期选择
        binding.llSelectDate.click {
            showDatePicker()
        }

        binding.ivClose.click {
            dismiss()
        }

        binding.tvOption1.click {
            // Each option tap writes its code to both the field and RecognitionState, so the
            // choice outlives this dialog. Buttons 1 to 3 map to codes 6 to 8, and button 4 maps
            // to 0.
            selectedOption = 6
            RecognitionState.recognitionType = 6
            updateOptionSelection(selectedOption)
        }
        binding.tvOption2.click {
            selectedOption = 7
            RecognitionState.recognitionType = 7
            updateOptionSelection(selectedOption)
        }
        binding.tvOption3.click {
            selectedOption = 8
            RecognitionState.recognitionType = 8
            updateOptionSelection(selectedOption)
        }
        binding.tvOption4.click {
            selectedOption = 0
            RecognitionState.recognitionType = 0
            updateOptionSelection(selectedOption)
        }

        // 确认按钮
        binding.tvConfirm.click {
            // Confirming does not dismiss this dialog; closing it is left to the listener.
            listener?.onConfirm(selectedOption, selectedDateMillis)
        }
    }

    /**
     * 获取明日日期
     */
    private fun getTomorrowDate(): CustomDate {
        val calendar = Calendar.getInstance() // 使用系统时区
        calendar.add(Calendar.DAY_OF_MONTH, 1) // 明天
        return CustomDate(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1, // Calendar.MONTH 从0开始
            calendar.get(Calendar.DAY_OF_MONTH)
        )
    }

    /**
     * 重置选项样式
     */
    private fun resetOptionStyles() {
        // All four buttons are reset to the unselected look, so that only the one highlighted
        // afterward stands out.
        for (option in listOf(binding.tvOption1, binding.tvOption2, binding.tvOption3, binding.tvOption4)) {
            option.setTextColor(resources.getColor(com.fenvatia.haoqing.res.common.R.color.theme_text_color))
            option.setBackgroundResource(com.fenvatia.haoqing.res.common.R.drawable.shape_f8f9fb_corner_22)
        }
    }

    /**
     * 显示日期选择器
     */
    private fun showDatePicker() {
        // The wheel is shown through the top activity's fragment manager. If that activity is not
        // a FragmentActivity, the picker silently does not open.
        val context = ActivityStack.getInstance().currentActivity()
        val activity = (context as? FragmentActivity)
            ?: return

        val calendar = secondsToCalendar(selectedDateMillis)

        // The selectable range runs from 1 January 2018 through tomorrow, which is computed each
        // time the picker opens.
        val start = CustomDate(2018, 1, 1)  // 起始日期
        val end = getTomorrowDate()         // 结束日期（明日）
        val dateWheel = DateSelectWheel()
        dateWheel.setData(calendar, start, end)
        // The picked day is converted to seconds and stored both locally and in RecognitionState,
        // so reopening the dialog starts on that day.
        dateWheel.setOnSelectDateListener { year, month, day ->
            val timeStamp = app.util7.dateToSeconds(year, month, day)

            selectedDateMillis = timeStamp
            RecognitionState.lastRecognitionTime = selectedDateMillis
            updateDateText(selectedDateMillis) // 更新UI
        }

        dateWheel.setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomFullScreenDialogTheme)
        dateWheel.show(activity.supportFragmentManager, "dateSelectWheel")
    }

    private fun highlightOption(option: android.widget.TextView) {
        option.setTextColor(resources.getColor(com.fenvatia.haoqing.res.common.R.color.new_theme_blue))
        option.setBackgroundResource(R.drawable.shape_new_theme_blue10_corner_22)
    }

    private fun updateDateText(date: Long) {
        // The seconds value is narrowed to Int for isSameDayAsToday. For today the label shows the
        // localized today string; for any other day it shows the date formatted from milliseconds.
        if (DateUtils2.isSameDayAsToday(date.toInt())) {
            binding.tvDate.text = getString(com.fenvatia.haoqing.health.R.string.any_ingredients_today)
        } else {
            binding.tvDate.text = DateUtils2.formatDate(Date(secondsToMillis(date)), EnumDateFormatter.DATE_TIME_STR_1.formatter)
        }
    }

    /**
     * 更新选项选中状态
     */
    private fun updateOptionSelection(selectedOption: Int) {
        resetOptionStyles()
        // Unknown codes, including -1, leave every button unhighlighted after the reset.
        when (selectedOption) {
            0 -> highlightOption(binding.tvOption4)
            6 -> highlightOption(binding.tvOption1)
            7 -> highlightOption(binding.tvOption2)
            8 -> highlightOption(binding.tvOption3)
        }
    }

    fun setListener(listener: OnDateSelectedListener) {
        this.listener = listener
    }

    companion object {
        /**
         * Only an empty arguments Bundle is attached, because every starting value is read from
         * RecognitionState.
         */
        fun newInstance(): AddRecordDialog {
            val dialog = AddRecordDialog()
            val args = Bundle()
            dialog.arguments = args
            return dialog
        }
    }
}
