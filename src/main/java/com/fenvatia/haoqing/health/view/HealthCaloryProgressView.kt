/*
 * Shows calorie progress as a ring: a full placeholder circle with a round-capped arc on top that
 * animates from its current angle to a new one. The arc turns to the over-limit color when the
 * given value reaches limitValue and limitShow is on. Colors, thickness and the limit come from
 * XML in init, overriding defaults resolved from the application context.
 */
package com.fenvatia.haoqing.health.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import com.fenvatia.haoqing.res.common.R
import app.date.DensityUtils

class HealthCaloryProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val arcBounds = RectF()

    private val defProgressHeight by lazy { DensityUtils.dpToPx(AppContextHolder.getAppContext(), 10f).toFloat() }
    private val arcTailCircleRadius by lazy { DensityUtils.dpToPx(AppContextHolder.getAppContext(), 6f).toFloat() }
    private val defOverLimitColor by lazy {
        ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.color_FF7553)
    }
    private val defNormalColor by lazy {
        ContextCompat.getColor(AppContextHolder.getAppContext(), R.color.color_48CE93)
    }
    private val defPlaceHolderColor by lazy {
        ContextCompat.getColor(AppContextHolder.getAppContext(), com.fenvatia.haoqing.base.view.R.color.white90)
    }

    /**
     * These initializers run before the init block below, so the defaults are set first and
     * readAttributes then overwrites them.
     */
    private var overLimitColor = defOverLimitColor
    private var normalColor = defNormalColor
    private var placeHolderColor = defPlaceHolderColor
    private var progressHeight = defProgressHeight

    /**
     * 超过多少大卡，进度显示成红色。
     */
    private var limitValue: Int = 125

    /**
     * 是否显示超过限制的卡路里，进度显示红色。
     */
    private var limitShow = true

    /**
     * Built on first use, which happens after init, so it takes the XML color and thickness. It
     * has no round cap because it is drawn as a closed oval.
     */
    private val placeHolderCirclePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = placeHolderColor
            style = Paint.Style.STROKE
            strokeWidth = progressHeight
        }
    }

    private val progressArcPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = progressHeight
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            color = normalColor
        }
    }

    /**
     * Current sweep in degrees clockwise from the top. It is the start value of the next animation
     * and is not saved with view state.
     */
    private var progressAngle = 0f

    private var animator: ValueAnimator? = null

    /**
     * Only redraws; the arc color is chosen in animateProgress, so a new limit shows on the next
     * call to it. The same holds for setLimitShow.
     */
    fun setLimitValue(value: Int) {
        limitValue = value
        postInvalidate()
    }

    fun setLimitShow(show: Boolean) {
        limitShow = show
        postInvalidate()
    }

    /**
     * Any exception while reading is printed and swallowed, so fields not yet read keep their
     * defaults. recycle runs in finally either way.
     */
    @SuppressLint("Recycle")
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs == null) return
        val typedArray = context.obtainStyledAttributes(
            attrs,
            com.fenvatia.scale.R.styleable.HealthCaloryProgressView,
            defStyleAttr,
            0
        )
        try {
            overLimitColor =
                typedArray.getColor(
                    com.fenvatia.scale.R.styleable.HealthCaloryProgressView_hcp_progress_overLimitColor,
                    defOverLimitColor
                )
            normalColor = typedArray.getColor(
                com.fenvatia.scale.R.styleable.HealthCaloryProgressView_hcp_progress_normalColor,
                defNormalColor
            )
            placeHolderColor =
                typedArray.getColor(
                    com.fenvatia.scale.R.styleable.HealthCaloryProgressView_hcp_progress_placeHolderColor,
                    defPlaceHolderColor
                )
            progressHeight =
                typedArray.getDimension(
                    com.fenvatia.scale.R.styleable.HealthCaloryProgressView_hcp_progress_height,
                    defProgressHeight
                )
            limitValue =
                typedArray.getInt(com.fenvatia.scale.R.styleable.HealthCaloryProgressView_hcp_progress_limitValue, 125)
            limitShow =
                typedArray.getBoolean(
                    com.fenvatia.scale.R.styleable.HealthCaloryProgressView_hcp_progress_limitShow,
                    true
                )
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            typedArray.recycle()
        }
    }

    /**
     * Cancelling stops the update listener from invalidating a view that is no longer attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
    }

    /**
     * The placeholder is drawn unrotated as a full circle. Only the arc is rotated so it starts at
     * the top, and a zero sweep is skipped so no round-cap dot appears.
     */
    override fun onDraw(canvas: Canvas) {
        canvas.drawOval(arcBounds, placeHolderCirclePaint)

        val count = canvas.save()
        canvas.rotate(-90f, arcBounds.centerX(), arcBounds.centerY())
        if (progressAngle > 0f) canvas.drawArc(arcBounds, 0f, progressAngle, false, progressArcPaint)
        canvas.restoreToCount(count)
    }

    /**
     * Inset by arcTailCircleRadius on the left and top, with the size from the width only, e.g.
     * width 200 and an 18 px inset give radius 82 and bounds 18..182.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val radius = (width - arcTailCircleRadius * 2) / 2f
        arcBounds.setEmpty()
        arcBounds.left = arcTailCircleRadius
        arcBounds.top = arcTailCircleRadius
        arcBounds.right = arcBounds.left + radius * 2
        arcBounds.bottom = arcBounds.top + radius * 2
    }

    /**
     * Placed after every property initializer, so attributes overwrite defaults that are already
     * assigned.
     */
    init {
        readAttributes(context, attrs, defStyleAttr)
    }

    /**
     * A negative ratio maps to 0°, 0 to 1 maps to 360° × ratio, and anything above 1 maps to 361°.
     * With limit 125 and limitShow on, a value of 130 uses overLimitColor. Any running animation
     * is cancelled, and the new one starts from the current angle and runs 800 ms, so interrupted
     * animations continue smoothly.
     */
    fun animateProgress(@FloatRange(from = 0.0) ratio: Float, value: Float) {
        val toProgressAngle = when {
            ratio < 0f -> 0f
            ratio <= 1f -> 360f * ratio
            else -> 361f
        }
        if (limitShow && value >= limitValue) {
            progressArcPaint.color = overLimitColor
        } else {
            progressArcPaint.color = normalColor
        }
        animator?.cancel()
        animator = ValueAnimator.ofFloat(progressAngle, toProgressAngle)
        animator?.addUpdateListener {
            progressAngle = it.animatedValue.toString().toFloat()
            postInvalidate()
        }
        animator?.duration = 800

        animator?.start()
    }
}
