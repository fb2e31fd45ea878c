/*
 * Edits the interval drink-water reminder's start time, end time and interval length, which are
 * read from and written to HealthPreferences in seconds. Each row opens a wheel picker. Picked
 * times arrive as seconds of day through TimeWheelListener, and the interval arrives as a wheel
 * index that is converted to hours. The callbacks update the row text and the preference directly,
 * and no alarm is scheduled or cancelled from this screen.
 */
package com.fenvatia.haoqing.health.drink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.health.HealthPreferences
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.databinding.ActivityHealthIntelligentDrinkClockBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.view.ThreeWheelPickerViewNew
import com.fenvatia.haoqing.ui.view.WheelItemData
import app.date.DateUtils2.formatClock_1 as formatClockPadded
import app.util7.StatusBarUtils
import kotlin.jvm.JvmStatic
import com.fenvatia.haoqing.base.view.R.string as DateStrings

/**
 * 喝水打卡-智能提醒
 */
class DrinkIntelligentClockActivity :
    BaseMVPViewBindingActivity<BasePresenter2, ActivityHealthIntelligentDrinkClockBinding>(){

    companion object {

        /**
         * Launches the screen with a plain intent; nothing is passed because every value comes
         * from preferences.
         */
        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, DrinkIntelligentClockActivity::class.java)
            context.startActivity(intent)
        }
    }

    private fun initView() {
        binding.layoutTimeToGetUp.setOnClickListener { onClickEvent(it) }
        binding.layoutBedtime.setOnClickListener { onClickEvent(it) }
        binding.layoutIntervalReminderTimes.setOnClickListener { onClickEvent(it) }
    }

    /**
     * Fills the three rows once on creation; after that, the picker callbacks update the text.
     */
    private fun initData() {
        binding.tvTime.text = String.format(
            getString(R.string.drink_interval_reminder_times),
            (HealthPreferences.getDrinkWaterAlertIntervalValue() / 3600).toString()
        )
        binding.tvGetup.text = formatClockPadded(HealthPreferences.getDrinkWaterAlertStartTime())
        binding.tvBedtime.text = formatClockPadded(HealthPreferences.getDrinkWaterAlertEndTime())
    }

    /**
     * Shared picker for the start and end times. For preselection, defaultSeconds is split into
     * hours (seconds / 3600) and minutes (remaining seconds / 60). onSelect receives hour × 3600 +
     * minute × 60, and the picker is not shown while the activity is finishing.
     */
    fun showTimePicker(
        onSelect: (Int) -> Unit,
        defaultSeconds: Int,
    ) {
        val pickerView = ThreeWheelPickerViewNew(this).apply {
            setTitle(getString(R.string.modification_time))
            setWheelData(
                WheelItemData().apply {
                    dataUnitThird = getString(DateStrings.date_minute)
                    dataUnitSecond = getString(DateStrings.date_hour)
                    dataSecond = ThreeWheelPickerViewNew.buildRange(0, 23).toMutableList()
                    dataThird = ThreeWheelPickerViewNew.buildRange(0, 59).toMutableList()
                },
            )
            setOnTimeSelectedListener(TimeWheelListener(onSelect))
        }
        pickerView.setMatchFunctions(
            matchFunSecond = { return@setMatchFunctions (defaultSeconds / 3600).toString() },
            matchFunThird = { return@setMatchFunctions (defaultSeconds % 3600 / 60).toString() },
        )
        if (!isFinishing) {
            pickerView.showWithSelection()
        }
    }

    override fun createPresenter(): Nothing? = null

    fun onClickEvent(view: View) {
        when (view.id) {
            // The start time is saved as picked, without being compared to the end time.
            R.id.layout_time_to_get_up -> {
                showTimePicker({ time ->
                    binding.tvGetup.text = formatClockPadded(time)
                    HealthPreferences.setDrinkWaterAlertStartTime(time)
                }, HealthPreferences.getDrinkWaterAlertStartTime())
            }

            // An end time that is not after the start, including an equal one, is rejected with a
            // toast. Both times, not just the end, are then reset to fixed values of 25200 and
            // 82800 seconds (7 × 3600 and 23 × 3600).
            R.id.layout_bedtime -> {
                showTimePicker({ time ->
                    if (time <= HealthPreferences.getDrinkWaterAlertStartTime()) {
                        showToast(R.string.start_should_smaller_than_end)
                        binding.tvGetup.text = formatClockPadded(25200)
                        HealthPreferences.setDrinkWaterAlertStartTime(25200)
                        binding.tvBedtime.text = formatClockPadded(82800)
                        HealthPreferences.setDrinkWaterAlertEndTime(82800)
                    } else {
                        binding.tvBedtime.text = formatClockPadded(time)
                        HealthPreferences.setDrinkWaterAlertEndTime(time)
                    }
                }, HealthPreferences.getDrinkWaterAlertEndTime())
            }

            R.id.layout_interval_reminder_times -> {
                showIntervalPicker()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()
        initData()
    }

    /**
     * Offers six interval lengths built as 0.5 × index + 0.5 on the third wheel only: "0.5",
     * "1.0", "1.5", "2.0", "2.5" and "3.0" hours.
     */
    fun showIntervalPicker() {
        val picker = ThreeWheelPickerViewNew(this).apply {
            setTitle(getString(R.string.drink_select_interval))

            setWheelData(WheelItemData().apply {
                dataUnitThird = getString(R.string.hour)
                dataThird = (mutableListOf<String>().apply {
                    repeat(6) { add((0.5f * it + 0.5f).toString()) }
                })
            })

            setOnIntervalSelectedListener(object :
                ThreeWheelPickerViewNew.OnIntervalSelectedListener {
                override fun onIntervalSelected(first: Int, second: Int, third: Int) {
                    // The wheel index maps back with the same formula, so index 2 gives (2 + 1) ×
                    // 0.5 = 1.5 hours, which is saved as 1.5 × 3600 = 5400 seconds.
                    val interval = (third + 1) * 0.5
                    binding.tvTime.text = String.format(
                        getString(R.string.drink_interval_reminder_times),
                        interval.toString()
                    )
                    HealthPreferences.setDrinkWaterAlertIntervalValue((interval * 3600).toFloat())
                }
            })
        }

        // For preselection, the stored interval seconds are divided by 3600, and the preference is
        // read inside the match function rather than captured beforehand.
        picker.setMatchFunctions(
            matchFunThird = { return@setMatchFunctions (HealthPreferences.getDrinkWaterAlertIntervalValue() / 3600).toString() },
        )
        if (!isFinishing) {
            picker.showWithSelection()
        }
    }

}
