/*
 * Lets the user pick either a once-a-day water reminder or an interval reminder, and keeps the two
 * modes exclusive. Tapping a card changes flags in DrinkClockSettings, cancels or schedules alarms
 * through DrinkWaterAlertReceiver, and then calls refreshReminderState. That method redraws both
 * cards from the stored settings, not from any field of the activity. The daily time is chosen in
 * an hour and minute wheel picker and stored as seconds since midnight. The interval settings are
 * edited in DrinkIntelligentClockActivity.
 */
package com.fenvatia.scale.ui.activity.health.drink

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityHealthDrinkClockBinding
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.health.DrinkClockSettings
import com.fenvatia.scale.ui.activity.health.drink.alert.DrinkWaterAlertReceiver
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.ThreeWheelPickerViewNew
import com.fenvatia.scale.ui.view.WheelItemData
import com.fenvatia.utils.common.DateUtils2

/**
 * Runs without a presenter: the second type argument is Void and createPresenter returns null.
 */
class DrinkClockActivity : BaseMVPViewBindingActivity<ActivityHealthDrinkClockBinding, Void>() {

    companion object {

        /**
         * 跳转至喝水打卡设置界面
         */
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, DrinkClockActivity::class.java)
            context?.startActivity(intent)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtil.setStatusBarDarkMode(this, true)

        initView()

        initData()
    }

    /**
     * All four clickable views set in initView route here, and the view id decides which action
     * runs.
     */
    fun onClickEvent(view: View) {
        when (view.id) {
            R.id.cl_remind_once_a_day -> { // 每天一次提醒
                val alarmReceiver = DrinkWaterAlertReceiver()
                // Turning the daily mode off leaves the interval flag alone. Turning it on also
                // clears the interval flag and cancels the interval alarm, so at most one mode
                // stays open.
                val everyday = DrinkClockSettings.getDrinkEverydayIsOpen()
                if (everyday) {
                    reportReminderSwitch(false)
                    DrinkClockSettings.setDrinkEverydayIsOpen(false)
                    // 取消每日提醒通知
                    alarmReceiver.cancelAlert(
                        this,
                        DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.EVERYDAY
                    )
                    refreshReminderState()
                } else {
                    reportReminderSwitch(true)
                    DrinkClockSettings.setDrinkEverydayIsOpen(true)
                    DrinkClockSettings.setDrinkIntervalIsOpen(false)
                    // This is the stored daily time in seconds since midnight, so 08:30 is 30600.
                    val seconds = DrinkClockSettings.getDrinkEverydayTime()
                    // 关闭智能提醒
                    alarmReceiver.cancelAlert(
                        this,
                        DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.INTERVAL
                    )
                    // 打开每日提醒
                    alarmReceiver.scheduleAlarm(
                        this,
                        seconds,
                        DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.EVERYDAY
                    )

                    refreshReminderState()
                }
            }
            R.id.cl_intelligent_reminder -> { // 智能提醒
                val alarmReceiver = DrinkWaterAlertReceiver()
                reportReminderSwitch(false)
                if (DrinkClockSettings.getDrinkIntervalIsOpen()) {
                    DrinkClockSettings.setDrinkIntervalIsOpen(false)
                    alarmReceiver.cancelAlert(
                        this,
                        DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.INTERVAL
                    )
                    refreshReminderState()
                } else {
                    reportReminderSwitch(true)
                    DrinkClockSettings.setDrinkEverydayIsOpen(false)
                    // Here the flags are set the other way round from the daily branch, so the
                    // daily flag is cleared before the interval flag is set.
                    DrinkClockSettings.setDrinkIntervalIsOpen(true)
                    // 打开智能提醒
                    alarmReceiver.scheduleAlarm(
                        this,
                        DrinkWaterAlertReceiver.Companion.getTodaySeconds(),
                        DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.INTERVAL
                    )
                    // 关闭每日提醒
                    alarmReceiver.cancelAlert(
                        this,
                        DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.EVERYDAY
                    )
                    refreshReminderState()
                }
            }
            R.id.iv_set_remind_once_a_day -> { // 每天一次提醒-设置
                showTimePicker()
            }
            R.id.iv_set_intelligent_reminder -> { // 智能提醒-设置
                DrinkIntelligentClockActivity.start(this)
            }
        }
    }

    /**
     * The same feature label is sent with an open or close label chosen by the flag.
     */
    private fun reportReminderSwitch(isOpen: Boolean) {
        if (isOpen) {
            SensorsTracker.getInstance().trackFunctionSwitch("开启", "喝水打卡")
        } else {
            SensorsTracker.getInstance().trackFunctionSwitch("关闭", "喝水打卡")
        }
    }

    private fun initView() {
        binding.clRemindOnceADay.setOnClickListener {
            onClickEvent(it)
        }

        binding.clIntelligentReminder.setOnClickListener {
            onClickEvent(it)
        }

        binding.ivSetRemindOnceADay.setOnClickListener {
            onClickEvent(it)
        }

        binding.ivSetIntelligentReminder.setOnClickListener {
            onClickEvent(it)
        }
    }

    /**
     * Called once from onCreate, after initView has attached the listeners.
     */
    private fun initData() {
        // 刷新提醒状态到view上
        refreshReminderState()
    }

    // 刷新提醒状态到view上
    @SuppressLint("SetTextI18n")
    private fun refreshReminderState() {
        // Everything shown is read again from DrinkClockSettings, so each caller sees the screen
        // match the settings it has just written.
        val everyday = DrinkClockSettings.getDrinkEverydayIsOpen()
        val inteval = DrinkClockSettings.getDrinkIntervalIsOpen()
        binding.tvTime.text = DateUtils2.secondsToTimeString(DrinkClockSettings.getDrinkEverydayTime())
        binding.intervalTv.text = String.format(
            getString(R.string.drink_alert_reminder_string),
            DateUtils2.secondsToTimeString(DrinkClockSettings.getDrinkIntervalStartTime()),
            DateUtils2.secondsToTimeString(DrinkClockSettings.getDrinkIntervalEndTime()),
            (DrinkClockSettings.getDrinkIntervalSeconds()/3600).toString()
        )

        // The daily flag is checked first, so if both flags were stored as open, only the daily
        // card would show as selected.
        if (everyday) {
            binding.clRemindOnceADay.setBackgroundResource(R.drawable.shape_drink_clock_select)
            binding.ivRemindOnceADay.setImageResource(R.drawable.ic_tick_selected)
            binding.clIntelligentReminder.setBackgroundResource(R.drawable.shape_drink_clock_unselect)
            binding.ivIntelligentReminder.setImageResource(R.drawable.ic_tick_unselected)
        } else if (inteval) {
            binding.clRemindOnceADay.setBackgroundResource(R.drawable.shape_drink_clock_unselect)
            binding.ivRemindOnceADay.setImageResource(R.drawable.ic_tick_unselected)
            binding.clIntelligentReminder.setBackgroundResource(R.drawable.shape_drink_clock_select)
            binding.ivIntelligentReminder.setImageResource(R.drawable.ic_tick_selected)
        } else {
            binding.clRemindOnceADay.setBackgroundResource(R.drawable.shape_drink_clock_unselect)
            binding.ivRemindOnceADay.setImageResource(R.drawable.ic_tick_unselected)
            binding.clIntelligentReminder.setBackgroundResource(R.drawable.shape_drink_clock_unselect)
            binding.ivIntelligentReminder.setImageResource(R.drawable.ic_tick_unselected)
        }
    }

    private fun showTimePicker() {
        val picker = ThreeWheelPickerViewNew(this)
        picker.setTitle(getString(R.string.modification_time))
        val data = WheelItemData()
        data.dataUnitThird = getString(R.string.date_minute)
        data.dataUnitSecond = getString(R.string.date_hour)
        // The hour wheel offers 0 to 23 and the minute wheel 0 to 59. The first wheel gets no
        // data, and its value (option1) is ignored below.
        data.dataSecond = ThreeWheelPickerViewNew.getRangeData(0, 23)
        data.dataThird = ThreeWheelPickerViewNew.getRangeData(0, 59)
        picker.setData(data)
        picker.setOnIntSelectedListener(object : ThreeWheelPickerViewNew.OnIntSelectedListener {
            override fun onIntSelected(option1: Int, option2: Int, option3: Int) {
                // For example, 7 hours and 45 minutes give 7*3600 + 45*60 = 27900 seconds.
                val seconds = option2 * 3600 + option3 * 60

                DrinkClockSettings.setDrinkEverydayTime(seconds)
                val everyday = DrinkClockSettings.getDrinkEverydayIsOpen()
                // The new time is always saved. An alarm is scheduled only while the daily mode is
                // open, and otherwise the saved time is used the next time that mode is switched
                // on.
                if (everyday) {
                    DrinkWaterAlertReceiver().scheduleAlarm(this@DrinkClockActivity, seconds, DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.EVERYDAY)
                }
                refreshReminderState()
            }
        })
        // The stored time is split back into wheel values, so 27900 gives hour 27900/3600 = 7 and
        // minute 27900%3600/60 = 45, each passed as a string.
        val seconds = DrinkClockSettings.getDrinkEverydayTime()
        // 按当前提醒时间预选小时和分钟
        picker.setMatchFunctions(secondSelected = {
            "${seconds / 3600}"
        }, thirdSelected = {
            "${seconds % 3600 / 60}"
        })
        // The picker is not shown once the activity has started finishing.
        if (!isFinishing) {
            picker.show()
        }
    }

    override fun createPresenter(): Void? = null
}
