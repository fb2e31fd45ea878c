/*
 * Shows the rope training preferences for one training mode, which arrives as the "key_train_mode"
 * extra that start() puts in the intent. onCreate attaches a listener to every control. Each
 * listener records an analytics click, writes the new value to the shared ServiceRegistry rope
 * setting and calls updateViews. updateViews re-reads the whole setting onto the views after 200
 * ms. onResume asks the presenter to load the music list, and the presenter answers through
 * refreshSuccess or showErrorToast, which also rebind the views. Back and the back arrow start an
 * upload, and saveSuccess sends a save event and closes the screen.
 */
package com.fenvatia.scale.dralerex.main.train.preference

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.core.content.ContextCompat

import com.fenvatia.scale.R
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.databinding.ActivityRopeV2PreferenceBinding
import com.fenvatia.scale.expendfunction.setRoundBackground
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.base.BasePresenter
import com.fenvatia.scale.ui.view.rope.RopeV2Enums

import app.registry.ServiceRegistry
import logging.Logger

/**
 * Settings screen for rope training. Each control writes to the rope setting in ServiceRegistry
 * as soon as it changes, and the presenter uploads the whole set when the user leaves.
 */
class RopeV2PreferenceActivityNew : BaseMVPViewBindingActivity<ActivityRopeV2PreferenceBinding, BasePresenter<*>>(),
    RopeV2PreferenceContractView {
    /**
     * Built lazily on first use, either the music load in onResume or an upload, with this
     * activity as the presenter's view.
     */
    private val mPreferencePresenter: RopeV2PreferenceContractPresenter by lazy {
        RopeV2PreferencePresenter(this)
    }

    /**
     * The base class gets no presenter, so all presenter calls in this screen go through
     * mPreferencePresenter instead.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    /**
     * On a failed request the loading dialog closes and the views are redrawn from the local
     * setting, so the screen stays open and keeps the values already chosen. The isFinishing check
     * skips this UI work if the activity is already closing.
     */
    override fun showErrorToast() {
        if (!isFinishing) {
            hideLoadDialog()
            showToast(R.string.service_error_cn)
            updateViews()
        }
    }

    /**
     * Reports the saved values first, then finishes after 200 ms on the ActivityStack handler.
     * finishActivity checks isFinishing again because the user may leave during that delay.
     */
    override fun saveSuccess() {
        if (!isFinishing) {
            hideLoadDialog()
            trackSaveResult()
            ActivityStack.getInstance().getHandler().postDelayed({ finishActivity(this) }, 200)
        }
    }

    /**
     * Called after the music list loads; rebinding lets the background music row show the current
     * data.
     */
    override fun refreshSuccess() {
        if(!isFinishing){
            hideLoadDialog()
            updateViews()
        }
    }

    override fun getContext(): Context {
        return this
    }

    override fun showLoading() {
        showLoadDialog(false)
    }

    override fun dismissLoading() {
        hideLoadDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
    }

    /**
     * Runs on every return to the screen, not only the first, so each resume starts a new music
     * list load.
     */
    override fun onResume() {
        super.onResume()
        mPreferencePresenter.loadMusicList()
    }

    private fun init(){
        StatusBarUtil.setStatusBarColor(
            this,
            ContextCompat.getColor(this, R.color.white),
            true
        )
        initListener()
    }

    /**
     * 延迟刷新界面
     */
    fun updateViews(){
        // Each call posts its own runnable, so several quick changes each lead to one full rebind
        // 200 ms later.
        ActivityStack.getInstance().getHandler().postDelayed({
            bindPreferenceValues(this)
        },200)

    }

    /**
     *
     * 绑定view
     * **/
    private fun bindPreferenceValues(activity: RopeV2PreferenceActivityNew){
        //自动结束
        try {
            // as? gives null when the extra is missing or of another type, and then the
            // auto-finish switch and label are left as they are. TIME and COUNT each read their
            // own stored flag and set their own label.
            val mode = activity.intent?.getSerializableExtra("key_train_mode")  as? RopeV2Enums.TrainMode
            if (mode != null) {
                if (mode== RopeV2Enums.TrainMode.TIME) {
                    binding.autoFinishSwitch.isChecked = ServiceRegistry.getInstance().getRopeV2Setting().isTimeModeAutoFinish()
                    binding.autoFinishTv.text =
                        resources.getString(R.string.dralerex_preference_auto_finish_time)
                }
                if (mode==RopeV2Enums.TrainMode.COUNT) {
                    binding.autoFinishSwitch.isChecked = ServiceRegistry.getInstance().getRopeV2Setting().isCountModeAutoFinish()
                    binding.autoFinishTv.text =
                        resources.getString(R.string.dralerex_preference_auto_finish_count)
                }
            }
        } catch (e: Exception) {
            Logger.e(tag,"设置自动完成异常 ："+e.message)
        }


        // Setting isChecked here can fire the listeners added in initListener. Those listeners
        // compare against the stored value, so a rebind that matches the store writes nothing.
        binding.heartRateBurnSwitch.isChecked = ServiceRegistry.getInstance().getRopeV2Setting().isHeartRateBurnRemind()

        // 设置最大心跳率
        val isHeartRateWarn=ServiceRegistry.getInstance().getRopeV2Setting().isHeartRateWarn()
        binding.heartRateWarnSwitch.isChecked =isHeartRateWarn
        // The max heart rate row is shown only while the heart rate warning is on.
        binding.maxHeartRatLayout.visibility=if(isHeartRateWarn) View.VISIBLE else View.GONE
        // A stored value of 180 shows as "180 BPM".
        binding.maxHeartRateTv.text = ServiceRegistry.getInstance().getRopeV2Setting().getMaxHeartRate().toString()+" BPM"
        //倒数计时
        binding.countDownTv.text = ServiceRegistry.getInstance().getRopeV2Setting().getCountDown().toString()+" s"

        // 节拍类型设置
        val rhythmType=ServiceRegistry.getInstance().getRopeV2Setting().getRhythmType()
        // Rhythm type codes as used here are 1 for music, 2 for metronome and 3 for off. The
        // switch is on for any value except 3. A value other than 1 or 2 leaves the tab highlights
        // and the bgm text unchanged.
        binding.rhythmTypeSwitch.isChecked = rhythmType!=3
        binding.bgmChooseLayout.visibility=if(rhythmType==3) View.GONE else View.VISIBLE
        if (rhythmType==1) {
            //音乐
            binding.bgmTypeTv.text = getString(R.string.music)
            binding.rhythmMusicTv.setRoundBackground(13F, R.color.white)
            binding.rhythmBpmTv.background=null
            binding.bgmTv.text = ServiceRegistry.getInstance().getRopeV2Setting().getBgmName()
        }
        if (rhythmType==2) {
            //节拍器
            binding.bgmTypeTv.text = getString(R.string.bpm)
            binding.rhythmMusicTv.background=null
            binding.rhythmBpmTv.setRoundBackground(13F, R.color.white)
            binding.bgmTv.text = ServiceRegistry.getInstance().getRopeV2Setting().getBpm().toString()+" BPM"
        }


        // 设置语音播报
        val  openVoice = ServiceRegistry.getInstance().getRopeV2Setting().isVoiceBroadcast()
        val  voiceCount = ServiceRegistry.getInstance().getRopeV2Setting().getVoiceGapCount()
        val  voiceTime = ServiceRegistry.getInstance().getRopeV2Setting().getVoiceGapTime()
        binding.voiceGapSwitch.isChecked= openVoice
        binding.voiceGapChooseLayout.visibility=if(openVoice) View.VISIBLE else View.GONE
        // A count of 0 or less shows the off label. The time shows in seconds below 60 and in
        // minutes from 60 on, found by dividing by 60, so 120 shows as 2 minutes.
        binding.voiceGapCountModeTv.text=if (voiceCount<=0)"关闭" else voiceCount.toString()+" 个"
        binding.voiceGapTimeModeTv.text= when {
            voiceTime<=0 -> "关闭"
            voiceTime<60 -> voiceTime.toString()+" 秒"
            else -> (voiceTime/60).toString()+" 分钟"
        }
    }

    /**
     * Guards against finishing twice when the delayed runnable fires after the activity has
     * already started closing.
     */
    private fun finishActivity(activity: RopeV2PreferenceActivityNew) {
        if (!activity.isFinishing) {
            activity.finish()
        }
    }
    /**
     * Sends nothing when no mode is present. Otherwise the event carries the mode's description
     * and the row label given by the caller.
     */
    private fun trackSettingChange(settingName: String) {
        val  mode = intent?.getSerializableExtra("key_train_mode")  as? RopeV2Enums.TrainMode
        if (mode!=null) {
            SensorsTracker.getInstance().trackRopePreferenceClick(mode.getDescription(), settingName)
        }
    }

    /**
     * Reads the setting after the save succeeds. The rhythm type is reported as music for 1,
     * metronome for 2 and off for anything else, and the two flags are reported as on or off.
     */
    private fun trackSaveResult() {
        val  mode = intent?.getSerializableExtra("key_train_mode")  as? RopeV2Enums.TrainMode
        val model = ServiceRegistry.getInstance().getRopeV2Setting()
        if (mode!=null) {
            SensorsTracker.getInstance().trackRopePreferenceSave(mode.getDescription(),
                model.getCountDown().toString(),
                when(model.getRhythmType()){
                    1 -> "音乐"
                    2->"节拍器"
                    else ->"关闭"
                },
                model.getBgmName(),
                if (model.isVoiceBroadcast()) "开" else "关",
                model.getVoiceGapTime().toString(),
                model.getVoiceGapCount().toString()
                ,if (model.isHeartRateWarn()) "开" else "关"
            )
        }
    }

    /**
     * super is not called, so back does not close the screen directly. The screen closes only when
     * the presenter reports saveSuccess; after showErrorToast it stays open.
     */
    override fun onBackPressed() {
        mPreferencePresenter.uploadPreference()
    }

    private fun initListener(){
        binding.imgBack.setOnClickListener {
            mPreferencePresenter.uploadPreference()
        }

        //自动结束
        try {
            // Only TIME and COUNT make the auto-finish row visible and get a listener, and each
            // mode writes its own flag.
            val mode = intent?.getSerializableExtra("key_train_mode")  as? RopeV2Enums.TrainMode
            if (mode!=null) {
                if (mode== RopeV2Enums.TrainMode.TIME || mode== RopeV2Enums.TrainMode.COUNT) {
                    binding.autoFinishLayout.visibility= View.VISIBLE
                    binding.autoFinishSwitch.setOnCheckedChangeListener { _, isChecked ->
                        trackSettingChange("自动结束")
                        when (mode) {
                            RopeV2Enums.TrainMode.TIME -> {
                                ServiceRegistry.getInstance().getRopeV2Setting().setTimeModeAutoFinish(isChecked)
                            }

                            RopeV2Enums.TrainMode.COUNT -> {
                                ServiceRegistry.getInstance().getRopeV2Setting().setCountModeAutoFinish(isChecked)
                            }
                            else -> {}
                        }
                    }
                    // Inside init this schedules the first full bind of every row 200 ms after
                    // creation, but only for TIME and COUNT. For other modes the first bind waits
                    // for a presenter callback or a later change.
                    updateViews()
                }
            }
        } catch (e: Exception) {
            Logger.e(tag,"设置自动完成异常 ："+e.message)
        }

        //燃脂区间提醒
        binding.heartRateBurnSwitch.setOnCheckedChangeListener { _, isChecked ->
            trackSettingChange("燃脂区间提醒")
            // Only a real change is written and redrawn; trackSettingChange still runs first on
            // every callback.
            if (isChecked != ServiceRegistry.getInstance().getRopeV2Setting().isHeartRateBurnRemind()) {
                ServiceRegistry.getInstance().getRopeV2Setting().setHeartRateBurnRemind(isChecked )
                updateViews()
            }
        }

        // 心率预警
        binding.maxHeartRatLayout.setOnClickListener {
            trackSettingChange("心率上限")
            if(!isFinishing)
                // The picker hands back the chosen value, which is stored and then shown by the
                // delayed rebind.
                RopeV2PreferenceWheelPickerManager.getHeartRateWarnPicker(this) {
                    ServiceRegistry.getInstance().getRopeV2Setting().setMaxHeartRate(it)
                    updateViews()
                }.show()
        }
        binding.heartRateWarnSwitch.setOnCheckedChangeListener { _, isChecked ->
            trackSettingChange("心率预警")
            if (isChecked != ServiceRegistry.getInstance().getRopeV2Setting().isHeartRateWarn()) {
                ServiceRegistry.getInstance().getRopeV2Setting().setHeartRateWarn(isChecked )
                updateViews()
            }
        }

        // 开始前倒计时
        binding.countDownLayout.setOnClickListener {
            trackSettingChange("开始前倒计时")
            if(!isFinishing)
                RopeV2PreferenceWheelPickerManager.getCountDownWheelPicker(this) {
                    ServiceRegistry.getInstance().getRopeV2Setting().setCountDown(it)
                    updateViews()
                }.show()
        }

        // 背景节奏
        binding.rhythmTypeSwitch.setOnCheckedChangeListener { _, isOpen ->
            trackSettingChange("背景节奏")
            // Turning the switch off stores 3. Turning it on switches to music (1) only when the
            // stored type is 3, so an existing choice of 1 or 2 is kept.
            if (!isOpen) {
                ServiceRegistry.getInstance().getRopeV2Setting().setRhythmType(3)
            } else {
                if (ServiceRegistry.getInstance().getRopeV2Setting().getRhythmType() == 3) {
                    ServiceRegistry.getInstance().getRopeV2Setting().setRhythmType( 1)
                }
            }
            updateViews()
        }

        binding.rhythmMusicTv.setOnClickListener {
            trackSettingChange("音乐")
            // Tapping a tab sets the type directly, which also turns the rhythm switch on at the
            // next rebind.
            ServiceRegistry.getInstance().getRopeV2Setting().setRhythmType(1)
            updateViews()
        }

        binding.rhythmBpmTv.setOnClickListener {
            trackSettingChange("节拍器")
            ServiceRegistry.getInstance().getRopeV2Setting().setRhythmType(2)
            updateViews()
        }


        // The stored type decides which picker opens. With type 3 the row is hidden, and a click
        // matches no branch and does nothing.
        binding.bgmChooseLayout.setOnClickListener {
            if(!isFinishing){
                when (ServiceRegistry.getInstance().getRopeV2Setting().getRhythmType()) {
                    1->{
                        RopeV2PreferenceWheelPickerManager.getMusicBgWheelPicker(this) {
                            ServiceRegistry.getInstance().getRopeV2Setting().setBgmName(it)
                            updateViews()
                        }.show()
                    }
                    2->{
                        RopeV2PreferenceWheelPickerManager.getBpmWheelPicker(this) {
                            ServiceRegistry.getInstance().getRopeV2Setting().setBpm(it)
                            updateViews()
                        }.show()
                    }
                }
            }
        }

        // 语音播报
        binding.voiceGapSwitch.setOnCheckedChangeListener { _, isChecked ->
            trackSettingChange("语音播报")
            // Visibility changes at once instead of waiting for the delayed rebind, which would
            // set the same value from the store.
            binding.voiceGapChooseLayout.visibility=if(isChecked) View.VISIBLE else View.GONE
            // If the switch already matches the store, nothing is written or redrawn.
            if (isChecked != ServiceRegistry.getInstance().getRopeV2Setting().isVoiceBroadcast()) {
                ServiceRegistry.getInstance().getRopeV2Setting().setVoiceBroadcast(isChecked )
                updateViews()
            }
        }
        // 播报个数
        binding.voiceGapCountModeLayout.setOnClickListener {
            trackSettingChange("播报个数")
            if(!isFinishing)
                RopeV2PreferenceWheelPickerManager.getVoiceGapCountModePicker(this) {
                    ServiceRegistry.getInstance().getRopeV2Setting().setVoiceGapCount(it)
                    updateViews()
                }.show()
        }

        // 播报时间
        binding.voiceGapTimeModeLayout.setOnClickListener {
            trackSettingChange("播报时间")
            if(!isFinishing)
                RopeV2PreferenceWheelPickerManager.getVoiceGapTimeModePicker(this) {
                    ServiceRegistry.getInstance().getRopeV2Setting().setVoiceGapTime(it)
                    updateViews()
                }.show()
        }
    }

    companion object {

        /**
         * The mode is stored as a Serializable extra under the key that bindPreferenceValues,
         * initListener and both tracking methods read back.
         */
        fun start(context: Context,mode: RopeV2Enums.TrainMode) {
            val intent = Intent(context, RopeV2PreferenceActivityNew::class.java)
                .putExtra("key_train_mode", mode)

            context.startActivity(intent)
        }
    }
}
