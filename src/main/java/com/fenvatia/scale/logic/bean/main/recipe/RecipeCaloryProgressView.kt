/*
 * Draws a ring-shaped calorie progress gauge: a grey full circle with a coloured arc on top that
 * starts at twelve o'clock and runs clockwise. updateProgress turns a fraction into degrees, picks
 * the arc colour and animates the progress field toward the target. Each animation frame redraws
 * the view. onSizeChanged must run before drawing so that arcBounds has a size. When progress is
 * zero, a small dot marks the start point instead of an arc.
 */
package com.fenvatia.scale.logic.bean.main.recipe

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
import timber.log.Timber

class RecipeCaloryProgressView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defaultStyleAttr: Int = 0) :
    View(context, attributeSet, defaultStyleAttr) {

    private var progress: Float = 0f

    private val arcBounds = RectF()

    /**
     * Paints are lazy, so they read the lazy colours on first use; setStrokeWidths can override
     * their default 10dp strokes.
     */
    private val placeHolderCirclePaint  by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.color =  placeHolderColor
            it.style = Paint.Style.STROKE
            it.strokeWidth = DensityUtil.dpToPx(context, 10f)
        }
    }
    private val progressArcPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.strokeWidth = DensityUtil.dpToPx(context, 10f)
            it.style = Paint.Style.STROKE
            it.strokeCap = Paint.Cap.ROUND
            it.color = normalColor
        }
    }
    private val zeroCirclePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).also {
            it.style = Paint.Style.FILL
            it.color = 0xFF0EBBCB.toInt()
        }
    }

    /**
     * This is the inset kept on every side of arcBounds, so the round stroke caps are not clipped
     * at the view edge.
     */
    private val arcTailCircleRadius by lazy { DensityUtil.dpToPx(context, 6f) }

    private var dotRadius: Float = DensityUtil.dpToPx(context, 5f)

    private val overLimitColor by lazy {
        ContextCompat.getColor(context, R.color.color_FF7553)
    }

    private val normalColor by lazy {
        ContextCompat.getColor(context, R.color.color_48CE93)
    }

    private val placeHolderColor by lazy {
        ContextCompat.getColor(context, R.color.color_f4f4f4)
    }
    private var calState = -1

    private var animator: ValueAnimator? = null

    /**
     * All three arguments are in dp and converted to px here; the new sizes show from the next
     * draw.
     */
    fun setStrokeWidths(placeHolderWidth: Float, progressWidth: Float, dotRadiusDp: Float) {
        placeHolderCirclePaint.strokeWidth = DensityUtil.dpToPx(context, placeHolderWidth)
        progressArcPaint.strokeWidth = DensityUtil.dpToPx(context, progressWidth)
        dotRadius = DensityUtil.dpToPx(context, dotRadiusDp)
    }

    /**
     * fraction maps linearly to degrees, so 0.5 gives 180. Values above 1 become 361, which closes
     * the ring, and negative values become 0.
     */
    fun updateProgress(@FloatRange(from = 0.0) fraction: Float, cal: Int, gap: Float) {
        Timber.d("==========cal$cal====gap$gap")
        calState = cal
        val targetProgress = when {
            fraction < 0 -> 0f
            fraction <= 1 -> fraction * 360
            else -> 361f // 超过100%，约束为比整圈多一点点
        }

        // cal 3 forces red and 0 forces green. For -1 the gap decides the colour: a gap of 130
        // gives red, and a gap of 100 gives green.
        when (cal) {
            0 -> progressArcPaint.color = normalColor // 绿色
            3 -> progressArcPaint.color = overLimitColor // 红色
            -1 ->{
                // 按差值选择颜色
                progressArcPaint.color = if (gap>=125){
                    overLimitColor // 超标红色
                }else{
                    normalColor // 绿色
                }
            }
            else -> progressArcPaint.color = normalColor
        }

        // The old animator is cancelled first, and the new one starts from the current progress,
        // so a second call mid-animation continues from the arc already on screen.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(progress, targetProgress).also { anim ->
            anim.addUpdateListener {
                progress = it.animatedValue.toString().toFloat()
                postInvalidate()
            }
            anim.duration = 800
        }
        animator?.start()
    }


    /**
     * A running animation is stopped here so that it stops invalidating a view that is no longer
     * attached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.apply {
            if (isRunning){
                cancel()
            }
        }
    }

    /**
     * Only width sets the size of the square bounds. With a width of 200px and a 18px cap radius,
     * arcRadius is 82 and the bounds span 18 to 182 on both axes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val arcRadius = (width - arcTailCircleRadius * 2) / 2f
        arcBounds.setEmpty()
        // 四周留出圆头半径的空间
        arcBounds.left = arcTailCircleRadius
        arcBounds.top = arcTailCircleRadius
        arcBounds.right = arcBounds.left + 2 * arcRadius
        arcBounds.bottom = arcBounds.top + 2 * arcRadius
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        // 占位背景底图
        canvas.drawOval(arcBounds, placeHolderCirclePaint)

        val save = canvas.save()
        // 旋转坐标系
        canvas.rotate(-90f, arcBounds.centerX(), arcBounds.centerY())
        // After the -90° rotation, angle 0 and the point (right, centerY) both sit at twelve
        // o'clock. The zero-state dot therefore appears where the arc would start.
        if (progress > 0) {
            canvas.drawArc(arcBounds, 0f, progress, false, progressArcPaint)
        } else {
            canvas.drawCircle(arcBounds.right, arcBounds.centerY(), dotRadius, zeroCirclePaint)
        }

        canvas.restoreToCount(save)
    }
}
