/*
 * Overlays playback controls for a massage-gun course video and shows or hides them with a shared
 * fade-and-slide animation. On creation, init reads the styled attributes, inflates the layout
 * into this view, looks up the child controls and builds one show set and one hide set from
 * createFadeAnimators. A single confirmed tap on the video area toggles between them. The end of a
 * show schedules an auto-hide, and touches on this view postpone it. The auto-hide deadline is
 * kept as an uptime value so it survives detaching and reattaching, and a blinking strength
 * warning icon can be started and stopped independently of the controls.
 */
package com.fenvatia.haoqing.course.view

import anim.AnimatorHelper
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

import app.course.GardaNiaController
import app.course.SineBounceInterpolator
import app.date.DensityUtils

import com.google.android.exoplayer2.C
import com.fenvatia.scale.R
import com.fenvatia.haoqing.course.databinding.CoursePlayFasciaVideoLayoutBinding
import com.fenvatia.haoqing.ui.view.ProgressView
import com.fenvatia.maiwidget.ui.round.widget.GeneralRoundFrameLayout

/**
 *  筋膜枪课程播放页UI
 */
class FasciaCoursePlayControlView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), View.OnTouchListener, View.OnClickListener {
    /**
     * Slide distances in pixels, converted from dp on first use: 64dp for the side arrows, 104dp
     * for the progress block's sideways move, 28dp for the top bar and the progress block's
     * vertical move, and 24dp for the bottom controls.
     */
    private val horizontalFadeDistance: Float by lazy { DensityUtils.dipToPx(context, 64f).toFloat() }
    private val horizontalFadeDistance2: Float by lazy { DensityUtils.dipToPx(context, 104f).toFloat() }
    private val verticalFadeDistance: Float by lazy { DensityUtils.dipToPx(context, 28f).toFloat() }
    private val verticalFadeDistance2: Float by lazy { DensityUtils.dipToPx(context, 24f).toFloat() }

    // 显示动画
    private val showAnimSet: AnimatorSet by lazy {
        // Filled once in initViews with the animators from createFadeAnimators(true), so later
        // calls only start or cancel it.
        AnimatorSet()
    }

    // 隐藏动画
    private val hideAnimSet: AnimatorSet by lazy {
        AnimatorSet()
    }
    /**
     * Set by keepControlsVisible and cleared by cancelKeepShowing; keepShowingRunnable reposts
     * itself only while this is true.
     */
    private var keepShowing = false
    /**
     * Posted by scheduleAutoHide and by onAttachedToWindow, and removed on touch down, on detach
     * and at the end of the hide animation.
     */
    private val autoHideRunnable: Runnable = Runnable { hideControls() }

    /**
     * Set only by setVisibility, which runs when the show animation starts and when the hide
     * animation ends, so it stays false for the whole hide animation.
     */
    private var isHidden = false
    private var isAttached = false

    /**
     * Reposts itself every showTimeoutMs for as long as keepShowing stays true; cancelKeepShowing
     * removes it.
     */
    private val keepShowingRunnable: Runnable = object : Runnable {
        override fun run() {
            if (keepShowing) {
                postDelayed(this, showTimeoutMs.toLong())
            }
        }
    }

    private var showTimeoutMs = DEFAULT_SHOW_TIMEOUT_MS
    private var autoHideAttached = true
    /**
     * Uptime deadline in ms for the next auto-hide, or C.TIME_UNSET when none is pending; it is
     * recorded even while detached so onAttachedToWindow can resume the countdown.
     */
    private var autoHideAtMs = C.TIME_UNSET

    /**
     * Receives VISIBLE when the show animation ends and GONE when the hide animation ends.
     */
    private var visibilityListener: ((Int) -> Unit)? = null

    private var actionDispatcher: GardaNiaController? = null

    private var videoChangePositionView: View? = null
    private var backLayout: LinearLayout? = null
    private var settingIcon: ImageView? = null // 设置
    private var linkScreenIcon: ImageView? = null  // 投屏
    private var previousAction: ImageView? = null // 上一个动作
    private var nextAction: ImageView? = null // 下一个动作
    private var showPrevious = true  // 是否显示上一个
    private var showNext = true // 是否显示下一个
    private var playPauseControlLayout: GeneralRoundFrameLayout? = null // 暂停播放
    private var actionProgressView: ProgressView? = null //动作进度
    private var progressLayout: LinearLayout? = null // 进度信息
    private var actionNameLayout: LinearLayout? = null // 动作名称
    private var gearView: FasciaCourseGearView? = null // 当前档位
    private var strengthWarningIcon: ImageView? = null // 力度提示
    lateinit var binding: CoursePlayFasciaVideoLayoutBinding
    /**
     * Fed only from onTouch for the video area; a single tap, once confirmed as not a double tap,
     * toggles the controls.
     */
    private var gestureDetector: GestureDetector = GestureDetector(
        context.applicationContext,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                onTapToggle(e)
                return super.onSingleTapConfirmed(e)
            }
        },
    )
    /**
     * Built lazily by startBlink and dropped by stopBlink, so every startBlink that follows a
     * stopBlink builds a fresh animator.
     */
    private var blinkAnimator: ObjectAnimator? = null

    /**
     * Cancels any pending keep-showing runnable first, so only one is posted at a time.
     */
    fun keepControlsVisible() {
        cancelKeepShowing()
        keepShowing = true
        this.postDelayed(keepShowingRunnable, showTimeoutMs.toLong())
    }

    /**
     * Applies the visible or gone state to the animated controls, except actionNameLayout and
     * progressLayout, which stay laid out and change only through their animated alpha and
     * translation.
     */
    private fun setVisibility(isVisible: Boolean) {
        isHidden = !isVisible
        backLayout?.visibility = if (isVisible) VISIBLE else GONE
        settingIcon?.visibility = if (isVisible) VISIBLE else GONE
        linkScreenIcon?.visibility = if (isVisible) VISIBLE else GONE
        // The arrows follow the controls only when allowed; with showPrevious or showNext false
        // they stay GONE even when the controls are shown.
        if (showPrevious) previousAction?.visibility = if (isVisible) VISIBLE else GONE else previousAction?.visibility = GONE
        if (showNext) nextAction?.visibility = if (isVisible) VISIBLE else GONE else nextAction?.visibility = GONE
        playPauseControlLayout?.visibility = if (isVisible) VISIBLE else GONE
        actionProgressView?.visibility = if (isVisible) VISIBLE else GONE
        gearView?.visibility = if (isVisible) VISIBLE else GONE
    }

    /**
     * Shows the playback controls.
     */
    private fun showControls() {
        // A second request while the show animation runs is ignored, so the animation does not
        // restart from its first frame.
        if (!showAnimSet.isRunning) {
            showAnimSet.start()
        }
    }

    /**
     * Does nothing if the warning icon is not in the layout; calling it while the blink is already
     * running leaves it alone.
     */
    fun startBlink() {
        val icon = strengthWarningIcon ?: return
        if (blinkAnimator == null) {
            blinkAnimator = AnimatorHelper.alphaAnimator(icon, 0.5f, 1f, BLINK_DURATION_MS.toLong())
            blinkAnimator?.interpolator = SineBounceInterpolator()

            // Repeats until stopBlink cancels it; BLINK_DURATION_MS sets the length of one cycle.
            blinkAnimator?.repeatCount = ValueAnimator.INFINITE
        }
        if (blinkAnimator?.isRunning == false) {
            // Alpha is reset and the icon made visible just before the animator starts, so the
            // icon does not stay hidden by an earlier stopBlink.
            icon.alpha = 0f
            icon.visibility = VISIBLE
            blinkAnimator?.start()
        }
    }

    /**
     * Resets the icon to transparent and GONE before cancelling, so the icon is hidden however far
     * the blink had gone.
     */
    fun stopBlink() {
        strengthWarningIcon?.alpha = 0f
        strengthWarningIcon?.visibility = GONE
        blinkAnimator?.cancel()
        blinkAnimator = null
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        return super.dispatchKeyEvent(event)
    }

    /**
     * Runs for every touch that reaches this view, including ones that a child consumes
     * afterwards.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Pending auto-hide is cancelled while a finger is down and rescheduled when the touch
            // ends, so the controls never hide during a touch.
            removeCallbacks(autoHideRunnable)
        } else if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            // When the finger lifts or the gesture is cancelled, the countdown restarts from the
            // full showTimeoutMs.
            scheduleAutoHide()
        }
        return super.dispatchTouchEvent(ev)
    }

    fun getIsShowNext(): Boolean = showNext

    fun getIsShowPrevious(): Boolean = showPrevious

    fun getShowTimeoutMs(): Int = showTimeoutMs

    /**
     * Resumes a recorded deadline. For example, with a deadline of 15000 ms uptime, reattaching at
     * 13000 posts the hide after 2000 ms, while reattaching at 16000 hides at once.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        isAttached = true
        if (autoHideAtMs != C.TIME_UNSET) {
            val delayMs = autoHideAtMs - SystemClock.uptimeMillis()
            if (delayMs <= 0) {
                hideControls()
            } else {
                postDelayed(autoHideRunnable, delayMs)
            }
        } else if (isControlsVisible && autoHideAttached) {
            scheduleAutoHide()
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
        }
    }

    fun setActionDispatcher(actionDispatcher: GardaNiaController?) {
        this.actionDispatcher = actionDispatcher
    }

    /**
     * Applies the flag at once, but keeps the arrow GONE while the controls are hidden; the next
     * setVisibility honours it too.
     */
    fun setShowNext(showNext: Boolean) {
        this.showNext = showNext
        nextAction?.visibility = if (showNext && !isHidden) VISIBLE else GONE
    }

    fun setShowPrevious(showPrevious: Boolean) {
        this.showPrevious = showPrevious
        previousAction?.visibility = if (showPrevious && !isHidden) VISIBLE else GONE
    }

    /**
     * A new timeout restarts the countdown straight away when this view is visible; a value of 0
     * or less turns auto-hide off in scheduleAutoHide.
     */
    fun setShowTimeout(showTimeoutMs: Int) {
        this.showTimeoutMs = showTimeoutMs
        if (isControlsVisible) {
            scheduleAutoHide()
        }
    }

    fun setVisibilityListener(visibilityListener: ((Int) -> Unit)?) {
        this.visibilityListener = visibilityListener
    }

    /**
     * Removes pending callbacks, stops the blink and cancels running animations. Cancelling an
     * Animator also runs its onAnimationEnd listeners, so a cancelled hide still reaches the
     * hidden state and reports GONE.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        isAttached = false
        this.removeCallbacks(autoHideRunnable)
        cancelKeepShowing()
        stopBlink()
        if (showAnimSet.isRunning) {
            showAnimSet.cancel()
        }
        if (hideAnimSet.isRunning) {
            hideAnimSet.cancel()
        }
    }

    /**
     * Returns false so the video area's own touch handling still receives every event.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.video_change_position) {
            // Each lift of the finger on the video area restarts the keep-showing loop before the
            // gesture detector sees the event.
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                keepControlsVisible()
            }
            gestureDetector.onTouchEvent(event)
        }
        return false
    }

    private fun cancelKeepShowing() {
        keepShowing = false
        this.removeCallbacks(keepShowingRunnable)
    }

    /**
     * Builds one animator per control found in the layout. Show runs from alpha 0 and an offset
     * position to alpha 1 at rest, and hide runs the reverse, so the two sets mirror each other.
     */
    private fun createFadeAnimators(isShow: Boolean): MutableList<ObjectAnimator> {
        val animatorList = mutableListOf<ObjectAnimator>()
        val fromAlpha = if (isShow) 0f else 1f
        val toAlpha = if (isShow) 1f else 0f
        // The previous arrow slides in from the left and the next arrow from the right, while the
        // back, settings and screen-cast icons drop in from above.
        val topFromTranslationX = if (isShow) (-horizontalFadeDistance) else 0f
        val topToTranslationX = if (isShow) 0f else (-horizontalFadeDistance)
        val topFromTranslationRightX = if (isShow) horizontalFadeDistance else 0f
        val topToTranslationRightX = if (isShow) 0f else horizontalFadeDistance
        val topFromTranslationY = if (isShow) (-verticalFadeDistance) else 0f
        val topToTranslationY = if (isShow) 0f else (-verticalFadeDistance)

        // The progress bar, play/pause control and action name rise from below by 24dp.
        val bottomFromTranslationY = if (isShow) verticalFadeDistance2 else 0f
        val bottomToTranslationY = if (isShow) 0f else verticalFadeDistance2
        val bottomFromTranslationX = if (isShow) -horizontalFadeDistance2 else 0f
        val bottomToTranslationX = if (isShow) 0f else -horizontalFadeDistance2

        // The progress block moves diagonally, 104dp left and 28dp down when hidden, and has no
        // alpha change, so it stays opaque while it moves.
        val progressFromTranslationY = if (isShow) verticalFadeDistance else 0f
        val progressToTranslationY = if (isShow) 0f else verticalFadeDistance

        previousAction?.let {
            val layoutAnim = ObjectAnimator.ofPropertyValuesHolder(
                it,
                (PropertyValuesHolder.ofFloat("alpha", fromAlpha, toAlpha)),
                PropertyValuesHolder.ofFloat("translationX", topFromTranslationX, topToTranslationX),
            )
            animatorList.add(layoutAnim)
        }
        nextAction?.let {
            val layoutAnim = ObjectAnimator.ofPropertyValuesHolder(
                it,
                (PropertyValuesHolder.ofFloat("alpha", fromAlpha, toAlpha)),
                PropertyValuesHolder.ofFloat("translationX", topFromTranslationRightX, topToTranslationRightX),
            )
            animatorList.add(layoutAnim)
        }

        backLayout?.let {
            val layoutAnim = ObjectAnimator.ofPropertyValuesHolder(
                it,
                (PropertyValuesHolder.ofFloat("alpha", fromAlpha, toAlpha)),
                PropertyValuesHolder.ofFloat("translationY", topFromTranslationY, topToTranslationY),
            )
            animatorList.add(layoutAnim)
        }

        settingIcon?.let {
            val layoutAnim = ObjectAnimator.ofPropertyValuesHolder(
                it,
                (PropertyValuesHolder.ofFloat("alpha", fromAlpha, toAlpha)),
                PropertyValuesHolder.ofFloat("translationY", topFromTranslationY, topToTranslationY),
            )
            animatorList.add(layoutAnim)
        }

        linkScreenIcon?.let {
            val layoutAnim = ObjectAnimator.ofPropertyValuesHolder(
                it,
                (PropertyValuesHolder.ofFloat("alpha", fromAlpha, toAlpha)),
                PropertyValuesHolder.ofFloat("translationY", topFromTranslationY, topToTranslationY),
            )
            animatorList.add(layoutAnim)
        }

        actionProgressView?.let {
            val layoutAnim = ObjectAnimator.ofPropertyValuesHolder(
                it,
                (PropertyValuesHolder.ofFloat("alpha", fromAlpha, toAlpha)),
                PropertyValuesHolder.ofFloat("translationY", bottomFromTranslationY, bottomToTranslationY),
            )
            animatorList.add(layoutAnim)
        }

        playPauseControlLayout?.let {
            val layoutAnim = ObjectAnimator.ofPropertyValuesHolder(
                it,
                (PropertyValuesHolder.ofFloat("alpha", fromAlpha, toAlpha)),
                PropertyValuesHolder.ofFloat("translationY", bottomFromTranslationY, bottomToTranslationY),
            )
            animatorList.add(layoutAnim)
        }

        actionNameLayout?.let {
            val layoutAnim = ObjectAnimator.ofPropertyValuesHolder(
                it,
                (PropertyValuesHolder.ofFloat("alpha", fromAlpha, toAlpha)),
                PropertyValuesHolder.ofFloat("translationY", bottomFromTranslationY, bottomToTranslationY),
            )
            animatorList.add(layoutAnim)
        }

        progressLayout?.let {
            val layoutAnim = ObjectAnimator.ofPropertyValuesHolder(
                it,
                (PropertyValuesHolder.ofFloat("translationX", bottomFromTranslationX, bottomToTranslationX)),
                PropertyValuesHolder.ofFloat("translationY", progressFromTranslationY, progressToTranslationY),
            )
            animatorList.add(layoutAnim)
        }

        // The gear indicator only fades and does not move.
        gearView?.let { val layoutAnim = ObjectAnimator.ofPropertyValuesHolder(
            it,
            (PropertyValuesHolder.ofFloat("alpha", fromAlpha, toAlpha)),
        )
            animatorList.add(layoutAnim)
        }
        return animatorList
    }

    /**
     * Hides the playback controls unless the hide animation is already running.
     */
    fun hideControls() {
        // Also the target of autoHideRunnable; a request during a running hide is ignored.
        if (!hideAnimSet.isRunning) {
            hideAnimSet.start()
        }
    }

    /**
     * Checks this view's own visibility, not isHidden, so it can be true while the controls inside
     * are faded out.
     */
    private val isControlsVisible: Boolean
        get() = visibility == VISIBLE

    /**
     * Clears any pending hide before recording a new deadline, so there is never more than one in
     * the queue.
     */
    fun scheduleAutoHide() {
        this.removeCallbacks(autoHideRunnable)
        if (showTimeoutMs > 0) {
            autoHideAtMs = SystemClock.uptimeMillis() + showTimeoutMs
            // When detached or hidden, only the deadline is stored and nothing is posted;
            // onAttachedToWindow uses that stored deadline later.
            if (isAttachedToWindow && !isHidden) {
                this.postDelayed(autoHideRunnable, showTimeoutMs.toLong())
            }
        } else {
            // A timeout of 0 or less disables auto-hide and clears the deadline.
            autoHideAtMs = C.TIME_UNSET
        }
    }

    /**
     * Placed after all field initialisers, so the animator sets, runnables and gesture detector
     * already exist when the views and animations are wired up.
     */
    init {
        initAttributes(attrs, defStyleAttr)
        initViews()
    }

    @SuppressLint("Recycle")
    private fun initAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            // Without attrs the defaults stay: a 5000 ms timeout with auto-hide on attach enabled.
            val a = context.obtainStyledAttributes(attrs, R.styleable.FasciaCoursePlayControlView, defStyleAttr, 0)
            try {
                // 控制自动隐藏的时延
                showTimeoutMs = a.getInt(R.styleable.FasciaCoursePlayControlView_fc_show_timeout, DEFAULT_SHOW_TIMEOUT_MS)
                autoHideAttached = a.getBoolean(R.styleable.FasciaCoursePlayControlView_fc_auto_hide_attached, true)
            } finally {
                // Recycled in finally so the typed array is returned even if reading an attribute
                // throws.
                a.recycle()
            }
        }
        // Inflated with attachToRoot true, so the child views exist as children of this view
        // before initViews looks them up.
        binding = CoursePlayFasciaVideoLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        descendantFocusability = FOCUS_AFTER_DESCENDANTS // 控件焦点处理
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // Any id missing from the layout leaves its field null, and the matching animator and
        // visibility changes are then skipped.
        videoChangePositionView = findViewById(R.id.video_change_position)
        videoChangePositionView?.setOnTouchListener(this)

        backLayout = findViewById(R.id.back_layout)
        settingIcon = findViewById(R.id.iv_course_action_setting)
        linkScreenIcon = findViewById(R.id.iv_course_action_link_screen)
        previousAction = findViewById(R.id.previous_action)
        nextAction = findViewById(R.id.next_action)
        playPauseControlLayout = findViewById(R.id.play_pause_control_layout)
        actionProgressView = findViewById(R.id.action_progress_view)
        progressLayout = findViewById(R.id.ll_action_progress)
        actionNameLayout = findViewById(R.id.ll_action_name)
        gearView = findViewById(R.id.iv_fascia_gear)
        strengthWarningIcon = findViewById(R.id.iv_fascia_strength_warning)

        // With no control views found the list is empty, and the set gets no children, no listener
        // and no duration.
        val showAnimators: MutableList<ObjectAnimator> = createFadeAnimators(true)
        if (showAnimators.isNotEmpty()) {
            showAnimSet.playTogether(showAnimators as Collection<Animator>)
            showAnimSet.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        visibilityListener?.invoke(VISIBLE)
                        // Starts the auto-hide countdown only after the controls are fully shown.
                        scheduleAutoHide()
                    }

                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        // Controls are made visible at the start so that the fade-in can be seen;
                        // this also clears isHidden at once.
                        setVisibility(true)
                    }
                },
            )
            showAnimSet.setDuration(ANIMATION_DURATION_MS.toLong())
        }

        val hideAnimators = createFadeAnimators(false)
        if (hideAnimators.isNotEmpty()) {
            hideAnimSet.playTogether(hideAnimators as Collection<Animator>)
            hideAnimSet.addListener(
                object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super.onAnimationEnd(animation)
                        // Controls are made gone only after the fade-out ends, and the deadline is
                        // cleared so reattaching does not hide them again.
                        setVisibility(false)
                        visibilityListener?.invoke(GONE)
                        removeCallbacks(autoHideRunnable)
                        autoHideAtMs = C.TIME_UNSET
                    }
                },
            )
            hideAnimSet.setDuration(ANIMATION_DURATION_MS.toLong())
        }
    }

    private fun onTapToggle(e: MotionEvent?) {
        if (e == null) return
        // Decides from isHidden, so a tap during the hide animation calls hideControls, which
        // ignores it because the hide is still running.
        if (isHidden) {
            showControls()
        } else {
            hideControls()
        }
    }

    companion object {
        const val ANIMATION_DURATION_MS = 300
        /**
         * Default for showTimeoutMs when the fc_show_timeout attribute is absent.
         */
        const val DEFAULT_SHOW_TIMEOUT_MS = 5_000 // 控制栏自动隐藏时间
        /**
         * Length of one alpha cycle of the strength warning blink.
         */
        const val BLINK_DURATION_MS = 2000
    }
}
