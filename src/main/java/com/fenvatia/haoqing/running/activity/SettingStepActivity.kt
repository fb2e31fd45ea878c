/*
 * Shows two switches that save the step-recording and step-notification settings in
 * StepSettingCache and announce changes through EventBus. refreshLayout rebuilds both switches
 * from the cache, and on Android Q and later also from the ACTIVITY_RECOGNITION grant. The record
 * switch's listener calls it after every change. The notification switch's listener locks itself
 * with isHandleing and turns off clicks until resetHandleing's delayed task restores both. Turning
 * it on may go through a tip dialog and then a runtime request whose result writes the cache and
 * the switch; onDismissEvent, the dialog's dismiss callback, also releases the lock.
 */
package com.fenvatia.haoqing.running.activity

import android.Manifest
import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.View
import com.fenvatia.haoqing.ui.ActivityStack
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.haoqing.running.R
import com.fenvatia.haoqing.running.RunningEventBusIds
import com.fenvatia.haoqing.running.databinding.ActivitySettingStepBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.base.BasePresenter2
import app.dialog.BaseDialogFragment
import logging.Logger
import org.greenrobot.eventbus.EventBus
import app.permission.PermissionHelper
import app.permission.PermissionRequester
import app.persistence.StepSettingCache
import rom.RomUtils
import app.util7.StatusBarUtils

@Route(path = "/runmodule/activity/setpsetting")
class SettingStepActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivitySettingStepBinding>(),
    BaseDialogFragment.DismissListener {

    /**
     * Re-entry guard for the notification switch. The listener sets it, and only resetHandleing's
     * delayed task clears it, so any isChecked writes made while it is set return early instead of
     * running the listener again.
     */
    var isHandleing = false

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setFullScreenTransparent(this, true)
        refreshLayout()
        // Turning recording off also clears the notification flag and posts RunResumeEvent.
        // refreshLayout then rereads the cache, which hides the helper layout and unchecks the
        // notification switch. That uncheck can in turn run the notification listener's off branch
        // when no lock is held.
        binding.stepRecordSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!isChecked) {
                EventBus.getDefault().post(RunningEventBusIds.RunResumeEvent())
                StepSettingCache.setNotifyEnabled(applicationContext, false)
            }

            StepSettingCache.setSettingRecordEnabled(applicationContext, isChecked)
            refreshLayout()
        }
        binding.stepNotificationSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isHandleing) {
                return@setOnCheckedChangeListener
            }
            isHandleing = true
            // The switch is made unclickable along with the flag, so the user cannot toggle it
            // again until the delayed reset runs.
            binding.stepNotificationSwitch.isClickable = false
            if (isChecked) {
                Logger.log("stepdev:step_notification_switch 打开！！！")

                // ACTIVITY_RECOGNITION is a runtime permission only from Android Q (API 29). Below
                // that, the setting is saved and the event posted right away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    //检测权限
                    var isSupportStepCountSensor =
                        PermissionRequester(this).hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)

                    if (!isSupportStepCountSensor) {
                        Logger.log("stepdev:step_notification_switch 未授权，开始授权！！！")
                        Logger.log("stepdev:isSupportStepCountSensor ACTIVITY_RECOGNITION error!!！${isSupportStepCountSensor}")
                        // The lambda passed here makes the actual runtime request. The activity is
                        // passed last, and its onDismissEvent syncs the switch with the real
                        // grant.
                        PermissionHelper.showRequestPermissionTipDialog(
                            supportFragmentManager,
                            com.fenvatia.haoqing.base.view.R.string.permission_step_open_desc,
                            {
                                PermissionRequester(this@SettingStepActivity).requestEach(
                                    Manifest.permission.ACTIVITY_RECOGNITION
                                ).subscribe { permission ->
                                    resetHandleing(1000)
                                    if (permission.granted) {
                                        //开启通知栏
                                        Logger.log("stepdev:step_notification_switch 授权成功GG！！！")
                                        StepSettingCache.setNotifyEnabled(applicationContext, isChecked)
                                        Logger.log("stepdev:isSupportStepCountSensor ACTIVITY_RECOGNITION 权限给予!!！")
                                        EventBus.getDefault().post(RunningEventBusIds.RunFinishEvent())
                                        binding.stepNotificationSwitch.isChecked = true
                                    } else if (permission.shouldShowRationale) {
                                        Logger.log("stepdev:step_notification_switch 授权失败！！！")
                                        StepSettingCache.setNotifyEnabled(applicationContext, false)
                                        binding.stepNotificationSwitch.isChecked = false
                                    } else {
                                        Logger.log("stepdev:step_notification_switch 授权被禁止弹出！！！")
                                        showToast(getPermissionErrorTip())
                                        StepSettingCache.setNotifyEnabled(applicationContext, false)
                                        binding.stepNotificationSwitch.isChecked = false
                                    }
                                }
                            },
                            this
                        )
                    } else {
                        Logger.log("stepdev:step_notification_switch 已经授权！！！开启服务")
                        StepSettingCache.setNotifyEnabled(applicationContext, isChecked)
                        EventBus.getDefault().post(RunningEventBusIds.RunFinishEvent())
                        resetHandleing(1000)
                    }
                } else {
                    Logger.log("stepdev:step_notification_switch 非android Q版本，无需授权 ！！！开启服务")
                    StepSettingCache.setNotifyEnabled(applicationContext, isChecked)
                    EventBus.getDefault().post(RunningEventBusIds.RunFinishEvent())
                    resetHandleing(1000)
                }
            } else if (!isChecked) {
                Logger.log("stepdev:step_notification_switch 关闭步数通知栏！！！")
                //关闭通知栏
                EventBus.getDefault().post(RunningEventBusIds.RunResumeEvent())
                StepSettingCache.setNotifyEnabled(applicationContext, false)
                // Turning off uses a longer 1500 ms lock than the 1000 ms used on the enabling
                // paths.
                resetHandleing(1500)
            }
        }
    }

    /**
     * Runs on the handler from ActivityStack after `times` milliseconds. It clears the flag and
     * makes the switch clickable again.
     */
    fun resetHandleing(times: Int) {
        ActivityStack.getInstance().getHandler()
            .postDelayed({
                isHandleing = false
                binding.stepNotificationSwitch.isClickable = true
            }, times.toLong())
    }

    /**
     * Releases the lock after 1000 ms. On Q and later it sets the switch to whether the permission
     * is granted, so dismissing without granting leaves it unchecked. Below Q the switch is left
     * alone.
     */
    override fun onDismissEvent() {
        resetHandleing(1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //检测权限
            var isSupportStepCountSensor =
                PermissionRequester(this).hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)

            binding.stepNotificationSwitch.isChecked = isSupportStepCountSensor
        }
    }

    fun refreshLayout() {
        val isRecordOpen = StepSettingCache.isSettingRecordEnabled(applicationContext)
        binding.stepRecordSwitch.isChecked = isRecordOpen
        // INVISIBLE keeps the helper's space in the layout, unlike GONE.
        binding.layoutStepNotificationHelper.visibility = if (isRecordOpen) View.VISIBLE else View.INVISIBLE
        var isNotifyEnabled = StepSettingCache.isNotifyEnabled(applicationContext)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            //检测权限
            var isSupportStepCountSensor =
                PermissionRequester(this).hasPermission(Manifest.permission.ACTIVITY_RECOGNITION)
            // Example: the cache says enabled but the permission was revoked in system settings,
            // so the switch shows off while the cached flag stays true.
            binding.stepNotificationSwitch.isChecked = isSupportStepCountSensor && isNotifyEnabled
        } else {
            binding.stepNotificationSwitch.isChecked =
                isNotifyEnabled
        }
    }

    /**
     * Returns a string resource id from the first ROM check that matches, in this order. Any other
     * ROM gets the generic tip.
     */
    fun getPermissionErrorTip() = when {
        RomUtils.isXiaomi() -> {
            R.string.step_permission_error_xm_tips
        }
        RomUtils.isVivo() -> {
            R.string.step_permission_error_vivo_tips
        }
        RomUtils.isOppo() -> {
            R.string.step_permission_error_oppo_tips
        }
        RomUtils.isHuawei() -> {
            R.string.step_permission_error_hw_tips
        }
        RomUtils.isSamsung() -> {
            R.string.step_permission_error_samsung_tips
        }
        else -> {
            R.string.step_permission_error_tips
        }
    }

    /**
     * No presenter is used on this screen.
     */
    override fun createPresenter(): BasePresenter2? {
        return null
    }
}
