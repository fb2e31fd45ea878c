/*
 * Draws a circular intake progress ring with centered number and tip texts. The ring has a pale
 * track, a gradient arc for the main progress that continues into a second gradient past a full
 * turn, a lighter arc for the extra portion, and a knob at the arc tip. updateProgress turns
 * percentages into sweep angles and stores the texts and the knob color, but it does not redraw.
 * The two animation methods then move those angle fields over time and post invalidations, and
 * onDraw reads the fields on every frame. showSwitchAnimation expects the fields to already hold
 * the targets and takes the previous values to animate from.
 */
package com.fenvatia.scale.ui.activity.healthsignin.home

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import com.fenvatia.scale.R
import unnamed.TextMeasureUtil
import app.date.DensityUtils
import com.fenvatia.utils.common.DrawableUtil
import java.lang.ref.SoftReference
import kotlin.math.cos
import kotlin.math.sin

/**
 * 运动、饮食页面进度view
 */
class  HealthSignInExerciseDietProgressView constructor(
    context: Context, attributeSet: AttributeSet?, defaultStyleAttr: Int
) : View(context, attributeSet, defaultStyleAttr) {

    /**
     * Sweep of the main arc in degrees, 360 per 100%. It can exceed 360, and onDraw then adds a
     * second lap. The public getters let the current state be read back, for example as the
     * starting values of showSwitchAnimation.
     */
    var progressSweepAngle = 0f
        private set
    /**
     * Usually negative: updateProgress stores -360 times the extra percent, so the extra arc is
     * drawn backwards from extraProgressStartAngle.
     */
    var extraProgressSweepAngle = 0f
        private set
    /**
     * Angle where the extra arc starts, at the sum of both percentages. For example, 0.8 and 0.1
     * give 324, and with a sweep of -36 the arc covers 288 to 324, right after the main arc's end.
     */
    var extraProgressStartAngle = 0f
        private set
    /**
     * Square that holds the ring, rebuilt in each onDraw.
     */
    private val progressArcRectF = RectF()
    /**
     * Angle of the knob at the tip of the main arc. It follows progressSweepAngle, but the
     * animations keep it at least defaultArcOffset.
     */
    private var arcTailCircleAngle = 0f
    private var topTips = ""
    private var bottomTips = ""
    private var isShowExclamationMark = false

    /**
     * The main arc starts this many degrees past the top, and its sweep is shortened by the same
     * amount, so its end still lands on progressSweepAngle.
     */
    private val defaultArcOffset = 3f// 进度起始点弧度偏移值
    private val arcStrokeWidth by lazy {
        DensityUtils.dp2px(context, 7f)
    }

    /**
     * Knob radius. The ring is inset by it on every side so the knob is not cut off at the view
     * edge.
     */
    private val arcTailCircleRadius by lazy {
        DensityUtils.dp2px(context, 6f)
    }
    private val placeHolderCirclePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = 0xFFE5F2FF.toInt()
            style = Paint.Style.STROKE
            strokeWidth = arcStrokeWidth
        }
    }

    /**
     * Paint for the first lap, from 0 to 360 degrees.
     */
    private val progressArcPaint1 by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = arcStrokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            shader = paintGradient1
        }
    }

    /**
     * Paint for the part beyond 360 degrees.
     */
    private val progressArcPaint2 by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = arcStrokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            shader = paintGradient2
        }
    }

    private val extraProgressPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            color = 0xFFC6E6FF.toInt()
            strokeCap = Paint.Cap.ROUND
            strokeWidth = arcStrokeWidth
        }
    }

    /**
     * Knob fill. updateProgress sets its color from getGradientColor so it matches the arc color
     * at the tip.
     */
    private val arcTailCirclePaint1 by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    /**
     * White dot drawn at half the knob radius on top of the knob fill.
     */
    private val arcTailCirclePaint2 by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = 0xFFFFFFFF.toInt()
        }
    }

    /**
     * Shared bounds buffer passed to the text-height measurements in drawTips.
     */
    private val textBound = Rect()
    private val dINCondBold by lazy {
        Typeface.createFromAsset(context.assets, "fonts/DINCond-Bold.otf")
    }

    private val centerNumPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textSize = DensityUtils.sp2px(context, 54f)
            color = 0xFF013C69.toInt()
            typeface = dINCondBold
        }
    }

    private val topBottomTipsPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textSize = sp12
            color = 0xFF6493B7.toInt()
        }
    }

    /**
     * Translucent black used for the shadow under the knob and the dot at the end of the extra
     * arc.
     */
    private val shadowCirclePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = 0x19000000
            style = Paint.Style.FILL
        }
    }

    private val sp12 by lazy {
        DensityUtils.sp2px(context, 12f)
    }

    private val dp12 by lazy {
        DensityUtils.dp2px(context, 12f)
    }

    private val dp10 by lazy {
        DensityUtils.dp2px(context, 10f)
    }

    private val dp17 by lazy {
        DensityUtils.dp2px(context, 17f)
    }

    private val dp14 by lazy {
        DensityUtils.dp2px(context, 14f)
    }

    /**
     * Centered using width and height at first access. The paints that read it are first used in
     * onDraw, so the size is known by then, and the center stays fixed from then on. Stops 0 to 1
     * map to a full turn starting at 3 o'clock, which the -90 rotation in onDraw moves to the top.
     */
    private val paintGradient1 by lazy {
        SweepGradient(
            width / 2f,
            height / 2f,
            intArrayOf(0xFF4D91E2.toInt(), 0xFF5098E4.toInt(), 0xFF54A4E9.toInt(), 0xFF5BB4EE.toInt(), 0xFF68D6FA.toInt()),
            floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
        )
    }

    /**
     * Same stop layout as paintGradient1. Its first color equals the last color of paintGradient1,
     * so the two laps join without a step.
     */
    private val paintGradient2 by lazy {
        SweepGradient(
            width / 2f,
            height / 2f,
            intArrayOf(0xFF68D6FA.toInt(), 0xFF69D9FB.toInt(), 0xFF6ADCFB.toInt(), 0xFF6BE1FC.toInt(), 0xFF6EECFF.toInt()),
            floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
        )
    }

    /**
     * Number drawn in the middle. The animations step it from a start value and rely on the arc
     * animators' invalidations to show each step.
     */
    var centerNum = 0
        private set

    /**
     * Loaded once and held through a SoftReference; if the reference has been cleared, drawTips
     * skips the icon. Its bounds are a 14dp square at the origin, and drawTips positions it by
     * translating the canvas.
     */
    private val exclamationMarkDrawable by lazy {
        DrawableUtil.getDrawable(context, R.drawable.ic_health_sign_in_intake_warning).run {
            setBounds(0, 0, dp14.toInt(), dp14.toInt())
            SoftReference(this)
        }
    }

    /**
     * Both shorter constructors chain to the three-argument one, with null attributes and style 0.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    /**
     * The ring diameter comes from the canvas width alone, minus the knob inset. For example,
     * width 300 px with a knob radius of 18 px gives arcRadius 132 and a square from 18 to 282.
     * Height is not read, so the view needs to be at least as tall as it is wide.
     */
    override fun onDraw(canvas: Canvas?) {
        canvas ?: return
        val width = canvas.width
        val arcRadius = (width - 2 * arcTailCircleRadius) / 2f
        progressArcRectF.apply {
            setEmpty()
            left = arcTailCircleRadius
            top = arcTailCircleRadius
            right = left + 2 * arcRadius
            bottom = top + 2 * arcRadius
        }
        // 绘制顶部、底部提示
        drawTips(canvas, progressArcRectF)

        // Tips are drawn before the save and rotate so the text stays upright. Rotating -90
        // degrees around the ring center puts angle 0 at the top, and positive angles run
        // clockwise.
        val saveId = canvas.save()
        canvas.rotate(-90f, progressArcRectF.centerX(), progressArcRectF.centerY())
        canvas.drawOval(progressArcRectF, placeHolderCirclePaint)
        if (progressSweepAngle > 0) {
            // The first lap is capped at a full turn.
            val sweepAngle = if (progressSweepAngle > 360) {
                360f
            } else {
                progressSweepAngle
            }
            // For example, a sweep of 90 draws from 3 to 90 degrees.
            canvas.drawArc(progressArcRectF, defaultArcOffset, sweepAngle - defaultArcOffset, false, progressArcPaint1)
            // Beyond one turn, a second arc starts at 360 and is capped at another full turn, so a
            // sweep of 540 draws a half-circle second lap.
            if (progressSweepAngle > 360) {
                val sa = progressSweepAngle - 360f
                canvas.drawArc(progressArcRectF, 360f, if (sa > 360) 360f else sa, false, progressArcPaint2)
            }
        }

        // 绘制热量轨迹
        if (extraProgressSweepAngle != 0f) {
            // With main progress, the shadow dot sits 1 degree past the extra arc's start;
            // otherwise it sits 1 degree before the arc's far end. For example, start 324 and
            // sweep -36 put it at 325.
            val circleAngle = if (progressSweepAngle > 0) {
                extraProgressStartAngle + 1
            } else {
                extraProgressStartAngle + extraProgressSweepAngle - 1
            }
            canvas.drawCircle(
                getCircleX(circleAngle, arcRadius, progressArcRectF.centerX()),
                getCircleY(circleAngle, arcRadius, progressArcRectF.centerY()),
                arcStrokeWidth / 2f,
                shadowCirclePaint
            )
            // A negative sweep draws counterclockwise from the start angle, back towards the main
            // arc's end.
            canvas.drawArc(progressArcRectF, extraProgressStartAngle, extraProgressSweepAngle, false, extraProgressPaint)
        }

        // 绘制头部圆
        if (progressSweepAngle > 0) {
            // 阴影
            canvas.drawCircle(
                getCircleX(arcTailCircleAngle + 1, arcRadius, progressArcRectF.centerX()),
                getCircleY(arcTailCircleAngle + 1, arcRadius, progressArcRectF.centerY()),
                arcTailCircleRadius - 1,
                shadowCirclePaint
            )
            // Draws the knob in the gradient color at the tip angle, then the white center on top.
            // The shadow drawn before it is offset by 1 degree and is 1 px smaller.
            canvas.drawCircle(
                getCircleX(arcTailCircleAngle, arcRadius, progressArcRectF.centerX()),
                getCircleY(arcTailCircleAngle, arcRadius, progressArcRectF.centerY()),
                arcTailCircleRadius,
                arcTailCirclePaint1
            )
            canvas.drawCircle(
                getCircleX(arcTailCircleAngle, arcRadius, progressArcRectF.centerX()),
                getCircleY(arcTailCircleAngle, arcRadius, progressArcRectF.centerY()),
                arcTailCircleRadius / 2f,
                arcTailCirclePaint2
            )
        }
        // Undoes the rotation so later drawing is unaffected.
        canvas.restoreToCount(saveId)
    }

    /**
     * Converts a polar point to x on the rotated canvas; the angle is in degrees and is converted
     * to radians.
     */
    private fun getCircleX(angle: Float, radius: Float, centerX: Float) =
        (radius * cos(Math.PI / 180f * angle)).toFloat() + centerX

    /**
     * Matching y. Because y grows downward, increasing angles move clockwise, the same direction
     * drawArc uses.
     */
    private fun getCircleY(angle: Float, radius: Float, centerY: Float) =
        (radius * sin(Math.PI / 180f * angle)).toFloat() + centerY

    /**
     * Draws the center number, the top tip above it and the bottom tip below it, all horizontally
     * centered on the ring.
     */
    private fun drawTips(canvas: Canvas, rectF: RectF) {
        val centerInTake = centerNum.toString()

        // 绘制摄入热量
        val textHeight = TextMeasureUtil.getTextHeight(centerNumPaint, centerInTake, textBound)
        val textWidth = TextMeasureUtil.getTextWidth(centerNumPaint, centerInTake)
        val x = rectF.centerX() - textWidth / 2f
        // The baseline is set half the measured text height below the center, so the number sits
        // around the middle.
        canvas.drawText(centerInTake, x, rectF.centerY() + textHeight / 2f, centerNumPaint)

        // 绘制顶部提示
        val topTipsWidth = TextMeasureUtil.getTextWidth(topBottomTipsPaint, topTips)
        // The top tip's baseline sits 22dp (dp12 plus dp10) above the number's top edge.
        canvas.drawText(
            topTips,
            rectF.centerX() - topTipsWidth / 2f,
            rectF.centerY() - textHeight / 2f - dp12 - dp10,
            topBottomTipsPaint
        )

        // 绘制底部提示
        val yOffset = if (isShowExclamationMark) {
            // When the icon is shown, 17dp is reserved left of the text: the 14dp icon plus a 3dp
            // gap.
            dp17
        } else {
            0f
        }
        val tipsHeight = TextMeasureUtil.getTextHeight(topBottomTipsPaint, bottomTips, textBound)
        val tipsWidth = TextMeasureUtil.getTextWidth(topBottomTipsPaint, bottomTips)
        // Vertical center of the bottom line: 22dp below the number plus half the tip height.
        // getBaselineY turns it into a baseline for drawText.
        val y = (rectF.centerY() + textHeight / 2f + dp12 + dp10 + tipsHeight / 2f).toInt()
        val correctionY = TextMeasureUtil.getBaselineY(topBottomTipsPaint, y)
        // The text and the icon slot are centered as one block of tipsWidth plus yOffset, and the
        // text starts after the slot. For example, tipsWidth 100 and a 17 px slot start the block
        // at centerX minus 58.5 and the text at centerX minus 41.5.
        canvas.drawText(
            bottomTips,
            rectF.centerX() - (tipsWidth + yOffset) / 2f + yOffset,
            correctionY,
            topBottomTipsPaint
        )

        // 绘制感叹号
        if (isShowExclamationMark && exclamationMarkDrawable.get() != null) {
            val saveId = canvas.save()
            // Moves the origin to the block's left edge and half the icon height above the line
            // center, so the 14dp icon is vertically centered on the bottom tip.
            canvas.translate(
                rectF.centerX() - (tipsWidth + dp17) / 2f,
                y - dp14 / 2f
            )
            exclamationMarkDrawable.get()?.draw(canvas)
            canvas.restoreToCount(saveId)
        }
    }

    /**
     * @param progressPercent 摄入距离推荐热量进度
     * @param extraProgressPercent 摄入超出推荐热量进度
     * @param centerNum 中心摄入热量
     */
    fun updateProgress(
        progressPercent: Float = 0f,
        extraProgressPercent: Float = 0f,
        topTips: String = this.topTips,
        bottomTips: String = this.bottomTips,
        centerNum: Int = 0,
        isShowExclamationMark: Boolean = false
    ) {
        // Nothing is invalidated here; the caller redraws or starts an animation. Defaults reset
        // the progress, center number and icon flag but keep the previous tips. Negative main
        // progress is clamped to 0. For example, 0.8 and 0.1 give sweep 288, extra start 324 and
        // extra sweep -36.
        progressSweepAngle = 360 * progressPercent
        if (progressSweepAngle < 0) {
            progressSweepAngle = 0f
        }

        extraProgressStartAngle = 360 * (progressPercent + extraProgressPercent)
        extraProgressSweepAngle = -360 * extraProgressPercent

        arcTailCircleAngle = progressSweepAngle
        // The knob color uses the unclamped percent so it matches the gradient color at the arc
        // tip.
        arcTailCirclePaint1.color = getGradientColor(progressPercent)
        this.topTips = topTips
        this.bottomTips = bottomTips
        this.centerNum = centerNum
        this.isShowExclamationMark = isShowExclamationMark
    }

    /**
     * Maps a percent to the color at that point of the two sweep gradients, one quarter turn per
     * segment. For example, 0.6 gives fraction 0.4 between the third and fourth colors of the
     * first gradient. Adjacent ranges share endpoints and the first match wins, which gives the
     * same color either way. Above 2, the last color is used.
     */
    private fun getGradientColor(progressPercent: Float) = when {
        progressPercent < 0.25f -> {
            val fraction = progressPercent / 0.25f
            getEvaluateColor(fraction, 0xFF4D91E2.toInt(), 0xFF5098E4.toInt())
        }
        progressPercent in 0.25f..0.5f -> {
            val fraction = (progressPercent - 0.25f) / 0.25f
            getEvaluateColor(fraction, 0xFF5098E4.toInt(), 0xFF54A4E9.toInt())
        }
        progressPercent in 0.5f..0.75f -> {
            val fraction = (progressPercent - 0.5f) / 0.25f
            getEvaluateColor(fraction, 0xFF54A4E9.toInt(), 0xFF5BB4EE.toInt())
        }
        progressPercent in 0.75f..1f -> {
            val fraction = (progressPercent - 0.75f) / 0.25f
            getEvaluateColor(fraction, 0xFF5BB4EE.toInt(), 0xFF68D6FA.toInt())
        }
        progressPercent in 1f..1.25f -> {
            val fraction = (progressPercent - 1f) / 0.25f
            getEvaluateColor(fraction, 0xFF68D6FA.toInt(), 0xFF69D9FB.toInt())
        }
        progressPercent in 1.25f..1.5f -> {
            val fraction = (progressPercent - 1.25f) / 0.25f
            getEvaluateColor(fraction, 0xFF69D9FB.toInt(), 0xFF6ADCFB.toInt())
        }
        progressPercent in 1.5f..1.75f -> {
            val fraction = (progressPercent - 1.5f) / 0.25f
            getEvaluateColor(fraction, 0xFF6ADCFB.toInt(), 0xFF6BE1FC.toInt())
        }
        progressPercent in 1.75f..2f -> {
            val fraction = (progressPercent - 1.75f) / 0.25f
            getEvaluateColor(fraction, 0xFF6BE1FC.toInt(), 0xFF6EECFF.toInt())
        }
        else -> getEvaluateColor(1f, 0xFF6BE1FC.toInt(), 0xFF6EECFF.toInt())
    }

    /**
     * 首次运动数据加载的动画效果
     */
    fun showFirstLoadAnimation() {
        // Takes the values set by updateProgress as targets, so that call has to come first. The
        // main arc first grows from 0 to the extra start angle while the number counts up. It then
        // shrinks back to its own end while the extra arc grows backwards over the same span. For
        // example, 0.8 and 0.1 give 0 to 324, then 324 to 288 with the extra sweep going from 0 to
        // -36.
        val preProgressSweepAngle = progressSweepAngle
        val preExtraProgressStartAngle = extraProgressStartAngle
        val preExtraProgressSweepAngle = extraProgressSweepAngle
        // Only the sweeps are zeroed before the first frame; extraProgressStartAngle keeps its
        // value.
        progressSweepAngle = 0f
        extraProgressSweepAngle = 0f

        postInvalidate()
        val arcAnimator1 = ValueAnimator.ofFloat(0f, preExtraProgressStartAngle).apply {
            addUpdateListener {
                progressSweepAngle = it.animatedValue.toString().toFloat()
                arcTailCircleAngle = progressSweepAngle
                // Keeps the knob from being drawn before the arc's 3-degree starting offset.
                if (arcTailCircleAngle < defaultArcOffset) {
                    arcTailCircleAngle = defaultArcOffset
                }
                postInvalidate()
            }
        }

        val arcAnimator2 = ValueAnimator.ofFloat(0f, preExtraProgressSweepAngle).apply {
            addUpdateListener {
                extraProgressSweepAngle = it.animatedValue.toString().toFloat()
                postInvalidate()
            }
        }

        val arcAnimator3 = ValueAnimator.ofFloat(preExtraProgressStartAngle, preProgressSweepAngle).apply {
            addUpdateListener {
                progressSweepAngle = it.animatedValue.toString().toFloat()
                arcTailCircleAngle = progressSweepAngle
                postInvalidate()
            }
        }

        // This animator has no invalidate of its own; the arc animators' redraws show its steps.
        val centerNumAnimator = ValueAnimator.ofInt(0, centerNum).apply {
            addUpdateListener {
                centerNum = it.animatedValue.toString().toInt()
            }
        }

        // The set's duration applies to each child, so in the two-step sequence below the whole
        // run takes about twice this.
        val animatorDuration = if (extraProgressStartAngle > 360f) {
            1000L
        } else {
            800L
        }

        val animatorSet = AnimatorSet()
        // With main progress, arcAnimator1 and the number run first, then arcAnimator2 and
        // arcAnimator3 together. With none, only the extra arc and the number animate, and the
        // main arc stays at 0.
        if (preProgressSweepAngle != 0f) {
            animatorSet.play(arcAnimator2).with(arcAnimator3)
            animatorSet.play(arcAnimator1).before(arcAnimator2)
            animatorSet.play(arcAnimator1).with(centerNumAnimator)
        } else {
            animatorSet.playTogether(arcAnimator2, centerNumAnimator)
        }
        animatorSet.duration = animatorDuration
        animatorSet.start()
    }

    fun showSwitchAnimation(
        preProgressSweepAngle: Float,
        preExtraProgressStartAngle: Float,
        preExtraProgressSweepAngle: Float,
        preCenterNum: Int
    ) {
        // Animates from the given previous values to the current fields, so updateProgress must
        // already have stored the targets. The previous values can be read from the public getters
        // before that call. All four animators run together for 800 ms.
        val arcAnimator1 = ValueAnimator.ofFloat(preProgressSweepAngle, progressSweepAngle).apply {
            addUpdateListener {
                progressSweepAngle = it.animatedValue.toString().toFloat()
                arcTailCircleAngle = progressSweepAngle
                if (arcTailCircleAngle < defaultArcOffset) {
                    arcTailCircleAngle = defaultArcOffset
                }
                postInvalidate()
            }
        }

        // This and arcAnimator3 do not invalidate; they rely on arcAnimator1 redrawing on each
        // frame of the shared set.
        val arcAnimator2 = ValueAnimator.ofFloat(preExtraProgressStartAngle, extraProgressStartAngle).apply {
            addUpdateListener {
                extraProgressStartAngle = it.animatedValue.toString().toFloat()
            }
        }

        val arcAnimator3 = ValueAnimator.ofFloat(preExtraProgressSweepAngle, extraProgressSweepAngle).apply {
            addUpdateListener {
                extraProgressSweepAngle = it.animatedValue.toString().toFloat()
            }
        }

        val centerNumAnimator = ValueAnimator.ofInt(preCenterNum, centerNum).apply {
            addUpdateListener {
                centerNum = it.animatedValue.toString().toInt()
            }
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(
            arcAnimator1,
            arcAnimator2,
            arcAnimator3,
            centerNumAnimator
        )
        animatorSet.duration = 800L
        animatorSet.start()
    }

    /**
     * 根据渐变进度来计算当前颜色
     *
     * @param fraction   渐变进度
     * @param startColor 开始颜色
     * @param endColor   结束颜色
     *
     * @return 当前进度的颜色
     */
    private fun getEvaluateColor(fraction: Float, startColor: Int, endColor: Int): Int {
        // Splits each color into alpha, red, green and blue. The infix and and ushr share
        // precedence and apply left to right, so the mask is applied before the shift.
        val startA = startColor and -0x1000000 ushr 24
        val startR = startColor and 0x00FF0000 ushr 16
        val startG = startColor and 0x0000FF00 ushr 8
        val startB = startColor and 0x000000FF
        val endA = endColor and -0x1000000 ushr 24
        val endR = endColor and 0x00FF0000 ushr 16
        val endG = endColor and 0x0000FF00 ushr 8
        val endB = endColor and 0x000000FF
        // Each channel is interpolated linearly and truncated. For example, halfway between a red
        // of 0x4D (77) and 0x50 (80) gives 78.
        return ((startA + fraction * (endA - startA)).toInt() shl 24) or
                ((startR + fraction * (endR - startR)).toInt() shl 16) or
                ((startG + fraction * (endG - startG)).toInt() shl 8) or
                (startB + fraction * (endB - startB)).toInt()
    }
}
