/*
 * Shows the full-screen rest screen between course actions: a countdown of the rest seconds, a
 * rest progress view, the course's segmented progress, a muted looping video of the next action
 * and a message chosen by completion percent. The factory methods put every input into the
 * arguments Bundle, and lazy fields read it back. onViewCreated arranges the views for the given
 * orientation, starts the video and starts the countdown through initData. The countdown is an
 * RxJava interval whose ticks advance elapsedRestTime toward totalRestTime; pausing, opening the
 * action preview or extending the rest cancels it, and updateRestCountdown restarts it from the
 * seconds left. The rest ends once, through finishRest, by timeout, by a tap on the root view or
 * when no time is left, and reports which one through restActionCallback.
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
import com.fenvatia.scale.R
import com.fenvatia.haoqing.course.databinding.DialogCoursePlayRestBinding
import com.fenvatia.haoqing.course.view.CourseActionPreviewDialog
import com.fenvatia.haoqing.expendfunction.batchViewOnClick
import app.ui.applyTypeface
import com.fenvatia.haoqing.ui.ActivityStack
import com.fenvatia.haoqing.ui.activity.course.bean.CourseActionBean
import com.fenvatia.haoqing.ui.activity.target.TextureVideoPlayer
import com.fenvatia.haoqing.ui.activity.target.VideoPlayerListenerAdapter
import com.fenvatia.haoqing.ui.dialog.BaseDialogFragment
import app.date.DensityUtils
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import logging.DebugLogger
import timber.log.Timber
import java.util.concurrent.TimeUnit

class CoursePlayRestDialog : BaseDialogFragment() {
    companion object {
        /**
         * Bundle keys written in newInstanceWithCallback and read by the lazy fields below; each
         * key must match on both sides.
         */
        private const val KEY_ACTION_TIP = "COURSE_ACTION_TIP"           // 下一个动作
        private const val KEY_FILE_PATH = "COURSE_FILE_PATH"             // 文件路径
        private const val KEY_COMPLETE_PERCENT = "COURSE_COMPLETE_PERCENT" // 完成百分比
        private const val KEY_REST_TIME = "COURSE_REST_TIME"            // 休息时间
        private const val KEY_ALL_DURATION = "COURSE_PROGRESS_ALL_DURATION" // 总时长
        private const val KEY_PARAGRAPH = "COURSE_PROGRESS_PARAGRAPH"     // 段落信息
        private const val KEY_CURRENT_INDEX = "COURSE_PROGRESS_CURRENT_INDEX" // 当前索引
        private const val KEY_CURRENT_PROGRESS = "COURSE_PROGRESS_CURRENT_PROGRESS" // 当前进度
        private const val KEY_ORIENTATION = "COURSE_ORIENTATION"         // 屏幕方向
        private const val KEY_FOLD_POSITION = "FOLD_POSITION"            // 折叠屏位置

        /**
         * Convenience factory with no segment list and no callback. Both go to
         * newInstanceWithCallback as null, so the segmented progress gets an empty list and
         * finishRest invokes a callback that does nothing.
         */
        fun newInstance(
            actionBean: CourseActionBean?,
            filePath: String,
            completePercent: Int,
            restTime: Int,
            allDuration: Long,
            currentIndex: Int,
            currentProgress: Long,
            isVertical: Boolean,
            foldInitPosition: Int
        ): CoursePlayRestDialog {
            return newInstanceWithCallback(
                actionBean,
                filePath,
                completePercent,
                restTime,
                allDuration,
                null,
                currentIndex,
                currentProgress,
                isVertical,
                foldInitPosition,
                null
            )
        }

        /**
         * Same as newInstance, but passes the segment boundaries on; there is still no end-of-rest
         * callback.
         */
        fun newInstanceWithParagraphs(
            actionBean: CourseActionBean?,
            filePath: String,
            completePercent: Int,
            restTime: Int,
            allDuration: Long,
            paragraphList: java.util.ArrayList<Long>?,
            currentIndex: Int,
            currentProgress: Long,
            isVertical: Boolean,
            foldInitPosition: Int
        ): CoursePlayRestDialog {
            return newInstanceWithCallback(
                actionBean,
                filePath,
                completePercent,
                restTime,
                allDuration,
                paragraphList,
                currentIndex,
                currentProgress,
                isVertical,
                foldInitPosition,
                null
            )
        }

        /**
         * Every value goes into the arguments Bundle except restAction, which is kept only in the
         * restActionCallback field. The wrapper lambda means the field is never null even when
         * restAction is. The full-screen style is set here, before the dialog is created.
         */
        fun newInstanceWithCallback(
            actionBean: CourseActionBean?,
            filePath: String,
            completePercent: Int,
            restTime: Int,
            allDuration: Long,
            paragraphList: java.util.ArrayList<Long>?,
            currentIndex: Int,
            currentProgress: Long,
            isVertical: Boolean,
            foldInitPosition: Int,
            restAction: ((isTimeout: Boolean) -> Unit)?
        ): CoursePlayRestDialog {
            return CoursePlayRestDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_ACTION_TIP, actionBean)
                    putString(KEY_FILE_PATH, filePath)
                    putInt(KEY_COMPLETE_PERCENT, completePercent)
                    putInt(KEY_REST_TIME, restTime)
                    putLong(KEY_ALL_DURATION, allDuration)
                    putInt(KEY_CURRENT_INDEX, currentIndex)
                    putLong(KEY_CURRENT_PROGRESS, currentProgress)
                    putSerializable(KEY_PARAGRAPH, paragraphList)
                    putBoolean(KEY_ORIENTATION, isVertical)
                    putInt(KEY_FOLD_POSITION, foldInitPosition)
                }
                restActionCallback = { restAction?.invoke(it) }
                setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            }
        }
    }

    /**
     * Offset in pixels that the fold guideline keeps from the root's end edge. It is 0 when the
     * display is expanded and the onFoldDisplayFold value otherwise, and it is also handed to the
     * action preview dialog.
     */
    private var foldPosition: Int = 0  // 折叠屏的位置

    // 这些数据在传递过来之后就不会变了，可以让它懒加载
    private val dp16 by lazy {DensityUtils.dp2px(16f)}

    private val dp22 by lazy {DensityUtils.dp2px(22f)}

    private val dp60 by lazy {DensityUtils.dp2px(60f)}

    private val dp64 by lazy {DensityUtils.dp2px(64f)}

    /**
     * Next action's data. It is null when the argument is absent or of another type; then the
     * name, the preview video and the action preview are all skipped.
     */
    private val actionBean by lazy {arguments?.getSerializable(KEY_ACTION_TIP) as? CourseActionBean}

    private val filePath by lazy {arguments?.getString(KEY_FILE_PATH) ?: ""}

    /**
     * The ?: fallbacks here apply only when arguments itself is null, because Bundle getters
     * already return 0, 0L or false for a missing key. So currentIndex is -1 only when there is no
     * Bundle at all, and 0 when just the key is missing.
     */
    private val completePercent by lazy {arguments?.getInt(KEY_COMPLETE_PERCENT) ?: 0}

    private val restTime by lazy {arguments?.getInt(KEY_REST_TIME) ?: 0}

    /**
     * Maximum of the segmented course progress bar; the 1L fallback covers only a missing Bundle.
     */
    private val allDuration by lazy {arguments?.getLong(KEY_ALL_DURATION) ?: 1L}

    private val currentIndex by lazy {arguments?.getInt(KEY_CURRENT_INDEX) ?: -1}

    private val currentProgress by lazy {arguments?.getLong(KEY_CURRENT_PROGRESS) ?: 0L}

    /**
     * Segment boundaries as an untyped list. An absent or null entry gives an empty list, which
     * initData hands on as ArrayList<Long>.
     */
    private val paragraphArray by lazy {arguments?.getSerializable(KEY_PARAGRAPH) as? java.util.ArrayList<*> ?: arrayListOf<Any>()}

    /**
     * With a Bundle present but no stored key, this reads false, which initOrientationLayout
     * treats as landscape.
     */
    private val isVertical by lazy {arguments?.getBoolean(KEY_ORIENTATION) ?: true}

    private val foldInitPosition by lazy {arguments?.getInt(KEY_FOLD_POSITION) ?: 0}

    /**
     * True from onCreateView until onResume; while it is true, updateFoldGuideline takes
     * foldInitPosition instead of the current foldPosition.
     */
    private var isFirstLayout = false  //初次布局的时候需要设置折叠屏的位置

    /**
     * Makes finishRest act once. extendRestTime also checks it.
     */
    private var restFinished = false  //是否休息结束了

    /**
     * Allows a single 20-second extension; extendRestTime sets it and nothing resets it.
     */
    private var restTimeExtended = false  //是否已经延长过休息时间

    /**
     * Set in onStop and consumed in onResume, so togglePlay is undone only after a stop and not
     * after a mere pause.
     */
    private var wasStopped = false  //是否执行过onStop

    /**
     * Both values are seconds. The number shown is totalRestTime - elapsedRestTime, and
     * elapsedRestTime grows by one on each timer tick.
     */
    private var totalRestTime: Long = 0L  //总休息时长

    private var elapsedRestTime: Long = 0L  //已经休息了多久

    private var previewDialog: CourseActionPreviewDialog? = null

    /**
     * Non-null while an interval runs; updateRestCountdown will not start a second interval until
     * cancelTimer clears this.
     */
    private var timerDisposable: Disposable? = null  //用于执行倒计时的任务

    var restActionCallback: ((Boolean) -> Unit)? = null  //休息结束的回调。参数：true：倒计时走完，休息结束了；false：点击布局或剩余时间已为零，休息结束了。

    /**
     * Found by id in initViews rather than through binding; when it is null, every player call is
     * skipped.
     */
    private var videoPlayer: TextureVideoPlayer? = null //动作预览视频播放器

    /**
     * Inflated in onCreateView; updateFoldGuideline checks isInitialized because fold callbacks
     * can come before that.
     */
    lateinit var binding: DialogCoursePlayRestBinding

    override fun requestRestLayoutParams(): Boolean {
        return true
    }

    /**
     * 此方法用于负责横竖屏，屏幕变化以后的显示逻辑处理
     */
    override fun resetScreenLayoutParams(isFoldChange: Boolean) {
        super.resetScreenLayoutParams(isFoldChange)
        // Only landscape and portrait are handled; any other orientation value leaves the layout
        // as it was.
        when (resources.configuration.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> {
                applyLandscapeLayout()
            }

            Configuration.ORIENTATION_PORTRAIT -> {
                applyPortraitLayout()
            }
        }
    }

    /**
     * Shows the remaining seconds and starts a one-second interval for them. If a timer is already
     * running, it only refreshes the views, so callers that want a restart, such as extendRestTime
     * and initData, call cancelTimer first. Example: totalRestTime 30 and elapsedRestTime 12 show
     * 18 and take 18 ticks.
     */
    fun updateRestCountdown() {
        // 如果动作预览弹窗显示中，不进行计时
        previewDialog?.let { if (it.isShowing()) return }

        // Reached when the rest time is already used up before any tick. finishRest invokes the
        // callback with false only if the rest has not already ended.
        if (totalRestTime-elapsedRestTime <= 0){
            //已经不剩余时间了，休息结束。
            Timber.d("=====休息结束倒计时+" + (totalRestTime-elapsedRestTime))
            finishRest(false)
            return
        }

        // The rest progress view gets elapsed seconds against total seconds, so it fills up as
        // time passes.
        binding.tvRestTime.text = (totalRestTime-elapsedRestTime).toString()
        binding.restProgressView.setProgressValue(elapsedRestTime).setMaxValue(totalRestTime).invalidate()
        Timber.d("marlow:PlayTimerMonitor runTimer :$elapsedRestTime")
        if (timerDisposable != null) { return }
        // The tick count equals the whole seconds left, so the interval completes by itself on the
        // tick that reaches zero.
        val takeCount = totalRestTime - elapsedRestTime
        // The first tick comes after one second, and each new subscription counts ticks from 0
        // again. That is why the remaining time is worked out from takeCount and not from
        // totalRestTime.
        Observable.interval(1, 1, TimeUnit.SECONDS)
            .take(takeCount)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                // The disposable arrives here before any tick, so cancelTimer can stop this
                // interval from then on.
                override fun onSubscribe(d: Disposable) {
                    timerDisposable = d
                    Timber.d("marlow:tPlayTimerMonitor resumeMonitor111 takeCount = " + (takeCount) + "timerDispose = " + timerDisposable)
                }
                override fun onNext(aLong: Long) {
                    elapsedRestTime ++
                    val remainingSeconds = takeCount - aLong -1

                    Timber.d("课程休息 目标时间：${totalRestTime}  当前时间：$elapsedRestTime"+" 倒计时："+remainingSeconds+"  ")
                    if (remainingSeconds <= 0){
                        //已经不剩余时间了，休息结束。
                        binding.restProgressView.setProgressValue(100L).invalidate()
                        binding.tvRestTime.text = "0"
                        // Timeout path: finishRest(true) also disposes this interval through
                        // cancelTimer.
                        finishRest(true)
                    }else{
                        binding.tvRestTime.text = remainingSeconds.toString()
                        binding.restProgressView.setProgressValue(elapsedRestTime).invalidate()
                    }
                }

                override fun onError(e: Throwable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * 休息结束跑这里
     * @param isTimeout true：倒计时走完，休息结束了；false：点击布局或剩余时间已为零，休息结束了。
     */
    private fun finishRest(isTimeout: Boolean) {
        // Later calls from a tap, the timer or a zero remainder are ignored once this flag is set.
        // Disabling the extend button blocks further taps, and onResume checks it before
        // restarting the countdown. The timer is stopped before the callback runs.
        if (!restFinished){
            restFinished = true
            binding.tvAddRestTime.isClickable = false
            binding.tvAddRestTime.isEnabled = false
            cancelTimer()
            restActionCallback?.invoke(isTimeout)
        }
    }

    /**
     * Disposes the running interval, if there is one, and clears the field so the next
     * updateRestCountdown can subscribe again; with no timer it does nothing.
     */
    fun cancelTimer() {
        timerDisposable?.let {
            if (!it.isDisposed) it.dispose()
        }
        timerDisposable = null
    }

    /**
     * Adds 20 seconds once and restarts the countdown for the new remainder. For example, a total
     * of 30 with 12 elapsed becomes 50, giving 38 ticks. The button is hidden on the first tap.
     */
    private fun extendRestTime() {
        DebugLogger.log("课程播放   ---->>>>  休息弹窗  延长休息时间")

        if (restFinished) return //已经结束了，点击也没有用。

        binding.tvAddRestTime.visibility = View.GONE  //增加休息时间按钮不显示
        if (restTimeExtended) {
            // 已经延长过一次，不再延长
            return
        }
        restTimeExtended = true
        cancelTimer()
        totalRestTime += 20L  //每次延长20秒
        updateRestCountdown()  //总时长变了，重新开始倒计时
    }

    /**
     * Picks a message by completion: up to 50 gives desc1, 51 to 80 gives desc2 and above 80 gives
     * desc3. For instance, 80 gives desc2 and 81 gives desc3.
     */
    private fun getCompleteDesc(completePercent: Int): String {
        return if (completePercent <= 50) {
            getString(R.string.course_rest_progress_desc1)
        } else if (completePercent <= 80) {
            getString(R.string.course_rest_progress_desc2)
        } else {
            getString(R.string.course_rest_progress_desc3)
        }
    }

    /**
     * Sets the preview player to muted and looping, and also replays it from onCompletion. Nothing
     * is set up when the player view was not found.
     */
    private fun setupVideoPlayer() {
        videoPlayer?.let {player ->
            player.setVolume(0f)
            player.setVideoMode(1)
            player.setLoop(true)

            // 添加播放状态监听，回调时重新播放
            player.setOnVideoPlayingListener(object : VideoPlayerListenerAdapter() {
                override fun onCompletion() {
                    player.replay()
                }
            })

            actionBean?.let {
                player.post {
                    // The path is filePath and videoFile joined with no separator, so filePath
                    // must already end where videoFile begins. post queues the call on the player
                    // view instead of running it during view setup.
                    player.setDataSource(filePath + it.videoFile)
                }
            }
        }
    }

    /**
     * The layout for the passed orientation is applied before the player and the click handling
     * are set up; onCreateView has already inflated binding.
     */
    private fun initViews(view: View){
        initOrientationLayout()
        videoPlayer = view.findViewById(R.id.player_preview_action)

        binding.tvRestTime.applyTypeface()
        binding.tvCoursePlayProgressDesc.applyTypeface()

        initClickListeners()
        setupVideoPlayer()
    }

    private fun initClickListeners() {
        // 点击下一个动作预览
        // 点击根布局，结束休息
        // 点击增加休息时间
        batchViewOnClick(arrayOf(binding.layoutNextAction, binding.coursePlayRestRootView, binding.tvAddRestTime)) {
            when (this) {
                binding.layoutNextAction -> {
                    showActionPreview()
                }

                binding.coursePlayRestRootView -> {
                    finishRest(false)
                }

                binding.tvAddRestTime -> {
                    extendRestTime()
                }
            }
        }
    }

    /**
     * 动作预览点击以后展示的弹窗
     */
    private fun showActionPreview() {
        // Nothing happens without a current Activity or without a memo URL, and in those cases the
        // countdown keeps running.
        val activity = ActivityStack.getInstance().getCurrentActivity() ?: return  // 获取当前Activity

        actionBean?.let {
            val memoUrl = it.memoUrl

            memoUrl?.let {url ->
                // 停止休息倒计时
                cancelTimer()

                val tag = CourseActionPreviewDialog::class.java.simpleName
                val fragmentTransaction = childFragmentManager.beginTransaction()
                val prev = childFragmentManager.findFragmentByTag(tag)
                if (null != prev) {
                    fragmentTransaction.remove(prev)
                }
                // Each call builds a new preview dialog that carries the current fold position;
                // fold callbacks in this class are then forwarded to it.
                previewDialog = CourseActionPreviewDialog.newInstanceWithListener(url, true, foldPosition) {
                    // 预览弹窗回调后继续倒计时
                    updateRestCountdown()
                }

                previewDialog?.let {dialog ->
                    // 不重复弹出
                    if (!dialog.isShowing() && !activity.isFinishing) {
                        dialog.show(childFragmentManager, tag)
                    }
                }
            }
        }
    }

    /**
     * Fills the texts and the segmented course progress from the arguments, then starts the rest
     * countdown with restTime seconds in total.
     */
    private fun initData(){
        binding.tvNextActionNameTitle.setText(getString(R.string.course_next_action))
        binding.tvCoursePlayProgressDesc.text = " ${completePercent} "
        binding.tvCompleteDesc.text = getCompleteDesc(completePercent)
        actionBean?.let {  // actionName只有非空的时候才设置
            binding.tvNextActionName.text = it.name
        }

        // 更新课程分段进度
        binding.courseActionProgressView
            .setMaxValue(allDuration)
            .setValues(paragraphArray as java.util.ArrayList<Long>)
            .setCurrentIndex(currentIndex - 1)
            .setProgressValue(currentProgress)
            .invalidate()

        // restTime is in seconds. With restTime 0, the first updateRestCountdown ends the rest at
        // once with false.
        totalRestTime = restTime.toLong() // 多久后自动跳转到下一个动作
        cancelTimer()
        updateRestCountdown()
    }

    /**
     * 修改折叠屏的位置
     */
    private fun updateFoldGuideline() {
        // When the view is not inflated yet, this returns early instead of touching the lateinit
        // binding.
        if (checkStateInvalid() || !this::binding.isInitialized) return

        if (isFirstLayout) {
            foldPosition = foldInitPosition
        }

        // The guideline with id fold is placed foldPosition pixels from the root's end by cloning
        // and reapplying the constraints; 0 puts it on the end edge.
        val constraintSet = ConstraintSet().apply {
            clone(binding.root)
            // 根据折叠位置更新guideline位置
            setGuidelineEnd(R.id.fold, foldPosition)
        }

        // 应用新的约束
        constraintSet.applyTo(binding.root)
    }

    /**
     * 根据传入的屏幕方向设置初始布局
     */
    private fun initOrientationLayout() {
        // Used only at creation; later changes go through resetScreenLayoutParams, which reads the
        // live configuration instead of this argument.
        if (isVertical) {
            applyPortraitLayout()
        } else {
            applyLandscapeLayout()
        }
    }

    /**
     * Makes the window transparent and full screen with immersive sticky system UI, and turns off
     * closing by an outside touch. Together with setCancelable(false), this leaves the root-view
     * tap and the timer as the ways to end the rest.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        dialog?.let {
            it.window?.let { window ->
                window.setBackgroundDrawableResource(R.color.transparent)
                val layoutParams = window.attributes
                layoutParams.gravity = Gravity.CENTER

                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT

                window.attributes = layoutParams

                var systemUiFlag = View.SYSTEM_UI_FLAG_FULLSCREEN
                systemUiFlag = systemUiFlag or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                window.decorView.systemUiVisibility = systemUiFlag
                window.setWindowAnimations(R.style.dialog_anim_alph)
            }
        }

        dialog?.setCanceledOnTouchOutside(false)
    }

    /**
     * Inflates the binding, then places the fold guideline at foldInitPosition, since
     * isFirstLayout is set to true just before.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        setFeatureNoTitle()
        binding = DialogCoursePlayRestBinding.inflate(inflater, container, false)
        setCancelable(false)

        // 传递折叠屏位置
        isFirstLayout = true
        updateFoldGuideline()

        return binding.root
    }

    /**
     * 所有的按钮设置点击、UI初始化在这儿
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DebugLogger.log("课程播放   ---->>>>  休息弹窗创建 休息时间: ${restTime}")

        initViews(view)
        initData()
    }
    override fun onResume() {
        super.onResume()
        // From here on, the fold guideline follows foldPosition rather than the initial argument.
        isFirstLayout = false
        // The extend button stays enabled until the rest has ended, so the countdown paused in
        // onPause continues only while the rest is still running.
        if (binding.tvAddRestTime.isEnabled) {
            updateRestCountdown()
        }
        restFinished = false
        // Pairs with the togglePlay in onStop and undoes it only after a stop.
        if (wasStopped) {
            wasStopped = false
            videoPlayer?.togglePlay()
        }
    }
    /**
     * The countdown stops while the dialog is not in front. elapsedRestTime keeps the seconds
     * already counted, so onResume continues from there.
     */
    override fun onPause() {
        super.onPause()
        cancelTimer()
    }

    override fun onStop() {
        super.onStop()
        wasStopped = true
        videoPlayer?.togglePlay()
    }
    override fun onDismiss(dialog: DialogInterface) {
        // Player release runs inside try, so an exception there still lets super.onDismiss run.
        try {
            videoPlayer?.let { player ->
                player.release()
                player.setOnVideoPlayingListener(null)
            }
            DebugLogger.log("课程播放   ---->>>>  休息弹窗消失  休息结束")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onDismiss(dialog)
    }
    override fun onDestroyView() {
        // Ticks write to binding, so the timer is stopped before the views go away.
        cancelTimer()
        super.onDestroyView()
    }

    // 折叠屏折叠
    override fun onFoldDisplayFold(foldPosition: Int) {
        // Stores the new position, moves the guideline and forwards the fold to the preview
        // dialog, if there is one.
        super.onFoldDisplayFold(foldPosition)
        this.foldPosition = foldPosition
        updateFoldGuideline()
        previewDialog?.onFoldDisplayFold(foldPosition)
    }
    // 折叠屏展开
    override fun onFoldDisplayExpand() {
        super.onFoldDisplayExpand()
        // Expanded means no offset: the guideline goes back to the root's end edge.
        foldPosition = 0
        updateFoldGuideline()
        previewDialog?.onFoldDisplayExpand()
    }

    /**
     * Portrait arrangement: 16 dp margins around the course progress bar and 22 dp above the
     * description. The next-action area sits on the right under top_line, the description sits
     * under the progress bar, and the rest progress runs from under the next-action area to the
     * bottom. Constraints set by applyLandscapeLayout that would clash, such as the next action's
     * bottom and the rest progress chain, are cleared first, so either layout can follow the
     * other.
     */
    private fun applyPortraitLayout() {
        binding.courseActionProgressView?.let { view ->
            view.layoutParams?.let {
                if (it is ConstraintLayout.LayoutParams) {
                    it.setMargins(dp16, dp16, dp16, 0)
                    view.layoutParams = it
                }
            }
        }

        binding.layoutCoursePlayProgressDesc?.let { view ->
            view.layoutParams?.let {
                if (it is ConstraintLayout.LayoutParams) {
                    it.setMargins(0, dp22, 0, 0)
                    view.layoutParams = it
                }
            }
        }

        binding.coursePlayRestRootView?.let { root ->
            ConstraintSet().let { constraintSet ->
                constraintSet.clone(root)

                // 去掉下一个动作预览区域的底部约束
                constraintSet.clear(R.id.layout_next_action, ConstraintSet.BOTTOM)

                // 下一个动作预览区域
                constraintSet.apply {
                    // 正对父布局的右侧
                    connect(R.id.layout_next_action, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    // 正对top--line的下面
                    connect(R.id.layout_next_action, ConstraintSet.TOP, R.id.top_line, ConstraintSet.BOTTOM)
                    // 设置margin
                    setMargin(R.id.layout_next_action, ConstraintSet.START, 0)
                }

                // 底部提示文案区域
                constraintSet.apply {
                    // 正对父布局的最左侧
                    connect(R.id.layout_course_play_progress_desc, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    // 正对动作进度条的底部
                    connect(R.id.layout_course_play_progress_desc, ConstraintSet.TOP, R.id.course_action_progress_view, ConstraintSet.BOTTOM)
                }

                // 休息进度条区域
                constraintSet.apply {
                    // 清除横屏时的约束并移出水平链
                    constraintSet.clear(R.id.rest_progress_view, ConstraintSet.END)
                    constraintSet.clear(R.id.rest_progress_view, ConstraintSet.TOP)
                    constraintSet.clear(R.id.rest_progress_view, ConstraintSet.START)
                    constraintSet.removeFromHorizontalChain(R.id.rest_progress_view)

                    // 左侧对齐下一个动作预览区域的左侧
                    constraintSet.connect(R.id.rest_progress_view, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.START)
                    // 上面正对下一个动作预览区域的底部
                    constraintSet.connect(R.id.rest_progress_view, ConstraintSet.TOP, R.id.layout_next_action, ConstraintSet.BOTTOM)
                    // 底部正对父布局底部
                    constraintSet.connect(R.id.rest_progress_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    // 清除跳过休息按钮的右侧约束
                    constraintSet.clear(R.id.tv_skip_rest, ConstraintSet.END)
                }

                // 将更新应用到布局
                constraintSet.applyTo(root)
            }

        }

    }

    /**
     * Landscape arrangement: no margins on the progress bar or the description. The next-action
     * area sits on the left, centred vertically with a 64 dp start margin, and the description
     * sits to its right. The rest progress and tv_skip_rest form a horizontal chain ending at the
     * parent's end. The next action's end and the rest progress start and top set in portrait are
     * cleared before reconnecting.
     */
    private fun applyLandscapeLayout() {
        // 动作段落进度条横版的时候不需要margin
        binding.courseActionProgressView?.layoutParams?.let {
            if (it is ConstraintLayout.LayoutParams) {
                it.setMargins(0, 0, 0, 0)
                binding.courseActionProgressView.layoutParams = it
            }
        }
        // 进度描述
        binding.layoutCoursePlayProgressDesc?.let { view ->
            view.layoutParams?.let {
                if (it is ConstraintLayout.LayoutParams) {
                    it.setMargins(0, 0, 0, 0)
                    view.layoutParams = it
                }
            }
        }

        binding.coursePlayRestRootView?.let { root ->
            ConstraintSet().let { constraintSet ->
                constraintSet.clone(root)

                // 下一个动作预览
                constraintSet.apply {
                    // 去掉右侧约束
                    clear(R.id.layout_next_action, ConstraintSet.END)
                    // 左侧正对父布局左侧
                    connect(R.id.layout_next_action, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                    // 垂直居中
                    connect(R.id.layout_next_action, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    connect(R.id.layout_next_action, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                    setMargin(R.id.layout_next_action, ConstraintSet.START, dp64) // 64dp leftMargin

                    // 进度描述放在下一个动作预览的右侧
                    connect(R.id.layout_course_play_progress_desc, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.END)
                    connect(R.id.layout_course_play_progress_desc, ConstraintSet.TOP, R.id.layout_next_action, ConstraintSet.TOP)
                }

                // 休息进度条和跳过按钮
                constraintSet.apply {
                    clear(R.id.rest_progress_view, ConstraintSet.START)
                    clear(R.id.rest_progress_view, ConstraintSet.TOP)
                    // 左侧正对next_action布局的右侧，顶部正对进度描述的底部，底部正对父布局的底部
                    connect(R.id.rest_progress_view, ConstraintSet.START, R.id.layout_next_action, ConstraintSet.END)
                    connect(R.id.rest_progress_view, ConstraintSet.TOP, R.id.layout_course_play_progress_desc, ConstraintSet.BOTTOM)
                    connect(R.id.rest_progress_view, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

                    // 进度条和跳过休息按钮组成水平链，按钮右侧正对父布局的右侧
                    connect(R.id.rest_progress_view, ConstraintSet.END, R.id.tv_skip_rest, ConstraintSet.START)
                    // The chain style is set on rest_progress_view, the first view of the chain,
                    // so the two views are packed together.
                    setHorizontalChainStyle(R.id.rest_progress_view, ConstraintSet.CHAIN_PACKED)
                    connect(R.id.tv_skip_rest, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }

                // 将更新应用到布局
                constraintSet.applyTo(root)
            }
        }
    }
}
