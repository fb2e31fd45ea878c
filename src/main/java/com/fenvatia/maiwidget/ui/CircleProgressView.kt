/*
 * Draws a circular progress ring. It paints a full background circle, then an arc that starts at
 * the top and runs clockwise, or a small dot at the top when there is no progress. setProgress
 * animates the sweepAngle field from its current value to a target angle, and each animation frame
 * asks for a redraw that onDraw renders. arcBounds is filled only in onSizeChanged, so the ring is
 * sized from the view's width after layout. The paints and the gradient are created lazily on
 * first use, and the setters only change them, so their effect shows on the next draw.
 */
package com.fenvatia.maiwidget.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import androidx.annotation.FloatRange
import density.DensityConverter

class CircleProgressView : View {
    /**
     * Called from onDraw on every frame drawn while sweepAngle is above 360, which setProgress
     * produces for any percent above 1.
     */
    private var progressInterface: ProgressInterface? = null

    /**
     * view的实际弧的宽高
     */
    private val arcBounds = RectF()

    private val placeHolderCirclePaint by lazy { createPlaceHolderCirclePaint(this) }

    /**
     * Creating this paint also creates paintGradient, so the gradient's centre comes from the view
     * size at that moment.
     */
    private val progressArcPaint by lazy { createProgressArcPaint(this) }

    /**
     * 没有进度时在圆环起点画的小圆点的半径
     */
    private var zeroCircleRadius = 0f

    /**
     * 背景圆和进度圆的开始的弧处也需要画一个点
     */
    private val zeroCirclePaint: Paint by lazy { createZeroCirclePaint() }

    /**
     * Centred on width/2 and height/2 as read at first access, and not rebuilt on later size
     * changes.
     */
    private val paintGradient: SweepGradient by lazy { createSweepGradient(this) }

    /**
     * 进步圆弧的开始的小圆点
     */
    private var arcTailCircleRadius = 0f

    /**
     * Holds the most recent animator from setProgress so onDetachedFromWindow can cancel it.
     */
    var animator: ValueAnimator? = null

    /**
     * 绘制的进度的角度
     */
    var sweepAngle = 0f

    interface ProgressInterface {
        fun onFullCircle()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Both radii default to 5dp, and the tail radius also sets how far arcBounds is inset on
        // each side.
        zeroCircleRadius = DensityConverter.dpToPx(context, 5f)
        arcTailCircleRadius = DensityConverter.dpToPx(context, 5f)
    }

    /**
     * 设置背景圆环
     * @param strokeDp 粗细
     */
    fun setPlaceHolderCircle(strokeDp: Float, color: Int) {
        // Takes effect on the next draw, because no invalidate is requested here.
        placeHolderCirclePaint.strokeWidth = DensityConverter.dpToPx(context, strokeDp)
        placeHolderCirclePaint.color = color
    }

    /**
     * 设置进度圆环
     * @param strokeDp 粗细
     */
    fun setProgressArc(strokeDp: Float, color: Int) {
        progressArcPaint.strokeWidth = DensityConverter.dpToPx(context, strokeDp)
        progressArcPaint.color = color
    }

    /**
     * 设置背景圆环上的点和圆环开始
     * @param radiusDp 半径
     * @param color 颜色
     */
    fun setZeroCircle(radiusDp: Float, color: Int) {
        // Unlike setArcTailCircleRadius, this value is given in dp and converted to pixels.
        zeroCircleRadius = DensityConverter.dpToPx(context, radiusDp)
        zeroCirclePaint.color = color
    }

    fun setProgress(@FloatRange(from = 0.0) percent: Float) {

        val currentAngle = 360 * percent

        // Maps percent to degrees: below 0 gives 0, 0 to 1 gives 360*percent (0.25 gives 90), and
        // above 1 gives 361, which onDraw treats as a full circle.
        val targetAngle = when {

            percent < 0 -> 0.0f

            percent <= 1 -> currentAngle

            else -> 361.0f
        }

        // Starts from the angle currently shown, so a new call continues from wherever the last
        // animation left sweepAngle.
        val animator = ValueAnimator.ofFloat(sweepAngle, targetAngle).apply {
            addUpdateListener {
                // Each frame stores the value and asks for a redraw, and postInvalidate also works
                // off the UI thread.
                sweepAngle = it.animatedValue.toString().toFloat()
                postInvalidate()
            }
            duration = 800
        }

        this.animator = animator
        animator.start()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        // Stops frame updates once the view has left the window.
        animator?.let {
            if (it.isRunning) {
                it.cancel()
            }
        }
    }

    /**
     * Rotating by -90 degrees around the ring centre moves angle 0 from the right to the top, so
     * the arc start and the zero dot both appear at the top, and restoreToCount undoes the
     * rotation afterwards.
     */
    override fun onDraw(canvas: Canvas) {

        // 绘制整个进度条的背景
        canvas.drawOval(arcBounds, placeHolderCirclePaint)

        // part - 旋转画布到正上方，我们的进度从顶部开始。保存画布状态
        val checkPoint = canvas.save()

        //把画布的起始位置从右侧变到正上方
        canvas.rotate(-90f, arcBounds.centerX(), arcBounds.centerY())

        //part -  绘制进度，如果进度值大于0 的话
        if (sweepAngle > 0) {

            // Above 360 the shader is left as it was and the listener is called on each draw, and
            // a 361-degree drawArc still renders a closed ring.
            if (sweepAngle > 360) {
                progressInterface?.onFullCircle()
            } else {
                progressArcPaint.shader = paintGradient
            }

            //绘制环形进度条。
            canvas.drawArc(
                arcBounds,
                0f /* startAngle */,
                sweepAngle /*  sweepAngle */,
                false /* useCenter */,
                progressArcPaint
            )

        } else {

            //part - 没进度的话.默认画一个横向右侧的

            //arc的横坐标位置
            val arcRightCenter = arcBounds.right
            // Before the rotation, the point (right, centreY) is the rightmost point of the ring,
            // and after the -90 degree turn it lands at the top.
            val arcCenterY = arcBounds.centerY()
            canvas.drawCircle(arcRightCenter, arcCenterY, zeroCircleRadius, zeroCirclePaint)
        }

        //恢复之前的画布状态
        canvas.restoreToCount(checkPoint)
    }


    /**
     * Size comes from width only, so a square view is assumed: with width 200px and tail radius
     * 10px, rawSize is 180, radius is 90, and arcBounds spans 10 to 190 on both axes.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        val horizontalPadding = 2 * arcTailCircleRadius

        //View的宽减去水平方向的padding
        val rawSize = width - horizontalPadding

        //计算环形的半径
        val radius = rawSize / 2f

        //设置实际环形的上下左右，四周各留出弧尾小圆点的半径。
        arcBounds.setEmpty()
        arcBounds.left = arcTailCircleRadius
        arcBounds.top = arcTailCircleRadius
        arcBounds.right = arcTailCircleRadius + 2 * radius
        arcBounds.bottom = arcTailCircleRadius + 2 * radius
    }


    /**
     * The value is in pixels and reaches arcBounds only on the next onSizeChanged.
     */
    fun setArcTailCircleRadius(radius: Float) {
        arcTailCircleRadius = radius
    }

    fun setProgressInterface(progressInterface: ProgressInterface) {
        this.progressInterface = progressInterface
    }

    companion object {
        /**
         * 绘制背景圆环
         */
        private fun createPlaceHolderCirclePaint(view: CircleProgressView): Paint {
            // Anti-aliasing and dithering smooth the ring edges, and all three paints use the same
            // flags.
            return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                color = 0xFFF4F4F4.toInt()
                style = Paint.Style.STROKE
                strokeWidth = DensityConverter.dpToPx(view.context, 10.0f)
            }
        }

        /**
         * 绘制进度环
         */
        private fun createProgressArcPaint(view: CircleProgressView): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                strokeWidth = DensityConverter.dpToPx(view.context, 10.0f)
                style = Paint.Style.STROKE
                // The round cap gives both ends of the progress arc rounded tips.
                strokeCap = Paint.Cap.ROUND
                color = 0xFFFE776D.toInt()
                shader = view.paintGradient
            }
        }

        /**
         * 渐变色
         */
        private fun createSweepGradient(view: CircleProgressView): SweepGradient {
            // The first and last colours match, so the sweep shows no seam where it wraps, and the
            // canvas rotation in onDraw turns the gradient's start to the top.
            return SweepGradient(
                view.width / 2f,
                view.height / 2f,
                intArrayOf(0xFF00CFC7.toInt(), 0xFF00AFC2.toInt(), 0xFF00CFC7.toInt()),
                floatArrayOf(0.0f, 0.9f, 1.0f)
            )
        }

        /**
         * 绘制背景圆和 进度圆开始的点。
         */
        private fun createZeroCirclePaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.FILL
                color = 0xFF0EBBCB.toInt()
            }
        }
    }
}
