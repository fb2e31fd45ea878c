package com.fenvatia.haoqing.dralerex.main.train.mode

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import app.registry.ServiceRegistry
import app.rope.train.RopeErrorDialogManager
import app.util7.ViewAnimationHelper
import com.fenvatia.haoqing.dralerex.BuildConfig
import com.fenvatia.haoqing.dralerex.R
import com.fenvatia.haoqing.dralerex.bean.RopeV2TrainGroupGetSingleBean
import com.fenvatia.haoqing.dralerex.databinding.ActivityRopeV2TrainStartBinding
import com.fenvatia.haoqing.dralerex.main.train.group.RopeV2GroupTrainActivity
import com.fenvatia.haoqing.dralerex.main.train.normal.RopeV2NormalTrainActivity
import com.fenvatia.haoqing.ui.dialog.YmThemeColorDialog
import com.fenvatia.haoqing.ui.view.ThreeWheelPickerViewNew
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import java.util.GregorianCalendar
import java.util.concurrent.atomic.AtomicInteger

/**
 * 跳绳2.0 训练模式选择 && 开始训练页面
 */
@SuppressLint("DefaultLocale")

class RopeV2TrainStartActivity : BaseActivity<ActivityRopeV2TrainStartBinding>(),
    View.OnClickListener {

    private var trainMode: RopeV2Enums.TrainMode = RopeV2Enums.TrainMode.NONE // 训练模式
    var deviceName = ""

    private lateinit var trainFragmentManager: FragmentManager
    private var trainFragment = RopeV2TrainStartFragment()
    private var connectionHelper = RopeV2ConnectionHelper()

    private val titleLayout: View by lazy {
        binding.llRopeV2TrainStartTitle
    }

    companion object {
        /**
         * A null context starts nothing.
         */
        fun start(mContext: Context?, deviceName: String) {
            val intent = Intent(mContext, RopeV2TrainStartActivity::class.java)
            intent.putExtra("DeviceName", deviceName)
            mContext?.startActivity(intent)
        }
    }

    override fun shouldBindContentView(): Boolean = true

    override fun onCreateBefore(savedInstanceState: Bundle?) {
        super.onCreateBefore(savedInstanceState)
        deviceName = intent.getStringExtra("DeviceName").toString()
        // Only when playNumberMusic reports true is the play state cleared and the animation
        // command sent, before the views exist.
        if (ServiceRegistry.getInstance().draleRex.playNumberMusic(null, deviceName)) {
            ServiceRegistry.getInstance().draleRex.clearPlayState(deviceName)
            ServiceRegistry.getInstance().draleRex.sendAnimationCmd(true,5,false,null,deviceName)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bottom background is 44% of the screen height, e.g. 2000 px gives 880 px.
        binding.llRopeV2TrainStartBottomBg.layoutParams.apply {
            height = (ResUtil.getScreenHeight() * 0.44f).toInt()
        }
        binding.viewStatusBarOccupant.layoutParams.apply {
            height = statusBarHeight
        }

        binding.run {
            llRopeV2TrainStartTitleBack.setOnClickListener(this@RopeV2TrainStartActivity)
            llRopeV2TrainStartTitleHelp.setOnClickListener(this@RopeV2TrainStartActivity)

            clRopeV2TrainStartFree.setOnClickListener(this@RopeV2TrainStartActivity)
            clRopeV2TrainStartManual.setOnClickListener(this@RopeV2TrainStartActivity)
            clRopeV2TrainStartCombine.setOnClickListener(this@RopeV2TrainStartActivity)

            imageHelp.setOnClickListener(this@RopeV2TrainStartActivity)
            // The test buttons and the time-mode entry get click listeners only in debug builds,
            // so in release taps on them do nothing.
            if (BuildConfig.DEBUG) {
                btnBle1.setOnClickListener(this@RopeV2TrainStartActivity)
                btnBle2.setOnClickListener(this@RopeV2TrainStartActivity)
                btnBle3.setOnClickListener(this@RopeV2TrainStartActivity)
                llUes.setOnClickListener(this@RopeV2TrainStartActivity)
                timeModeLayout.setOnClickListener(this@RopeV2TrainStartActivity)
            }
            trainFragmentManager = supportFragmentManager
            // Added to the back stack, and committed allowing state loss so the commit does not
            // throw once state has been saved.
            trainFragmentManager.beginTransaction()
                .add(R.id.trainModeFragmentLayout, trainFragment)
                .addToBackStack(null)
                .commitAllowingStateLoss()
        }
    }

    override fun onClick(v: View?) {
        // Returns early when the click util reports a repeated tap, so one tap cannot start two
        // countdowns.
        if (ClickUtil.isFastClick500ms(v)) {
            return
        }
        when (v?.id) {
            // 返回键
            R.id.ll_rope_v2_train_start_title_back -> {
                finish()
            }

            // 跳绳规则
            R.id.ll_rope_v2_train_start_title_help -> {
                CommonWebViewActivity.goRopeV1Help(this, true)
            }

            // 自由模式
            R.id.cl_rope_v2_train_start_free -> {
                RopeAnalysisDataUtil.onEvent(RopeDataStatisticsEnum.freedom_click_count)
                trainMode = RopeV2Enums.TrainMode.FREEDOM
                binding.run {
                    btnRopeV2TrainConfirm.isVisible = true
                    btnRopeV2TrainConfirm.setOnClickListener(this@RopeV2TrainStartActivity)
                }
            }

            // 手动模式
            R.id.cl_rope_v2_train_start_manual -> {
                RopeAnalysisDataUtil.onEvent(RopeDataStatisticsEnum.hand_click_count)
                // The close-all event is posted before routing to the device screen.
                EventSourceUtils.postEvent(EventSource.TO_CLOSE_ALL_ACTIVITY,false)
                ActivityRouter.INSTANCE.gotoRopeV2DeviceActivity(context = this)
            }
            //组合模式
            R.id.cl_rope_v2_train_start_combine -> {
                RopeAnalysisDataUtil.onEvent(RopeDataStatisticsEnum.group_click_count)
                trainMode = RopeV2Enums.TrainMode.COMBINATION
                binding.run {
                    btnRopeV2TrainConfirm.isVisible = true
                    btnRopeV2TrainConfirm.setOnClickListener(this@RopeV2TrainStartActivity)
                }
            }

            // 确认按钮
            R.id.btn_rope_v2_train_confirm -> {
                // With trainMode still NONE (or TIME) the confirm button does nothing.
                when (trainMode) {
                    RopeV2Enums.TrainMode.FREEDOM -> {
                        trainFragment.run {
                            // The fragment is updated only while it is attached, so a tap before
                            // the add has committed does not touch its views.
                            if (isAdded) this.updateCountDown(0)
                        }
                        val numList = ArrayList<String>()
                        numList.add("dralerex/number/${1}")
                        // Free mode plays a single number clip at a 1000 interval, then starts
                        // free training from the fragment and closes this page.
                        this@RopeV2TrainStartActivity.connectionHelper.playCountDown(
                            numList, 1000, {}
                        ) {
                            trainFragment.run {
                                ropev2FreedomTrainStart(this@RopeV2TrainStartActivity, deviceName)
                                finish()
                            }
                        }
                    }

                    RopeV2Enums.TrainMode.COMBINATION -> {
                        trainFragment.startCombinationTrain()
                    }

                    else -> {}
                }
            }

            R.id.imageHelp -> {
                BleDeviceConnectSteps2Activity.connectedEnterEvent = BleDeviceConnectSteps2Activity.RANDOM_JUMP_ROPE_SOURCE //随机跳绳的事件来源
                CommonShowWebViewActivity.goWebViewActivity(
                    this@RopeV2TrainStartActivity, "", "https://cdn.example/rope/random_trickjump_rope.html", "normal"
                )
            }

            R.id.btnBle1 -> {
                RopeErrorDialogManager.getInstance().showAlertDialogError(
                    RopeErrorEnum.ERROR_TYPE_CONNECT_FAILURE,
                    RopeErrorEnum.ERROR_REASON_CONNECT_FAILURE,
                    BleDialogCallback()
                )
            }

            R.id.btnBle2 -> {
                RopeErrorDialogManager.getInstance().showAlertDialog(
                    RopeErrorEnum.ERROR_TYPE_UNPAIRED,
                    RopeErrorEnum.ERROR_PAIRED,
                    RopeErrorEnum.REASON_PAIRED,
                    "", "",
                    "继续训练", "取消",
                    BleDialogCallback()
                )
            }

            R.id.btnBle3 -> {
                RopeErrorDialogManager.getInstance().showAlertDialogError(
                    RopeErrorEnum.ERROR_TYPE_CONNECT_FAILED,
                    RopeErrorEnum.ERROR_REASON_CONNECT_FAILED, BleDialogCallback()
                )
            }

            R.id.llUes -> {
                ServiceRegistry.getInstance().draleRex.sendCmd(RopeV2InstCmd.CMD_COUNT_DOWN_DONE, byteArrayOf())
            }

            R.id.timeModeLayout -> {
                trainMode = RopeV2Enums.TrainMode.TIME
                binding.run {
                    // In TIME mode the main confirm button is hidden. The panel's own confirm only
                    // hides the panel and keeps totalSeconds.
                    btnRopeV2TrainConfirm.isVisible = false
                    btnRopeV2TrainConfirm.setOnClickListener(this@RopeV2TrainStartActivity)
                    llRopeV2TrainStartTimeInput.isVisible = true
                    closeInputTv.setOnClickListener(this@RopeV2TrainStartActivity)
                    confirmBtnInputTv.setOnClickListener(this@RopeV2TrainStartActivity)
                    // The wheel opens preselected from 1000 * 60 * 3 = 180000, with 0 and 0 as the
                    // first two picker arguments.
                    val selectedDate: GregorianCalendar = DateUtils.getSelectedHourMinuteSecond(1000 * 60 * 3)
                    ropeV2TimeWheelView.initDateTimePicker(0, 0, selectedDate)
                    ropeV2TimeWheelView.setOnIntValuesListener(
                        TimePickerListener(this@RopeV2TrainStartActivity, totalSeconds)
                    )
                }
            }

            // Closing the input resets the display and totalSeconds to zero, then leaves the page
            // through finish().
            R.id.closeInputTv -> {
                binding.run {
                    timeModeTv.text = "00:00:00"
                    llRopeV2TrainStartTimeInput.isVisible = false
                    timeModeTv.isVisible = true
                    totalSeconds.set(0)
                }
                finish()
            }
            R.id.confirmBtnInputTv -> {
                binding.run {
                    llRopeV2TrainStartTimeInput.isVisible = false
                    timeModeTv.isVisible = true
                }
            }
        }
    }

    private val totalSeconds = AtomicInteger(0) // 计时模式下 训练的总时长 单位为秒

    inner class BleDialogCallback : YmThemeColorDialog.ButtonListener {
        override fun onYesClick() {
            binding.anchorView.visibility = View.VISIBLE
            binding.anchorView.startAnim()
        }

        override fun onNoClick() {
            RopeErrorDialogManager.clearDialog()
        }
    }

    /**
     * Every exit from this page goes through here, including after the next training screen has
     * been started. So the countdown audio and animation are always stopped and the cancel-connect
     * event is always posted.
     */
    override fun finish() {
        // 退出时停止倒计时的语音与动画
        ServiceRegistry.getInstance().draleRex.playNumberMusic(
            null,
            deviceName
        )
        ServiceRegistry.getInstance().draleRex.sendAnimationCmd(
            true,
            5,
            false,
            null,
            deviceName
        )
        ServiceRegistry.getInstance().draleRex.stopMusic(CmdConstant.MUSIC_COUNT_DOWN_SOURCE, deviceName)
        // The helper is released before super.finish(), so countdown callbacks queued on it are
        // dropped with the page.
        connectionHelper.release()
        // 通知取消跳绳连接
        EventSourceUtils.postEvent(EventSource.TO_CANCEL_CONNECT_ROPE_V2DEVICE)
        super.finish()
    }

    /**
     * Runs the given callback first, then finishes the activity it was built with.
     */
    inner class FinishAfterRunCallback(private val callback: () -> Unit, private val activity: RopeV2TrainStartActivity) : () -> Unit {
        override fun invoke() {
            callback.invoke()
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

            val maxCount = ServiceRegistry.getInstance().draleRex.getCountDownMax()
            val countDownMusicList = ArrayList<String>().apply {
                // Clips run from high to low, e.g. maxCount 3 gives number/3, number/2, number/1.
                // With maxCount 0 or less the list is empty.
                for (index in maxCount downTo 1) {
                    add("dralerex/number/${index}")
                }
            }
            connectionHelper.playCountDown(countDownMusicList, 1000, {
                trainFragment.run {
                    // The shown number is maxCount minus the tick value passed in by
                    // playCountDown, e.g. maxCount 3 and tick 1 shows 2.
                    updateCountDown(maxCount - (it))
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

            val maxCount = ServiceRegistry.getInstance().draleRex.getCountDownMax()
            val countDownMusicList = ArrayList<String>()
            for (index in maxCount downTo 1) {
                countDownMusicList.add("dralerex/number/$index")
            }
            connectionHelper.playCountDown(countDownMusicList, 1000, {
                trainFragment.run {
                    updateCountDown(maxCount - (it))
                }
            }) {
                RopeV2NormalTrainActivity.goActivity(context, RopeV2Enums.TrainMode.TIME, seconds, context.deviceName)
                activity.finish()
            }
        }
    }

    inner class TimePickerListener(private val activity: RopeV2TrainStartActivity, private val totalSeconds: AtomicInteger) : ThreeWheelPickerViewNew.OnIntValuesListener {
        override fun onIntValues(h: Int, m: Int, s: Int) {
            activity.binding.timeModeTv.text = String.format("%02d", h) + ":" + String.format("%02d", m) + ":" + String.format("%02d", s)
            // Total length in seconds, e.g. 1 h 2 m 5 s gives 3600 + 120 + 5 = 3725. The same
            // AtomicInteger instance is shared with the activity, so the activity reads what the
            // picker last set.
            totalSeconds.set(h * 3600 + m * 60 + s)
        }
    }

    /**
     * 倒计时每次回调时刷新显示的剩余数字
     */
    inner class ExitCountDownListener(private val activity: RopeV2TrainStartActivity, private val maxCount: Int) : (Int) -> Unit {
        override fun invoke(tick: Int) {
            trainFragment.updateCountDown(maxCount - (tick))
        }
    }
}
