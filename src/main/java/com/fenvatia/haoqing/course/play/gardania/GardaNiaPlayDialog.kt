/*
 * Shows a non-cancelable full-screen pause dialog during a course, with a muted looping video of
 * the current action. The factory stores the action bean, file path, bleName and fold position in
 * the arguments; the fragment reads them lazily. bindViews fills the device label, name and icon
 * from lookups keyed by bleName, the connection text and the action's hit area and header, then
 * finds and configures the video player. The player is toggled by onStop and onResume in pairs and
 * released on dismiss. The fold guideline uses the argument position until onResume, then the fold
 * callbacks.
 */
package com.fenvatia.haoqing.course.play.gardania

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintSet

import app.dialog.BaseDialogFragment
import com.fenvatia.haoqing.biz.common.R
import com.fenvatia.haoqing.course.databinding.DialogFasciaCoursePlayPauseBinding
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer
import device.export.AppConstants
import device.export.deviceRepository
import app.elrovel.GardaNiaController
import app.elrovel.StringResProvider
import app.elrovel.requireDeviceStore
import app.elrovel.requireRecordStore
import app.util7.ResourceUtils
import app.ui.setThrottledClickListener
import app.date.DensityUtils
import app.date.StringUtil

/**
 * 筋膜枪播放中暂停课程提示
 */
class GardaNiaPlayDialog : BaseDialogFragment() {

    companion object GardaNiaPlayDialogFactory {
        const val ARG_COURSE_ACTION_TIP = "FASCIA_COURSE_ACTION_TIP"
        const val ARG_COURSE_FILE_PATH = "FASCIA_COURSE_FILE_PATH"
        const val ARG_BLE_NAME = "FASCIA_BLE_NAME"
        const val ARG_FOLD_POSITION = "FOLD_POSITION"

        @JvmStatic
        fun newInstance(bleName: String?, actionBean: CourseActionBean?, coursePath: String, foldPosition: Int): GardaNiaPlayDialog =
            newInstanceWithCallback(bleName, actionBean, coursePath, foldPosition)

        /**
         * The callback is wrapped in a non-null lambda, so this factory always sets a listener;
         * with a null callback the exit button does nothing, because onExitClick never dismisses.
         */
        @JvmStatic
        fun newInstanceWithCallback(bleName: String?, actionBean: CourseActionBean?, coursePath: String, foldPosition: Int, callback: (() -> Unit)? = null): GardaNiaPlayDialog = GardaNiaPlayDialog().apply {
            arguments = Bundle().apply {
                putSerializable(ARG_COURSE_ACTION_TIP, actionBean)
                putString(ARG_COURSE_FILE_PATH, coursePath)
                putString(ARG_BLE_NAME, bleName)
                putInt(ARG_FOLD_POSITION, foldPosition)
            }
            setOnExitListener {
                callback?.invoke()
            }
            setStyle(STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.BottomFullScreenDialogTheme2)
        }
    }

    lateinit var vb: DialogFasciaCoursePlayPauseBinding//ViewBinding
    private var onExitListener: (() -> Unit)? = null
    private var videoPlayer: TextureVideoPlayer? = null

    /**
     * A safe cast, so a missing value or a value of another type yields null and the
     * action-dependent views and video are skipped.
     */
    private val actionBean: CourseActionBean? by lazy { arguments?.getSerializable(ARG_COURSE_ACTION_TIP) as? CourseActionBean }
    private val bleName: String? by lazy { arguments?.getString(ARG_BLE_NAME) }
    private val filePath: String by lazy { arguments?.getString(ARG_COURSE_FILE_PATH) ?: "" }
    private val foldPosition: Int by lazy { arguments?.getInt(ARG_FOLD_POSITION) ?: 0 }

    private var foldOffset = 0
    private var pendingFoldLayout = false
    private var wasStopped = false

    private fun setupPlayer() {//播放动作视频
        // Does nothing when findViewById found no player with that id.
        videoPlayer?.let { player ->
            player.setVolume(0f)
            player.setVideoMode(1)
            player.setLoop(true)
            // The listener calls replay on the same player when a video completes.
            player.setOnVideoPlayingListener(PlayingVideoListener(player))
            actionBean?.let { data ->
                player.post { playVideo(player, data) }
            }
        }
    }

    private fun playVideo(player: TextureVideoPlayer, actionBean: CourseActionBean) {
        // The path is plain concatenation, so filePath must end with a separator: "/a/b/" and
        // "x.mp4" give "/a/b/x.mp4".
        player.setDataSource("$filePath${actionBean.videoFile}")
    }

    @SuppressLint("SetTextI18n")
    private fun bindViews(view: View) {//绑定控件
        // The same bleName selects the string, the label and the drawable resources from
        // requireRecordStore.
        val bleNameText = ResourceUtils.getString(StringResProvider.INSTANCE.requireRecordStore.getStringRes(bleName))
        // The template receives the label first and then the name text.
        vb.tvFasciaCourseContinueConfirm.text = String.format(ResourceUtils.getString(R.string.fascia_course_play_continue_confirm),
            ResourceUtils.getString(StringResProvider.INSTANCE.requireRecordStore.getLabelRes(bleName)),
            bleNameText
        )
        vb.ivFasciaCourseContinueConfirm.setImageResource(StringResProvider.INSTANCE.requireRecordStore.getDrawableRes(bleName))
        videoPlayer = view.findViewById(com.fenvatia.haoqing.course.R.id.player_preview_action)
        // The device is looked up by the controller's stored address. When it is found, a nickname
        // with a value is preferred over the product name, and either is followed by the fixed
        // connected text. When it is not found, a resource string is used.
        val deviceBean = AppConstants.deviceRepository().findDeviceByMac(GardaNiaController.INSTANCE.requireDeviceStore.address)
        if (deviceBean != null){
            if (StringUtil.hasValue(deviceBean.nickName)){
                vb.tvGardaNiaConnectStatus.text = deviceBean.nickName + "已连接"
            }else{
                vb.tvGardaNiaConnectStatus.text =  deviceBean.productName + "已连接"
            }
        }else{
            vb.tvGardaNiaConnectStatus.text = getString(com.fenvatia.haoqing.course.R.string.fascia_main_connected)
        }

        // Skipped when actionBean or its gardania is null; the header image is sized to 38dp
        // converted to pixels.
        actionBean?.gardania?.let {
            vb.tvCurActionName.text = it.hitArea
            vb.ivCurGardaNiaHeader.loadImageResized(it.headerCommonUrl, DensityUtils.dpToPx(context, 38f))
        }
        vb.tvFasciaCoursePlayExit.setThrottledClickListener { onExitClick(it) }
        // Runs last, because it needs videoPlayer, which is assigned above.
        setupPlayer()
    }

    private fun initData() {

    }

    private fun onExitClick(view: View) {//退出课程
        onExitListener?.invoke()
    }

    private fun updateFoldLayout() {
        if (checkStateInvalid()) {
            return
        }

        if (!this::vb.isInitialized) {
            return
        }

        // For example, an argument of 80 with a fold callback of 200 before onResume still lays
        // out at 80.
        if (pendingFoldLayout) {
            foldOffset = foldPosition
        }

        // Cloning keeps all other constraints; only the fold guideline's end distance changes.
        val params = ConstraintSet()
        params.clone(vb.root)
        params.setGuidelineEnd(com.fenvatia.haoqing.course.R.id.fold, foldOffset)
        params.applyTo(vb.root)
    }

    fun setOnExitListener(onExitListener: (() -> Unit)?) {
        this.onExitListener = onExitListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setFeatureNoTitle()
        vb = DialogFasciaCoursePlayPauseBinding.inflate(inflater, container, false)
        isCancelable = false
        pendingFoldLayout = true
        updateFoldLayout()
        return vb.root
    }

    override fun onDismiss(dialog: DialogInterface) {//销毁
        // Release comes before clearing the listener; any exception is printed so that
        // super.onDismiss still runs.
        try {
            videoPlayer?.run {
                release()
                setOnVideoPlayingListener(null)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        super.onDismiss(dialog)
    }

    override fun onFoldDisplayExpand() {
        super.onFoldDisplayExpand()
        foldOffset = 0
        updateFoldLayout()
    }

    override fun onFoldDisplayFold(position: Int) {
        super.onFoldDisplayFold(position)
        foldOffset = position
        updateFoldLayout()
    }

    /**
     * togglePlay runs here only after an onStop, so calls stay paired one stop to one resume; a
     * pause without stop toggles nothing.
     */
    override fun onResume() {
        super.onResume()
        pendingFoldLayout = false
        if (wasStopped) {
            wasStopped = false
            videoPlayer?.togglePlay()
        }
    }

    override fun onStop() {
        super.onStop()
        // Marks the stop so that the next onResume toggles playback back.
        wasStopped = true
        videoPlayer?.togglePlay()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews(view)
        initData()
    }

    override fun resetScreenLayoutParams(fullScreen: Boolean) {
        // After the base handling, the window is forced again to a transparent, centered,
        // match-parent shape, and outside touches do not cancel it.
        super.resetScreenLayoutParams(fullScreen)
        val window = dialog?.window
        window?.let {
            it.setBackgroundDrawableResource(android.R.color.transparent)
            it.attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
                it.attributes = this
            }
        }
        dialog?.setCanceledOnTouchOutside(false)
    }
}
