/*
 * Draws a ring-shaped progress gauge. It has a grey base ring, a gradient main arc that can run
 * into a second lap with a thinner stroke and another gradient, an orange extra arc with a shadow
 * dot, and a centre number with tip text above and below. The bottom text can carry a warning
 * icon. setProgressData turns fractions into degrees and stores the texts, and onDraw reads those
 * fields on each frame. playEntranceAnimation and animateTo animate the fields from a start value
 * up to the stored targets, so setProgressData must be called before either of them. Angles count
 * clockwise from 12 o'clock because onDraw rotates the canvas by -90°.
 */
package com.fenvatia.haoqing.health.view

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

import com.fenvatia.haoqing.health.R
import display.DensityUtil
import app.util7.FontCache
import ui.paint.textBaseline
import ui.paint.textHeight
import ui.paint.textWidth
import app.date.DensityUtils
import app.date.DrawableUtil

import java.lang.ref.SoftReference

import kotlin.math.cos
import kotlin.math.sin

/**
 * The ring size comes from the view width alone: onDraw uses canvas.width for both the radius and
 * the inset.
 */
class HealthSignInProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var topTips: String = ""              // 上排文本
    private var bottomTips: String = ""           // 下排文本
    /**
     * Set by setProgressData and stepped by the number animators. Those animators do not
     * invalidate, so the new value shows on the next frame that another animator requests.
     */
    var centerNum: Int = 0              // 中间数字
        private set

    /**
     * When true, the bottom text moves right by dp17 and the exclamation drawable is drawn in that
     * gap.
     */
    private var showWarning: Boolean = false

    /**
     * Degrees, 360 * progress. Values above 360 are drawn as a second lap, and anything beyond 720
     * is not drawn.
     */
    var progressSweepAngle = 0f      // 第一圈（主进度）弧度
        private set

    /**
     * Stored as -360 * extraProgress, so the arc sweeps counter-clockwise, back from
     * extraProgressStartAngle.
     */
    var extraProgressSweepAngle = 0f // 第二圈（附加进度）弧度
        private set

    /**
     * Set to 360 * (progress + extra). With the negative sweep, the orange arc ends exactly at the
     * main arc tip. Example: progress 0.5 and extra 0.2 give start 252 and sweep -72, which covers
     * 180°–252°.
     */
    var extraProgressStartAngle = 0f     // 第二圈（附加进度）起始角度
        private set


    /**
     * Kept equal to progressSweepAngle; while the main animators run it is raised to at least
     * minProgressAngle.
     */
    private var clampedSweepAngle = 0f
    /**
     * The main arc starts at this angle and its sweep is cut by the same amount, so its end still
     * falls on progressSweepAngle.
     */
    private val minProgressAngle = 3f

    /** 圆环画笔（空白底环） */
    private val placeHolderCirclePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = 0xFFE9EDF2.toInt()
            style = Paint.Style.STROKE
            strokeWidth = DensityUtil.dp(5f).toFloat()
        }
    }

    /** 进度弧 1 */
    private val progressArcPaint1 by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = DensityUtil.dp(8f).toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            // The first use of this lazy paint, in onDraw, is what builds paintGradient1.
            shader = paintGradient1
        }
    }

    /** 进度弧 2 */
    private val progressArcPaint2 by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = DensityUtil.dp(5f).toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            shader = paintGradient2
        }
    }

    /** 副进度弧 */
    private val extraProgressPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            color = 0xFFFDB958.toInt()
            strokeCap = Paint.Cap.ROUND
            // Same 8dp stroke as the first main arc.
            strokeWidth = arcStrokeWidth
        }
    }

    /** 小圆点填充 */
    private val arcTailCirclePaint1 by lazy {
        // Its colour is reassigned in setProgressData from getGradientColor(progress).
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply { style = Paint.Style.FILL }
    }

    /** 小圆点填充 */
    private val arcTailCirclePaint2 by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = Color.WHITE
        }
    }

    /**
     * Loaded once, on the first access to centerNumPaint.
     */
    private val dinCondBold: Typeface by lazy {
        val tf = FontCache.getBoldTypeface(context)
        tf
    }

    /** 中心数字 */
    private val centerNumPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textSize = DensityUtils.sp(context, 54f).toFloat()
            color = 0xFF013C69.toInt()
            typeface = dinCondBold
        }
    }

    /**
     * Scratch Rect shared by both textHeight calls in drawCenterText, so no Rect is allocated per
     * frame.
     */
    private val textBounds = Rect()

    /** 上下文字 */
    private val topBottomTipsPaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textSize = sp12
            color = 0xFF6493B7.toInt()
        }
    }

    /** 动点阴影圆（黑色半透明） */
    private val shadowCirclePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = 0x19000000
            style = Paint.Style.FILL
        }
    }

    /**
     * These sizes are converted lazily and then cached for the life of the view.
     */
    private val sp12 by lazy { DensityUtils.sp(context, 12f).toFloat() }
    private val dp12 by lazy { DensityUtils.dp(context, 12f).toFloat() }
    private val dp10 by lazy { DensityUtils.dp(context, 10f).toFloat() }
    private val dp17 by lazy { DensityUtils.dp(context, 17f).toFloat() }
    private val dp14 by lazy { DensityUtils.dp(context, 14f).toFloat() }

    /** 圆环绘制区域 */
    private val arcBounds = RectF()
    /**
     * Also sets the size of the shadow dot, whose radius is half of this stroke.
     */
    private val arcStrokeWidth by lazy { DensityUtils.dp(context, 8f).toFloat() }
    /**
     * The ring is inset from the left and top edges by this radius. Example: width 300 and a
     * radius of 18 give ring radius 132 and bounds 18..282.
     */
    private val arcTailCircleRadius by lazy { DensityUtils.dp(context, 6f).toFloat() }

    /**
     * The centre is read from width and height once, on first access, so the view must already be
     * laid out by then. Later size changes do not move the gradient.
     */
    private val paintGradient1 by lazy {
        SweepGradient(
            width / 2f,
            height / 2f,
            intArrayOf(
                0xFF07D0C9.toInt(),
                0xFF00C6C6.toInt(),
                0xFF00C6C6.toInt(),
                0xFF00C6C6.toInt(),
                0xFF00C6C6.toInt()
            ),
            floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
        )
    }

    private val paintGradient2 by lazy {
        SweepGradient(
            width / 2f,
            height / 2f,
            intArrayOf(
                0xFF00AFC2.toInt(),
                0xFF34B9B6.toInt(),
                0xFF34B9B6.toInt(),
                0xFF34B9B6.toInt(),
                0xFF34B9B6.toInt()
            ),
            floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
        )
    }

    /**
     * The reference can be cleared under memory pressure. The lazy value is never rebuilt, so
     * after that the icon is simply skipped.
     */
    private val exclamationMarkDrawable: SoftReference<Drawable> by lazy {
        SoftReference(
            DrawableUtil.getDrawable2(context, R.drawable.ic_health_sign_in_intake_warning).apply {
                // Bounds sit at the origin with a 14dp square size; drawCenterText translates the
                // canvas to place the icon.
                setBounds(0, 0, dp14.toInt(), dp14.toInt())
            }
        )
    }

    /**
     * The number is centred on the bounds, with its baseline at centerY + numHeight/2 so its
     * measured height is centred vertically. The top text baseline sits dp12 + dp10 above the
     * number's top edge. The bottom text is centred the same distance below the number's bottom
     * edge.
     */
    fun drawCenterText(canvas: Canvas, bounds: RectF) {
        val num = centerNum.toString()
        val numHeight = centerNumPaint.textHeight(num, textBounds)
        val numWidth = centerNumPaint.textWidth(num)
        val numCenterWidth = numWidth
        canvas.drawText(
            num,
            bounds.centerX() - numCenterWidth / 2f,
            bounds.centerY() + numHeight / 2f,
            centerNumPaint
        )

        // 上排文本
        canvas.drawText(
            topTips,
            bounds.centerX() - topBottomTipsPaint.textWidth(topTips) / 2f,
            bounds.centerY() - numHeight / 2f - dp12 - dp10,
            topBottomTipsPaint
        )

        // 下排文本
        val bottomTipsWidth = topBottomTipsPaint.textWidth(bottomTips)
        val bottomTipsHeight = topBottomTipsPaint.textHeight(bottomTips, textBounds)
        // With a warning, the icon slot is part of the centred width, so icon and text centre
        // together. Example: text 100px and dp17 = 51px give a width of 151. The icon starts at cx
        // - 75.5 and the text at cx - 24.5.
        val bottomTextWidth = bottomTipsWidth + if (showWarning) dp17 else 0f
        val left = bounds.centerX() - bottomTextWidth / 2
        // The vertical centre of the bottom text. textBaseline converts it into the baseline that
        // drawText needs.
        val bottomTipsCenterY = (bounds.centerY() + numHeight / 2f + dp12 + dp10 + bottomTipsHeight / 2f).toInt()
        canvas.drawText(
            bottomTips,
            left + if (showWarning) dp17 else 0f,
            topBottomTipsPaint.textBaseline(bottomTipsCenterY),
            topBottomTipsPaint
        )

        // The reference is read twice, and the safe call on the second read covers the case where
        // it is cleared in between.
        if (showWarning && exclamationMarkDrawable.get() != null) {
            val save = canvas.save()
            // The x offset matches left, so the icon fills the dp17 slot before the text.
            canvas.translate(
                // 初始偏移
                bounds.centerX() - (bottomTipsWidth + dp17) / 2f,
                // 垂直居中
                bottomTipsCenterY - dp14 / 2f,
            )
            exclamationMarkDrawable.get()?.draw(canvas)
            canvas.restoreToCount(save)
        }
    }

    /** 工具：根据角度和半径求坐标X */
    private fun polarX(angle: Float, r: Float, cx: Float): Float =
        (cos(angle / 180f * Math.PI) * r).toFloat() + cx

    /** 工具：根据角度和半径求坐标Y */
    private fun polarY(angle: Float, r: Float, cy: Float): Float =
        (sin(angle / 180f * Math.PI) * r).toFloat() + cy

    override fun onDraw(canvas: Canvas) {
        // Only the width is used. The bounds are a square of side 2 * radius, offset by
        // arcTailCircleRadius.
        val radius = (canvas.width - arcTailCircleRadius * 2f) / 2
        arcBounds.setEmpty()
        arcBounds.left = arcTailCircleRadius
        arcBounds.top = arcTailCircleRadius
        arcBounds.right = arcBounds.left + radius * 2
        arcBounds.bottom = arcBounds.top + radius * 2

        val save = canvas.save()
        // Moves angle 0 from 3 o'clock to 12 o'clock for every arc and for the dot position; the
        // text is drawn after the restore, so it stays upright.
        canvas.rotate(-90f, arcBounds.centerX(), arcBounds.centerY())

        // 第一圈底色
        canvas.drawOval(arcBounds, placeHolderCirclePaint)

        // 主进度（绿蓝渐变）
        if (progressSweepAngle > 0f) {
            // The first lap is capped at a full circle.
            val sweep1 = if (progressSweepAngle > 360f) 360f else progressSweepAngle
            canvas.drawArc(
                arcBounds,
                minProgressAngle,
                sweep1 - minProgressAngle,
                false,
                progressArcPaint1
            )

            // Overflow past 360 is drawn as a second lap starting at the top, with the thinner
            // gradient paint, capped at one lap. Example: progress 1.3 gives 468, so a full first
            // lap plus 108°.
            if (progressSweepAngle > 360) {
                val sweep2 = (progressSweepAngle - 360f).let { if (it > 360f) 360f else it }
                canvas.drawArc(arcBounds, 360f, sweep2, false, progressArcPaint2)
            }
        }

        // 附加进度（第二圈）
        if (extraProgressSweepAngle != 0f) {
            // With main progress, the dot sits 1° past the extra start, which is the end farthest
            // from the main tip. Without it, the dot sits 1° before start + sweep. Example: extra
            // 0.25 alone gives -1°, just left of the top.
            var dotA = if (progressSweepAngle > 0f) {
                extraProgressStartAngle + 1
            } else {
                extraProgressStartAngle + extraProgressSweepAngle - 1
            }

            // 中心点
            val cx = arcBounds.centerX()
            val cy = arcBounds.centerY()
            // 动点坐标（角度制转弧度）
            val x = polarX(dotA, radius, cx)
            val y = polarY(dotA, radius, cy)
            // A radius of half the stroke makes the dot as wide as the arc.
            canvas.drawCircle(x, y, arcStrokeWidth / 2f, shadowCirclePaint)
            canvas.drawArc(arcBounds, extraProgressStartAngle,
                extraProgressSweepAngle, false, extraProgressPaint)
        }
        canvas.restoreToCount(save)
        // Drawn after the restore so the text is not rotated.
        drawCenterText(canvas, arcBounds)
    }

    /**
     * Only stores targets and does not invalidate, so callers redraw or animate afterwards. An
     * omitted argument resets progress, extra, number and warning, but keeps the current tip
     * texts.
     */
    fun setProgressData(
        progress: Float = 0f,             // 进度百分比
        extraProgress: Float = 0f,        // 二级进度百分比
        topTips: String = this.topTips,              // 上排文本
        bottomTips: String = this.bottomTips,           // 下排文本
        centerNum: Int = 0,              // 中间数字
        showWarning: Boolean = false
    ) {
        this.progressSweepAngle = 360f * progress
        // Only the main sweep is clamped; the extra start angle below still uses the raw, possibly
        // negative, progress.
        if (this.progressSweepAngle < 0) {
            this.progressSweepAngle = 0f
        }

        this.extraProgressStartAngle = 360f * (progress + extraProgress)
        this.extraProgressSweepAngle = -360f * (extraProgress)

        clampedSweepAngle = progressSweepAngle
        // Picks a colour from the eight-band ramp in getGradientColor.
        arcTailCirclePaint1.color = getGradientColor(progress)
        this.topTips = topTips
        this.bottomTips = bottomTips
        this.centerNum = centerNum
        this.showWarning = showWarning
    }

    /** 在 startColor 和 endColor 之间取颜色插值 */
    private fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int {
        val sA = (startColor ushr 24) and 0xFF
        val sR = (startColor ushr 16) and 0xFF
        val sG = (startColor ushr 8) and 0xFF
        val sB = startColor and 0xFF

        val eA = (endColor ushr 24) and 0xFF
        val eR = (endColor ushr 16) and 0xFF
        val eG = (endColor ushr 8) and 0xFF
        val eB = endColor and 0xFF

        val a = (sA + (eA - sA) * fraction).toInt()
        val r = (sR + (eR - sR) * fraction).toInt()
        val g = (sG + (eG - sG) * fraction).toInt()
        val b = (sB + (eB - sB) * fraction).toInt()
        return (a shl 24) or (r shl 16) or (g shl 8) or b
    }

    /** 根据 progress (0..2) 返回对应的颜色，每 0.25 为一段渐变 */
    private fun getGradientColor(progress: Float): Int {
        // There are eight bands, each 0.25 wide, from 0 to 2, and p is the position inside the
        // current band. Example: progress 0.6 falls in the 0.5–0.75 band with p = 0.4.
        return when {
            progress < 0.25f -> {
                val p = (progress / 0.25f)
                blendColor(
                    p,
                    0xFF4D91E2.toInt(),
                    0xFF5098E4.toInt()
                )
            }

            progress >= 0.25f && progress < 0.5f -> {
                val p = (progress - 0.25f) / 0.25f
                blendColor(
                    p,
                    0xFF5098E4.toInt(),
                    0xFF54A4E9.toInt()
                )
            }

            progress >= 0.5f && progress < 0.75f -> {
                val p = (progress - 0.50f) / 0.25f
                blendColor(
                    p,
                    0xFF54A4E9.toInt(),
                    0xFF5BB4EE.toInt()
                )
            }

            progress >= 0.75f && progress < 1.0f -> {
                val p = (progress - 0.75f) / 0.25f
                blendColor(
                    p,
                    0xFF5BB4EE.toInt(),
                    0xFF68D6FA.toInt()
                )
            }

            progress >= 1f && progress < 1.25f -> {
                val p = (progress - 1f) / 0.25f
                blendColor(
                    p,
                    0xFF68D6FA.toInt(),
                    0xFF69D9FB.toInt()
                )
            }

            progress >= 1.25f && progress < 1.5f -> {
                val p = (progress - 1.25f) / 0.25f
                blendColor(
                    p,
                    0xFF69D9FB.toInt(),
                    0xFF6ADCFB.toInt()
                )
            }

            progress >= 1.5f && progress < 1.75f -> {
                val p = (progress - 1.5f) / 0.25f
                blendColor(
                    p,
                    0xFF6ADCFB.toInt(),
                    0xFF6BE1FC.toInt()
                )
            }

            progress >= 1.75f && progress < 2f -> {
                val p = (progress - 1.75f) / 0.25f
                blendColor(
                    p,
                    0xFF6BE1FC.toInt(),
                    0xFF6EECFF.toInt()
                )
            }

            else -> {
                // progress >= 2 时取最后一段的终点色
                val p = 1f
                blendColor(
                    p,
                    0xFF6BE1FC.toInt(),
                    0xFF6EECFF.toInt()
                )
            }
        }
    }

    /** 播放入场动画 */
    fun playEntranceAnimation() {
        // The fields already hold the targets from setProgressData. They are saved here and then
        // zeroed, and the animators grow them back.
        val oldMain = progressSweepAngle
        val oldStart = extraProgressStartAngle
        val oldExtra = extraProgressSweepAngle

        progressSweepAngle = 0f
        extraProgressSweepAngle = 0f
        // Shows the empty ring before the first animator frame.
        postInvalidate()

        // The main arc first grows all the way to the extra arc's start angle, which is the end of
        // main plus extra.
        val mainAnim = ValueAnimator.ofFloat(0f, oldStart).apply {
            addUpdateListener {
                progressSweepAngle = it.animatedValue.toString().toFloat()

                clampedSweepAngle = progressSweepAngle
                if (clampedSweepAngle < minProgressAngle) {
                    clampedSweepAngle = minProgressAngle
                }
                postInvalidate()
            }
        }
        val extraAnim = ValueAnimator.ofFloat(0f, oldExtra).apply {
            addUpdateListener {
                extraProgressSweepAngle = it.animatedValue.toString().toFloat()
                postInvalidate()
            }
        }

        // Runs alongside extraAnim. The main arc shrinks back to its own target while the orange
        // arc grows backward from the same start angle, so orange seems to take over the tail.
        val mainAnim2 = ValueAnimator.ofFloat(oldStart, oldMain).apply {
            addUpdateListener {
                progressSweepAngle = it.animatedValue.toString().toFloat()
                clampedSweepAngle = progressSweepAngle
                postInvalidate()
            }
        }
        // The number counts up from 0 to the stored centerNum.
        val numAnim = ValueAnimator.ofInt(0, this.centerNum).apply {
            addUpdateListener {
                centerNum = it.animatedValue.toString().toInt()       // 更新中间数字
            }
        }
        val animSet = AnimatorSet()
        // extraProgressStartAngle is never zeroed, so this compares the target. Totals beyond one
        // lap get 1000ms per step instead of 800ms.
        val duration = if (extraProgressStartAngle > 360f) 1000L else 800L
        // Without main progress, only the extra arc and the number run, together.
        if (oldMain == 0f) {
            animSet.playTogether(extraAnim, numAnim)
        } else {
            animSet.play(extraAnim).with(mainAnim2)
            // Chained: mainAnim and numAnim run first, then extraAnim with mainAnim2. The whole
            // entrance takes twice the duration.
            animSet.play(mainAnim).before(extraAnim)
            animSet.play(mainAnim).with(numAnim)
        }
        animSet.setDuration(duration)
        animSet.start()
    }

    /** 进度值变动动画 */
    fun animateTo(oldMain: Float, oldStart: Float, oldExtra: Float, oldCenterNum: Int) {
        // The caller passes values captured before setProgressData, and the current fields are the
        // targets. Example: main 0.5 to 0.7 animates 180 to 252 degrees.
        val mainAnim = ValueAnimator.ofFloat(oldMain, progressSweepAngle).apply {
            addUpdateListener {
                progressSweepAngle = it.animatedValue.toString().toFloat()
                clampedSweepAngle = progressSweepAngle
                if (clampedSweepAngle < minProgressAngle) {
                    clampedSweepAngle = minProgressAngle
                }
                postInvalidate()
            }
        }
        // Has no invalidate; the new angle is drawn on frames that mainAnim requests.
        val startAnim = ValueAnimator.ofFloat(oldStart, extraProgressStartAngle).apply {
            addUpdateListener {
                extraProgressStartAngle = it.animatedValue.toString().toFloat()
            }
        }
        val extraAnim = ValueAnimator.ofFloat(oldExtra, extraProgressSweepAngle).apply {
            addUpdateListener {
                extraProgressSweepAngle = it.animatedValue.toString().toFloat()
            }
        }
        val numAnim = ValueAnimator.ofInt(oldCenterNum, this.centerNum).apply {
            addUpdateListener {
                centerNum = it.animatedValue.toString().toInt()       // 更新中间数字
            }
        }
        val animSet = AnimatorSet()
        // All four run together for 800ms; only mainAnim triggers redraws.
        animSet.playTogether(mainAnim, startAnim, extraAnim, numAnim)
        animSet.setDuration(800L)
        animSet.start()
    }
}
