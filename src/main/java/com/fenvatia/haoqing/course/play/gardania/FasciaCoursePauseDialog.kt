/*
 * Shows a full-screen pause dialog for a fascia course that cannot be cancelled. It names the
 * connected device, shows the current action's hit area and header image, and plays the action's
 * video muted on loop. newInstance packs the device name, action, file path and fold offset into
 * arguments, which lazy properties read back later. The fold offset moves a ConstraintLayout
 * guideline: it is seeded from the arguments while the view is created and then updated by fold
 * and expand callbacks. Playback is toggled in onStop and again on the next onResume, the player
 * is released on dismiss, and the exit button only runs the stored callback.
 */
package com.fenvatia.haoqing.course.play.gardania

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.constraintlayout.widget.ConstraintSet

import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.haoqing.course.databinding.DialogFasciaCoursePlayPauseBinding
import com.fenvatia.haoqing.device.export.DeviceType
import com.fenvatia.haoqing.device.export.deviceInfo
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.haoqing.gardania.export.GardaNiaExportKey
import com.fenvatia.haoqing.gardania.export.GardaNiaRes
import com.fenvatia.haoqing.gardania.export.toApiComponent
import com.fenvatia.haoqing.gardania.export.toBindingComponent
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer
import com.fenvatia.haoqing.ui.activity.target.VideoPlayerListenerAdapter
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import com.fenvatia.utils.common.DensityUtils
import com.fenvatia.utils.common.StringUtils

/**
 * 筋膜枪课程暂停弹窗
 */
class FasciaCoursePauseDialog : BaseDialogFragment() {
    /**
     * updateFoldGuideline checks isInitialized before using this, so a call made before
     * onCreateView does nothing.
     */
    lateinit var vb: DialogFasciaCoursePlayPauseBinding

    private var videoPlayer: TextureVideoPlayer? = null

    /**
     * Set only in onStop, so onResume toggles playback back only after a real stop and not on the
     * first resume.
     */
    private var wasStopped = false

    /**
     * Bottom offset of the fold guideline: 0 after expand, the fold state value after fold.
     */
    private var foldPosition = 0
    /**
     * True from onCreateView until the first onResume, so that during setup the guideline takes
     * the offset from the arguments instead of foldPosition.
     */
    private var useInitialFold = false

    private val actionBean: CourseActionBean? by lazy {
        arguments?.getSerializable(KEY_ACTION_TIP) as? CourseActionBean
    }

    private val filePath: String by lazy {
        // Empty when absent, in which case the video source is just the action's videoFile.
        arguments?.getString(KEY_FILE_PATH) ?: ""
    }

    private val bleName: String? by lazy {
        arguments?.getString(KEY_BLE_NAME)
    }

    private val foldInitPosition: Int by lazy {
        // getInt gives 0 for a missing key, and the elvis covers missing arguments.
        arguments?.getInt(KEY_FOLD_POSITION) ?: 0
    }

    private var exitCallback: (() -> Unit)? = null

    /**
     * Replaces any earlier callback, including the wrapper that newInstance installs.
     */
    fun setOnExitClickListener(callback: (() -> Unit)?) {
        exitCallback = callback
    }

    companion object {
        private const val KEY_BLE_NAME = "FASCIA_BLE_NAME"
        private const val KEY_ACTION_TIP = "FASCIA_COURSE_ACTION_TIP"
        private const val KEY_FILE_PATH = "FASCIA_COURSE_FILE_PATH"
        private const val KEY_FOLD_POSITION = "FOLD_POSITION"

        /**
         * Overload with no exit callback; it delegates with null.
         */
        @JvmStatic
        fun newInstance(
            bleName: String?,
            actionTip: CourseActionBean?,
            filePath: String,
            foldPosition: Int,
        ): FasciaCoursePauseDialog = newInstance(bleName, actionTip, filePath, foldPosition, null)

        @JvmStatic
        fun newInstance(
            bleName: String?,
            actionTip: CourseActionBean?,
            filePath: String,
            foldPosition: Int,
            callback: (() -> Unit)?,
        ): FasciaCoursePauseDialog {
            val fragment = FasciaCoursePauseDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_ACTION_TIP, actionTip)
            bundle.putString(KEY_FILE_PATH, filePath)
            bundle.putString(KEY_BLE_NAME, bleName)
            bundle.putInt(KEY_FOLD_POSITION, foldPosition)
            fragment.arguments = bundle
            // The wrapper is set even when callback is null; invoking it then does nothing.
            fragment.setOnExitClickListener {
                callback?.invoke()
            }
            fragment.setStyle(STYLE_NORMAL, com.fenvatia.haoqing.course.R.style.BottomFullScreenDialogTheme2)
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        setFeatureNoTitle()
        vb = DialogFasciaCoursePlayPauseBinding.inflate(inflater, container, false)
        // Blocks dismissal by back press; resetScreenLayoutParams also turns off dismissal by
        // outside touch.
        isCancelable = false
        // Makes the first guideline update use the offset from the arguments; onResume clears the
        // flag.
        useInitialFold = true
        updateFoldGuideline()
        return vb.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        initData()
    }

    override fun resetScreenLayoutParams(isLandscape: Boolean) {
        super.resetScreenLayoutParams(isLandscape)
        dialog?.window?.let { window ->
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val wlp = window.attributes
            wlp.gravity = Gravity.CENTER
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = wlp
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    @SuppressLint("SetTextI18n")
    private fun setupViews(view: View) {
        // Both names are resources chosen by bleName and fill the continue prompt's two
        // placeholders, position first and device second.
        val deviceShortName = ResourceUtils.getString(GardaNiaRes.toBindingComponent().getDeviceNameRes(bleName))
        val positionName = ResourceUtils.getString(GardaNiaRes.toBindingComponent().getPositionNameRes(bleName))
        vb.tvFasciaCourseContinueConfirm.text =
            String.format(ResourceUtils.getString(R.string.fascia_course_play_continue_confirm), positionName, deviceShortName)
        vb.ivFasciaCourseContinueConfirm.setImageResource(GardaNiaRes.toBindingComponent().getIconRes(bleName))
        videoPlayer = view.findViewById(R.id.player_preview_action)

        // Looks up the device by the key from the gardania device state. The nickname is used when
        // not empty, otherwise the product name, each followed by a fixed suffix. With no match,
        // the generic connected string is shown.
        val fasciaDeviceName = DeviceType.deviceInfo.findDeviceByMac(GardaNiaExportKey.toApiComponent().getDeviceState().getDeviceKey())
        fasciaDeviceName?.let { device ->
            if (StringUtils.isNotEmpty(device.nickName)) {
                vb.tvGardaNiaConnectStatus.text = device.nickName + "已连接"
            } else {
                vb.tvGardaNiaConnectStatus.text = device.productName + "已连接"
            }
        } ?: let {
            vb.tvGardaNiaConnectStatus.text = getString(R.string.fascia_main_connected)
        }
        // Hit area and header image are set only when both the action and its gardania data are
        // present.
        actionBean?.let {
            it.gardania?.let { fasciaBean ->
                vb.tvCurActionName.text = fasciaBean.hitArea
                vb.ivCurGardaNiaHeader.loadImage(fasciaBean.headerCommonUrl, DensityUtils.dpToPx(context, 38f))
            }
        }

        // Exit runs only the callback; this handler does not dismiss the dialog.
        vb.tvFasciaCoursePlayExit.click {
            exitCallback?.invoke()
        }
        // Runs after the player lookup; initPlayer does nothing if that lookup returned null.
        initPlayer()
    }

    private fun updateFoldGuideline() {
        // Skipped when checkStateInvalid returns true or the binding is not built yet.
        // setGuidelineEnd measures from the bottom edge, so a foldPosition of 120 puts the
        // guideline 120 px above the bottom.
        if (!checkStateInvalid() && this::vb.isInitialized) {
            if (useInitialFold) {
                foldPosition = foldInitPosition
            }
            val constraintSet = ConstraintSet()
            // Cloning the current constraints first means applyTo changes only the guideline and
            // keeps every other constraint.
            constraintSet.clone(vb.root)
            constraintSet.setGuidelineEnd(com.fenvatia.haoqing.course.R.id.fold, foldPosition)
            constraintSet.applyTo(vb.root)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        try {
            // Errors from release are caught and printed, so super.onDismiss still runs.
            videoPlayer?.let { player ->
                player.release()
                player.setOnVideoPlayingListener(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDismiss(dialog)
    }

    private fun initData() {
    }

    override fun onFoldDisplayExpand() {
        super.onFoldDisplayExpand()
        // An expanded display puts the guideline at the bottom edge.
        foldPosition = 0
        updateFoldGuideline()
    }

    override fun onFoldDisplayFold(foldState: Int) {
        super.onFoldDisplayFold(foldState)
        // The fold state value is used directly as the guideline offset in pixels.
        foldPosition = foldState
        updateFoldGuideline()
    }

    override fun onResume() {
        super.onResume()
        // After the first resume, guideline updates use the offsets from the fold callbacks.
        useInitialFold = false
        // Each togglePlay in onStop is matched by exactly one togglePlay on the next resume.
        if (wasStopped) {
            wasStopped = false
            videoPlayer?.togglePlay()
        }
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
        videoPlayer?.togglePlay()
    }

    private fun initPlayer() {
        videoPlayer?.run {
            setVolume(0f)
            setVideoMode(1)
            setLoop(true)
            setOnVideoPlayingListener(
                object : VideoPlayerListenerAdapter() {
                    // `setDataSource` only hands over the source; playback starts once the player
                    // reports it is prepared. Audio is muted and the clip loops.
                    override fun onPrepared() {
                        this@run.start()
                    }
                },
            )
            actionBean?.let { action ->
                post {
                    playActionVideo(this, this@FasciaCoursePauseDialog, action)
                }
            }
        }
    }

    private fun playActionVideo(
        videoPlayer: TextureVideoPlayer,
        courseFreeActivity: FasciaCoursePauseDialog,
        action: CourseActionBean,
    ) {
        // The path is plain concatenation with no separator added, so filePath /data/course/ and
        // videoFile a.mp4 give /data/course/a.mp4.
        videoPlayer.setDataSource(courseFreeActivity.filePath + action.videoFile)
    }
}
