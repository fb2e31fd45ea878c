/*
 * Draws a circular progress ring: a full background circle, a clockwise progress arc starting at
 * 12 o'clock, and a dot at the arc's end, optionally covered by an icon inside a ringed disc. The
 * constructor reads colours, stroke width and dot radius from attributes. onSizeChanged caches the
 * ring radius, arc bounds and dot position, setProgressValue recomputes only the sweep and the
 * dot, and onDraw paints from the cached values. Setters do not invalidate, so callers follow them
 * with refreshView.
 */
package com.fenvatia.haoqing.fasting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import appcontext.AppContextHolder
import com.fenvatia.scale.R
import kotlin.math.cos
import kotlin.math.sin
import app.util7.ResourceUtils
import app.date.DensityUtils

class FastingMainProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /**
     * Paints are created on first use. readAttributes fixes their stroke widths, and onDraw resets
     * their colours on every pass.
     */
    private val progressPaint by lazy { createProgressPaint() }
    private val bgPaint by lazy { createBgPaint() }
    private val dotPaint by lazy { createDotPaint() }
    /**
     * Fallback sizes are 16 for the stroke and 28 for the icon diameter, passed through
     * DensityUtils.dpToPxFloat.
     */
    private val defProgressHeight by lazy { defaultProgressHeight() }
    private val defIconWidth by lazy { defaultIconWidth() }

    // 进度值（0-1）
    private var progressValue: Float = 0f
    private var dotRadius = 0f

    // 进度条高度
    private var progressHeight = 0f

    /**
     * Radius of the background circle, (width - progressHeight) / 2, which keeps its stroke inside
     * the view's width.
     */
    private var ringRadius = 0f
    private var arcBounds = RectF()

    /**
     * onSizeChanged fixes these at 360° and -90°; both stay 0 until the first layout.
     */
    private var fullSweep = 0f
    private var startAngle = 0f
    private var progressSweep = 0f

    private var dotX = 0f
    private var dotY = 0f

    private var centerX = 0f
    private var centerY = 0f

    /**
     * The icon is drawn only when showIcon is true and a drawable is set, and the two setters do
     * not affect each other.
     */
    private var iconDrawable: Drawable? = null
    private var showIcon = false

    // 进度条颜色
    private var progressColor: Int = Color.WHITE

    // 正常状态颜色
    private var normalColor: Int = Color.WHITE

    // 圆点颜色
    private var dotColor: Int = Color.WHITE

    /**
     * Switched between FILL and STROKE within a single draw. Its stroke width is never set here,
     * so the outline uses the Paint default.
     */
    private val iconPaint by lazy { createIconPaint() }


    init {
        readAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Only schedules a redraw; none of the setters invalidate on their own.
     */
    fun refreshView() {
        postInvalidate()
    }

    /**
     * 读取xml属性
     */
    private fun readAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.FastingMainProgressView,
            defStyleAttr,
            0
        )
        try {
            progressValue =
                typedArray.getFloat(R.styleable.FastingMainProgressView_fasting_progress_value, 0f)
            progressColor = typedArray.getColor(
                R.styleable.FastingMainProgressView_fasting_progress_color,
                Color.WHITE
            )
            normalColor =
                typedArray.getColor(
                    R.styleable.FastingMainProgressView_fasting_normal_color,
                    Color.WHITE
                )
            dotColor = typedArray.getColor(R.styleable.FastingMainProgressView_fasting_dot_color, Color.WHITE)


            // Without this attribute, the dot radius is half the default stroke, so at default
            // sizes the dotColor dot covers the progress-coloured one.
            dotRadius = typedArray.getDimension(R.styleable.FastingMainProgressView_fasting_dot_radius, defProgressHeight / 2)

            progressHeight = typedArray.getDimension(
                R.styleable.FastingMainProgressView_fasting_progress_height,
                defProgressHeight
            )

            // Colours set here are replaced in onDraw from the fields; only the stroke widths
            // persist.
            progressPaint.color = progressColor
            progressPaint.strokeWidth = progressHeight

            bgPaint.color = normalColor
            bgPaint.strokeWidth = progressHeight

            dotPaint.color = dotColor
        } finally {
            typedArray.recycle()
        }

    }

    /**
     * 设置正常状态颜色
     */
    fun setNormalColorRes(@ColorRes resId: Int): FastingMainProgressView {
        normalColor = ResourceUtils.getAppColor(resId)
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Painting goes bottom to top: full ring, progress arc, a progress-coloured dot as wide as
        // the stroke, the dotColor dot, then the optional icon group. The ring's radius comes from
        // the width alone while the arc uses arcBounds, so the two line up for a square view.
        bgPaint.color = normalColor
        canvas.drawCircle(centerX, centerY, ringRadius, bgPaint)

        progressPaint.color = progressColor
        canvas.drawArc(arcBounds, startAngle, progressSweep, false, progressPaint)

        dotPaint.color = progressColor
        canvas.drawCircle(dotX, dotY, progressHeight / 2f, dotPaint)

        dotPaint.color = dotColor
        canvas.drawCircle(dotX, dotY, dotRadius, dotPaint)

        // The icon group covers the dot with a dotColor disc of defIconWidth diameter, scales the
        // drawable to that square, then outlines the disc in progressColor. With the 28dp default,
        // the disc radius is 14dp.
        if (showIcon && iconDrawable != null) {
            val iconSize = defIconWidth
            val radius = iconSize / 2


            iconPaint.color = dotColor
            iconPaint.style = Paint.Style.FILL
            canvas.drawCircle(dotX, dotY, radius, iconPaint)

            iconDrawable?.setBounds(
                (dotX - radius).toInt(), (dotY - radius).toInt(),
                (dotX + radius).toInt(), (dotY + radius).toInt()
            )
            iconDrawable?.draw(canvas)


            iconPaint.color = progressColor
            iconPaint.style = Paint.Style.STROKE
            canvas.drawCircle(dotX, dotY, radius, iconPaint)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // The radius and the inset bounds both keep half the stroke inside the view. For example,
        // a 200px square with a 16px stroke gives a 92px radius and bounds from 8 to 192.
        ringRadius = (width - progressHeight) / 2f
        arcBounds.setEmpty()
        arcBounds.set(progressHeight / 2, progressHeight / 2, width - progressHeight / 2, height - progressHeight / 2)


        fullSweep = 360f
        // -90° is 12 o'clock in Canvas angles, and positive sweeps go clockwise.
        startAngle = -90f
        // A progressValue of 0.25 gives a 90° sweep, so the dot lands at 0°, which is 3 o'clock:
        // dotX = centre x + half the bounds' width and dotY = centre y.
        progressSweep = progressValue * fullSweep
        // 圆心坐标
        centerX = width / 2f
        centerY = height / 2f
        // 计算进度点位置

        val sweepAngleRad = Math.toRadians((startAngle + progressSweep).toDouble())
        // 圆心坐标
        dotX = (arcBounds.centerX() + (arcBounds.width() / 2f) * cos(sweepAngleRad)).toFloat()
        dotY = (arcBounds.centerY() + (arcBounds.height() / 2f) * sin(sweepAngleRad)).toFloat()
    }

    /**
     * Before the first layout, fullSweep is 0 and arcBounds is empty, so this stores the value and
     * leaves the dot at (0,0) until onSizeChanged recomputes from progressValue.
     */
    fun setProgressValue(value: Float): FastingMainProgressView {
        // Rejects negatives and NaN, since NaN >= 0 is false. Values above 1 are kept, so the
        // sweep exceeds 360° and the dot wraps: 1.25 places it where 0.25 does.
        if (!(value >= 0f)) return this
        this.progressValue = value
        progressSweep = this.progressValue * fullSweep

        // 计算进度点位置

        val sweepAngleRad = Math.toRadians((startAngle + progressSweep).toDouble())
        // 圆心坐标
        dotX = (arcBounds.centerX() + (arcBounds.width() / 2f) * cos(sweepAngleRad)).toFloat()
        dotY = (arcBounds.centerY() + (arcBounds.height() / 2f) * sin(sweepAngleRad)).toFloat()
        return this
    }

    /**
     * 设置进度条颜色
     */
    fun setProgressColorRes(@ColorRes resId: Int): FastingMainProgressView {
        progressColor = ResourceUtils.getAppColor(resId)
        return this
    }

    /**
     * 设置图标
     */
    fun setIconRes(@DrawableRes resId: Int): FastingMainProgressView {
        // Replaces any previous drawable, which is not painted until showIcon is true and the view
        // redraws.
        iconDrawable = ContextCompat.getDrawable(context, resId)
        return this
    }

    /**
     * 设置是否显示图标
     */
    fun setShowIcon(showIcon: Boolean): FastingMainProgressView {
        this.showIcon = showIcon
        return this
    }

    companion object {
        private fun defaultProgressHeight() = DensityUtils.dpToPxFloat(AppContextHolder.getContext(), 16f)

        private fun defaultIconWidth() = DensityUtils.dpToPxFloat(AppContextHolder.getContext(), 28f)

        /**
         * Round caps extend the progress arc by half the stroke width at each end. The background
         * paint matches, but it draws a closed circle, so its caps never show.
         */
        private fun createProgressPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
            }
        }


        private fun createBgPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.STROKE
                strokeCap = Paint.Cap.ROUND
            }
        }

        private fun createDotPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.FILL
            }
        }
        private fun createIconPaint(): Paint {
            return Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
                style = Paint.Style.FILL
            }
        }
    }
}
