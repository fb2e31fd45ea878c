/*
 * Drives a jump-rope session alongside long course playback: it finds the connected rope through
 * RopeBleManager, starts training, shows the live count in countTv and, when training ends, saves
 * or uploads the record and closes CoursePlayLongActivity. V1 ropes are started with a raw command
 * and then read through the bleDevice frame listener. Heart-rate ropes report through ropeCallback
 * via RopeBleCallbackHolder. Both paths feed the shared trainHelper, whose row detail becomes the
 * final record. The mode field picks the branch in setPaused and endTrain, trainEnded keeps the
 * save path in endTrain to at most one run, and release detaches both listeners.
 */
package com.fenvatia.scale.ui.activity.course.play.longplay

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.fenvatia.ble.bean.BleResponse
import com.fenvatia.ble.core.BleManager
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.deviceinfo.galtelin.GalteLinManager
import com.fenvatia.scale.expendfunction.setTypefaceStyle
import com.fenvatia.scale.logic.ropeble.RopeBleCallbackHolder
import com.fenvatia.scale.logic.ropeble.RopeBleManager
import com.fenvatia.scale.logic.ropeble.RopeCommandRequest
import com.fenvatia.scale.logic.ropeble.RopeCommands
import com.fenvatia.scale.logic.ropeble.RopeV2DecodeBean
import com.fenvatia.scale.logic.ropeble.RopeV2DecodeHrBean
import com.fenvatia.scale.rope.RopeEvents
import com.fenvatia.scale.rope.ble.RopeDataParser
import com.fenvatia.scale.rope.bean.UploadRopeBean
import com.fenvatia.scale.rope.exercise.ExerciseEndActivity
import com.fenvatia.scale.dralerex.main.train.fragment.normal.RopeRecordSaver
import com.fenvatia.scale.dralerex.main.train.fragment.normal.TrainDataModel
import com.fenvatia.scale.dralerex.main.train.record.RopeV2RecordActivity
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.bean.CourseInfoBean
import com.fenvatia.scale.ui.activity.medal.utils.MedalChecker
import com.fenvatia.scale.ui.view.ProgressView
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout
import com.fenvatia.utils.common.ByteUtils
import com.fenvatia.utils.common.StringUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import org.greenrobot.eventbus.EventBus
import unnamed.DimensionUtils
import unnamed.IoScheduler
import unnamed.MainScheduler
import unnamed.RopeAlertHelper
import unnamed.RopeModel

/**
 * Built with the control view it restyles and the listener it reports to; all rope setup runs in
 * the init block, so construction alone may start training.
 */
class LongPlayerControlChildRope(
    private val parentView: LongPlayerControlView,
    private val outListener: ControlListener
) {

    /**
     * MODE_V1 reads raw frames through bleDevice and MODE_HR reads decoded events through
     * ropeCallback; UNKNOWN stays until a start succeeds, and in that mode endTrain just closes
     * the activity.
     */
    enum class Mode {
        MODE_V1, MODE_HR, UNKNOWN
    }

    private var mode = Mode.UNKNOWN
    /**
     * Set only by enableManualStart; it lets isRopeReady report true without a connected rope.
     */
    private var manualStart = false
    /**
     * Becomes true on the first endTrain in V1 or HR mode; any later endTrain only closes the
     * activity, so the record is saved or uploaded at most once.
     */
    private var trainEnded = false
    /**
     * Shortest duration accepted when endTrain checks it; the comparison is strict, so 299 is too
     * short and 300 passes.
     */
    private val minDuration = 300
    /**
     * Accumulates count, duration, heart rate and device details for the session; its row detail
     * is the record saved at the end.
     */
    private val trainHelper = TrainDataModel(RopeV2Enums.TrainMode.COURSE, 0)
    private val countView: TextView? = parentView.findViewById(R.id.countTv)

    /**
     * getCourseInfo defaults to a new CourseInfoBean, so an implementer only needs to override it
     * when the saved record should carry real course details.
     */
    interface ControlListener {
        fun getCourseInfo(): CourseInfoBean = CourseInfoBean()
        fun onStopped()
        fun onCompleted()
    }

    /**
     * Only heart-rate ropes are told about pause and resume; in V1 or UNKNOWN mode the call does
     * nothing.
     */
    fun setPaused(paused: Boolean) {
        if (mode == Mode.MODE_HR) {
            val status = if (paused) RopeV2Enums.UserTrainStatus.PAUSE.value
            else RopeV2Enums.UserTrainStatus.CONTINUE.value
            RopeBleCallbackHolder.sendTrainState(status, 0, ropeCallback)
        }
    }

    /**
     * A rope connected at the stored MAC decides it first; otherwise readiness comes from an
     * already chosen mode or manual start. Example: after enableManualStart with no rope
     * connected, this returns true.
     */
    fun isRopeReady(): Boolean {
        val key = RopeBleManager.getInstance().getDeviceInfo().getMac()
        return if (key != null && RopeBleManager.getInstance().isConnected(key)) true
        else mode == Mode.MODE_HR || mode == Mode.MODE_V1 || manualStart
    }

    /**
     * Wraps one count in an Observable so that the subscription runs on the IO scheduler and the
     * text update runs on the main thread, whatever thread the BLE callback came from.
     */
    private fun emitCount(count: Int) {
        Observable.just(count)
            .take(100, TimeUnit.MILLISECONDS)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.mainThread())
            .subscribe(countObserver)
    }

    /**
     * Writes each count into countTv; an error closes the activity.
     */
    private val countObserver = object : Observer<Int> {
        override fun onError(e: Throwable) = finishActivity()
        override fun onComplete() {}
        override fun onSubscribe(d: Disposable) {}
        override fun onNext(t: Int) {
            countView?.text = t.toString()
        }
    }

    /**
     * Listener for V1 ropes, registered only after the V1 start command answers. Successful reads
     * are hex-encoded and only count frames update trainHelper. A disconnect goes to
     * onConnectionLost, and other codes and null responses are ignored.
     */
    private val bleDevice = BleManager.BleResponseListener { response ->
        if (response != null) {
            when (response.getCode()) {
                BleResponse.BleResponseCode.SUCCESS -> {
                    val bytes = response.getResult()?.getCharacteristic()?.value
                    if (bytes != null) {
                        val value = ByteUtils.toHexString(bytes)
                        // 89 marks a count data frame
                        if (StringUtils.isNotEmpty(value) && RopeDataParser.getCommandType(value) == 89) {
                            val bean = RopeDataParser.parse(value)
                            // The bean takes the result's address, while the row detail takes its
                            // MAC, which is the value later copied into the upload.
                            bean.setMacNo(response.getResult()!!.getAddress())
                            // Elapsed time is the frame's upload duration minus the recorded start
                            // time. Example: startTime 1000 and upload duration 1250 pass 250.
                            trainHelper.update(bean.getCount(), bean.getUploadDuration() - trainHelper.getRowDetail().startTime)
                            trainHelper.getRowDetail().macNo = response.getResult()!!.getMac()
                            trainHelper.getRowDetail().deviceName = bean.getDeviceName()
                            emitCount(bean.getCount())
                        }
                    }
                }
                BleResponse.BleResponseCode.DISCONNECT -> onConnectionLost()
                else -> {}
            }
        }
    }

    /**
     * Listener for heart-rate ropes, handed to RopeBleCallbackHolder with every train state sent.
     * Disconnects share onConnectionLost with the V1 path.
     */
    private val ropeCallback: RopeBleCallbackHolder.RopeBleListener = object : RopeBleCallbackHolder.RopeBleListener {
        override fun onDisconnected() = onConnectionLost()

        // The status type picks the reaction: 1 shows the count and ends unfinished, 2 only shows
        // the count, 6 shows it and reports a stop, 3 ends using the row detail's finish flag, and
        // 7 reports completion. Any other type is ignored. None of these ends sends an end state
        // back or checks the minimum duration.
        override fun onTrainStatus(response: Int, bean: RopeV2DecodeBean) {
            when (bean.type) {
                1 -> {
                    emitCount(bean.count)
                    endTrain(isFinish = false, sendEndStatus = false, checkMinDuration = false)
                }
                2 -> emitCount(bean.count)
                6 -> {
                    emitCount(bean.count)
                    outListener.onStopped()
                }
                3 -> endTrain(
                    isFinish = trainHelper.getRowDetail().isFinish == 1,
                    sendEndStatus = false,
                    checkMinDuration = false
                )
                7 -> outListener.onCompleted()
            }
        }

        // Heart-rate samples are kept with their timestamps and saved with the record in endTrain.
        override fun onHeartRate(response: Int, heartRateBean: RopeV2DecodeHrBean) {
            trainHelper.addHeartRate(heartRateBean.heartRate, heartRateBean.timeStamp)
        }

        // The bean's id becomes the record start time, which endTrain later passes to
        // RopeV2RecordActivity; count and duration go to trainHelper.update.
        override fun onTrainData(response: Int, bean: RopeV2DecodeBean) {
            trainHelper.getRowDetail().startTime = bean.id
            trainHelper.update(bean.count, bean.duration)
            emitCount(bean.count)
        }
    }

    // Runs after the listeners above are initialised
    init {
        // At this point mode is UNKNOWN and manualStart is false, so readiness depends only on the
        // rope being connected.
        if (isRopeReady()) {
            BleManager.getInstance().init(MainApplication.mContext)
            setupRopeLayout()
            val key = RopeBleManager.getInstance().getDeviceInfo().getMac()
            val checkType = RopeBleManager.getInstance().getDeviceInfo().getName()
            // The device name decides the protocol. If there is no name, the count view is hidden
            // and no mode is set.
            if (checkType != null && key != null && RopeBleManager.getInstance().isConnected(key)) {
                when {
                    // V1 ropes are started with a single command. Mode, start time and the frame
                    // listener are set only once the rope answers, and an error closes the
                    // activity.
                    GalteLinManager.GalteLinHelper.isRopeV1(checkType) -> {
                        RopeCommandRequest()
                            .send(RopeCommands.build(3.toByte()), 100)
                            .subscribe(object : Observer<String> {
                                override fun onError(e: Throwable) = finishActivity()
                                override fun onComplete() {}
                                override fun onSubscribe(d: Disposable) {}
                                override fun onNext(t: String) {
                                    mode = Mode.MODE_V1
                                    // Start time is the current time in whole seconds; each count
                                    // frame subtracts it from its upload duration.
                                    trainHelper.getRowDetail().startTime = (System.currentTimeMillis() / 1000).toInt()
                                    RopeBleManager.getInstance().addBleListener(bleDevice)
                                }
                            })
                    }
                    GalteLinManager.GalteLinHelper.isRopeHr(checkType) -> {
                        // Holder state is cleared before the free-mode train state is sent with
                        // ropeCallback, and mode is set at once without waiting for a reply.
                        RopeBleCallbackHolder.reset()
                        RopeBleCallbackHolder.sendTrainState(
                            RopeV2Enums.TrainMode.FREEDOM.value, 0, ropeCallback
                        )
                        mode = Mode.MODE_HR
                    }
                }
            } else {
                countView?.visibility = View.GONE
            }
        }
    }

    /**
     * Detaches the V1 frame listener and releases the heart-rate holder, so neither keeps
     * delivering events here once the control goes away.
     */
    fun release() {
        RopeBleManager.getInstance().removeBleListener(bleDevice)
        RopeBleCallbackHolder.release()
    }

    /**
     * Ends the session for the current mode. isFinish is stored and sendEndStatus is used only for
     * heart-rate ropes. checkMinDuration drops sessions shorter than minDuration with a
     * TrainTooShortEvent instead of saving them.
     */
    fun endTrain(isFinish: Boolean, sendEndStatus: Boolean, checkMinDuration: Boolean) {
        // A repeated end, such as a rope status arriving after the user already ended, only closes
        // the activity.
        if (trainEnded) {
            finishActivity()
            return
        }
        when (mode) {
            Mode.MODE_V1 -> {
                trainEnded = true
                // trainEnded is already set, so a too-short V1 session cannot be saved by a later
                // call.
                if (checkMinDuration && trainHelper.getRowDetail().duration < minDuration) {
                    finishActivity()
                    EventBus.getDefault().post(RopeEvents.TrainTooShortEvent())
                    return
                }
                // The end command runs through CallbackSubscriber, so the upload below starts
                // whether the rope replies or the request fails.
                RopeCommandRequest()
                    .send(RopeCommands.build(0xEE.toByte()), 100)
                    .subscribe(CallbackSubscriber {
                        // Builds the upload from the row detail and the course info, rounding
                        // energy to an int.
                        val upload = UploadRopeBean()
                        val record = trainHelper.getRowDetail()
                        if (record != null) {
                            val courseInfo = outListener.getCourseInfo()
                            upload.count = record.count
                            upload.duration = record.duration
                            upload.macNo = record.macNo
                            upload.deviceName = record.deviceName
                            upload.energy = DimensionUtils.roundToInt(record.energy)
                            upload.startTime = record.startTime
                            upload.targetType = 5
                            upload.modeType = 5
                            upload.courseName = courseInfo.name
                            upload.courseNo = courseInfo.courseNo
                            upload.courseType = 2
                            // On a result, the medal check runs and the activity closes, and the
                            // result screen opens only when the upload reports true and a context
                            // exists. An error just closes the activity.
                            RopeModel().upload(upload).subscribe(object : Observer<Boolean> {
                                override fun onNext(t: Boolean) {
                                    if (t && parentView.context != null) {
                                        ExerciseEndActivity.to(
                                            parentView.context,
                                            upload,
                                            5,
                                            ExerciseEndActivity.FORMTYPE_END
                                        )
                                    }
                                    MedalChecker().check(7)
                                    finishActivity()
                                }
                                override fun onError(e: Throwable) = finishActivity()
                                override fun onComplete() {}
                                override fun onSubscribe(d: Disposable) {}
                            })
                        }
                    })
            }
            Mode.MODE_HR -> {
                trainEnded = true
                // The end state is sent before the duration check, so the rope is told to stop
                // even for a session that is then dropped.
                if (sendEndStatus) {
                    RopeBleCallbackHolder.sendTrainState(
                        RopeV2Enums.UserTrainStatus.END.value, 0, ropeCallback
                    )
                }
                val record = trainHelper.getRowDetail()
                val heartRate = trainHelper.getHeartRateBean()
                if (checkMinDuration && record.duration < minDuration) {
                    EventBus.getDefault().post(RopeEvents.TrainTooShortEvent())
                    finishActivity()
                    return
                }
                if (record != null) {
                    val courseInfo = outListener.getCourseInfo()
                    // courseCount counts this play: a course completed twice before is saved with
                    // 3.
                    record.courseCount = courseInfo.completeCount + 1
                    record.courseName = courseInfo.name
                    record.courseNo = courseInfo.courseNo
                    record.courseType = 2
                    // The Boolean finish flag is stored as 1 or 0, the same encoding that status
                    // type 3 reads back.
                    record.isFinish = if (isFinish) 1 else 0
                    // Saves the record with the collected heart rate. The record screen opens and
                    // the activity closes only on a true result, while an error closes the
                    // activity directly.
                    RopeRecordSaver().save(record, heartRate).subscribe(object : Observer<Boolean> {
                        override fun onNext(t: Boolean) {
                            if (t && parentView.context != null) {
                                RopeV2RecordActivity.startWithRecord(
                                    parentView.context,
                                    null,
                                    record.startTime,
                                    1,
                                    "",
                                    3
                                )
                                finishActivity()
                            }
                        }
                        override fun onError(e: Throwable) = finishActivity()
                        override fun onComplete() {}
                        override fun onSubscribe(d: Disposable) {}
                    })
                }
            }
            else -> finishActivity()
        }
    }

    /**
     * Shared by both disconnect paths: playback is told to stop, and an error dialog is shown
     * whose action ends training with the minimum duration check.
     */
    fun onConnectionLost() {
        outListener.onStopped()
        RopeAlertHelper.showErrorDialog(
            RopeV2Enums.TrainMode.COURSE,
            RopeV2Enums.ErrorStatus.STATUS_BLE_DISCONNECTED
        ) {
            endTrain(isFinish = false, sendEndStatus = false, checkMinDuration = true)
        }
    }

    /**
     * Posts to the UI thread and finishes the first activity in the stack whose simple class name
     * is CoursePlayLongActivity; if none is found, nothing happens.
     */
    fun finishActivity() {
        ActivityStack.getInstance().runOnUiThread {
            val activities = ActivityStack.getInstance().activityList
            val target = activities.firstOrNull {
                it::class.java.simpleName == (CoursePlayLongActivity::class.java.simpleName)
            }
            target?.finish()
        }
    }

    /**
     * Hides the course-action controls, shows the rope layout and swaps the play and pause icons.
     * Setting all four constraints to 0, ConstraintLayout's parent id, centres the play/pause
     * control in its parent.
     */
    private fun setupRopeLayout() {
        parentView.findViewById<ProgressView>(R.id.action_progress_view)?.visibility = View.GONE
        parentView.findViewById<AppCompatImageView>(R.id.previous_action)?.visibility = View.GONE
        parentView.findViewById<AppCompatImageView>(R.id.next_action)?.visibility = View.GONE
        parentView.findViewById<ImageView>(R.id.iv_course_action_list)?.visibility = View.INVISIBLE
        parentView.findViewById<ConstraintLayout>(R.id.ropeLayout)?.visibility = View.VISIBLE
        parentView.findViewById<ImageView>(R.id.exo_play)
            .setImageResource(R.drawable.course_long_rope_play)
        parentView.findViewById<ImageView>(R.id.exo_pause)
            .setImageResource(R.drawable.course_long_rope_pause)
        parentView.findViewById<GeneralRoundFrameLayout>(R.id.play_pause_control_layout)
            .setBackgroundColor(ContextCompat.getColor(parentView.context, R.color.black_30))
        parentView.findViewById<TextView>(R.id.tv_course_action_name).visibility = View.GONE
        countView?.setTypefaceStyle(true)
        val lp = parentView.findViewById<GeneralRoundFrameLayout>(R.id.play_pause_control_layout)
            .layoutParams as? ConstraintLayout.LayoutParams
        lp?.apply {
            topToTop = 0
            bottomToBottom = 0
            startToStart = 0
            endToEnd = 0
        }
    }

    /**
     * Marks the session as manually started, which makes isRopeReady true without a connection,
     * and applies the rope layout; it neither sets a mode nor starts the rope.
     */
    fun enableManualStart() {
        manualStart = true
        setupRopeLayout()
    }
}
