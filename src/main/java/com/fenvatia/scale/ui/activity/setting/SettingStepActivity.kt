package com.fenvatia.scale.ui.activity.setting

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import com.fenvatia.runningmodule.RunningEventBusIds
import com.fenvatia.runningmodule.activity.setting.premission.RomChecker
import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivitySettingStepBinding
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import unnamed.PermissionHelper
import unnamed.PermissionResult
import unnamed.StepMonitorHelper

/**
 * While handleing is true, changes to stepNotificationSwitch are ignored, including ones made in
 * code, so unchecking it inside the permission result does not run the off branch.
 */
class SettingStepActivity : BaseMVPViewBindingActivity<ActivitySettingStepBinding, Void>() {

    // 记录当前是否处理开关的逻辑
    private var handleing = false

    /**
     * Picks the permission tip for the device ROM; checks run in order, the first match wins, and
     * a generic tip is the fallback.
     */
    private val errorText: Int
        get() {
            if (RomChecker.isXiaomi()) {
                return R.string.step_permission_error_xm_tips
            }
            if (RomChecker.isVivo()) {
                return R.string.step_permission_error_vivo_tips
            }
            if (RomChecker.isOppo()) {
                return R.string.step_permission_error_oppo_tips
            }
            if (RomChecker.isHuawei()) {
                return R.string.step_permission_error_hw_tips
            }
            return if (RomChecker.isSamsung()) {
                R.string.step_permission_error_samsung_tips
            } else R.string.step_permission_error_tips
        }


    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setStatusBarStyle(this, true)
        // Called before the listeners are attached, so restoring the saved state here triggers no
        // handlers.
        refreshLayout()
        binding.stepRecordSwitch.setOnCheckedChangeListener { buttonView, checked: Boolean ->
            if (!checked) {
                //关闭当前的步数通知
                EventBus.getDefault().post(RunningEventBusIds.RunExitEvent())
                // Turning recording off also turns the notification off; refreshLayout below may
                // then uncheck stepNotificationSwitch, which runs its listener unless handleing is
                // set.
                StepMonitorHelper.setNotificationEnabled(applicationContext, false)
            }
            StepMonitorHelper.setRecordEnabled(applicationContext, checked)
            refreshLayout()
        }
        binding.stepNotificationSwitch.setOnCheckedChangeListener { buttonView, checked: Boolean ->
            if (!handleing) {
                handleing = true
                // Blocks further taps until resetHandleing restores them after its delay.
                binding.stepNotificationSwitch.isClickable = false
                if (checked) {
                    Timber.d("stepdev:step_notification_switch 打开！！！")
                    var bGranted = false

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        bGranted = PermissionHelper(this@SettingStepActivity).isGranted(Manifest.permission.ACTIVITY_RECOGNITION)
                        if (bGranted) {
                            //已经授权，开启对应的服务
                            Timber.d("stepdev:step_notification_switch 已经授权！！！开启服务")
                            StepMonitorHelper.setNotificationEnabled(applicationContext, checked)
                            EventBus.getDefault().post(RunningEventBusIds.RunCountdownEvent())
                            resetHandleing(1000)
                        } else {
                            //未授权 开始授权
                            Timber.d("stepdev:step_notification_switch 未授权，开始授权！！！")

                            Timber.e("stepdev:isSupportStepCountSensor ACTIVITY_RECOGNITION error!!！$bGranted")

                            //Android Q 及以上需要动态申请该权限

                            PermissionHelper(this@SettingStepActivity).request(Manifest.permission.ACTIVITY_RECOGNITION).subscribe { result: PermissionResult ->
                                resetHandleing(1000)
                                // The lock is released a delay after the result arrives, so it
                                // stays set while the request is pending.
                                if (result.granted) {
                                    Timber.d("stepdev:step_notification_switch 授权成功GG！！！")
                                    StepMonitorHelper.setNotificationEnabled(applicationContext, checked)
                                    Timber.d("stepdev:isSupportStepCountSensor ACTIVITY_RECOGNITION 权限给予!!！")
                                    EventBus.getDefault().post(RunningEventBusIds.RunCountdownEvent())
                                } else if (result.denied) {
                                    Timber.e("stepdev:step_notification_switch 授权失败！！！")
                                    StepMonitorHelper.setNotificationEnabled(applicationContext, false)
                                    binding.stepNotificationSwitch.isChecked = false
                                } else {
                                    // Neither granted nor denied: show the ROM-specific tip and
                                    // keep the notification off.
                                    Timber.d("stepdev:step_notification_switch 授权被禁止弹出！！！")
                                    showToast(errorText)
                                    StepMonitorHelper.setNotificationEnabled(applicationContext, false)
                                    binding.stepNotificationSwitch.isChecked = false
                                }
                            }
                        }
                    } else {
                        // Below Android Q no runtime grant is requested, so the notification is
                        // enabled directly.
                        Timber.d("stepdev:step_notification_switch 非android Q版本，无需授权 ！！！开启服务")
                        StepMonitorHelper.setNotificationEnabled(applicationContext, checked)
                        EventBus.getDefault().post(RunningEventBusIds.RunCountdownEvent())
                        resetHandleing(1000)
                    }
                } else if (!checked) {
                    Timber.d("stepdev:step_notification_switch 关闭步数通知栏！！！")
                    EventBus.getDefault().post(RunningEventBusIds.RunExitEvent())
                    StepMonitorHelper.setNotificationEnabled(applicationContext, false)
                    resetHandleing(1500)
                }

            }
        }

    }

    fun isHandleing(): Boolean {
        return handleing
    }

    fun setHandleing(handleing: Boolean) {
        this.handleing = handleing
    }


    fun refreshLayout() {
        //步数记录开关
        val bRecord = StepMonitorHelper.isRecordEnabled(applicationContext)
        binding.stepRecordSwitch.setChecked(bRecord)
        // INVISIBLE rather than GONE keeps the layout's space when recording is off.
        binding.layoutStepNotificationHelper.visibility = if (bRecord) View.VISIBLE else View.INVISIBLE
        //步数通知开关
        val bNotification = StepMonitorHelper.isNotificationEnabled(applicationContext)
        // 29 is Android Q. There the switch shows on only when the stored flag is set and
        // ACTIVITY_RECOGNITION is granted; a revoked permission shows off without clearing the
        // stored flag.
        if (Build.VERSION.SDK_INT >= 29) {
            val granted = PermissionHelper(this@SettingStepActivity).isGranted(Manifest.permission.ACTIVITY_RECOGNITION)
            binding.stepNotificationSwitch.isChecked = granted && bNotification
        } else {
            binding.stepNotificationSwitch.isChecked = bNotification
        }

    }

    /**
     * Clears the lock and re-enables taps once delay has passed.
     */
    fun resetHandleing(delay: Int) {
        ActivityStack.getInstance().postDelayed({
            handleing = false
            binding.stepNotificationSwitch.isClickable = true
        }, delay)
    }

    override fun createPresenter(): Void? = null

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, SettingStepActivity::class.java))
        }
    }
}
