/*
 * Shows calorie progress as a ring: a pale full circle as the track and a round-capped arc on top
 * that starts at 12 o'clock. setProgress turns a fraction into a target sweep and picks the arc
 * colour from the raw value. It then animates currentSweep from its present value over 800 ms,
 * redrawing on each frame. onDraw only reads currentSweep and the bounds set in onSizeChanged.
 * Detaching the view cancels a running animation.
 */
package com.fenvatia.scale.ui.activity.health.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtil

class HealthCaloryProgressView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null
                                                         , defStyleAttr: Int = 0) : View(context, attributeSet, defStyleAttr) {
    private val arcBounds = RectF()
    /**
     * Used only as the inset of the arc bounds. At 6dp it is more than half of the 10dp stroke, so
     * the stroke stays inside the view.
     */
    private val arcTailCircleRadius: Float by lazy { DensityUtil.dpToPx(context, 6f) }
    private val placeHolderCirclePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
                .apply {
                    color = placeHolderColor
                    style = Paint.Style.STROKE
                    strokeWidth = DensityUtil.dpToPx(context, 10f)
                }
    }
    private val progressArcPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
                .apply {
                    strokeWidth = DensityUtil.dpToPx(context, 10f)
                    style = Paint.Style.STROKE
                    strokeCap = Paint.Cap.ROUND
                    color = normalColor
                }
    }
    private val overLimitColor by lazy { ContextCompat.getColor(context, R.color.color_FF7553) }
    private val normalColor by lazy { ContextCompat.getColor(context, R.color.color_48CE93) }
    private val placeHolderColor by lazy { ContextCompat.getColor(context, R.color.white90) }

    /**
     * The sweep currently on screen in degrees. It is written only by the animator and is the
     * start point of the next animation.
     */
    private var currentSweep = 0f
    private var animator: ValueAnimator? = null

    /**
     * 更新当前的进度
     * @param progressPercent 当前热量总进度， 1表示100%
     * @param progressI 原始进度值，达到125及以上时使用超限颜色
     */
    fun setProgress(@FloatRange(from = 0.0) progressPercent: Float, progressI: Float) {
        // 超过100%时扫过361度
        val percent = when {
            // Negative input is clamped to an empty arc.
            progressPercent < 0f -> 0f
            // Example: 0.75 gives a sweep of 270 degrees.
            progressPercent <= 1f -> 360f * progressPercent
            else -> 361f
        }
        // The colour is set at once, so frames still at the old sweep already use the new colour.
        // Example: a raw value of 125 gives the over-limit colour, and 124.9 gives the normal
        // colour.
        progressArcPaint.color = if (progressI >= 125) overLimitColor else normalColor
        // Cancelling stops two animators from writing currentSweep at once. The new animation
        // starts from wherever the old one stopped.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(currentSweep, percent).apply {
            addUpdateListener {
                // ofFloat yields Float values. Here each value is read back through its string
                // form.
                currentSweep = it.animatedValue.toString().toFloat()
                postInvalidate()
            }
            duration = 800
        }
        animator?.start()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Uses width, which equals w at this point. Height is ignored, so the ring is always a
        // circle sized to the width.
        val radius = (width - arcTailCircleRadius * 2) / 2
        arcBounds.setEmpty()
        arcBounds.left = arcTailCircleRadius
        arcBounds.top = arcTailCircleRadius
        arcBounds.right = arcBounds.left + 2 * radius
        arcBounds.bottom = arcBounds.top + 2 * radius
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let {
            // The track is a full oval, so it is drawn before the rotation without any change in
            // how it looks.
            it.drawOval(arcBounds, placeHolderCirclePaint)
            val save = it.save()
            it.rotate(-90f, arcBounds.centerX(), arcBounds.centerY())
            // Nothing is drawn at zero sweep, for example before the first setProgress call or
            // after a negative input.
            if(currentSweep > 0f) {
                it.drawArc(arcBounds, 0f, currentSweep, false, progressArcPaint)
            }
            it.restoreToCount(save)
        }
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops updates after the view leaves the window. currentSweep keeps its last value.
        animator?.let {
            if(it.isRunning) it.cancel()
        }
    }

}
