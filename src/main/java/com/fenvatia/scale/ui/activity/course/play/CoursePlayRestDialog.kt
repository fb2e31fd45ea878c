/*
 * Shows a full-screen rest screen between course actions. It plays a muted, looping preview of the
 * next action, shows overall course progress, and counts the rest down once per second.
 * newInstance packs every input into the arguments bundle, and the lazy fields read them back.
 * onViewCreated lays out the views, starts the preview and starts the countdown. runTimer and
 * stopTimer share restTimer, currentTime and targetTime, so pausing, opening the memo and
 * extending the rest all stop the countdown and restart it from the elapsed seconds. finishRest
 * reports the outcome once through the result listener: true if the countdown ran out, false if it
 * was skipped.
 */
package com.fenvatia.scale.ui.activity.course.play

import android.content.DialogInterface
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentActivity
import com.fenvatia.scale.R
import com.fenvatia.scale.databinding.DialogCoursePlayRestBinding
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import com.fenvatia.scale.expendfunction.dispose
import com.fenvatia.scale.expendfunction.setTypefaceStyle
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.scale.ui.activity.course.bean.CourseActionBean
import com.fenvatia.scale.ui.activity.course.view.ActionMemoDialog
import com.fenvatia.scale.ui.activity.target.TextureVideoPlayer
import com.fenvatia.scale.ui.dialog.BaseDialogFragment
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import timber.log.Timber
import unnamed.IoScheduler
import unnamed.MainScheduler
import unnamed.OneArgFunction

class CoursePlayRestDialog : BaseDialogFragment() {

    /**
     * Read once from the arguments; null if missing or not a CourseActionBean, which disables the
     * memo, the action name and the preview video.
     */
    private val actionBean: CourseActionBean? by lazy {
        arguments?.getSerializable(actionTipKey) as? CourseActionBean
    }

    private val filePath: String by lazy {
        arguments?.getString(filePathKey) ?: ""
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so the elvis fallback only applies when the
     * arguments themselves are null; the same holds for the other numeric and boolean fields.
     */
    private val completePercent: Int by lazy {
        arguments?.getInt(completePercentKey) ?: 0
    }

    private val restTime: Int by lazy {
        arguments?.getInt(restTimeKey) ?: 0
    }

    /**
     * Falls back to 1 only when there are no arguments; used as the maximum of the course progress
     * bar.
     */
    private val allDuration: Long by lazy {
        arguments?.getLong(allDurationKey) ?: 1
    }

    /**
     * One-based index of the current action; initData subtracts one to get the segment index.
     */
    private val currentIndex: Int by lazy {
        arguments?.getInt(currentIndexKey) ?: -1
    }

    private val currentProgress: Long by lazy {
        arguments?.getLong(currentProgressKey) ?: 0
    }

    /**
     * Any serializable list is accepted here; initData treats its elements as Long segment values.
     */
    private val paragraphs: ArrayList<*> by lazy {
        arguments?.getSerializable(paragraphKey) as? ArrayList<*> ?: arrayListOf<Long>()
    }

    /**
     * Defaults to portrait only without arguments; a missing key yields false and so landscape.
     */
    private val isVertical: Boolean by lazy {
        arguments?.getBoolean(orientationKey) ?: true
    }

    private var onResultListener: OneArgFunction<in Boolean, Unit>? = null

    lateinit var binding: DialogCoursePlayRestBinding

    private var player: TextureVideoPlayer? = null
    private var restTimer: Disposable? = null
    /**
     * Seconds of rest already elapsed; it survives stop and restart of the timer, so a resumed
     * countdown continues rather than starting over.
     */
    private var currentTime = 0L
    /**
     * Total rest length in seconds, set from restTime in initData and raised by 20 at most once in
     * addRestTime.
     */
    private var targetTime = 0L
    /**
     * Stays true once the rest has been extended, so the extra 20 seconds can be added only once.
     */
    private var restExtended = false
    /**
     * Set by finishRest so that the result is reported only once and addRestTime is ignored
     * afterwards.
     */
    private var finished = false
    private var memoPopup: ActionMemoDialog? = null

    /**
     * Converted with the system display metrics rather than the dialog's context.
     */
    private val dp16: Int by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
    }
    private val dp22: Int by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 22f, Resources.getSystem().displayMetrics).toInt()
    }
    private val dp60: Int by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60f, Resources.getSystem().displayMetrics).toInt()
    }
    private val dp64: Int by lazy {
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64f, Resources.getSystem().displayMetrics).toInt()
    }

    companion object {
        private const val actionTipKey = "COURSE_ACTION_TIP"
        private const val filePathKey = "COURSE_FILE_PATH"
        private const val completePercentKey = "COURSE_COMPLETE_PERCENT"
        private const val restTimeKey = "COURSE_REST_TIME"
        private const val allDurationKey = "COURSE_PROGRESS_ALL_DURATION"
        private const val currentIndexKey = "COURSE_PROGRESS_CURRENT_INDEX"
        private const val currentProgressKey = "COURSE_PROGRESS_CURRENT_PROGRESS"
        private const val paragraphKey = "COURSE_PROGRESS_PARAGRAPH"
        private const val orientationKey = "COURSE_ORIENTATION"

        /**
         * 冗长构造方法
         */
        @JvmOverloads
        fun newInstance(
            actionBean: CourseActionBean?,
            filePath: String,
            completePercent: Int,
            restTime: Int,
            allDuration: Long,
            paragraphs: ArrayList<Long>? = null,
            currentIndex: Int,
            currentProgress: Long,
            isVertical: Boolean,
            callback: OneArgFunction<in Boolean, Unit>? = null,
        ): CoursePlayRestDialog {
            // The inputs go into the arguments bundle, but the callback is only kept in a field
            // and is not part of the arguments.
            return CoursePlayRestDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(actionTipKey, actionBean)
                    putString(filePathKey, filePath)
                    putInt(completePercentKey, completePercent)
                    putInt(restTimeKey, restTime)
                    putLong(allDurationKey, allDuration)
                    putInt(currentIndexKey, currentIndex)
                    putLong(currentProgressKey, currentProgress)
                    putSerializable(paragraphKey, paragraphs)
                    putBoolean(orientationKey, isVertical)
                }
                setOnResultListener(callback)
                setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            }
        }
    }

    private fun initViewClickEvent() {
        binding.run {
            // The click block runs with the clicked view as receiver, so the when compares that
            // view with the bound views.
            batchViewOnClick(layoutNextAction, coursePlayRestRootView, tvAddRestTime) {
                when (this) {
                    layoutNextAction -> {
                        // 展示动作备忘录
                        showMemo()
                    }

                    // A tap on the root view that no child consumes skips the rest and reports
                    // false.
                    coursePlayRestRootView -> {
                        // 跳过本次休息结束当前界面
                        finishRest(false)
                    }

                    tvAddRestTime -> {
                        addRestTime()
                    }
                }
            }
        }
    }

    /**
     * Portrait arrangement: margins are set first and reassigned to each view so that they take
     * effect. The constraints are then cloned from the root and rewired so that the next-action
     * block sits under top_line at the end. The progress text sits at the start under the progress
     * bar, and the rest ring goes below the next-action block, aligned with its start.
     */
    private fun applyPortraitLayout() {
        binding.apply {
            // 1. 修改进度条 margin
            (courseActionProgressView?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                // A 16dp inset on the start, top and end of the course progress bar; the bottom is
                // left at zero.
                it.setMargins(dp16, dp16, dp16, 0)
                courseActionProgressView.layoutParams = it
            }


            (layoutNextAction?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(0, 0, 0, 0)
                layoutNextAction.layoutParams = it
            }

            (layoutCoursePlayProgressDesc?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(0, dp22, 0, 0)
                layoutCoursePlayProgressDesc.layoutParams = it
            }

            coursePlayRestRootView?.let { root ->
                val cs = ConstraintSet()
                cs.clone(root)

                /** 区域1 **/
                cs.n(R.id.layout_next_action, ConstraintSet.BOTTOM)
                cs.connect(R.id.layout_next_action, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                cs.connect(R.id.layout_next_action, ConstraintSet.TOP, R.id.top_line, ConstraintSet.BOTTOM)

                cs.connect(R.id.layout_course_play_progress_desc, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                cs.connect(R.id.layout_course_play_progress_desc, ConstraintSet.TOP, R.id.course_action_progress_view, ConstraintSet.BOTTOM)

                /** 区域2 **/
                cs.n(R.id.rest_progress_view, ConstraintSet.END)
                cs.T(R.id.rest_progress_view)

                cs.connect(R.id.rest_progress_view, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.START)
                cs.connect(R.id.rest_progress_view, ConstraintSet.TOP, R.id.layout_next_action, ConstraintSet.BOTTOM)
                cs.connect(R.id.rest_progress_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                cs.n(R.id.tv_skip_rest, ConstraintSet.END)

                cs.d(root)
            }
        }
    }

    /**
     * Landscape arrangement: the next-action block is placed 64dp from the start and centered
     * vertically. The progress text goes to its right, and the rest ring sits between the
     * next-action block and the skip button, below the progress text.
     */
    private fun applyLandscapeLayout() {
        binding.apply {
            // 1. 修改进度条 margin
            (courseActionProgressView?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(0, 0, 0, 0)
                courseActionProgressView.layoutParams = it
            }

            (layoutNextAction?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(dp64, 0, 0, 0)
                layoutNextAction.layoutParams = it
            }

            (layoutCoursePlayProgressDesc?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.setMargins(0, 0, 0, 0)
                layoutCoursePlayProgressDesc.layoutParams = it
            }

            coursePlayRestRootView?.let { root ->
                val cs = ConstraintSet()
                cs.clone(root)
                // 1. 区域1：下一个动作靠左、垂直居中，进度描述在其右侧
                cs.n(R.id.layout_next_action, ConstraintSet.END)
                cs.connect(R.id.layout_next_action, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                cs.connect(R.id.layout_next_action, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                cs.connect(R.id.layout_next_action, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                cs.connect(R.id.layout_course_play_progress_desc, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.END)
                cs.connect(R.id.layout_course_play_progress_desc, ConstraintSet.TOP, R.id.layout_next_action, ConstraintSet.TOP)
                // 2. 区域2：进度环位于下一个动作与跳过按钮之间
                cs.connect(R.id.rest_progress_view, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.END)
                cs.connect(R.id.rest_progress_view, ConstraintSet.TOP, R.id.layout_course_play_progress_desc, ConstraintSet.BOTTOM)
                cs.connect(R.id.rest_progress_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                cs.connect(R.id.rest_progress_view, ConstraintSet.END, R.id.tv_skip_rest, ConstraintSet.START)
                cs.f0(R.id.rest_progress_view, 2)
                cs.connect(R.id.tv_skip_rest, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                cs.d(root)
            }
        }
    }

    /**
     * Needs a top activity, an action bean and a memo URL. The countdown is stopped before the
     * memo opens, and runTimer is passed as the memo's callback so the rest can resume from the
     * elapsed time.
     */
    private fun showMemo() {
        val activity = ActivityStack.getInstance().getTopActivity() ?: return
        val tipBean = actionBean ?: return
        tipBean.memoUrl?.let {
            stopTimer()
            // The top activity is cast to FragmentActivity without a check.
            memoPopup = ActionMemoDialog.showDialog(activity as FragmentActivity, it) { runTimer() }
        }
    }

    private fun applyLayout() {
        if (isVertical) {
            applyPortraitLayout()
        } else {
            applyLandscapeLayout()
        }
    }

    /**
     * Hides the add-time view on the first tap. If the rest was not yet extended, the running
     * subscription is replaced so that take() counts the new remainder; for example, 12 of 30
     * seconds elapsed gives a new take count of 50 - 12 = 38.
     */
    private fun addRestTime() {
        if (finished) return
        binding.tvAddRestTime?.visibility = View.GONE
        if (!restExtended) {
            restExtended = true // 休息时间只能增加一次
            stopTimer()
            targetTime += 20
            runTimer()
        }
    }

    /**
     * Every exit runs through here. The finished flag makes any second call a no-op, and the timer
     * is stopped before the listener runs.
     */
    private fun finishRest(isRestComplete: Boolean) {
        if (!finished) {
            finished = true // 结束后，不能再点击按钮
            binding.tvAddRestTime?.isClickable = false
            binding.tvAddRestTime?.isEnabled = false
            stopTimer() // 关闭倒计时
            onResultListener?.invoke(isRestComplete)
        }
    }

    /**
     * Must run after bindViews because it fills in the bound views. Ends by starting a fresh
     * countdown of restTime seconds; a restTime of 0 ends the rest at once through runTimer.
     */
    private fun initData() {
        binding.tvNextActionNameTitle?.text = getString(R.string.course_next_action)
        binding.tvCoursePlayProgressDesc?.text = " ${completePercent} "
        binding.tvCompleteDesc?.text = getProgressDesc(completePercent)
        actionBean?.let {
            binding.tvNextActionName?.text = it.name
        }

        // 获取可变片段 (Variable Clips)
        val clips = paragraphs

        binding.courseActionProgressView?.apply {
            setMaxValue(allDuration)
                .setSegments(clips as ArrayList<Long>)
                .setSegmentIndex(currentIndex - 1) // 设置当前索引
                .setCurrentValue(currentProgress)
                .reset()
        }

        targetTime = restTime.toLong()
        stopTimer()
        runTimer()
    }

    /**
     * The thresholds are inclusive: 50 gives the first text, 51 to 80 the second, and 81 or more
     * the third.
     */
    private fun getProgressDesc(completePercent: Int): String {
        return when {
            completePercent <= 50 -> getString(R.string.course_rest_progress_desc1)
            completePercent <= 80 -> getString(R.string.course_rest_progress_desc2)
            else -> getString(R.string.course_rest_progress_desc3)
        }
    }

    /**
     * The preview is muted and loops. The listener restarts playback whenever the player reports
     * ready. The play call is posted so that it runs after the current pass instead of inside
     * bindViews, and the path is filePath concatenated directly with the video file name.
     */
    private fun setupPlayer() {
        player?.apply {
            setVolume(0f)
            setVideoMode(1)
            setLoop(true)
            setOnVideoPlayingListener(VideoPlayingListener(this))
            actionBean?.let {
                post {
                    playVideo(filePath + it.videoFile)
                }
            }
        }
    }

    /**
     * The layout is applied first; the player is looked up by id rather than through the binding.
     */
    private fun bindViews(v: View) {
        applyLayout()
        player = v.findViewById(R.id.player_preview_action)
        binding.tvRestTime?.setTypefaceStyle()
        binding.tvCoursePlayProgressDesc?.setTypefaceStyle()
        initViewClickEvent()
        setupPlayer()
    }

    fun setOnResultListener(listener: OneArgFunction<in Boolean, Unit>?) {
        onResultListener = listener
    }

    /**
     * Refreshes the remaining-time text and the ring on every call. It subscribes only when no
     * timer is held, so repeated calls never stack intervals.
     */
    fun runTimer() {
        if (memoPopup?.isShowing == true) {
            return
        }
        // No time left (for example rest time 0). finishRest reports false only if the rest has not
        // already ended.
        if (targetTime - currentTime <= 0) {
            Timber.d("=====休息结束倒计时+${targetTime - currentTime}")
            finishRest(false)
            return
        }

        binding.tvRestTime?.text = (targetTime - currentTime).toString()
        binding.restProgressView?.setCurrentValue(currentTime)?.setMaxValue(targetTime)?.reset()

        // Only as many ticks as there are seconds remaining are taken. With a target of 30 and 10
        // seconds elapsed, 20 ticks follow.
        val takeCount = targetTime - currentTime
        Timber.d("devtag:PlayTimerMonitor runTimer :$currentTime")

        if (restTimer != null) {
            return
        }

        Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(takeCount)
            .subscribeOn(IoScheduler.io())
            .observeOn(MainScheduler.main())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // The disposable is stored here so that stopTimer can cancel this
                    // subscription.
                    restTimer = d
                    Timber.d("devtag:tPlayTimerMonitor resumeMonitor111 takeCount = $takeCount" + "timerDispose = $restTimer")
                }

                override fun onNext(t: Long) {
                    currentTime += 1
                    // Here t restarts at 0 for each subscription, so this equals targetTime -
                    // currentTime. In the 30/10 example, the first tick gives 19 and the twentieth
                    // gives 0.
                    val currentTimeCountDown = takeCount - t - 1
                    Timber.d("课程休息 目标时间：$targetTime  当前时间：$currentTime 倒计时：$currentTimeCountDown  ")
                    // The last tick shows zero, fills the ring and reports a completed rest.
                    if (currentTimeCountDown <= 0) {
                        binding.restProgressView?.setCurrentValue(100)?.reset()
                        binding.tvRestTime?.text = "0"
                        finishRest(true)
                    } else {
                        binding.tvRestTime?.text = (currentTimeCountDown).toString()
                        binding.restProgressView?.setCurrentValue(currentTime)?.reset()
                    }
                }

                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }
            })
    }

    /**
     * Hands any running subscription to dispose, then clears the field so the next runTimer call
     * subscribes again.
     */
    fun stopTimer() {
        restTimer?.let {
            dispose(it)
        }
        restTimer = null
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The feature must be requested before super, which sets the dialog's content view.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        super.onActivityCreated(savedInstanceState)
        // Transparent, full-window and immersive, so the rest screen covers the whole display.
        dialog?.window?.apply {
            setBackgroundDrawableResource(R.color.transparent)
            attributes = attributes.apply {
                gravity = Gravity.CENTER
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.MATCH_PARENT
            }
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            setWindowAnimations(R.style.dialog_anim_alph)
        }

        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = DialogCoursePlayRestBinding.inflate(inflater, container, false)
        // Not cancelable, so the back key does not dismiss it. Rest ends only through finishRest
        // or the caller.
        isCancelable = false
        return binding.root
    }

    override fun onDestroyView() {
        // Stops the ticks before the view goes away, so none of them update views that no longer
        // exist.
        stopTimer()
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Errors from stopping the player are printed and swallowed, so super.onDismiss still
        // runs.
        try {
            player?.apply {
                stopVideo()
                setOnVideoPlayingListener(null)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onDismiss(dialog)
    }

    override fun onPause() {
        super.onPause()
        // Pausing stops the countdown. onResume restarts it while the rest is still running.
        stopTimer()
    }

    override fun onResume() {
        super.onResume()
        // The add-time view stays enabled until the rest has ended.
        if (binding.tvAddRestTime.isEnabled) {
            runTimer()
        }
        // The flag is cleared on every resume, after the restart check.
        finished = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The views are bound before initData fills them and starts the countdown.
        bindViews(view)
        initData()
    }

    /**
     * Every callback except onReady is empty; onReady starts playback again on the player it
     * holds.
     */
    private class VideoPlayingListener(private val player: TextureVideoPlayer) : TextureVideoPlayer.OnVideoPlayingListener {
        override fun onStart() {}
        override fun onPause() {}
        override fun onStop() {}
        override fun onRestart() {}
        override fun onReset() {}

        override fun onReady() {
            player.restartPlay()
        }

        override fun onLoading() {}
        override fun onError(what: Int, extra: Int) {}
        override fun onInfo(what: Int, extra: Int) {}
        override fun onEnd() {}
    }
}
