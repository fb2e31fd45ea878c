/*
 * Draws a rounded-rectangle outline stroked with a sweep gradient that spins around the view's
 * centre. onSizeChanged derives the stroke rectangle and a smaller fill rectangle from the size,
 * padding and border width, and rebuilds the shader around their shared centre. A ValueAnimator
 * started on attach and cancelled on detach feeds an angle to onDraw, which rotates the shader's
 * local matrix before drawing the fill and then the stroke. The fill paint has alpha 0, so only
 * the gradient outline shows.
 */
package com.fenvatia.haoqing.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import kotlin.math.min

/**
 * Android 侧渐变描边旋转 +渐变描边
 *
 * - 使用 SweepGradient + Matrix#rotate 做无缝旋转；
 * - 圆角矩形路径，Paint 描边；
 * - View 版本：继承 View，提供 start/stop 动画。
 */
class GradientBorderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var shader: SweepGradient? = null
    private val gradientMatrix = Matrix()
    private val innerRect = RectF()
    private val fillRect = RectF()
    private var rotationAngle = 0f

    // 可配置
    var borderWidth: Float = dpToPx(1.3f)
        set(value) {
            field = value
            strokePaint.strokeWidth = value
            invalidate()
        }
    private var gradientColors: IntArray = intArrayOf(
        Color.parseColor("#EEEBFF"),
        Color.parseColor("#A193F6"),
        Color.parseColor("#3DFCFF"),
        Color.parseColor("#FF7DD6"),
        Color.parseColor("#EEEBFF")
    )
    private var gradientPositions: FloatArray = floatArrayOf(0f, .25f, .5f, .75f, 1f)
    var cornerRadius: Float = dpToPx(20f)
    /**
     * Read only inside startAnimation, so a new value applies from the next start.
     */
    var animationDuration: Long = 3000

    private var animator: ValueAnimator? = null

    init {
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = borderWidth
        strokePaint.strokeCap = Paint.Cap.ROUND
        strokePaint.strokeJoin = Paint.Join.ROUND

        fillPaint.style = Paint.Style.FILL
        fillPaint.isDither = true
        // 设置背景为全透明
        fillPaint.alpha = 0 // 设置 alpha 值为 0 实现全透明背景
    }

    fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    /**
     * Throws IllegalArgumentException when there are fewer than two colors or the two arrays
     * differ in length.
     */
    fun setGradient(colors: IntArray, positions: FloatArray) {
        require(colors.size >= 2) { "colors must contain at least 2 elements" }
        require(positions.size == colors.size) { "positions must have the same length as colors" }
        gradientColors = colors
        gradientPositions = positions
        // 重新创建 SweepGradient 以应用新的颜色和位置
        shader = SweepGradient(
            innerRect.centerX(), innerRect.centerY(),
            gradientColors, gradientPositions
        )
        strokePaint.shader = shader
        invalidate()
    }

    fun startAnimation() {
        // Cancelling first means only one animator ever drives rotationAngle.
        stopAnimation()
        // One full turn per animationDuration. With a null interpolator progress is linear, and
        // 360° matches 0°, so each repeat continues the turn without a jump.
        val animator = ValueAnimator.ofFloat(0f, 360f).apply {
            duration = animationDuration
            repeatCount = ValueAnimator.INFINITE
            interpolator = null
            addUpdateListener {
                rotationAngle = it.animatedValue as Float
                invalidate()
            }
        }
        animator.start()
        this.animator = animator
    }

    fun stopAnimation() {
        animator?.cancel()
        animator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startAnimation()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopAnimation()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        shader?.let {
            gradientMatrix.reset()
            // The matrix is reset each frame, so the rotation is absolute. fillRect is innerRect
            // shrunk equally on every side, so both share the shader's centre.
            gradientMatrix.postRotate(rotationAngle, fillRect.centerX(), fillRect.centerY())
            it.setLocalMatrix(gradientMatrix)
        }
        // Example: the defaults of 20dp and 1.3dp at density 3 give 60 − 3.9 = 56.1px.
        // 限制圆角不超过半高
        val radius = min(innerRect.height() / 2f, cornerRadius)
        // Example at density 3 with a 120px-high view: innerRect is 116.1px high, so radius =
        // min(58.05, 60) = 58.05 and the fill radius is 54.15.
        val fillRadius = radius - borderWidth
        canvas.drawRoundRect(fillRect, fillRadius, fillRadius, fillPaint) // 先绘制背景填充
        canvas.drawRoundRect(innerRect, radius, radius, strokePaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize uses these 120×40dp sizes for wrap_content, capped by any AT_MOST limit.
        // Exact specs win.
        val preferredW = dpToPx(120f).toInt()
        val preferredH = dpToPx(40f).toInt()
        val w = resolveSize(preferredW, widthMeasureSpec)
        val h = resolveSize(preferredH, heightMeasureSpec)
        setMeasuredDimension(w, h)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The stroke is centred on the path, so insetting by half its width keeps it inside the
        // padded bounds. For example, 3.9px gives 1.95px.
        val s = borderWidth / 2f
        innerRect.set(
            paddingLeft + s,
            paddingTop + s,
            w - paddingRight - s,
            h - paddingBottom - s
        )
        fillRect.set(innerRect)
        // With a 3.9px border, the fill rectangle is 5.85px smaller than innerRect on each side.
        fillRect.inset(borderWidth * 1.5f, borderWidth * 1.5f) // 填充区域略小于描边区域
        shader = SweepGradient(
            innerRect.centerX(), innerRect.centerY(),
            gradientColors, gradientPositions
        )
        strokePaint.shader = shader
    }
}
