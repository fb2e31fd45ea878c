/*
 * Shows a full-screen, non-cancelable rest screen between course actions. It plays a muted,
 * looping preview of the next action, and shows a course progress bar, a completion description
 * and a countdown that ticks once per second. The factory methods pack every input into the
 * fragment arguments, which lazy properties read back once, and they store one result callback.
 * onViewCreated lays out the views for the passed orientation, starts the preview and starts the
 * Rx countdown; the last tick, a tap on the root view or a zero remaining time all lead to
 * finishRest, which passes true to the callback only from the countdown's last tick. Pausing stops
 * the timer, the help dialog stops it and restarts it when dismissed, and fold events move the
 * fold guideline.
 */
package com.fenvatia.haoqing.course.play

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.DialogFragment
import app.course.CourseActionPreviewDialog
import app.dialog.BaseDialogFragment
import app.log2.CourseLogger
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import observer.HttpObserver
import io.reactivex.Observable
import com.fenvatia.haoqing.course.R
import com.fenvatia.haoqing.course.databinding.DialogCoursePlayRestBinding
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer
import com.fenvatia.haoqing.ui.activity.target.VideoPlayerListenerAdapter
import schedulers.RxSchedulers
import logging.Logger
import io.reactivex.disposables.Disposable
import display.DensityUtil
import com.fenvatia.haoqing.ui.ActivityStack
import java.util.concurrent.TimeUnit

/**
 * 课程休息弹窗
 */
class CourseRestDialog : BaseDialogFragment() {

    companion object {
        /**
         * Bundle Key 定义
         */
        const val ACTION_TIP_KEY = "COURSE_ACTION_TIP"
        const val FILE_PATH_KEY = "COURSE_FILE_PATH"
        const val COMPLETE_PERCENT_KEY = "COURSE_COMPLETE_PERCENT"
        const val REST_TIME_KEY = "COURSE_REST_TIME"
        const val ALL_DURATION_KEY = "COURSE_PROGRESS_ALL_DURATION"
        const val PARAGRAPH_KEY = "COURSE_PROGRESS_PARAGRAPH"
        const val CURRENT_INDEX_KEY = "COURSE_PROGRESS_CURRENT_INDEX"
        const val CURRENT_PROGRESS_KEY = "COURSE_PROGRESS_CURRENT_PROGRESS"
        const val ORIENTATION_KEY = "COURSE_ORIENTATION"
        const val FOLD_POSITION_KEY = "FOLD_POSITION"

        /**
         * 创建休息弹窗实例
         * @param actionBean 下一个动作的数据
         * @param videoFilePath 视频文件路径
         * @param completePercent 训练完成百分比
         * @param restDuration 需要休息的时间
         * @param progressAllDuration 课程进度条总时间
         * @param actionIndex 当前动作数组Index
         * @param currentProgress 当前进度
         * @param isOrientation 是否是竖屏模式
         * @param guidelineEndOffset 折叠屏 guideline_end 的偏移量
         */
        @Suppress("LongParameterList")
        fun newInstance(
            actionBean: CourseActionBean?,
            videoFilePath: String,
            completePercent: Int,
            restDuration: Int,
            progressAllDuration: Long,
            actionIndex: Int,
            currentProgress: Long,
            isOrientation: Boolean,
            guidelineEndOffset: Int
        ): CourseRestDialog {
            // Delegates with null paragraphs and no callback, so the progress bar gets an empty
            // segment list and ending the rest invokes nothing.
            return newInstanceWithCallback(actionBean, videoFilePath, completePercent, restDuration,
                progressAllDuration, null, actionIndex, currentProgress, isOrientation, guidelineEndOffset, null)
        }

        /**
         * 创建休息弹窗实例，带段落数据
         */
        @Suppress("LongParameterList")
        fun newInstanceWithParagraphs(
            actionBean: CourseActionBean?,
            videoFilePath: String,
            completePercent: Int,
            restDuration: Int,
            progressAllDuration: Long,
            paragraph: ArrayList<Long>?,
            actionIndex: Int,
            currentProgress: Long,
            isOrientation: Boolean,
            guidelineEndOffset: Int
        ): CourseRestDialog {
            // Same as newInstance, but forwards the segment boundaries that the course progress
            // bar draws; no result callback is set.
            return newInstanceWithCallback(actionBean, videoFilePath, completePercent, restDuration,
                progressAllDuration, paragraph, actionIndex, currentProgress, isOrientation, guidelineEndOffset, null)
        }

        /**
         * 创建休息弹窗实例，带完成回调
         */
        @Suppress("LongParameterList")
        fun newInstanceWithCallback(
            actionBean: CourseActionBean?,
            videoFilePath: String,
            completePercent: Int,
            restDuration: Int,
            progressAllDuration: Long,
            paragraph: ArrayList<Long>? = null,
            actionIndex: Int,
            currentProgress: Long,
            isOrientation: Boolean,
            guidelineEndOffset: Int,
            resultCallback: ((Boolean) -> Unit)? = null
        ): CourseRestDialog {
            val dialog = CourseRestDialog()
            val args = Bundle().apply {
                // Every value goes through the Bundle so the lazy properties below can read it
                // back; the action bean and the paragraph list are stored as Serializable.
                putSerializable(ACTION_TIP_KEY, actionBean)
                putString(FILE_PATH_KEY, videoFilePath)
                putInt(COMPLETE_PERCENT_KEY, completePercent)
                putInt(REST_TIME_KEY, restDuration)
                putLong(ALL_DURATION_KEY, progressAllDuration)
                putInt(CURRENT_INDEX_KEY, actionIndex)
                putLong(CURRENT_PROGRESS_KEY, currentProgress)
                putSerializable(PARAGRAPH_KEY, paragraph)
                putBoolean(ORIENTATION_KEY, isOrientation)
                putInt(FOLD_POSITION_KEY, guidelineEndOffset)
            }
            dialog.arguments = args
            // The callback is wrapped rather than stored directly, so a null resultCallback still
            // leaves a non-null onRestComplete whose call does nothing.
            dialog.setResultCallback { success ->
                resultCallback?.invoke(success)
            }
            // Full-screen theme; onActivityCreated sets the window size and flags again.
            dialog.setStyle(DialogFragment.STYLE_NORMAL, com.fenvatia.haoqing.base.view.R.style.FullScreenDialogTheme)
            return dialog
        }
    }

    /**
     * Assigned in onCreateView; updateGuidelineEndOffset checks isInitialized before it touches
     * the binding.
     */
    lateinit var vb: DialogCoursePlayRestBinding

    // ---- 业务属性 ----
    private val actionBean: CourseActionBean? by lazy { arguments?.getSerializable(ACTION_TIP_KEY) as? CourseActionBean }
    /**
     * Each argument is read once, on first access. The fallback after ?: applies only when
     * arguments is null; a key missing from a present Bundle gives the getter's own default, such
     * as 0 for getInt.
     */
    private val videoFilePath: String by lazy { arguments?.getString(FILE_PATH_KEY) ?: "" }
    private val completePercent: Int by lazy { arguments?.getInt(COMPLETE_PERCENT_KEY) ?: 0 }
    /**
     * Rest length in seconds: initData copies it into targetTime, which the countdown counts up
     * to.
     */
    val restDuration: Int by lazy { arguments?.getInt(REST_TIME_KEY) ?: 0 }
    private val progressAllDuration: Long by lazy { arguments?.getLong(ALL_DURATION_KEY) ?: 1L }
    private val actionIndex: Int by lazy { arguments?.getInt(CURRENT_INDEX_KEY) ?: -1 }
    private val currentProgress: Long by lazy { arguments?.getLong(CURRENT_PROGRESS_KEY) ?: 0L }
    private val isOrientation: Boolean by lazy { arguments?.getBoolean(ORIENTATION_KEY) ?: true }
    private val foldPosition: Int by lazy { arguments?.getInt(FOLD_POSITION_KEY) ?: 0 }
    /**
     * Segment boundaries for the course progress bar; an absent or wrongly typed value becomes an
     * empty list.
     */
    private val paragraphList: ArrayList<Long> by lazy {
        @Suppress("UNCHECKED_CAST")
        (arguments?.getSerializable(PARAGRAPH_KEY) as? ArrayList<Long>) ?: arrayListOf()
    }

    // 上次是否转入后台
    private var wasInBackground: Boolean = false
    // 完成回调
    private var onRestComplete: ((Boolean) -> Unit)? = null
    // 视频播放器
    private var videoPlayer: TextureVideoPlayer? = null
    // 倒计时订阅
    private var timerDisposable: Disposable? = null
    // 当前耗时
    private var currentTime: Long = 0
    // 目标时长
    private var targetTime: Long = 0
    // 间距缓存
    private val margin16: Int by lazy { DensityUtil.dpToPx(16f) }
    private val margin22: Int by lazy { DensityUtil.dpToPx(22f) }
    private val margin60: Int by lazy { DensityUtil.dpToPx(60f) }
    private val margin64: Int by lazy { DensityUtil.dpToPx(64f) }
    // 是否已延长过休息时间
    private var isChangeOrientation: Boolean = false
    /**
     * Set by finishRest to block a second completion and any later extension.
     */
    private var isRestFinish: Boolean = false
    // 帮助弹窗
    private var memoDialog: CourseActionPreviewDialog? = null
    // 折叠屏 guideline 偏移（折叠时生效）
    private var guidelineEndOffset: Int = 0
    /**
     * True only between onCreateView and the first onResume; while it is set,
     * updateGuidelineEndOffset takes the fold position from the arguments instead of
     * guidelineEndOffset.
     */
    private var isFirstInitFoldState: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setFeatureNoTitle()
        vb = DialogCoursePlayRestBinding.inflate(inflater, container, false)
        // Back press does not cancel the dialog, and onActivityCreated also disables cancel on
        // outside touch.
        setCancelable(false)
        // Must be set before updateGuidelineEndOffset so the first guideline position comes from
        // the foldPosition argument; vb is already inflated here, so the isInitialized check does
        // not skip the call.
        isFirstInitFoldState = true
        updateGuidelineEndOffset()
        return vb.root
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Window setup runs once the dialog exists: transparent background, full-screen size,
        // hidden status bar with sticky immersive mode, and a custom window animation.
        dialog?.window?.apply {
            setBackgroundDrawableResource(com.fenvatia.haoqing.base.view.R.color.transparent)
            val params = attributes
            params.gravity = Gravity.CENTER
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.MATCH_PARENT
            attributes = params
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            setWindowAnimations(com.fenvatia.haoqing.base.view.R.style.dialog_anim_alph)
        }
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CourseLogger.info("课程播放   ---->>>>  休息弹窗创建 休息时间: $restDuration")
        // initViews must run before initData: it fetches the player and lays out the views, and
        // initData then fills them and starts the countdown.
        initViews(view)
        initData()
    }

    override fun resetScreenLayoutParams(isPortrait: Boolean) {
        super.resetScreenLayoutParams(isPortrait)
        // Here the layout follows the current configuration, not the isOrientation argument used
        // at creation; an undefined orientation leaves the layout unchanged.
        when {
            resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE -> {
                applyZeroMarginLayout()
            }
            resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT -> {
                applyMarginLayout()
            }
        }
    }

    override fun onFoldDisplayExpand() {
        super.onFoldDisplayExpand()
        // An expanded screen puts the fold guideline back at the parent's end edge, and the open
        // help dialog, if any, gets the same event.
        guidelineEndOffset = 0
        updateGuidelineEndOffset()
        memoDialog?.onFoldDisplayExpand()
    }

    override fun onFoldDisplayFold(position: Int) {
        super.onFoldDisplayFold(position)
        // The fold position becomes the guideline's distance from the end edge; once the first
        // onResume has cleared isFirstInitFoldState, updateGuidelineEndOffset keeps this value.
        guidelineEndOffset = position
        updateGuidelineEndOffset()
        memoDialog?.onFoldDisplayFold(position)
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Any exception while releasing the player is caught so super.onDismiss still runs; the
        // playing listener is cleared after the release.
        try {
            videoPlayer?.apply {
                release()
                setOnVideoPlayingListener(null)
            }
            CourseLogger.info("课程播放   ---->>>>  休息弹窗消失  休息结束")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDismiss(dialog)
    }

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    override fun onPause() {
        super.onPause()
        // currentTime is kept, so a later startTimer goes on from the seconds already counted
        // rather than starting over.
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        isFirstInitFoldState = false
        isRestFinish = false
        // Paired with onStop: that method toggles the player once, and this toggles it once more
        // only if onStop ran since the last resume.
        if (wasInBackground) {
            wasInBackground = false
            videoPlayer?.togglePlay()
        }
    }

    override fun onStop() {
        super.onStop()
        wasInBackground = true
        videoPlayer?.togglePlay()
    }

    override fun onDestroyView() {
        // The timer stops before the views go, so no tick writes to a destroyed view.
        stopTimer()
        super.onDestroyView()
    }

    private fun initViews(view: View) {
        applyLayoutForOrientation()
        // The player is looked up by id on the root view, not through the binding, and may be
        // null; setupVideoPlayer then returns without doing anything.
        videoPlayer = view.findViewById(R.id.player_preview_action)

        // 应用字体样式
        vb.tvRestTime?.applyTypeface()
        vb.tvCoursePlayProgressDesc?.applyTypeface()

        bindClickListeners()
        setupVideoPlayer()
    }

    /**
     * 绑定交互事件
     */
    fun bindClickListeners() {
        // batchViewOnClick runs the lambda with the clicked view as receiver, so the when compares
        // this against each bound view.
        batchViewOnClick(vb.layoutNextAction, vb.coursePlayRestRootView, vb.tvAddRestTime) {
            when (this) {
                vb.layoutNextAction -> {
                    showMemoDialog()
                }
                // A tap anywhere on the root view skips the rest: finishRest(false) reports that
                // the countdown did not run out.
                vb.coursePlayRestRootView -> {
                    finishRest(false)
                }
                vb.tvAddRestTime -> {
                    addRestTime()
                }
            }
        }
    }

    /**
     * 竖屏时使用 margin 布局
     */
    private fun applyMarginLayout() {
        // 上边距16dp，左右边距16dp
        vb.courseActionProgressView?.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(margin16, margin16, margin16, 0)
                layoutParams = it
            }
        }
        vb.layoutCoursePlayProgressDesc?.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(0, margin22, 0, 0)
                layoutParams = it
            }
        }
        // Portrait: the next-action block sits under top_line against the end edge, the percent
        // text sits under the course progress bar, and the rest bar leaves the landscape chain to
        // sit below the next-action block down to the bottom.
        vb.coursePlayRestRootView?.let { root ->
            val set = ConstraintSet()
            set.clone(root)

            // 课间休信息
            set.clear(R.id.layout_next_action, ConstraintSet.BOTTOM)
            set.connect(R.id.layout_next_action, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
            set.connect(R.id.layout_next_action, ConstraintSet.TOP, R.id.top_line, ConstraintSet.BOTTOM)

            set.setMargin(R.id.layout_next_action, ConstraintSet.START, 0)

            // 百分比文字
            set.connect(R.id.layout_course_play_progress_desc, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(R.id.layout_course_play_progress_desc, ConstraintSet.TOP, R.id.course_action_progress_view, ConstraintSet.BOTTOM)

            // 进度条
            set.clear(R.id.rest_progress_view, ConstraintSet.END)
            set.clear(R.id.rest_progress_view, ConstraintSet.TOP)
            set.clear(R.id.rest_progress_view, ConstraintSet.START)
            set.removeFromHorizontalChain(R.id.rest_progress_view)
            set.connect(R.id.rest_progress_view, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.START)
            set.connect(R.id.rest_progress_view, ConstraintSet.TOP, R.id.layout_next_action, ConstraintSet.BOTTOM)
            set.connect(R.id.rest_progress_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            // 跳过休息
            set.clear(R.id.tv_skip_rest, ConstraintSet.END)

            // The clone starts from whatever layout was applied last, so each layout method clears
            // the anchors the other one set before it applies its own.
            set.applyTo(root)
        }
    }

    /**
     * 横屏时使用无 margin 布局
     */
    private fun applyZeroMarginLayout() {
        vb.courseActionProgressView?.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(0, 0, 0, 0)
                layoutParams = it
            }
        }
        vb.layoutCoursePlayProgressDesc?.apply {
            (layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(0, 0, 0, 0)
                layoutParams = it
            }
        }
        // Landscape: the next-action block is centred vertically against the start edge with a
        // 64dp margin, the percent text begins at its end, and the rest bar and skip text form a
        // horizontal chain toward the end edge.
        vb.coursePlayRestRootView?.let { root ->
            val set = ConstraintSet()
            set.clone(root)

            // 当前视图的起始位置与屏幕左侧对齐
            set.clear(R.id.layout_next_action, ConstraintSet.END)
            set.connect(R.id.layout_next_action, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            set.connect(R.id.layout_next_action, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
            set.connect(R.id.layout_next_action, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            // 课间休信息布局与屏幕左侧预留64dp
            set.setMargin(R.id.layout_next_action, ConstraintSet.START, margin64)
            // 内容描述与视图的顶端对齐
            set.connect(R.id.layout_course_play_progress_desc, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.END)
            set.connect(R.id.layout_course_play_progress_desc, ConstraintSet.TOP, R.id.layout_next_action, ConstraintSet.TOP)
            // 进度条
            set.clear(R.id.rest_progress_view, ConstraintSet.START)
            set.clear(R.id.rest_progress_view, ConstraintSet.TOP)
            set.connect(R.id.rest_progress_view, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.END)
            set.connect(R.id.rest_progress_view, ConstraintSet.TOP, R.id.layout_course_play_progress_desc, ConstraintSet.BOTTOM)
            set.connect(R.id.rest_progress_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
            // 跳过休息
            set.connect(R.id.rest_progress_view, ConstraintSet.END, R.id.tv_skip_rest, ConstraintSet.START)
            // Packed style applies to the chain headed by rest_progress_view; applyMarginLayout
            // removes the bar from that chain again.
            set.setHorizontalChainStyle(R.id.rest_progress_view, ConstraintSet.CHAIN_PACKED)
            set.connect(R.id.tv_skip_rest, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)

            set.applyTo(root)
        }
    }


    /**
     * 初始化数据
     */
    private fun initData() {
        vb.tvNextActionNameTitle?.text = getString(R.string.course_next_action)

        // 完成百分比
        vb.tvCoursePlayProgressDesc?.text = " $completePercent "
        vb.tvCompleteDesc?.text = getRestProgressDesc(completePercent)
        actionBean?.let {
            vb.tvNextActionName?.text = it.name
        }

        vb.courseActionProgressView.apply {
            setMaxValue(progressAllDuration)
            setValues(paragraphList)
            // The bar gets one less than actionIndex as its current segment; for actionIndex 3 it
            // gets 2.
            setCurrentIndex(actionIndex - 1)
            setProgressValue(currentProgress)
            initPaint()
        }
        // targetTime starts at the rest length. stopTimer clears any old subscription first,
        // because startTimer does not subscribe while timerDisposable is set.
        targetTime = restDuration.toLong()
        stopTimer()
        startTimer()
    }

    private fun extendRestTime() {
        CourseLogger.info("课程播放   ---->>>>  休息弹窗  延长休息时间")
        if (!isRestFinish) {
            vb.tvAddRestTime?.visibility = View.GONE
            // The extension happens once: the first call adds 20 seconds, and later calls only
            // hide the button again. Example: targetTime 30 and currentTime 12 become targetTime
            // 50 and takeCount 50 - 12 = 38.
            if (!isChangeOrientation) {
                isChangeOrientation = true
                // The old subscription must go first, or startTimer would keep it along with its
                // old take count.
                stopTimer()
                targetTime += 20
                startTimer()
            }
        }
    }

    fun startTimer() {
        // The countdown stays paused while the help dialog is showing; the dialog's dismiss
        // callback calls startTimer again.
        if (memoDialog?.isShowing() == true) {
            return
        }
        // Seconds left, counted from what has elapsed so far. Example: targetTime 30 with
        // currentTime 10 after a pause gives 20 ticks.
        val takeCount = targetTime - currentTime
        // With nothing left to count, the rest ends at once and is reported as not having run out
        // (false).
        if (takeCount <= 0) {
            Logger.log("=====休息结束倒计时+$takeCount")
            finishRest(false)
            return
        }
        vb.tvRestTime?.text = "$takeCount"
        // The rest bar shows elapsed seconds against the current target.
        vb.restProgressView.setProgressValue(currentTime).setMaxValue(targetTime).initPaint()
        Logger.log("tubage:PlayTimerMonitor runTimer :$currentTime")
        // An existing subscription keeps ticking; only the text and the bar were refreshed.
        if (timerDisposable != null) {
            return
        }
        // 计时器
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(takeCount)
            .subscribeOn(RxSchedulers.ioScheduler())
            .observeOn(RxSchedulers.mainThread())
            .subscribe(object : HttpObserver<Long>() {
                override fun onSubscribe(d: Disposable) {
                    // Stored as soon as the subscription starts, so stopTimer can cancel the
                    // interval even before the first tick.
                    timerDisposable = d
                    Logger.log("tubage:tPlayTimerMonitor resumeMonitor111 takeCount = $takeCount" + "timerDispose = $timerDisposable")
                }

                override fun onNext(state: Long) {
                    // state counts from 0 within this subscription, while currentTime carries on
                    // across restarts. With takeCount 20 and currentTime 10, the first tick gives
                    // currentTime 11 and remainSecond 19; the tick with state 19 gives 0.
                    currentTime++
                    val remainSecond = takeCount - state - 1

                    Logger.log("课程休息 目标时间：$targetTime  当前时间：$currentTime 倒计时：$remainSecond  ")

                    // 倒计时结束
                    if (remainSecond <= 0) {
                        // The last tick arrives here before take completes the stream;
                        // finishRest(true) then disposes the subscription.
                        vb.restProgressView.setProgressValue(100).initPaint()
                        vb.tvRestTime?.text = "0"

                        finishRest(true)
                        return
                    }

                    vb.tvRestTime?.text = remainSecond.toString()
                    vb.restProgressView.setProgressValue(currentTime).initPaint()
                }

                // Errors and completion are ignored; the last onNext has already ended the rest.
                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    fun stopTimer() {
        timerDisposable?.apply {
            if (!isDisposed) dispose()
        }
        // Clearing the field lets the next startTimer subscribe again.
        timerDisposable = null
    }

    /**
     * 休息结束：停止计时并回调结果
     */
    fun finishRest(isEnd: Boolean) {
        // This guard keeps onRestComplete to one call per finished rest. The flag is cleared again
        // in onResume.
        if (isRestFinish) {
            return
        }
        isRestFinish = true

        // The extend button stops reacting; extendRestTime also checks isRestFinish.
        vb.tvAddRestTime?.isClickable = false
        vb.tvAddRestTime?.isEnabled = false

        // 停止定时器
        stopTimer()

        // 回调结果
        this.onRestComplete?.invoke(isEnd)
    }

    /**
     * 初始化视频播放器
     */
    private fun setupVideoPlayer() {
        val player = videoPlayer ?: return

        player.apply {
            setVolume(0f)
            setVideoMode(1)
            setLoop(true)
            // The muted, looping preview starts as soon as its source is prepared.
            setOnVideoPlayingListener(object : VideoPlayerListenerAdapter() {
                override fun onPrepared() {
                    player.start()
                }
            })

            actionBean?.let {
                // The source is the videoFilePath argument joined directly with the action's video
                // file, with no separator added, and post defers the call to the view's message
                // queue; with no action bean no source is set.
                player.post { player.setDataSource(videoFilePath + it.videoFile) }
            }
        }
    }

    /**
     * 设置完成回调
     */
    fun setResultCallback(callback: ((Boolean) -> Unit)?) {
        this.onRestComplete = callback
    }

    /**
     * 更新 guideline_end 位置
     */
    private fun updateGuidelineEndOffset() {
        // Returns while vb is not inflated or when checkStateInvalid returns true.
        if (checkStateInvalid() || !this::vb.isInitialized) {
            return
        }
        if (isFirstInitFoldState) {
            // 首次初始化时使用传入的折叠位置
            guidelineEndOffset = foldPosition
        }
        val constraintSet = ConstraintSet()
        constraintSet.clone(vb.root)
        // The guideline's distance from the parent's end edge is set to guidelineEndOffset, so 0
        // puts it on that edge.
        constraintSet.setGuidelineEnd(R.id.fold, guidelineEndOffset)
        constraintSet.applyTo(vb.root)
    }

    /**
     * 横竖屏切换
     */
    private fun applyLayoutForOrientation() {
        if (isOrientation) {
            applyMarginLayout()
        } else {
            applyZeroMarginLayout()
        }
    }

    /**
     * 根据完成百分比返回休息进度描述
     * @param completePercent 完成百分比
     * @return 描述文本
     */
    private fun getRestProgressDesc(completePercent: Int): String {
        // The thresholds include their bounds: 50 gives desc1, 51 to 80 give desc2, and 81 and
        // above give desc3; 65 gives desc2.
        return when {
            completePercent <= 50 -> getString(R.string.course_rest_progress_desc1)
            completePercent <= 80 -> getString(R.string.course_rest_progress_desc2)
            else -> getString(R.string.course_rest_progress_desc3)
        }
    }

    /**
     * 显示帮助弹框
     */
    private fun showMemoDialog(){
        // Both the top activity and a memo URL are required; if either is missing, the timer keeps
        // running and nothing is shown.
        val activity = ActivityStack.getInstance().getTopActivity() ?: return
        val imageUrl = actionBean?.memoUrl ?: return
        stopTimer()

        val dialogTag = CourseActionPreviewDialog::class.java.simpleName
        // 移除之前的弹框
        childFragmentManager.beginTransaction().apply {
            val previousDialog = childFragmentManager.findFragmentByTag(dialogTag)
            if (previousDialog != null) {
                remove(previousDialog)
            }
        }
        // The dismiss callback restarts the countdown from currentTime, and guidelineEndOffset
        // gives the preview the current fold position.
        memoDialog = CourseActionPreviewDialog.newInstanceWithDismiss(
            imageUrl,
            true,
            guidelineEndOffset
        ) {
            startTimer()
        }

        // Nothing is shown while the activity is finishing, but memoDialog still holds the new
        // instance, so fold events are forwarded to it.
        if (memoDialog!!.isShowing() == false && activity.isFinishing.not()) {
            memoDialog!!.show(childFragmentManager, dialogTag)
        }
    }

    /**
     * 增加休息时间
     */
    fun addRestTime() {
        // Public entry for the extend button; all the rules live in extendRestTime.
        extendRestTime()
    }
}
