package com.fenvatia.haoqing.dralerex.main.train.mode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvatia.scale.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetSingleBean
import com.fenvatia.haoqing.dralerex.databinding.ActivityRopev2TrainModeBinding
import com.fenvatia.haoqing.dralerex.main.train.bean.ChallengeTrainBean
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2GroupTrainActivity
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.haoqing.dralerex.main.train.preference.RopeV2PreferenceActivityNew
import com.fenvatia.haoqing.ui.base.BaseMVPViewBindingActivity
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.ui.view.MainTitleLayout
import com.fenvatia.haoqing.ui.view.ThreeWheelPickerViewNew
import com.fenvatia.haoqing.ui.view.WheelItemData
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import app.rope.train.DeviceCheckUtils
import app.rope.train.RopeErrorDialogManager
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import app.voiceplay.ExerciseAudioPlayer
import app.registry.ServiceRegistry
import app.logging.FileLogger
import app.date.StringUtil
import time.format.TimeFormatter
import app.util7.TouchAreaHelper
import app.util7.ViewAnimationHelper
import app.util7.FontCache
import app.util7.StatusBarUtils
import app.util7.ViewUtil
import rope.ble.RopeValues
import com.fenvatia.haoqing.ui.base.BasePresenter2
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.io.Serializable
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * 跳绳2.0 训练模式选择 && 开始训练页面
 */
@Route(path = "/ropemodule2/activity/trainstartv2")
class RopeV2TrainStartActivity : BaseMVPViewBindingActivity<BasePresenter2, ActivityRopev2TrainModeBinding>() {

    val weakContext: Context? by lazy { weakContextOf(this) }
    val titleLayout: MainTitleLayout by lazy { setupTitleLayout(this) }
    val trainMode: RopeV2Enums.TrainMode by lazy { getTrainModeExtra(this) }
    val fromType: Int by lazy { getFromTypeExtra(this) }
    val activityData: Int by lazy { getActivityDataExtra(this) }
    val deviceName: String? by lazy { getDeviceNameFromIntent(this) }
    val connectionHelper: ExerciseAudioPlayer by lazy { createConnectionHelper(this) }
    val trainFragmentManager: FragmentManager by lazy { getSupportFragmentManagerOf(this) }
    val trainFragment: RopeV2TrainCountDownFragment by lazy { newTrainFragment() }

    companion object {
        // region Lazy init

        private fun weakContextOf(activity: RopeV2TrainStartActivity): Context? =
            WeakReference<Context>(activity).get()

        private fun setupTitleLayout(activity: RopeV2TrainStartActivity): MainTitleLayout {
            return activity.findViewById<MainTitleLayout>(R.id.id_title_layout).also { layout ->
                layout.setBottomLineVisibility(View.INVISIBLE)
                layout.setLeftIconResource(com.fenvatia.haoqing.base.view.R.drawable.btn_title_b_back)
                layout.setRightIconResource(R.drawable.dralerex_train_setting)
                layout.setTitleColor(
                    ContextCompat.getColor(layout.context, com.fenvatia.haoqing.res.common.R.color.theme_text_color)
                )
                layout.setTitleResource(R.string.dralerex_mode_time)
                layout.setLeftIconVisibility(View.VISIBLE)
                layout.setRightIconVisibility(View.VISIBLE)
            }
        }

        /**
         * A missing extra defaults to TIME. An extra of another Serializable type fails the cast
         * and throws.
         */
        private fun getTrainModeExtra(activity: RopeV2TrainStartActivity): RopeV2Enums.TrainMode =
            (activity.intent.getSerializableExtra("key_train_mode")
                ?: RopeV2Enums.TrainMode.TIME) as RopeV2Enums.TrainMode

        private fun getFromTypeExtra(activity: RopeV2TrainStartActivity): Int =
            activity.intent.getIntExtra("key_from_type", 0)

        private fun getActivityDataExtra(activity: RopeV2TrainStartActivity): Int =
            activity.intent.getIntExtra("key_train_activity_data", 0)

        private fun getDeviceNameFromIntent(activity: RopeV2TrainStartActivity): String? =
            activity.intent?.getStringExtra("key_device_name")

        private fun createConnectionHelper(activity: RopeV2TrainStartActivity): ExerciseAudioPlayer {
            return ExerciseAudioPlayer(WeakReference(activity.weakContext))
        }

        private fun newTrainFragment(): RopeV2TrainCountDownFragment {
            return RopeV2TrainCountDownFragment.newInstance()
        }

        private fun getSupportFragmentManagerOf(activity: RopeV2TrainStartActivity): FragmentManager =
            activity.supportFragmentManager

        // endregion

        fun updateAnchorPoint(activity: RopeV2TrainStartActivity) {
            val startBtnPos = ViewUtil.getScreenLocation(activity.binding.startBtn)
            val startBtnWidth = activity.binding.startBtn.measuredWidth
            val startBtnHeight = activity.binding.startBtn.measuredHeight
            // The anchor is the button centre in screen coordinates. For example, position (100,
            // 200) with size 80x40 gives (140, 220).
            activity.binding.anchorView.setAnchorPoint(
                PointF(
                    startBtnPos[0] + startBtnWidth / 2f,
                    startBtnPos[1] + startBtnHeight / 2f
                )
            )
        }

        /**
         * 指定时间和指定次数模式
         */
        fun startWithCountParams(
            context: Context,
            fromType: Int,
            mode: RopeV2Enums.TrainMode?,
            activityData: Int?,
            deviceName: String?
        ) {
            // activityData is boxed, and a null value reads back as 0 through getIntExtra.
            val intent = Intent(context, RopeV2TrainStartActivity::class.java)
                .putExtra("key_from_type", fromType)
                .putExtra("key_train_mode", mode)
                .putExtra("key_train_activity_data", activityData)
                .putExtra("key_device_name", deviceName)
            context.startActivity(intent)
        }

        /**
         * 挑战模式 && 组合模式
         */
        fun startWithTrainData(context: Context, mode: RopeV2Enums.TrainMode?, trainData: Serializable?) {
            // No from-type extra is set, so it reads as 0 and the auto-start path in initData is
            // skipped.
            val intent = Intent(context, RopeV2TrainStartActivity::class.java)
                .putExtra("key_train_mode", mode)
                .putExtra("key_train_data", trainData)
                .putExtra("key_device_name", DeviceCheckUtils.getCurrentDeviceName())
            context.startActivity(intent)
        }

        /**
         * 挑战模式 && 组合模式, as called from the Java adapters.
         */
        fun start(context: Context, mode: RopeV2Enums.TrainMode?, trainData: Serializable?) {
            startWithTrainData(context, mode, trainData)
        }

        /**
         * A null context starts nothing.
         */
        fun start(mContext: Context?, deviceName: String) {
            val intent = Intent(mContext, RopeV2TrainStartActivity::class.java)
            intent.putExtra("key_device_name", deviceName)
            mContext?.startActivity(intent)
        }
    }

    override fun createPresenter(): BasePresenter2? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initData()
        // The button is measured only after layout, so posting makes sure measuredWidth and
        // measuredHeight are non-zero.
        binding.startBtn.post { updateAnchorPoint(this) }
    }

    fun initData() {
        StatusBarUtils.setStatusBarTransparent(this)
        StatusBarUtils.setLightStatusBarMode(this, true)
        // EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        findViewById<ImageDraweeView>(R.id.id_right_iv)
            .setOnClickListener { onClickEvent(it) }
        findViewById<ImageDraweeView>(R.id.id_left_iv)
            .setOnClickListener { finish() }

        val boldTypeface: Typeface = FontCache.getBoldTypeface(weakContext)
        binding.countModeTv.typeface = boldTypeface
        binding.timeModeTv.typeface = boldTypeface

        binding.groupTimeMode.visibility = if (trainMode == RopeV2Enums.TrainMode.TIME) View.VISIBLE else View.INVISIBLE
        binding.groupCountMode.visibility = if (trainMode == RopeV2Enums.TrainMode.COUNT) View.VISIBLE else View.INVISIBLE
        binding.ivFreedomMode.visibility = if (trainMode == RopeV2Enums.TrainMode.FREEDOM) View.VISIBLE else View.INVISIBLE
        binding.groupModeTv.visibility = if (trainMode == RopeV2Enums.TrainMode.COMBINATION) View.VISIBLE else View.INVISIBLE
        binding.challengeModeLayout.visibility = if (trainMode == RopeV2Enums.TrainMode.CHALLENGE) View.VISIBLE else View.INVISIBLE

        when (trainMode) {
            RopeV2Enums.TrainMode.TIME -> setupTimeMode()
            RopeV2Enums.TrainMode.COUNT -> setupCountMode()
            RopeV2Enums.TrainMode.FREEDOM -> setupFreeMode()
            RopeV2Enums.TrainMode.COMBINATION -> setupCombinationMode()
            RopeV2Enums.TrainMode.CHALLENGE -> setupChallengeMode()
            else -> finish()
        }

        // When fromType is 1024, the screen starts training at once without waiting for a click.
        // activityData is the target, and any mode other than COUNT is opened as TIME.
        if (fromType == 1024) {
            FileLogger.debug("tubage", "RopeV2TrainStartActivity start!!!")
            val minValue = 30
            val scopeFormatted = if (trainMode == RopeV2Enums.TrainMode.COUNT) {
                val countScopeText = getString(R.string.dralerex_count_mode_scope)
                // Both hints use a minimum of 30. The count range tops out at 50000, the time
                // range at 180.
                String.format(countScopeText, minValue, 50000)
            } else {
                val timeScopeText = weakContext?.getString(R.string.dralerex_time_mode_scope).orEmpty()
                String.format(timeScopeText, minValue, 180)
            }

            // the target is checked against the count range in count mode, else the time range
            startTrainWhenReady(
                readyCheck = {
                    if (if (trainMode == RopeV2Enums.TrainMode.COUNT) DeviceCheckUtils.isValidTargetDistance(activityData)
                        else DeviceCheckUtils.isValidDurationSeconds(activityData)) {
                        true
                    } else {
                        showToast(scopeFormatted)
                        false
                    }
                },
                onReady = {
                    FileLogger.debug("tubage", "RopeV2TrainStartActivity start 22222222!!!")
                    val openMode = if (trainMode != RopeV2Enums.TrainMode.COUNT) {
                        RopeV2Enums.TrainMode.TIME
                    } else {
                        RopeV2Enums.TrainMode.COUNT
                    }
                    RopeV2NormalTrainActivity.otherSourceOpenActivity(this, true, openMode, activityData, deviceName)
                }
            )
        }
    }

    /**
     * 设置时间模式
     */
    fun setupTimeMode() {
        // A mutable holder shared by the click handlers and TimePickerListener, so a picker
        // selection is seen by the start button.
        val targetTimeSeconds = AtomicInteger()
        val lastTimeSeconds = ServiceRegistry.getInstance().getDraleRex().getDefaultTimeModeDuration()
        titleLayout.setTitleText(resources.getString(R.string.dralerex_mode_time))

        // A stored time of 0 or less means no earlier choice, so the default is 180 seconds.
        targetTimeSeconds.set(if (lastTimeSeconds <= 0) 180 else lastTimeSeconds)
        binding.timeModeTv.text = TimeFormatter.formatMillisHms(targetTimeSeconds.get() * 1000L)

        binding.timeModeEditTv.setOnClickListener {
            // 时、分、秒三个滚轮
            val threeWheelPickerViewNew = ThreeWheelPickerViewNew(this)
            val data = WheelItemData()
            // The hour wheel runs 0 to 3, so the picker allows up to 3:59:59. The start button
            // still enforces the valid duration range.
            data.dataFirst = ThreeWheelPickerViewNew.buildRange(0, 3).toMutableList()
            data.dataUnitFirst = "时"
            data.dataSecond = ThreeWheelPickerViewNew.buildRange(0, 59).toMutableList()
            data.dataUnitSecond = "分"
            data.dataThird = ThreeWheelPickerViewNew.buildRange(0, 59).toMutableList()
            data.dataUnitThird = "秒"
            threeWheelPickerViewNew.setWheelData(data)
            threeWheelPickerViewNew.setOnTimeSelectedListener(
                TimePickerListener(
                    this,
                    targetTimeSeconds
                )
            )
            // The picker is not shown once the activity is finishing.
            if (!isFinishing) {
                threeWheelPickerViewNew.showWithSelection()
            }
        }

        binding.startBtn.setOnClickListener { view ->
            if (TouchAreaHelper.isRecentTap(view.id)) {
                return@setOnClickListener
            }
            // The target is captured when the button is clicked, so later picker changes cannot
            // alter the value this launch uses.
            val targetSeconds = targetTimeSeconds.get()
            ServiceRegistry.getInstance().getDraleRex().setDefaultTimeModeDuration(targetTimeSeconds.get())

            // The end-of-animation action is registered before validation. It only runs if
            // startAnimationIfDeviceReady below actually plays the animation. A failed range
            // check, a missing device or low battery leaves it registered but never fired.
            runCallbackAfterAnimation(getCountDownRunnable {
                RopeV2NormalTrainActivity.otherSourceOpenActivity(
                    this, false, RopeV2Enums.TrainMode.TIME, targetSeconds, deviceName
                )
            })
            // The countdown action is already registered above. Only a valid duration goes on to
            // start the animation.
            if (!DeviceCheckUtils.isValidDurationSeconds(targetTimeSeconds.get())) {
                val timeScopeText = weakContext?.getString(R.string.dralerex_time_mode_scope).orEmpty()
                val minDurationSeconds = 30
                val timeScopeFormatted = String.format(timeScopeText, minDurationSeconds, 180)
                showToast(timeScopeFormatted)
            } else {
                startAnimationIfDeviceReady()
            }
        }
    }

    /**
     * 设置次数模式
     */
    fun setupCountMode() {
        val lastTargetCount = ServiceRegistry.getInstance().getDraleRex().getDefaultCountModeCount()
        titleLayout.setTitleText(resources.getString(R.string.dralerex_mode_count))
        binding.countModeTv.let { countText ->
            val defaultCount = 50
            countText.setText(
                if (lastTargetCount > 0) lastTargetCount.toString() else defaultCount.toString())
            // At most five characters are kept, so the largest typed value is 99999. That is why
            // the 50000 check is still needed.
            countText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(5))
            countText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    val text = s.toString()
                    if (text.length > 5) {
                        showToast(R.string.dralerex_max_count_warning)
                        return
                    }
                    if (text.length == 0) {
                        return
                    }
                    // Values above 50000 only show a warning. The click handler does the actual
                    // rejection.
                    if (text.toInt() > 50000) {
                        showToast(R.string.dralerex_max_count_warning)
                    }
                }
            })
        }

        binding.countModeEditTv.setOnClickListener { view ->
            binding.countModeTv.let { countText ->
                countText.isFocusable = true
                // The count field only takes focus after the edit control is tapped. The caret is
                // then put at the end of the text.
                countText.isFocusableInTouchMode = true
                countText.requestFocus()
                val numberStr = countText.text.toString()
                if (StringUtil.hasValue(numberStr)) {
                    countText.setSelection(numberStr.length)
                }
                val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                inputManager?.showSoftInput(countText, 0)
            }
        }

        binding.startBtn.setOnClickListener { view ->
            if (TouchAreaHelper.isRecentTap(view.id)) {
                return@setOnClickListener
            }
            val currentText = binding.countModeTv.text.toString()
            // Empty or non-numeric text becomes 0 and is still saved as the last target. On the
            // next open it falls back to the default of 50.
            val targetDistance = currentText.toIntOrNull() ?: 0
            ServiceRegistry.getInstance().getDraleRex().setDefaultCountModeCount(targetDistance)
            runCallbackAfterAnimation(getCountDownRunnable {
                RopeV2NormalTrainActivity.otherSourceOpenActivity(
                    this, false, RopeV2Enums.TrainMode.COUNT, targetDistance, deviceName
                )
            })
            // Empty text is rejected even though it parsed to 0. The range check itself is done by
            // isValidTargetDistance.
            if (currentText.length > 0
                && DeviceCheckUtils.isValidTargetDistance(targetDistance)
            ) {
                startAnimationIfDeviceReady()
            } else {
                val minDistance = 30
                val maxDistance = 50000
                val countScopeText = getString(R.string.dralerex_count_mode_scope)
                val countScopeFormatted = String.format(countScopeText, minDistance, maxDistance)
                showToast(countScopeFormatted)
            }
        }
    }

    /**
     * 设置自由模式
     */
    fun setupFreeMode() {
        titleLayout.setTitleText(resources.getString(R.string.dralerex_mode_free))
        binding.startBtn.setOnClickListener { view ->
            if (TouchAreaHelper.isRecentTap(view.id)) {
                return@setOnClickListener
            }
            runCallbackAfterAnimation(getCountDownRunnable {
                RopeV2NormalTrainActivity.otherSourceOpenActivity(
                    this, false, RopeV2Enums.TrainMode.FREEDOM, 0, deviceName
                )
            })
            startAnimationIfDeviceReady()
        }
    }

    /**
     * 设置挑战模式
     */
    @SuppressLint("SetTextI18n")
    fun setupChallengeMode() {
        titleLayout.setTitleText(resources.getString(R.string.dralerex_mode_challenge))
        try {
            // A missing extra or one of another type gives null, and the screen closes.
            val bean = intent.getSerializableExtra("key_train_data") as? ChallengeTrainBean
            if (null == bean) {
                FileLogger.error(tag, "挑战训练为空")
                finish()
                return
            }

            binding.challengeModeLevelTv.text = "第 ${bean.level} 关"
            binding.challengeModeContentTv.text = bean.levelName

            binding.startBtn.setOnClickListener { view ->
                if (TouchAreaHelper.isRecentTap(view.id)) {
                    return@setOnClickListener
                }
                runCallbackAfterAnimation(getCountDownRunnable {
                    RopeV2NormalTrainActivity.goActivity(
                        this, RopeV2Enums.TrainMode.CHALLENGE, bean, deviceName
                    )
                })
                startAnimationIfDeviceReady()
            }
        } catch (e: Exception) {
            FileLogger.error(tag, "获取序列化值异常" + e.message)
        }
    }

    /**
     * 设置组合模式
     */
    fun setupCombinationMode() {
        titleLayout.setTitleText(resources.getString(R.string.dralerex_mode_combination))
        try {
            // A missing extra or one of another type gives null, and the screen closes.
            val bean = intent.getSerializableExtra("key_train_data") as? RopeV2TrainGroupGetSingleBean
            if (null == bean) {
                FileLogger.error(tag, "组合训练为空")
                finish()
                return
            }

            binding.groupModeTv.text = bean.groupName

            binding.startBtn.setOnClickListener { view ->
                if (TouchAreaHelper.isRecentTap(view.id)) {
                    return@setOnClickListener
                }
                runCallbackAfterAnimation(getCountDownRunnable {
                    RopeV2NormalTrainActivity.goActivity(
                        this, RopeV2Enums.TrainMode.COMBINATION, bean, deviceName
                    )
                })
                startAnimationIfDeviceReady()
            }

        } catch (e: Exception) {
            FileLogger.error(tag, "获取序列化值异常" + e.message)
        }
    }

    private class TimePickerListener(
        private val activity: RopeV2TrainStartActivity,
        private val time: AtomicInteger
    ) :
        ThreeWheelPickerViewNew.OnTimeSelectedListener {
        override fun onTimeSelected(timeHour: Int, timeMinutes: Int, timeSeconds: Int) {
            // For example, 1 h 2 min 3 s gives 3 + 2*60 + 1*3600 = 3723 seconds.
            time.set(timeSeconds + timeMinutes * 60 + timeHour * 60 * 60)
            activity.binding.timeModeTv.text = TimeFormatter.formatMillisHms(time.get() * 1000L)

        }
    }

    /**
     * Stops countdown audio, drops the event subscription and clears any status dialog this screen
     * may have opened.
     */
    override fun onDestroy() {
        super.onDestroy()
        connectionHelper.stop()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        RopeErrorDialogManager.clearDialog()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRopeConnectEvent(event: RopeValues.StringPair) {
        // A rope connection replays the start button click, so the whole start path runs again:
        // fast-click guard, range check, then device and battery checks.
        binding.startBtn.callOnClick()
    }

    /**
     * Returns true only when a device is bound and the battery level is above 1. On low battery,
     * the dialog's left button runs callback.
     */
    fun checkDeviceAndBattery(callback: () -> Unit): Boolean {
        if (!DeviceCheckUtils.isCurrentDeviceBound()) {
            RopeErrorDialogManager.showStatusDialog(RopeV2Enums.ErrorStatus.STATUS_UNCONNECTED_DEVICE)
                .setButtonListener(BleStatusDialogListener(this));
            return false;
        }

        // A battery level of 1 or below counts as too low to start.
        if (RopeLocalBluetoothInstance.batteryLevel <= 1) {
            RopeErrorDialogManager.showStatusDialog(RopeV2Enums.ErrorStatus.STATUS_LOW_BATTERY)
                .setButtonListener(BleStatusDialogActionListener(callback));
            return false;
        }
        return true;
    }

    fun startTrainWhenReady(readyCheck: () -> Boolean, onReady: () -> Unit) {
        // The end action is registered first, and the animation starts only if readyCheck passes.
        // Otherwise onReady never runs for this call.
        runCallbackAfterAnimation(getCountDownRunnable(onReady))
        if (readyCheck.invoke()) {
            startAnimationIfDeviceReady()
        }
    }

    /**
     * 设备已连接且电量充足时播放开始动画，否则弹出对应提示
     */
    private fun startAnimationIfDeviceReady() {
        // Same device and battery rules as checkDeviceAndBattery. Here, the low-battery dialog's
        // left button closes the screen instead of continuing.
        if (!DeviceCheckUtils.isCurrentDeviceBound()) {
            RopeErrorDialogManager.showStatusDialog(RopeV2Enums.ErrorStatus.STATUS_UNCONNECTED_DEVICE)
                .setButtonListener(BleStatusDialogListener(this))
            return
        }
        if (RopeLocalBluetoothInstance.batteryLevel <= 1) {
            RopeErrorDialogManager.showStatusDialog(RopeV2Enums.ErrorStatus.STATUS_LOW_BATTERY)
                .setButtonListener(BleDialogCallback(this))
            return
        }
        binding.anchorView.visibility = View.VISIBLE
        binding.anchorView.startAnimation()
    }

    private fun runCallbackAfterAnimation(callback: () -> Unit) =
        binding.anchorView.setAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) = callback()
        })

    private fun getCountDownRunnable(callback: () -> Unit): () -> Unit =
        CountDownNormalTrainAction(this, callback)

    fun onClickEvent(view: View) {
        when (view.id) {
            R.id.id_right_iv -> RopeV2PreferenceActivityNew.start(this, trainMode)
            R.id.id_left_iv -> finish()
        }
    }

    private class BleStatusDialogListener(activity: RopeV2TrainStartActivity) :
        YmThemeColorDialog.ButtonListener {
        private val weakActivity: WeakReference<RopeV2TrainStartActivity> = WeakReference(activity)

        /**
         * Does nothing if the activity has already been collected.
         */
        override fun onYesClick() {
            val activity = weakActivity.get() ?: return
            activity.finish()
            return
        }

        override fun onNoClick() {
            return
        }
    }

    private class BleStatusDialogActionListener constructor(private val action: () -> Unit) :
        YmThemeColorDialog.ButtonListener {
        /**
         * Runs the supplied action instead of closing the screen.
         */
        override fun onYesClick() {
            action.invoke()
            return
        }

        override fun onNoClick() {
            return
        }
    }

    private class BleDialogCallback(activity: RopeV2TrainStartActivity) :
        YmThemeColorDialog.ButtonListener {
        private val weakActivity: WeakReference<RopeV2TrainStartActivity> = WeakReference(activity)
        override fun onYesClick() {
            val activity = weakActivity.get() ?: return
            activity.finish()
            return
        }

        override fun onNoClick() {
            return
        }
    }

    private class CountDownTickCallback(private val activity: RopeV2TrainStartActivity, private val count: Int) :
        (Int) -> Unit {

        override fun invoke(index: Int) {
            // This shows the seconds left. With count 3, tick index 1 displays 2.
            activity.trainFragment.showCount(count - index)
        }

    }

    /**
     * 开始动画结束后：隐藏标题栏，组合模式直接开始训练，
     * 其它模式显示倒计时页面并依次播放倒计时语音，播放完毕后开始训练
     */
    private class CountDownNormalTrainAction(
        private val activity: RopeV2TrainStartActivity,
        private val callback: () -> Unit
    ) : () -> Unit {
        /**
         * Combination mode skips the countdown page and audio. It launches training and closes
         * this screen as soon as the animation ends.
         */
        override fun invoke() {
            ViewAnimationHelper.playAlphaOut(activity.titleLayout, null)
            if (activity.trainMode == RopeV2Enums.TrainMode.COMBINATION) {
                callback.invoke()
                activity.finish()
                return
            }
            val transaction: FragmentTransaction = activity.trainFragmentManager.beginTransaction()
            // commitAllowingStateLoss avoids the IllegalStateException a plain commit throws if
            // the animation ends after state was saved.
            transaction.replace(R.id.trainModeFragmentLayout, activity.trainFragment).commitAllowingStateLoss()
            // A commit runs asynchronously, so the fade-in only happens if the fragment already
            // has a view.
            activity.trainFragment.view?.let { ViewAnimationHelper.playAlphaIn(it, null) }

            val countDownSeconds = ServiceRegistry.getInstance().getDraleRex().getCountdownNum()
            val audioList = ArrayList<String>()
            // The clips count down from the stored value. For example, 3 gives number/3, number/2,
            // number/1, played 1000 ms apart. A value of 0 or less gives an empty list.
            for (i in countDownSeconds downTo 1) {
                audioList.add("dralerex/number/$i")
            }
            activity.connectionHelper.playWithInterval(
                audioList,
                1000,
                CountDownTickCallback(activity, countDownSeconds),
                FinishAfterRunCallback(callback, activity)
            )
        }
    }

    private class FinishAfterRunCallback(private val onReady: () -> Unit, private val activity: RopeV2TrainStartActivity) :
        () -> Unit {
        /**
         * Training is launched before this screen finishes, so the new screen is started from a
         * live activity.
         */
        override fun invoke() {
            onReady.invoke()
            activity.finish()
        }
    }

    /**
     * Invokes the callback when the animation ends.
     */
    inner class AnimatorEndCallback(private val callback: () -> Unit) : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animator: Animator, isReverse: Boolean) {
            super.onAnimationEnd(animator, isReverse)
            callback.invoke()
        }
    }

    /**
     * Launches group training for the given bean, after a countdown unless the mode is
     * combination.
     */
    inner class FinalGoCallback(private val activity: RopeV2TrainStartActivity, private val context: RopeV2TrainStartActivity, private val bean: RopeV2TrainGroupGetSingleBean) : () -> Unit {
        override fun invoke() {
            ViewAnimationHelper.playAlphaOut(titleLayout, null) //开始动画
            // trainMode is read when the callback runs, not when it is built. In combination mode
            // the countdown is skipped and the group training opens at once.
            if (trainMode == RopeV2Enums.TrainMode.COMBINATION) {
                RopeV2GroupTrainActivity.startActivity(context, bean, context.deviceName)
                activity.finish()
                return
            }

            //展示倒计时
            trainFragmentManager.beginTransaction().replace(R.id.trainModeFragmentLayout, trainFragment).commitAllowingStateLoss()
            (trainFragment.view)?.let {
                ViewAnimationHelper.slideInFromRight(it,null)
            }

            val maxCount = ServiceRegistry.getInstance().draleRex.getCountdownNum()
            val countDownMusicList = ArrayList<String>().apply {
                // Clips run from high to low, e.g. maxCount 3 gives number/3, number/2, number/1.
                // With maxCount 0 or less the list is empty.
                for (index in maxCount downTo 1) {
                    add("dralerex/number/${index}")
                }
            }
            connectionHelper.playWithInterval(countDownMusicList, 1000, {
                trainFragment.run {
                    // The shown number is maxCount minus the tick value passed in by
                    // playCountDown, e.g. maxCount 3 and tick 1 shows 2.
                    showCount(maxCount - (it))
                }
            }) {
                RopeV2GroupTrainActivity.startActivity(context, bean, context.deviceName)
                activity.finish()
            }
        }
    }

    /**
     * Same flow as FinalGoCallback, but it ends in the normal training screen in TIME mode with
     * the given seconds.
     */
    inner class TimeModeFinalGoCallback(private val activity: RopeV2TrainStartActivity, private val context: RopeV2TrainStartActivity, private val seconds: Int) : () -> Unit {
        override fun invoke() {
            ViewAnimationHelper.playAlphaOut(titleLayout, null)

            // Combination mode skips the countdown here too, but it opens the normal training
            // screen in TIME mode with the chosen seconds.
            if (trainMode == RopeV2Enums.TrainMode.COMBINATION) {
                RopeV2NormalTrainActivity.goActivity(context, RopeV2Enums.TrainMode.TIME, seconds, context.deviceName)
                activity.finish()
                return
            }

            trainFragmentManager.beginTransaction().replace(R.id.trainModeFragmentLayout, trainFragment).commitAllowingStateLoss()
            (trainFragment.view)?.let {
                ViewAnimationHelper.slideInFromRight(it,null)
            }

            val maxCount = ServiceRegistry.getInstance().draleRex.getCountdownNum()
            val countDownMusicList = ArrayList<String>()
            for (index in maxCount downTo 1) {
                countDownMusicList.add("dralerex/number/$index")
            }
            connectionHelper.playWithInterval(countDownMusicList, 1000, {
                trainFragment.run {
                    showCount(maxCount - (it))
                }
            }) {
                RopeV2NormalTrainActivity.goActivity(context, RopeV2Enums.TrainMode.TIME, seconds, context.deviceName)
                activity.finish()
            }
        }
    }

    /**
     * 倒计时每次回调时刷新显示的剩余数字
     */
    inner class ExitCountDownListener(private val activity: RopeV2TrainStartActivity, private val maxCount: Int) : (Int) -> Unit {
        override fun invoke(tick: Int) {
            trainFragment.showCount(maxCount - (tick))
        }
    }
}
