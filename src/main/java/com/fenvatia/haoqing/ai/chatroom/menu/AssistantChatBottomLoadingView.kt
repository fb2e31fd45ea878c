/*
 * Shows a row of round dots whose alpha pulses from a dim value to fully opaque, as a loading
 * indicator. Count, size, spacing, colour and timing come from XML attributes first and can then
 * be changed by setters. Settings that affect layout rebuild every dot view, while alpha and
 * colour are updated on the existing views. startAnimation and stopAnimation toggle the animating
 * flag, and rebuildDots checks that flag, so a rebuild during animation restarts animators on the
 * new views.
 */
package com.fenvatia.haoqing.ai.chatroom.menu

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import com.fenvatia.scale.R

class AssistantChatBottomLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    // 配置参数
    private var dotCount = 3
    private var dotRadius = 10
    private var dotSpacing = 20
    private var animationDuration = 500
    private var dotAlpha = 0.5f
    private var dotColor = Color.BLACK

    private var dots = arrayOfNulls<View>(dotCount)
    private var animating = false

    // 正在运行的透明度动画，停止时需要取消
    private val animators = mutableListOf<ObjectAnimator>()

    init {
        orientation = HORIZONTAL
        attrs?.let { applyAttributes(it) }
        // The array is reallocated after applyAttributes because dot_count from XML may be larger
        // than the default size the field was created with, and rebuildDots would then index past
        // its end.
        dots = arrayOfNulls(dotCount)
        rebuildDots()
    }


    private fun startDotAnimators() {
        for (i in 0 until dotCount) {
            ObjectAnimator.ofFloat(dots[i], "alpha", dotAlpha, 1f).apply {
                duration = animationDuration.toLong()
                // Staggers the dots into a wave: with 500 ms and 3 dots the delays are 0, 166 and
                // 333 ms after integer division. startDelay only delays the first cycle, so the
                // offset carries through every RESTART repeat.
                startDelay = (animationDuration * i / dotCount).toLong()
                repeatCount = ObjectAnimator.INFINITE
                repeatMode = ObjectAnimator.RESTART
            }.also { animators.add(it) }.start()
        }
    }

    private fun createDot(): View {
        val dotView = View(context)
        // Every dot, including the last, gets a right margin, so the row is count × (2·radius +
        // spacing) wide; the defaults 3, 10 and 20 give 120 px.
        dotView.layoutParams = LayoutParams(dotRadius * 2, dotRadius * 2).apply {
            setMargins(0, 0, dotSpacing, 0)
        }

        val shape = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(dotColor)
        }
        dotView.background = shape
        dotView.alpha = dotAlpha // 设置初始透明度
        return dotView
    }

    private fun applyAttributes(attrs: AttributeSet) {
        // The current field values act as fallbacks, so any unset attribute keeps its default.
        // Dimension attributes are converted to pixels, while the plain defaults are already in
        // pixels. The TypedArray must be recycled once read.
        context.obtainStyledAttributes(attrs, R.styleable.AssistantChatBottomLoadingView).apply {
            dotCount = getInt(R.styleable.AssistantChatBottomLoadingView_dot_count, dotCount)
            dotRadius =
                getDimensionPixelSize(R.styleable.AssistantChatBottomLoadingView_dot_radius, dotRadius)
            dotSpacing =
                getDimensionPixelSize(R.styleable.AssistantChatBottomLoadingView_dot_spacing, dotSpacing)
            animationDuration = getInt(
                R.styleable.AssistantChatBottomLoadingView_animation_duration, animationDuration
            )
            dotAlpha = getFloat(R.styleable.AssistantChatBottomLoadingView_dot_alpha, dotAlpha)
            dotColor = getColor(R.styleable.AssistantChatBottomLoadingView_dot_color, dotColor)
            recycle()
        }
    }

    private fun rebuildDots() {
        // The old animators target views that are about to be removed, so they are cancelled and
        // dropped before new dots are created.
        animators.forEach { it.cancel() }
        animators.clear()
        removeAllViews()
        for (i in 0 until dotCount) {
            val dot = createDot()
            dots[i] = dot
            addView(dot)
        }
        if (animating) {
            startDotAnimators()
        }
    }

    fun startAnimation() {
        // The flag guard stops repeated calls from stacking a second set of animators on the same
        // dots.
        if (!animating) {
            animating = true
            startDotAnimators()
        }
    }

    fun stopAnimation() {
        if (animating) {
            animating = false
            dots.forEach { dot -> dot?.animate()?.cancel() }
            animators.forEach { it.cancel() }
            animators.clear()
        }
    }

    fun setAnimationDuration(duration: Int) {
        this.animationDuration = duration
    }

    fun setDotAlpha(alpha: Float) {
        this.dotAlpha = alpha
        // Only the resting alpha changes here; running animators keep the start value they were
        // built with until the next rebuild or start.
        dots.forEach { dot -> dot?.alpha = dotAlpha }
    }

    fun setDotColor(color: Int) {
        this.dotColor = color
        // The cast below holds because createDot always installs a GradientDrawable as the
        // background.
        dots.forEach { dot ->
            if (dot != null) {
                (dot.background as GradientDrawable).setColor(dotColor)
            }
        }
    }

    fun setDotCount(count: Int) {
        this.dotCount = count
        dots = arrayOfNulls(count)
        // Layout params are fixed when a dot is created, so count, radius and spacing changes all
        // go through a full rebuild.
        rebuildDots()
    }

    fun setDotRadius(radius: Int) {
        this.dotRadius = radius
        rebuildDots() // 重建点以应用新参数
    }

    fun setDotSpacing(spacing: Int) {
        this.dotSpacing = spacing
        rebuildDots() // 重建点以应用新参数
    }
}
