/*
 * Draws three fixed dots whose colors cycle through a three-color palette, forming a loading
 * indicator that appears to flow right. A ValueAnimator sweeps cyclePosition from 0 to the palette
 * size repeatedly. Its update listener only stores the value and requests a redraw at most once
 * per 16 ms, and onDraw turns that value into interpolated colors. The animation starts and stops
 * with window attachment and visibility. startAnimation does nothing while an animator exists, so
 * setCycleDuration stops and restarts a running animation to apply a new duration.
 */
package com.fenvatia.haoqing.aiagent.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import com.fenvatia.haoqing.res.common.R
import display.DensityUtil
import app.util7.ResourceUtils

/**
 * 聊天接收态的自绘加载点视图。
 *
 * 实现思路：
 * 1. 三个圆点位置固定，通过 `ValueAnimator` 驱动循环动画。
 * 2. 每个圆点都会在当前颜色和下一个颜色之间补间，形成往右流动的视觉效果。
 * 3. 动画只负责驱动属性变化，具体颜色计算放在 `onDraw` 中完成。
 *
 * 性能注意点：
 *     1. 避免在 `onDraw()` 中频繁分配对象。
 *     2. 限制动画驱动频率，避免过高刷新导致主线程压力。
 */
class ChatReceiveMessageLoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val colorEvaluator = ArgbEvaluator()

    // 三个圆点的颜色配置。相邻点使用这组颜色做区间插值，制造环形流动的效果。
    private val dotColors = intArrayOf(
        ResourceUtils.getAppColor(R.color.theme_text_color_70),
        ResourceUtils.getAppColor(R.color.theme_text_color_40),
        ResourceUtils.getAppColor(R.color.theme_text_color_20),
    )

    private var animator: ValueAnimator? = null
    /**
     * Goes from 0 to 3 each cycle. The integer part picks the palette slot and the fraction is the
     * blend progress.
     */
    private var cyclePosition: Float = 0f

    // 记录上一次真正触发 invalidate 的时间，用来把重绘频率限制在约 60fps。
    private var lastInvalidateTime: Long = 0
    private val dotRadius = DensityUtil.dp2px(4f)
    private val dotSpacing = DensityUtil.dp2px(10f)
    private val verticalPadding = DensityUtil.dp2px(20f)
    private val horizontalPadding = DensityUtil.dp2px(18f)

    /**
     * Read only when an animator is created, so a change made while stopped applies at the next
     * start.
     */
    private var cycleDuration: Long = 1200L

    fun setCycleDuration(duration: Long) {
        cycleDuration = duration
        if (animator?.isRunning == true) {
            stopAnimation()
            startAnimation()
        }
    }

    fun startAnimation() {
        // This guard keeps attach and visibility callbacks from creating a second animator.
        if (animator != null) return

        animator = ValueAnimator.ofFloat(0f, dotColors.size.toFloat()).apply {
            duration = cycleDuration
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                cyclePosition = animation.animatedValue as Float
                // 限制重绘频率，避免过度重绘。
                val currentTime = SystemClock.uptimeMillis()
                // Frames within 16 ms of the last invalidate still update cyclePosition but skip
                // the redraw. The next frame past the threshold draws the latest value.
                if (currentTime - lastInvalidateTime >= 16) {
                    lastInvalidateTime = currentTime
                    invalidate()
                }
            }
        }
        animator?.start()
    }

    fun stopAnimation() {
        animator?.cancel()
        // Clearing the reference lets the next startAnimation build a fresh animator.
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // On attach, the animation starts only if this view's own visibility is VISIBLE.
        if (visibility == VISIBLE) {
            startAnimation()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onVisibilityChanged(changedView: View, newVisibility: Int) {
        super.onVisibilityChanged(changedView, newVisibility)
        // Changes before attachment are ignored, because onAttachedToWindow handles the start.
        if (!isAttachedToWindow) return

        if (newVisibility == VISIBLE) {
            startAnimation()
        } else {
            stopAnimation()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Three diameters, two gaps and side padding give 24 + 20 + 36 = 80 dp of width and 8 + 40
        // = 48 dp of height. resolveSize then applies the parent's constraints.
        val desiredWidth = ((dotRadius * 2 * 3) + (dotSpacing * 2) + horizontalPadding * 2).toInt()
        val desiredHeight = (dotRadius * 2 + verticalPadding * 2).toInt()
        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val centerY = height / 2f
        // Dots are laid out from the left padding rather than centered, so any extra measured
        // width ends up on the right.
        val startCenterX = horizontalPadding + dotRadius

        val colorCount = dotColors.size
        val currentPosition = cyclePosition.toInt() % colorCount
        val progress = cyclePosition - currentPosition

        repeat(3) { index ->
            // Use rotation to make the animation look like flowing to the right.
            val fromIndex = (currentPosition - index + colorCount) % colorCount
            val toIndex = (fromIndex + 1) % colorCount
            paint.color =
                colorEvaluator.evaluate(progress, dotColors[fromIndex], dotColors[toIndex]) as Int

            // Centers sit one diameter plus spacing apart: 22, 40 and 58 dp from the left edge.
            val centerX = startCenterX + index * (dotRadius * 2 + dotSpacing)
            canvas.drawCircle(centerX.toFloat(), centerY, dotRadius.toFloat(), paint)
        }
    }
}
