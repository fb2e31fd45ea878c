/*
 * Drives a jump rope device alongside the long course video. On construction it checks the rope
 * connection and restyles the player controls. It then starts a session, either by sending the
 * 0x03 command for V1 names or by starting online data on the BLE manager for DraleRex and V3
 * names, and this choice fixes mode. Live counts arrive through handleBleResponse or
 * ropeDataListener, are accumulated in trainRecord and shown on countView through emitCount.
 * endTrain reads mode to choose between uploading after the 0xEE command and saving through the V2
 * manager. Each ending path closes the course activity through exitCourse, and the ended flag
 * reduces later endTrain calls to an exit.
 */
package com.fenvatia.haoqing.course.play.longplay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleCallbacks
import com.fenvatia.scale.R
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import com.fenvatia.haoqing.rope.RopeEvents
import rope.ble.RopeLocalSystemInstance
import com.fenvatia.haoqing.rope.RopeLocalBluetoothInstance
import com.fenvatia.haoqing.rope.ble.DecodeUtils
import com.fenvatia.haoqing.rope.bean.UploadRopeBean
import app.rope3.RopeRemoteStore
import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean
import com.fenvatia.haoqing.dralerex.ble.RopeBleManager
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeBean
import com.fenvatia.haoqing.dralerex.ble.RopeV2DecodeHrBean
import com.fenvatia.haoqing.dralerex.export.RopeV2ManagerProvider
import com.fenvatia.haoqing.dralerex.export.getInstance
import rope.train.TrainSession
import app.rope.train.RopeErrorDialogManager
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.haoqing.ui.view.ProgressView
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout
import com.fenvatia.utils.common.HexUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import protocol.PacketSplitter
import protocol.RopeCommandBuilder
import app.rope5.RopeV2Listener
import rope.v2.openDradeFenFull
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

/**
 * 长视频页跳绳设备控制逻辑
 *
 * 管理跳绳设备连接、BLE 回调、模式初始化与训练上报。
 *
 * 支持模式：
 * - V1 设备：指令 0x03 启动训练，0xEE 结束训练
 * - 心率设备：通过 DraleRex 指令启动/结束
 */
class LongPlayerControlChildRope(
    internal val parentView: LongPlayerControlView,
    private val outListener: ControlListener
) {

    /** 跳绳模式类型，决定训练启动/结束的指令方式 */
    enum class Mode {
        /** V1 设备：使用 0x03 启动、0xEE 结束的指令 */
        MODE_V1,
        /** V2 设备：使用心率设备指令启动/结束 */
        MODE_HR,
        /** 未识别 */
        UNKNOWN
    }

    /** 外部监听：课程信息、跳绳训练结束 / 课程完成时的回调 */
    interface ControlListener {
        /** 当前课程信息 */
        fun getCourseInfo(): CourseInfoBean = CourseInfoBean()

        /** 跳绳训练被停止（如 BLE 断开） */
        fun onTrainStopped()

        /** 训练完成 */
        fun onTrainCompleted()

    }

    /**
     * MIN_DURATION is compared with trainRecord.currentDetail.duration in both modes, but only
     * when isForceEnd is true; a forced end at 240 posts StopTrainEvent and exits without
     * uploading or saving, while a non-forced end at 240 is still kept.
     */
    private companion object {
        /** 最小有效训练时长（秒），强制结束时不足该时长则不保存 */
        const val MIN_DURATION = 300
    }

    // ---------- 状态 ----------
    /** 是否已手动开启跳绳模式 */
    private var started = false
    /** 训练是否已结束，避免重复结束 */
    private var ended = false
    /** 当前跳绳模式（V1 或 V2） */
    private var mode: Mode = Mode.UNKNOWN
    /** V2 跳绳 SDK 管理器 */
    private var ropeManager: RopeV2ManagerProvider = RopeV2ManagerProvider.getInstance()

    // ---------- Views ----------
    private val countView: TextView? = parentView.findViewById(R.id.countTv)
    /** Normal V2 跳绳训练记录，承接心跳、分段数据等状态累计 */
    private val trainRecord = TrainSession(RopeV2Enums.TrainMode.COURSE, 0)


    // ---------- 数据 ----------
    /** V2 设备 BLE 数据回调，处理心率、计数更新、训练事件、断开等 */
    private val ropeDataListener: RopeV2Listener = object : RopeV2Listener() {
        // Handled the same way as a disconnect: the outer listener is told to stop, and the error
        // dialog's callback later force-ends the training.
        override fun onReady() {
            onBleDisconnected()
        }

        override fun onDataReceived(index: Int, localbean: RopeV2DecodeBean) {
            /**
             * 4.监听普通跳绳推送数据
             */
            trainRecord.currentDetail.startTime = localbean.id
            // The device's count and duration go straight into currentDetail, which is where the
            // MODE_HR branch of endTrain reads the duration for the minimum check and the record
            // it saves.
            trainRecord.updateProgress(localbean.count, localbean.duration)
            emitCount(localbean.count)
        }

        // Heart rate samples only go into trainRecord; in endTrain, buildHeartRateBean turns them
        // into the bean saved with the record.
        override fun onHeartRateReceived(
            index: Int,
            heartRateBean: RopeV2DecodeHrBean
        ) {
            // 同步心率数据到训练记录
            trainRecord.onHeartRate(heartRateBean.heartRate, heartRateBean.timeStamp)
        }

        override fun onSummaryReceived(
            index: Int,
            localbean: RopeV2DecodeBean
        ) {
            // type selects the event: 1 shows the last count and ends without sending END and
            // without the minimum check; 3 ends using the record's own isFinish; 6 shows the count
            // and reports a stop; 7 reports completion; any other type is ignored.
            when (localbean.type) {
                1 -> {
                    emitCount(localbean.count)
                    endTrain(false, false, false)
                }
                /**
                 * 2.跳绳训练计数，每当收到跳绳一次算一次
                 */
                2 -> {
                    // 训练计数事件只更新 UI
                    emitCount(localbean.count)
                }
                3 -> {
                    // isDeviceFinished is read from the record itself, so whatever isFinish holds
                    // at this point is written back as 1 or 0 in endTrain.
                    endTrain(trainRecord.currentDetail.isFinish == 1, false, false)
                }
                6 -> {
                    emitCount(localbean.count)
                    // Only the outer listener is told; endTrain is not called, so ended stays
                    // false and a later endTrain can still save.
                    outListener.onTrainStopped()
                }
                /**
                 * 7.训练完成
                 */
                7 -> {
                    // Forwards completion only; no endTrain call is made here.
                    outListener.onTrainCompleted()
                }
            }
        }
    }

    /** BLE 回调（V1 设备），处理 0x59 数据 */
    private val bleResponseListener = BleCallbacks.BleCallback { response ->
        handleBleResponse(response)
    }

    /** RxJava 计数 Observer，在主线程更新 UI，出错时触发 exitCourse */
    private val countObserver = object : Observer<Int> {
        // The same observer is subscribed once per emitCount call, so this runs for every count,
        // and no Disposable is kept.
        override fun onSubscribe(d: Disposable) {
        }

        override fun onNext(t: Int) {
            showCount(t)
        }

        // Any error in the count pipeline closes the course page rather than just skipping one
        // update.
        override fun onError(e: Throwable) {
            exitCourse()
        }

        override fun onComplete() {
        }

        // countView is nullable, so when the layout has no countTv view the update does nothing.
        fun showCount(count: Int) {
            countView?.text = "$count"
        }
    }

    /**
     * At construction mode is UNKNOWN and started is false, so isRopeReady here depends only on
     * the current device being connected.
     */
    init {
        if (isRopeReady()) {
            // BleCallbacks gets the view's context before the V1 path registers any listener.
            BleCallbacks.getInstance().init(parentView.context)
            setupRopeLayout()
            val ropeInstance = RopeLocalBluetoothInstance.instance
            // When any of these checks fails, for example the device has no name, the count view
            // is hidden and no mode is chosen, so a later endTrain only exits.
            if (ropeInstance.currentDevice != null &&
                ropeInstance.currentDevice.deviceName != null &&
                ropeInstance.currentDevice.macAddress != null &&
                ropeInstance.isDeviceConnected(ropeInstance.currentDevice.macAddress!!)
            ) {
                val deviceName = ropeInstance.currentDevice.deviceName
                if (deviceName != null) {
                    // V1 names take the command path and DraleRex or V3 names take the BLE manager
                    // path; any other name leaves mode UNKNOWN with the rope layout still shown.
                    if (DeviceType.deviceInfo.isRopeV1(deviceName)) {
                        // V1 设备：发送开始指令，成功后注册 BLE 回调
                        PacketSplitter().send(RopeCommandBuilder.buildSimpleCommand((0x03).toByte()), 100)
                            .subscribe(object : Observer<String> {
                                override fun onSubscribe(d: Disposable) {
                                }

                                // Mode, start time and the BLE listener are set only after the
                                // start command succeeds, so V1 packets are not handled before the
                                // device has accepted 0x03.
                                override fun onNext(t: String) {
                                    mode = Mode.MODE_V1
                                    // startTime is in epoch seconds; handleBleResponse subtracts
                                    // it from each sample's actionTime to get the duration, so a
                                    // start of 1000 and an actionTime of 1120 give 120.
                                    trainRecord.currentDetail.startTime = (System.currentTimeMillis() / 1000).toInt()
                                    RopeLocalBluetoothInstance.instance.addConnectListener(bleResponseListener)
                                    // RopeLocalSystemInstance is reset before any sample arrives,
                                    // because endTrain later reads its speed and keep lists for
                                    // the upload.
                                    RopeLocalSystemInstance.getInstance().resetForNewTraining()
                                }

                                override fun onError(e: Throwable) {
                                    // A failed start command closes the course page, and mode
                                    // stays UNKNOWN.
                                    exitCourse()
                                }

                                override fun onComplete() {
                                }
                            })
                    } else if (DeviceType.deviceInfo.isDraleRex(deviceName) ||
                        DeviceType.deviceInfo.isRopeV3(deviceName)
                    ) {
                        RopeBleManager.initialize()
                        // Starts online data in FREEDOM mode with ropeDataListener, which then
                        // receives counts, heart rates and summaries.
                        RopeBleManager.startOnlineData(
                            RopeV2Enums.TrainMode.FREEDOM.value,
                            0,
                            ropeDataListener
                        )
                        // Mode is set right after the start request, without waiting for any
                        // reply.
                        mode = Mode.MODE_HR
                    }
                }
            } else {
                countView?.visibility = View.GONE
            }
        }
    }

    // ---------- 内部实现 ----------

    /**
     * 关闭当前 CoursePlayLongActivity。
     */
    private fun finishCourseActivity() {
        // Matching is by simple class name, and only the first match in the stack is finished; if
        // nothing matches, nothing happens.
        val currentVideoActivitySimpleName = CoursePlayLongActivity::class.java.simpleName

        val stack = ActivityStack.getInstance().activityList

        stack.firstOrNull {
            it.javaClass.simpleName == currentVideoActivitySimpleName
        }?.finish()
    }

    /**
     * 将计数通过 RxJava 管道推送到主线程。
     * 仅取 100ms 内发出的数据。
     *
     * @param count 计数值
     */
    private fun emitCount(count: Int) {
        // Each count builds a one-item stream that is subscribed on the io scheduler and observed
        // on the main thread, so callers on BLE threads never touch countView directly; the single
        // value is emitted on subscription, inside the 100 ms window.
        Observable.just(count)
            .take(100, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(countObserver)
    }

    /**
     * 配置跳绳布局：
     */
    private fun setupRopeLayout() {
        // Progress and the previous/next controls are hidden entirely, while the action-list icon
        // is made INVISIBLE and so keeps its layout space.
        parentView.findViewById<ProgressView>(R.id.action_progress_view)?.visibility = View.GONE

        parentView.findViewById<AppCompatImageView>(R.id.previous_action)?.visibility = View.GONE

        parentView.findViewById<AppCompatImageView>(R.id.next_action)?.visibility = View.GONE

        parentView.findViewById<ImageView>(R.id.iv_course_action_list)?.visibility = View.INVISIBLE

        // 1. 显示跳绳主布局
        parentView.findViewById<ConstraintLayout>(R.id.ropeLayout)?.visibility = View.VISIBLE

        // 2. 切换播放/暂停按钮为跳绳专用图标
        parentView.findViewById<ImageView>(R.id.exo_play).setImageResource(R.drawable.course_long_rope_play)
        parentView.findViewById<ImageView>(R.id.exo_pause).setImageResource(R.drawable.course_long_rope_pause)

        // 3. 设置播放/暂停按钮的背景遮罩
        parentView.findViewById<GeneralRoundFrameLayout>(R.id.play_pause_control_layout)
            .setBackgroundColor(ContextCompat.getColor(parentView.context, R.color.black_30))

        // 4. 隐藏动作名称文本（跳绳没有动作名称）
        parentView.findViewById<TextView>(R.id.tv_course_action_name).visibility = View.GONE

        // 5. 计数文字加粗
        countView?.applyBoldTypeface(true)

        // 6. 调整播放/暂停按钮的约束：顶底左右均对齐父布局
        val playBtnLayout = parentView.findViewById<GeneralRoundFrameLayout>(R.id.play_pause_control_layout)
        // A failed cast yields null, so outside a ConstraintLayout the button's constraints are
        // left as they were.
        val playBtnParams = playBtnLayout.layoutParams as? ConstraintLayout.LayoutParams
        playBtnParams?.apply {
            // Anchoring all four sides to the parent centres the play/pause button in the layout.
            topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    /**
     * 处理 BLE 响应（V1 设备），解析 0x59 数据指令。
     * 提取计数、时间和设备信息，更新到训练记录。
     */
    private fun handleBleResponse(blResponse: BleResponse?) {
        // Null responses are ignored, and only the SUCCESS and DISCONNECT codes have any effect.
        if (blResponse == null) return
        when (blResponse.code) {
            BleResponse.BleResponseCode.SUCCESS -> {
                val characteristic = blResponse.getDevice()?.getCharacteristic()
                val value = characteristic?.getValue()
                // The raw characteristic bytes are hex-encoded, and only packets whose parsed type
                // is 0x59 are decoded; everything else is dropped.
                if (value != null) {
                    val hexValue = HexUtils.toHexString(value)
                    if (StringUtils.isNotEmpty(hexValue)) {
                        if (DecodeUtils.parseDeviceType(hexValue) == 0x59) {
                            val bean = DecodeUtils.parseSimpleRecord(hexValue)
                            bean.deviceName = blResponse.getDevice()!!.deviceName
                            // 同步 V1 累计结果到训练记录，最终 endTrain 会据此生成上报数据。
                            trainRecord.updateProgress(bean.count, bean.actionTime - trainRecord.currentDetail.startTime)
                            // MAC and device name are overwritten on every sample, so the upload
                            // uses the values from the last one.
                            trainRecord.currentDetail.macNo = blResponse.getDevice()!!.macAddress
                            trainRecord.currentDetail.deviceName = bean.deviceName
                            // The sample goes to RopeLocalSystemInstance, whose speed list, keep
                            // list and maxima endTrain reads at upload.
                            RopeLocalSystemInstance.getInstance().onSampleUpdated(bean)
                            emitCount(bean.count)
                        }
                    }
                }
            }
           // A V1 disconnect takes the same path as the V2 onReady callback.
           BleResponse.BleResponseCode.DISCONNECT -> {
                /**
                 * 处理训练意外中断，设备断开
                 */
                onBleDisconnected()
            }
            else -> {}
        }
    }

    /**
     * 跳绳设备是否连接就绪。
     * 判断条件：当前设备已连接，或已识别 V1 / 心率模式，或已手动开启。
     *
     * @return 是否已连接即可开始训练
     */
    fun isRopeReady(): Boolean {
        val mac = RopeLocalBluetoothInstance.instance.currentDevice.macAddress
        if (mac == null || !RopeLocalBluetoothInstance.instance.isDeviceConnected(mac)) {
            // Readiness needs a connection only while no mode is known and enableRope has not run:
            // no connection, UNKNOWN and started false gives false, while the same state with
            // started true gives true.
            if ((mode == Mode.MODE_HR || mode == Mode.MODE_V1) == false && !started) {
                return false
            }
        }
        return true
    }

    /**
     * 结束训练。
     *
     * 流程：
     * 1. V1：发送结束指令，然后上报训练数据
     * 2. 心率设备：按需发送结束指令，保存训练数据
     * 3. 强制结束且时长不足 → 不保存，直接退出
     *
     * @param isDeviceFinished 训练是否已完成
     * @param isNormalEnd 是否需要向心率设备发送结束指令
     * @param isForceEnd 是否强制结束
     */
    fun endTrain(isDeviceFinished: Boolean, isNormalEnd: Boolean, isForceEnd: Boolean) {
        // 防重复：已经结束则直接退出
        if (ended) {
            // A repeated end only closes the page again; no second upload or save happens.
            exitCourse()
            return
        }

        when (mode) {
            Mode.MODE_V1 -> {
                // ended is set before the duration check, so a short forced end also blocks any
                // later upload.
                ended = true
                if (isForceEnd && trainRecord.currentDetail.duration < MIN_DURATION) {
                    exitCourse()
                    EventBus.getDefault().post(RopeEvents.StopTrainEvent())
                    return
                }
                // Wrapped in a lambda so the upload runs only after the 0xEE send finishes;
                // FinishObserver invokes it on either a reply or an error.
                val finalEvent: () -> Unit = {
                    val bean = UploadRopeBean()
                    val saveBean = trainRecord.currentDetail
                    if (null != saveBean) {
                        val courseInfo: CourseInfoBean = outListener.getCourseInfo()
                        bean.count = saveBean.count
                        bean.duration = saveBean.duration
                        bean.macNo = saveBean.macNo
                        bean.deviceName = saveBean.deviceName
                        bean.energy = saveBean.energy.roundToInt()
                        bean.startTime = saveBean.startTime
                        // targetType, modeType and courseType hold the same constants for every
                        // upload from this class.
                        bean.targetType = 5
                        bean.modeType = 5
                        bean.courseName = courseInfo.name
                        bean.courseNo = courseInfo.courseNo
                        bean.courseType = 2
                        val instance = RopeLocalSystemInstance.getInstance()
                        val speeds: MutableList<DradeFenSpeedBean> = instance.speedList.toMutableList()
                        val continueList: MutableList<DradeFenKeepBean> = instance.keepList.toMutableList()
                        val maxSpeed: Int = instance.maxSpeed
                        // Jumps per minute over the whole session: 600 jumps in 300 seconds gives
                        // 600 / 5 = 120, and a zero duration gives 0.
                        val speed = if (bean.duration > 0) (bean.count / (bean.duration / 60f)).roundToInt() else 0
                        val maxContinueCount: Int = instance.maxKeepCount

                        val keepBean: DradeFenKeepBean? = instance.currentKeepBean

                        // The run still in progress is appended only when it has at least one
                        // jump, so it then counts toward the average and the trip count.
                        if (keepBean != null && keepBean.count > 0) {
                            continueList.add(keepBean)
                        }
                        // Speed samples, max speed and frequency are filled together, and only
                        // when at least one speed sample exists.
                        if (speeds.isNotEmpty()) {
                            bean.speeds = speeds
                            bean.maxSpeed = maxSpeed
                            bean.frequency = speed
                        }

                        if (continueList.isNotEmpty()) {
                            // Average run length is the total count divided by the number of runs,
                            // so 600 jumps over 4 runs gives 150.
                            val arContinueCount = (bean.count * 1f / continueList.size).roundToInt()
                            bean.continueArr = continueList
                            bean.maxContinueCount = maxContinueCount
                            bean.avgContinueCount = arContinueCount
                        }
                        // Each break between runs counts as one trip, so 4 runs give 3 trips and
                        // no runs give 0.
                        bean.tripRopeCount = if (continueList.isNotEmpty()) continueList.size - 1 else 0
                        // This session is added to the course's completions, so 2 earlier
                        // completions give 3.
                        bean.courseTrainsCount = courseInfo.completeCount + 1

                        Timber.d(
                            "一二代跳绳， " +
                                    "速度打点数据 = " + speeds.size +
                                    "  连续跳绳数据 = " + continueList + "  绊绳次数 = " + bean.tripRopeCount
                        )

                        // ReportObserver takes the result: it opens the report on success, grants
                        // the medal and exits.
                        RopeRemoteStore().uploadRecord(bean)
                            .subscribe(ReportObserver(this@LongPlayerControlChildRope, bean))
                    }
                }
                // finalEvent runs only through FinishObserver's onNext or onError; a send that
                // only completes never triggers it.
                PacketSplitter().send(
                    RopeCommandBuilder.buildSimpleCommand((0xEE).toByte()), 100).subscribe(FinishObserver(finalEvent))

            }
            Mode.MODE_HR -> {
                ended = true
                // END is sent only for normal ends, which the disconnect path never requests; when
                // it is requested together with a forced end, END goes out before the duration
                // check.
                if (isNormalEnd) {
                    RopeBleManager.startOnlineData(
                        RopeV2Enums.UserTrainStatus.END.value,
                        0,
                        ropeDataListener
                    )
                }
                val recordBean = trainRecord.currentDetail
                // Heart rate data is built before the duration check but is used only by the save
                // below.
                val heartRateBean = trainRecord.buildHeartRateBean()

                if (isForceEnd && recordBean.duration < MIN_DURATION) {
                    EventBus.getDefault().post(RopeEvents.StopTrainEvent())
                    exitCourse()
                    return
                }
                if (null != recordBean) {
                    val courseInfo: CourseInfoBean = outListener.getCourseInfo()
                    recordBean.courseCount = courseInfo.completeCount + 1
                    recordBean.courseName = courseInfo.name
                    recordBean.courseNo = courseInfo.courseNo
                    recordBean.courseType = 2
                    // isFinish records whether the device reported completion, stored as 1 or 0.
                    recordBean.isFinish = if (isDeviceFinished) 1 else 0
                }

                val ropeManager = RopeV2ManagerProvider.getInstance()

                // 保存成功后跳转报告页并退出课程
                ropeManager.saveTrainData(recordBean, heartRateBean, false)
                    .subscribe(object : Observer<Boolean> {
                        override fun onSubscribe(d: Disposable) {
                        }

                        // Only a true result with a context opens the full report for this
                        // startTime and exits; a false result leaves the page open.
                        override fun onNext(saveSuccess: Boolean) {
                            if (saveSuccess) {
                                parentView.context?.let { context ->
                                    openDradeFenFull(
                                        context,
                                        1,
                                        null,
                                        recordBean.startTime
                                    )
                                    exitCourse()
                                }
                            }
                        }

                        // A save error exits without showing a report.
                        override fun onError(e: Throwable) {
                            exitCourse()
                        }

                        override fun onComplete() {
                        }
                    })
            }
            else -> {
                // UNKNOWN mode has nothing to upload or save, so the page is just closed; this is
                // also the result after enableRope when no device was recognized.
                exitCourse()
            }
        }
    }

    /**
     * BLE 连接断开处理。
     * 通知外部停止训练，并上报蓝牙断开错误。
     */
    fun onBleDisconnected() {
        // The outer listener is told first; the dialog callback later calls endTrainOnDisconnect.
        outListener.onTrainStopped()
        // 上报后执行收尾流程。
        RopeErrorDialogManager.showTrainErrorDialog(RopeV2Enums.TrainMode.COURSE, RopeV2Enums.ErrorStatus.STATUS_BLE_DISCONNECTED) {
            endTrainOnDisconnect()
        }
    }

    /**
     * 蓝牙断开上报后执行的收尾动作。
     */
    private fun endTrainOnDisconnect() {
        // Forced end with no END command: under MIN_DURATION the data is discarded, otherwise it
        // is uploaded or saved as in any other end.
        endTrain(false, false, true)
    }

    /**
     * 退出课程页面。
     * 在主线程执行 Activity.finish()。
     */
    fun exitCourse() {
        // Posting through ActivityStack defers the lookup, so it can be called from BLE or Rx
        // threads.
        ActivityStack.getInstance().post(Runnable {
            finishCourseActivity()
        })
    }

    /**
     * 释放所有跳绳资源。
     */
    fun release() {
        // Both are released whatever the mode, including callbacks that were never registered;
        // uninitialize also resets RopeLocalSystemInstance.
        RopeLocalBluetoothInstance.instance.removeConnectListener(bleResponseListener)
        RopeBleManager.uninitialize()
    }

    /**
     * 开启跳绳模式。
     * 标记手动开启状态并初始化跳绳布局。
     */
    fun enableRope() {
        // started makes isRopeReady return true without a connection, but mode does not change, so
        // endTrain still only exits unless a device was recognized.
        started = true
        setupRopeLayout()
    }

    /**
     * 暂停/恢复跳绳训练。
     * 心率设备：发送暂停/继续状态命令给底层。
     *
     * @param isPause true 表示暂停，false 表示恢复
     */
    fun setTrainPaused(isPause: Boolean) {
        if (mode == Mode.MODE_HR) {
            // Pause and resume are sent as train status values through the same startOnlineData
            // call; in V1 or UNKNOWN mode nothing is sent.
            RopeBleManager.startOnlineData(
                if (isPause) RopeV2Enums.UserTrainStatus.PAUSE.value else RopeV2Enums.UserTrainStatus.CONTINUE.value,
                0,
                ropeDataListener
            )
        }
    }
}
