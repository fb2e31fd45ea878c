/*
 * Draws a horizontal rounded progress bar: a full-width background track and a filled part whose
 * width follows progress/max. The fill can have a minimum width so that small values stay visible,
 * and it can use a left-to-right gradient. Attributes set the initial state, while the chainable
 * setters only store values, so callers follow them with updatePaints. updatePaints pushes colors,
 * stroke and gradient into the paints, recomputes rectF and redraws. onSizeChanged records the
 * size and rebuilds the gradient and rectF, and onDraw paints the track and then rectF.
 * setProgressAnimated instead animates rectF's right edge from the old width to the new one.
 */
package com.fenvatia.maiwidget.ui.progress

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.annotation.ColorInt
import com.fenvatia.scale.R
import density.DensityConverter

class MinimumProgressView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : View(context, attrs, defStyle) {

    /**
     * The paints are lazy so the init block can configure them; the companion helpers create them
     * with FILL style.
     */
    private val mBgPaint: Paint by lazy { createBgPaint() }
    private val mProgressPaint: Paint by lazy { createProgressPaint() }

    /**
     * 总长度
     */
    private var max = MAX_PROGRESS_DEFAULT
    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * Treated as dp and converted to pixels in init when no height attribute is given; the
     * measured height and corner radius both derive from it.
     */
    private var barHeight = 6f
    private var gradient: LinearGradient? = null
    /**
     * Only the right edge follows progress; left and top stay 0 and bottom is the view height.
     */
    private val rectF: RectF by lazy { createRectF() }

    private var progress = MIN_PROGRESS
    private var minimumProgressEnabled = false
    private var minimumFromZeroEnabled = false
    /**
     * Floor width in pixels for the fill when minimumProgressEnabled is set; at progress 0 it
     * applies only if minimumFromZeroEnabled is also set.
     */
    private var minimumWidth = 0f

    @ColorInt
    private var backgroundColor = 0

    @ColorInt
    private var progressColor = 0
    private var gradientEnabled = false

    @ColorInt
    private var gradientStartColor = 0

    @ColorInt
    private var gradientEndColor = 0
    private var cornerRadius = 0f

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.MinimumProgressView, defStyle, 0)
        try {
            progress = ta.getInt(R.styleable.MinimumProgressView_mpv_progress, 0)
            max = ta.getInt(R.styleable.MinimumProgressView_mpv_max, 100)
            // A non-positive max would make calculateWidth divide by zero, so it falls back to
            // 100.
            if (max <= 0) {
                max = 100
            }
            minimumProgressEnabled = ta.getBoolean(R.styleable.MinimumProgressView_mpv_progress_minimum_progress_enable, false)
            minimumFromZeroEnabled = ta.getBoolean(R.styleable.MinimumProgressView_mpv_progress_minimum_progress_from_zero_enable, false)
            minimumWidth = ta.getDimension(R.styleable.MinimumProgressView_mpv_progress_minimum_progress_width, 0f)
            backgroundColor = ta.getColor(R.styleable.MinimumProgressView_mpv_background_color, Color.GRAY)
            progressColor = ta.getColor(R.styleable.MinimumProgressView_mpv_progress_color, Color.BLACK)

            gradientEnabled = ta.getBoolean(R.styleable.MinimumProgressView_mpv_progress_gradient_enable, false)
            gradientStartColor = ta.getColor(R.styleable.MinimumProgressView_mpv_progress_gradient_start_color, Color.BLACK)
            gradientEndColor = ta.getColor(R.styleable.MinimumProgressView_mpv_progress_gradient_end_color, Color.BLACK)

            barHeight = ta.getDimension(R.styleable.MinimumProgressView_mpv_progress_height, DensityConverter.dpToPx(context, barHeight))
            // A radius of half the bar height makes both ends fully round.
            cornerRadius = barHeight / 2

            mBgPaint.setStrokeWidth(barHeight)
            mBgPaint.setColor(backgroundColor)

            mProgressPaint.setStrokeWidth(barHeight)
            mProgressPaint.setColor(progressColor)
        } finally {
            ta.recycle()
        }
    }


    /**
     * It uses the stored progress and the current view size, so before layout the width is 0;
     * onSizeChanged later rebuilds the gradient and rectangle with real sizes.
     */
    fun updatePaints() {
        updateGradient()
        mBgPaint.setStrokeWidth(barHeight)
        mBgPaint.setColor(backgroundColor)
        mProgressPaint.setStrokeWidth(barHeight)
        mProgressPaint.setColor(progressColor)

        updateRectF(calculateWidth(progress))
        invalidate()
    }

    /**
     * 设置进度条背景颜色
     */
    fun backgroundColor(@ColorInt color: Int): MinimumProgressView {
        this.backgroundColor = color
        return this
    }

    /**
     * 设置进度条前景颜色
     */
    fun progressColor(@ColorInt color: Int): MinimumProgressView {
        this.progressColor = color
        return this
    }

    /**
     * 设置渐变色起始色
     * 要正常显示渐变色，还需调用 gradientEnabled(true) 开启渐变
     */
    fun gradientColors(@ColorInt startColor: Int, @ColorInt endColor: Int): MinimumProgressView {
        this.gradientStartColor = startColor
        this.gradientEndColor = endColor
        return this
    }

    /**
     * 进度条是否使用渐变色
     * true 使用 gradientColors 设置的颜色渐变色
     * false 进度条使用 progressColor 设置的颜色
     */
    fun gradientEnabled(enabled: Boolean): MinimumProgressView {
        this.gradientEnabled = enabled
        return this
    }

    /**
     * 设置进度条总长度
     */
    fun max(max: Int): MinimumProgressView {
        // Non-positive values are ignored and the old max is kept.
        if (max <= 0) {
            return this
        }
        this.max = max
        return this
    }

    /**
     * 设置当前进度值
     * 注意：需要调用 updatePaints() 更新进度条视图
     */
    fun progress(progress: Int): MinimumProgressView {
        if (progress < 0) {
            return this
        }
        // Clamped against the current max, so max should be set before progress; negative values
        // are ignored.
        this.progress = Math.min(progress, max)
        return this
    }


    fun updateRectF(width: Float) {
        rectF.left = 0f
        rectF.top = 0f
        rectF.right = width
        rectF.bottom = viewHeight.toFloat()
    }

    /**
     * Example: viewWidth 300, max 100, progress 5 gives 15 px; with the minimum enabled and
     * minimumWidth 30 it returns 30. Progress 0 returns 0 unless minimumFromZeroEnabled, in which
     * case it returns 30.
     */
    fun calculateWidth(progress: Int): Float {
        if (max <= 0) {
            max = MAX_PROGRESS_DEFAULT
        }
        // Capping progress at max keeps the ratio at most 1, so the fill never exceeds the view
        // width.
        val progressRatio = Math.min(progress, this.max) * 1.0f / this.max
        var width = viewWidth * progressRatio
        if (minimumProgressEnabled) {
            if (progress == 0) {
                if (minimumFromZeroEnabled) {
                    width = Math.max(width, minimumWidth)
                } else {
                    width = 0f
                }
            } else {
                width = Math.max(width, minimumWidth)
            }
        }
        return width
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The track is drawn first so the fill paints over it.
        canvas.drawRoundRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), cornerRadius, cornerRadius, mBgPaint)
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mProgressPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = measuredWidth
        // Height is always the bar height whatever the height spec says; width keeps the
        // parent-driven measurement.
        setMeasuredDimension(widthSize, barHeight.toInt())
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
        updateGradient()
        updateRectF(calculateWidth(progress))
    }

    fun setProgressAnimated(progress: Int, animated: Boolean) {
        // Start uses the previously stored progress, and the new value is stored before animating
        // so that a later updatePaints redraws at the target.
        val start = calculateWidth(this.progress)
        val end = calculateWidth(progress)
        this.progress = progress
        if (!animated) {
            updateRectF(end)
            invalidate()
            return
        }
        val animator = ValueAnimator.ofFloat(start, end)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            updateRectF(value)
            // Each animation frame requests a redraw with the interpolated edge.
            postInvalidate()
        }
        animator.duration = ANIMATION_DURATION
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.start()
    }

    fun updateGradient() {
        if (gradientEnabled) {
            // The gradient spans the whole view width rather than the fill, so the color at the
            // fill's end depends on progress; CLAMP holds the end colors beyond the range.
            gradient = LinearGradient(0f, viewHeight / 2.0f, viewWidth.toFloat(), viewHeight / 2.0f, gradientStartColor, gradientEndColor, Shader.TileMode.CLAMP)
            mProgressPaint.setShader(gradient)
        } else {
            mProgressPaint.setShader(null)
        }
    }

    companion object {
        /**
         * 进度条总长度默认
         */
        const val MAX_PROGRESS_DEFAULT: Int = 100

        /**
         * 默认显示最小进度
         */
        const val MIN_PROGRESS: Int = 0

        /**
         * 动画时长
         */
        const val ANIMATION_DURATION: Long = 350L

        private fun createBgPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
        }

        private fun createProgressPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
        }

        private fun createRectF(): RectF {
            return RectF()
        }
    }
}
