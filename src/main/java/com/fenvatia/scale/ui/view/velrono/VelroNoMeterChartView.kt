package com.fenvatia.scale.ui.view.velrono

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.DensityUtil2
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.skin.lib.SkinAware
import colorutil.SkinManager

class VelroNoMeterChartView : View, SkinAware {

    //region 默认参数 (default parameters)

    /**
     * 默认的进度颜色
     * 它将会随着主题变化而改变.
     */
    private val defaultProgressColor: Int
        get() = defaultProgressColorDelegate.value

    /**
     * 默认的背景颜色
     */
    private val defaultBackgroundColor: Int
        get() = defaultBackgroundColorDelegate.value

    /**
     * 默认的图表大小 (测量参考和实际的长度与宽度)
     */
    private val defaultChartSize: Int
        get() = defaultChartSizeDelegate.value

    /**
     * 默认刻度条纹的宽度
     * attr: [CALIBRATION_SIZE_WIDTH]
     */
    private val defaultCalibrationWidth: Float
        get() = defaultCalibrationWidthDelegate.value

    /**
     * 默认刻度条纹的高度
     * attr: [CALIBRATION_SIZE_HEIGHT]
     */
    private val defaultCalibrationHeight: Float
        get() = defaultCalibrationHeightDelegate.value

    /**
     * 默认的进度文本的单位之间的填充
     */
    private val defaultProgressUnitPadding: Float
        get() = defaultProgressUnitPaddingDelegate.value

    /**
     * 默认的大小进度文本
     * attr: [PROGRESS_TEXT_SIZE]
     */
    private val defaultProgressTextSize: Float
        get() = defaultProgressTextSizeDelegate.value

    /**
     * 默认颜色进度文本
     * attr: [PROGRESS_TEXT_COLOR]
     */
    private val defaultProgressTextColor: Int
        get() = defaultProgressTextColorDelegate.value

    /**
     * 默认的进度文本 [android.graphics.Typeface]
     */
    private val defaultProgressTextTypeface: Typeface?
        get() = defaultProgressTextTypefaceDelegate.value

    /**
     * 默认大小的进度单位文本
     * attr: [PROGRESS_UNIT_TEXT_SIZE]
     */
    private val defaultProgressUnitTextSize: Float
        get() = defaultProgressUnitTextSizeDelegate.value

    /**
     * 默认颜色的进度单位文本
     * attr: [PROGRESS_UNIT_TEXT_COLOR]
     */
    private val defaultProgressUnitTextColor: Int
        get() = defaultProgressUnitTextColorDelegate.value

    /**刻度分布的总角度(度)。*/
    private val sweepAngle = 180f

    /**默认显示的动画持续时间。*/
    private val defaultAnimationDuration = 2000

    /**默认的校准条纹的[ticks]总数。*/
    private val defaultTickCount = 31

    /**校准条纹的[ticks]最小总数, 默认为2*/
    private val minTickCount = 2

    /**默认的进度单位符号。*/
    private val unitText = "%"

    /**隐私模式文本。*/
    private val privacyText = "**"

    /**
     * 默认最大值
     */
    private val maxValue = 100

    /**
     * The first and last ticks sit on the two ends of the arc, so the span is split into tickCount
     * - 1 gaps. With the default 31 ticks over 180 degrees, each step is 180 / 30 = 6 degrees.
     * This relies on readAttributes having raised tickCount to at least 2, so the divisor is never
     * zero.
     */
    private fun calculateAngleStep() {
        // The first and the last tick sit on the two ends of the arc
        angleStep = sweepAngle / (tickCount - 1)
    }

    // 进度使用的刻度总数
    /**
     * Converts a value to a ticks count.
     *
     * @param value
     *             - A normal number to be converted to a ticks count that used as progress.
     *                  - 待转换为用作进度的tick总数的正常数字(Int)。
     *
     * @return the ticks count for current progress; 0 up to the minimum value, otherwise at least 1.
     *          ----     返回当前进度的ticks计数。
     */
    private fun valueToTickCount(value: Int): Int {
        // A value equal to minValue counts as empty and gives 0 ticks, not 1.
        if (value <= minValue) {
            return 0
        } else if (value >= maxValue) {
            return tickCount
        }
        // Linear mapping from 0..maxValue onto 0..tickCount, truncated toward zero. With 31 ticks
        // and a max of 100, 50 gives 15.5, which becomes 15 ticks, and 99 gives 30.69, which
        // becomes 30. Only 100 or more reaches all 31 ticks.
        var ticks = value * (tickCount / maxValue.toFloat())
        // Any value above minValue lights at least one tick. For example, 1 gives 0.31, which is
        // raised to 1.
        if (ticks < 1) ticks = 1f
        return ticks.toInt()
    }

    private fun drawBackgroundTicks(canvas: Canvas) {
        canvas.save()
        for (index in 0 until tickCount) {

            // Each pass draws the same horizontal segment and then rotates the canvas clockwise
            // about (centerX, tickStartY). After tickCount - 1 steps the last tick lies at the
            // right end. The restore below undoes the accumulated rotation.
            canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, progressBackgroundPaint)
            canvas.rotate(angleStep, centerX.toFloat(), tickStartY)
        }
        canvas.restore()
    }

    private fun drawProgressTicks(canvas: Canvas) {
        // In privacy mode only the grey background arc is drawn; the progress ticks are hidden.
        if (privacyMode) return
        if (progressTicks <= 0) return

        canvas.save()
        // Starts from the same left-hand position and uses the same step, so progress ticks cover
        // the first progressTicks background ticks exactly.
        for (index in 0 until progressTicks) {

            canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, progressPaint)
            canvas.rotate(angleStep, centerX.toFloat(), tickStartY)
        }
        canvas.restore()
    }

    /**
     * Reused bounds for measuring the value and unit text.
     */
    private val progressValueRect by lazy { Rect() }
    private fun drawValueText(canvas: Canvas) {

        val valueY = bottomY - calibrationHeight
        if (privacyMode) {
            canvas.drawText(privacyText, centerX.toFloat(), valueY, progressValueTextPaint)
            return
        }

        val progress = progressValue.toString()
        progressValueRect.setEmpty()
        // These are the glyph bounds of the digits, not the font's line height. valueHeight is
        // therefore the visible height of the number.
        progressValueTextPaint.getTextBounds(progress, 0, progress.length, progressValueRect)
        val valueHeight = progressValueRect.height()
        val valueWidth = progressValueRect.width()

        canvas.drawText(progress, centerX.toFloat(), valueY, progressValueTextPaint)

        // The value is drawn centred, so its right edge is at centerX + valueWidth / 2. The unit
        // starts two paddings to the right of that edge.
        val unitX =
            centerX + valueWidth / 2.0f + defaultProgressUnitPadding * 2
        // Places the unit baseline so the top of the unit lines up with the top of the digits,
        // then shifts it down by one padding.
        val unitY =
            valueY - valueHeight + unitTextHeight + defaultProgressUnitPadding
        canvas.drawText(unitText, unitX, unitY, progressUnitTextPaint)
    }

    //endregion

    //region 跟进属性

    /**刻度条纹的进度值。*/
    private var progressValue: Int = 0

    /**
     * 上一次动画的ticks总数
     * 在onDraw函数[onDraw]中使用。
     */
    private var progressTicks: Int = 0

    /**
     * 显示隐私模式
     */
    private var privacyMode: Boolean = false

    //endregion

    //region 配置项内部使用参数 (No Configuration Internal use parameters)

    /**刻度范围内旋转角度步骤(degree)。*/
    private var angleStep: Float = 0.toFloat()

    /**param for ticks Row coordinates.*/
    private var tickStartX: Float = 0.toFloat()
    private var tickStartY: Float = 0.toFloat()
    private var tickEndX: Float = 0.toFloat()
    private var tickEndY: Float = 0.toFloat()

    /**显示的单位符号的宽度。*/
    private var unitTextWidth: Int = 0

    /**显示的单位符号的高度。*/
    private var unitTextHeight: Int = 0

    /**动画执行者。*/
    private var animatorSet: AnimatorSet? = null

    /**最小值。*/
    private var minValue = 0

    /** The largest of the four paddings. */
    private var maxPadding: Float = 0.toFloat()

    //endregion

    //region 匿名可配置参数

    //所有附加键
    private val PROGRESS_COLOR = 5
    private val BACKGROUND_COLOR = 4
    private val CALIBRATION_SIZE_WIDTH = 3
    private val CALIBRATION_SIZE_HEIGHT = 1
    private val CALIBRATION_TOTAL_COUNT = 2
    private val PROGRESS_TEXT_COLOR = 8
    private val PROGRESS_TEXT_SIZE = 9
    private val PROGRESS_UNIT_TEXT_COLOR = 6
    private val PROGRESS_UNIT_TEXT_SIZE = 7
    private val ANIMATION_DURATION = 0

    /** Default progress color - it will change with the theme. */
    private val defaultProgressColorDelegate =
        lazy { SkinManager.getInstance().getColor(R.color.skin_trend_bar_chart) }

    /** Default background color*/
    private val defaultBackgroundColorDelegate =
        lazy { ContextCompat.getColor(MainApplication.mContext, R.color.colorF4F4F4) }

    /** Default size for chart body (reference for measure). */
    private val defaultChartSizeDelegate = lazy { DensityUtil2.sizeToPx(130f) }

    /** Default width for calibration stripe. [CALIBRATION_SIZE_WIDTH] */
    private val defaultCalibrationWidthDelegate = lazy { DensityUtil2.dpToPx(12f).toFloat() }

    /** Default height for calibration stripe. [CALIBRATION_SIZE_HEIGHT] */
    private val defaultCalibrationHeightDelegate = lazy { DensityUtil2.dpToPx(2f).toFloat() }


    /** Default padding between progress value text and unit text. */
    private val defaultProgressUnitPaddingDelegate = lazy { DensityUtil2.dpToPx(2f).toFloat() }

    /** Default size for progress value text. [PROGRESS_TEXT_SIZE] */
    private val defaultProgressTextSizeDelegate = lazy { DensityUtil2.sizeToPx(40f).toFloat() }


    /**Default color for progress value text. [PROGRESS_TEXT_COLOR]*/
    private val defaultProgressTextColorDelegate =
        lazy { ContextCompat.getColor(MainApplication.mContext, R.color.theme_text_color) }


    /** Default [android.graphics.Typeface] for ProgressValue Text. */
    private val defaultProgressTextTypefaceDelegate = lazy { FontUtils.getTypeface(MainApplication.mContext) }

    /** Default size for progress unit text [PROGRESS_UNIT_TEXT_SIZE] */
    private val defaultProgressUnitTextSizeDelegate: Lazy<Float> = lazy {
        DensityUtil2.dpToPx(10f).toFloat()
    }

    /** Default color for progress unit text.[PROGRESS_UNIT_TEXT_COLOR]*/
    private val defaultProgressUnitTextColorDelegate: Lazy<Int> = lazy {
        ContextCompat.getColor(MainApplication.mContext, R.color.wifiAngleColor)
    }

    //endregion

    //region AttrSet属性也将影响画图属性
    /**Progress color.*/
    private var progressColor = defaultProgressColor

    /**Background color.*/
    private var backgroundColor = defaultBackgroundColor

    /**Color of progress text.*/
    private var progressTextColor = defaultProgressTextColor

    /**Progress unit text's color.*/
    private var progressUnitTextColor = defaultProgressUnitTextColor

    /**Progress text size.*/
    private var progressTextSize = defaultProgressTextSize

    /**Progress unit text size.*/
    private var progressUnitTextSize = defaultProgressUnitTextSize

    /**The width of a stripe.*/
    private var calibrationWidth = defaultCalibrationWidth

    /**The height of a stripe.*/
    private var calibrationHeight = defaultCalibrationHeight

    /**The total ticks of gauge.*/
    private var tickCount = defaultTickCount

    /**Set a half of [calibrationHeight].*/
    private var halfCalibrationHeight = calibrationHeight / 2


    /**The animation duration.*/
    private var animationDuration = defaultAnimationDuration

    //endregion

    //region private color and paint support
    private val progressPaintDelegate = lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.strokeWidth = calibrationHeight
        paint.color = progressColor
        paint
    }
    private val progressBackgroundPaintDelegate = progressPaintDelegate.let {
        lazy {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
            paint.style = Paint.Style.STROKE
            paint.strokeCap = Paint.Cap.ROUND
            paint.strokeWidth = calibrationHeight
            paint.color = backgroundColor
            paint
        }
    }
    /**Progress value text Paint.*/
    private val progressValueTextPaintDelegate = lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.style = Paint.Style.FILL
        paint.textSize = progressTextSize
        paint.typeface = defaultProgressTextTypeface
        paint.color = progressTextColor
        paint.textAlign = Paint.Align.CENTER
        paint
    }

    /**Progress unit text Paint.*/
    private val progressUnitTextPaintDelegate = lazy {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG)
        paint.style = Paint.Style.FILL
        paint.textSize = progressUnitTextSize
        paint.color = progressUnitTextColor
        paint
    }


    private val progressPaint by progressPaintDelegate
    private val progressBackgroundPaint by progressBackgroundPaintDelegate
    private val progressValueTextPaint by progressValueTextPaintDelegate
    private val progressUnitTextPaint by progressUnitTextPaintDelegate

    //endregion

    //region 生命周期及其他概述

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr) {
        readAttributes(context, attrs)
    }


    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val typedArray: TypedArray

        typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.VelroNoMeterChartView)
        try {
            // These indices are positions inside R.styleable.VelroNoMeterChartView. They must
            // follow the order of the attributes declared there, or values are silently read into
            // the wrong fields.
            progressColor = typedArray.getColor(PROGRESS_COLOR, defaultProgressColor)
            backgroundColor = typedArray.getColor(BACKGROUND_COLOR, defaultBackgroundColor)
            progressTextColor = typedArray.getColor(PROGRESS_TEXT_COLOR, defaultProgressTextColor)
            progressTextSize =
                typedArray.getDimension(PROGRESS_TEXT_SIZE, defaultProgressTextSize)

            progressUnitTextColor = typedArray.getColor(
                PROGRESS_UNIT_TEXT_COLOR,
                defaultProgressUnitTextColor
            )
            progressUnitTextSize = typedArray.getDimension(
                PROGRESS_UNIT_TEXT_SIZE,
                defaultProgressUnitTextSize
            )

            calibrationWidth =
                typedArray.getDimension(CALIBRATION_SIZE_WIDTH, defaultCalibrationWidth)
            calibrationHeight =
                typedArray.getDimension(CALIBRATION_SIZE_HEIGHT, defaultCalibrationHeight)
            tickCount = typedArray.getInteger(CALIBRATION_TOTAL_COUNT, defaultTickCount)

            animationDuration = typedArray.getInteger(ANIMATION_DURATION, defaultAnimationDuration)
        } finally {
            // Recycled in finally so the TypedArray is released even if a read throws.
            typedArray.recycle()
        }

        // Populate the paint after reading the attributes
        progressPaint.color = progressColor
        progressBackgroundPaint.color = backgroundColor

        progressValueTextPaint.color = progressTextColor
        progressValueTextPaint.textSize = progressTextSize
        progressUnitTextPaint.color = progressUnitTextColor
        progressUnitTextPaint.textSize = progressUnitTextSize

        halfCalibrationHeight = calibrationHeight / 2

        // Fewer than two ticks would leave no gap to divide the sweep by in calculateAngleStep.
        if (tickCount < minTickCount) {
            tickCount = minTickCount
        }

        // Determine the width and the height for the unit text.
        progressValueRect.setEmpty()
        // Measures the glyph bounds of the unit symbol once, since its text and size do not change
        // after construction. drawValueText uses the height to line the symbol up with the value.
        progressUnitTextPaint.getTextBounds(
            unitText,
            0,
            unitText.length,
            progressValueRect
        )
        unitTextWidth = progressValueRect.width()
        unitTextHeight = progressValueRect.height()

        calculateAngleStep()
    }

    /**
     * With AT_MOST the result is the smaller of the default and the space offered. For example, a
     * default of 130 with 100 available gives 100. EXACTLY always takes the given size.
     */
    private fun resolveSize(measureSpec: Int, defaultSize: Int): Int {

        // Mode of the incoming measureSpec
        val measureSpecMode = MeasureSpec.getMode(measureSpec)

        // Size contained in the incoming measureSpec
        val measureSpecSize = MeasureSpec.getSize(measureSpec)

        var size = defaultSize
        when (measureSpecMode) {
            MeasureSpec.EXACTLY -> {
                size = measureSpecSize
            }
            MeasureSpec.AT_MOST  ->
                // Never larger than the available space
                size = Math.min(size, measureSpecSize)
            MeasureSpec.UNSPECIFIED ->
                // If there's no limit, use the default size
                size = defaultSize
            else ->
                // Any other mode keeps the default size
                size = defaultSize
        }
        return size
    }

    private var bottomY = 0
    private var centerX: Int = 0

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas == null) return

        drawBackgroundTicks(canvas)
        drawProgressTicks(canvas) // Drawn after the background ticks so it lies on top of them
        drawValueText(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        maxPadding = maxOf(paddingLeft, paddingTop, paddingRight, paddingBottom).toFloat()

        val width = resolveSize(widthMeasureSpec, defaultChartSize)
        val height = resolveSize(heightMeasureSpec, defaultChartSize / 2)

        // Keeps the view at a 2:1 width-to-height ratio, which fits a half circle. With a 130
        // default width and a 65 height, size is 65 and the view measures 130 x 65.
        val size = Math.min(width / 2, height)

        setMeasuredDimension(size * 2, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        centerX = w / 2
        bottomY = h - paddingBottom
        // The radius is the smaller of half the inner width and the inner height, so the half
        // circle fits inside the padding both ways.
        val radius = Math.min(
            (w - paddingLeft - paddingRight) / 2,
            h - paddingTop - paddingBottom
        ).toFloat()

        // Each tick is first laid out as a horizontal segment at the left end of the arc, pointing
        // toward the centre. It is inset by calibrationHeight so the round cap is not cut off at
        // the edge.
        tickStartX = centerX - radius + calibrationHeight
        // Half the stroke thickness above bottomY, so the stroke's lower edge rests on the bottom
        // padding line.
        tickStartY = bottomY - calibrationHeight / 2
        tickEndX = tickStartX + calibrationWidth
        tickEndY = tickStartY
    }

    fun updateProgress(value: Int, isAnimation: Boolean, isZero: Boolean) {
        val validValue = when {
            value < minValue -> minValue
            value > maxValue -> maxValue
            else -> value
        }
        // The tick count is always computed from the value clamped to minValue..maxValue.
        val validTicksCount = valueToTickCount(validValue)
        if (isAnimation) {
            animateTo(validValue, validTicksCount, isZero)
            return
        }
        animatorSet?.cancel()
        progressValue = validValue
        progressTicks = validTicksCount
        postInvalidate()
    }

    private fun animateTo(progress: Int, ticksCount: Int, isZero: Boolean) {

        // Unless isZero is set, the animation continues from the ticks and value currently shown.
        // With isZero it restarts from an empty gauge.
        val ticks = ValueAnimator.ofInt(if (isZero) 0 else progressTicks, ticksCount)
        ticks.addUpdateListener { animation -> progressTicks = animation.animatedValue as Int }

        val values = ValueAnimator.ofInt(if (isZero) minValue else progressValue, progress)
        // Only this listener asks for a redraw. The tick animator runs in the same set with the
        // same duration, so its updates are picked up on the same frames.
        values.addUpdateListener { animation ->
            progressValue = animation.animatedValue as Int
            postInvalidate()
        }

        animatorSet?.cancel()
        animatorSet = AnimatorSet()
        animatorSet!!.playTogether(ticks, values)
        animatorSet!!.duration = animationDuration.toLong()
        animatorSet!!.interpolator = AccelerateDecelerateInterpolator()
        animatorSet!!.start()
    }

    /**
     * Only the progress color follows the theme. The background and text colors stay as they were
     * read at construction.
     */
    override fun applySkin() {
        progressColor = SkinManager.getInstance().getColor(R.color.skin_trend_bar_chart)
        progressPaint.color = progressColor
        postInvalidate()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancel a running animation when detached
        if (animatorSet != null && animatorSet!!.isRunning) {
            animatorSet!!.cancel()
        }
    }
    /**
     * 设置隐私模式 \n
     * 内容显示 ** \n
     * 不支持动画效果
     */
    fun setPrivacyMode(isPrivacy:Boolean){
        // The stored progress and ticks are left untouched, so turning privacy off shows the last
        // progress again without an animation.
        privacyMode = isPrivacy
        postInvalidate()
    }

    /**
     * 更新进度显示 \n
     * 默认无动画及无重置动画
     * @param progress 显示的进度 \n
     */
    fun setProgress(progress: Int) {
        // Applies the value immediately and never animates.
        updateProgress(progress, false, false)
    }

    //endregion

}
