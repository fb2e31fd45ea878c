/*
 * Draws an upward arc whose span is set by a chord length and a chord height. A background arc is
 * painted in the normal colour, a progress arc is drawn over it from the arc's left end, and a
 * two-layer dot marks the progress end. Attributes read in the constructor set the colours, stroke
 * width, dot radius and chord sizes. onSizeChanged turns these into a radius, sweep, start angle,
 * oval bounds and dot position, and onDraw only paints from those cached values. setProgressValue
 * recomputes just the sweep and the dot, and no setter redraws, so callers follow the setters with
 * refreshView.
 */
package com.fenvatia.haoqing.fasting.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorRes
import appcontext.AppContextHolder
import com.fenvatia.scale.R
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import app.util7.ResourceUtils
import app.date.DensityUtils

class FastingMainCardProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Paints are created on first use. readAttributes, called from init, touches them first and
     * sets their stroke widths, while onDraw reassigns their colours on every pass.
     */
    private val progressPaint by lazy { createProgressPaint() }
    private val bgPaint by lazy { createBgPaint() }
    private val dotPaint by lazy { createDotPaint() }

    /**
     * Fallback sizes come from the companion helpers, which pass 14, 240 and 108 through
     * DensityUtils.dpToPxFloat; half of defProgressHeight is also the default dot radius.
     */
    private val defProgressHeight by lazy { defaultProgressHeight() }
    private val defChordLength by lazy { defaultChordLength() }
    private val defChordHeight by lazy { defaultChordHeight() }

    // 进度值（0-1）
    private var progressValue: Float = 0f

    /**
     * Radius of the inner dotColor dot. When neither this nor the stroke attribute is set, it
     * equals half the stroke, the same size as the progress-coloured dot under it, so it hides
     * that dot.
     */
    private var dotRadius = 0f

    // 进度条高度
    private var progressHeight = 0f

    // 弦长
    private var chordLength = 0f

    // 圆弧高
    private var chordHeight = 0f

    /**
     * Radius of the circle the arc belongs to, derived in onSizeChanged from chordLength and
     * chordHeight.
     */
    private var arcRadius = 0f

    private var arcBounds = RectF()
    // 圆弧扫过角度
    private var sweepAngle = 0f
    /**
     * Angles are in degrees, measured clockwise from the positive x axis as Canvas.drawArc
     * expects. progressSweep is progressValue times sweepAngle.
     */
    private var startAngle = 0f
    private var progressSweep = 0f

    /**
     * Centre of the dot at the progress end, recomputed in onSizeChanged and in setProgressValue.
     */
    private var dotCenterX = 0f
    private var dotCenterY = 0f

    // 进度条颜色
    private var progressColor: Int = Color.WHITE

    // 正常状态颜色
    private var normalColor: Int = Color.WHITE

    // 圆点颜色
    private var dotColor: Int = Color.WHITE


    init {
        readAttributes(context, attrs, defStyleAttr)
    }

    /**
     * Only schedules a redraw, and postInvalidate may also be called off the UI thread. The
     * setters below change state without invalidating, so call this after them.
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
            R.styleable.FastingMainCardProgressView,
            defStyleAttr,
            0
        )

        try {
            progressValue =
                typedArray.getFloat(R.styleable.FastingMainCardProgressView_fasting_progress_value, 0f)
            progressColor =
                typedArray.getColor(R.styleable.FastingMainCardProgressView_fasting_progress_color, Color.WHITE)
            normalColor =
                typedArray.getColor(R.styleable.FastingMainCardProgressView_fasting_normal_color, Color.WHITE)
            dotColor = typedArray.getColor(R.styleable.FastingMainCardProgressView_fasting_dot_color, Color.WHITE)

            dotRadius = typedArray.getDimension(R.styleable.FastingMainCardProgressView_fasting_dot_radius, defProgressHeight / 2)

            progressHeight =
                typedArray.getDimension(
                    R.styleable.FastingMainCardProgressView_fasting_progress_height,
                    defProgressHeight
                )

            chordHeight =
                typedArray.getDimension(
                    R.styleable.FastingMainCardProgressView_fasting_progress_chord_height,
                    defChordHeight
                )
            chordLength =
                typedArray.getDimension(
                    R.styleable.FastingMainCardProgressView_fasting_progress_chord_length,
                    defChordLength

                )

            // Colours set here are overwritten in onDraw from the fields; only the stroke widths
            // set here persist.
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
    fun setNormalColorRes(@ColorRes resId: Int): FastingMainCardProgressView {
        // Stores the colour only. onDraw copies it into bgPaint, and nothing is repainted until
        // refreshView or another invalidation.
        normalColor = ResourceUtils.getAppColor(resId)
        return this
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Painting goes bottom to top: background arc, progress arc, a progress-coloured dot as
        // wide as the stroke, then the dotColor dot. dotPaint is shared by both dots, so its
        // colour is set before each one.
        bgPaint.color = normalColor
        // 正常圆弧
        canvas.drawArc(arcBounds, startAngle, sweepAngle, false, bgPaint)

        // 绘制进度条
        progressPaint.color = progressColor
        canvas.drawArc(arcBounds, startAngle, progressSweep, false, progressPaint)


        dotPaint.color = progressColor
        canvas.drawCircle(dotCenterX, dotCenterY, progressHeight / 2f, dotPaint)

        dotPaint.color = dotColor
        // 绘制圆心点（小圆点
        canvas.drawCircle(dotCenterX, dotCenterY, dotRadius, dotPaint)


    }

    /**
     * Derives all arc geometry from the chord attributes and the new size, and it runs before the
     * first onDraw. A chordHeight of 0 makes arcRadius infinite in float arithmetic and the sweep
     * 0.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 使用正确的几何公式计算半径
        // 设圆弧所在圆半径为R，则有 (R - chordHeight)² + (chordLength/2)² = R²
        // 展开公式：R² - 2*R*chordHeight + chordHeight² + (chordLength/2)² = R²
        // 化简：-2*R*chordHeight + chordHeight² + (chordLength/2)² = 0
        // 解得：R = (chordHeight² + (chordLength/2)²) / (2*chordHeight)
        arcRadius = chordHeight / 2 + chordLength * chordLength / (8 * chordHeight)

        // 计算圆心角（真实角度）
        val angle = 2 * asin(chordLength / (2 * arcRadius))

        // 计算圆弧扫过角度（转换为度）
        sweepAngle = (Math.toDegrees(angle.toDouble())).toFloat()
        // 计算起始角度（使圆弧朝上，底边水平）
        // 我们希望圆弧的底边水平，中心在顶部
        startAngle = 180f + (180f-sweepAngle)/2
        // With the defaults L = 240dp and h = 108dp, arcRadius = 54 + 57600/864 ≈ 120.7dp and the
        // angle is 2·asin(240/241.3) ≈ 168°. startAngle is then 180 + 6 = 186°, so the arc runs
        // clockwise from 186° to 354° through the top at 270°. A progressValue of 0.5 gives an 84°
        // sweep and puts the dot at 270°.
        progressSweep = progressValue*sweepAngle




        // 计算圆弧所在圆的外接矩形
        arcBounds.setEmpty()
        // The oval is 2·arcRadius wide and centred horizontally. Its top is at y = 0 and its
        // bottom at height + arcRadius, so its vertical half-axis is (height + arcRadius) / 2,
        // which equals arcRadius only when the view height equals arcRadius.
        arcBounds.set(
            (width / 2f - arcRadius),
            0f,
            (width / 2f + arcRadius),
            height.toFloat() + arcRadius
        )
        // The dot is placed on the oval at angle startAngle + progressSweep, with the bounds' half
        // width and half height as x and y radii; at progress 0 this is the arc's left end.
        val sweepAngleRad = Math.toRadians((startAngle + progressSweep).toDouble())
        // 圆心坐标
        dotCenterX = (arcBounds.centerX() + (arcBounds.width() / 2f) * cos(sweepAngleRad)).toFloat()
        dotCenterY = (arcBounds.centerY() + (arcBounds.height() / 2f) * sin(sweepAngleRad)).toFloat()
    }

    /**
     * 设置进度值
     */
    fun setProgressValue(value: Float): FastingMainCardProgressView {
        // Values are not clamped, so anything outside 0–1 moves the dot past the arc's ends.
        // Before the first layout, sweepAngle is 0 and arcBounds is empty, so the sweep stays 0
        // and the dot sits at (0,0) until onSizeChanged recomputes both from progressValue.
        this.progressValue = value
        progressSweep = progressValue*sweepAngle
        val sweepAngleRad = Math.toRadians((startAngle + progressSweep).toDouble())
        // 圆心坐标
        dotCenterX = (arcBounds.centerX() + (arcBounds.width() / 2f) * cos(sweepAngleRad)).toFloat()
        dotCenterY = (arcBounds.centerY() + (arcBounds.height() / 2f) * sin(sweepAngleRad)).toFloat()
        return this
    }

    /**
     * 设置进度条颜色
     */
    fun setProgressColorRes(@ColorRes resId: Int): FastingMainCardProgressView {
        progressColor = ResourceUtils.getAppColor(resId)
        return this
    }

    companion object {
        private fun defaultProgressHeight() = DensityUtils.dpToPxFloat(AppContextHolder.getContext(), 14f)

        private fun defaultChordLength() = DensityUtils.dpToPxFloat(AppContextHolder.getContext(), 240f)

        private fun defaultChordHeight() = DensityUtils.dpToPxFloat(AppContextHolder.getContext(), 108f)

        /**
         * Round caps extend each arc end by half the stroke width. The background paint is
         * configured the same way, so both arcs end with matching caps.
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
    }
}
