/*
 * Builds the bottom input bar of an AI chat session: a text field that swaps with a hold-to-talk
 * button, a row of tracker shortcuts, a photo strip and a recording panel, and turns input into
 * MessageBean objects handed to the host through sendMessageListener. Layout is driven by setMode,
 * which switches between tracker, chat, diet-tracker and recording layouts and remembers the last
 * non-recording mode in currentMode so restoreChatView can return to it. Voice input runs from a
 * long press through the permission check into VoiceRecordManager, whose progress, complete and
 * cancel callbacks feed the wave view, the countdown and onRecordFileReady. Picked media arrive
 * through PhotoSelectCallback, which either sends them at once or stores them in photoList for a
 * later send. The host gates actions with the intercepting flag and two quota flags, and release
 * drops its listeners and the recorder.
 */
package com.fenvatia.haoqing.aiagent.view

import aiagent.adapter.EditPhotoAdapter
import aiagent.adapter.TrackerListAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.media.MediaPlayer
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.health4.openDrinkHome
import com.fenvatia.haoqing.aiagent.activity.AiAgentSessionActivity
import com.fenvatia.haoqing.aiagent.bean.EditPhotoBean
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionPlanStatus
import com.fenvatia.haoqing.aiagent.databinding.ViewSessionBottomBinding
import com.fenvatia.haoqing.aiagent.manager.VoiceRecordManager
import com.fenvatia.haoqing.base.view.R
import com.fenvatia.imageselector.entity.LocalMedia
import app.util7.ResourceUtils
import app.util7.TouchAreaHelper
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.expendfunction.getColorCompat
import app.image.AppImageManager
import mime.MimeTypeUtils
import selector.ImageSelector
import unnamed.OnResultCallback
import logging.AppLogger
import ai.message.toEditPhotoBean
import ai.message.MessageBean
import app.permission.PermissionHelper
import app.permission.PermissionRequester
import app.scale.service.SettingsService
import dagger.hilt.android.EntryPointAccessors
import com.fenvatia.haoqing.ui.ActivityStack
import toast.AppToast
import app.date.DensityUtils
import app.date.KeyboardUtil
import java.io.File

/**
 * The layout is inflated in the constructor, but lists, listeners and the recorder are wired in
 * onFinishInflate, which the framework calls only after XML inflation, so a view built in code
 * stays unwired.
 */
class BottomSessionView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The two-argument binding inflate attaches the layout's children with this view as their
     * parent.
     */
    private val binding: ViewSessionBottomBinding = ViewSessionBottomBinding.inflate(
        LayoutInflater.from(context), this
    )

    /**
     * Created lazily on first use, which is initTrackerList during onFinishInflate.
     */
    private val trackerAdapter by lazy { TrackerListAdapter() }
    /**
     * Shows photoList in rvPhoto; every change to photoList is followed by setList so the strip
     * matches the list.
     */
    private val trackerPhotoAdapter by lazy { EditPhotoAdapter() }

    /**
     * Media picked for the next text message; filled only by PhotoSelectCallback in its default
     * mode, emptied by resetSession, resetInputState and item removal, and read by
     * refreshSendButton and both send paths.
     */
    private val photoList = arrayListOf<EditPhotoBean>()

    /**
     * Exposes the same list instance as read-only, so callers see later changes.
     */
    val photoBeanList: List<EditPhotoBean> get() = photoList

    /**
     * True while a reply is in progress, set only by setInterceptEnabled; while true, taps,
     * tracker items and long presses are ignored and only the stop button acts.
     */
    private var intercepting: Boolean = false

    /**
     * Created in onFinishInflate, so it is null before then; every call goes through a safe call.
     */
    private var voiceRecordManager: VoiceRecordManager? = null

    /**
     * Remaining seconds of the current recording, recomputed on each progress update as (60000 -
     * duration) / 1000; for example 52,500 ms elapsed gives 7500 / 1000 = 7, which makes
     * showCancelUi show the countdown text.
     */
    private var recordCountdown = 0

    /**
     * Mirrors the last setFullScreenMode call; setMode reads it to decide whether the tips line is
     * hidden.
     */
    private var isFullScreen = false

    /**
     * Last value given to setPlanStatus; any status other than INIT counts as a plan existing,
     * which keeps the today-plan tracker item usable when quota is off.
     */
    private var planStatus: AiChatSessionPlanStatus = AiChatSessionPlanStatus.INIT

    /**
     * Read by finishVoiceRecord to choose between cancelling and stopping; showCancelUi updates it
     * from the finger position.
     */
    private var isCancelling = true

    /**
     * Set when a long press begins a recording attempt and cleared on ACTION_UP; move and up
     * events affect recording only while it is set.
     */
    private var longPressTalk = false

    // 震动反馈标志：API 33 起不再使用 FLAG_IGNORE_GLOBAL_SETTING
    private val hapticFeedbackFlags = if (Build.VERSION.SDK_INT >= 33) {
        // Ignoring the view setting lets the vibration play even if this view has haptic feedback
        // turned off.
        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING
    } else {
        HapticFeedbackConstants.FLAG_IGNORE_VIEW_SETTING or HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING
    }

    /**
     * Host callback that receives every outgoing message: typed text with photos, voice
     * recordings, and picked media for AI photo or action correction.
     */
    private var sendMessageListener: ((MessageBean) -> Unit)? = null
    private var stopMessageListener: (() -> Unit)? = null
    private var todayPlanListener: (() -> Unit)? = null

    /**
     * With this callback set and availableTimesEnabled false, sending, picking photos and most
     * tracker items notify the host instead of acting.
     */
    private var availableTimesListener: (() -> Unit)? = null
    private var availableTimesEnabled: Boolean = true

    /**
     * Second quota, checked only for the AI photo button and only after the general quota passes.
     */
    private var recognitionAvailableTimesListener: (() -> Unit)? = null
    private var recognitionAvailableTimesEnabled: Boolean = true

    fun setAvailableTimesEnable(enable: Boolean) {
        availableTimesEnabled = enable
    }

    fun setAvailableTimesListener(listener: (() -> Unit)?) {
        availableTimesListener = listener
    }

    /**
     * Switches between reply-in-progress and idle: while enabled the text field is disabled and
     * only the stop icon shows; on leaving, the stop icon hides and refreshSendButton picks send
     * or the disabled send icon from the current text and photos.
     */
    fun setInterceptEnabled(enabled: Boolean) {
        intercepting = enabled
        binding.viewChildChat.etContent.isEnabled = !enabled
        if (enabled) {
            binding.viewChildChat.ivNoSend.visibility = View.GONE
            binding.viewChildChat.ivSend.visibility = View.GONE
            binding.viewChildChat.ivStop.visibility = View.VISIBLE
        } else {
            binding.viewChildChat.ivStop.visibility = View.GONE
            refreshSendButton()
        }
    }

    fun setRecognitionAvailableTimesEnable(enable: Boolean) {
        recognitionAvailableTimesEnabled = enable
    }

    fun setRecognitionAvailableTimesListener(listener: (() -> Unit)?) {
        recognitionAvailableTimesListener = listener
    }

    fun setSendMessageListener(listener: (MessageBean) -> Unit) {
        sendMessageListener = listener
    }

    fun setStopMessageListener(listener: (() -> Unit)?) {
        stopMessageListener = listener
    }

    fun setTodayPlanListener(listener: (() -> Unit)?) {
        todayPlanListener = listener
    }

    /**
     * Last mode applied other than MODE_RECORDING; restoreChatView reapplies it after a recording,
     * and setFullScreenMode reads it to pick the tips layout.
     */
    private var currentMode = MODE_TRACKER

    /**
     * Lists, input mode and click handling are set up first, then the recorder whose callbacks
     * update the wave view and layout prepared by initUi.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initUi()
        initVoiceRecordManager()
    }

    /**
     * The idle wave curve 0.07 * x * x * (12 - x) + 4 is 4 at bar 0, peaks at bar 8 (0.07 * 64 * 4
     * + 4 = 21.92) and returns to 4 at bar 12.
     */
    private fun initUi() {
        // 添加动态波形的 IdleHeightGetter 实现
        binding.viewChildRecord.soundWaveView.idleHeightGetter = { barIndex ->
            val x = barIndex.toFloat()
            0.07f * x * x * (12 - barIndex) + 4
        }

        // 初始化追踪列表
        initTrackerList()

        initPhotoList()

        // Starts with the text field showing and the hold-to-talk button hidden.
        showVoiceInputMode()

        initClickListeners()
    }

    private fun logRecordCancelled() {
        AppLogger.log("录音已取消")
    }

    /**
     * Returns the bar to its starting state: drops picked photos (touching the adapter only when
     * there were some), back to tracker mode, empty text, text input shown and keyboard hidden.
     * Clearing the text fires the text watcher, which refreshes the send button unless a reply is
     * in progress.
     */
    fun resetSession() {
        if (photoList.isNotEmpty()) {
            photoList.clear()
            trackerPhotoAdapter.setList(photoList)
        }
        setMode(MODE_TRACKER)
        binding.viewChildChat.etContent.setText("")
        showVoiceInputMode()
        hideKeyboard()
    }

    fun hideKeyboard() {
        KeyboardUtil.hideKeyboardDelayed(binding.viewChildChat.etContent)
    }

    /**
     * Stop acts only during a reply and the empty-send icon only toasts outside one; every other
     * button shares one handler that ignores taps during a reply and dispatches on which view was
     * tapped.
     */
    private fun initClickListeners() {
        initTextWatcher()

        binding.viewChildChat.ivNoSend.click {
            if (intercepting) return@click
            AppToast.makeShortToast(com.fenvatia.haoqing.aiagent.R.string.ai_agent_empty_input_toast)
        }

        binding.viewChildChat.ivStop.click {
            if (intercepting) {
                stopMessageListener?.invoke()
            }
        }

        batchViewOnClick(
            binding.viewChildChat.ivVoice,
            binding.viewChildChat.ivKeyboard,
            binding.viewChildChat.ivTakePhoto,
            binding.viewChildChat.ivSend,
            binding.viewChildTracker.ivDietTrackerClose,
            binding.viewChildTracker.llAiTakePhoto
        ) {
            // Inside the batch lambda, this is the tapped view, matched against each bound view in
            // turn.
            if (intercepting) return@batchViewOnClick

            if (this == binding.viewChildChat.ivVoice) {

                showHoldToTalkMode()

            } else if (this == binding.viewChildChat.ivKeyboard) {

                showVoiceInputMode()
                KeyboardUtil.showKeyboardDelayed(binding.viewChildChat.etContent)

            } else if (this == binding.viewChildChat.ivTakePhoto) {

                // Picking a photo needs quota: with quota off the host is told and the picker
                // never opens.
                if (!isAvailableTimesEnabled()) {
                    availableTimesListener?.invoke()
                    return@batchViewOnClick
                }
                openImagePicker()

            } else if (this == binding.viewChildChat.ivSend) {

                if (!isAvailableTimesEnabled()) {
                    availableTimesListener?.invoke()
                    return@batchViewOnClick
                }

                // 获取输入框文字和照片
                val text = binding.viewChildChat.etContent.text.toString()

                // Text that is blank with no photos sends nothing, so "   " alone is dropped while
                // "   " plus one photo is sent. Sending does not clear the field or photoList;
                // resetInputState does that.
                if (text.isNotBlank() || photoList.isNotEmpty()) {
                    sendMessageListener?.invoke(
                        MessageBean(
                            text = text,
                            photoList = photoList,
                            messageType = MESSAGE_TYPE_TEXT_PHOTO,
                        )
                    )
                }

            } else if (this == binding.viewChildTracker.ivDietTrackerClose) {

                // The diet panel's close button returns to tracker mode.
                setMode(MODE_TRACKER)

            } else if (this == binding.viewChildTracker.llAiTakePhoto) {
                // AI photo needs both quotas; the general one is checked first, so its listener is
                // the one called when both are off.
                if (!isAvailableTimesEnabled()) {
                    availableTimesListener?.invoke()
                    return@batchViewOnClick
                }

                if (!isRecognitionAvailableTimesEnabled()) {
                    recognitionAvailableTimesListener?.invoke()
                    return@batchViewOnClick
                }

                openImagePicker(aiTakePhoto = true)
            }
        }
    }

    private fun isRecognitionAvailableTimesEnabled(): Boolean {
        return recognitionAvailableTimesEnabled
    }

    private fun isAvailableTimesEnabled(): Boolean {
        return availableTimesEnabled
    }

    fun clearSendListener() {
        sendMessageListener = null
    }

    fun clearStopListener() {
        stopMessageListener = null
    }

    fun clearTodayPlanListener() {
        todayPlanListener = null
    }

    fun clearAvailableTimesCallback() {
        availableTimesListener = null
    }

    fun resetAvailableTimesListener() {
        availableTimesListener = null
    }

    /**
     * Releases the recorder and drops the host callbacks so none of them fire afterwards.
     */
    fun release() {
        voiceRecordManager?.release()
        clearSendListener()
        clearStopListener()
        clearTodayPlanListener()
        clearAvailableTimesCallback()
        resetAvailableTimesListener()
    }

    /**
     * Gets the duration by preparing a MediaPlayer on the file synchronously; any failure yields
     * 0, and the player is released in finally on both paths. The value is used only for the log
     * line.
     */
    private fun getAudioDurationMs(file: File): Long {
        val mediaPlayer = MediaPlayer()
        return try {
            mediaPlayer.setDataSource(file.absolutePath)
            mediaPlayer.prepare()
            mediaPlayer.duration.toLong()
        } catch (e: Exception) {
            0L
        } finally {
            mediaPlayer.release()
        }
    }

    /**
     * Called by the recorder when a recording completes: restores the chat layout, then hands the
     * host a voice MessageBean that also carries any photos in photoList. Size and duration are
     * integer-divided for the log, so 1,999 bytes logs as 1KB.
     */
    private fun onRecordFileReady(file: File) {
        val fileSize = file.length() / 1024
        val duration = getAudioDurationMs(file) / 1000
        restoreChatView()
        AppLogger.log("录音完成: ${file.name}, 大小: ${fileSize}KB, 时长: ${duration}s")
        sendMessageListener?.invoke(
            MessageBean(
                photoList = photoList,
                voiceFile = file,
                messageType = MESSAGE_TYPE_VOICE,
            )
        )
    }

    /**
     * The three callbacks route progress to updateRecordingProgress, a finished file to
     * onRecordFileReady and a cancel to a log line.
     */
    private fun initVoiceRecordManager() {
        voiceRecordManager = VoiceRecordManager(
            context = context, onRecordingUpdate = { duration, volume ->
                updateRecordingProgress(duration, volume)
            }, // 录音进度回调
            onRecordingComplete = { file ->
                onRecordFileReady(file)
            }, // 录音完成回调
            onRecordingCancel = {
                logRecordCancelled()
            } // 录音取消回调
        )
    }

    /**
     * Only the wave view reacts at once; recordCountdown is stored for showCancelUi, which shows
     * it on the next finger move. Past 60,000 ms the value drops to zero or below, leaving the
     * 1–10 countdown range.
     */
    private fun updateRecordingProgress(duration: Long, volume: Int) {
        recordCountdown = ((60000 - duration) / 1000).toInt()
        val remainingTime = recordCountdown
        AppLogger.log("录音时长: ${duration / 1000}, 音量: $volume, 剩余时长: ${remainingTime}s")
        binding.viewChildRecord.soundWaveView.updatePower(volume)
    }

    /**
     * Swaps the text field for the hold-to-talk button and installs the recording gestures. The
     * touch listener returns false so the view's own touch handling still sees events and can
     * detect the long press; up and move events act only after the long press has set
     * longPressTalk.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showHoldToTalkMode() {
        binding.viewChildChat.ivVoice.visibility = View.GONE
        binding.viewChildChat.ivKeyboard.visibility = View.VISIBLE
        binding.viewChildChat.etContent.visibility = View.GONE
        binding.viewChildChat.tvHoldToTalk.visibility = View.VISIBLE
        binding.viewChildChat.ivTakePhoto.visibility = View.VISIBLE
        binding.viewChildChat.flSend.visibility = View.GONE

        KeyboardUtil.hideKeyboardDelayed(binding.viewChildChat.etContent)

        // 长按录音
        binding.viewChildChat.tvHoldToTalk.setOnLongClickListener {
            AppLogger.log("tvHoldToTalk LongClick")

            // During a reply the long press is consumed without recording, so longPressTalk stays
            // false and the later ACTION_UP does nothing.
            if (isIntercepting()) {
                AppLogger.log("tvHoldToTalk LongClick 回复中拦截")
                return@setOnLongClickListener true
            }

            longPressTalk = true

            // 请求权限并启动录音
            checkRecordPermission()
            false
        }

        binding.viewChildChat.tvHoldToTalk.setOnTouchListener { _, event ->
            isIntercepting()

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (!isAvailableTimesEnabled()) {
                        availableTimesListener?.invoke()
                    }
                }

                // Ends the recording only if a long press began it, then clears the flag so a
                // later plain tap does nothing.
                MotionEvent.ACTION_UP -> {
                    AppLogger.log("tvHoldToTalk ACTION_UP longPressTalk:$longPressTalk")
                    if (longPressTalk) {
                        finishVoiceRecord()
                        longPressTalk = false
                    }
                }

                // Finger moves decide between the cancel and normal recording states through
                // handleTouchMove2.
                MotionEvent.ACTION_MOVE -> {
                    if (longPressTalk) {
                        handleTouchMove2(event)
                    }
                }

            }
            return@setOnTouchListener false
        }
    }

    /**
     * Shows the text field and send area and replaces the touch listener with one that passes
     * every event through, so hold-to-talk gestures stop driving recording.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showVoiceInputMode() {
        binding.viewChildChat.ivVoice.visibility = View.VISIBLE
        binding.viewChildChat.ivKeyboard.visibility = View.GONE
        binding.viewChildChat.etContent.visibility = View.VISIBLE
        binding.viewChildChat.tvHoldToTalk.visibility = View.GONE
        binding.viewChildChat.ivTakePhoto.visibility = View.VISIBLE
        binding.viewChildChat.flSend.visibility = View.VISIBLE

        binding.viewChildChat.tvHoldToTalk.setOnTouchListener { _, _ ->
            false
        }
    }

    /**
     * Hides the recording panel and reapplies currentMode, which MODE_RECORDING never overwrites,
     * so the bar returns to the tracker, chat or diet layout that was showing before.
     */
    private fun restoreChatView() {
        binding.viewChildChat.root.visibility = View.VISIBLE
        binding.viewChildRecord.root.visibility = View.GONE
        setMode(currentMode)
    }

    /**
     * Picks cancelRecording or stopRecording from the last state chosen by finger position, then
     * restores the chat layout right away.
     */
    private fun finishVoiceRecord() {
        if (isCancelling) {
            voiceRecordManager?.cancelRecording()
        } else {
            voiceRecordManager?.stopRecording()
        }
        restoreChatView()
    }

    /**
     * Vibrates only when the cancel state flips, so repeated moves within one area stay silent,
     * then applies the red cancel styling or the normal styling. In the normal state the hint
     * shows a countdown while 1 to 10 seconds remain, for example the countdown string with 7 when
     * recordCountdown is 7; at 0 or 11 it shows the release-to-send hint.
     */
    private fun showCancelUi(isCancel: Boolean) {

        if (isCancel != isCancelling) {
            AppLogger.log("showCancelUI() 开始震动音效")
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, hapticFeedbackFlags)
        }

        if (isCancel) {
            isCancelling = true
            binding.viewChildRecord.run {
                tvRecordHint.text =
                    context.getString(com.fenvatia.haoqing.aiagent.R.string.ai_agent_release_to_cancel)

                tvRecordHint.setTextColor(
                    getColorCompat(context, com.fenvatia.haoqing.res.common.R.color.red_FE3D2F)
                )
                clRecord.setBackgroundResource(com.fenvatia.haoqing.aiagent.R.drawable.bg_cancel_area)
                flRecordGradient.setBackgroundResource(com.fenvatia.haoqing.aiagent.R.drawable.ic_chat_cancel_area_gradient)
            }
        } else {
            isCancelling = false
            binding.viewChildRecord.run {
                tvRecordHint.setTextColor(
                    getColorCompat(
                        context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_30
                    )
                )
                clRecord.setBackgroundResource(com.fenvatia.haoqing.aiagent.R.drawable.bg_voice_record)
                flRecordGradient.setBackgroundResource(com.fenvatia.haoqing.aiagent.R.drawable.ic_chat_voice_record_gradient)

                // 根据剩余时长显示不同的提示文本
                if (recordCountdown > 0 && recordCountdown <= 10) {
                    val countdownText = context.getString(
                        com.fenvatia.haoqing.aiagent.R.string.ai_agent_recording_stop_countdown, recordCountdown
                    )
                    tvRecordHint.text = countdownText
                } else {
                    tvRecordHint.text =
                        context.getString(com.fenvatia.haoqing.aiagent.R.string.ai_agent_release_to_send)
                }
            }
        }
    }

    /**
     * event.y is measured in the coordinates of tvHoldToTalk, which owns the listener, while top
     * is its offset inside its parent; with top at 40 px, y = 30 shows cancel and y = 50 shows
     * normal.
     */
    private fun handleTouchMove2(event: MotionEvent) {
        val y = event.y
        val cancelAreaTop = binding.viewChildChat.tvHoldToTalk.top
        AppLogger.log("handleTouchMove() y:$y, cancelAreaTop:$cancelAreaTop")

        if (y < cancelAreaTop) {
            // 上滑取消区域
            showCancelUi(true)
        } else {
            // 正常录音区域
            showCancelUi(false)
        }
    }

    /**
     * Switches to the recording panel; setMode(MODE_RECORDING) changes the layout but leaves
     * currentMode as it was.
     */
    private fun showRecordingView() {
        binding.viewChildChat.root.visibility = View.GONE
        binding.viewChildRecord.root.visibility = View.VISIBLE
        setMode(MODE_RECORDING)
    }

    /**
     * Shows the recording panel in its normal state, then starts the recorder; recordCountdown is
     * set outside 1 to 10 so the hint reads release-to-send until a progress update replaces it.
     */
    private fun stopVoiceRecord() {
        showRecordingView()
        showCancelUi(false)

        isCancelling = false

        recordCountdown = 60 * 1000

        voiceRecordManager?.startRecording()
    }

    /**
     * Recording begins here only if RECORD_AUDIO is already granted; otherwise only the permission
     * flow runs, and recording starts on a later long press once the permission is held.
     */
    @SuppressLint("CheckResult")
    private fun startVoiceRecord() {
        val hasRecordPermission = ContextCompat.checkSelfPermission(
            context, android.Manifest.permission.RECORD_AUDIO
        ) == PackageManager.PERMISSION_GRANTED

        if (hasRecordPermission) {
            stopVoiceRecord()
        } else {
            requestRecordPermission()
        }
    }

    /**
     * The context is cast to AiAgentSessionActivity, so this path needs the view to sit in that
     * activity. An explanation dialog comes first, the permission is requested from its callback,
     * and a refusal brings up a dialog pointing to settings.
     */
    @SuppressLint("CheckResult")
    private fun requestRecordPermission() {
        val activity = (context as AiAgentSessionActivity)
        val rxPermissions = PermissionRequester(activity)
        PermissionHelper.showRequestPermissionDialog(
            activity.supportFragmentManager, R.string.permission_recording_desc
        ) {
            rxPermissions.request(android.Manifest.permission.RECORD_AUDIO).subscribe { allowed ->
                if (!allowed) {
                    PermissionHelper.showGoToSettingsDialog(
                        activity, context.getString(R.string.permission_recording_no_allow)
                    )
                }
            }
        }
    }

    private fun checkRecordPermission() {
        startVoiceRecord()
    }

    /**
     * Horizontal photo strip with 10dp after each item.
     */
    private fun initPhotoList() {
        binding.rvPhoto.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )

        binding.rvPhoto.adapter = trackerPhotoAdapter

        binding.rvPhoto.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                outRect.right = DensityUtils.dpToPx(context, 10f)
            }
        })

        // Removing a photo updates the strip, falls back to tracker mode once none remain, and
        // refreshes send so an empty text field shows the disabled icon again.
        trackerPhotoAdapter.photoRemoveListener = (object : EditPhotoAdapter.OnRemoveListener {
            @SuppressLint("NotifyDataSetChanged")
            override fun onRemove(photo: EditPhotoBean) {
                photoList.remove(photo)
                trackerPhotoAdapter.setList(photoList)

                if (photoList.isEmpty()) {
                    setMode(MODE_TRACKER)
                }

                refreshSendButton()
            }
        })
    }

    private fun initTrackerList() {

        binding.rvTracker.layoutManager = LinearLayoutManager(
            context, LinearLayoutManager.HORIZONTAL, false
        )

        binding.rvTracker.adapter = trackerAdapter

        // Spacing is 16dp before the first item, 16dp after the last and 10dp between; with a
        // single item the first-item rule wins, giving 16dp left and 10dp right.
        binding.rvTracker.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                super.getItemOffsets(outRect, view, parent, state)

                // A view with no adapter position (-1) falls through to the middle spacing.
                val position = parent.getChildAdapterPosition(view)
                val lastPosition = trackerAdapter.data.size - 1

                if (position == 0) {
                    outRect.left = DensityUtils.dpToPx(context, 16f)
                    outRect.right = DensityUtils.dpToPx(context, 10f)
                } else if (position == lastPosition) {
                    outRect.right = DensityUtils.dpToPx(context, 16f)
                } else {
                    outRect.right = DensityUtils.dpToPx(context, 10f)
                }
            }

        })

        // Ignored during a reply. With quota off, only the gallery, AI camera and, once a plan
        // exists, today-plan items still run; others notify the host. The vibration and action
        // happen only when TouchAreaHelper.tryAcquireDefault returns true for the tapped view's
        // id.
        trackerAdapter.setOnItemClickListener { _, view, position ->

            if (intercepting) return@setOnItemClickListener

            val item = trackerAdapter.getItemOrNull(position)

            item?.let {
                val isTarget =
                    (item.trackerType == ACTION_GALLERY || item.trackerType == ACTION_AI_CAMERA || (item.trackerType == ACTION_TODAY_PLAN && planStatus != AiChatSessionPlanStatus.INIT))

                if (!isAvailableTimesEnabled() && !isTarget) {
                    availableTimesListener?.invoke()
                    return@setOnItemClickListener
                } else if (TouchAreaHelper.tryAcquireDefault(view.id)) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, hapticFeedbackFlags)

                    handleAction(item.trackerType)
                }
            }

        }

        // Fills the list from the adapter's own trackers property.
        trackerAdapter.setList(trackerAdapter.trackers)
    }

    /**
     * Retitles the today-plan item: INIT shows the create-plan title, any other status shows the
     * today-plan title. Passing ACTION_TODAY_PLAN as the payload lets notifyItemChanged rebind
     * only that item.
     */
    fun setPlanStatus(planStatus: AiChatSessionPlanStatus) {
        this.planStatus = planStatus
        val isTrackerPlaned = planStatus != AiChatSessionPlanStatus.INIT

        trackerAdapter.data.forEachIndexed { index, trackerInfo ->
            if (trackerInfo.trackerType == ACTION_TODAY_PLAN) {
                trackerInfo.titleResId = if (isTrackerPlaned) {
                    com.fenvatia.haoqing.aiagent.R.string.ai_agent_today_plan
                } else {
                    com.fenvatia.haoqing.aiagent.R.string.ai_agent_create_plan
                }

                trackerAdapter.notifyItemChanged(index, ACTION_TODAY_PLAN)

                // Because forEachIndexed is inline, this return leaves setPlanStatus itself, so
                // only the first matching item is updated.
                return
            }
        }
    }

    /**
     * Runs the action for a tracker item type; unknown types do nothing.
     */
    fun handleAction(actionType: Int) {
        when (actionType) {
            // Opens the diet panel and pops the keyboard only when the text field is in use,
            // judged by ivVoice being visible rather than the hold-to-talk button.
            ACTION_KEYBOARD -> {
                setMode(MODE_DIET_TRACKER)

                val isVoiceVisible = binding.viewChildChat.ivVoice.visibility == VISIBLE
                if (isVoiceVisible) {
                    KeyboardUtil.showKeyboardDelayed(binding.viewChildChat.etContent)
                }
            }

            // Gets SettingsService through the Hilt entry point of the current activity's
            // application and asks its scaleBluetooth to request permission; with no current
            // activity nothing happens.
            ACTION_GALLERY -> {
                val activity = ActivityStack.getInstance().getCurrentActivity()
                if (activity != null) {
                    EntryPointAccessors.fromApplication(activity.applicationContext, SettingsService::class.java).scaleBluetooth.requestPermission(activity, 1000)
                }
            }

            ACTION_AI_CAMERA -> {
                val activity = ActivityStack.getInstance().getCurrentActivity()
                activity?.let {
                    openDrinkHome(it)
                }
            }

            // Action correction opens the picker for videos instead of images.
            ACTION_PICK_PHOTO -> {
                openImagePicker(actionCorrection = true)
            }

            ACTION_TODAY_PLAN -> {
                todayPlanListener?.invoke()
            }
        }
    }

    /**
     * Full screen drops the side and bottom margins and hides the tips line. Otherwise there are
     * three layouts: typed text in the text field gives a flat white bar with a blank 18dp tips
     * line; tracker mode with no typed text gives a 16dp-inset bordered card under a 26dp AI
     * notice; any other mode matches the typed-text layout. Outside full screen the bottom margin
     * is 8dp.
     */
    fun setFullScreenMode(isFullScreen: Boolean) {
        this.isFullScreen = isFullScreen

        // This is the same params object that resetChatLayout and applyAiChatLayout edit, so their
        // margin changes survive the final assignment below.
        val layoutParams =
            binding.viewChildChat.viewChat.layoutParams as FrameLayout.LayoutParams

        if (isFullScreen) {
            resetChatLayout()

            binding.apply {
                layoutParams.bottomMargin = 0

                tvAiTips.visibility = View.GONE
                flChatCenter.setBackgroundResource(com.fenvatia.haoqing.aiagent.R.drawable.bg_chat_input_white)
            }
        } else {
            // Input counts only when the text field is showing and holds text; in hold-to-talk
            // mode leftover text does not count.
            val isInput =
                binding.viewChildChat.ivVoice.visibility == View.VISIBLE && binding.viewChildChat.etContent.text.isNotEmpty()

            if (isInput) {
                binding.apply {
                    resetChatLayout()

                    tvAiTips.text = ""
                    setTipsHeight(tvAiTips, DensityUtils.dpToPx(context, 18f))
                    tvAiTips.setBackgroundResource(com.fenvatia.haoqing.resource.skin.R.color.white)

                    flChatCenter.setBackgroundResource(com.fenvatia.haoqing.aiagent.R.drawable.bg_chat_input_white)
                }
            } else {
                if (currentMode == MODE_TRACKER) {
                    applyAiChatLayout()

                    binding.apply {
                        tvAiTips.text =
                            context.getString(com.fenvatia.haoqing.aiagent.R.string.ai_agent_content_generated_by_ai)
                        setTipsHeight(tvAiTips, DensityUtils.dpToPx(context, 26f))
                        tvAiTips.setBackgroundResource(R.color.transparent)

                        flChatCenter.setBackgroundResource(R.color.transparent)
                    }
                } else {
                    binding.apply {
                        resetChatLayout()

                        tvAiTips.text = ""
                        setTipsHeight(tvAiTips, DensityUtils.dpToPx(context, 18f))
                        tvAiTips.setBackgroundResource(com.fenvatia.haoqing.resource.skin.R.color.white)

                        flChatCenter.setBackgroundResource(com.fenvatia.haoqing.aiagent.R.drawable.bg_chat_input_white)
                    }
                }
            }

            layoutParams.bottomMargin = DensityUtils.dpToPx(context, 8f)
            binding.tvAiTips.visibility = View.VISIBLE
        }

        // Reassigning the params makes the view lay out again with the new margins.
        binding.viewChildChat.viewChat.layoutParams = layoutParams
    }

    /**
     * Flat layout: no side margins and a transparent background.
     */
    private fun resetChatLayout() {
        binding.viewChildChat.viewChat.let {
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            layoutParams.marginStart = 0
            layoutParams.marginEnd = 0

            it.layoutParams = layoutParams
            it.setBackgroundResource(R.color.transparent)
        }
    }

    /**
     * Card layout: 16dp side margins and a bordered white background.
     */
    private fun applyAiChatLayout() {
        binding.viewChildChat.viewChat.let {
            val layoutParams = it.layoutParams as FrameLayout.LayoutParams
            layoutParams.marginStart = DensityUtils.dpToPx(context, 16f)
            layoutParams.marginEnd = DensityUtils.dpToPx(context, 16f)

            it.layoutParams = layoutParams
            it.setBackgroundResource(com.fenvatia.haoqing.aiagent.R.drawable.shape_white_solid_e9ebf2_stroke_corners_16dp)
        }
    }

    /**
     * The TextView must be a direct child of a ConstraintLayout, because its params are cast to
     * ConstraintLayout's LayoutParams.
     */
    fun setTipsHeight(
        textView: TextView, height: Int
    ) {
        val layoutParams = textView.layoutParams as LayoutParams
        layoutParams.height = height

        textView.layoutParams = layoutParams
    }

    fun isIntercepting() = intercepting

    /**
     * Each text change refreshes the send button unless a reply is in progress;
     * setInterceptEnabled(false) refreshes it afterwards to catch up.
     */
    private fun initTextWatcher() {
        val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (isIntercepting()) return

                refreshSendButton()
            }
        }

        binding.viewChildChat.etContent.addTextChangedListener(textWatcher)
    }

    /**
     * Send shows when the field holds any character, spaces included, or when photos exist;
     * otherwise the disabled icon shows.
     */
    private fun refreshSendButton() {
        val text = binding.viewChildChat.etContent.text

        if (text.isNotEmpty() || photoList.isNotEmpty()) {

            binding.viewChildChat.ivSend.visibility = View.VISIBLE
            binding.viewChildChat.ivNoSend.visibility = View.GONE

        } else {

            binding.viewChildChat.ivSend.visibility = View.GONE
            binding.viewChildChat.ivNoSend.visibility = View.VISIBLE
        }
    }

    /**
     * Applies one of four layouts, each setting padding, which of the tracker list, photo strip or
     * diet panel shows, the backgrounds, the tips line and the divider. Only tracker, chat and
     * diet modes are stored in currentMode; any other value changes just the hint.
     */
    fun setMode(mode: Int) {
        // The diet panel gets its own hint; every other mode uses the ask hint.
        binding.viewChildChat.etContent.hint =
            if (mode == MODE_DIET_TRACKER) {
                ResourceUtils.getString(com.fenvatia.haoqing.aiagent.R.string.ai_agent_record_diet_hint)
            } else {
                ResourceUtils.getString(com.fenvatia.haoqing.aiagent.R.string.ai_agent_ask_xiaoqing)
            }

        when (mode) {
            MODE_TRACKER -> {
                binding.flChatTop.setPadding(
                    0,
                    DensityUtils.dpToPx(context, 10f),
                    0,
                    DensityUtils.dpToPx(context, 10f)
                )

                binding.rvTracker.visibility = VISIBLE
                binding.rvPhoto.visibility = GONE
                binding.viewChildTracker.root.visibility = GONE

                binding.root.setBackgroundResource(R.color.transparent)

                // Tracker mode follows the same full-screen and typed-text rules as
                // setFullScreenMode, so the two stay in step.
                if (isFullScreen) {
                    binding.tvAiTips.visibility = View.GONE
                    binding.flChatCenter.setBackgroundResource(com.fenvatia.haoqing.aiagent.R.drawable.bg_chat_input_white)
                } else {
                    val isInput =
                        binding.viewChildChat.ivVoice.visibility == VISIBLE && binding.viewChildChat.etContent.text.isNotEmpty()
                    if (isInput) {
                        resetChatLayout()

                        binding.tvAiTips.text = ""
                        binding.tvAiTips.setBackgroundResource(com.fenvatia.haoqing.resource.skin.R.color.white)
                        binding.tvAiTips.visibility = View.VISIBLE
                        setTipsHeight(binding.tvAiTips, DensityUtils.dpToPx(context, 18f))

                        binding.flChatCenter.setBackgroundResource(com.fenvatia.haoqing.aiagent.R.drawable.bg_chat_input_white)
                    } else {
                        applyAiChatLayout()

                        binding.tvAiTips.apply {
                            text = context.getString(com.fenvatia.haoqing.aiagent.R.string.ai_agent_content_generated_by_ai)
                            setBackgroundResource(R.color.transparent)
                            visibility = View.VISIBLE

                            setTipsHeight(this, DensityUtils.dpToPx(context, 26f))
                        }

                        binding.flChatCenter.setBackgroundResource(R.color.transparent)
                    }
                }

                binding.viewDivider.visibility = View.GONE
                currentMode = mode
            }

            // Chat mode shows the photo strip; outside full screen the tips line is INVISIBLE, so
            // its 18dp still takes up space.
            MODE_CHAT -> {
                binding.flChatTop.setPadding(
                    DensityUtils.dpToPx(context, 10f),
                    DensityUtils.dpToPx(context, 10f),
                    DensityUtils.dpToPx(context, 10f),
                    DensityUtils.dpToPx(context, 10f)
                )

                binding.rvTracker.visibility = GONE
                binding.rvPhoto.visibility = VISIBLE
                binding.viewChildTracker.root.visibility = GONE

                binding.root.setBackgroundResource(com.fenvatia.haoqing.aiagent.R.drawable.bg_chat_input_white)

                if (isFullScreen) {
                    binding.tvAiTips.visibility = View.GONE
                } else {
                    binding.tvAiTips.apply {
                        visibility = View.INVISIBLE
                        setTipsHeight(this, DensityUtils.dpToPx(context, 18f))
                    }
                }

                resetChatLayout()

                binding.viewDivider.visibility = View.VISIBLE
                currentMode = mode
            }

            // Diet mode shows the diet panel in place of both lists, with the same tips handling
            // as chat mode.
            MODE_DIET_TRACKER -> {
                binding.flChatTop.setPadding(
                    DensityUtils.dpToPx(context, 16f),
                    DensityUtils.dpToPx(context, 10f),
                    DensityUtils.dpToPx(context, 16f),
                    DensityUtils.dpToPx(context, 10f)
                )

                binding.rvTracker.visibility = GONE
                binding.rvPhoto.visibility = GONE
                binding.viewChildTracker.root.visibility = VISIBLE

                binding.root.setBackgroundResource(com.fenvatia.haoqing.aiagent.R.drawable.bg_chat_input_white)

                if (isFullScreen) {
                    binding.tvAiTips.visibility = View.GONE
                } else {
                    binding.tvAiTips.apply {
                        visibility = View.INVISIBLE
                        setTipsHeight(this, DensityUtils.dpToPx(context, 18f))
                    }
                }

                resetChatLayout()

                binding.viewDivider.visibility = View.VISIBLE
                currentMode = mode
            }

            // 录音模式不记录为当前模式，录音结束后恢复之前的模式
            MODE_RECORDING -> {
                // Recording shows the tips line at 26dp whatever the full-screen state, and leaves
                // currentMode unchanged.
                binding.flChatTop.setPadding(
                    DensityUtils.dpToPx(context, 16f),
                    DensityUtils.dpToPx(context, 10f),
                    DensityUtils.dpToPx(context, 16f),
                    0
                )

                binding.rvTracker.visibility = GONE
                binding.rvPhoto.visibility = GONE
                binding.viewChildTracker.root.visibility = GONE

                binding.root.setBackgroundResource(com.fenvatia.haoqing.resource.skin.R.color.white)

                binding.tvAiTips.apply {
                    visibility = View.VISIBLE
                    setTipsHeight(this, DensityUtils.dpToPx(context, 26f))
                }

                binding.viewDivider.visibility = View.GONE
            }
        }

    }

    /**
     * Opens the picker only when the current activity is a FragmentActivity that is not finishing;
     * otherwise nothing happens. It allows one item, no camera, with crop options and compression,
     * videos for action correction and images otherwise, and passes both flags on to
     * PhotoSelectCallback.
     */
    fun openImagePicker(aiTakePhoto: Boolean = false, actionCorrection: Boolean = false) {
        ActivityStack.getInstance().getCurrentActivity()?.let {
            if (it.isFinishing.not()) {
                if (it is FragmentActivity) {
                    val option = AppImageManager.createCropOptions()

                    val mimeType =
                        if (actionCorrection) MimeTypeUtils.TYPE_VIDEO else MimeTypeUtils.ofImage()

                    ImageSelector.create(it).openGallery(mimeType).maxSelectNum(1).isCamera(false)
                        .cropOptions(
                            option
                        ).enableCompress(true).forResult(
                            PhotoSelectCallback(aiTakePhoto, this, actionCorrection)
                        )
                }
            }
        }
    }

    /**
     * A nested rather than inner class, so it holds the view explicitly to reach its private
     * members and keeps it for as long as the picker holds the callback.
     */
    class PhotoSelectCallback(
        private val aiTakePhoto: Boolean,
        private val view: BottomSessionView,
        private val actionCorrection: Boolean,
    ) : OnResultCallback<LocalMedia> {
        @SuppressLint("NotifyDataSetChanged")
        override fun onResult(result: List<LocalMedia>) {
            // An empty result does nothing.
            if (result.isNotEmpty()) {
                val selectList: MutableList<EditPhotoBean> = arrayListOf()
                var isOverDuration = false
                var isOverSize = false

                result.forEach { media ->
                    val photoBean = toEditPhotoBean(media)
                    // Videos whose duration divided by 1000 exceeds 40, or whose size exceeds
                    // 50,000,000, are flagged and skipped; images pass unchecked. Duration is
                    // tested first, so a video that fails both sets only isOverDuration.
                    if (photoBean.isVideo) {
                        if (photoBean.duration / 1000 > 40) {
                            isOverDuration = true
                        } else if (photoBean.size > 50 * 1000 * 1000) {
                            isOverSize = true
                        } else {
                            selectList.add(photoBean)
                        }
                    } else {
                        selectList.add(photoBean)
                    }

                }

                // Any flagged video discards the whole selection, not just that file, with the
                // duration toast taking precedence over the size toast.
                if (isOverDuration) {
                    AppToast.makeShortToast(com.fenvatia.haoqing.aiagent.R.string.ai_agent_video_duration_exceeded_the_limit)
                    return
                }

                if (isOverSize) {
                    AppToast.makeShortToast(com.fenvatia.haoqing.aiagent.R.string.ai_agent_video_size_exceeded_the_limit)
                    return
                }

                // AI photo and action correction send the selection at once as a new list and
                // leave photoList alone; the default path replaces photoList with the selection
                // and switches to chat mode so text can be added before sending.
                if (aiTakePhoto) {
                    view.sendMessageListener?.invoke(
                        MessageBean(
                            photoList = selectList,
                            messageType = MESSAGE_TYPE_AI_TAKE_PHOTO,
                        )
                    )
                } else if (actionCorrection) {

                    view.sendMessageListener?.invoke(
                        MessageBean(
                            photoList = selectList,
                            messageType = MESSAGE_TYPE_ACTION_CORRECTION,
                        )
                    )
                } else {
                    view.photoList.clear()
                    view.photoList.addAll(selectList)
                    view.trackerPhotoAdapter.setList(view.photoList)
                    view.setMode(MODE_CHAT)

                    view.refreshSendButton()
                }
            }
        }

        override fun onCancel() {
        }
    }

    /**
     * Clears photos and returns to tracker mode only if there were some; text is cleared only for
     * MESSAGE_TYPE_TEXT_PHOTO, so other types keep any typed text.
     */
    fun resetInputState(messageType: String) {
        if (photoList.isNotEmpty()) {
            photoList.clear()
            trackerPhotoAdapter.setList(photoList)
            setMode(MODE_TRACKER)
        }

        if (messageType == MESSAGE_TYPE_TEXT_PHOTO) {
            binding.viewChildChat.etContent.setText("")
        }
    }

    /**
     * Mode values go to setMode, message types tag MessageBean.messageType, and action values are
     * matched against tracker item trackerType in handleAction.
     */
    companion object {
        const val MODE_CHAT = 100
        const val MODE_TRACKER = 101
        const val MODE_DIET_TRACKER = 102
        const val MODE_RECORDING = 103

        const val MESSAGE_TYPE_TEXT_PHOTO = "MESSAGE_TYPE_TEXT_PHOTO"
        const val MESSAGE_TYPE_VOICE = "MESSAGE_TYPE_VOICE"
        const val MESSAGE_TYPE_AI_TAKE_PHOTO = "MESSAGE_TYPE_AI_TAKE_PHOTO"
        const val MESSAGE_TYPE_ACTION_CORRECTION = "MESSAGE_TYPE_ACTION_CORRECTION"


        /**
         * Among these, ACTION_GALLERY, ACTION_AI_CAMERA and ACTION_TODAY_PLAN (once a plan exists)
         * skip the quota check in the tracker click handler.
         */
        const val ACTION_KEYBOARD = 0
        const val ACTION_GALLERY = 1
        const val ACTION_AI_CAMERA = 2
        const val ACTION_PICK_PHOTO = 3
        const val ACTION_TODAY_PLAN = 4
    }
}
