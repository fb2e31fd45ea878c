/*
 * Runs a playback control panel that slides and fades its child views in or out together, using
 * one prebuilt show AnimatorSet and one prebuilt hide AnimatorSet. A single tap on the
 * change-position view goes from onTouch to a GestureDetector, which toggles between the two sets.
 * When the show set ends it restarts a timer that posts hideRunnable. When the hide set ends it
 * marks the controls hidden and clears the deadline. The deadline is kept as an uptime timestamp,
 * so a reattach can resume the remaining delay or hide at once. Touch dispatch pauses the timer on
 * finger down and restarts it on release, and a separate animation blinks a strength warning.
 */
package com.fenvatia.scale.ui.activity.course.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.ui.view.ProgressView
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout

import unnamed.AnimatorUtils

/**
 * 筋膜课程播放控制面板。
 */
class FasciaCoursePlayControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), View.OnClickListener, View.OnTouchListener {

    private var actionDispatcher: EvnoVelCallback? = null

    /**
     * Child views found in bindViews. Each stays null when the inflated layout lacks that id, and
     * every use goes through a safe call, so a custom layout may leave any of them out.
     */
    private var backLayout: LinearLayout? = null
    private var settingButton: ImageView? = null
    private var linkScreenButton: ImageView? = null
    private var previousButton: ImageView? = null
    private var nextButton: ImageView? = null
    private var playPauseLayout: GeneralRoundFrameLayout? = null
    private var actionProgressView: ProgressView? = null
    private var actionProgressLayout: LinearLayout? = null
    private var actionNameLayout: LinearLayout? = null
    private var gearView: FasciaCourseGearView? = null
    private var strengthWarningView: ImageView? = null
    /**
     * Created lazily by startWarningBlink and set back to null by stopWarningBlink, so each stop
     * forces a fresh animator on the next start.
     */
    private var warningAnimator: ObjectAnimator? = null

    /**
     * Becomes true in setVisibility(false). toggleControls reads it to pick an animation, and
     * restartHideTimer, setShowNext and setShowPrevious read it to keep hidden controls hidden. It
     * starts false, so the panel counts as shown until the first hide.
     */
    private var controlsHidden: Boolean = false

    // -9223372036854775807L 表示未设置自动隐藏时间
    private var autoHideAtMillis: Long = -9223372036854775807L
    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow.
     */
    private var attachedToWindow: Boolean = false
    private var gestureDetector: GestureDetector
    /**
     * Called with View.VISIBLE after the show set ends and with View.GONE after the hide set ends,
     * never from setVisibility itself.
     */
    private var visibilityListener: ((Int) -> Unit)? = null
    /**
     * While true, timeoutChecker reposts itself every showTimeoutMs. cancelScheduledHide clears
     * the flag and removes the pending post.
     */
    private var hideScheduled: Boolean = false
    private var changePositionView: View? = null

    /**
     * Comes from XML attribute index 2 or from setShowTimeout. A zero or negative value turns off
     * auto-hide in restartHideTimer.
     */
    var showTimeoutMs: Int = DEFAULT_SHOW_TIMEOUT_MS
        private set

    /**
     * Built at the end of init. It is posted by restartHideTimer and onAttachedToWindow, and
     * removed on finger down, at the end of the hide set and on detach.
     */
    private var hideRunnable: Runnable? = null
    private val timeoutChecker = object : Runnable {
        override fun run() {
            if (hideScheduled) {
                postDelayed(this, showTimeoutMs.toLong())
            }
        }
    }

    private fun cancelScheduledHide() {
        hideScheduled = false
        removeCallbacks(timeoutChecker)
    }

    // 常量定义区
    companion object {
        // 控制面板最近一次交互后自动隐藏的毫秒数
        const val DEFAULT_SHOW_TIMEOUT_MS = 5_000

        // 控件入场/离场动画时长
        const val ANIMATION_DURATION_MS = 300

        // 渐隐渐显动画的时长
        const val BLINK_DURATION_MS = 2_000
    }

    // 依赖懒加载初始化区
    // 播放控件整体淡入/淡出时的水平和垂直位移
    private val horizontalFadeDistance: Float by lazy { DensityUtil2.dpToPx(64f).toFloat() }
    /**
     * Drives the progress layout's horizontal offset. verticalFadeDistance serves the top row and
     * the progress layout's vertical offset, and verticalFadeDistance2 serves the bottom row.
     */
    private val horizontalFadeDistance2: Float by lazy { DensityUtil2.dpToPx(104f).toFloat() }
    private val verticalFadeDistance: Float by lazy { DensityUtil2.dpToPx(28f).toFloat() }
    private val verticalFadeDistance2: Float by lazy { DensityUtil2.dpToPx(24f).toFloat() }

    /**
     * Both sets get their children, listeners and duration only once, in bindViews.
     */
    private val showAnimSet by lazy {
        AnimatorSet()
    }

    private val hideAnimSet by lazy {
        AnimatorSet()
    }

    // 状态标记区
    // 是否在 attach 时设置隐藏倒计时
    private var autoShowOnAttach = true
    /**
     * When false, setVisibility keeps the previous button GONE even while the panel shows,
     * although the show set still animates its alpha.
     */
    private var isShowPrevious: Boolean = true
    private var isShowNext: Boolean = true

    /**
     * The gesture detector must exist before bindViews attaches this view as touch listener.
     * hideRunnable is only read by timer code that runs after init.
     */
    init {
        gestureDetector =
            GestureDetector(context.applicationContext, object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                    // Returns the superclass result, so the tap is not reported as consumed.
                    toggleControls(e)
                    return super.onSingleTapConfirmed(e)
                }
            })
        parseAttributesAndInflate(attrs, defStyle)
        bindViews()
        hideRunnable = Runnable { startHideAnimation() }
    }

    /**
     * Builds one ObjectAnimator per child that was found. With showAnimation true each one runs
     * from an offset and alpha 0 to zero offset and alpha 1, and with false it runs the reverse,
     * so the hide set mirrors the show set. For example, on show the previous button starts at
     * alpha 0 and translationX -64dp and ends at alpha 1 and 0.
     */
    private fun buildAnimators(showAnimation: Boolean): MutableList<ObjectAnimator> {
        val animatorList = mutableListOf<ObjectAnimator>()
        val startAlpha = if (showAnimation) 0f else 1f
        val endAlpha = if (showAnimation) 1f else 0f
        val horizontalStartPrevious = if (showAnimation) -horizontalFadeDistance else 0f
        val horizontalEndPrevious = if (showAnimation) 0f else -horizontalFadeDistance
        val horizontalStartNext = if (showAnimation) horizontalFadeDistance else 0f
        val horizontalEndNext = if (showAnimation) 0f else horizontalFadeDistance
        val verticalStartTop = if (showAnimation) -verticalFadeDistance else 0f
        val verticalEndTop = if (showAnimation) 0f else -verticalFadeDistance
        val verticalStartBottom = if (showAnimation) verticalFadeDistance2 else 0f
        val verticalEndBottom = if (showAnimation) 0f else verticalFadeDistance2
        val horizontalStartProgress =
            if (showAnimation) -horizontalFadeDistance2 else 0f
        val horizontalEndProgress = if (showAnimation) 0f else -horizontalFadeDistance2
        val verticalStartProgress = if (showAnimation) verticalFadeDistance else 0f
        val verticalEndProgress = if (showAnimation) 0f else verticalFadeDistance
        // Previous slides toward the left, next toward the right, the top row upward and the
        // bottom row downward.
        previousButton?.let { previous ->
            animatorList += ObjectAnimator.ofPropertyValuesHolder(
                previous, *arrayOf(
                    PropertyValuesHolder.ofFloat(
                        "alpha", startAlpha, endAlpha
                    ), PropertyValuesHolder.ofFloat(
                        "translationX", horizontalStartPrevious, horizontalEndPrevious
                    )
                )
            )
        }
        nextButton?.let { next ->
            animatorList += ObjectAnimator.ofPropertyValuesHolder(
                next, *arrayOf(
                    PropertyValuesHolder.ofFloat(
                        "alpha", startAlpha, endAlpha
                    ), PropertyValuesHolder.ofFloat(
                        "translationX", horizontalStartNext, horizontalEndNext
                    )
                )
            )
        }
        backLayout?.let { back ->
            animatorList += ObjectAnimator.ofPropertyValuesHolder(
                back, *arrayOf(
                    PropertyValuesHolder.ofFloat(
                        "alpha", startAlpha, endAlpha
                    ), PropertyValuesHolder.ofFloat(
                        "translationY", verticalStartTop, verticalEndTop
                    )
                )
            )
        }
        settingButton?.let { setting ->
            animatorList += ObjectAnimator.ofPropertyValuesHolder(
                setting, *arrayOf(
                    PropertyValuesHolder.ofFloat(
                        "alpha", startAlpha, endAlpha
                    ), PropertyValuesHolder.ofFloat(
                        "translationY", verticalStartTop, verticalEndTop
                    )
                )
            )
        }
        linkScreenButton?.let { link ->
            animatorList += ObjectAnimator.ofPropertyValuesHolder(
                link, *arrayOf(
                    PropertyValuesHolder.ofFloat(
                        "alpha", startAlpha, endAlpha
                    ), PropertyValuesHolder.ofFloat(
                        "translationY", verticalStartTop, verticalEndTop
                    )
                )
            )
        }
        actionProgressView?.let { progress ->
            animatorList += ObjectAnimator.ofPropertyValuesHolder(
                progress, *arrayOf(
                    PropertyValuesHolder.ofFloat(
                        "alpha", startAlpha, endAlpha
                    ), PropertyValuesHolder.ofFloat(
                        "translationY", verticalStartBottom, verticalEndBottom
                    )
                )
            )
        }
        playPauseLayout?.let { playPause ->
            animatorList += ObjectAnimator.ofPropertyValuesHolder(
                playPause, *arrayOf(
                    PropertyValuesHolder.ofFloat(
                        "alpha", startAlpha, endAlpha
                    ), PropertyValuesHolder.ofFloat(
                        "translationY", verticalStartBottom, verticalEndBottom
                    )
                )
            )
        }
        actionNameLayout?.let { actionName ->
            animatorList += ObjectAnimator.ofPropertyValuesHolder(
                actionName, *arrayOf(
                    PropertyValuesHolder.ofFloat(
                        "alpha", startAlpha, endAlpha
                    ), PropertyValuesHolder.ofFloat(
                        "translationY", verticalStartBottom, verticalEndBottom
                    )
                )
            )
        }
        // The progress layout keeps its alpha and only moves diagonally. On hide it ends at
        // (-104dp, +28dp), and on show it starts there and returns to (0, 0).
        actionProgressLayout?.let { progressLayout ->
            animatorList += ObjectAnimator.ofPropertyValuesHolder(
                progressLayout, *arrayOf(
                    PropertyValuesHolder.ofFloat(
                        "translationX", horizontalStartProgress, horizontalEndProgress
                    ), PropertyValuesHolder.ofFloat(
                        "translationY", verticalStartProgress, verticalEndProgress
                    )
                )
            )
        }
        // The gear view only fades, with no translation.
        gearView?.let { gear ->
            animatorList += ObjectAnimator.ofPropertyValuesHolder(
                gear, *arrayOf(
                    PropertyValuesHolder.ofFloat(
                        "alpha", startAlpha, endAlpha
                    )
                )
            )
        }
        // An empty list, when the layout has none of these ids, leaves the matching set without
        // children, listener or duration.
        return animatorList
    }

    /**
     * 开始执行隐藏动画
     */
    private fun startHideAnimation() {
        // A hide already running is not restarted, so repeated taps or timer fires during the 300
        // ms fade have no effect.
        if (!hideAnimSet.isRunning) {
            hideAnimSet.start()
        }
    }

    // 初始化与解析区
    /**
     * 解析 XML 属性并 inflate 布局。
     */
    @SuppressLint("Recycle")
    private fun parseAttributesAndInflate(attrs: AttributeSet?, defStyleAttr: Int) {
        // Used when no attributes are given or the layout attribute is absent.
        var controllerLayoutId = R.layout.course_play_fascia_video_layout
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.FasciaCoursePlayControlView,
                defStyleAttr,
                0
            )
            try {
                // 属性下标：0 自动显示，1 布局 id，2 自动隐藏毫秒数
                controllerLayoutId = typedArray.getResourceId(
                    1,
                    R.layout.course_play_fascia_video_layout
                )
                showTimeoutMs = typedArray.getInt(
                    2,
                    DEFAULT_SHOW_TIMEOUT_MS
                )
                autoShowOnAttach = typedArray.getBoolean(
                    0,
                    true
                )
            } finally {
                // Recycled in finally so the TypedArray is released even if a getter throws.
                typedArray.recycle()
            }
        }
        // Inflating with this as root attaches the layout's views directly under this FrameLayout.
        LayoutInflater.from(context).inflate(controllerLayoutId, this)
        // Lets child views take focus before this container.
        descendantFocusability = FOCUS_AFTER_DESCENDANTS
    }

    /**
     * 缓存控件引用，绑定触摸监听并构建显隐动画。
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindViews() {
        changePositionView = findViewById(R.id.video_change_position)
        // Only this view feeds the gesture detector, so taps elsewhere on the panel do not toggle
        // it.
        changePositionView?.setOnTouchListener(this)
        backLayout = findViewById(R.id.back_layout)
        settingButton = findViewById(R.id.iv_course_action_setting)
        linkScreenButton = findViewById(R.id.iv_course_action_link_screen)
        previousButton = findViewById(R.id.previous_action)
        nextButton = findViewById(R.id.next_action)
        playPauseLayout = findViewById(R.id.play_pause_control_layout)
        actionProgressView = findViewById(R.id.action_progress_view)
        actionProgressLayout = findViewById(R.id.ll_action_progress)
        actionNameLayout = findViewById(R.id.ll_action_name)
        gearView = findViewById(R.id.iv_fascia_gear)
        strengthWarningView = findViewById(R.id.iv_fascia_strength_warning)
        // The show set makes the children visible when it starts, because the hide set left them
        // GONE. When it ends it notifies the listener and restarts the timer, so the countdown
        // begins only after the panel is fully shown.
        buildAnimators(true).let { animatorList ->
            if (animatorList.isNotEmpty()) {
                showAnimSet.playTogether(animatorList as List<Animator>?)
                showAnimSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        super.onAnimationStart(animation)
                        setVisibility(true)
                    }

                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        visibilityListener?.invoke(View.VISIBLE)
                        restartHideTimer()
                    }
                })
                // The duration set on an AnimatorSet applies to every child animator.
                showAnimSet.duration = ANIMATION_DURATION_MS.toLong()
            }
        }
        // When the hide set ends it sets the children GONE, notifies the listener, drops any
        // queued hide and resets the deadline to the unset marker, so a later attach does not hide
        // again.
        buildAnimators(false).let { animatorList ->
            if (animatorList.isNotEmpty()) {
                hideAnimSet.playTogether(animatorList as List<Animator>?)
                hideAnimSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        setVisibility(false)
                        visibilityListener?.invoke(View.GONE)
                        removeCallbacks(hideRunnable)
                        autoHideAtMillis = -9223372036854775807L
                    }
                })
                hideAnimSet.duration = ANIMATION_DURATION_MS.toLong()
            }
        }
    }

    /**
     * 响应单击事件：根据当前显隐状态切换面板。
     */
    private fun toggleControls(e: MotionEvent?) {
        // A null event leaves the panel unchanged.
        e ?: return
        if (controlsHidden) {
            startShowAnimation()
        } else {
            startHideAnimation()
        }
    }

    /**
     * 重新安排一次定时检查。
     */
    private fun scheduleHide() {
        // Cancelling first keeps at most one checker post queued.
        cancelScheduledHide()
        hideScheduled = true
        postDelayed(timeoutChecker, showTimeoutMs.toLong())
    }

    // 同步各控件的显隐状态
    private fun setVisibility(visible: Boolean) {
        // Only the views listed here change visibility. actionProgressLayout, actionNameLayout and
        // strengthWarningView keep theirs and are only moved or faded by the animators.
        controlsHidden = !visible
        backLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        settingButton?.visibility = if (visible) View.VISIBLE else View.GONE
        linkScreenButton?.visibility = if (visible) View.VISIBLE else View.GONE
        // A false flag forces GONE even when visible is true.
        previousButton?.let {
            if (isShowPrevious) {
                it.visibility = if (visible) View.VISIBLE else View.GONE
            } else {
                it.visibility = View.GONE
            }
        }
        nextButton?.let {
            if (isShowNext) {
                it.visibility = if (visible) View.VISIBLE else View.GONE
            } else {
                it.visibility = View.GONE
            }
        }
        playPauseLayout?.visibility = if (visible) View.VISIBLE else View.GONE
        actionProgressView?.visibility = if (visible) View.VISIBLE else View.GONE
        gearView?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // 生命周期与事件区
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return super.dispatchKeyEvent(event)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A finger down cancels the pending hide so the panel stays while touched. Lifting or a
        // cancel restarts the full timeout.
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> removeCallbacks(hideRunnable)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> restartHideTimer()
        }
        // The event is always passed on, so this only adjusts the timer and never consumes the
        // touch.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 是否显示下一动作按钮。
     */
    fun getIsShowNext(): Boolean = isShowNext

    /**
     * 是否显示上一动作按钮。
     */
    fun getIsShowPrevious(): Boolean = isShowPrevious

    /**
     * Reads the container's own View visibility, not controlsHidden. setVisibility(Boolean) only
     * changes child views.
     */
    fun isControllerVisible(): Boolean = visibility == View.VISIBLE

    /**
     * 重新安排一次隐藏倒计时。
     */
    fun restartHideTimer() {
        // Removing any queued hide first keeps at most one pending. With a positive timeout the
        // deadline becomes uptime plus timeout, for example 10 000 + 5 000 = 15 000. The hide is
        // posted only while attached and shown, and otherwise onAttachedToWindow later posts the
        // rest from the recorded deadline.
        removeCallbacks(hideRunnable)
        if (showTimeoutMs > 0) {
            autoHideAtMillis = SystemClock.uptimeMillis() + showTimeoutMs
            if (isAttachedToWindow && !controlsHidden) {
                postDelayed(hideRunnable, showTimeoutMs.toLong())
            }
        } else {
            // A non-positive timeout records no deadline, so the panel stays until it is tapped.
            autoHideAtMillis = -9223372036854775807L
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedToWindow = true
        // A recorded deadline is resumed. If it passed while detached the panel hides at once, and
        // otherwise only the remainder is posted, for example deadline 15 000 at uptime 12 000
        // posts 3 000 ms. With no deadline, a fresh timer starts only when the container is
        // visible and autoShowOnAttach allows it.
        if (autoHideAtMillis != -9223372036854775807L) {
            val delayMillis = autoHideAtMillis - SystemClock.uptimeMillis()
            if (delayMillis <= 0) {
                startHideAnimation()
            } else {
                postDelayed(hideRunnable, delayMillis)
            }
        } else if (isControllerVisible() && autoShowOnAttach) {
            restartHideTimer()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

        }
    }

    /**
     * Stops everything that posts to or animates this view: the queued hide, the checker loop, the
     * warning blink and any running set. As with Animator.cancel, cancelling the hide set still
     * runs its end listener, which sets the children GONE and clears the deadline.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attachedToWindow = false
        removeCallbacks(hideRunnable)
        cancelScheduledHide()
        stopWarningBlink()
        if (showAnimSet.isRunning) {
            showAnimSet.cancel()
        }
        if (hideAnimSet.isRunning) {
            hideAnimSet.cancel()
        }
    }

    /**
     * Passes every event from the change-position view to the gesture detector and returns false,
     * so that view still handles the touch itself. On release it also restarts the checker loop.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (v.id) {
            R.id.video_change_position -> {
                if (event.actionMasked == MotionEvent.ACTION_UP) {
                    scheduleHide()
                }
                gestureDetector.onTouchEvent(event)
            }
        }
        return false
    }

    /**
     * 播放控件入场动画。
     */
    fun startShowAnimation() {
        // A show already running is left alone rather than restarted.
        if (showAnimSet.isRunning) return
        showAnimSet.start()
    }

    fun setActionDispatcher(actionDispatcher: EvnoVelCallback?) {
        this.actionDispatcher = actionDispatcher
    }

    fun setShowNext(isShowNext: Boolean) {
        this.isShowNext = isShowNext
        // The button becomes visible only while the panel is shown. When hidden, the next
        // setVisibility(true) applies the flag.
        nextButton?.visibility = if (isShowNext && !controlsHidden) View.VISIBLE else View.GONE
    }

    fun setShowPrevious(isShowPrevious: Boolean) {
        this.isShowPrevious = isShowPrevious
        previousButton?.visibility = if (isShowPrevious && !controlsHidden) View.VISIBLE else View.GONE
    }

    fun setShowTimeout(showTimeoutMs: Int) {
        this.showTimeoutMs = showTimeoutMs
        // The timer restarts only while the container is visible. A non-positive value clears the
        // deadline there.
        if (isControllerVisible()) {
            restartHideTimer()
        }
    }

    fun setVisibilityListener(listener: ((Int) -> Unit)?) {
        visibilityListener = listener
    }

    /**
     * Creates the animator once, passing 0.5f, 1f and BLINK_DURATION_MS to
     * AnimatorUtils.createBlinkAnimator, with BlinkInterpolator and endless repeats. If creation
     * returns null or the animator is already running, nothing changes. Otherwise alpha is reset
     * to 0 and the view is shown before start.
     */
    fun startWarningBlink() {
        val warningView = strengthWarningView ?: return
        if (warningAnimator == null) {
            warningAnimator = AnimatorUtils.createBlinkAnimator(warningView, 0.5f, 1f, BLINK_DURATION_MS)?.apply {
                interpolator = BlinkInterpolator()
                repeatCount = ValueAnimator.INFINITE
            }
        }
        if (warningAnimator == null || warningAnimator?.isRunning == true) return
        warningView.alpha = 0f
        warningView.visibility = View.VISIBLE
        warningAnimator?.start()
    }

    /**
     * Every step is null-guarded, so this also works when no blink was started. Dropping the
     * animator makes the next startWarningBlink build a new one.
     */
    fun stopWarningBlink() {
        strengthWarningView?.let {
            it.alpha = 0f
            it.visibility = View.GONE
        }
        warningAnimator?.cancel()
        warningAnimator = null
    }
}
