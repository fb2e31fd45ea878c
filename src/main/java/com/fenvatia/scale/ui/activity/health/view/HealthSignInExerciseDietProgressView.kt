/*
 * Draws a circular progress ring with a number in the middle, a tip line above and below it, and
 * an optional warning icon beside the bottom tip. setProgress turns unit values (1 = one full
 * turn) into degree fields and stores the texts. playEnterAnimation or animateToProgress then
 * animate those same fields, from zero or from old values, and every frame onDraw reads them.
 * onDraw rotates the canvas by -90° so angle 0 is 12 o'clock. It draws the main arc (up to two
 * turns), then an extra arc that runs backwards from the end of main+extra, then a tail dot at
 * tailAngle whose color comes from getProgressColor.
 */
package com.fenvatia.scale.ui.activity.health.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.DrawableUtil
import java.lang.ref.SoftReference
import kotlin.math.cos
import kotlin.math.sin
import unnamed.TextMeasureUtil

/**
 * 运动饮食View
 */
class HealthSignInExerciseDietProgressView : View {
    /**
     * 主进度角度
     */
    var progressSweepAngle: Float = 0f
        /**
         * Public getters expose the current, possibly mid-animation, degree values, in the same
         * units as the old* parameters of animateToProgress.
         */
        private set

    /**
     * 额外进度角度
     */
    var extraProgressSweepAngle: Float = 0f
        private set
    /**
     * End of main plus extra, in degrees. The extra arc starts here and runs backwards because
     * extraProgressSweepAngle is negative for a positive extraUnit. Example: progress 0.5 and
     * extra 0.25 give start 270 and sweep -90, covering 180..270.
     */
    var extraProgressStartAngle: Float = 0f
        private set

    /**
     * Count-up animations overwrite this one step at a time, and onDraw prints whatever value it
     * holds.
     */
    var centerNum: Int = 0
        private set

    /**
     * 尾巴角度，动画中不小于minSweepAngle
     */
    private var tailAngle: Float = 0f
    /**
     * Reused by every onDraw to avoid allocating. Its bounds are inset by the tail-dot radius so
     * the dot never leaves the view.
     */
    private val arcRect = RectF()
    /**
     * The main arc is drawn from this angle, not from 0, and the animations keep the tail at least
     * this far along.
     */
    private val minSweepAngle = 3.0f

    /**
     * Default to empty; setProgress keeps the previous text when a caller omits it.
     */
    private var topTips = ""
    private var bottomTips = ""

    /**
     * When set, the bottom row reserves dp17 for the icon and drawCenterContent draws the
     * drawable.
     */
    private var showWarning: Boolean = false

    /**
     * Scratch Rect shared by both text-height measurements in drawCenterContent.
     */
    private val textBounds = Rect()

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defaultStyleAttr: Int) : super(context, attributeSet, defaultStyleAttr)

    /**
     * 空心占位圆环，无进度状态显示的环
     */
    private val placeHolderCirclePaint by lazy {
        // Full ring drawn under everything, so the track stays visible at zero progress.
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = 0xffe5f2ff.toInt()
            style = Paint.Style.STROKE
            strokeWidth = arcStrokeWidth
        }
    }

    /**
     * 主进度画笔
     */
    private val progressArcPaint1 by lazy {
        // The shader's center comes from the view size the first time this paint is used, and that
        // center is kept afterwards.
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = arcStrokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            shader = paintGradient1
        }
    }

    /**
     * 超出一圈的进度画笔，画在主进度上
     */
    private val progressArcPaint2 by lazy {
        // Its gradient's first stop equals the last stop of paintGradient1, so the second turn
        // continues the first turn's color.
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = arcStrokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            shader = paintGradient2

        }
    }

    /**
     * 额外进度画笔
     */
    private val extraProgressPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            color = 0xffc6e6ff.toInt()
            strokeCap = Paint.Cap.ROUND
            strokeWidth = arcStrokeWidth
        }
    }

    /**
     * 尾巴小圆点画笔-渐变色
     */
    private val arcTailCirclePaint1 by lazy {
        // Its color is replaced in setProgress by getProgressColor(progressUnit), so the dot
        // matches the gradient at the arc's end.
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    /**
     * 尾巴小圆点画笔-白色
     */
    private val arcTailCirclePaint2 by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = 0xffffffff.toInt()
        }
    }

    /**
     * Loaded from assets when centerNumPaint is first used, which happens inside onDraw.
     */
    private val dinCondBold by lazy {
        Typeface.createFromAsset(context.assets, "fonts/HQNUMBER_BOLD_6.OTF")
    }

    /**
     * 中心主数字
     */
    private val centerNumPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textSize = DensityUtil.sp2px(context, 54f).toFloat()
            color = 0xff013c69.toInt()
            typeface = dinCondBold
        }
    }

    /**
     * 上下辅助文案
     */
    private val topBottomTipsPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textSize = sp12
            color = 0xff6493b7.toInt()
        }
    }

    /**
     * 尾巴小圆点阴影，半透明黑色
     */
    private val shadowCirclePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = 0x19000000
            style = Paint.Style.FILL
        }
    }

    private val sp12: Float by lazy {
        DensityUtil.sp2px(context, 12f).toFloat()
    }

    private val dp12: Float by lazy {
        DensityUtil.dp2px(context, 12f).toFloat()
    }

    private val dp10: Float by lazy {
        DensityUtil.dp2px(context, 10f).toFloat()
    }

    private val dp17: Float by lazy {
        DensityUtil.dp2px(context, 17f).toFloat()
    }

    private val dp14: Float by lazy {
        DensityUtil.dp2px(context, 14f).toFloat()
    }

    /**
     * Shared by all ring paints. The dot at the extra arc's start uses half of it, so the dot
     * looks like a round cap.
     */
    private val arcStrokeWidth: Float by lazy {
        DensityUtil.dp2px(context, 7f).toFloat()
    }

    /**
     * 尾巴小圆点半径
     */
    private val arcTailCircleRadius: Float by lazy {
        // Also insets arcRect on every side in onDraw.
        DensityUtil.dp2px(context, 6f).toFloat()
    }

    /**
     * A SweepGradient starts at 3 o'clock in local coordinates, but the canvas is rotated by -90°
     * before the arcs are drawn, so the first stop lines up with 12 o'clock.
     */
    private val paintGradient1: SweepGradient by lazy {
        SweepGradient(
            width / 2f,
            height / 2f,
            intArrayOf(
                0xff4d91e2.toInt(),
                0xff5098e4.toInt(),
                0xff54a4e9.toInt(),
                0xff5bb4ee.toInt(),
                0xff68d6fa.toInt()
            ),
            floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
        )
    }

    private val paintGradient2: SweepGradient by lazy {
        SweepGradient(
            width / 2f,
            height / 2f,
            intArrayOf(
                0xff68d6fa.toInt(),
                0xff69d9fb.toInt(),
                0xff6adcfb.toInt(),
                0xff6be1fc.toInt(),
                0xff6eecff.toInt()
            ),
            floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
        )
    }

    /**
     * 告警图标，使用SoftReference包装
     */
    private val exclamationMarkDrawable: SoftReference<Drawable> by lazy {
        // The bounds (14dp square) are set once. If the soft reference is cleared, the lazy value
        // is not rebuilt and the icon is skipped.
        val drawable = DrawableUtil.getDrawable(context, R.drawable.ic_health_sign_in_intake_warning)
        drawable.setBounds(0, 0, dp14.toInt(), dp14.toInt())
        SoftReference(drawable)
    }

    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        // The ring's diameter is the canvas width minus one dot diameter, using the width only.
        // Example: width 200, dot radius 18 gives radius 82 and a rect spanning 18..182.
        val radius = (canvas.width - arcTailCircleRadius * 2) / 2
        arcRect.setEmpty()
        arcRect.left = arcTailCircleRadius
        arcRect.top = arcTailCircleRadius
        arcRect.right = arcRect.left + radius * 2
        arcRect.bottom = arcRect.top + radius * 2

        // Drawn before the rotation so the text stays upright.
        drawCenterContent(canvas, arcRect)

        // 画图从12点位置开始，-90度即可
        val save = canvas.save()
        canvas.rotate(-90f, arcRect.centerX(), arcRect.centerY())

        // 画占位圆圈
        canvas.drawOval(arcRect, placeHolderCirclePaint)

        // 画主进度
        if (progressSweepAngle > 0) {
            val sweepAngle =
                if (progressSweepAngle > 360) 360f else progressSweepAngle// 绘制第1圈，角度限定360度
            // First turn only, from minSweepAngle up to at most 360. Example: progress 1.3 is
            // 468°, so this arc covers 3..360 and the next block draws 360..468.
            canvas.drawArc(arcRect, minSweepAngle, sweepAngle - minSweepAngle, false, progressArcPaint1)
            // 画超出1圈的
            if (progressSweepAngle > 360) {
                // 绘制超出1圈的，大于360开始绘制，角度不超过360度
                val realRestSweep =
                    if (progressSweepAngle - 360f > 360f) 360f else (progressSweepAngle - 360f)
                // Starting at 360 is the same as 12 o'clock. The overflow is capped at one more
                // turn, so progress beyond 2 adds nothing.
                canvas.drawArc(arcRect, 360f, realRestSweep, false, progressArcPaint2)
            }
        }

        // 画额外扣除进度ing
        if (extraProgressSweepAngle != 0f) {
            // 起始角度+1开始画圆点和圆弧
            var startAngle = if (progressSweepAngle > 0) {
                extraProgressStartAngle + 1
            } else {
                // 主进度为0，圆点画在额外进度的另一端
                extraProgressStartAngle + extraProgressSweepAngle - 1
            }
            canvas.drawCircle(
                getPointX(startAngle, radius.toFloat(), arcRect.centerX()),
                getPointY(startAngle, radius.toFloat(), arcRect.centerY()),
                arcStrokeWidth / 2f,
                shadowCirclePaint
            )
            // Drawn after the main arc, so the extra arc covers the part of the main arc it
            // overlaps. The tail dots drawn next sit on top of both.
            canvas.drawArc(arcRect, extraProgressStartAngle, extraProgressSweepAngle, false, extraProgressPaint)
        }

        // 在主进度不为0的情况下，绘制尾巴
        if (progressSweepAngle > 0) {
            // 画三个圆，形成尾巴
            // +1度处画一个半径-1的阴影圆作为投影
            canvas.drawCircle(
                getPointX(tailAngle + 1, radius.toFloat(), arcRect.centerX()),
                getPointY(tailAngle + 1, radius.toFloat(), arcRect.centerY()),
                arcTailCircleRadius - 1, shadowCirclePaint
            )
            // 实际上的尾巴，依赖的大圆点
            canvas.drawCircle(
                getPointX(tailAngle, radius.toFloat(), arcRect.centerX()),
                getPointY(tailAngle, radius.toFloat(), arcRect.centerY()),
                arcTailCircleRadius, arcTailCirclePaint1
            )
            // 实际上的尾巴，白色小圆点
            canvas.drawCircle(
                getPointX(tailAngle, radius.toFloat(), arcRect.centerX()),
                getPointY(tailAngle, radius.toFloat(), arcRect.centerY()),
                arcTailCircleRadius / 2, arcTailCirclePaint2
            )
        }

        // Undoes the -90° rotation so later draws are in normal coordinates.
        canvas.restoreToCount(save)
    }

    private fun drawCenterContent(canvas: Canvas, mArcRect: RectF) {
        val centerNumText = centerNum.toString()
        // textHeight (the number's height) sets the vertical spacing of both tip lines below.
        val textHeight = TextMeasureUtil.getTextHeight(centerNumPaint, centerNumText, textBounds)
        val textWidth = TextMeasureUtil.getTextWidth(centerNumPaint, centerNumText)
        // 数字基线位置 = 圆心y + 文字高度 / 2
        canvas.drawText(centerNumText, mArcRect.centerX() - textWidth / 2f, mArcRect.centerY() + textHeight / 2f, centerNumPaint)

        // 绘制上下块提示语
        val tipTopWidth = TextMeasureUtil.getTextWidth(topBottomTipsPaint, topTips)
        // The top tip's baseline sits dp12+dp10 above the number's top.
        canvas.drawText(
            topTips, mArcRect.centerX() - tipTopWidth / 2f, mArcRect.centerY() - textHeight / 2f - dp12 - dp10, topBottomTipsPaint
        )

        val warningWidth = if (showWarning) dp17 else 0f
        val textBottomHeight = TextMeasureUtil.getTextHeight(topBottomTipsPaint, bottomTips, textBounds)
        val textBottomWidth = TextMeasureUtil.getTextWidth(topBottomTipsPaint, bottomTips)
        // This row's center line. The icon is centered on it, and it is converted to a text
        // baseline through getTextBaseline.
        val bottomTipsY = (mArcRect.centerY() + textHeight / 2f + dp12 + dp10 + textBottomHeight / 2f).toInt()
        // Centers the whole row, text plus icon slot, then shifts the text right past the slot.
        // Example: center 300, text 100, slot 51 gives row start 224.5 and text at 275.5.
        val bottomTipX = mArcRect.centerX() - (textBottomWidth + warningWidth) / 2f + warningWidth
        canvas.drawText(bottomTips, bottomTipX, TextMeasureUtil.getTextBaseline(topBottomTipsPaint, bottomTipsY), topBottomTipsPaint)
        // 绘制告警图标
        if (showWarning && exclamationMarkDrawable.get() != null) {
            val saveCount = canvas.save()
            // Icon at the row's left edge. A 14dp icon inside the 17dp slot leaves a 3dp gap
            // before the text.
            canvas.translate(mArcRect.centerX() - (textBottomWidth + dp17) / 2f, bottomTipsY - dp14 / 2f)
            exclamationMarkDrawable.get()?.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
    }

    /**
     * 设置运动饮食的进度
     * @param progressUnit 主进度，1为一圈
     * @param extraUnit 额外进度，1为一圈，接在主进度之后
     */
    fun setProgress(
        progressUnit: Float = 0f, extraUnit: Float = 0f, topTips: String = this.topTips, bottomTips: String = this.bottomTips, oneCenterNum: Int = 0,
        oneShowWarning: Boolean = false
    ) {
        progressSweepAngle = progressUnit * 360f
        // Only the main angle is clamped. extraProgressStartAngle and the tail color still use the
        // raw progressUnit.
        if (progressSweepAngle < 0) {
            progressSweepAngle = 0f
        }
        // Example: progress 0.5 and extra 0.25 give start 270 and sweep -90.
        extraProgressStartAngle = (progressUnit + extraUnit) * 360f
        extraProgressSweepAngle = -(extraUnit * 360f)
        tailAngle = progressSweepAngle

        // The tail color is fixed here and is not animated by either animation method.
        arcTailCirclePaint1.color = getProgressColor(progressUnit)
        this.topTips = topTips
        this.bottomTips = bottomTips
        centerNum = oneCenterNum
        showWarning = oneShowWarning
    }

    /**
     * 播放入场动画（重开）
     */
    fun playEnterAnimation() {
        // Targets captured before the fields are zeroed, since the animators need them.
        val mainSweepAngle = progressSweepAngle
        val exStartAngle = extraProgressStartAngle
        val exSweepAngle = extraProgressSweepAngle
        // 先置空，然后重新走进场动画
        progressSweepAngle = 0f
        extraProgressSweepAngle = 0f
        postInvalidate()

        // Phase 1 grows the main arc past its target, up to the end of the extra arc. Phase 2
        // (tailAngleAnimator) pulls it back while the extra arc fills in. Example: main 180, extra
        // 90: phase 1 goes 0→270, then main 270→180 while extra goes 0→-90.
        val mainAngleAnimator = ValueAnimator.ofFloat(0f, exStartAngle)
        mainAngleAnimator.addUpdateListener {
            progressSweepAngle = it.animatedValue.toString().toFloat()
            tailAngle = progressSweepAngle
            if (tailAngle < minSweepAngle) {
                tailAngle = minSweepAngle
            }
            postInvalidate()
        }
        val exProgressAnimator = ValueAnimator.ofFloat(0f, exSweepAngle)
        exProgressAnimator.addUpdateListener {
            extraProgressSweepAngle = it.animatedValue.toString().toFloat()
            postInvalidate()
        }

        // 在第二阶段处理尾巴开始、移动、结束
        val tailAngleAnimator = ValueAnimator.ofFloat(exStartAngle, mainSweepAngle)
        tailAngleAnimator.addUpdateListener {
            progressSweepAngle = it.animatedValue.toString().toFloat()
            tailAngle = progressSweepAngle
            postInvalidate()
        }

        // Its listener never invalidates; the number is redrawn by the angle animators'
        // postInvalidate calls.
        val animatorNum = ValueAnimator.ofInt(0, centerNum)
        animatorNum.addUpdateListener {
            centerNum = it.animatedValue.toString().toInt()
        }

        // 额外进度起始角度超过一圈时加长动画时长
        val duration = if (extraProgressStartAngle > 360f) 1000L else 800L
        // 两阶段动画+数字一起
        val animatorSet = AnimatorSet()
        if (mainSweepAngle != 0f) {
            // 主进度不为0，播放两阶段动画
            animatorSet.play(exProgressAnimator).with(tailAngleAnimator)
            // Together these order the set: mainAngleAnimator and animatorNum first, then
            // exProgressAnimator with tailAngleAnimator. Each child gets the full duration, so the
            // two phases together take twice the duration.
            animatorSet.play(mainAngleAnimator).before(exProgressAnimator)
            // 动画一起执行
            animatorSet.play(mainAngleAnimator).with(animatorNum)
        } else {
            // 主进度为0，只播放额外进度和数字
            animatorSet.playTogether(exProgressAnimator, animatorNum)
        }
        // AnimatorSet.setDuration applies to every child animator.
        animatorSet.duration = duration
        animatorSet.start()
    }

    /**
     * Animates from caller-given old values to the fields already set by setProgress, so
     * setProgress must be called first. Angles are in degrees, so oldProgress must be in degrees
     * too. Only mainAngleAnimator invalidates; the other three run alongside it for the same 800
     * ms.
     */
    fun animateToProgress(oldProgress: Float, oldExtraProgressStartAngle: Float, oldExtraProgressSweepAngle: Float, oldCenterNum: Int) {
        val mainAngleAnimator = ValueAnimator.ofFloat(oldProgress, progressSweepAngle)
        mainAngleAnimator.addUpdateListener {
            progressSweepAngle = it.animatedValue.toString().toFloat()
            tailAngle = progressSweepAngle
            if (tailAngle < minSweepAngle) {
                tailAngle = minSweepAngle
            }
            postInvalidate()
        }
        val exProgressStartAngleAnimator = ValueAnimator.ofFloat(oldExtraProgressStartAngle, extraProgressStartAngle)
        exProgressStartAngleAnimator.addUpdateListener {
            extraProgressStartAngle = it.animatedValue.toString().toFloat()
        }
        val exProgressAnimator = ValueAnimator.ofFloat(oldExtraProgressSweepAngle, extraProgressSweepAngle)
        exProgressAnimator.addUpdateListener {
            extraProgressSweepAngle = it.animatedValue.toString().toFloat()
        }
        val animatorNum = ValueAnimator.ofInt(oldCenterNum, centerNum)
        animatorNum.addUpdateListener {
            centerNum = it.animatedValue.toString().toInt()
        }
        val animatorSet = AnimatorSet()
        animatorSet.playTogether(mainAngleAnimator, exProgressStartAngleAnimator, exProgressAnimator, animatorNum)
        animatorSet.duration = 800L
        animatorSet.start()
    }

    /**
     * Converts degrees to radians. Because onDraw calls this under the -90° rotation, angle 0
     * lands at 12 o'clock on screen. Example: angle 90, radius 100, center 150 gives x = 150.
     */
    private fun getPointX(angle: Float, radius: Float, centerX: Float): Float {
        return (cos((angle / 180f) * Math.PI) * radius).toFloat() + centerX
    }

    private fun getPointY(angle: Float, radius: Float, centerY: Float): Float {
        return (sin((angle / 180f) * Math.PI) * radius).toFloat() + centerY
    }

    /**
     * 根据进度获取显示颜色，每0.25为一个区间做颜色插值
     */
    private fun getProgressColor(progress: Float): Int {
        // Each quarter turn blends two neighboring stops of the two gradients. Example: 0.6 gives
        // fraction 0.4 between the third and fourth stops. Negative input gives a negative
        // fraction in the first branch, and 2.0 or more gives the last stop.
        return when {
            progress < 0.25f ->
                interpolateColor(progress / 0.25f, 0xff4d91e2.toInt(), 0xff5098e4.toInt())

            progress in 0.25f..<0.5f ->
                interpolateColor((progress - 0.25f) / 0.25f, 0xff5098e4.toInt(), 0xff54a4e9.toInt())

            progress in 0.5f..<0.75f ->
                interpolateColor((progress - 0.5f) / 0.25f, 0xff54a4e9.toInt(), 0xff5bb4ee.toInt())

            progress in 0.75f..<1.0f ->
                interpolateColor((progress - 0.75f) / 0.25f, 0xff5bb4ee.toInt(), 0xff68d6fa.toInt())

            progress in 1.0f..<1.25f ->
                interpolateColor((progress - 1.0f) / 0.25f, 0xff68d6fa.toInt(), 0xff69d9fb.toInt())

            progress in 1.25f..<1.5f ->
                interpolateColor((progress - 1.25f) / 0.25f, 0xff69d9fb.toInt(), 0xff6adcfb.toInt())

            progress in 1.5f..<1.75f ->
                interpolateColor((progress - 1.5f) / 0.25f, 0xff6adcfb.toInt(), 0xff6be1fc.toInt())

            progress in 1.75f..<2.0f ->
                interpolateColor((progress - 1.75f) / 0.25f, 0xff6be1fc.toInt(), 0xff6eecff.toInt())

            else ->
                interpolateColor(1f, 0xff6be1fc.toInt(), 0xff6eecff.toInt())
        }
    }

    /**
     * 计算颜色过渡
     */
    private fun interpolateColor(fraction: Float, startValue: Int, endValue: Int): Int {
        // Unpacks each ARGB channel with ushr, blends it linearly, and truncates the result.
        // Example: channel 77 to 80 at fraction 0.5 gives 78.5, which becomes 78.
        val startA = (startValue and -0x1000000) ushr 24
        val startR = (startValue and 0xff0000) ushr 16
        val startG = (startValue and 0xff00) ushr 8
        val startB = startValue and 0xff
        val endA = (endValue and -0x1000000) ushr 24
        val endR = (endValue and 0xff0000) ushr 16
        val endG = (endValue and 0xff00) ushr 8
        val endB = endValue and 0xff
        return (startA + (fraction * (endA - startA))).toInt() shl 24 or ((startR + (fraction * (endR - startR))).toInt() shl 16) or
                ((startG + (fraction * (endG - startG))).toInt() shl 8) or (startB + (fraction * (endB - startB))).toInt()
    }
}
