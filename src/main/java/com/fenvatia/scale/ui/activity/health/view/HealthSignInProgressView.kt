/*
 * Draws a circular sign-in progress ring with a number in the middle and a tip line above and
 * below it. setProgressData turns progress fractions into sweep angles, a ring color and text, but
 * does not redraw by itself. onDraw rotates the canvas so that arcs start at 12 o'clock. It draws
 * a gray base circle, a first-lap arc, a thinner second-lap arc for values past 360°, and a
 * backward "extra" arc with a dot at its end. It then draws the text unrotated. playEnterAnimation
 * and animateFrom change the same angle and number fields through ValueAnimators, and
 * postInvalidate triggers the redraws.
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
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.utils.common.DensityUtil
import com.fenvatia.utils.common.DrawableUtil
import unnamed.TextMeasureUtil
import java.lang.ref.SoftReference
import kotlin.math.cos
import kotlin.math.sin

/**
 * 健康打卡进度条 view
 */
class HealthSignInProgressView : View {

    // 进度圆环区域
    private val arcBounds = RectF()

    // 底部占位圆环画笔
    private val placeHolderCirclePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = 0xFFE9EDF2.toInt()
            style = Paint.Style.STROKE

            // Full-circle track under the progress arcs, 5dp wide and drawn with no cap.
            strokeWidth = DensityUtil2.dpToPx(5f).toFloat()
        }
    }

    // 当前第一圈进度条画笔
    private val progressArcPaint1: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = DensityUtil2.dpToPx(8f).toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            // The gradient is lazy, so it is built on the first onDraw from the view size at that
            // moment and keeps that center if the view is resized later.
            shader = paintGradient1
        }
    }

    // 当前第二圈进度条画笔
    private val progressArcPaint2: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            // Used only for the second lap (progress over 360°), which is 3dp thinner than the
            // first lap.
            strokeWidth = DensityUtil2.dpToPx(5f).toFloat()
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            shader = paintGradient2
        }
    }

    // 额外多出来的进度条
    private val extraProgressPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.STROKE
            color = 0xFFFDB958.toInt()
            strokeCap = Paint.Cap.ROUND
            // Same 8dp width as the first-lap arc, so the extra segment lines up with the main
            // ring.
            strokeWidth = arcStrokeWidth
        }
    }

    /**
     * Its fill color is recalculated in setProgressData from colorForProgress.
     */
    private val arcTailCirclePaint1: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    private val arcTailCirclePaint2: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
            color = 0xFFFFFFFF.toInt()
        }
    }

    private val dINCondBold: Typeface by lazy {
        // Loaded from assets the first time centerNumPaint is built.
        Typeface.createFromAsset(context.assets, "fonts/HQNUMBER_BOLD_6.OTF")
    }

    private val centerNumPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textSize = DensityUtil.spToPx(context, 54f).toFloat()
            color = 0xFF013C69.toInt()
            typeface = dINCondBold
        }
    }

    private val topBottomTipsPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textSize = sp12
            color = 0xFF6493B7.toInt()
        }
    }

    private val shadowCirclePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            // Fill for the small dot that onDraw places at the end of the extra arc.
            color = 0x19000000
            style = Paint.Style.FILL
        }
    }

    private val sp12: Float by lazy { DensityUtil.spToPx(context, 12f).toFloat() }

    private val dp12: Float by lazy { DensityUtil.dpToPx(context, 12f).toFloat() }

    private val dp10: Float by lazy { DensityUtil.dpToPx(context, 10f).toFloat() }

    private val dp17: Float by lazy { DensityUtil.dpToPx(context, 17f).toFloat() }

    private val dp14: Float by lazy { DensityUtil.dpToPx(context, 14f).toFloat() }

    private val arcStrokeWidth: Float by lazy { DensityUtil.dpToPx(context, 8f).toFloat() }

    private val arcTailCircleRadius: Float by lazy {
        DensityUtil.dpToPx(context, 6f).toFloat()
    }

    private val paintGradient1: SweepGradient by lazy {
        // A sweep gradient centered on the view. The stops at 0, 0.25, 0.5, 0.75 and 1 blend only
        // from the first color into the second, so most of the lap is one flat color.
        SweepGradient(width / 2f, height / 2f, intArrayOf(0xFF07D0C9.toInt(), 0xFF00C6C6.toInt(), 0xFF00C6C6.toInt(), 0xFF00C6C6.toInt(), 0xFF00C6C6.toInt()), floatArrayOf(0F, 0.25F, 0.5F, 0.75F, 1F))
    }
    private val paintGradient2: SweepGradient by lazy {
        SweepGradient(width / 2f, height / 2f, intArrayOf(0xFF00AFC2.toInt(), 0xFF34B9B6.toInt(), 0xFF34B9B6.toInt(), 0xFF34B9B6.toInt(), 0xFF34B9B6.toInt()), floatArrayOf(0F, 0.25F, 0.5F, 0.75F, 1F))
    }

    private val textBounds = Rect()

    // ========================参数===================================================

    var progressSweepAngle = 0f
        /**
         * Main progress in degrees, where 360 is one full lap. It can exceed 360, and onDraw shows
         * up to two laps.
         */
        private set

    var extraProgressSweepAngle = 0f
        /**
         * Usually negative, so drawArc sweeps backward from extraProgressStartAngle toward the
         * main progress end.
         */
        private set

    var extraProgressStartAngle: Float = 0f
        private set

    // 经过最小宽度处理后的进度角度
    private var displayProgressAngle = 0f
    // 最小宽度
    private val minProgressAngle = 3f

    private var topTips: String = ""
    private var bottomTips: String = ""
    private var showExclamationMark: Boolean = false // 底部提示是否展示 ！ 号
    /**
     * Changed only by setProgressData and the number animators.
     */
    var centerNum: Int = 0
        private set

    private val exclamationMarkDrawable: SoftReference<Drawable> by lazy {
        SoftReference(DrawableUtil.getDrawable(context, R.drawable.ic_health_sign_in_intake_warning).apply {
            // Bounds are fixed at 14dp square at the origin, so drawCenterAndTips places the icon
            // with a canvas translate.
            setBounds(0, 0, dp14.toInt(), dp14.toInt())
        })
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
    }

    /**
     * Progress values are fractions of a lap, e.g. progress 0.5 and extraProgress 0.2 give a 180°
     * sweep, an extra start of 252° and an extra sweep of -72°, covering 180°–252°. Omitted tips
     * keep their previous text, while centerNum and showExclamationMark reset to 0 and false.
     */
    fun setProgressData(progress: Float = 0f,
                        extraProgress: Float = 0f,
                        topTips: String = this.topTips,
                        bottomTips: String = this.bottomTips,
                        centerNum: Int = 0,
                        showExclamationMark: Boolean = false) {

        progressSweepAngle = progress * 360
        // Only the main sweep is clamped. The extra start angle below still uses the raw progress
        // value.
        if (progressSweepAngle < 0) {
            progressSweepAngle = 0f
        }

        extraProgressStartAngle = (progress + extraProgress) * 360
        extraProgressSweepAngle = -extraProgress * 360
        // 进度
        displayProgressAngle = progressSweepAngle

        // 中间小球动态颜色
        arcTailCirclePaint1.color = colorForProgress(progress)

        this.topTips = topTips
        this.bottomTips = bottomTips
        this.centerNum = centerNum
        this.showExclamationMark = showExclamationMark
    }

    private fun drawCenterAndTips(canvas: Canvas, arcBounds: RectF) {
        // 中间数字
        val centerNumStr = centerNum.toString()
        // The number is centered horizontally, and its baseline sits half its measured height
        // below the ring center, so the digits straddle the center.
        val centerTextHeight = TextMeasureUtil.measureTextHeight(centerNumPaint, centerNumStr, textBounds)
        val centerTextWidth = TextMeasureUtil.measureTextWidth(centerNumPaint, centerNumStr)
        canvas.drawText(centerNumStr, arcBounds.centerX() - centerTextWidth / 2f, arcBounds.centerY() + centerTextHeight / 2f, centerNumPaint)

        // 上提示
        val topTextWidth = TextMeasureUtil.measureTextWidth(topBottomTipsPaint, topTips)
        // The top tip baseline sits 22dp (12dp + 10dp) above the top of the number.
        canvas.drawText(
            "${topTips}", arcBounds.centerX() - topTextWidth / 2f,
            arcBounds.centerY() - centerTextHeight / 2f - dp12 - dp10, topBottomTipsPaint
        )

        // 下提示
        val bottomExclamationMarkSize = (if (showExclamationMark) dp17 else 0f)
        val bottomTextHeight = TextMeasureUtil.measureTextHeight(topBottomTipsPaint, bottomTips, textBounds)
        val bottomTextWidth = TextMeasureUtil.measureTextWidth(topBottomTipsPaint, bottomTips)
        // The vertical midpoint of the bottom tip row, 22dp below the number plus half the tip
        // height. measureBaseline turns it into the y used for drawing.
        val bottomMsgY = (arcBounds.centerY() + centerTextHeight / 2f + dp12 + dp10 + bottomTextHeight / 2f).toInt()
        // The optional 17dp icon slot and the text are centered together as one group, and the
        // text starts after the slot. E.g. a 100px text makes a 117px group, so the text begins at
        // centerX − 58.5 + 17.
        canvas.drawText("${bottomTips}",
                arcBounds.centerX() - (bottomExclamationMarkSize + bottomTextWidth) / 2 + bottomExclamationMarkSize,
                TextMeasureUtil.measureBaseline(topBottomTipsPaint, bottomMsgY),
                topBottomTipsPaint)

        // 下提示！号
        if (showExclamationMark && exclamationMarkDrawable.get() != null) {
            // The save/restore pair keeps this translate from affecting any later drawing.
            val saveCount = canvas.save()
            // Moves the origin to the left edge of the group and puts the 14dp icon's vertical
            // middle on bottomMsgY, leaving a 3dp gap before the text.
            canvas.translate(arcBounds.centerX() - (bottomExclamationMarkSize + bottomTextWidth) / 2,
                    bottomMsgY - dp14 / 2)
            exclamationMarkDrawable.get()?.draw(canvas)
            canvas.restoreToCount(saveCount)
        }
    }

    private fun calcPointX(angle: Float, radiusHalf: Float, originX: Float): Float {
        // Converts degrees to radians and returns the x of that angle on a circle of radius
        // radiusHalf. In onDraw's rotated canvas, 0° is at the top.
        return (cos(angle / 180f * Math.PI) * radiusHalf).toFloat() + originX
    }

    private fun calcPointY(angle: Float, radiusHalf: Float, originY: Float): Float {
        return (sin(angle / 180f * Math.PI) * radiusHalf).toFloat() + originY
    }

    // 按进度分段在 ARGB 颜色之间线性插值
    private fun colorForProgress(progress: Float): Int {
        // Splits progress 0–2 into eight quarter-lap segments, each blending linearly between two
        // neighboring colors. E.g. 0.6 falls in the 0.5–0.75 segment with ratio (0.6 − 0.5) / 0.25
        // = 0.4.
        if (progress < 0.25) {
            return interpolateColor(progress / 0.25f, 0xFF4D91E2.toInt(), 0xFF5098E4.toInt())
        } else if (progress >= 0.25f && progress < 0.5) {
            return interpolateColor((progress - 0.25f) / 0.25f, 0xFF5098E4.toInt(), 0xFF54A4E9.toInt())
        } else if (progress >= 0.5f && progress < 0.75) {
            return interpolateColor((progress - 0.5f) / 0.25f, 0xFF54A4E9.toInt(), 0xFF5BB4EE.toInt())
        } else if (progress >= 0.75f && progress < 1f) {
            return interpolateColor((progress - 0.75f) / 0.25f, 0xFF5BB4EE.toInt(), 0xFF68D6FA.toInt())
        } else if (progress >= 1f && progress < 1.25f) {
            return interpolateColor((progress - 1f) / 0.25f, 0xFF68D6FA.toInt(), 0xFF69D9FB.toInt())
        } else if (progress >= 1.25f && progress < 1.5f) {
            return interpolateColor((progress - 1.25f) / 0.25f, 0xFF69D9FB.toInt(), 0xFF6ADCFB.toInt())
        } else if (progress >= 1.5f && progress < 1.75f) {
            return interpolateColor((progress - 1.5f) / 0.25f, 0xFF6ADCFB.toInt(), 0xFF6BE1FC.toInt())
        } else if (progress >= 1.75f && progress < 2f) {
            return interpolateColor((progress - 1.75f) / 0.25f, 0xFF6BE1FC.toInt(), 0xFF6EECFF.toInt())
        } else {
            // Progress of 2 or more, and NaN, which fails every comparison above, gets the last
            // segment's end color.
            return interpolateColor(1f, 0xFF6BE1FC.toInt(), 0xFF6EECFF.toInt())
        }
    }

    private fun updateExtraStartAngle(animation: ValueAnimator) {
        // Parsing the text of animatedValue works for the boxed Float or Int that ValueAnimator
        // produces.
        extraProgressStartAngle = animation.animatedValue.toString().toFloat()
    }

    private fun updateExtraSweepAngle(animation: ValueAnimator) {
        extraProgressSweepAngle = animation.animatedValue.toString().toFloat()
    }

    private fun updateCenterNum(animation: ValueAnimator) {
        centerNum = animation.animatedValue.toString().toInt()
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.let { canvas ->
            val bigCircleRadius: Float = (canvas.width - arcTailCircleRadius * 2f) / 2
            arcBounds.setEmpty() // 进度圆环
            arcBounds.left = arcTailCircleRadius
            arcBounds.top = arcTailCircleRadius
            arcBounds.right = arcBounds.left + 2f * bigCircleRadius
            arcBounds.bottom = arcBounds.top + 2f * bigCircleRadius
            // 旋转整个画布
            val saveCount = canvas.save()
            // With −90° rotation around the ring center, drawArc angle 0 points to 12 o'clock and
            // positive sweeps run clockwise.
            canvas.rotate(-90f, arcBounds.centerX(), arcBounds.centerY())

            // 先画灰色底圆，再画进度圆
            canvas.drawOval(arcBounds, placeHolderCirclePaint)

            // 画当前进度
            if (progressSweepAngle > 0) {
                // The first lap is capped at 360° and drawn from 3° onward. E.g. a 90° progress
                // draws 3°–90°.
                val sweepAngle = if (progressSweepAngle > 360) 360f else progressSweepAngle
                val mSweepAngle: Float = sweepAngle - minProgressAngle

                canvas.drawArc(arcBounds, minProgressAngle, mSweepAngle, false, progressArcPaint1)
                if (progressSweepAngle > 360) {
                    val sweepAngle2 = progressSweepAngle - 360
                    // The second lap starts again at the top and is capped at one lap, so anything
                    // over 720° looks like two full laps.
                    canvas.drawArc(arcBounds, 360f, if (sweepAngle2 > 360) 360f else sweepAngle2, false, progressArcPaint2)
                }
            }

            if (extraProgressSweepAngle != 0f) {
                // 结束小球
                val endAngle = if (progressSweepAngle > 0) extraProgressStartAngle + 1f else extraProgressStartAngle + extraProgressSweepAngle - 1f
                canvas.drawCircle(calcPointX(endAngle, bigCircleRadius, arcBounds.centerX()),
                        calcPointY(endAngle, bigCircleRadius, arcBounds.centerY()),
                        arcStrokeWidth / 2,
                        shadowCirclePaint)

                // 画出额外的进度
                canvas.drawArc(arcBounds, extraProgressStartAngle, extraProgressSweepAngle, false, extraProgressPaint)
            }

            // The rotation is undone before the text is drawn, so the text stays upright.
            canvas.restoreToCount(saveCount)
            drawCenterAndTips(canvas, arcBounds)
        }
    }

    fun playEnterAnimation() {
        // Saves the target values so the angles can be zeroed and then animated back to them.
        val oldProgressAngle = progressSweepAngle
        val oldExtraStartAngle = extraProgressStartAngle
        val oldExtraSweepAngle = extraProgressSweepAngle

        progressSweepAngle = 0f
        extraProgressSweepAngle = 0f
        postInvalidate()

        // Despite its name, this animator moves progressSweepAngle from 0 up to the old extra
        // start, which is the outer end of the extra arc.
        val extraStartAngleAnimator = ValueAnimator.ofFloat(0f, oldExtraStartAngle).apply {
            addUpdateListener { animation ->
                progressSweepAngle = animation.animatedValue.toString().toFloat()
                displayProgressAngle = progressSweepAngle
                if (progressSweepAngle < minProgressAngle) displayProgressAngle = minProgressAngle
                postInvalidate()
            }
        }

        // Grows the extra sweep from 0 while extraProgressStartAngle keeps its final value, so the
        // extra arc extends from its fixed outer end.
        val extraSweepAngleAnimator = ValueAnimator.ofFloat(0f, oldExtraSweepAngle)
        extraSweepAngleAnimator.addUpdateListener { animation ->
            updateExtraSweepAngle(animation)
            postInvalidate()
        }
        // After the first phase, pulls the main progress back from the extra start to its real end
        // while the extra arc fills the gap.
        val progressSweepAngleAnimator = ValueAnimator.ofFloat(oldExtraStartAngle, oldProgressAngle).apply {
            addUpdateListener { animation ->
                progressSweepAngle = animation.animatedValue.toString().toFloat()
                displayProgressAngle = progressSweepAngle
                postInvalidate()
            }
        }

        // Reads centerNum once, when the animator is created. updateCenterNum does not invalidate,
        // so the text refreshes on redraws triggered by the angle animators.
        val centerNumAnimator = ValueAnimator.ofInt(0, centerNum).apply {
            addUpdateListener { animation ->
                updateCenterNum(animation)
            }
        }

        // extraProgressStartAngle was not zeroed above, so this checks the final start angle.
        val animatorDuration = if (extraProgressStartAngle > 360f) 1000L else 800L
        // With main progress, there are two phases (progress plus number, then extra sweep plus
        // progress return). Otherwise the extra sweep and number run together.
        // AnimatorSet.duration applies to every child, so the two-phase path takes about twice
        // animatorDuration.
        val animatorSet = if (oldProgressAngle != 0f) AnimatorSet().apply {
            play(extraSweepAngleAnimator).with(progressSweepAngleAnimator)
            play(extraStartAngleAnimator).before(extraSweepAngleAnimator)
            play(extraStartAngleAnimator).with(centerNumAnimator)
        } else AnimatorSet().apply {
            playTogether(extraSweepAngleAnimator, centerNumAnimator)
        }
        animatorSet.duration = animatorDuration
        animatorSet.start()
    }


    fun animateFrom(fromProgressAngle: Float, oldProgressStartAngle: Float, oldProgressCalorie: Float, oldCenterNum: Int) {
        // Targets are whatever the fields hold when this is called, e.g. right after
        // setProgressData. They are read before any listener overwrites them.
        val progressAnimator = ValueAnimator.ofFloat(fromProgressAngle, progressSweepAngle).apply {
            addUpdateListener {
                progressSweepAngle = it.animatedValue.toString().toFloat()
                displayProgressAngle = progressSweepAngle
                // 最小宽度
                if (progressSweepAngle < minProgressAngle) {
                    displayProgressAngle = minProgressAngle
                }
                postInvalidate()
            }
        }

        val extraAngleStartAnimator = ValueAnimator.ofFloat(oldProgressStartAngle, extraProgressStartAngle).apply {
            addUpdateListener {
                updateExtraStartAngle(it)
            }
        }
        // oldProgressCalorie is the starting value for extraProgressSweepAngle.
        val extraAngleSweepAnimator = ValueAnimator.ofFloat(oldProgressCalorie, extraProgressSweepAngle).apply {
            addUpdateListener {
                updateExtraSweepAngle(it)
            }
        }

        val centerNumAnimator = ValueAnimator.ofInt(oldCenterNum, centerNum).apply {
            addUpdateListener {
                updateCenterNum(it)
            }
        }

        // All four animators run in parallel for 800ms. Only the progress listener posts
        // invalidates, and those redraws also show the extra arc and number updates.
        AnimatorSet().apply {
            playTogether(progressAnimator, extraAngleStartAnimator, extraAngleSweepAnimator, centerNumAnimator)
            duration = 800L
        }.start()

    }

    private fun interpolateColor(ratio: Float, startColor: Int, endColor: Int): Int {
        // ushr keeps the alpha byte from sign-extending before the mask. Each channel is then
        // blended and truncated toward zero, e.g. 77 → 80 at ratio 0.5 gives 78.
        val startA = startColor.ushr(24) and 0xFF
        val startR = startColor.ushr(16) and 0xFF
        val startG = startColor.ushr(8) and 0xFF
        val startB = startColor and 0xFF
        val endA = endColor.ushr(24) and 0xFF
        val endR = endColor.ushr(16) and 0xFF
        val endG = endColor.ushr(8) and 0xFF
        val endB = endColor and 0xFF
        val a = (startA + (endA - startA) * ratio).toInt()
        val r = (startR + (endR - startR) * ratio).toInt()
        val g = (startG + (endG - startG) * ratio).toInt()
        val b = (startB + (endB - startB) * ratio).toInt()
        return a shl 24 or (r shl 16) or (g shl 8) or b
    }
}
