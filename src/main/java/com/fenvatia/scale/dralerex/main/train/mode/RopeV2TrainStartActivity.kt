/*
 * Shows the start screen for one of five rope-training modes: time, count, free, combination or
 * challenge. The mode comes from the launching intent and decides which layout is visible and
 * which setup method wires the start button. Every start button follows the same path: validate
 * any input, check the connection and battery, then call startCountDown, which checks both again
 * before it plays or skips the voiced countdown. Once that path ends, the screen opens the
 * training screen if the mode has one and then finishes. A rope-connect event clicks the start
 * button again, so the check path re-runs once the device connects.
 */
package com.fenvatia.scale.dralerex.main.train.mode

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.ClickUtils
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.scale.common.StatusBarUtil
import com.fenvatia.scale.common.ViewAnimUtil
import com.fenvatia.scale.common.voiceplay.BaseExerciseUseMediaPlayer
import com.fenvatia.scale.databinding.ActivityRopev2TrainModeBinding
import com.fenvatia.scale.logic.ropeble.RopeBleManager
import com.fenvatia.scale.dralerex.bean.RopeV2TrainGroupGetSingleBean
import com.fenvatia.scale.dralerex.main.train.bean.ChallengeTrainBean
import com.fenvatia.scale.dralerex.main.train.preference.RopeV2PreferenceActivityNew
import com.fenvatia.scale.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.scale.ui.view.ImageDraweeView
import com.fenvatia.scale.ui.view.MainTitleLayout
import com.fenvatia.scale.ui.view.ThreeWheelPickerViewNew
import com.fenvatia.scale.ui.view.WheelItemData
import com.fenvatia.scale.ui.view.rope.RopeV2Enums.ErrorStatus
import com.fenvatia.scale.ui.view.rope.RopeV2Enums.TrainMode
import com.fenvatia.scale.ui.view.rope.TimeFormatter
import com.fenvatia.utils.common.StringUtils
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventMessages
import logging.Logger
import unnamed.RopeAlertHelper
import unnamed.DeviceStateUtils
import app.registry.ServiceRegistry

/**
 * 训练开始页
 * 这里的五种训练： 时间、个数、自由、组合、挑战
 */
class RopeV2TrainStartActivity : BaseMVPViewBindingActivity<Nothing?, ActivityRopev2TrainModeBinding>() {

    /**
     * Resolves to this activity itself, so it stays non-null for the activity's lifetime.
     */
    private val mContext: Context? by lazy {
        WeakReference<Context>(this).get()
    }

    /**
     * The title bar is styled on first access; every setup method sets its own title text over the
     * time-mode default.
     */
    private val titleLayout by lazy {
        findViewById<MainTitleLayout>(R.id.id_title_layout).apply {
            setBarColor(4)
            setLeftImageResource(R.drawable.btn_title_b_back)
            setRightImageResource(R.drawable.dralerex_train_setting)
            setTitleColor(
                ContextCompat.getColor(
                    this.context,
                    R.color.theme_text_color
                )
            )
            setTitleRes(R.string.dralerex_mode_time)
            setLeftTextVisibility(View.VISIBLE)
            setRightImageVisibility(View.VISIBLE)
        }
    }

    /**
     * A missing or null mode extra falls back to TIME, so start(context, null, data) opens the
     * time screen.
     */
    private val trainMode by lazy {
        intent.getSerializableExtra(PARAM_MODE) as TrainMode? ?: TrainMode.TIME
    }

    /**
     * The player is created on first use, either in the countdown or in onDestroy's release.
     */
    private val voicePlayer by lazy {
        BaseExerciseUseMediaPlayer(WeakReference(mContext))
    }

    private val fragmentManager: FragmentManager by lazy {
        supportFragmentManager
    }

    /**
     * One fragment instance is reused, so every countdown replaces the container with this same
     * object.
     */
    private val countDownFragment by lazy {
        CountDownFragment.newInstance()
    }

    /**
     * Registration is guarded so a second call does not register the activity twice with EventBus.
     */
    fun initData() {
        StatusBarUtil.initStatusBar(this)
        StatusBarUtil.setDarkStatusBarText(this, true)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The settings icon opens the preference screen for the current mode through onClickEvent.
        findViewById<ImageDraweeView>(R.id.id_right_iv).setOnClickListener { onClickEvent(it) }
        findViewById<ImageDraweeView>(R.id.id_left_iv).setOnClickListener { finish() }

        // 设置字体
        val typeface = FontUtils.getTypeface(mContext)
        binding.countModeTv.typeface = typeface
        binding.timeModeTv.typeface = typeface

        // 根据模式切换训练布局
        binding.timeModeLayout.visibility = if (trainMode == TrainMode.TIME) View.VISIBLE else View.INVISIBLE
        // Exactly one mode layout is visible; the others stay INVISIBLE and still take up their
        // layout space.
        binding.countModeLayout.visibility = if (trainMode == TrainMode.COUNT) View.VISIBLE else View.INVISIBLE
        binding.freeModeLayout.visibility = if (trainMode == TrainMode.FREEDOM) View.VISIBLE else View.INVISIBLE
        binding.groupModeLayout.visibility = if (trainMode == TrainMode.COMBINATION) View.VISIBLE else View.INVISIBLE
        binding.challengeModeLayout.visibility = if (trainMode == TrainMode.CHALLENGE) View.VISIBLE else View.INVISIBLE
        // The shared background shows only for free, combination and challenge modes.
        binding.trainModeBg.visibility = if (trainMode == TrainMode.COUNT || trainMode == TrainMode.TIME) View.INVISIBLE else View.VISIBLE
        // 根据模式进行页面适配和事件
        when (trainMode) {
            TrainMode.COUNT -> setupCountMode()
            TrainMode.TIME -> setupTimeMode()
            TrainMode.FREEDOM -> setupFreeMode()
            TrainMode.COMBINATION -> setupCombinationMode()
            TrainMode.CHALLENGE -> setupChallengeMode()
            else -> finish()
        }
    }

    /**
     * 设置个数训练的页面和点击事件
     */
    private fun setupCountMode() {
        // A stored value of 0 or below falls back to 50; for example, an empty field saved as 0
        // shows 50 on the next visit.
        val countDefault = ServiceRegistry.getInstance().getRopeSettings().getCountModeValue()
        titleLayout.setTitleText(resources.getString(R.string.dralerex_mode_count))
        with(binding.countModeTv) {
            setText(if (countDefault > 0) countDefault.toString() else "50")
            // The filter caps the field at five characters, so the largest enterable number is
            // 99999.
            filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
            addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(editable: Editable?) {
                    val enter = editable.toString()
                    if (enter.length > 5){
                        showToast(R.string.dralerex_max_count_warning)
                        return
                    }
                    if (enter.isEmpty()){
                        return
                    }
                    // Values above 50000 only trigger a warning here; the text is kept, and the
                    // start button's range check rejects it later.
                    if (enter.toInt() > 50000){
                        showToast(R.string.dralerex_max_count_warning)
                    }
                }
            })
        }

        // Tapping the edit icon focuses the count field, puts the cursor after the existing text
        // and asks for the soft keyboard.
        binding.countModeEditTv.setOnClickListener {
            with(binding.countModeTv){
                this.isFocusable = true
                this.isFocusableInTouchMode = true
                this.requestFocus()
                val text = this.text.toString()
                if (StringUtils.isNotEmpty(text)) this.setSelection(text.length)
                val manager = this@RopeV2TrainStartActivity.getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
                manager?.showSoftInput(this,  0)
            }

        }

        binding.startBtn.setOnClickListener {
            if (!ClickUtils.isFastClick(it.id)) {
                // The text is stored before validation, so an out-of-range or empty entry is still
                // saved; empty becomes 0.
                val count = binding.countModeTv.text.toString()
                val countInt = count.toIntOrNull() ?: 0
                ServiceRegistry.getInstance().getRopeSettings().setCountModeValue(countInt)
                val sendTrain = {
                    startCountDown({true},{})
                }
                var canNext = true

                // The toast quotes 30 to 50000, while the actual bounds come from
                // DeviceStateUtils.isCountInRange.
                if (count.isEmpty() || !DeviceStateUtils.isCountInRange(countInt)){
                    showToast(String.format(getString(R.string.dralerex_count_mode_scope), 30, 50000))
                    canNext = false
                }

                if (canNext){
                    // go is handed to the low-battery dialog callback; a false result stops this
                    // click before any countdown starts.
                    canNext = checkConnectionAndBattery(go = sendTrain)
                }
                if (!canNext){
                    return@setOnClickListener
                }

                // startCountDown repeats the connection and battery checks, then runs the
                // countdown. Its destination action is empty, so the screen only finishes
                // afterwards.
                sendTrain()
            }
        }
    }

    /**
     * 设置自由模式的页面和点击事件
     */
    private fun setupFreeMode() {
        // Free mode has no input to validate, so the start button goes straight to the device
        // checks.
        titleLayout.setTitleText(resources.getString(R.string.dralerex_mode_free))
        binding.startBtn.setOnClickListener {
            if (!ClickUtils.isFastClick(it.id)) {
                val sendTrain = {
                    startCountDown({true},{})
                }
                val canNext = checkConnectionAndBattery(go = sendTrain)
                if (canNext){
                    sendTrain()
                }
            }

        }
    }

    /**
     * 设置组合训练的页面和点击事件
     */
    private fun setupCombinationMode() {
        titleLayout.setTitleText(resources.getString(R.string.dralerex_mode_combination))

        // A failure while reading the extra is only logged, and the start button is then left
        // without a listener.
        try {
            // The safe cast turns a missing or wrongly typed extra into null, which closes the
            // screen.
            val combData = intent.getSerializableExtra(PARAM_TRAIN_DATA) as? RopeV2TrainGroupGetSingleBean
            if (combData == null){
                Logger.e(getTag(), "组合训练为空")
                this.finish()
                return
            }

            binding.groupModeTv.text = combData.getGroupName()
            binding.startBtn.setOnClickListener {
                if (!ClickUtils.isFastClick(it.id)) {
                    val sendTrain = {
                        startCountDown ({ true},{
                            // 跳转训练界面
                            RopeV2TrainCombMainActivity.start(this, combData.getGroupId())
                        })
                    }
                    val canNext = checkConnectionAndBattery(go = sendTrain)
                    if (canNext){
                        sendTrain()
                    }
                }

            }
        } catch (e: Exception) {
            Logger.e(getTag(), "获取序列化值异常${e.message}")
        }
    }

    /**
     * 设置时间训练的页面和点击事件
     */
    private fun setupTimeMode() {
        // The AtomicInteger is a mutable holder shared by the picker and start-button lambdas, so
        // a picked time is read at start.
        val timeSecond = AtomicInteger()
        val timeDefault = ServiceRegistry.getInstance().getRopeSettings().getTimeModeValue()
        titleLayout.setTitleText(resources.getString(R.string.dralerex_mode_time))
        // A stored value of 0 or below falls back to 180 seconds.
        timeSecond.set(if (timeDefault > 0) timeDefault else 180)
        binding.timeModeTv.text = TimeFormatter.formatSeconds(timeSecond.get())

        binding.timeModeEditTv.setOnClickListener {
            val threeWheel = ThreeWheelPickerViewNew(this)
            val dataWhole = WheelItemData()
            // The wheels offer 0 to 3 hours and 0 to 59 minutes and seconds, so the largest pick
            // is 3:59:59, or 14399 seconds.
            dataWhole.setDataFirst(ThreeWheelPickerViewNew.WheelRanges.createRange(0, 3))
            dataWhole.dataUnitFirst = "时"
            dataWhole.setDataSecond(ThreeWheelPickerViewNew.WheelRanges.createRange(0, 59))
            dataWhole.dataUnitSecond = "分"
            dataWhole.setDataThird(ThreeWheelPickerViewNew.WheelRanges.createRange(0, 59))
            dataWhole.dataUnitThird = "秒"
            threeWheel.setData(dataWhole)
            threeWheel.setOnIntSelectedListener { slectionHour: Int, slectionMinute: Int, slectionSecond: Int ->
                binding.timeModeTv.text = (
                        "${"%02d".format(slectionHour)}:${"%02d".format(slectionMinute)}:${"%02d".format(slectionSecond)}")
                // For example, a pick of 0 h 3 m 0 s shows "00:03:00" and stores 0*3600 + 3*60 + 0
                // = 180.
                timeSecond.set(slectionHour * 3600 + slectionMinute * 60 + slectionSecond)
            }

            // The picker is not shown once the activity is finishing.
            if (!isFinishing) {
                threeWheel.show()
            }
        }

        binding.startBtn.setOnClickListener {
            if (!ClickUtils.isFastClick(it.id)) {
                val sendTrain = {
                    startCountDown ( {true}, {})
                }

                var canNext = true

                val timeSecondInt = timeSecond.get()
                // The chosen seconds are saved before the range check, so an invalid pick is
                // stored too.
                ServiceRegistry.getInstance().getRopeSettings().setTimeModeValue(timeSecondInt)

                if (!DeviceStateUtils.isTimeInRange(timeSecond.get())){
                    // If the context is null, the format string becomes empty and the toast text
                    // is blank.
                    val timeMode = mContext?.getString(R.string.dralerex_time_mode_scope) ?: ""
                    showToast(
                        String.format(timeMode, 30, 180)
                    )
                    canNext = false
                }

                if (canNext){
                    canNext = checkConnectionAndBattery(go = sendTrain)
                }
                if (!canNext){
                    return@setOnClickListener
                }

                sendTrain()
            }
        }
    }

    /**
     * 设置挑战页面和点击事件
     */
    @SuppressLint("SetTextI18n")
    private fun setupChallengeMode() {
        titleLayout.setTitleText(resources.getString(R.string.dralerex_mode_challenge))

        try {
            // The challenge bean gives the level shown as "第 N 关", the task name, and the id
            // passed to the challenge screen.
            val challengeBean = intent.getSerializableExtra(PARAM_TRAIN_DATA) as? ChallengeTrainBean
            if (challengeBean == null){
                Logger.e(getTag(), "挑战训练为空")
                this.finish()
                return
            }

            // SetTextI18n is suppressed because this label is built by string concatenation.
            binding.challengeModeLevelTv.text = "第 ${challengeBean.getLevel()} 关"
            binding.challengeModeContentTv.text = challengeBean.getTrainName()
            binding.startBtn.setOnClickListener {
                if (!ClickUtils.isFastClick(it.id)) {
                    val sendTrain = {
                        startCountDown ( {true}, {
                            // 跳转训练界面
                            RopeV2TrainChallengeActivity.start(this, challengeBean.getId())
                        })
                    }
                    val canNext = checkConnectionAndBattery(go = sendTrain)
                    if (canNext){
                        sendTrain()
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e(getTag(), "获取序列化值异常${e.message}")
        }
    }

    /**
     * 开始倒数
     * @param check 是否可以进行倒数
     * @param gotoActivity 结束时跳转的方法
     */
    private fun startCountDown(check: () -> Boolean, gotoActivity: () -> Unit){
        // Every caller in this file passes { true }, so the gate always opens.
        if (check.invoke()){
            // finalGo holds the real start work so the low-battery dialog callback can run it
            // later.
            val finalGo = fun(){
                // 开始动画
                ViewAnimUtil.hideWithAnim(titleLayout, null)
                // Combination mode opens its training screen and finishes immediately, with no
                // voiced countdown.
                if (trainMode == TrainMode.COMBINATION){
                    // 组合训练特殊处理
                    gotoActivity.invoke()
                    finish()
                }else {
                    // 其他模式倒数
                    fragmentManager
                        .beginTransaction()
                        .replace(R.id.trainModeFragmentLayout, countDownFragment)
                        .commit()
                    // The view is null until the committed transaction attaches the fragment, so
                    // on the first run the show animation may not run.
                    countDownFragment.view?.let { ViewAnimUtil.showWithAnim(it, null) }
                    val cdp = ServiceRegistry.getInstance().getRopeSettings().getCountDownSeconds()
                    val cdAssetList = arrayListOf<String>()
                    // One asset path per second is built from high to low; for example, a setting
                    // of 3 gives ".../3", ".../2", ".../1".
                    for (num in cdp.downTo(1)){
                        cdAssetList.add("dralerex/number/$num")
                    }
                    // 每播放一个数字时刷新倒数显示
                    val countDownFunction = { index: Int ->
                        countDownFragment.updateNumber(cdp - index)
                    }
                    // Assets play 1000 ms apart; after the last one, the mode's destination action
                    // runs and the screen finishes.
                    voicePlayer.playAssetListWithInterval(cdAssetList, 1000, countDownFunction, {
                        gotoActivity.invoke()
                        finish()
                    })
                }
            }

            //  蓝牙连接检测
            if (!DeviceStateUtils.isConnected()){
                val icConnectedCallback = ConnectDialogCallback(this)
                RopeAlertHelper.create(ErrorStatus.STATUS_UNCONNECTED_DEVICE).show(icConnectedCallback)
                return
            }
            // Any battery reading of 1 or less counts as low; the dialog gets finalGo so the
            // countdown can be resumed from it.
            if (RopeBleManager.instance.getBatteryLevel() <= 1){
                RopeAlertHelper.create(ErrorStatus.STATUS_LOW_BATTERY).show(AltDialogCallback(finalGo))
                return
            }
            finalGo.invoke()
        }
    }

    /**
     * 检查蓝牙连接及电池电量
     */
    private fun checkConnectionAndBattery(go: () -> Unit): Boolean{
        // When disconnected, a connect dialog opens and the start stops; the later
        // RopeConnectEvent clicks the start button again.
        if (!DeviceStateUtils.isConnected()){
            val icConnectedCallback = ConnectDialogCallback(this)
            RopeAlertHelper.create(ErrorStatus.STATUS_UNCONNECTED_DEVICE).show(icConnectedCallback)
            return false
        }
        // Same low-battery threshold as startCountDown, but here the caller's go action is handed
        // to the dialog callback instead.
        if (RopeBleManager.instance.getBatteryLevel() <= 1){
            RopeAlertHelper.create(ErrorStatus.STATUS_LOW_BATTERY).show(DialogCallback(go))
            return false
        }
        return true
    }

    /**
     * Only the settings icon reaches here; the back icon's listener in initData calls finish
     * directly.
     */
    fun onClickEvent(view: View) {
        when(view.id){
            R.id.id_left_iv -> {
                finish()
            }
            R.id.id_right_iv -> {
                RopeV2PreferenceActivityNew.start(this, trainMode)
            }
        }
    }

    /**
     * The screen has no presenter; all logic lives in the activity.
     */
    override fun createPresenter(): Nothing? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    /**
     * Releasing the player stops any countdown audio that is still queued, and unregistering ends
     * connect-event delivery.
     */
    override fun onDestroy() {
        super.onDestroy()
        voicePlayer.release()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRopeConnectEvent(event: EventMessages.RopeConnectEvent){
        binding.startBtn.callOnClick()
    }

    companion object{
        const val PARAM_MODE = "key_train_mode"
        const val PARAM_TRAIN_DATA = "key_train_data"
        /**
         * mode and data are put as Serializable extras; data must be a
         * RopeV2TrainGroupGetSingleBean for combination mode or a ChallengeTrainBean for challenge
         * mode, otherwise the screen closes.
         */
        fun start(context: Context, mode: TrainMode?, data: Serializable?) {
            context.startActivity(
                Intent(context, RopeV2TrainStartActivity::class.java)
                    .putExtra(PARAM_MODE, mode)
                    .putExtra(PARAM_TRAIN_DATA, data)
            )
        }
    }
}
