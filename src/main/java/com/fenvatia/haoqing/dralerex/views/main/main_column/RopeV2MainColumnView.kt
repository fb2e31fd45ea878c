/*
 * Draws one bar with rounded top corners that grows up from the bottom of the view.
 * setValueWithAnim sets a target height, raises small values to a minimum and marks an animation
 * as pending. The next onDraw starts a ValueAnimator from 0 to that height. Its updates rewrite
 * columnHeight and invalidate, so each later onDraw draws the bar at the current animated height.
 * When the view is selected, the bar is drawn in a flat theme color with a dashed line above it.
 */
package com.fenvatia.haoqing.dralerex.views.main.main_column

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
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.base.view.R
import app.date.DensityUtils
import com.fenvatia.haoqing.dralerex.utils.RopeV2Logger

@StabilityInferred(parameters = 0)
class RopeV2MainColumnView(context: Context) : View(context) {
    /**
     * The corner radius in px is computed once, on first use, from the context's density.
     */
    private val dp99InPxLazy = lazy { dp99Px(context) }
    private val columnPaintLazy = lazy {
        createColumnPaint()
    }
    private val columnPaint by columnPaintLazy

    private val dottedLinePaintLazy = lazy { createDottedLinePaint(context) }

    private val dottedLinePaint by dottedLinePaintLazy

    /** 是否是空柱子 */
    private var emptyColumn: Boolean = true

    /** 柱子高度 */
    private var columnHeight: Float = 0f

    /** 待开始动画 */
    private var pendingAnimation: Boolean = false

    private var columnAnimator: ValueAnimator? = null

    private var skipDraw: Boolean = false
    private val animationDuration: Long = 1000L //动画时长 ms
    private val dp99InPx by dp99InPxLazy

    private fun drawColumn(canvas: Canvas?) {
        canvas ?: return
        // The bar is anchored to the bottom edge, e.g. height 200 and columnHeight 50 put the top
        // at y 150, so the bar spans 150 to 200.
        val columnTopY = height - columnHeight
        val cHeight = height.toFloat()
        //绘制cell
        try {
            //绘制圆角
            val shader: Shader = LinearGradient(
                0f, columnTopY, 0f, cHeight,
                intArrayOf(
                    ContextCompat.getColor(context, com.fenvatia.haoqing.rope.res.R.color.color_B3ECEE),  // 起始颜色
                    ContextCompat.getColor(context, com.fenvatia.haoqing.rope.res.R.color.color_E6F8F9)   // 结束颜色
                ),
                floatArrayOf(0f, 1f),
                Shader.TileMode.CLAMP
            )
            val path = Path()
            path.addRoundRect(
                RectF(0f, columnTopY, width.toFloat(), cHeight),
                floatArrayOf(dp99InPx, dp99InPx, dp99InPx, dp99InPx, 0f, 0f, 0f, 0f),
                Path.Direction.CW
            )
            // The paint is shared across draws, so both color and shader are set again on each
            // draw. A set shader takes over from the color, and the selected check runs last so it
            // wins over both.
            val paint = columnPaint
            if (emptyColumn) {
                paint.color = ContextCompat.getColor(context, R.color.color_E9EBF2)
                paint.shader = null
            } else {
                paint.shader = shader
            }
            if (this.isSelected) {
                paint.color = ContextCompat.getColor(context, R.color.app_theme_blue)
                paint.shader = null
            }
            canvas.drawPath(path, columnPaint)

            if (this.isSelected) { //绘制虚线
                // 创建一个路径对象用来存储虚线的路径
                val dottedPath = Path()
                // The dashed line runs down the horizontal center from the top of the view to the
                // bar top.
                dottedPath.moveTo((width.toFloat() / 2), 0f)  // 设置起始点
                dottedPath.lineTo((width.toFloat() / 2), columnTopY)  // 设置结束点
                canvas.drawPath(dottedPath, dottedLinePaint)
            }
        } catch (e: Exception) {
            // The exception is logged, not rethrown, so layout and later frames go on.
            RopeV2Logger.logInfo("${RopeV2MainColumnView::class.java.simpleName} 绘制异常 ${e.message}")
        }
    }

    private fun startAnimation(canvas: Canvas?) {
        canvas ?: return
        // Animates from 0 to the columnHeight held at this moment, and the listener then
        // overwrites that field, so the last update lands on the target.
        val animator = ValueAnimator.ofFloat(0f, columnHeight)
        animator.addUpdateListener { animation ->
            columnHeight = animation.animatedValue as Float
            invalidate()
        }
        animator.duration = animationDuration
        animator.start()
        // The animator is kept so setValueWithAnim can cancel it, and clearing the flag makes the
        // next onDraw draw instead of restarting.
        columnAnimator = animator
        pendingAnimation = false
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (skipDraw) return
        // The first draw after setValueWithAnim only starts the animator and draws nothing.
        if (pendingAnimation) {
            startAnimation(canvas)
            return
        }
        drawColumn(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The spec sizes are used whatever their mode, so the parent's offered size decides the
        // view's size.
        val desiredWidth = MeasureSpec.getSize(widthMeasureSpec)
        val desiredHeight = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(desiredWidth, desiredHeight)
    }

    /**
     * 设置值，触发动画
     */
    fun setValueWithAnim(value: Float) {
        // Cancelling stops the old listener from overwriting columnHeight with stale values.
        columnAnimator?.cancel()
        columnHeight = value
        // E.g. with height 200, a value of 0 gives an empty 16px stub, 20 (below 30) is raised to
        // 30, and 100 stays 100. Before layout the height is 0, so these minimums are 0.
        if (value == 0f) {
            emptyColumn = true
            columnHeight = height * 0.08f
        } else if (value < height * 0.15) {
            emptyColumn = false
            columnHeight = height * 0.15f
        } else {
            emptyColumn = false
        }
        pendingAnimation = true
        // A new value always starts unselected.
        this.isSelected = false
        invalidate()
    }

    companion object {
        private fun dp99Px(context: Context): Float {
            return DensityUtils.dpToPxFloat(context, 99f)
        }

        private fun createColumnPaint(): Paint {
            val columnPaint = Paint()
            columnPaint.isAntiAlias = true
            columnPaint.strokeWidth = 1f
            // A 1px stroke on top of the fill pushes the edge about half a pixel beyond the path.
            columnPaint.style = Paint.Style.FILL_AND_STROKE
            return columnPaint
        }

        /**
         * 创建虚线
         */
        private fun createDottedLinePaint(context: Context): Paint {
            val dottedLinePaint = Paint()
            val strokeWidth = DensityUtils.dpToPxFloat(context, 1f) // 设置线条宽度

            // 设置颜色
            dottedLinePaint.color = ContextCompat.getColor(context, R.color.app_theme_blue)
            dottedLinePaint.strokeWidth = strokeWidth

            // 设置虚线样式
            val intervals =
                floatArrayOf(strokeWidth, strokeWidth) // 虚线和间隔的长度
            dottedLinePaint.pathEffect = DashPathEffect(intervals, 1f) // 1f 为偏移量

            // 设置其他属性
            dottedLinePaint.isAntiAlias = true
            dottedLinePaint.style = Paint.Style.STROKE
            return dottedLinePaint
        }

    }
}
