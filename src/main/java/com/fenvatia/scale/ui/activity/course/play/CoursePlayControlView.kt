/*
 * Provides the tap-to-toggle control overlay for course video playback, with controls that
 * auto-hide and separate portrait and landscape arrangements. On construction it inflates a
 * controller layout, binds its child views and builds one show and one hide AnimatorSet, which
 * fade and slide the back button and the settings column. A single tap on the position view plays
 * whichever set fits the hidden flag, and touches anywhere in the overlay pause and restart the
 * auto-hide countdown. The deadline is kept in hideAtTime, so a view that is detached and
 * reattached can resume or finish its pending hide.
 */
package com.fenvatia.scale.ui.activity.course.play

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.scale.ui.view.ProgressView

import timber.log.Timber

/**
 * 视频控制UI部分
 */
class CoursePlayControlView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), View.OnTouchListener {
    companion object {
        /**
         * Default auto-hide delay in milliseconds, used when the show_timeout attribute is absent.
         */
        const val DEFAULT_HIDE_DELAY = 5000
        /**
         * Length in milliseconds of both the show and the hide animation.
         */
        const val ANIM_DURATION = 300
    }

    /**移动位置 view，处理单击*/
    private var changePositionView: View? = null
    /**返回按钮*/
    private var backButton: ImageView? = null

    /**横屏、竖屏布局专用 start**/
    /**竖屏 控件及layout*/
    private var verticalControlLayout: RelativeLayout? = null
    /**横屏 快退 开始键*/
    private var centerLeftView: AppCompatImageView? = null
    /**横屏 暂停键*/
    private var centerRightView: AppCompatImageView? = null

    /**说明按钮*/
    private var descView: AppCompatImageView? = null
    /**设置按钮*/
    private var settingView: AppCompatImageView? = null
    /**连屏按钮*/
    private var linkScreenView: AppCompatImageView? = null
    /**全屏按钮*/
    private var orientationView: AppCompatImageView? = null
    /**控制区域 layout*/
    private var settingLayout: LinearLayout? = null

    /**底部数字区域，横屏、竖屏时 设置padding*/
    private var bottomNumLayout: LinearLayout? = null
    /**竖屏 播放进度条*/
    private var progressView: ProgressView? = null

    /**横屏情况下 暂停键 layout*/
    private var playPauseLayout: View? = null

    /**返回区域 layout容器*/
    private var backLayout: ConstraintLayout? = null

    /*** 控件是否已隐藏*/
    private var hidden = false

    /**是否已附加到窗口*/
    private var attached = false

    /**
     * Pixel sizes are converted once, on first use, through DensityUtil2 and then reused by both
     * layout arrangements and the animation distances.
     */
    private val dp120Lazy by lazy {
        DensityUtil2.dpToPx(120f)
    }
    private val dp64Lazy by lazy {
        DensityUtil2.dpToPx(64f)
    }
    private val dp50Lazy by lazy {
        DensityUtil2.dpToPx(50f)
    }
    /**横屏、竖屏 设置按钮尺寸 */
    private val dp48Lazy by lazy { DensityUtil2.dpToPx(48f) }

    /**
     * The 16dp value is the sideways slide distance of the animations and the small margin and
     * padding in portrait.
     */
    private val dp16Lazy by lazy { DensityUtil2.dpToPx(16f) }
    /**左右渐变消失距离*/
    private val horizontalFadeDistance by lazy { dp16Lazy.toFloat() }
    /**上下渐变消失距离*/
    private val verticalFadeDistance by lazy { dp64Lazy.toFloat() }
    /***show Animation Set*/
    private val showAnimSet by lazy { AnimatorSet() }
    /**hide Animation Set*/
    private val hideAnimSet by lazy { AnimatorSet() }

    /**
     * Read from the auto_hide_enable attribute, default true; when false, restartAutoHide never
     * schedules a hide.
     */
    private var autoHideEnabled: Boolean = true
    /** 消失时间*/
    private var autoHideTimeout: Int = DEFAULT_HIDE_DELAY
    /** 消失时刻，-9223372036854775807L 表示未设置*/
    private var hideAtTime: Long = -9223372036854775807L
    /**是否为竖屏模式*/
    private var vertical = true //竖屏显示
    /**是否显示 屏幕方向 全屏模式 图标*/
    private var orientationEnabled = true
    /**
     * While true, pollRunnable keeps posting itself again; startPolling sets it and stopPolling
     * clears it.
     */
    private var polling = false
    /**消失任务*/
    private var hideRunnable: Runnable? = null

    /**轮询任务实现*/
    private var pollRunnable: Runnable = object : Runnable {
        // Reschedules itself every autoHideTimeout milliseconds until polling turns false.
        override fun run() {
            if (polling) {
                postDelayed(this, autoHideTimeout.toLong())
            }
        }
    }

    /** 处理单击事件*/
    private var gestureDetector =
        GestureDetector(context.applicationContext, object : GestureDetector.SimpleOnGestureListener() {
            // Gets only the events that onTouch forwards from the position view, so a tap
            // elsewhere in the overlay never toggles the controls.
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                handleTap(e)
                return super.onSingleTapConfirmed(e)
            }
        })

    /**
     * Order matters: readAttributes inflates the layout that bindViews searches, and bindViews
     * builds the animations before hideRunnable exists.
     */
    init {
        //读取属性
        readAttributes(attrs, defStyle)
        //绑定view
        bindViews()
        //定义消失任务
        hideRunnable = Runnable { startHideAnimation() }
    }

    /**
     * 关闭轮训定时任务
     */
    private fun stopPolling() {
        // Clearing the flag stops a run that is already executing from posting itself again, and
        // removeCallbacks drops the one still queued.
        polling = false
        removeCallbacks(pollRunnable)
    }

    /**刷新动画*/
    private fun buildAnimators(isVertical: Boolean): ArrayList<ObjectAnimator> {
        Timber.d("==========course Control getAnimList isVertical = ${vertical}")
        // isVertical picks the direction, not the screen orientation: true builds the show
        // animators and false builds the hide animators.
        val animList = arrayListOf<ObjectAnimator>()
        // Show runs alpha 0 to 1, and hide runs 1 to 0.
        val alphaStart = if (isVertical) 0f else 1f
        val alphaEnd = if (isVertical) 1f else 0f
        // With a 16dp fade distance, showing slides the back button from -16dp to 0 and the
        // settings column from +16dp to 0, so they move in from opposite edges; hiding reverses
        // both.
        val translationXStart = if (isVertical) -horizontalFadeDistance else 0f
        val translationXEnd = if (isVertical) 0f else -horizontalFadeDistance
        val translationXStart2 = if (isVertical) horizontalFadeDistance else 0f
        val translationXEnd2 = if (isVertical) 0f else horizontalFadeDistance
        val translationYStart = if (isVertical) -verticalFadeDistance else 0f
        val translationYEnd = if (isVertical) 0f else -verticalFadeDistance

        // One alpha holder is shared by both animators, so the two views fade in step.
        val alphaHolder = PropertyValuesHolder.ofFloat("alpha", alphaStart, alphaEnd)
        val translationXHolder = PropertyValuesHolder.ofFloat("translationX", translationXStart, translationXEnd)
        val translationXHolder2 = PropertyValuesHolder.ofFloat("translationX", translationXStart2, translationXEnd2)
        val translationYHolder = PropertyValuesHolder.ofFloat("translationY", translationYStart, translationYEnd)

        // A view missing from the inflated layout simply gets no animator; if both are missing the
        // list is empty.
        backButton?.let {
            animList.add(ObjectAnimator.ofPropertyValuesHolder(it,alphaHolder,translationXHolder))
        }
        settingLayout?.let {
            animList.add(ObjectAnimator.ofPropertyValuesHolder(it, alphaHolder, translationXHolder2))
        }
        return animList
    }

    /**
     * 隐藏 view动画播放
     */
    private fun startHideAnimation() {
        // The isRunning guard keeps a second tap or timer from restarting a hide that is already
        // in progress.
        if (!hideAnimSet.isRunning) {
            hideAnimSet.start()
        }
    }

    /**
     * 创建 show && hide 动画
     */
    private fun setupAnimations() {
        // Called once, from bindViews, so each set gets exactly one listener; calling it again
        // would add another listener.
        val showAnimList = buildAnimators(true)
        if (showAnimList.isNotEmpty()) {
            showAnimSet.playTogether(showAnimList)
            showAnimSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator?) {
                    super.onAnimationStart(animation)
                    // Views are made visible at the start so the fade-in can be seen, and the
                    // hidden flag is cleared before the countdown restarts.
                    setVisibility(true)
                }

                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // The auto-hide countdown starts only after the show animation ends, so it is
                    // a full timeout after the controls are fully shown.
                    restartAutoHide()
                }
            })
            showAnimSet.duration = ANIM_DURATION.toLong()
        }
        val hideAnimList = buildAnimators(false)
        if (hideAnimList.isNotEmpty()) {
            hideAnimSet.playTogether(hideAnimList)
            hideAnimSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    super.onAnimationEnd(animation)
                    // Views turn GONE only after the fade-out ends, and then the pending hide task
                    // and stored deadline are cleared so nothing fires on views that are already
                    // hidden.
                    setVisibility(false)
                    //移除消失任务
                    removeCallbacks(hideRunnable)
                    hideAtTime = -9223372036854775807L
                }
            })
            hideAnimSet.duration = ANIM_DURATION.toLong()
        }
    }


    /**
     * 读取配置文件
     */
    @SuppressLint("Recycle")
    private fun readAttributes(attrs: AttributeSet?, defStyle: Int) {
        // Used when no attributes are given or controller_layout_id is not set.
        var controllerLayoutId = R.layout.course_play_video_layout
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.CoursePlayControlView, defStyle, 0).apply {
                // The finally block recycles the TypedArray even if reading an attribute throws.
                try {
                    controllerLayoutId = getResourceId(R.styleable.CoursePlayControlView_controller_layout_id, R.layout.course_play_video_layout)
                    autoHideTimeout = getInt(R.styleable.CoursePlayControlView_show_timeout, DEFAULT_HIDE_DELAY)
                    autoHideEnabled = getBoolean(R.styleable.CoursePlayControlView_auto_hide_enable, true)
                } finally {
                    recycle()
                }
            }
        }
        //绑定layout
        LayoutInflater.from(context).inflate(controllerLayoutId, this)
        //父Layout不聚焦
        descendantFocusability = ViewGroup.FOCUS_AFTER_DESCENDANTS;
    }



    /**
     * 绑定view
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun bindViews() {
        // Only this view gets the touch listener, so it is the one area where taps toggle the
        // controls.
        changePositionView = findViewById(R.id.video_change_position)
        changePositionView?.setOnTouchListener(this)
        //返回键
        backButton = findViewById(R.id.iv_back)
        //设置按钮
        settingView = findViewById(R.id.id_setting_tv)
        linkScreenView = findViewById(R.id.id_link_screen_iv)
        descView = findViewById(R.id.id_video_desc_tv)
        //全屏状态
        orientationView = findViewById(R.id.id_orientation_tv)
        verticalControlLayout = findViewById(R.id.id_video_v_control_layout)
        centerLeftView = findViewById(R.id.id_center_left_h_iv) // 横屏时才显示
        centerRightView = findViewById(R.id.id_center_right_h_iv) // 横屏时才显示
        settingLayout = findViewById(R.id.id_setting_layout)

        bottomNumLayout = findViewById(R.id.ll_bottom_num)
        //进度条
        progressView = findViewById(R.id.id_normal_progress_view)

        //横向状态暂定键
        playPauseLayout = findViewById(R.id.play_pause_control_layout)
        //返回区域layout
        backLayout = findViewById(R.id.back_layout)

        //创建出 show && hide 动画
        setupAnimations()
    }

    /**
     * Checks the overlay's own View visibility, not the hidden flag that tracks the back button
     * and settings column.
     */
    private fun isVisibleNow() = visibility == View.VISIBLE

    /**
     * 显示为横屏 布局样式
     */
    private fun applyLandscapeLayout() {
        // In landscape the portrait control block is removed from layout entirely, and the center
        // buttons and play-pause area appear instead.
        verticalControlLayout?.visibility = GONE
        centerLeftView?.visibility = View.VISIBLE
        centerRightView?.visibility = View.VISIBLE

        playPauseLayout?.visibility = View.VISIBLE
        progressView?.visibility = View.GONE
        // The settings buttons become a row centred vertically, with 64dp right padding.
        settingLayout?.apply {
            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
            setPadding(0, 0, dp64Lazy, 0)
        }
        // The setting button is fixed at 48dp square with a 16dp gap to its left in the row.
        val msg = LinearLayout.LayoutParams(dp48Lazy, dp48Lazy).apply {
            setMargins(dp16Lazy, 0, 0, 0)
        }
        settingView?.layoutParams=msg

        // Leaves 64dp on the left and 24dp at the bottom of the number area.
        bottomNumLayout!!.setPadding(dp64Lazy, 0, 0, DensityUtil2.dpToPx(24f))
        // 返回按钮区域
        backLayout?.let { layout ->
            (layout.layoutParams as? RelativeLayout.LayoutParams)?.let { lp ->
                lp.leftMargin = dp64Lazy
                // Assigning the changed params back requests a new layout so the 64dp margin takes
                // effect; a backLayout whose params are not RelativeLayout.LayoutParams is left
                // unchanged.
                layout.layoutParams = lp
            }
        }
    }

    /**
     * control 显示/隐藏
     */
    private fun setVisibility(isVisible: Boolean) {
        // This overload takes a Boolean, so it does not replace View.setVisibility(int); it
        // changes only the two animated views and the hidden flag that handleTap reads.
        hidden = !isVisible
        backButton?.visibility = if (isVisible) View.VISIBLE else View.GONE
        settingLayout?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Toggles on the hidden flag: hidden controls play the show set and visible ones play the hide
     * set.
     */
    private fun handleTap(e: MotionEvent?) {
        if (e == null) {
            return
        }
        if (hidden) {
            startShowAnimation()
        } else {
            startHideAnimation()
        }
    }

    /**
     * 播放动画
     */
    private fun startShowAnimation() {
        // Same guard as the hide path, so taps during a fade-in do not restart it.
        if (!showAnimSet.isRunning) {
            showAnimSet.start()
        }
    }

    /**
     * 显示为竖屏布局样式
     */
    private fun applyPortraitLayout() {
        // In portrait the center buttons are INVISIBLE rather than GONE, so they keep their space
        // in the layout while the portrait block and progress bar show.
        verticalControlLayout?.visibility = VISIBLE
        centerLeftView?.visibility = INVISIBLE
        centerRightView?.visibility = INVISIBLE
        playPauseLayout?.visibility = GONE
        progressView?.visibility = View.VISIBLE


        val dp48 = dp48Lazy
        val dp16 = dp16Lazy

        // The settings buttons are stacked in a horizontally centred column with 16dp right
        // padding.
        settingLayout?.apply {
            gravity = Gravity.CENTER_HORIZONTAL
            orientation = LinearLayout.VERTICAL
            setPadding(0, 0, dp16, 0)
        }

        // In the column, each 48dp setting button sits 16dp below the item above it.
        val msg = LinearLayout.LayoutParams(dp48, dp48).apply {
            setMargins(0, dp16, 0, 0)
        }
        settingView?.layoutParams=msg
        // Portrait leaves 30dp below the number area and no side padding.
        bottomNumLayout?.setPadding(0, 0, 0, DensityUtil2.dpToPx(30f))
        backLayout?.let { layout ->
            (layout.layoutParams as? RelativeLayout.LayoutParams)?.let { lp ->
                lp.leftMargin = dp16Lazy
                // Resets the back area's left margin to 16dp, the portrait counterpart of the 64dp
                // landscape margin.
                layout.layoutParams = lp
            }
        }

    }


    private fun resetAnimations() {
        Timber.d("==========course Control resetAnim")
        val showAnimList = buildAnimators(true)
        Timber.d("==========course Control resetAnim showAnim: ${showAnimList}")
        showAnimSet.let {
            if (showAnimList.isNotEmpty()) {
                it.playTogether(showAnimList)
            }
        }

        val hideAnimList = buildAnimators(false)
        Timber.d("==========course Control resetAnim hideAnim: ${hideAnimList}")
        hideAnimSet.let {
            if (hideAnimList.isNotEmpty()) {
                it.playTogether(hideAnimList)
            }
        }
    }


    /**
     * 更新 横屏 竖屏 布局
     */
    private fun updateLayout() {
        // Picks the arrangement from the stored flag; the animations are not rebuilt here.
        if (vertical) {
            applyPortraitLayout()
        } else {
            applyLandscapeLayout()
        }
    }

    /**
     * 开始轮训
     */
    private fun startPolling() {
        // Stopping first ensures only one pollRunnable is queued, however often a touch-up
        // restarts polling.
        stopPolling()
        polling = true
        postDelayed(pollRunnable, autoHideTimeout.toLong())
    }


    /**
     * 分发键盘事件
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        val handled: Boolean = super.dispatchKeyEvent(event)
        return handled
    }

    /**  分发 触摸消息*/
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // A finger down anywhere in the overlay, children included, cancels the pending hide so
        // the controls stay up while touched; up or cancel starts a fresh countdown.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // 移除消失任务
            removeCallbacks(hideRunnable)
        } else if (ev.actionMasked == MotionEvent.ACTION_UP || ev.actionMasked == MotionEvent.ACTION_CANCEL) {
            // 重启计数消失时间
            restartAutoHide()
        }
        // The timer logic runs before the event goes to children, and the result of normal
        // dispatch is returned unchanged.
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Public so callers can push the hide back after their own interactions.
     */
    fun restartAutoHide() {
        // 移除消失任务
        removeCallbacks(hideRunnable)
        // Auto-hide disabled, or a timeout of zero or less, turns auto-hide off and clears any
        // stored deadline.
        if (autoHideEnabled && autoHideTimeout > 0) {
            // Example: with a 5000ms timeout at uptime 10000, the deadline becomes 15000; the task
            // is posted only when attached and shown, but the deadline is stored either way for
            // onAttachedToWindow.
            hideAtTime = SystemClock.uptimeMillis() + autoHideTimeout
            if (isAttachedToWindow && !hidden) {
                // 重启 消失任务
                postDelayed(hideRunnable, autoHideTimeout.toLong())
            }
        } else {
            hideAtTime = -9223372036854775807L
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attached = true
        // Resumes a stored deadline. With hideAtTime 15000 and uptime 12000 the hide is posted
        // after 3000ms, and at uptime 16000 the delay is -1000, so it hides at once.
        if (hideAtTime != -9223372036854775807L) {
            val delay = hideAtTime - SystemClock.uptimeMillis()
            if (delay <= 0) {
                //消失动画
                startHideAnimation()
            } else {
                postDelayed(hideRunnable, delay)
            }
        } else if (isVisibleNow() && autoHideEnabled) {
            // 可见 ｜ 允许 自动 消失
            //重启消失时间
            restartAutoHide()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        attached = false
        // Pending tasks and running animations are stopped so nothing acts on the view while it is
        // off-window; hideAtTime is kept for the next attach.
        removeCallbacks(hideRunnable)
        stopPolling()
        if (showAnimSet.isRunning) {
            showAnimSet.cancel()
        }
        if (hideAnimSet.isRunning) {
            hideAnimSet.cancel()
        }
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Returning false in every case leaves the event to the view's own handling, while the
        // gesture detector watches it for taps.
        if (v.id == R.id.video_change_position) {
            if (event.actionMasked == MotionEvent.ACTION_UP) {
                //开启轮询
                startPolling()
            }
            gestureDetector.onTouchEvent(event)
        }
        return false
    }

    /**
     * 控制全屏 图标 显示
     */
    fun setOrientationEnable(isShowOrientation: Boolean) {
        // Stores the flag and shows or removes the full-screen icon right away.
        orientationEnabled = isShowOrientation
        orientationView?.visibility = if (isShowOrientation) View.VISIBLE else View.GONE
    }

    /**
     * 设置是否为竖屏样式
     */
    fun setVerticalLayout(isVertical: Boolean) {
        // Stores the mode and applies the matching arrangement at once.
        vertical = isVertical
        updateLayout()
    }
}
