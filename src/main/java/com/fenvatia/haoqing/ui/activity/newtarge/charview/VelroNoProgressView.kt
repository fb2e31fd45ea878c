/*
 * Draws a 240-degree gauge: a thin track arc always, plus a thicker gradient arc over it whose
 * sweep animates toward a requested fraction. animateToProgress turns the fraction into degrees
 * and runs a ValueAnimator that writes the progress field and invalidates the view. onSizeChanged
 * fits both arcs into one square box derived from the width, and onDraw strokes them from the same
 * start angle. Paints, stroke widths and the gradient are built lazily by companion helpers on
 * first use.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.charview

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import app.date.DensityUtils

/**
 * Description :体重目标进度管理View，封装到这里
 */
class VelroNoProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared box for both arcs, set in onSizeChanged; until the first size change it stays all
     * zero.
     */
    private val arcBounds = RectF()

    /**
     * Progress stroke, 8dp; the bounds are inset by half of it so the stroke's outer edge stays
     * inside the view.
     */
    private val progressWidth by lazy { defaultProgressWidth(this) }

    /**
     * Track stroke, 4dp, half the progress stroke, so it sits within the progress arc's footprint.
     */
    private val arcWidth by lazy { defaultArcWidth(this) }

    //进度开始角度
    private val startAngle = 150f

    //进度总体角度
    private val sweepAngle = 240f

    //进度
    private var progress: Float = 0f

    //占位paint
    private val placeHolderCirclePaint by lazy { createPlaceHolderPaint(this) }

    //（进度）圆弧笔
    private val progressArcPaint by lazy { createProgressArcPaint(this) }

    //圆弧小尾巴半径
    private val arcTailCircleRadius: Float by lazy { defaultArcTailRadius(this) }

    //设置画笔渐变色
    private val paintGradient by lazy { createPaintGradient(this) }

    //动画对象
    private var progressAnimator: ValueAnimator? = null

    /**
     * 设置进度
     * */
    fun animateToProgress(@FloatRange(from = 0.0) progressPercent: Float) {

        // Clamps the fraction and converts it to degrees of the 240-degree sweep.
        val progressValue: Float = when {
            // FloatRange is only a lint hint, so negative input still arrives here and maps to no
            // arc.
            progressPercent < 0f -> 0f
            // For example 0.5 gives 0.5 * 240 = 120 degrees; anything above 1 yields the full 240.
            progressPercent <= 1f -> progressPercent * sweepAngle.toFloat()
            else -> sweepAngle.toFloat()
        }

        // A new call cancels the running animation and restarts from the current progress, so the
        // arc continues from where it is instead of jumping.
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(progress, progressValue).apply {
            addUpdateListener {
                // animatedValue is a boxed Float, read back through its string form.
                progress = it.animatedValue.toString().toFloat()
                // Schedules onDraw with the new sweep.
                postInvalidate()
            }
            duration = 500
        }
        progressAnimator?.start()
    }

    /*****************设置宽度相关参数***************************/
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 整个view的长度-两个圆点半径*2-进度条宽度，除以2
        val radius: Float = (width - arcTailCircleRadius * 2 - progressWidth) / 2

        // Example: width 200px with tail radius 10px and stroke 16px gives radius (200 - 20 - 16)
        // / 2 = 82, left = top = 18, right = bottom = 182, leaving 18px on each side. Height is
        // not used, so the box is square at the top.
        arcBounds.apply {
            setEmpty()
            left = arcTailCircleRadius + progressWidth / 2
            top = arcTailCircleRadius + progressWidth / 2
            right = left + (2 * radius)
            bottom = top + (2 * radius)
        }
    }

    /**
     * 绘制圆弧
     */
    override fun onDraw(canvas: Canvas) {
        //占位圆弧
        canvas.drawArc(
            arcBounds, startAngle, sweepAngle, false, placeHolderCirclePaint
        )
        //进度圆弧
        if (progress > 0) {
            // progress holds degrees, not a fraction; round caps extend each end by half the
            // stroke.
            canvas.drawArc(
                arcBounds, startAngle, progress, false, progressArcPaint
            )
        }
    }

    /**
     * Cancelling here stops further update callbacks and invalidations once the view leaves the
     * window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.apply {
            if (isRunning) {
                cancel()
            }
        }
    }

    /**
     * Factories read by the lazy delegates; each reads view fields, which triggers their own lazy
     * initialisation in turn.
     */
    companion object {

        private fun defaultArcWidth(view: VelroNoProgressView): Float {
            return DensityUtils.dpToPxFloat(view.context, 4f)
        }

        private fun defaultProgressWidth(view: VelroNoProgressView): Float {
            return DensityUtils.dpToPxFloat(view.context, 8f)
        }

        private fun defaultArcTailRadius(view: VelroNoProgressView): Float {
            return DensityUtils.dpToPxFloat(view.context, 5f)
        }

        private fun createProgressArcPaint(view: VelroNoProgressView): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                strokeWidth = view.progressWidth
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                // Once the shader below is set it supplies the stroke colours; this colour's alpha
                // still applies.
                color = 0xFF00D3C7.toInt()
                //使用渐变色，将shader对象设置给paint
                shader = view.paintGradient
            }
        }

        private fun createPlaceHolderPaint(view: VelroNoProgressView): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                color = 0xFFEBF3F5.toInt()
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
                strokeWidth = view.arcWidth
            }
        }

        /**
         * Built on first access of the progress paint, which happens in onDraw when progress is
         * above zero, so the centre uses the size at that moment and is not recomputed later.
         */
        private fun createPaintGradient(view: VelroNoProgressView): SweepGradient {
            // Sweep stops run clockwise from 3 o'clock: the middle colour peaks at 0.4 * 360 = 144
            // degrees, and identical first and last colours leave no seam at 0 degrees.
            return SweepGradient(
                view.width / 2f,
                view.height / 2f,
                intArrayOf(0xFF00D3C7.toInt(), 0xFF06AAC2.toInt(), 0xFF00D3C7.toInt()),
                floatArrayOf(0f, 0.4f, 1f)
            )
        }
    }
}
