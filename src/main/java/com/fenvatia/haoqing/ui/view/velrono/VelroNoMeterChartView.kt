/*
 * Draws a half-circle gauge made of short tick lines, with a number and a "%" label centred above
 * the arc's centre, and animates changes to its 0–100 value. Construction assigns default colours,
 * sizes, tick count and duration, then overrides them from XML attributes; the paints are built
 * lazily on first use during that step, so they pick up the styled values. onMeasure forces a 2:1
 * box, and onSizeChanged derives the centre and the first tick's endpoints at the arc's left end.
 * onDraw rotates the canvas by tickAngle per tick to lay out background ticks, filled ticks and
 * the text. progress and filledTicks are the shared state, written either directly by
 * updateProgress or frame by frame by an AnimatorSet.
 */
package com.fenvatia.haoqing.ui.view.velrono

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.scale.R
import colorutil.SkinManager
import display.DensityUtil
import util.SpUtil
import app.util7.FontCache
import skin.Skinnable

/**
 * 半圆形刻度进度条
 */
class VelroNoMeterChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr), Skinnable {

    // 弧的总角度(半圆)
    private val sweepAngle = 180f

    // 每个刻度所占角度
    private var tickAngle = 0f

    // 进度值
    private val minProgress = 0

    private val maxProgress = 100
    /**
     * Kept within 0..100 by updateProgress; during an animation it holds the intermediate value
     * drawn as the number.
     */
    private var progress = 0

    // 有值刻度数
    private var filledTicks = 0

    // 隐私模式，不显示值
    private var privacyMode = false

    /**
     * Privacy mode hides the filled ticks and shows maskText in place of the number, but the
     * background ticks are still drawn.
     */
    fun setPrivacyMode(privacyMode: Boolean) {
        this.privacyMode = privacyMode
        postInvalidate()
    }

    // 值刻度坐标
    private var tickStartX = 0f
    /**
     * Also the y of the rotation pivot, so the arc's centre sits half a stroke height above
     * centerY.
     */
    private var tickStartY = 0f
    private var tickEndX = 0f
    private var tickEndY = 0f

    // 进度单位文字宽和高
    private var progressValueWidth = 0
    /**
     * Despite the group name, this holds the height of the "%" bounds measured once in
     * readStyledAttributes; drawValueText uses it to line the unit up against the number.
     */
    private var progressValueHeight = 0

    // 动画(同时展示值动画和刻度动画)
    private var animatorSet: AnimatorSet? = null

    // padding 中的最大值
    private var maxPadding = 0f

    // 圆心点
    private var centerX = 0
    /**
     * centerY is the bottom inner edge (h minus paddingBottom), not the middle of the view.
     */
    private var centerY = 0

    // 进行中的颜色
    private var progressColor = 0
        private set

    // 背景颜色
    private var backgroundColor = 0
        private set

    // 进度值文字字体颜色
    private var progressTextColor = 0
        private set

    // 进度单位字体颜色
    private var progressUnitTextColor = 0
        private set

    // 进度值文字字体大小
    private var progressTextSize = 0f
        private set

    // 进度单位字体大小
    private var progressUnitTextSize = 0f
        private set

    // 刻度线的宽度
    private var calibrationWidth = 0f
        private set

    // 刻度线的高度
    private var calibrationHeight = 0f
        private set

    // 刻度线的个数
    private var tickCount = 0
        /**
         * Raised to at least minTickCount in readStyledAttributes, so tickCount - 1 in
         * updateTickAngle is never zero.
         */
        private set

    // 刻度起点终点位于刻度线的高度一半的位置
    private var calibrationHalfHeight = 0f

    // 默认的动画时长
    private val defaultAnimDuration = 2000

    // 最小的刻度数量
    private val minTickCount = 2

    // 默认的刻度数量
    private val defaultTickCount = 31

    // 动画时长
    private var animDuration = defaultAnimDuration
        /**
         * Read from attribute index 0 and used as the whole AnimatorSet duration in milliseconds.
         */
        private set

    // 文字测量范围
    private val progressValueRect: Rect by lazy { createProgressValueRect() }

    private val progressUnit: String = "%"

    private val maskText: String = "**"

    /**
     * The defaults are computed only when init first reads them, and they read app-wide resources
     * through BaseApplication.mContext and SkinManager rather than this view's context.
     */
    private val defaultProgressColor: Int by lazy { computeDefaultProgressColor() }

    private val defaultBackgroundColor: Int by lazy { computeDefaultBackgroundColor() }

    private val defaultChartSize: Int by lazy { computeDefaultChartSize() }

    private val defaultCalibrationWidth: Float by lazy { computeDefaultCalibrationWidth() }

    private val defaultCalibrationHeight: Float by lazy { computeDefaultCalibrationHeight() }

    private val defaultProgressUnitPadding: Float by lazy { computeDefaultProgressUnitPadding() }

    private val defaultProgressTextSize: Float by lazy { computeDefaultProgressTextSize() }

    private val defaultProgressTextColor: Int by lazy { computeDefaultProgressTextColor() }

    private val defaultProgressTextTypeface: Typeface by lazy { computeDefaultProgressTextTypeface() }

    private val defaultProgressUnitTextSize: Float by lazy { computeDefaultProgressUnitTextSize() }

    private val defaultProgressUnitTextColor: Int by lazy { computeDefaultProgressUnitTextColor() }

    /**
     * The paints are lazy, so their first access in readStyledAttributes happens after the
     * attributes are read and builds them with the styled calibrationHeight as stroke width;
     * nothing shown resets strokeWidth afterwards.
     */
    private val progressPaint: Paint by lazy { createProgressPaint(this) }

    private val progressBackgroundPaint: Paint by lazy { createProgressBackgroundPaint(this) }

    private val progressValueTextPaint: Paint by lazy { createProgressValueTextPaint(this) }

    private val progressUnitTextPaint: Paint by lazy { createProgressUnitTextPaint(this) }

    /**
     * A skin change re-reads only the progress colour; the background, text and unit colours keep
     * their earlier values.
     */
    override fun applySkin2() {
        progressColor = SkinManager.getInstance().getResourceId(R.color.skin_trend_bar_chart)
        progressPaint.color = progressColor
        postInvalidate()
    }

    /**
     * Runs after every property initialiser. The defaults go in first, so any attribute missing
     * from the XML keeps its default, and readStyledAttributes then overrides values and derives
     * the rest.
     */
    init {
        progressColor = defaultProgressColor
        backgroundColor = defaultBackgroundColor
        progressTextColor = defaultProgressTextColor
        progressUnitTextColor = defaultProgressUnitTextColor
        progressTextSize = defaultProgressTextSize
        progressUnitTextSize = defaultProgressUnitTextSize
        calibrationWidth = defaultCalibrationWidth
        calibrationHeight = defaultCalibrationHeight
        tickCount = defaultTickCount
        calibrationHalfHeight = defaultCalibrationHeight / 2
        animDuration = defaultAnimDuration
        readStyledAttributes(context, attrs)
    }

    /**
     * The filled ticks are drawn on the same positions as the background ticks, so the background
     * has to be drawn first.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawBackgroundTicks(canvas)
        drawProgressTicks(canvas)
        drawValueText(canvas)
    }

    private fun readStyledAttributes(context: Context, attrs: AttributeSet?) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.VelroNoMeterChartView)

        // 按 VelroNoMeterChartView styleable 的属性索引读取
        try {
            // The indices are hard-coded and must match the order of the VelroNoMeterChartView
            // styleable array; if that order changed, values would land in the wrong fields.
            progressColor = ta.getColor(5, defaultProgressColor)
            backgroundColor = ta.getColor(4, defaultBackgroundColor)
            progressTextColor = ta.getColor(8, defaultProgressTextColor)
            progressTextSize = ta.getDimension(9, defaultProgressTextSize)
            progressUnitTextColor = ta.getColor(6, defaultProgressUnitTextColor)
            progressUnitTextSize = ta.getDimension(7, defaultProgressUnitTextSize)
            calibrationWidth = ta.getDimension(3, defaultCalibrationWidth)
            calibrationHeight = ta.getDimension(1, defaultCalibrationHeight)
            tickCount = ta.getInteger(2, defaultTickCount)
            animDuration = ta.getInteger(0, defaultAnimDuration)
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            ta.recycle()
        }

        // The first access to each paint here triggers its lazy creation, so the paints already
        // carry these values and these assignments repeat them.
        progressPaint.color = progressColor
        progressBackgroundPaint.color = backgroundColor
        progressValueTextPaint.color = progressTextColor
        progressValueTextPaint.textSize = progressTextSize
        progressUnitTextPaint.color = progressUnitTextColor
        progressUnitTextPaint.textSize = progressUnitTextSize
        // 刻度起点终点位于刻度线的高度一半的位置
        calibrationHalfHeight = calibrationHeight / 2
        // The clamp keeps tickAngle finite: with tickCount 1, updateTickAngle would divide 180 by
        // 0.
        if (tickCount < minTickCount) {
            tickCount = minTickCount
        }
        // The same Rect is reused in drawValueText for the number, so the "%" size is copied out
        // into progressValueWidth and progressValueHeight now.
        progressValueRect.setEmpty()
        progressUnitTextPaint.getTextBounds(progressUnit, 0, progressUnit.length, progressValueRect)
        progressValueWidth = progressValueRect.width()
        progressValueHeight = progressValueRect.height()
        // Must run after the clamp above.
        updateTickAngle()
    }

    /**
     * Cancelling stops the update listeners from writing state and posting redraws once the view
     * has left the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (animatorSet?.isRunning == true) {
            animatorSet?.cancel()
        }
    }

    /**
     * 直接设置当前的进度，不触发动画
     */
    fun setProgress(progress: Int) {
        // Takes the same clamping and tick calculation as the animated path, and also cancels any
        // running animation.
        updateProgress(progress, animate = false, false)
    }

    /**
     * 根据总刻度计算每个刻度的角度
     */
    private fun updateTickAngle() {
        // n ticks leave n - 1 gaps across 180 degrees, so the first tick sits at the left end and
        // the last at the right; 31 ticks give 6 degrees per step.
        tickAngle = sweepAngle / (tickCount - 1)
    }

    /**
     * 根据进度计算如何绘制进度条的刻度
     */
    private fun calculateFilledTicks(progress: Int): Int {
        // Progress 0 fills no ticks and 100 fills all of them.
        if (progress <= minProgress) return 0
        if (progress >= maxProgress) return tickCount
        // 为了绘制均匀,progress按比例计算
        val perProgress = tickCount.toFloat() / maxProgress
        // progress对应的tick数
        val tick = (progress * perProgress).toInt()
        // Any progress from 1 to 99 fills at least one tick. With 31 ticks, 50 gives 50 × 0.31 =
        // 15.5, truncated to 15; 1 gives 0.31 → 0, raised to 1; 99 gives 30.69 → 30, so only 100
        // fills the last tick.
        return if (tick < 1) 1 else tick
    }

    /**
     * 绘制背景刻度
     */
    private fun drawBackgroundTicks(canvas: Canvas) {
        // Each rotation turns the horizontal tick clockwise about (centerX, tickStartY), from the
        // left end over the top to the right; restore undoes the accumulated rotations.
        canvas.save()
        for (i in 0 until tickCount) {
            // 绘制刻度线
            canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, progressBackgroundPaint)
            // 绕圆心旋转画布到下一个刻度
            canvas.rotate(tickAngle,centerX.toFloat(),tickStartY)
        }
        canvas.restore()
    }

    /**
     * 绘制刻度进度
     */
    private fun drawProgressTicks(canvas: Canvas) {
        // The filled ticks start from the same left end as the background ticks, so filled tick i
        // covers background tick i.
        if (privacyMode || filledTicks <= 0) return
        canvas.save()
        for (i in 0 until filledTicks) {
            // 绘制刻度线
            canvas.drawLine(tickStartX, tickStartY, tickEndX, tickEndY, progressPaint)
            // 绕圆心旋转画布到下一个刻度
            canvas.rotate(tickAngle, centerX.toFloat(), tickStartY)
        }
        canvas.restore()
    }

    /**
     * 绘制根据progress绘制中间的进度文字
     */
    private fun drawValueText(canvas: Canvas) {
        // 文字基线位于圆心上方一个刻度线高度处
        val textCenterY = centerY - calibrationHeight

        // In privacy mode both the number and the "%" are replaced by maskText, centred by the
        // paint's CENTER alignment.
        if (privacyMode) {
            canvas.drawText(maskText, centerX.toFloat(), textCenterY, progressValueTextPaint)
            return
        }
        // 绘制中间文字
        val valueText = progress.toString()
        // The bounds are measured again on every draw because the number's width changes as
        // progress animates, for example from 9 to 10.
        progressValueRect.setEmpty()
        progressValueTextPaint.getTextBounds(valueText, 0, valueText.length, progressValueRect)
        val valueHeight = progressValueRect.height()
        val valueWidth = progressValueRect.width()
        canvas.drawText(valueText, centerX.toFloat(), textCenterY, progressValueTextPaint)
        // The unit paint keeps the default left alignment, so x is the number's right edge plus
        // twice the padding. y raises the baseline by the number's height and lowers it by the
        // unit's height plus padding, so the unit's top sits near the number's top: a 40 px
        // number, a 12 px "%" and 2 px padding give baseline − 26.
        canvas.drawText(progressUnit, centerX + valueWidth / 2f + defaultProgressUnitPadding * 2, textCenterY - valueHeight + progressValueHeight + defaultProgressUnitPadding, progressUnitTextPaint)
    }

    /**
     * 根据测量模式和给定的默认值得到最终的尺寸
     */
    private fun measureSize(measureSpec: Int, defaultSize: Int): Int {
        // AT_MOST takes the default unless the parent allows less; any other mode besides EXACTLY
        // gets the default.
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        return when (specMode) {
            MeasureSpec.AT_MOST -> Math.min(defaultSize, specSize)
            MeasureSpec.EXACTLY -> specSize
            else -> defaultSize
        }
    }

    /**
     * 更新进度刻度
     */
    fun updateProgress(newProgress: Int, animate: Boolean, fromMinProgress: Boolean) {
        // 确定progress在0到100之间
        val confirmProgress = Math.min(Math.max(newProgress, minProgress), maxProgress)
        // 当前进度对应的刻度总数
        val confirmFilledTicks = calculateFilledTicks(confirmProgress)
        // 动画更改进度
        if (animate) {
            // The animated path leaves progress and filledTicks to the animators, which reach the
            // target values when the set finishes.
            animateProgress(confirmProgress, confirmFilledTicks, fromMinProgress)
            return
        }
        // Cancelling first keeps a running animation from overwriting the values set below.
        animatorSet?.cancel()
        progress = confirmProgress
        filledTicks = confirmFilledTicks
        // 重绘
        postInvalidate()
    }

    /**
     * 动画更新progress
     */
    private fun animateProgress(newProgress: Int, confirmFilledTicks: Int, fromMinProgress: Boolean) {
        // The start values are read before the old set is cancelled, so an interrupted animation
        // continues from what is on screen; fromMinProgress restarts from empty instead.
        val tickAnimator = ValueAnimator.ofInt(if (fromMinProgress) 0 else filledTicks, confirmFilledTicks).apply {
            // This listener posts no redraw; the value animator's listener does, and both
            // animators run in one set with the same duration.
            addUpdateListener { filledTicks = it.animatedValue as Int }
        }
        val valueAnimator = ValueAnimator.ofInt(if (fromMinProgress) minProgress else progress, newProgress).apply {
            addUpdateListener {
                progress = it.animatedValue as Int
                // 重绘
                postInvalidate()
            }
        }
        // Cancelling the previous set stops its listeners from writing progress and filledTicks
        // alongside the new set.
        animatorSet?.cancel()
        animatorSet = AnimatorSet().apply {
            playTogether(tickAnimator, valueAnimator)
        }
        // The duration and interpolator set on the AnimatorSet apply to both child animators.
        animatorSet?.duration = animDuration.toLong()
        animatorSet?.interpolator = AccelerateDecelerateInterpolator()
        animatorSet?.start()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        maxPadding = Math.max(
            Math.max(
                Math.max(paddingLeft, paddingTop),
                paddingRight
            ),
            paddingBottom
        ).toFloat()
        // 默认最大长宽
        val widthSize = measureSize(widthMeasureSpec, defaultChartSize)
        // The default height is half the default width, matching the 2:1 shape of a half circle.
        val heightSize = measureSize(heightMeasureSpec, defaultChartSize / 2)
        // Keeps the box at 2:1: an exact width of 400 and an exact height of 300 give size
        // min(200, 300) = 200, so the view measures 400 × 200.
        val size = Math.min(widthSize / 2, heightSize)
        // 确定视图宽高
        setMeasuredDimension(size * 2, size)
    }

    /**
     * The radius is the smaller of half the inner width and the inner height, so the half circle
     * fits inside the padding in both directions.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // 得到圆心坐标
        centerX = w / 2
        // 由于是弧线,所以centerY就是到底部的距离
        centerY = h - paddingBottom

        // 得到弧的半径
        val arcRadius = Math.min(
            (w - paddingLeft - paddingRight) / 2,
            h - paddingTop - paddingBottom
        ).toFloat()
        // 确定显示刻度线起点X坐标
        tickStartX = centerX - arcRadius + calibrationHeight
        // 起点Y坐标向上移动高度的一半,调整弧线起点正确
        tickStartY = centerY - calibrationHeight / 2

        // 确定刻度终点的坐标
        tickEndX = tickStartX + calibrationWidth
        // The tick is a horizontal line at the arc's left end, inset from the radius by
        // calibrationHeight and reaching calibrationWidth toward the centre; every other tick is
        // this line drawn on a rotated canvas.
        tickEndY = tickStartY
    }

    /**
     * Each compute*Paint call builds a new Paint, so each view gets its own paints and changing
     * one view's colours leaves other views unchanged.
     */
    companion object {
        // 刻度paint
        private fun computeDefaultProgressPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            // 圆角
            strokeCap = Paint.Cap.ROUND
        }

        private fun computeDefaultProgressBackgroundPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            // 圆角
            strokeCap = Paint.Cap.ROUND
        }

        // 进度文字paint
        private fun computeDefaultProgressValueTextPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            // 画笔的样式
            style = Paint.Style.FILL
            // Centre alignment makes the x passed to drawText the middle of the number.
            textAlign = Paint.Align.CENTER
        }

        // 单位文字paint
        private fun computeDefaultProgressUnitTextPaint(): Paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            // 画笔的样式
            style = Paint.Style.FILL
        }

        /**
         * The default progress colour comes from SkinManager, the same source that applySkin2
         * reads.
         */
        private fun computeDefaultProgressColor(): Int = SkinManager.getInstance().getResourceId(R.color.skin_trend_bar_chart)

        private fun computeDefaultBackgroundColor(): Int = ContextCompat.getColor(BaseApplication.mContext, R.color.color_f4f4f4)

        private fun computeDefaultProgressTextColor(): Int = ContextCompat.getColor(BaseApplication.mContext, R.color.theme_text_color)

        private fun computeDefaultProgressUnitTextColor(): Int = ContextCompat.getColor(BaseApplication.mContext, R.color.color_90939A)

        private fun computeDefaultProgressTextSize(): Float = SpUtil.spToPx(40f).toFloat()

        private fun computeDefaultProgressUnitTextSize(): Float = SpUtil.spToPx(12f).toFloat()

        private fun computeDefaultCalibrationWidth(): Float = DensityUtil.dp(12F).toFloat()

        private fun computeDefaultCalibrationHeight(): Float = DensityUtil.dp(2F).toFloat()

        private fun computeDefaultProgressUnitPadding(): Float = DensityUtil.dp(2F).toFloat()

        private fun computeDefaultChartSize(): Int = SpUtil.spToPx(130F)

        private fun computeDefaultProgressTextTypeface(): Typeface = FontCache.getBoldTypeface(BaseApplication.mContext)

        private fun createProgressValueRect(): Rect = Rect()

        /**
         * view.run reads the view's current fields at the moment each lazy paint is first created.
         */
        private fun createProgressPaint(view: VelroNoMeterChartView) = view.run { computeDefaultProgressPaint().apply { strokeWidth = calibrationHeight;color = progressColor } }

        private fun createProgressBackgroundPaint(view: VelroNoMeterChartView) = view.run { computeDefaultProgressBackgroundPaint().apply { strokeWidth = calibrationHeight;color = backgroundColor } }

        private fun createProgressValueTextPaint(view: VelroNoMeterChartView) = view.run { computeDefaultProgressValueTextPaint().apply { textSize = progressTextSize;typeface = defaultProgressTextTypeface ;color = progressTextColor } }

        private fun createProgressUnitTextPaint(view: VelroNoMeterChartView) = view.run { computeDefaultProgressUnitTextPaint().apply { textSize =  progressUnitTextSize;color = progressUnitTextColor } }
    }
}
