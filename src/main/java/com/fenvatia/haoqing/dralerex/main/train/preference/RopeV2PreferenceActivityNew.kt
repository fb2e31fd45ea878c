/*
 * Shows and edits rope-training preferences stored in TrainSettings. onCreate calls init, which
 * sets the heart-rate section's visibility and has initListener wire every switch and picker. Each
 * handler writes its value to settings and calls scheduleRefresh, which 200 ms later runs
 * refreshViews to copy all stored values back into the views. The training mode comes from the
 * "key_train_mode" extra that start puts in; it picks the auto-finish setting and labels every
 * analytics event. onResume calls presenter.onTrainStart, back calls onTrainStop, and the
 * presenter's View2 callbacks refresh the screen, show an error or close it.
 */
package com.fenvatia.haoqing.dralerex.main.train.preference

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.fenvatia.haoqing.logic.bean.UserBase
import com.fenvatia.haoqing.dralerex.R
import com.fenvatia.haoqing.dralerex.databinding.ActivityRopeV2PreferenceBinding
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums

import org.greenrobot.eventbus.EventBus

import app.rope2.DateStateHolder
import app.rope2.TrainModels

import rope.ble.RopeValues

import train.settings.TrainSettings

import com.fenvatia.haoqing.ui.ActivityStack
import app.logging.FileLogger
import app.registry.ServiceRegistry
import com.fenvatia.haoqing.expendfunction.setRoundedBackground as setShapeBackground
import app.util7.ResourceUtils
import app.util7.StatusBarUtils
import app.util7.UserInfoUtil
import analytics2.SensorsTracker
import device.export.AppConstants
import device.export.toJService
import rope.settings.WheelPickerFactory

/**
 * Views are filled only by refreshViews. For modes other than TIME and COUNT, the first fill
 * happens only when a presenter callback or a user change calls scheduleRefresh.
 */
class RopeV2PreferenceActivityNew: BaseMVPViewBindingActivity<TrainPreferenceContract.Presenter, ActivityRopeV2PreferenceBinding>(), TrainPreferenceContract.View2  {

    val presenter: TrainPreferenceContract.Presenter by lazy { MusicPreferencePresenter(this) } // View 为当前 Activity
    /**
     * refreshViews reads the heart-rate limit straight from ServiceRegistry.instance.draleRex
     * rather than through this field, so both must name the same object.
     */
    val settings: TrainSettings by lazy { ServiceRegistry.instance.draleRex }
    /**
     * Theme settings are stored per user, keyed by this user's userId.
     */
    val userBase: UserBase by lazy { UserInfoUtil.getInstance().currentUser }
    /**
     * Follows the theme switch. A user tap sets it, and each refreshViews resyncs it. onDestroy
     * posts its final value on EventBus.
     */
    private var darkTheme = false
    private val tag = javaClass.simpleName

    /**
     * The heart-rate section is hidden when isRopeV3 returns true for the date held in
     * DateStateHolder.
     */
    private fun init() {
        StatusBarUtils.setFullScreenTransparent(this, true)
        initListener()
        if (toJService(AppConstants).isRopeV3(DateStateHolder.currentDate)) {
            FileLogger.logError("跳绳3>>>>>>>>>>>>>>>>>偏好设置，不显示心率相关设置")
            binding.heartRateSetLayout.visibility = View.GONE
        } else {
            FileLogger.logError("心率跳绳>>>>>>>>>>>>>>>>>偏好设置， 显示心率相关设置")
            binding.heartRateSetLayout.visibility = View.VISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
        // The safe cast gives null for a missing or foreign extra, which skips this block. Any
        // exception is logged and listener setup carries on below.
        try {
            (intent?.getSerializableExtra("key_train_mode") as? RopeV2Enums.TrainMode)?.let { mode ->
                if (mode == RopeV2Enums.TrainMode.TIME || mode == RopeV2Enums.TrainMode.COUNT) {
                    // Only TIME and COUNT show the auto-finish row. For other modes it keeps its
                    // layout visibility.
                    binding.autoFinishLayout.visibility = View.VISIBLE
                    binding.autoFinishSwitch.setOnCheckedChangeListener { _, isChecked ->
                        trackTrainEvent("自动结束")
                        // The setting written depends on the mode: COUNT writes countModeAutoFinish and TIME
                        // writes timeModeAutoFinish.
                        when (mode) {
                            RopeV2Enums.TrainMode.COUNT -> {
                                settings.setCountModeAutoFinish(isChecked)
                            }

                            RopeV2Enums.TrainMode.TIME -> {
                                settings.isTimeModeAutoFinish = isChecked
                            }

                            else -> {}
                        }
                    }
                    // Queues the first refresh so the auto-finish switch and its label match the
                    // stored value.
                    scheduleRefresh()
                }
            }
        } catch (e: Exception) {
            FileLogger.error(tag, "设置自动完成异常 ：${e.message}")
        }

        binding.heartRateBurnSwitch.setOnCheckedChangeListener { _, isChecked ->
            trackTrainEvent("燃脂区间提醒")
            // refreshViews sets this switch from isHeartRateBurnOn. The listener only writes and
            // reschedules when the new state differs from that value, so an echo from refreshViews
            // with the same value changes nothing.
            if (isChecked != settings.isHeartRateBurnOn) {
                settings.setHeartRateBurnOn(isChecked)
                scheduleRefresh()
            }
        }
           // The isFinishing checks on this and the other picker rows stop a dialog from opening
           // on a closing activity. A chosen limit is stored, posted on EventBus as
           // RopeValues.IntValue and then shown, for example 150 as "150 BPM".
           binding.maxHeartRatLayout.setOnClickListener {
               trackTrainEvent("心率上限")
               if (!isFinishing) {
                   WheelPickerFactory
                       .createHeartRateWarnPicker(this) { v ->
                           settings.setHeartRateTopLimit(v)
                           EventBus.getDefault().post(RopeValues.IntValue(v))
                           scheduleRefresh()
                       }
                       .showWithSelection()
               }
           }
           binding.heartRateWarnSwitch.setOnCheckedChangeListener {_, isChecked ->
               trackTrainEvent("心率预警")
               // This uses the same guard as the fat-burn switch. refreshViews sets this switch
               // from isHeartRateWarningOn.
               if (isChecked != settings.isHeartRateWarningOn) {
                   settings.setHeartRateWarningOn(isChecked)
                   scheduleRefresh()
               }
           }
           // The chosen countdown is stored and shown with an "s" suffix, for example "3 s".
           binding.countDownLayout.setOnClickListener {
               trackTrainEvent("开始前倒计时")
               if (!isFinishing) {
                   WheelPickerFactory
                       .createCountdownPicker(this) { v ->
                           settings.setCountdownNum(v)
                           scheduleRefresh()
                       }
                       .showWithSelection()
               }
           }

           // 背景节奏
           binding.rhythmTypeSwitch.setOnCheckedChangeListener { _, isChecked ->
               trackTrainEvent("背景节奏")
               // refreshViews treats 3 as rhythm off, 1 as music and 2 as metronome. Turning the
               // switch on when planType is 3 falls back to music. Turning it on while music or
               // metronome is already set keeps that choice.
               if (!isChecked) {
                   settings.setBgmType(3)
               } else if (settings.planType == 3) {
                   settings.setBgmType(1)
               }
               scheduleRefresh()
           }
           binding.rhythmMusicTv.setOnClickListener {
               trackTrainEvent("音乐")
               settings.setBgmType(1)
               scheduleRefresh()
           }
           binding.rhythmBpmTv.setOnClickListener {
               trackTrainEvent("节拍器")
               settings.setBgmType(2)
               scheduleRefresh()
           }
           // 背景节奏
           binding.bgmChooseLayout.setOnClickListener {
               if (!isFinishing) {
                   // Which picker opens depends on planType. With rhythm off (3) or any other
                   // value, a tap does nothing.
                   when (settings.planType) {
                       1 -> {
                           WheelPickerFactory
                               .createMusicPicker(this) { v ->
                                   settings.setVoiceBgMusic(v)
                                   scheduleRefresh()
                               }
                               .showWithSelection()
                       }
                       2 -> {
                           WheelPickerFactory
                               .createBpmPicker(this) { v ->
                                   settings.voiceBgBpm = v
                                   scheduleRefresh()
                               }
                               .showWithSelection()
                       }
                       else -> { }
                   }
               }
           }

           // 语音播报间隔
           binding.voiceGapSwitch.setOnCheckedChangeListener { _, isChecked ->
               trackTrainEvent("语音播报")
               // Visibility is set before the guard, so the interval rows also follow the echo
               // that refreshViews causes when it sets the switch.
               binding.voiceGapChooseLayout.visibility = if (isChecked) View.VISIBLE else View.GONE
               if (isChecked != settings.isVoiceOn) {
                   settings.setVoiceOn(isChecked)
                   scheduleRefresh()
               }
           }
           // The picker's value is stored as an Int gap in counts. refreshViews shows 0 or less as
           // "关闭".
           binding.voiceGapCountModeLayout.setOnClickListener {
               trackTrainEvent("播报个数")
               if (!isFinishing) {
                   WheelPickerFactory
                       .createBroadcastIntervalPicker(this) { v ->
                           settings.setVoiceCountGap(v.toInt())
                           scheduleRefresh()
                       }
                       .showWithSelection()
               }
           }
           binding.voiceGapTimeModeLayout.setOnClickListener {
               trackTrainEvent("播报时间")
               if (!isFinishing) {
                   WheelPickerFactory
                       .createTimeAutoEndPicker(this) { v ->
                           settings.setVoiceTimeGap(v.toInt())
                           scheduleRefresh()
                       }
                       .showWithSelection()
               }
           }

           // 暗黑模式
           binding.ralviVoThemeUiSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
               if (!buttonView.isPressed) {
                   return@setOnCheckedChangeListener
               }
               val actionName = ResourceUtils.getString(R.string.dralerex_preference_setting_train_theme_ui_dark)
               trackTrainEvent(actionName)
               darkTheme = isChecked
               // Marking the theme as edited hides the tip on the next refresh. This handler
               // schedules none, so the tip stays until something else triggers one.
               settings.setThemeModeOn(userBase.userId, darkTheme)
               settings.setThemeModeEdited(userBase.userId, true)
           }

    }

    @SuppressLint("SetTextI18n")
    private fun scheduleRefresh() {
        // Each call posts its own refresh on the shared ActivityStack handler. Several changes
        // within 200 ms cause several full refreshes.
        ActivityStack.instance.handler.postDelayed({ refreshViews(this) }, 200)
    }

    @SuppressLint("SetTextI18n")
    private fun refreshViews(activity: RopeV2PreferenceActivityNew) {
        try {
            // Read again from the intent. If the cast fails, the error is logged and the rest of
            // the refresh still runs.
            val trainMode = (activity.intent?.getSerializableExtra("key_train_mode") as? RopeV2Enums.TrainMode)
            if (null != trainMode) {
                when (trainMode) {
                    RopeV2Enums.TrainMode.TIME -> {
                        activity.binding.autoFinishSwitch.isChecked = activity.settings.isTimeModeAutoFinish
                        activity.binding.autoFinishTv.text = activity.resources.getString(R.string.dralerex_preference_auto_finish_time)
                    }
                    RopeV2Enums.TrainMode.COUNT -> {
                        activity.binding.autoFinishSwitch.isChecked = activity.settings.isCountModeAutoFinish
                        activity.binding.autoFinishTv.text = activity.resources.getString(R.string.dralerex_preference_auto_finish_count)
                    }
                    else -> { }
                }
            }
        } catch (e: Exception) {
            FileLogger.error(activity.tag, "设置自动完成异常 ：${e.message}")
        }
        activity.binding.heartRateBurnSwitch.isChecked = activity.settings.isHeartRateBurnOn
        val heartRateWarnOn = activity.settings.isHeartRateWarningOn
        activity.binding.heartRateWarnSwitch.isChecked = heartRateWarnOn
        // The heart-rate limit row is shown only while the heart-rate warning is on.
        activity.binding.maxHeartRatLayout.visibility = if (heartRateWarnOn) View.VISIBLE else View.GONE
        activity.binding.maxHeartRateTv.setText(ServiceRegistry.instance.draleRex.heartRateTopLimit.toString() + " BPM")
        activity.binding.countDownTv.text = activity.settings.countdownNum.toString() + " s"

        // 背景节奏
        val rhythmType = activity.settings.planType
        // planType 3 turns the rhythm switch off and hides the chooser. For 1 or 2 the blocks
        // below set the label, highlight and current value. For any other value, only the switch
        // and chooser visibility are updated.
        activity.binding.rhythmTypeSwitch.isChecked = rhythmType != 3
        activity.binding.bgmChooseLayout.visibility = if (rhythmType == 3) View.GONE else View.VISIBLE
        if (rhythmType == 1) {
            activity.binding.bgmTypeTv.text = activity.getString(com.fenvatia.haoqing.base.view.R.string.music)
            // The chosen tab gets a rounded white background with radius 13f, and the other tab's
            // background is cleared.
            activity.binding.rhythmMusicTv.setShapeBackground(13f, com.fenvatia.haoqing.base.view.R.color.white)
            activity.binding.rhythmBpmTv.background = null
            activity.binding.bgmTv.text = activity.settings.voiceBgMusic
        }
        if (rhythmType == 2) {
            activity.binding.bgmTypeTv.setText(activity.getString(com.fenvatia.haoqing.base.view.R.string.bpm))
            activity.binding.rhythmMusicTv.background = null
            activity.binding.rhythmBpmTv.setShapeBackground(13f, com.fenvatia.haoqing.base.view.R.color.white)
            activity.binding.bgmTv.text = activity.settings.voiceBgBpm.toString() + " BPM"
        }

        // 语音播报间隔
        val isVoiceOn = activity.settings.isVoiceOn
        val voiceCountGap = activity.settings.voiceCountGap
        val voiceTimeGap = activity.settings.voiceTimeGap
        activity.binding.voiceGapSwitch.isChecked = isVoiceOn
        activity.binding.voiceGapChooseLayout.visibility = if (isVoiceOn) View.VISIBLE else View.GONE
        // For example, a gap of 10 shows "10 个" and a gap of 0 shows "关闭".
        activity.binding.voiceGapCountModeTv.text = if (voiceCountGap > 0) "$voiceCountGap 个" else "关闭"
        activity.binding.voiceGapTimeModeTv.text = if (voiceTimeGap > 0) {
            // Under 60 shows seconds, for example 45 gives "45 秒". Otherwise integer division
            // gives minutes, for example 90 gives 90 / 60 = 1, so "1 分钟", and the remainder is
            // dropped.
            if (voiceTimeGap < 60) "$voiceTimeGap 秒" else "${(voiceTimeGap / 60)} 分钟"
        } else "关闭"

        activity.darkTheme = activity.settings.isThemeModeOn(activity.userBase.userId)
        activity.binding.ralviVoThemeUiSwitch.isChecked = activity.darkTheme
        // The tip stays visible until isThemeModeEdited is true for the current user.
        activity.binding.tvRalviVoThemeUiTip.visibility = if (!activity.settings.isThemeModeEdited(activity.userBase.userId)) View.VISIBLE else View.GONE
    }

    /**
     * Returns null to the base class. Calls go through the presenter field declared above.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        presenter.onTrainStop()
    }

    override fun showLoading() {
        showLoadDialog(false)
    }

    /**
     * Shows an error toast, then refreshes so the views show the stored values again.
     */
    override fun showErrorToast() {
        if (!isFinishing) {
            hideLoadDialog()
            showToast(com.fenvatia.haoqing.base.view.R.string.service_error_cn)
            scheduleRefresh()
        }
    }

    /**
     * Reports the final settings, then finishes 200 ms later. isFinishing is checked again at that
     * point in case the activity closed in between.
     */
    override fun saveSuccess() {
        if (!isFinishing) {
            hideLoadDialog()
            reportTrainSettings()
            val self = this
            ActivityStack.instance.handler.postDelayed({
                if (!self.isFinishing) self.finish()
            }, 200)
        }
    }

    /**
     * Hides the loading dialog and redraws the views from settings.
     */
    override fun refreshSuccess() {
        if (!isFinishing) {
            hideLoadDialog()
            scheduleRefresh()
        }
    }

    override fun dismissLoading() {
        hideLoadDialog()
    }

    override fun getContext(): Context {
        return this
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Posts the last theme state, set by a tap or the last refresh, after the screen is torn
        // down.
        EventBus.getDefault().post(TrainModels.Toggle(darkTheme))
    }

    public override fun onResume() {
        super.onResume()
        // Runs on every resume, not only on the first start.
        presenter.onTrainStart()
    }

    /**
     * Sends nothing when the intent has no valid mode.
     */
    fun trackTrainEvent(actionName: String) {
        (intent?.getSerializableExtra("key_train_mode") as? RopeV2Enums.TrainMode)?.let { SensorsTracker.instance.trackSkippingHobbyClickDetail(it.description, actionName) }
    }

    /**
     * Maps planType 1 to music and 2 to metronome, and any other value to off. The voice gaps are
     * sent as raw numbers.
     */
    fun reportTrainSettings() {
        (intent?.getSerializableExtra("key_train_mode") as? RopeV2Enums.TrainMode)?.let {
            SensorsTracker.instance.trackSkippingHobbySetDetail(
                it.description,
                settings.countdownNum.toString(),
                when(settings.planType) {
                    1 -> "音乐"
                    2 -> "节拍器"
                    else -> "关闭"
                },
                settings.voiceBgMusic,
                if (settings.isVoiceOn) "开" else "关",
                settings.voiceTimeGap.toString(),
                settings.voiceCountGap.toString(),
                if (settings.isHeartRateWarningOn) "开" else "关",
            )
        }
    }

    companion object {
        /**
         * Puts the mode under "key_train_mode". The other methods here read that extra to choose
         * the auto-finish setting and the analytics label.
         */
        fun start(context: Context, mode: RopeV2Enums.TrainMode) {
            val intent = Intent(context, RopeV2PreferenceActivityNew::class.java)
            intent.putExtra("key_train_mode", mode)
            context.startActivity(intent)
        }
    }
}
