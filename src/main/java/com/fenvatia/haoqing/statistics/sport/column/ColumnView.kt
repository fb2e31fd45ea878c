/*
 * Draws a single animated bar, filled with a gradient, a flat gray or a flat blue.
 * setValueWithAnim clamps the target height in pixels and flags an animation, then invalidates.
 * The next onDraw starts a ValueAnimator from 0 to that height instead of drawing. Each animator
 * update writes the current height back and invalidates, so later frames go through drawColumn.
 * When the view is selected, drawColumn also draws a dashed centre line from the view's top down
 * to the bar.
 */
package com.fenvatia.haoqing.statistics.sport.column

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.graphics.Shader
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import colorutil.SkinManager
import com.fenvatia.haoqing.base.view.R
import density.DensityConverter

@SuppressLint("ViewConstructor")
class ColumnView(context: Context) : View(context) {
    private val dp99InPx: Float by lazy {
        // 将99dp转换为像素
        DensityConverter.dpToPx(context, 99f)
    }
    private val dp2InPx: Float by lazy {
        // 将2dp转换为像素
        DensityConverter.dpToPx(context, 2f)
    }
    private val animationDuration = 1000L

    /**
     * Set by setValueWithAnim and cleared once the animator starts, so each new value animates
     * once.
     */
    private var needsAnimation = false
    /**
     * Holds both the target height and, while the animation runs, the current drawn height in
     * pixels, measured up from the bottom edge.
     */
    private var animatedValueHeight = 0f
    private var columnAnimator: ValueAnimator? = null

    private var hidden = false
    private var emptyState = true

    /**
     * Color resource ids. They are mapped through SkinManager.getResourceId before being resolved
     * to colors in drawColumn.
     */
    private var topColor = 0
    private var bottomColor = 0


    private val columnPaint: Paint by lazy {
        Paint().apply {
            isAntiAlias = true
            strokeWidth = 1f
            style = Paint.Style.FILL_AND_STROKE
        }
    }

    private val dottedLinePaint: Paint by lazy {
        val paint = Paint()
        // 将1dp转换为像素
        val oneDpInPx = DensityConverter.dpToPx(context, 1f)
        paint.color = ContextCompat.getColor(context, R.color.app_theme_blue)
        paint.strokeWidth = oneDpInPx
        // Dashes are 1dp long with 1dp gaps.
        paint.pathEffect = DashPathEffect(floatArrayOf(oneDpInPx, oneDpInPx), 1f)
        paint.isAntiAlias = true // 抗锯齿
        paint.style = Paint.Style.STROKE // 线条样式
        paint
    }

    private fun drawColumn(canvas: Canvas?) {
        canvas?.let {
            // 绘制柱状图
            val top = height - animatedValueHeight
            val bottom = height
            try {
                val shader = LinearGradient(
                    0f, top, 0f, bottom.toFloat(),
                    intArrayOf(
                        ContextCompat.getColor(context, SkinManager.getInstance().getResourceId(topColor)),
                        ContextCompat.getColor(context, SkinManager.getInstance().getResourceId(bottomColor)),
                    ),
                    floatArrayOf(0f, 1f),
                    Shader.TileMode.CLAMP
                )
                // 矩形角 圆角

                val rectPath = Path()
                // The radii array holds x/y pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the top corners get a 2dp radius.
                rectPath.addRoundRect(
                    RectF(0f, top, width.toFloat(), bottom.toFloat()),
                    floatArrayOf(dp2InPx, dp2InPx, dp2InPx, dp2InPx, 0f, 0f, 0f, 0f),
                    Path.Direction.CW
                )

                // A set shader overrides the paint color, so the empty state clears it to show the
                // flat gray.
                if (emptyState) {
                    columnPaint.color = ContextCompat.getColor(context, R.color.color_E9EBF2)
                    columnPaint.shader = null
                } else {
                    columnPaint.shader = shader
                }
                // Selection is checked last so the blue fill wins over both the empty and gradient
                // fills.
                if (isSelected) {
                    columnPaint.color = ContextCompat.getColor(context, R.color.app_theme_blue)
                    columnPaint.shader = null
                }

                it.drawPath(rectPath, columnPaint)

                // The dashed line runs down the horizontal centre, from y=0 to the top of the bar.
                if (isSelected) {
                    val dottedLinePath = Path().apply {
                        moveTo(width.toFloat() / 2, 0f)
                        lineTo(width.toFloat() / 2, top)
                    }
                    canvas.drawPath(dottedLinePath, dottedLinePaint)
                }

            } catch (e: Exception) {
                Log.d("", ColumnView::class.java.simpleName + " 绘制异常 " + e.message)
            }
        }
    }

    private fun animateColumn(canvas: Canvas?) {
        canvas?.let {
            // The end value is read from the field before the update listener starts overwriting
            // it with intermediate values.
            val animator = ValueAnimator.ofFloat(0f, animatedValueHeight)
            columnAnimator = animator
            animator.addUpdateListener { animation ->
                animatedValueHeight = animation.animatedValue as Float
                invalidate() // 当数值变化时，重新绘制 View
            }
            animator.duration = animationDuration
            animator.start()
            // No bar is drawn on the frame that starts the animation; the first update's
            // invalidate draws it.
            needsAnimation = false // 启动动画后，需要动画为 false，以便只执行一次
        }

    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (hidden) return

        if (needsAnimation) {
            animateColumn(canvas)
        } else {
            drawColumn(canvas)
        }

    }

    /**
     * Uses the spec sizes whatever the mode, so wrap_content takes the full size the parent
     * offers.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val w = MeasureSpec.getSize(widthMeasureSpec)
        val h = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    fun setBottomColor(colorResId: Int) {
        bottomColor = colorResId
    }

    fun setTopColor(colorResId: Int) {
        topColor = colorResId
    }

    // 设置数值并以动画方式重新绘制
    fun setValueWithAnim(value: Float) {
        // Cancelling stops an older animation's listener from overwriting the new height.
        columnAnimator?.cancel()
        animatedValueHeight = value
        // With a 200px tall view, a value of 0 becomes a 4px gray stub, a value of 20 (below 30)
        // is raised to 30px, and a value of 120 stays 120px. Before layout the height is 0, so no
        // clamping takes effect then.
        if (value == 0f) {
            emptyState = true
            animatedValueHeight = height * 0.02f
        } else if (value < height * 0.15) {
            emptyState = false
            animatedValueHeight = height * 0.15f
        } else {
            emptyState = false
        }

        needsAnimation = true
        isSelected = false // 每次都重置选中
        invalidate()

    }
}
