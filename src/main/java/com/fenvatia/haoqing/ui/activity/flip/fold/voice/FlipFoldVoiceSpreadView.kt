/*
 * Draws a gradient-filled disc centred in the view and, while animated, a translucent circle
 * behind it whose radius keeps swinging just outside the disc. onSizeChanged derives the centre,
 * disc radius and gradient from the view size, then rebuilds the ValueAnimator; its update
 * listener writes currentRadius and requests a redraw. The start and cancel callbacks set
 * isRunning, which onDraw uses to decide whether to paint the moving circle. Detaching cancels and
 * drops the animator and the external listener, so a later startAnimation waits for a rebuild.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold.voice

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.CycleInterpolator
import appcontext.AppContextHolder
import com.fenvatia.scale.R
import app.date.DensityUtils
import app.util7.ResourceUtils

/**
 * 语音动画
 * 语音图标背景的扩散动效
 */
class FlipFoldVoiceSpreadView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    //最大动态圆宽度
    private val maxCircleWidth by lazy { createMaxCircleWidth() }

    //最小动态圆宽度
    private val minCircleWidth by lazy { createMinCircleWidth() }

    //渐变色起始
    private val startColor by lazy { createStartColor() }

    //渐变色结束
    private val endColor by lazy { createEndColor() }

    //底层圆背景
    private val circlePaint by lazy { createCirclePaint() }

    //动态圆背景
    private val ringPaint by lazy { createRingPaint() }

    //动画
    private var animator: ValueAnimator? = null

    //动画监听器
    private var animatorListener: Animator.AnimatorListener? = null

    //是否开始
    private var isRunning = false

    private var centerX: Float = 0.0f

    private var centerY: Float = 0.0f

    /**
     * Radius of the gradient disc, leaving a maxCircleWidth margin on each side so the moving
     * circle stays inside the view.
     */
    private var baseRadius: Float = 0.0f

    /**
     * Radius of the moving circle, written by the animator on every frame.
     */
    private var currentRadius: Float = 0.0f

    /**
     * The listener is kept so that setupAnimator can attach it to each rebuilt animator.
     */
    fun setAnimatorListener(animatorListener: Animator.AnimatorListener?) {
        this.animatorListener = animatorListener
        if (animatorListener != null) {
            animator?.addListener(animatorListener)
        }
    }

    /**
     * The stored listener is cleared whatever argument is passed.
     */
    fun removeAnimatorListener(animatorListener: Animator.AnimatorListener?) {
        animator?.removeListener(animatorListener)
        this.animatorListener = null
    }

    fun setupAnimator() {
        // Lets a rebuild, for example after a resize, restart the new animator if the old one was
        // running.
        val wasRunning = isRunning
        releaseAnimator()
        // At 3x density with a 100px-wide view, max is 30px and min is 18px, so base is (100-60)/2
        // = 20 and the range is 38 to 50.
        animator = ValueAnimator.ofFloat(baseRadius + minCircleWidth, baseRadius + maxCircleWidth).apply {
            addUpdateListener {
                updateRadius(it)
            }
            animatorListener?.let {
                addListener(it)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationCancel(animation: Animator) {
                    super.onAnimationCancel(animation)
                    this@FlipFoldVoiceSpreadView.isRunning = false
                }

                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)
                    this@FlipFoldVoiceSpreadView.isRunning = true
                }

            })
            duration = 500
            // CycleInterpolator(1f) yields sin(2πt), so each cycle overshoots below the start:
            // with 38 to 50 the radius swings between 26 and 50.
            interpolator = CycleInterpolator(1f)
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
        }
        if (wasRunning) {
            animator?.start()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Builds the animator only once the view has a size, for example on reattach after a
        // detach has dropped the animator.
        if (animator == null && width > 0) {
            setupAnimator()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cleared directly because releaseAnimator removes the listeners before cancelling, so the
        // cancel callback never runs.
        isRunning = false

        releaseAnimator()
        // After detach, startAnimation does nothing until onAttachedToWindow or onSizeChanged
        // builds a new animator.
        animator = null
        animatorListener = null
    }

    private fun releaseAnimator() {
        animator?.let {
            it.removeAllUpdateListeners()
            it.removeAllListeners()
            it.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The ring is drawn first so the disc covers its middle, leaving only a band visible.
        if (isRunning) {
            canvas.drawCircle(centerX, centerY, currentRadius, ringPaint)
        }
        canvas.drawCircle(centerX, centerY, baseRadius, circlePaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient runs diagonally across the disc's bounding box, from its top-left corner to
        // its bottom-right.
        val shader = LinearGradient(maxCircleWidth.toFloat(), maxCircleWidth.toFloat(), (w - maxCircleWidth).toFloat(), (h - maxCircleWidth).toFloat(),
                startColor, endColor, Shader.TileMode.CLAMP)
        circlePaint.shader = shader
        centerX = w / 2.0f
        centerY = h / 2.0f
        baseRadius = (w - maxCircleWidth * 2f) / 2.0f
        currentRadius = baseRadius + minCircleWidth

        setupAnimator()
    }

    /**
     * 开始动画
     */
    fun startAnimation() {
        // Does nothing before the first onSizeChanged, because no animator exists yet.
        animator?.start()
    }

    /**
     * 结束动画
     */
    fun stopAnimation() {
        animator?.cancel()
        // The cancel callback has just cleared isRunning, so redrawing removes the ring.
        postInvalidate()
    }

    companion object {
        /**
         * Pixel sizes come from the application context, not this view's context.
         */
        private fun createMaxCircleWidth(): Int = DensityUtils.dp2px(AppContextHolder.getAppContext(), 10.0f)

        private fun createMinCircleWidth(): Int = DensityUtils.dp2px(AppContextHolder.getAppContext(), 6.0f)

        private fun createStartColor(): Int = ResourceUtils.getAppColor(R.color.flip_fold_voice_bg_start_color)

        private fun createEndColor(): Int = ResourceUtils.getAppColor(R.color.flip_fold_voice_bg_end_color)

        private fun createCirclePaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.FILL
            }
        }

        private fun createRingPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.FILL
                color = ResourceUtils.getAppColor(R.color.new_theme_blue_20)
            }
        }

        private fun FlipFoldVoiceSpreadView.updateRadius(valueAnimator: ValueAnimator) {
            // animatedValue is the Float produced by ofFloat, parsed back from its string form.
            currentRadius = valueAnimator.animatedValue.toString().toFloat()
            postInvalidate()
        }
    }
}
