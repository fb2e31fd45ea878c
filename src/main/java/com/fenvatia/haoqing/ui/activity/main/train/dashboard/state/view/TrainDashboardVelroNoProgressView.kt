/*
 * Draws an open ring: a grey track and a themed arc whose length follows a progress value from 0
 * to 100, with optional animation. setProgress clamps the target and either sets animatedProgress
 * directly or runs a ValueAnimator that updates it, and onDraw reads only animatedProgress. Arcs
 * use arcBounds, which stays empty until onSizeChanged sets it from the view size.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import app.util7.ResourceUtils
import colorutil.SkinManager
import com.fenvatia.scale.R
import androidx.core.math.MathUtils
import display.DensityUtil

class TrainDashboardVelroNoProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Both paints read ringWidth, so the lazy ring width is resolved the first time either paint
     * is created, on the first draw.
     */
    private val bgPaint by lazy { createBgPaint() }
    private val progressPaint by lazy { createProgressPaint() }
    private val ringWidth by lazy { defaultRingWidth() }
    /**
     * Angles are in degrees clockwise from 3 o'clock: starting at 135 and sweeping 270 ends at 45,
     * leaving a 90° gap centred at the bottom.
     */
    private val startAngle = 135f
    private val sweepAngle = 270f
    private val maxProgress = 100
    private val animationDuration = 1000L
    private var currentProgress = 0
    private var animator: ValueAnimator? = null
    private val arcBounds = RectF()

    fun setProgress(
        targetProgress: Int,
        needAnim: Boolean = true,
        isResetAnimProgress: Boolean = true
    ) {
        // Cancelling first stops an older animator from writing animatedProgress while the new
        // value is set.
        if (animator?.isRunning == true) {
            animator?.cancel()
        }
        // For example, 150 becomes 100 and -5 becomes 0.
        currentProgress = MathUtils.clamp(
            targetProgress,
            0,
            maxProgress,
        )
        if (!needAnim) {
            animatedProgress = currentProgress
            postInvalidate()
            return
        }
        // With isResetAnimProgress false, the animation starts from the value now on screen, so a
        // cancelled animation continues instead of jumping back to 0.
        animator = ValueAnimator.ofInt(if (isResetAnimProgress) 0 else animatedProgress, currentProgress).apply {
            addUpdateListener { updateProgressFromAnimator(it) }
            interpolator = DecelerateInterpolator()
            duration = animationDuration
            start()
        }
    }


    private var animatedProgress: Int = 0

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, bgPaint)

        // For example, progress 40 gives 270 × 40 / 100 = 108° of arc.
        val progressSweepAngle = sweepAngle * (animatedProgress * 1f / maxProgress * 1f)
        canvas.drawArc(arcBounds, startAngle, progressSweepAngle, false, progressPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 按半个环宽内缩绘制区域，使描边完整显示
        val inset = ringWidth / 2
        // For example, with w = h = 200 and a 48 px ring, the inset is 24, so the bounds run from
        // 24 to 176.
        arcBounds.set(
            inset,
            inset,
            w - inset,
            h - inset
        )
    }

    private fun updateProgressFromAnimator(valueAnimator: ValueAnimator) {
        animatedProgress = valueAnimator.animatedValue as Int
        postInvalidate()
    }

    private companion object {

        fun TrainDashboardVelroNoProgressView.createBgPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = ringWidth
                color = ResourceUtils.getAppColor(R.color.color_DFEDF1)
                strokeCap = Paint.Cap.ROUND
            }
        }

        fun TrainDashboardVelroNoProgressView.createProgressPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG).apply {
                style = Paint.Style.STROKE
                strokeWidth = ringWidth
                color = SkinManager.getInstance().getResourceId(R.color.new_theme_blue)
                strokeCap = Paint.Cap.ROUND
            }
        }

        /**
         * 16 dp converted to pixels, computed once per view through the lazy ringWidth.
         */
        fun defaultRingWidth(): Float {
            return DensityUtil.dpToPx(16f).toFloat()
        }
    }

}
