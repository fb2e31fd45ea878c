/*
 * Full-screen pause dialog for the fascia gun course player that cannot be cancelled. It shows
 * which device is connected, the current action's hit area and header image, and a muted, looping
 * preview of the action's video. The action and the resource path travel in the arguments bundle
 * and are read lazily, while the exit callback lives only in a field set by createWithAction. The
 * video player is set up once the view exists and is released on dismiss.
 */
package com.fenvatia.scale.ui.activity.course.play.gardania

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.databinding.DialogFasciaCoursePlayPauseBinding
import com.fenvatia.scale.deviceinfo.bean.DeviceCommonBean
import com.fenvatia.scale.deviceinfo.galtelin.DeviceRegistry
import com.fenvatia.haoqing.expendfunction.click
import com.fenvatia.scale.logic.fasciagunble.GardaNiaLocalBluetoothInstance
import com.fenvatia.scale.ui.activity.course.bean.CourseActionBean
import com.fenvatia.scale.ui.activity.target.PlaybackCallbackAdapter
import com.fenvatia.scale.ui.activity.target.TextureVideoPlayer
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import com.fenvatia.utils.common.StringUtils

/**
 * 筋膜枪课程播放暂停提示弹窗
 */
class FasciaCoursePauseDialog : BaseDialogFragment() {

    // 退出课程的执行动作
    private var exitAction: (() -> Unit)? = null

    fun setExitAction(action: (() -> Unit)?) {
        exitAction = action
    }

    companion object {
        private const val ACTION_BEAN_ARG = "FASCIA_COURSE_ACTION_TIP"
        private const val FILE_PATH_ARG = "FASCIA_COURSE_FILE_PATH"

        /**
         * 创建实例
         * @param actionBean 当前动作
         * @param filePath 课程资源路径
         * @param onExit 退出课程的执行动作（可为空）
         */
        @JvmStatic
        fun createWithAction(
            actionBean: CourseActionBean?,
            filePath: String,
            onExit: (() -> Unit)? = null
        ): FasciaCoursePauseDialog = FasciaCoursePauseDialog().apply {
            // The action bean is stored as a Serializable argument. The exit callback is wrapped,
            // so a null onExit leaves the exit button doing nothing.
            arguments = Bundle().apply {
                putSerializable(ACTION_BEAN_ARG, actionBean)
                putString(FILE_PATH_ARG, filePath)
            }
            setExitAction { onExit?.invoke() }
            // The full-screen theme is applied only here; onCreate does not set a style.
            setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
        }

        /**
         * 不带退出动作的入口
         */
        @JvmStatic
        fun newInstance(actionBean: CourseActionBean?, filePath: String): FasciaCoursePauseDialog =
            createWithAction(actionBean, filePath)
    }

    lateinit var vb: DialogFasciaCoursePlayPauseBinding

    private var videoPlayer: TextureVideoPlayer? = null

    private val actionBean: CourseActionBean? by lazy {
        arguments?.getSerializable(ACTION_BEAN_ARG) as? CourseActionBean
    }

    /**
     * Falls back to an empty string when arguments are missing, so the video path is then just the
     * video file name.
     */
    private val filePath: String by lazy {
        arguments?.getString(FILE_PATH_ARG) ?: ""
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The title feature is requested before super.onActivityCreated, because window features
        // must be requested before content is added to the window.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        // A transparent background and MATCH_PARENT size in both directions make the dialog cover
        // the whole screen.
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            setWindowAnimations(R.style.dialog_anim_alph)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle 已在 createWithAction 中设置
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        vb = DialogFasciaCoursePlayPauseBinding.inflate(inflater, container, false)
        //禁止返回
        isCancelable = false
        return vb.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initData()
    }

    private fun initData() {
    }

    @SuppressLint("SetTextI18n")
    private fun initView(view: View) {
        // 视频预览区域
        videoPlayer = view.findViewById(R.id.player_preview_action)

        // Looks up the connected device's registry entry by address. The label prefers the
        // nickname, then the product name, each followed by the connected suffix, and uses the
        // generic connected string when no entry exists.
        val deviceAddress = GardaNiaLocalBluetoothInstance.getInstance().getConnectedDevice().getAddress()
        val deviceInfo: DeviceCommonBean? = DeviceRegistry.getDevice(deviceAddress)

        if (deviceInfo != null) {
            // 设置设备连接状态文本，优先使用昵称
            if (StringUtils.isNotEmpty(deviceInfo.getNickName())) {
                vb.tvGardaNiaConnectStatus.text =
                    deviceInfo.getNickName() + "已连接"
            } else {
                vb.tvGardaNiaConnectStatus.text =
                    deviceInfo.productName + "已连接"
            }
        } else {
            vb.tvGardaNiaConnectStatus.text = getString(R.string.fascia_main_connected)
        }

        // If there is no action or no gardania data, the name and header image keep their layout
        // values.
        actionBean?.let { bean ->
            bean.gardania?.let { gun ->
                vb.tvCurActionName.text = gun.getHitArea()
                vb.ivCurGardaNiaHeader.setImageUrl(
                    gun.getHeaderCommonUrl(),
                    DensityUtil2.dp2px(38f)
                )
            }

        }

        // 退出课程
        vb.tvFasciaCoursePlayExit.click {
            exitAction?.invoke()
        }
        initVideoPlayer()
    }

    private fun initVideoPlayer() {
        val player = videoPlayer ?: return
        // The preview is muted and looping, and it starts itself in onPrepared, so playVideo only
        // has to load the file.
        player.setVolume(0f)
        player.setVideoMode(1)
        player.setLoop(true)
        player.setOnVideoPlayingListener(object : PlaybackCallbackAdapter() {
            override fun onPrepared() {
                player.start()
            }
        })
        actionBean?.let { bean ->
            player.post {
                playPreviewVideo(player, this, bean)
            }
        }
    }

    private fun playPreviewVideo(
        player: TextureVideoPlayer,
        dialog: FasciaCoursePauseDialog,
        actionBean: CourseActionBean
    ) {
        // 拼接课程资源路径 + 视频文件名
        val videoPath = dialog.filePath + actionBean.getVideoFile()
        player.playVideo(videoPath)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Release and listener removal are wrapped so that an exception from the player still lets
        // super.onDismiss run.
        try {
            videoPlayer?.apply {
                release()
                setOnVideoPlayingListener(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDismiss(dialog)
    }
}
