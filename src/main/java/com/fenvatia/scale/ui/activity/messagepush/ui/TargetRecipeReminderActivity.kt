/*
 * Lets a user turn three daily reminders (morning, noon and night) on or off and pick a time for
 * each, then saves them and schedules or cancels the matching alarms. onCreate loads the stored
 * switch states and minute values for the current user. It then wires the switches, time pickers
 * and confirm button, which edit the in-memory fields. Saving writes those fields back to
 * HealthDataService and hands the alarm slots to TargetRecipeAlertReceiver. The screen is only
 * redrawn through scheduleRefresh, after a 200 ms delay.
 */
package com.fenvatia.scale.ui.activity.messagepush.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.haoqing.common.FontUtils
import app.util7.ResourceUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.UserManager
import com.fenvatia.scale.databinding.ActivityTargetRecipeRemindBinding
import com.fenvatia.scale.expendfunction.onClick
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.messagepush.notify.TargetRecipeAlertReceiver
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.scale.ui.view.ThreeWheelPickerViewNew
import com.fenvatia.scale.ui.view.WheelItemData

import app.registry.ServiceRegistry
import unnamed.HealthDataService

/**
 * Uses no presenter, since createPresenter returns null; all logic lives in this activity.
 */
class TargetRecipeReminderActivity:BaseMVPViewBindingActivity<BasePresenter, ActivityTargetRecipeRemindBinding>() {

    /**
     * Working copies of the three switch states. They start false, are overwritten from storage in
     * onCreate, and are kept in step by the switch listeners. They are persisted only when
     * saveReminders succeeds.
     */
    private var isMorningOn = false
    private var isNoonOn = false
    private var isNightOn = false

    private val configHelper: HealthDataService = ServiceRegistry.getInstance().healthDataService

    /**
     * Used only to call scheduleAlarm and cancelNotification. Slot ids 1, 2 and 3 match the picker
     * types for morning, noon and night.
     */
    private val alertReceiver = TargetRecipeAlertReceiver()
    private val uid by lazy { UserManager.getInstance(this).getCurrentUser().userId }

    /**
     * Every UI redraw goes through here, so picker and save changes show up about 200 ms later
     * rather than immediately.
     */
    private fun scheduleRefresh() {
        ActivityStack.getInstance().postDelayed(
            {
                refreshUi()
            },
            200L
        )
    }

    /**
     * Reminder times as minutes since midnight. These defaults are replaced by the stored values
     * in onCreate. Example: 700 is 11 × 60 + 40, shown as 11:40.
     */
    private var morningMinutes = 420 // 7:00
    private var noonMinutes = 700    // 11:40
    private var nightMinutes = 1080  // 18:00

    companion object {
        @JvmStatic
        fun start(context: Context) =
            context.startActivity(
                Intent(
                    context,
                    TargetRecipeReminderActivity::class.java
                )
            )
    }

    override fun createPresenter(): BasePresenter? {
        return null
    }

    /**
     * Setting isChecked fires the switch listeners, which write the same value back into the
     * flags. Times are zero-padded hour and minute, so 420 becomes 07:00.
     */
    private fun refreshUi() {
        binding.switchMorning.isChecked = isMorningOn
        binding.switchNoon.isChecked = isNoonOn
        binding.switchNight.isChecked = isNightOn

        // 格式化时间展示
        binding.tvTimeMorning.text = "${String.format("%02d", morningMinutes / 60)}:${String.format("%02d", morningMinutes % 60)}"
        binding.tvTimeNoon.text = "${String.format("%02d", noonMinutes / 60)}:${String.format("%02d", noonMinutes % 60)}"
        binding.tvTimeNight.text = "${String.format("%02d", nightMinutes / 60)}:${String.format("%02d", nightMinutes % 60)}"
    }

    // 显示时间选择器
    private fun showTimePicker(type: Int) {
        val h = ArrayList<String>()
        val m = ArrayList<String>()
        val pickerListener: ThreeWheelPickerViewNew.IntSelectionListener

        // Each type offers a wider hour wheel than the allowed range, so the listener checks the
        // result again. It treats first as the hour and second as the minute. For example, morning
        // allows 10 and 45, which gives 645; that is outside 300..630, so the time is rejected
        // with a toast.
        when (type) {
            1 -> { //5:00 ~ 10:30
                for (i in 5..10) h.add(i.toString())
                for (i in 0..59) m.add(i.toString())
                pickerListener = object : ThreeWheelPickerViewNew.IntSelectionListener {
                    override fun onSelected(first: Int, second: Int, third: Int) {
                        val total = first * 60 + second
                        if (total in 300..630) {
                            morningMinutes = total
                            scheduleRefresh()
                        } else {
                            showToast("时间范围在 5:00 ~ 10:30 哟")
                        }
                    }
                }
            }
            // Hours 10..14 can give 600..899, but only 630..870 (10:30 to 14:30, both inclusive)
            // is kept. So 10:15 (615) and 14:31 (871) are rejected.
            2 -> { //10:30 ~ 14:30
            for (i in 10..14) h.add(i.toString())
                for (i in 0..59) m.add(i.toString())
                pickerListener = object : ThreeWheelPickerViewNew.IntSelectionListener {
                    override fun onSelected(first: Int, second: Int, third: Int) {
                        val total = first * 60 + second
                        if (total in 630..870) {
                            noonMinutes = total
                            scheduleRefresh()
                        } else {
                            showToast("时间范围在 10:30 ~ 14:30 哟")
                        }
                    }
                }
            }
            // Hours 16..20 can give 960..1259; only up to 1200 (20:00) is kept, so 20:01 (1201) is
            // rejected.
            3 -> { //16:00 ~ 20:00
                for (i in 16..20) h.add(i.toString())
                for (i in 0..59) m.add(i.toString())
                pickerListener = object : ThreeWheelPickerViewNew.IntSelectionListener {
                    override fun onSelected(first: Int, second: Int, third: Int) {
                        val total = first * 60 + second
                        if (total in 960..1200) {
                            nightMinutes = total
                            scheduleRefresh()
                        } else {
                            showToast("时间范围在 16:00 ~ 20:00 哟")
                        }
                    }
                }
            }
            else -> return
        }

        val wheelItemData = WheelItemData()
        wheelItemData.setDataSecond(m)
        wheelItemData.setDataUnitSecond("分")
        wheelItemData.setDataFirst(h)
        wheelItemData.setDataUnitFirst("时")
        val pickerView = ThreeWheelPickerViewNew(this)
        pickerView.setData(wheelItemData)
        pickerView.setTitle("设置时间")
        pickerView.setItemTextSize(35)
        pickerView.setOnIntSelectedListener(pickerListener)
        // Skips showing the dialog if the activity is already finishing.
        if (!isFinishing) pickerView.show()
    }

    /**
     * Shows the banner only while app notifications are disabled. This runs in onResume, so the
     * banner updates after the user returns from system settings.
     */
    private fun updateNotificationTip() {
        if (DensityUtil2.areNotificationsEnabled(this)) {
            binding.flSystemNotificationTip.visibility = View.GONE
        } else {
            binding.flSystemNotificationTip.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setLightMode(this, true)
        // State must be loaded before initData, because initData schedules the first refresh that
        // draws these values.
        isMorningOn = configHelper.getMorningOn(uid)
        isNoonOn = configHelper.getNoonOn(uid)
        isNightOn = configHelper.getNightOn(uid)
        morningMinutes = configHelper.getMorningMinutes(uid)
        noonMinutes = configHelper.getNoonMinutes(uid)
        nightMinutes = configHelper.getNightMinutes(uid)
        binding.tipsLayout.tvSystemNotificationTitle.text = getString(R.string.message_push_notification_close_tips)
        binding.tipsLayout.ivSystemNotificationClose.visibility = View.GONE
        initData()
    }

    override fun onResume() {
        super.onResume()
        updateNotificationTip()
    }

    // 有提醒开启但系统通知被关闭时，重置开关并提示
    private fun saveReminders() {
        if (isMorningOn || isNoonOn || isNightOn) {
            if (!DensityUtil2.areNotificationsEnabled(this@TargetRecipeReminderActivity)) {
                isMorningOn = false
                isNoonOn = false
                isNightOn = false
                scheduleRefresh()
                showToast(R.string.health_system_notification_tip)
                return
            }
        }
        // All three on/off flags are always stored. A time is stored only for an enabled slot, so
        // a disabled slot keeps its previously saved time.
        configHelper.setMorningOn(uid,isMorningOn)
        configHelper.setNoonOn(uid,isNoonOn)
        configHelper.setNightOn(uid,isNightOn)

        if (isMorningOn) {
            configHelper.setMorningMinutes(uid,morningMinutes)
            // scheduleAlarm receives seconds since midnight. For example, 420 minutes becomes
            // 25200.
            alertReceiver.scheduleAlarm(this, morningMinutes * 60, 1) // 转换为秒
        } else alertReceiver.cancelNotification(this, 1)

        if (isNoonOn) {
            configHelper.setNoonMinutes(uid,noonMinutes)
            alertReceiver.scheduleAlarm(this, noonMinutes * 60, 2)
        } else alertReceiver.cancelNotification(this, 2)

        if (isNightOn) {
            configHelper.setNightMinutes(uid,nightMinutes)
            alertReceiver.scheduleAlarm(this, nightMinutes * 60, 3)
        } else alertReceiver.cancelNotification(this, 3)

        // Each slot's final on/off state is reported to analytics, labelled with its tip text.
        reportReminderState(isMorningOn, ResourceUtils.getString(R.string.target_recipe_remind_morning_tip))
        reportReminderState(isNoonOn, ResourceUtils.getString(R.string.target_recipe_remind_noon_tip))
        reportReminderState(isNightOn, ResourceUtils.getString(R.string.target_recipe_remind_night_tip))

        showToast(R.string.health_notification_success_tip)
        // A successful save always closes the screen.
        finish()
    }

    private fun initData() {
        binding.tvTimeMorning.typeface = FontUtils.getTypeface(this)
        binding.tvTimeNoon.typeface = FontUtils.getTypeface(this)
        binding.tvTimeNight.typeface = FontUtils.getTypeface(this)
        scheduleRefresh()
        initListener()
    }

    private fun initListener() {
        // 一键开启
        binding.titleLayout.rightTextView?.onClick(action = {
            enableAllSwitches()
        })

        // Tapping the banner opens the system notification settings and logs the tap.
        binding.tipsLayout.setOnClick {
            DensityUtil2.openNotificationSettings(this)
            SensorsTracker.getInstance().trackNotificationSettingClick("智能提醒", "开启")
        }
        // Only the in-memory flags change here; nothing is saved until the confirm button is
        // pressed.
        binding.switchMorning.setOnCheckedChangeListener { _, isChecked -> isMorningOn = isChecked; }
        binding.switchNoon.setOnCheckedChangeListener { _, isChecked -> isNoonOn = isChecked; }
        binding.switchNight.setOnCheckedChangeListener { _, isChecked -> isNightOn = isChecked; }
        // 时间点击
        binding.layoutMorning.setOnClickListener { showTimePicker(1) }
        binding.layoutNoon.setOnClickListener { showTimePicker(2) }
        binding.layoutNight.setOnClickListener { showTimePicker(3) }
        // 提交按钮
        binding.tvConfirm.setOnClickListener { saveReminders() }
    }

    private fun reportReminderState(isOn: Boolean, tip: String) {
        if (isOn) {
            SensorsTracker.getInstance().trackReminderState("开启", tip)
        } else {
            SensorsTracker.getInstance().trackReminderState("关闭", tip)
        }
    }

    /**
     * Checking each switch fires its listener, which sets the matching flag to true. Times are
     * left unchanged and nothing is saved until confirm.
     */
    private fun enableAllSwitches() {
        binding.switchMorning.isChecked = true
        binding.switchNoon.isChecked = true
        binding.switchNight.isChecked = true
    }

}
