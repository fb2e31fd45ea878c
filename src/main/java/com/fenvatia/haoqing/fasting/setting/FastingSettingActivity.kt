/*
 * Settings screen for the fasting plan in use: it shows the current mode, opens the mode list and
 * an about page, holds four reminder switches, and offers a way to exit fasting. The switch states
 * are read from FastingAlarms for the current user on create and written back, with alerts
 * rescheduled, in onDestroy, so leaving the screen is what saves them. Exiting goes through a
 * confirm dialog that passes the current setting id to vm.loadFastingSetting. A true save result
 * posts FastingExitEvent and closes the screen, and fasting start or change events also close it.
 */
package com.fenvatia.haoqing.fasting.setting

import app.fasting.alarm.FastingAlarms
import analytics2.SensorsTracker
import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.scale.R
import com.fenvatia.haoqing.fasting.databinding.ActivityFastingSettingBinding
import com.fenvatia.haoqing.fasting.export.bean.FastingModeBean
import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.ui.base.mvvm.BaseMvvmViewBindingActivity
import app.dialog2.BottomTipDialog
import app.dialog2.ConfirmCallback
import event.FastingChangeEvent
import event.FastingExitEvent
import event.FastingStartEvent
import app.fasting2.FastingDataInstance
import app.fasting3.FastingSettingViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.fasting.route.navigateToModeList
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.routing.WebViewNavigator

@Route(path = "/fasting/setting/FastingSettingActivity")
class FastingSettingActivity :
    BaseMvvmViewBindingActivity<FastingSettingViewModel, ActivityFastingSettingBinding>() {

    // 当前使用的方案
    private var selectedMode: FastingModeBean? = null

    // 退出禁食对话框
    private var dialog: BottomTipDialog? = null

    // 当前用户信息
    private val user: UserBase by lazy {
        // Read once on first use, so the same user id keys the flags read in initSwitches and
        // those written in saveSettings.
        UserInfoUtil.getInstance().currentUser
    }

    /**
     * 初始化点击监听器
     */
    private fun initClickListeners() {
        binding.run {
            // Inside the handler, this is compared with the four bound views to choose the action,
            // which is why the activity is reached through the qualified reference.
            batchViewOnClick(layoutFastingMode, layoutFastingAbout, tvTurnOffFastingNotification, tvExitFasting) {
                when (this) {
                    layoutFastingMode -> navigateToModeList(this@FastingSettingActivity)
                    layoutFastingAbout -> {
                        // Opens the about page in the in-app web view, started for a result.
                        WebViewNavigator.openMainForResult(
                            this@FastingSettingActivity,
                            "https://app.example/lightFasting/about.html?hideNavbar=1",
                            40
                        )
                    }
                    // This only unchecks the switches; nothing is stored until saveSettings runs
                    // in onDestroy.
                    tvTurnOffFastingNotification -> turnOffAllNotifications()
                    tvExitFasting -> showExitDialog()
                }
            }
        }
    }

    /**
     * 初始化提醒开关
     */
    private fun initSwitches() {
        // The stored flags are applied before any listener is attached, so restoring them does not
        // run the scheduling check below.
        val fastingStartOn = FastingAlarms.isFastingStartEnabled(user.userId)
        val fastingStopOn = FastingAlarms.isFastingEndEnabled(user.userId)
        val mealStartOn = FastingAlarms.isMealStartEnabled(user.userId)
        val mealStopOn = FastingAlarms.isMealEndEnabled(user.userId)

        // The stored flags are local, so they are shown with or without network; onDestroy saves the switches back.
        binding.switchFastingStageStart.isChecked = fastingStartOn
        binding.switchFastingStageStop.isChecked = fastingStopOn
        binding.switchMealStageStart.isChecked = mealStartOn
        binding.switchMealStageStop.isChecked = mealStopOn

        // 添加开关状态监听器，无法设置提醒时恢复关闭
        binding.switchFastingStageStart.apply {
            // If the switch is turned on while FastingAlarms.canScheduleAlerts is false, it is set
            // back to off. That call runs this listener again with false, which skips the check
            // and stops. The other three switches follow the same rule.
            setOnCheckedChangeListener { _, isChecked ->
                if(isChecked && !FastingAlarms.canScheduleAlerts(this@FastingSettingActivity)){
                    binding.switchFastingStageStart.isChecked = false
                }
            }
        }
        binding.switchFastingStageStop.apply {
            setOnCheckedChangeListener { _, isChecked ->
                if(isChecked && !FastingAlarms.canScheduleAlerts(this@FastingSettingActivity)){
                    binding.switchFastingStageStop.isChecked = false
                }
            }
        }
        binding.switchMealStageStart.apply {
            setOnCheckedChangeListener { _, isChecked ->
                if(isChecked && !FastingAlarms.canScheduleAlerts(this@FastingSettingActivity)){
                    binding.switchMealStageStart.isChecked = false
                }
            }
        }
        binding.switchMealStageStop.apply {
            setOnCheckedChangeListener { _, isChecked ->
                if(isChecked && !FastingAlarms.canScheduleAlerts(this@FastingSettingActivity)){
                    binding.switchMealStageStop.isChecked = false
                }
            }
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // selectedMode is a single read of the shared current setting. If it is null, the label
        // keeps its layout text and confirming exit does nothing.
        selectedMode = FastingDataInstance.currentSetting
        selectedMode?.let {
            binding.tvFastingUsingMode.text = it.simpleShowName
        }
        observe(this, vm.getSaveResult()) {
            // Only a true result posts the exit event and closes the screen; false leaves the
            // screen open.
            if (it) {
                EventBus.getDefault().post(FastingExitEvent())
                finish()
            }
        }
    }

    /**
     * 显示退出禁食确认对话框
     */
    fun showExitDialog() {
        // A second tap while the dialog is showing does nothing; a dismissed dialog is replaced by
        // a new one.
        if (dialog != null && dialog!!.isShowing) {
            return
        }

        dialog = BottomTipDialog.newWithCheckListener(
            title = ResourceUtils.getString(R.string.fasting_setting_item_exit_title),
            desc = ResourceUtils.getString(R.string.fasting_setting_item_exit_content),
            confirmListener = object : ConfirmCallback {
                override fun onConfirm() {
                    // Without a current setting or its settingId, confirming has no effect.
                    selectedMode?.settingId?.let { vm.loadFastingSetting(it) }
                }
            }
        )

        // Once the activity is finishing, the dialog is still built but is not shown.
        if (!isFinishing) {
            dialog?.show(supportFragmentManager, "exitFastingDialog")
        }
    }

    /**
     * 关闭所有通知提醒
     */
    fun turnOffAllNotifications() {
        // Each switch's listener runs with false and takes no action; the new states are stored by
        // saveSettings in onDestroy.
        binding.switchFastingStageStart.isChecked = false
        binding.switchFastingStageStop.isChecked = false
        binding.switchMealStageStart.isChecked = false
        binding.switchMealStageStop.isChecked = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.setFullScreenTransparent(this, true)

        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // 埋点
        SensorsTracker.getInstance().apply {
            // Each switch is registered with the tracker under its localized label.
            trackViewContent(binding.switchFastingStageStart, ResourceUtils.getString(R.string.fasting_setting_item_fasting_stage_start))
            trackViewContent(binding.switchFastingStageStop, ResourceUtils.getString(R.string.fasting_setting_item_fasting_stage_stop))
            trackViewContent(binding.switchMealStageStart, ResourceUtils.getString(R.string.fasting_setting_item_meal_stage_start))
            trackViewContent(binding.switchMealStageStop, ResourceUtils.getString(R.string.fasting_setting_item_meal_stage_stop))
        }

        // 基本信息
        initData()
        // 点击监听
        initClickListeners()
        // 提醒开关
        initSwitches()
    }

    override fun onDestroy() {
        super.onDestroy()

        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister((this))
        }

        // Dismissing the dialog keeps it from outliving the activity. saveSettings runs last and
        // reads the switches through binding, so binding must still hold the views after
        // super.onDestroy.
        dialog?.dismiss()

        // 保存设置
        saveSettings()
    }

    /**
     * 禁食状态变化
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingChangeEvent(event: FastingChangeEvent) {
        // 禁食状态发生变化，关闭当前页面
        finish()
    }

    /**
     * 禁食开始
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onFastingStartEvent(event: FastingStartEvent) {
        // 禁食开始，关闭当前页面
        finish()
    }

    /**
     * 保存设置
     */
    fun saveSettings() {
        // 保存开关状态
        val fastingStartOn = binding.switchFastingStageStart.isChecked
        val fastingStopOn = binding.switchFastingStageStop.isChecked
        val mealStartOn = binding.switchMealStageStart.isChecked
        val mealStopOn = binding.switchMealStageStop.isChecked

        // All four flags for this user are stored in one call before rescheduling, so the new
        // schedule uses the values just saved.
        FastingAlarms.updateAlertSettings(user.userId, fastingStartOn, fastingStopOn, mealStartOn, mealStopOn)

        // 重新调度提醒
        FastingAlarms.rescheduleAlerts(application)
    }
}
