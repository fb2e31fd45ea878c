/*
 * Draws a 240-degree gauge that starts at 150 degrees: a light full-length track, with a thicker
 * gradient arc on top whose sweep shows progress. animateProgress turns a fraction into a target
 * sweep and animates from the current sweep over 500 ms. Each animation frame stores the new sweep
 * and calls postInvalidate, so onDraw repaints both arcs. onSizeChanged fills arcRect, which
 * onDraw uses for both arcs.
 */
package com.fenvatia.scale.ui.activity.newtarge.charview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import com.fenvatia.utils.common.DensityUtil

/**
 * 目标体重 进度表示图
 */
class VelroNoProgressView @JvmOverloads constructor(
        context: Context,
        attributeSet: AttributeSet? = null,
        defaultStyleAttr: Int = 0
) : View(context, attributeSet, defaultStyleAttr) {

    //区域
    private val arcRect = RectF()

    //进度宽度
    private val progressWidth: Float by lazy { DensityUtil.dpToPx(context, 8f) }
    //弧线宽度
    private val arcWidth: Float by lazy { DensityUtil.dpToPx(context, 4f) }
    //弧线开始角度
    private val startAngle: Float = 150f
    //弧线扫描角度
    private val sweepAngle = 240f
    //弧线结尾半径
    private val arcTailCircleRadius: Float by lazy { DensityUtil.dpToPx(context, 5f) }

    //渐变色
    private val paintGradient: SweepGradient by lazy {
        // The centre comes from width and height the first time this is read, which is the first
        // draw with progress above zero. Later size changes do not move it.
        SweepGradient(
                width / 2f,
                height / 2f,
                intArrayOf(
                        0xFF00D3C7.toInt(),
                        0xFF06AAC2.toInt(),
                        0xFF00D3C7.toInt()
                ),
                floatArrayOf(
                        0f,
                        0.4f,
                        1f
                )
        )
    }

    //画笔 白色弧线
    private val placeHolderCirclePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = 0xFFEBF3F5.toInt()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = arcWidth
        }
    }

    //绿色弧线画笔
    private val progressArcPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = progressWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = 0xFF00D3C7.toInt()
            shader = paintGradient
        }
    }

    //进行动画
    private var animator: ValueAnimator? = null
    //进度
    private var progress = 0f

    /**
     * 进度 动画
     */
    fun animateProgress(@FloatRange(from = 0.0) weightProgress: Float) {
        // The fraction is clamped and mapped to degrees: 0.5 gives 120, -0.2 gives 0, 1.5 gives
        // the full 240.
        val goalProgress = when {
            weightProgress < 0 -> 0f
            weightProgress <= 1f -> sweepAngle * weightProgress
            else -> sweepAngle
        }
        // Cancelling first stops the old animator from writing progress as well. The new one
        // starts from the current progress, so the arc moves on from where it is.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(
                progress,
                goalProgress
        )

        animator?.addUpdateListener {
            onAnimationUpdate(it)
        }

        animator?.duration = 500L
        animator?.start()
    }

    private fun onAnimationUpdate(animator: ValueAnimator) {
        // ofFloat gives a Float value, which is read here through its string form.
        progress = animator.animatedValue.toString().toFloat()
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops frame updates from invalidating a view that is no longer attached.
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, placeHolderCirclePaint)

        // The progress arc shares the track's start angle and is drawn only when its sweep is
        // positive.
        if (progress > 0) {
            canvas.drawArc(arcRect, startAngle, progress, false, progressArcPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only width is used. Example: width 300, tail radius 15, progress width 24 gives (300 -
        // 30 - 24) / 2 = 123.
        val radius = ((width - arcTailCircleRadius * 2 - progressWidth) / 2f)

        arcRect.setEmpty()
        // The inset is the tail radius plus half the stroke: 15 + 12 = 27, so the right edge is 27
        // + 246 = 273, leaving 27 on each side.
        arcRect.left = (arcTailCircleRadius + progressWidth / 2)
        arcRect.top = (arcTailCircleRadius + progressWidth / 2)
        arcRect.right = (arcRect.left + radius * 2)
        arcRect.bottom = (arcRect.top + radius * 2)
    }

}
