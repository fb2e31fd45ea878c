/*
 * Draws a single bar with rounded top corners that grows from zero to a target height.
 * setValueWithAnim stores and clamps the target, clears selection and requests a redraw. The next
 * onDraw starts a ValueAnimator instead of drawing, and each animation update writes columnHeight
 * and invalidates, so drawColumn paints every intermediate height. Selection replaces the fill
 * with a flat theme colour and adds a dashed line from the top of the view down to the bar.
 * columnHeight, animPending and isEmpty are shared between the setter, onDraw and the animator
 * callback.
 */
package com.fenvatia.scale.dralerex.views.main.main_column

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.view.View
import androidx.core.content.ContextCompat
import com.fenvatia.utils.common.DensityUtil
import logging.DebugLogger

/**
 * 描述　:主页面柱状图
 */
class RopeV2MainColumnView(context: Context) : View(context) {

    private var hidden = false

    // 属性初始化
    private var columnHeight = 0f
    /**
     * Set by setValueWithAnim and consumed by the next onDraw, which starts the grow animation
     * instead of drawing.
     */
    private var animPending = false
    /**
     * Kept so that a new value can cancel a running animation before that animation overwrites
     * columnHeight.
     */
    private var growAnimator: ValueAnimator? = null
    /**
     * Used as the radius of both top corners of the bar.
     */
    private val dp99InPxLazy by lazy {
        DensityUtil.dp2px(context, 99f).toFloat()
    }

    private val columnPaintLazy by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    private val dottedLinePaintLazy by lazy {
        val dp1InPx = DensityUtil.dp2px(context, 1f).toFloat()
        Paint().apply {
            color = ContextCompat.getColor(context, com.fenvatia.scale.R.color.app_theme_blue)
            strokeWidth = dp1InPx
            pathEffect = DashPathEffect(floatArrayOf(dp1InPx, dp1InPx), 1f)
            isAntiAlias = true
            style = Paint.Style.STROKE
        }
    }

    private val animDuration = 1000L

    /**
     * True when the last value was zero; it selects the flat grey fill instead of the gradient.
     */
    private var isEmpty = true


    // 布局测量
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val finalWidth = MeasureSpec.getSize(widthMeasureSpec)
        val finalHeight = MeasureSpec.getSize(heightMeasureSpec)

        // Takes the spec sizes directly and ignores the mode, so the view uses whatever size the
        // parent offers.
        setMeasuredDimension(finalWidth, finalHeight)
    }

    // 绘制逻辑
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (hidden) return

        // The pending frame itself draws nothing; the animator's updates invalidate, and later
        // frames go through drawColumn.
        if (animPending) {
            startGrowAnimation(canvas)
        } else {
            drawColumn(canvas)
        }
    }

    // 动画执行：高度归 0 -> 目标高度
    private fun startGrowAnimation(canvas: Canvas?) {
        canvas ?: return

        // Animates from 0 to the clamped target over one second, e.g. 0f to 60f for a 400px-high
        // view given 20.
        val animator = ValueAnimator.ofFloat(0f, columnHeight).apply {
            addUpdateListener { updateHeightFromAnim(it) }
            duration = animDuration
        }

        animator.start()
        growAnimator = animator
        // Cleared so that each update's invalidate draws the bar rather than starting another
        // animation.
        animPending = false
    }

    // 更新动画值
    private fun updateHeightFromAnim(animator: ValueAnimator) {
        columnHeight = animator.animatedValue as Float
        invalidate()
    }

    // 绘制柱子
    private fun drawColumn(canvas: Canvas?) {
        canvas ?: return
        // Top edge of the bar in view coordinates: a view height of 400 and a columnHeight of 60
        // put it at 340.
        val height = height - columnHeight
        // Qualified because the local height above shadows the view property; this is the bottom
        // edge.
        val backHeight = this@RopeV2MainColumnView.height.toFloat()
        try {
            // The gradient spans from the bar's current top to the view bottom, so it stretches
            // with the animated height.
            val gradient = LinearGradient(
                    0f, // startX
                    height, // startY
                    0f, // endX
                    backHeight,// endY
                    intArrayOf(
                            ContextCompat.getColor(
                                    context, com.fenvatia.scale.R.color.color_B3ECEE
                            ),
                            ContextCompat.getColor(
                                    context, com.fenvatia.scale.R.color.color_E6F8F9
                            )
                    ), // colors
                    floatArrayOf(
                            0f,
                            1f
                    ), // stops
                    Shader.TileMode.CLAMP
            )

            val path = Path()
            // Only the top-left and top-right corners are rounded; the bottom corners stay square
            // on the baseline.
            path.addRoundRect(
                    RectF(
                            0f, height, width.toFloat(), backHeight
                    ), floatArrayOf(
                    dp99InPxLazy, dp99InPxLazy, dp99InPxLazy,
                    dp99InPxLazy, 0f, 0f, 0f, 0f
            ),
                    Path.Direction.CW
            )

            // 画背景灰色
            columnPaintLazy.apply {
                if (isEmpty) {
                    color = ContextCompat.getColor(
                            context, com.fenvatia.scale.R.color.color_E9EBF2)
                    shader = null
                } else {
                    shader = gradient
                }
            }
            // Selection overrides both the grey and the gradient fill; the paint is shared, so its
            // colour and shader are set again on every draw.
            if (isSelected) {
                columnPaintLazy.apply {
                    color = ContextCompat.getColor(
                            context, com.fenvatia.scale.R.color.app_theme_blue
                    )
                    shader = null
                }
            }
            canvas.drawPath(path, columnPaintLazy)
            // 画一根虚线
            if (isSelected) {
                Path().let {
                    // Runs down the horizontal centre from the top of the view to the bar's top
                    // edge.
                    it.moveTo(width.toFloat() / 2, 0f)
                    it.lineTo(width / 2f, height)
                    canvas.drawPath(it, dottedLinePaintLazy)
                }
            }
        } catch (e: Exception) {
            DebugLogger.log(
                    this@RopeV2MainColumnView::class.java.simpleName + " 绘制异常 " + e.message
            )
        }
    }

    // 只设置属性，不执行
    fun setValueWithAnim(value: Float) {
        // Cancelling stops the old animator's update callback from overwriting the new target.
        growAnimator?.cancel()
        columnHeight = value
        // Zero still shows a grey stub of 8% of the view height, e.g. 32px in a 400px view.
        if (value == 0f) {
            columnHeight = height * 0.08f
            isEmpty = true
        }else if (columnHeight < 0.15 * height) {
            columnHeight = height * 0.15f
            isEmpty = false
        } else {
            isEmpty = false
        }
        animPending = true
        // A new value clears selection, so the bar redraws with its normal fill and without the
        // dashed line.
        isSelected = false
        invalidate()
    }
}
