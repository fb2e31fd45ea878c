/*
 * Shows the two drink-water reminder modes, a once-a-day alert at a saved time and an interval
 * alert, and lets the user switch them on and off through flags kept in HealthPreferences. Taps go
 * through onClickEvent, which checks notification permission, updates the flags, cancels or
 * schedules alarms through DrinkWaterAlertReceiver and then calls refreshReminderViews to redraw
 * from preferences. Switching one mode on clears the other mode's flag and cancels its alarm, so
 * at most one mode is on after any toggle here. The daily time is edited in a wheel picker on this
 * screen, and the interval settings open DrinkIntelligentClockActivity.
 */
package com.fenvatia.haoqing.health.drink

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.health.HealthPreferences
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.databinding.ActivityHealthDrinkClockBinding
import com.fenvatia.haoqing.health.drink.alert.DrinkWaterAlertReceiver
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.view.ThreeWheelPickerViewNew
import com.fenvatia.haoqing.ui.view.WheelItemData
import app.date.DateUtils2.formatClock_1 as formatClockPadded
import app.util2.NetworkUtil
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.TouchAreaHelper
import analytics2.SensorsTracker
import dialogs.PrivacyDialogHandler
import app.locator.StatsLocator
import kotlin.jvm.JvmStatic
import com.fenvatia.haoqing.base.view.R.string as DateStrings

/**
 * 喝水打卡
 */
@Route(path = "/healthmodule/activity/drinkclock")
class DrinkClockActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityHealthDrinkClockBinding>(){

    companion object {

        /**
         * Launches the screen with a plain intent and no extras; everything it shows is read from
         * HealthPreferences.
         */
        @JvmStatic
        fun start(context: Context?) {
            val intent = Intent(context, DrinkClockActivity::class.java)
            context?.startActivity(intent)
        }
    }

    /**
     * The two mode cards and the two settings icons all go to onClickEvent, which tells them apart
     * by view id.
     */
    private fun initView() {
        binding.clRemindOnceADay.setOnClickListener { onClickEvent(it) }
        binding.clIntelligentReminder.setOnClickListener { onClickEvent(it) }
        binding.ivSetRemindOnceADay.setOnClickListener { onClickEvent(it) }
        binding.ivSetIntelligentReminder.setOnClickListener { onClickEvent(it) }
    }

    /**
     * When notification permission is missing, both enabled flags are cleared before the first
     * draw, so the stored flags agree with the unselected cards that refreshReminderViews would
     * show anyway.
     */
    private fun initData() {
        if (!NetworkUtil.isNotificationEnabled(this)) {
            // 没有开启通知
            HealthPreferences.setDrinkWaterAlertEverydayEnabled(false)
            HealthPreferences.setDrinkWaterAlertIntervalEnabled(false)
        }
        refreshReminderViews()
    }

    /**
     * No presenter is used; the screen works with HealthPreferences and DrinkWaterAlertReceiver
     * directly.
     */
    override fun createPresenter(): Nothing? = null

    /**
     * 通知开关
     */
    fun trackReminderSwitch(isOpen: Boolean) {
        // Called in onClickEvent just before a flag changes, with the new state; both modes send
        // the same event, and only the open or close label differs.
        if (isOpen) {
            SensorsTracker.getInstance().trackNewsPushSet("开启", "喝水打卡")
        } else {
            SensorsTracker.getInstance().trackNewsPushSet("关闭", "喝水打卡")
        }
    }

    /**
     * Redraws both cards from preferences and the current notification permission alone, so it can
     * be called after any change. A mode counts as on only if its flag is set and notifications
     * are enabled. If both flags were set, the once-a-day card wins because it is checked first;
     * with neither, both cards show unselected.
     */
    @SuppressLint("SetTextI18n")
    fun refreshReminderViews() {
        val permissionGranted = NetworkUtil.isNotificationEnabled(this)
        val showEveryday =
            HealthPreferences.isDrinkWaterAlertEverydayEnabled() && permissionGranted
        val showInterval =
            HealthPreferences.isDrinkWaterAlertIntervalEnabled() && permissionGranted
        binding.apply {
            // Times are stored as seconds of day and turned into clock text by formatClockPadded.
            tvTime.text = formatClockPadded(HealthPreferences.getDrinkWaterAlertEverydayTime())
            // The interval summary fills the string with the start time, the end time and the
            // stored interval in seconds divided by 3600, which gives hours.
            intervalTv.text = String.format(
                getString(R.string.drink_alert_reminder_string),
                formatClockPadded(HealthPreferences.getDrinkWaterAlertStartTime()),
                formatClockPadded(HealthPreferences.getDrinkWaterAlertEndTime()),
                (HealthPreferences.getDrinkWaterAlertIntervalValue() / 3600).toString()
            )
            if (showEveryday) {
                clRemindOnceADay.setBackgroundResource(R.drawable.shape_drink_clock_select)
                ivRemindOnceADay.setImageResource(R.drawable.ic_tick_selected)
                clIntelligentReminder.setBackgroundResource(R.drawable.shape_drink_clock_unselect)
                ivIntelligentReminder.setImageResource(R.drawable.ic_tick_unselected)
            } else if (showInterval) {
                clRemindOnceADay.setBackgroundResource(R.drawable.shape_drink_clock_unselect)
                ivRemindOnceADay.setImageResource(R.drawable.ic_tick_unselected)
                clIntelligentReminder.setBackgroundResource(R.drawable.shape_drink_clock_select)
                ivIntelligentReminder.setImageResource(R.drawable.ic_tick_selected)
            } else {
                clRemindOnceADay.setBackgroundResource(R.drawable.shape_drink_clock_unselect)
                ivRemindOnceADay.setImageResource(R.drawable.ic_tick_unselected)
                clIntelligentReminder.setBackgroundResource(R.drawable.shape_drink_clock_unselect)
                ivIntelligentReminder.setImageResource(R.drawable.ic_tick_unselected)
            }
        }
    }

    /**
     * Edits only the once-a-day time. The hour wheel holds 0 to 23 and the minute wheel 0 to 59;
     * the first wheel gets no data.
     */
    fun showTimePicker() {
        val picker = ThreeWheelPickerViewNew(this).apply {
            setTitle(getString(R.string.modification_time))
            setWheelData(WheelItemData().apply {
                dataUnitThird = getString(DateStrings.date_minute)
                dataUnitSecond = getString(DateStrings.date_hour)
                dataSecond = ThreeWheelPickerViewNew.buildRange(0, 23).toMutableList()
                dataThird = ThreeWheelPickerViewNew.buildRange(0, 59).toMutableList()
            })
            setOnTimeSelectedListener(object :
                ThreeWheelPickerViewNew.OnTimeSelectedListener {
                override fun onTimeSelected(first: Int, hour: Int, minute: Int) {
                    // Converted to seconds of day, for example 8:30 gives 8 × 3600 + 30 × 60 =
                    // 30600.
                    val everyDayTime = (hour * 3600) + (minute * 60)
                    // The new time is always saved, but the alarm is rescheduled only while the
                    // once-a-day mode is on; otherwise the saved time is picked up when the mode
                    // is next switched on in onClickEvent.
                    HealthPreferences.setDrinkWaterAlertEverydayTime(everyDayTime)
                    if (HealthPreferences.isDrinkWaterAlertEverydayEnabled()) {
                        val drinkAlertReceiver = DrinkWaterAlertReceiver()
                        drinkAlertReceiver.scheduleAlarm(
                            this@DrinkClockActivity,
                            everyDayTime,
                            DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.EVERYDAY)
                    }
                    refreshReminderViews()
                }
            })
        }

        // Read once when the picker is built; the match functions split it back into hour and
        // minute for preselection, so 30600 gives "8" and "30".
        val savedTime = HealthPreferences.getDrinkWaterAlertEverydayTime()
        picker.setMatchFunctions(
            matchFunSecond = { return@setMatchFunctions (savedTime / 3600).toString() },
            matchFunThird = { return@setMatchFunctions (savedTime % 3600 / 60).toString() }
        )

        // The picker is not shown once the activity is finishing.
        if (!isFinishing) {
            picker.showWithSelection()
        }
    }


    /**
     * Shows the notification dialog from PrivacyDialogHandler with the reminder title and
     * description; both toggles call this instead of switching when permission is off.
     */
    fun requestNotificationPermission() {
        StatsLocator.resolve(PrivacyDialogHandler.instance).showNotifyDialog(
            this,
            ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.reminder_notification_open_title),
            ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.reminder_notification_open_desc)
        )
    }

    /**
     * Handles all four clickable views. Nothing runs when TouchAreaHelper.tryAcquireDefault
     * returns false for the view's id.
     */
    fun onClickEvent(view: View) {
        if (TouchAreaHelper.tryAcquireDefault(view.id)) {
            when (view.id) {
                R.id.cl_remind_once_a_day -> {
                    // Without notification permission the toggle is refused and the dialog is
                    // shown; flags and alarms stay as they were.
                    if (!NetworkUtil.isNotificationEnabled(this)) {
                        requestNotificationPermission()
                        return
                    }
                    val drinkWaterAlertReceiver = DrinkWaterAlertReceiver()
                    val currentEverydayState = HealthPreferences.isDrinkWaterAlertEverydayEnabled()
                    // Tapping the active once-a-day mode turns it off and cancels only the
                    // EVERYDAY alarm; the interval flag is not touched.
                    if (currentEverydayState) {
                        trackReminderSwitch(false)
                        HealthPreferences.setDrinkWaterAlertEverydayEnabled(false)
                        drinkWaterAlertReceiver.cancelNotification(
                            this,
                            DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.EVERYDAY
                        )
                        refreshReminderViews()
                    } else {
                        // Turning it on clears the interval flag and cancels the INTERVAL alarm
                        // before scheduling the EVERYDAY alarm at the saved daily time.
                        trackReminderSwitch(true)
                        HealthPreferences.setDrinkWaterAlertEverydayEnabled(true)
                        HealthPreferences.setDrinkWaterAlertIntervalEnabled(false)
                        val everyDayTime = HealthPreferences.getDrinkWaterAlertEverydayTime()
                        drinkWaterAlertReceiver.cancelNotification(
                            this,
                            DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.INTERVAL
                        )
                        drinkWaterAlertReceiver.scheduleAlarm(
                            this,
                            everyDayTime,
                            DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.EVERYDAY
                        )
                        refreshReminderViews()
                    }
                }

                R.id.cl_intelligent_reminder -> {
                    if (!NetworkUtil.isNotificationEnabled(this)) {
                        requestNotificationPermission()
                        return
                    }
                    val drinkWaterAlertReceiver = DrinkWaterAlertReceiver()
                    // Turning interval mode off cancels only the INTERVAL alarm and leaves the
                    // once-a-day flag as it is.
                    if (HealthPreferences.isDrinkWaterAlertIntervalEnabled()) {
                        trackReminderSwitch(false)
                        HealthPreferences.setDrinkWaterAlertIntervalEnabled(false)
                        drinkWaterAlertReceiver.cancelNotification(
                            this,
                            DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.INTERVAL
                        )
                        refreshReminderViews()
                    } else {
                        // Turning it on clears the once-a-day flag, schedules the INTERVAL alarm
                        // with DrinkWaterAlertReceiver.getSecondsOfDay() as its time rather than a
                        // stored time, and then cancels the EVERYDAY alarm.
                        trackReminderSwitch(true)
                        HealthPreferences.setDrinkWaterAlertEverydayEnabled(false)
                        HealthPreferences.setDrinkWaterAlertIntervalEnabled(true)
                        drinkWaterAlertReceiver.scheduleAlarm(
                            this,
                            DrinkWaterAlertReceiver.getSecondsOfDay(),
                            DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.INTERVAL
                        )
                        drinkWaterAlertReceiver.cancelNotification(
                            this,
                            DrinkWaterAlertReceiver.Companion.DrinkWaterAlertType.EVERYDAY
                        )
                        refreshReminderViews()
                    }
                }

                // The settings icons open editors without changing either flag: the daily time
                // picker here, and the interval settings in DrinkIntelligentClockActivity.
                R.id.iv_set_remind_once_a_day -> {
                    showTimePicker()
                }

                R.id.iv_set_intelligent_reminder -> {
                    DrinkIntelligentClockActivity.start(this)
                }
            }
        }
    }

    /**
     * Makes the status bar transparent and full screen, wires the click listeners, then syncs the
     * flags with the notification permission and draws the cards.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        initView()
        initData()
    }

}
