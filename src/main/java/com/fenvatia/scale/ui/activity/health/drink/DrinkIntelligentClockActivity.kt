/*
 * Lets the user set the wake-up time, bedtime and reminder interval used for drink reminders, and
 * stores each one in DrinkClockSettings as seconds. onCreate first wires the three rows to
 * onClickEvent, then initData fills the labels from the stored values. The wake-up and bedtime
 * rows open an hour/minute wheel through showPicker. Its WheelTimeListener turns the wheel
 * positions into seconds of the day and hands them to a callback that updates both the label and
 * the setting. The interval row opens a separate picker with half-hour steps.
 */
package com.fenvatia.scale.ui.activity.health.drink

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.ui.activity.health.DrinkClockSettings
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.ThreeWheelPickerViewNew
import com.fenvatia.scale.ui.view.WheelItemData
import com.fenvatia.scale.databinding.ActivityHealthIntelligentDrinkClockBinding
import com.fenvatia.utils.common.DateUtils2

class DrinkIntelligentClockActivity : BaseMVPViewBindingActivity<Void, ActivityHealthIntelligentDrinkClockBinding>() {

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, DrinkIntelligentClockActivity::class.java))
        }
    }

    /**
     * Builds an hour/minute picker preselected from defaultTime, given in seconds of the day, and
     * passes the picked time in seconds to onSelected. For example, defaultTime 27000 preselects
     * hour "7" and minute "30", since 27000/3600 is 7 and 27000%3600/60 is 30.
     */
    private fun showPicker(onSelected: (Int) -> Unit, defaultTime: Int) {
        val pvn = ThreeWheelPickerViewNew(this)
        pvn.setTitle(getString(R.string.modification_time))
        val data = WheelItemData().apply {
            dataUnitThird = getString(R.string.date_minute)
            dataUnitSecond = getString(R.string.date_hour)
            // Both wheels start at 0, so a wheel position equals its hour or minute value, which
            // the seconds conversion in WheelTimeListener depends on.
            dataSecond = ThreeWheelPickerViewNew.WheelRanges.getNumberList(0, 23)
            dataThird = ThreeWheelPickerViewNew.WheelRanges.getNumberList(0, 59)
        }
        pvn.setData(data)
        pvn.setOnIntSelectedListener(WheelTimeListener(onSelected))
        pvn.setMatchFunctions(
            secondMatch = { (defaultTime / 3600).toString() },
            thirdMatch = { (defaultTime % 3600 / 60).toString() }
        )
        // The dialog is not shown once the activity is finishing.
        if (!isFinishing) {
            pvn.show()
        }
    }

    /**
     * Offers six interval choices from 0.5 to 3.0 hours and stores the chosen one in seconds.
     */
    private fun showIntervalPicker() {
        val pvn = ThreeWheelPickerViewNew(this)
        pvn.setTitle(getString(R.string.drink_select_interval))
        val data = WheelItemData().apply {
            dataUnitThird = getString(R.string.hour)
            val ranges = mutableListOf<String>()
            for (i in 0..5) {
                // With i from 0 to 5 this yields "0.5", "1.0" and so on up to "3.0".
                ranges.add((0.5f + i * 0.5f).toString())
            }
            dataThird = ranges
        }
        pvn.setData(data)
        pvn.setOnPositionSelectedListener(object : ThreeWheelPickerViewNew.PositionSelectionListener {
            override fun onSelected(position1: Int, position2: Int, position3: Int) {
                // The position maps back to hours as 0.5 × (position + 1), so position 2 gives 1.5
                // h, which is stored as 5400 seconds.
                val hour = (0.5 * (position3 + 1))
                val time = 3600 * hour
                binding.tvTime.text = String.format(getString(R.string.drink_interval_reminder_times), hour.toString())
                DrinkClockSettings.setIntervalTime(time.toFloat())
            }
        })
        // Preselects the item whose text matches the stored interval converted from seconds to
        // hours.
        pvn.setMatchFunctions { (DrinkClockSettings.getIntervalTime() / 3600).toString() }
        if (!isFinishing) {
            pvn.show()
        }
    }

    private fun initData() {
        // The interval is shown in hours from stored seconds, while wake and bed times are
        // formatted from seconds of the day.
        binding.tvTime.text = String.format(getString(R.string.drink_interval_reminder_times), (DrinkClockSettings.getIntervalTime() / 3600).toString())
        binding.tvGetup.text = DateUtils2.secondsToTimeString(DrinkClockSettings.getWakeUpTime())
        binding.tvBedtime.text = DateUtils2.secondsToTimeString(DrinkClockSettings.getBedTime())
    }

    private fun initView() {
        binding.layoutTimeToGetUp.setOnClickListener { onClickEvent(it) }
        binding.layoutBedtime.setOnClickListener { onClickEvent(it) }
        binding.layoutIntervalReminderTimes.setOnClickListener { onClickEvent(it) }
    }

    /**
     * Chooses the action by view id; ids without a branch do nothing.
     */
    fun onClickEvent(view: View) {
        when (view.id) {
            // The picked wake-up time is saved as is, with no check against the bedtime.
            R.id.layout_time_to_get_up -> showPicker({
                binding.tvGetup.text = DateUtils2.secondsToTimeString(it)
                DrinkClockSettings.setWakeUpTime(it)
            }, DrinkClockSettings.getWakeUpTime())
            R.id.layout_bedtime -> showPicker({
                // A bedtime that is not later than the wake-up time resets both values, wake-up to
                // 25200 s (7 h) and bedtime to 82800 s (23 h), and updates both labels.
                if (it <= DrinkClockSettings.getWakeUpTime()) {
                    showToast(R.string.start_should_smaller_than_end)
                    binding.tvGetup.text = DateUtils2.secondsToTimeString(60 * 60 * 7)
                    DrinkClockSettings.setWakeUpTime(60 * 60 * 7)
                    binding.tvBedtime.text = DateUtils2.secondsToTimeString(60 * 60 * 23)
                    DrinkClockSettings.setBedTime(60 * 60 * 23)
                } else {
                    binding.tvBedtime.text = DateUtils2.secondsToTimeString(it)
                    DrinkClockSettings.setBedTime(it)
                }
            }, DrinkClockSettings.getBedTime())
            R.id.layout_interval_reminder_times -> showIntervalPicker()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, true)
        // Listeners are attached before initData fills in the labels.
        initView()
        initData()
    }

    /**
     * There is no presenter; settings are read and written directly through DrinkClockSettings.
     */
    override fun createPresenter(): Void? {
        return null
    }

    // Converts the selected hour and minute wheels into seconds of the day
    private class WheelTimeListener(private val callback: (Int) -> Unit) : ThreeWheelPickerViewNew.IntSelectionListener {
        /**
         * The first wheel is ignored; positions 7 and 30 yield 7×3600 + 30×60 = 27000.
         */
        override fun onSelected(position1: Int, position2: Int, position3: Int) {
            callback(position2 * 3600 + position3 * 60)
        }
    }
}
