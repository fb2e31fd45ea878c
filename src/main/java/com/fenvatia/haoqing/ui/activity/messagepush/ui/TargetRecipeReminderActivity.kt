/*
 * Lets the current user turn morning, noon and night recipe reminders on or off, pick a time for
 * each, and persist them. onCreate loads switch states and times from the alert repository, keyed
 * by user id, and `settingType` selects the mode. In mode 1 local alerts are forced on and a
 * confirm button saves. In mode 2 a local/WeChat channel menu is shown and changes are saved on
 * back. Listeners and pickers change only the fields; `refreshViews`, posted 200 ms later, copies
 * them into the views. `saveSettings` writes the repository, schedules or cancels alarms by slot
 * id 1–3, hands the times to the subscribe observer, and the screen finishes once an EmptyState
 * event arrives for that save.
 */
package com.fenvatia.haoqing.ui.activity.messagepush.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.messagepush.R
import com.fenvatia.haoqing.messagepush.databinding.ActivityTargetRecipeRemindBinding
import com.fenvatia.haoqing.ui.activity.messagepush.bean.MessagePushSettingBean
import com.fenvatia.haoqing.ui.activity.messagepush.bean.WeightNotifyTimeBean
import com.fenvatia.haoqing.ui.activity.messagepush.notify.TargetRecipeAlertReceiver
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.ui.view.ThreeWheelPickerViewNew
import com.fenvatia.haoqing.ui.view.WheelItemData
import app.dialog2.BottomTipDialog
import app.util2.NetworkUtil
import app.permission.PermissionHelper
import app.registry.ServiceRegistry
import com.fenvatia.haoqing.ui.ActivityStack
import app.locator.StatsLocator
import com.fenvatia.haoqing.expendfunction.click
import app.messagepush.dialog.WechatSubscribeObserver
import app.util7.FontCache
import app.util7.StatusBarUtils
import app.util7.ResourceUtils
import app.util7.UserInfoUtil
import analytics2.SensorsTracker
import dialogs.PrivacyDialogHandler
import messagepush.state.MessagePushStates
import kotlin.jvm.JvmStatic
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/messagepushmodule/activity/recipereminder")
class TargetRecipeReminderActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityTargetRecipeRemindBinding>() {

    /**
     * Per-user store for the three slot switches, the three times and the local-alert flag. Every
     * read and write passes `userId`.
     */
    private val settingsRepository = ServiceRegistry.getInstance().getAlert()
    /**
     * Used only to schedule or cancel alarms, with ids 1, 2 and 3 for morning, noon and night.
     */
    private val alertReceiver = TargetRecipeAlertReceiver()

    @get:JvmName("reminderUserId")
    private val userId: Int by lazy { loadUserId() }
    /**
     * Read from the "setting_type" extra, falling back to 1 when the extra or the intent is
     * missing. It decides which controls onCreate shows and whether back or the confirm button
     * saves.
     */
    val settingType: Int by lazy { intent?.getIntExtra("setting_type", 1) ?: 1 }

    /**
     * Channel flags. In mode 2, if both are false, `isPushAllowed` blocks switch changes and
     * `refreshViews` shows every switch off.
     */
    private var localEnabled = true
    private var wechatEnabled = false

    /**
     * In-memory slot switches. They reach the repository only in `saveSettings`.
     */
    private var morningEnabled = false
    private var noonEnabled = false
    private var nightEnabled = false

    /**
     * `wechatSubscribePending` makes the next `applyPushSetting` report the WeChat state once.
     * `settingSavePending` makes the next EmptyState event close the screen.
     */
    private var wechatSubscribePending = false
    private var settingSavePending = false

    private var subscribeHelper: WechatSubscribeObserver? = null
    private var pushSetting: MessagePushSettingBean? = null

    /**
     * Times are minutes since midnight, for example 11 * 60 + 40 = 700, shown as "11:40". onCreate
     * replaces these defaults with the stored values.
     */
    private var morningMinutes = 7 * 60
    private var noonMinutes = 11 * 60 + 40
    private var nightMinutes = 18 * 60

    override fun createPresenter(): BasePresenter2? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        // EventBus rejects a second registration of the same subscriber, so registration is
        // checked first.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The observer follows this activity's lifecycle and is later switched off by the WeChat
        // menu and given the times by `saveSettings`.
        subscribeHelper = WechatSubscribeObserver(false)
        lifecycle.addObserver(subscribeHelper!!)
        // Mode 1 hides the channel menu and shows the "enable all" title action and the confirm
        // button. Mode 2 does the reverse.
        binding.groupPushMenu.visibility = if (settingType == 1) View.GONE else View.VISIBLE
        binding.titleLayout.rightTextView.visibility = if (settingType == 1) View.VISIBLE else View.GONE
        binding.tvConfirm.visibility = if (settingType == 1) View.VISIBLE else View.GONE
        binding.viewLocalMenu.click { onLocalMenuClick() }
        binding.viewWechatMenu.click { onWechatMenuClick() }
        localEnabled = settingsRepository.isLocalAlertPunchPush(userId)
        // In mode 1 the stored local flag is ignored and local alerts count as on.
        if (settingType == 1) {
            localEnabled = true
        }
        morningEnabled = settingsRepository.isTargetRecipeSwitchMorning(userId)
        noonEnabled = settingsRepository.isTargetRecipeSwitchNoon(userId)
        nightEnabled = settingsRepository.isTargetRecipeSwitchNight(userId)
        morningMinutes = settingsRepository.getTargetRecipeTimeMorning(userId)
        noonMinutes = settingsRepository.getTargetRecipeTimeNoon(userId)
        nightMinutes = settingsRepository.getTargetRecipeTimeNight(userId)
        binding.includeLayout.tvSystemNotificationTitle.text =
            getString(R.string.message_push_notification_close_tips)
        binding.includeLayout.ivSystemNotificationClose.visibility = View.GONE
        // Exact-alarm permission is requested on open. `onLocalMenuClick` requests it again when
        // local alerts are being turned on.
        if (!PermissionHelper.canScheduleExactAlarms(this)) {
            PermissionHelper.grantedAlarmPermission(this)
        }
        // Mode 2 with system notifications off clears the local channel and all slots in memory
        // only. Nothing is persisted until `saveSettings` runs.
        if (settingType == 2 && !NetworkUtil.areNotificationsEnabled(this)) {
            localEnabled = false
            disableAllSwitches()
        }
        // Must run after the fields above are loaded, since the delayed refresh reads them.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on every resume, so returning from system settings updates the banner.
        updateSystemNotificationTip()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
        // Mode 2 has no confirm button, so leaving with back is where its changes are persisted.
        if (settingType == 2) {
            saveSettings()
        }
    }

    private fun updateSystemNotificationTip() {
        if (NetworkUtil.areNotificationsEnabled(this)) {
            binding.flSystemNotificationTip.visibility = View.GONE
        } else {
            binding.flSystemNotificationTip.visibility = View.VISIBLE
        }
    }

    private fun initData() {
        binding.tvTimeMorning.typeface = FontCache.getBoldTypeface(this)
        binding.tvTimeNoon.typeface = FontCache.getBoldTypeface(this)
        binding.tvTimeNight.typeface = FontCache.getBoldTypeface(this)
        refreshViewsDelayed()
        initListener()
    }

    private fun initListener() {
        binding.titleLayout.rightTextView?.click {
            enableAllSwitches()
        }
        binding.includeLayout.tvSystemNotificationOpen.setOnClickListener { _ ->
            showNotificationPermissionDialog()
        }
        // `isPressed` filters out programmatic `isChecked` changes from `refreshViews` and the
        // enable/disable helpers, so only a user tap updates the field. A tap that `isPushAllowed`
        // rejects snaps the switch back off.
        binding.switchMorning.setOnCheckedChangeListener { _, checked ->
            if (!binding.switchMorning.isPressed) return@setOnCheckedChangeListener
            if (!isPushAllowed()) {
                binding.switchMorning.isChecked = false
                return@setOnCheckedChangeListener
            }
            morningEnabled = checked
        }
        binding.switchNoon.setOnCheckedChangeListener { _, checked ->
            if (!binding.switchNoon.isPressed) return@setOnCheckedChangeListener
            if (!isPushAllowed()) {
                binding.switchNoon.isChecked = false
                return@setOnCheckedChangeListener
            }
            noonEnabled = checked
        }
        binding.switchNight.setOnCheckedChangeListener { _, checked ->
            if (!binding.switchNight.isPressed) return@setOnCheckedChangeListener
            if (!isPushAllowed()) {
                binding.switchNight.isChecked = false
                return@setOnCheckedChangeListener
            }
            nightEnabled = checked
        }
        // 1, 2 and 3 select the slot in `showTimePicker`.
        binding.layoutMorning.click { showTimePicker(1) }
        binding.layoutNoon.click { showTimePicker(2) }
        binding.layoutNight.click { showTimePicker(3) }
        binding.tvConfirm.click { saveSettings() }
        binding.tvWechatSubscribeTips.click { showWechatSubscribeDialog() }
    }

    /**
     * Checks run in order: notifications must be enabled, then exact-alarm permission is needed
     * only when switching local alerts on. Either failure opens a prompt and leaves the flag
     * unchanged. Turning the channel on checks every slot; turning it off clears every slot.
     */
    private fun onLocalMenuClick() {
        if (!NetworkUtil.areNotificationsEnabled(this)) {
            showNotificationPermissionDialog()
            return
        }
        if (!localEnabled && !PermissionHelper.canScheduleExactAlarms(this)) {
            PermissionHelper.grantedAlarmPermission(this)
            return
        }
        localEnabled = !localEnabled
        showToast(if (localEnabled) R.string.health_push_local_open_tip else R.string.health_push_local_close_tip)
        val type = if (localEnabled) "开启" else "关闭"
        SensorsTracker.getInstance().trackAppWarnState(type, "App提醒")
        if (localEnabled) {
            enableAllSwitches()
        } else {
            disableAllSwitches()
        }
        refreshViewsDelayed()
    }

    /**
     * `wechatEnabled` is not changed here. It is updated later from `weightStatus` when a
     * SettingsHolder event reaches `applyPushSetting`.
     */
    private fun onWechatMenuClick() {
        wechatSubscribePending = true
        subscribeHelper?.setObserverEnabled(false)
    }

    /**
     * Mode 1 always allows changes. Mode 2 needs at least one channel on, otherwise it shows a
     * toast and refuses.
     */
    fun isPushAllowed(): Boolean {
        if (settingType == 1) {
            return true
        }
        if (!localEnabled && !wechatEnabled) {
            showToast(R.string.health_push_setting_first)
            return false
        }
        return true
    }

    /**
     * Updates views and fields together. The `isPressed` guard keeps the switch listeners from
     * reacting to these view changes.
     */
    fun disableAllSwitches() {
        binding.switchMorning.isChecked = false
        binding.switchNoon.isChecked = false
        binding.switchNight.isChecked = false
        morningEnabled = false
        noonEnabled = false
        nightEnabled = false
    }

    fun enableAllSwitches() {
        binding.switchMorning.isChecked = true
        binding.switchNoon.isChecked = true
        binding.switchNight.isChecked = true
        morningEnabled = true
        noonEnabled = true
        nightEnabled = true
    }

    fun saveSettings() {
        // Mode 1 guard: if any slot is on but system notifications are off, all slots are cleared,
        // the views are refreshed, a toast is shown, and nothing is persisted.
        if (settingType == 1) {
            if ((morningEnabled || noonEnabled || nightEnabled) &&
                !NetworkUtil.areNotificationsEnabled(this)
            ) {
                morningEnabled = false
                noonEnabled = false
                nightEnabled = false
                refreshViewsDelayed()
                showToast(R.string.health_system_notification_tip)
                return
            }
        }
        // Switch states are always stored. A slot's time is stored, and its alarm scheduled, only
        // while the slot is on; a slot that is off has its alarm cancelled by id instead.
        settingsRepository.setTargetRecipeSwitchMorning(userId, morningEnabled)
        settingsRepository.setTargetRecipeSwitchNoon(userId, noonEnabled)
        settingsRepository.setTargetRecipeSwitchNight(userId, nightEnabled)
        if (morningEnabled) {
            settingsRepository.setTargetRecipeTimeMorning(userId, morningMinutes)
            // The receiver is given seconds: 7:00 is 420 minutes, passed as 25200.
            alertReceiver.scheduleAlarm(this, morningMinutes * 60, 1)
        } else {
            alertReceiver.cancelNotification(this, 1)
        }
        if (noonEnabled) {
            settingsRepository.setTargetRecipeTimeNoon(userId, noonMinutes)
            alertReceiver.scheduleAlarm(this, noonMinutes * 60, 2)
        } else {
            alertReceiver.cancelNotification(this, 2)
        }
        if (nightEnabled) {
            settingsRepository.setTargetRecipeTimeNight(userId, nightMinutes)
            alertReceiver.scheduleAlarm(this, nightMinutes * 60, 3)
        } else {
            alertReceiver.cancelNotification(this, 3)
        }
        settingsRepository.setLocalAlertPunchPush(userId, localEnabled)
        trackSwitch(morningEnabled, ResourceUtils.getString(R.string.target_recipe_remind_morning_tip))
        trackSwitch(noonEnabled, ResourceUtils.getString(R.string.target_recipe_remind_noon_tip))
        trackSwitch(nightEnabled, ResourceUtils.getString(R.string.target_recipe_remind_night_tip))
        // Disabled slots are sent to the observer as time 0.
        val morningTime = if (morningEnabled) morningMinutes else 0
        val noonTime = if (noonEnabled) noonMinutes else 0
        val nightTime = if (nightEnabled) nightMinutes else 0
        // Set before the call so that the EmptyState event answering this save is recognised.
        settingSavePending = true
        subscribeHelper?.setNotifyTimes(morningTime, noonTime, nightTime, wechatEnabled)
    }

    private fun showNotificationPermissionDialog() {
        StatsLocator.resolve(PrivacyDialogHandler.instance)
            .showNotifyDialog(
                this,
                ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.reminder_notification_open_title),
                ResourceUtils.getString(com.fenvatia.haoqing.res.common.R.string.reminder_notification_open_desc)
            )
    }

    private fun loadUserId(): Int {
        return UserInfoUtil.getInstance().getCurrentUser().userId
    }

    fun refreshViewsDelayed() {
        // Posted through ActivityStack with a 200 ms delay, so several calls in a row each cause a
        // separate later refresh.
        ActivityStack.getInstance().postDelayed(::refreshViews, 200)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessagePushSettingInfoEvent(event: MessagePushStates.SettingsHolder) {
        // Events without a setting bean are ignored.
        event.settingBean?.let {
            pushSetting = it
            applyPushSetting()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessagePushSettingResultEvent(event: MessagePushStates.EmptyState) {
        // Acts only once per save. Other EmptyState events are ignored.
        if (settingSavePending) {
            settingSavePending = false
            showToast(R.string.health_notification_success_tip)
            finish()
        }
    }

    fun applyPushSetting() {
        // Returns early while finishing, or if no push setting has been received yet.
        if (isFinishing) {
            return
        }
        val setting = pushSetting ?: return
        // WeChat counts as enabled only when `weightStatus` is exactly 1.
        wechatEnabled = setting.weightStatus == 1
        if (wechatSubscribePending) {
            wechatSubscribePending = false
            val type = if (wechatEnabled) "开启" else "关闭"
            SensorsTracker.getInstance()
                .trackAppWarnState(type, "微信提醒")
        }
        // The JSON times are in seconds and are divided by 60 to get minutes, for example 41400
        // becomes 690, shown as "11:30". Zero or negative values keep the current time for that
        // slot.
        if (!setting.weightNotifyTimes.isBlank()) {
            val weightTimeBean = JSON.parseObject(
                setting.weightNotifyTimes,
                WeightNotifyTimeBean::class.java
            )
            if (weightTimeBean.morningNotifyTime > 0) {
                morningMinutes = weightTimeBean.morningNotifyTime / 60
            }
            if (weightTimeBean.noonNotifyTime > 0) {
                noonMinutes = weightTimeBean.noonNotifyTime / 60
            }
            if (weightTimeBean.afternoonNotifyTime > 0) {
                nightMinutes = weightTimeBean.afternoonNotifyTime / 60
            }
        }
        refreshViewsDelayed()
    }

    /**
     * A switch shows on only if its slot and at least one channel are on. The fields themselves
     * are not changed here.
     */
    private fun refreshViews() {
        binding.ivLocalMenu.isSelected = localEnabled
        binding.ivLocalMenuStatus.visibility = if (localEnabled) View.VISIBLE else View.GONE
        binding.ivWechatMenu.isSelected = wechatEnabled
        binding.ivWechatMenuStatus.visibility = if (wechatEnabled) View.VISIBLE else View.GONE
        binding.tvWechatSubscribeTips.visibility = if (wechatEnabled && settingType == 2) View.VISIBLE else View.GONE
        val pushOpen = localEnabled || wechatEnabled
        binding.switchMorning.isChecked = morningEnabled && pushOpen
        binding.switchNoon.isChecked = noonEnabled && pushOpen
        binding.switchNight.isChecked = nightEnabled && pushOpen
        // Splits minutes into zero-padded hours and minutes, for example 1080 becomes "18" + ":" +
        // "00".
        binding.tvTimeMorning.text = String.format("%02d", morningMinutes / 60) + ":" + String.format("%02d", morningMinutes % 60)
        binding.tvTimeNoon.text = String.format("%02d", noonMinutes / 60) + ":" + String.format("%02d", noonMinutes % 60)
        binding.tvTimeNight.text = String.format("%02d", nightMinutes / 60) + ":" + String.format("%02d", nightMinutes % 60)
    }

    fun showWechatSubscribeDialog() {
        // Built with cancelling disabled and shown only while the activity is not finishing.
        val dialog = BottomTipDialog.newWithCheckListener(
            ResourceUtils.getString(R.string.reminder_close_wechat_subscribe_tips_title),
            desc = ResourceUtils.getString(R.string.reminder_close_wechat_subscribe_tips_content),
            confirmText = ResourceUtils.getString(R.string.reminder_close_wechat_subscribe_tips_confirm),
            cancelEnable = false
        )
        if (!isFinishing) {
            dialog.show(supportFragmentManager, "closeSubscribeTips")
        }
    }

    /**
     * Reports one event per slot on every save, whether or not the slot changed.
     */
    private fun trackSwitch(enabled: Boolean, name: String) {
        if (enabled) {
            SensorsTracker.getInstance().trackNewsPushSet("开启", name)
        } else {
            SensorsTracker.getInstance().trackNewsPushSet("关闭", name)
        }
    }

    /**
     * Each slot gets its own hour wheel (morning 5–10, noon 10–14, night 16–20), a 0–59 minute
     * wheel, and a check for a narrower window. For example, morning 10:45 is on the wheels but
     * outside 5:00–10:30, so it only shows a toast. An accepted time replaces the slot's minutes
     * and schedules a refresh. Any other type code returns before a picker is built.
     */
    fun showTimePicker(type: Int) {
        val listener: ThreeWheelPickerViewNew.OnTimeSelectedListener
        val hourList = mutableListOf<String>()
        val minuteList = mutableListOf<String>()
        var defaultHour = 0
        var defaultMinute = 0
        when (type) {
            1 -> {
                for (i in 5 until 11) {
                    hourList.add(i.toString())
                }
                for (i in 0 until 60) {
                    minuteList.add(i.toString())
                }
                listener = object : ThreeWheelPickerViewNew.OnTimeSelectedListener {
                    override fun onTimeSelected(hour: Int, min: Int, second: Int) {
                        val selected = hour * 60 + min
                        if (selected >= 5 * 60 && selected <= 10 * 60 + 30) {
                            morningMinutes = selected
                            refreshViewsDelayed()
                        } else {
                            showToast("时间范围在 5:00 ~ 10:30 哟")
                        }
                    }
                }
                defaultHour = morningMinutes / 60
                defaultMinute = morningMinutes % 60
            }
            2 -> {
                for (i in 10 until 15) {
                    hourList.add(i.toString())
                }
                for (i in 0 until 60) {
                    minuteList.add(i.toString())
                }
                listener = object : ThreeWheelPickerViewNew.OnTimeSelectedListener {
                    override fun onTimeSelected(hour: Int, min: Int, second: Int) {
                        val selected = hour * 60 + min
                        if (selected >= 10 * 60 + 30 && selected <= 14 * 60 + 30) {
                            noonMinutes = selected
                            refreshViewsDelayed()
                        } else {
                            showToast("时间范围在 10:30 ~ 14:30 哟")
                        }
                    }
                }
                defaultHour = noonMinutes / 60
                defaultMinute = noonMinutes % 60
            }
            3 -> {
                for (i in 16 until 21) {
                    hourList.add(i.toString())
                }
                for (i in 0 until 60) {
                    minuteList.add(i.toString())
                }
                listener = object : ThreeWheelPickerViewNew.OnTimeSelectedListener {
                    override fun onTimeSelected(hour: Int, min: Int, second: Int) {
                        val selected = hour * 60 + min
                        if (selected >= 16 * 60 && selected <= 20 * 60) {
                            nightMinutes = selected
                            refreshViewsDelayed()
                        } else {
                            showToast("时间范围在 16:00 ~ 20:00 哟")
                        }
                    }
                }
                defaultHour = nightMinutes / 60
                defaultMinute = nightMinutes % 60
            }
            else -> return
        }
        val data = WheelItemData()
        data.dataSecond = minuteList
        data.dataUnitSecond = "分"
        data.dataFirst = hourList
        data.dataUnitFirst = "时"
        val timePickerView = ThreeWheelPickerViewNew(this)
        timePickerView.setWheelData(data)
        timePickerView.setTitle("设置时间")
        timePickerView.setItemTextSize(35)
        timePickerView.setOnTimeSelectedListener(listener)
        // The current time becomes the initial match text, with a zero part turned into an empty
        // string: 18:00 gives "18" and "".
        val hourText = if (defaultHour > 0) defaultHour.toString() else ""
        val minuteText = if (defaultMinute > 0) defaultMinute.toString() else ""
        timePickerView.setMatchFunctions(
            { hourText },
            { minuteText }
        )
        if (!isFinishing) {
            timePickerView.showWithSelection()
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, settingType: Int) {
            val intent = Intent(context, TargetRecipeReminderActivity::class.java)
            intent.putExtra("setting_type", settingType)
            context.startActivity(intent)
        }
    }
}
