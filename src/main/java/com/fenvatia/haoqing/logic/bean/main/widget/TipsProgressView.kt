/*
 * Draws a thin ring, with 1.5dp strokes, and a skinnable progress arc that starts at 12 o'clock
 * and runs clockwise. startAnimation builds a 4000 ms animator from 0 to the target angle only on
 * its first call; later calls start that same animator again with the first target. Each frame
 * stores sweepAngle and invalidates. onDraw then draws the placeholder circle, and the arc only
 * while the sweep is positive. applySkin2 re-reads the arc color from SkinManager.
 */
package com.fenvatia.haoqing.logic.bean.main.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import colorutil.SkinManager
import com.fenvatia.scale.R
import skin.Skinnable
import app.date.DensityUtils

class TipsProgressView : View, Skinnable {
    private val arcBounds = RectF()

    private val placeHolderCirclePaint by lazy { createPlaceHolderPaint() }
    private val progressArcPaint by lazy { createProgressArcPaint() }

    /**
     * 圆环尽头的点
     */
    private val arcTailCircleRadius by lazy { defaultArcTailRadius() }

    private var animator: ValueAnimator? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr)

    /**
     * 开始执行动画，从 0 开始；动画只在首次调用时创建。
     *
     * @param progress 环绕百分比，会校验 progress 是否在 [0, 1] 区间内。
     */
    fun startAnimation(@FloatRange(from = 0.0) progress: Float) {
        if (null == animator) {
            // Target angle: 0.5 becomes 180, negatives become 0, and values above 1 become 361 for
            // a closed ring.
            animator = ValueAnimator.ofFloat(0f, when {
                progress < 0 -> {
                    0f
                }
                progress > 1 -> {
                    361f
                }
                else -> {
                    progress * 360f
                }
            }).apply {
                addUpdateListener {
                    sweepAngle = it.animatedValue.toString().toFloat()
                    postInvalidate()
                }
                duration = 4000
            }
        }
        // On repeat calls this starts the animator built on the first call, so a new progress
        // value has no effect.
        animator?.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops frame updates from invalidating a detached view.
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Draw placeHolderCircle
        canvas.drawOval(arcBounds, placeHolderCirclePaint)
        val restoreCount = canvas.save()
        // Rotating -90° about the centre makes angle 0 point up, so the arc begins at 12 o'clock.
        canvas.rotate(-90f, arcBounds.centerX(), arcBounds.centerY())
        // Draw progressArc
        if (sweepAngle > 0) {
            canvas.drawArc(arcBounds, 0f, sweepAngle, false, progressArcPaint)

        }
        canvas.restoreToCount(restoreCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Radius from width only: 100px wide with a 5px tail gives (100 - 10) / 2 = 45, so the
        // bounds span 5..95.
        val arcSize = (width - arcTailCircleRadius * 2) / 2

        arcBounds.setEmpty()
        arcBounds.left = arcTailCircleRadius
        arcBounds.top = arcTailCircleRadius
        arcBounds.right = arcBounds.left + arcSize * 2
        arcBounds.bottom = arcBounds.top + arcSize * 2
    }

    /**
     * Current arc angle in degrees, written only by the animator's update listener.
     */
    private var sweepAngle = 0f

    private fun createPlaceHolderPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = 0xffe9edf2.toInt()
            style = Paint.Style.STROKE
            strokeWidth = DensityUtils.dpToPxFloat(1.5f)
        }
    }

    private fun createProgressArcPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = DensityUtils.dpToPxFloat(1.5f)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            // applySkin2 repeats this same SkinManager lookup to recolor the arc.
            color = SkinManager.getInstance().getResourceId(R.color.skin_color_0EBBCB)
        }
    }

    private fun defaultArcTailRadius() = DensityUtils.dpToPxFloat(context, 5f)

    override fun applySkin2() {
        progressArcPaint.color = SkinManager.getInstance().getResourceId(R.color.skin_color_0EBBCB)
    }
}
