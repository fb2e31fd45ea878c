/*
 * Draws a circular calorie progress ring. It draws a full placeholder circle, then a progress arc
 * that starts at 12 o'clock and runs clockwise. When the sweep is zero, it draws a small filled
 * dot at the top instead of the arc. setProgress converts a 0–1 fraction to degrees, picks the arc
 * color from type and gap, and animates sweepAngle from its current value to the target over 800
 * ms, invalidating on every frame. onSizeChanged sizes a square from the width alone. Paints,
 * colors and the tail radius are created lazily on first use from the view's context.
 */
package com.fenvatia.haoqing.logic.bean.main.recipe

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.res.common.R
import logging.Logger
import app.date.DensityUtils

class RecipeCaloryProgressView : View {
    /**
     * Square bounds for both the placeholder circle and the arc, rebuilt in onSizeChanged and
     * inset from the left and top by arcTailCircleRadius.
     */
    private val arcBounds = RectF()

    private val placeHolderCirclePaint by lazy { createPlaceHolderPaint() }
    private val progressArcPaint by lazy { createProgressArcPaint() }
    private val zeroCirclePaint by lazy { createZeroCirclePaint() }
    /**
     * 6dp, used only as the inset of arcBounds in onSizeChanged.
     */
    private val arcTailCircleRadius by lazy { defaultArcTailRadius() }
    /**
     * Radius of the dot drawn at zero progress: 5dp from the constructor until setStrokeWidths
     * replaces it.
     */
    private var zeroCircleRadius = 0f

    private val overLimitColor by lazy { defaultOverLimitColor() }
    private val normalColor by lazy { defaultNormalColor() }
    private val placeHolderColor by lazy { defaultPlaceHolderColor() }


    private var animator: ValueAnimator? = null

    /**
     * 最近一次 setProgress 传入的状态值。
     */
    private var progressState = -1



    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context,
            attrs, defStyleAttr) {
        zeroCircleRadius = DensityUtils.dpToPxFloat(getContext(), 5f)
        progressState = -1
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops frame updates from calling postInvalidate on a view that is no longer attached.
        if (animator != null && animator!!.isRunning) {
            animator!!.cancel()
        }
    }

    override fun onDraw(canvas: Canvas) {
        // Draw placeHolderCircle
        canvas.drawOval(arcBounds, placeHolderCirclePaint)
        // Rotating -90° about the centre turns angle 0 upward, so the arc starts at 12 o'clock and
        // the zero dot at (right, centerY) lands at the top; restoreToCount undoes the rotation
        // before onDraw returns.
        val restoreCount = canvas.save()
        canvas.rotate(-90f, arcBounds.centerX(), arcBounds.centerY())
        // Draw progressArc
        if (sweepAngle > 0) {
            canvas.drawArc(arcBounds, 0f, sweepAngle, false, progressArcPaint)

        } else {
            // Reached while sweepAngle is 0, for example before any setProgress or after progress
            // below 0 was clamped.
            canvas.drawCircle(arcBounds.right, arcBounds.centerY(), zeroCircleRadius, zeroCirclePaint)
        }
        canvas.restoreToCount(restoreCount)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Half the usable width, i.e. the radius: a 100px-wide view with a 6px tail gives (100 -
        // 12) / 2 = 44, so the bounds span 6..94 on both axes; height is not used.
        val arcSize = (width - arcTailCircleRadius * 2) / 2

        arcBounds.setEmpty()
        arcBounds.left = arcTailCircleRadius
        arcBounds.top = arcTailCircleRadius
        arcBounds.right = arcBounds.left + arcSize * 2
        arcBounds.bottom = arcBounds.top + arcSize * 2
    }

    /**
     * 设置描边大小（占位圆环和进度条的描边均可设置）及进度为 0 时圆点的半径。
     *
     */
    fun setStrokeWidths(placeHolderWidthDp: Float, progressWidthDp: Float, zeroWidthDp: Float) {
        // Only changes the paints and radius without invalidating, so the new sizes show on the
        // next draw.
        placeHolderCirclePaint.strokeWidth = DensityUtils.dpToPxFloat(context, placeHolderWidthDp)
        progressArcPaint.strokeWidth = DensityUtils.dpToPxFloat(context, progressWidthDp)
        zeroCircleRadius = DensityUtils.dpToPxFloat(context, zeroWidthDp)
    }

    /**
     * 设置进度，并以动画从当前位置过渡到新进度。
     *
     * @param progress 环绕百分比，会校验 progress 是否在 [0, 1] 区间内。
     */
    fun setProgress(@FloatRange(from = 0.0) progress: Float, type: Int, gap: Float) {
        Logger.debug("==========cal" + type + "====gap" + gap)
        progressState = type
        // Clamps and converts to degrees: 0.25 becomes 90, negatives become 0, and anything above
        // 1 becomes 361 so drawArc closes the full ring.
        var progress: Float = when {
            progress < 0 -> {
                0f
            }
            progress > 1 -> {
                361f
            }
            else -> {
                progress * 360f
            }
        }
        when (type) {
            // -1 时按 gap 决定颜色，3 为超限颜色，其余为正常颜色
            -1 -> {
                var calorie = gap
                // gap at or above 125 uses the over-limit color: 130 turns over-limit, 124.9 stays
                // normal.
                progressArcPaint.color = if (calorie >= 125) {
                    overLimitColor
                } else {
                    normalColor
                }
            }
            3 -> {
                progressArcPaint.color = overLimitColor
            }
            0 -> {
                progressArcPaint.color = normalColor
            }

            else -> {
                progressArcPaint.color = normalColor

            }
        }

        // Cancelling first keeps two animators from writing sweepAngle at once; the new one starts
        // from the current sweepAngle, so a mid-animation call continues from where the arc is.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(sweepAngle, progress).apply {
            addUpdateListener {
                // The animated Float is read back through its string form.
                sweepAngle = it.animatedValue.toString().toFloat()
                postInvalidate()
            }
            duration = 800
        }.also {
            it.start()
        }
    }

    /**
     * Angle currently drawn, in degrees from 0 to 361, written only by the animator's update
     * listener.
     */
    private var sweepAngle = 0f

    private fun createPlaceHolderPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = placeHolderColor
            style = Paint.Style.STROKE
            strokeWidth = DensityUtils.dpToPxFloat(context, 10f)
        }
    }

    private fun createProgressArcPaint(): Paint {
        return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = DensityUtils.dpToPxFloat(context, 10f)
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = normalColor
        }
    }

    private fun createZeroCirclePaint(): Paint =
            Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
                    .apply {
                        style = Paint.Style.FILL
                        // The zero dot keeps this fixed color whatever color setProgress chose for
                        // the arc.
                        color = 0xff0ebbcb.toInt()
                    }

    private fun defaultArcTailRadius() = DensityUtils.dpToPxFloat(context, 6f)

    private fun defaultPlaceHolderColor() = ContextCompat.getColor(context,
            com.fenvatia.haoqing.base.view.R.color.color_f4f4f4)

    private fun defaultOverLimitColor() = ContextCompat.getColor(context, R.color.color_FF7553)

    private fun defaultNormalColor() = ContextCompat.getColor(context, R.color.color_48CE93)
}
