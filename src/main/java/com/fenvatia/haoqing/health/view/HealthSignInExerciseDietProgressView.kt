/*
 * Draws a circular progress ring with a number in the middle, a caption above and below it, and an
 * optional warning icon before the lower caption. bindData turns fractional progress into degrees
 * and stores them in the angle fields, and onDraw reads those fields on each frame. Before drawing
 * the ring, onDraw rotates the canvas so that 0° points to the top and angles grow clockwise.
 * Progress past 360° is drawn as a second lap with a lighter gradient, and an extra segment is
 * drawn backward from progress + extra to progress. playEntryAnimation and animateTo animate
 * toward the values already bound, so bindData must run before either of them.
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
import app.date.DensityUtils
import app.date.DrawableUtil
import app.util7.FontCache
import com.fenvatia.haoqing.health.R
import java.lang.ref.SoftReference
import ui.paint.textBaseline
import ui.paint.textHeight
import ui.paint.textWidth

class HealthSignInExerciseDietProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //弧形外边距
    private val arcTailCircleRadius: Float by lazy {
        // Also insets the arc bounds from the top and left edges, so that the tail dot centred on
        // the ring line stays inside the canvas.
        DensityUtils.dp(
            context,
            6f
        ).toFloat()
    }
    private val arcBounds = RectF()

    //外弧带宽度
    private val arcStrokeWidth: Float by lazy {
        // Shared by the placeholder ring, both progress paints and the extra paint, and half of it
        // is the radius of the shadow dot at the extra segment's end.
        DensityUtils.dp(
            context,
            7f
        ).toFloat()
    }

    /**
     * Built on first use from width and height, so it must not be read before layout, or its
     * centre would sit at 0,0. Its stops cover the first lap, which is why the comments read 0% to
     * 100%.
     */
    private val paintGradient1: SweepGradient by lazy {
        SweepGradient(
            width / 2.toFloat(), height / 2.toFloat(), intArrayOf(
                Color.parseColor("#4D91E2"),//0%
                Color.parseColor("#5098E4"),//25%
                Color.parseColor("#54A4E9"),//50%
                Color.parseColor("#5BB4EE"),//75%
                Color.parseColor("#68D6FA")//100%
            ), floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
        )
    }

    /**
     * Gradient for the second lap (progress from 360° to 720°). Its first colour is the last
     * colour of paintGradient1, so the change at 360° is seamless.
     */
    private val paintGradient2: SweepGradient by lazy {
        SweepGradient(
            width / 2.toFloat(), height / 2.toFloat(), intArrayOf(
                Color.parseColor("#68D6FA"),//100%
                Color.parseColor("#69D9FB"),//125%
                Color.parseColor("#6ADCFB"),//150%
                Color.parseColor("#6BE1FC"),//175%
                Color.parseColor("#6EECFF")//200%
            ), floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f)
        )
    }

    private val placeHolderCirclePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            color = Color.parseColor("#E5F2FF")
            style = Paint.Style.STROKE
            strokeWidth = arcStrokeWidth
        }
    }
    private val progressArcPaint1: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {   //外圈弧线
            strokeWidth = arcStrokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            shader = paintGradient1
        }
    }
    private val progressArcPaint2: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {   //外圈弧线
            strokeWidth = arcStrokeWidth
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            shader = paintGradient2
        }
    }
    private val extraProgressPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {   //外圈弧线
            color = Color.parseColor("#C6E6FF")
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = arcStrokeWidth
        }
    }

    /**
     * Has no colour of its own here; bindData sets it from colorForProgress, so the tail dot
     * matches the gradient at the current progress.
     */
    private val arcTailCirclePaint1: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {   //外圈弧线尾部
            style = Paint.Style.FILL
        }
    }

    private val arcTailCirclePaint2: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {   //外圈弧线尾部（里面白色小点)
            style = Paint.Style.FILL
            color = Color.WHITE
        }
    }

    private val DINCondBold: Typeface by lazy {
        FontCache.getBoldTypeface(context)
    }

    private val centerNumPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textSize = DensityUtils.sp(context, 54f).toFloat()
            color = Color.parseColor("#013C69")
            typeface = DINCondBold
        }
    }

    private val topBottomTipsPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            textSize = sp12
            color = Color.parseColor("#6493B7")
        }
    }

    private val shadowCirclePaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {   //外圈弧线尾部（阴影)
            color = Color.parseColor("#19000000")
            style = Paint.Style.FILL
        }
    }

    private val textBounds = Rect()
    /**
     * Text size of the top and bottom captions.
     */
    private val sp12 by lazy { DensityUtils.sp(context, 12f).toFloat() }
    private val dp12 by lazy { DensityUtils.dp(context, 12f).toFloat() }
    private val dp10 by lazy { DensityUtils.dp(context, 10f).toFloat() }
    /**
     * Horizontal slot taken by the warning icon (14dp wide) plus its gap before the bottom
     * caption.
     */
    private val dp17 by lazy { DensityUtils.dp(context, 17f).toFloat() }
    private val dp14 by lazy { DensityUtils.dp(context, 14f).toFloat() }

    //最小进度起始角度
    private val minProgressAngle = 3f

    //弧形终结点的角度
    private var tailProgressAngle: Float = 0f

    //中间数值
    var centerNum: Int = 0
        private set

    //顶部文字
    private var topTips: String = ""

    //底部文字
    private var bottomTips: String = ""

    //底部文字前面显示的感叹号
    private val exclamationMarkDrawable by lazy {
        // The bounds are set once to a 14dp square at 0,0; drawCenterAndTips moves the canvas to
        // place it. The SoftReference can be cleared under memory pressure, and then the icon is
        // not drawn.
        val drawable = DrawableUtil.getDrawable2(context, R.drawable.ic_health_sign_in_intake_warning)
        drawable.setBounds(0,0,dp14.toInt(),dp14.toInt())
        SoftReference(drawable)
    }

    //是否显示感叹号
    private var showExclamationMark = false

    //外圈弧线进度（顺时针方向）
    var progressSweepAngle = 0f
        /**
         * Degrees, equal to progress × 360 and clamped to 0 or more. Values over 360 mean a second
         * lap; onDraw draws at most 720°.
         */
        private set

    //外圈弧线超出的进度（逆时针方向）
    var extraProgressSweepAngle = 0f
        /**
         * Degrees and negative, equal to −extra × 360, so drawArc sweeps counterclockwise back
         * from extraProgressStartAngle.
         */
        private set

    //外圈弧线超出的进度起始角度（用作起始角度，drawArc的第二个参数）
    var extraProgressStartAngle = 0f
        /**
         * Equal to (progress + extra) × 360: the far end of the extra segment.
         */
        private set

    override fun onDraw(canvas: Canvas) {
        // Derived from the canvas width only, so the ring assumes a square view. The bounds are
        // rebuilt on each frame because the size may change.
        val radius = (canvas.width - arcTailCircleRadius * 2) / 2
        arcBounds.setEmpty()
        arcBounds.left = arcTailCircleRadius
        arcBounds.top = arcTailCircleRadius
        arcBounds.right = arcBounds.left + 2 * radius
        arcBounds.bottom = arcBounds.top + 2 * radius

        // Drawn before the rotation below, so the text stays upright.
        drawCenterAndTips(canvas, arcBounds)

        val saveCount = canvas.save()
        // After this turn, angle 0 of drawArc and of pointOnArcX/Y points to the top of the ring.
        canvas.rotate(-90f, arcBounds.centerX(), arcBounds.centerY())

        canvas.drawOval(arcBounds, placeHolderCirclePaint)

        //绘制进度条
        if (progressSweepAngle > 0) {
            // Only the first lap is drawn here. For example, 450° gives a full ring from 3° to
            // 360°, and the extra 90° is handled below.
            val sweepAngle = if (progressSweepAngle > 360) 360f else progressSweepAngle
            //当进度不为零，设置起始角度
            val fixStartAngle = minProgressAngle
            canvas.drawArc(
                arcBounds,
                fixStartAngle,
                sweepAngle - fixStartAngle,
                false,
                progressArcPaint1
            )
            if (progressSweepAngle > 360) {
                val sweepAngle2 = progressSweepAngle - 360
                val fixSweepAngle2 = if (sweepAngle2 > 360) 360f else sweepAngle2
                // Second lap: it starts again at the top (360° equals 0°) and sweeps the excess,
                // up to a further full turn.
                canvas.drawArc(arcBounds, 360f, fixSweepAngle2, false, progressArcPaint2)
            }
        }

        if(extraProgressSweepAngle != 0f){ //有超出的进度时绘制
            // The shadow dot sits 1° outside the end of the segment that faces away from the main
            // arc. With progress 0.5 and extra 0.25, the start is 270° and the sweep −90°, so the
            // dot is at 271°. With progress 0 and extra 0.25, the start is 90° and the sweep −90°,
            // so the dot is at −1°.
            var angle = if(progressSweepAngle > 0) extraProgressStartAngle + 1 else extraProgressStartAngle + extraProgressSweepAngle -1
            canvas.drawCircle(
                pointOnArcX(angle, radius, arcBounds.centerX()),
                pointOnArcY(angle, radius, arcBounds.centerY()), arcStrokeWidth / 2,
                shadowCirclePaint
            )
            canvas.drawArc(arcBounds, extraProgressStartAngle, extraProgressSweepAngle, false, extraProgressPaint)
        }
        //绘制弧形尾部的圆点
        if (progressSweepAngle > 0) {
            //尾部小圆点用于装饰
            canvas.drawCircle(
                pointOnArcX(1+tailProgressAngle, radius, arcBounds.centerX()),
                pointOnArcY(1+tailProgressAngle, radius, arcBounds.centerY()),
                arcTailCircleRadius - 1,
                shadowCirclePaint
            )
            canvas.drawCircle(
                pointOnArcX(tailProgressAngle, radius, arcBounds.centerX()),
                pointOnArcY(tailProgressAngle, radius, arcBounds.centerY()),
                arcTailCircleRadius, arcTailCirclePaint1
            )
            canvas.drawCircle(
                pointOnArcX(tailProgressAngle, radius, arcBounds.centerX()),
                pointOnArcY(tailProgressAngle, radius, arcBounds.centerY()),
                arcTailCircleRadius / 2, arcTailCirclePaint2
            )
        }
        // Undoes the rotation, so later drawing on this canvas is not rotated.
        canvas.restoreToCount(saveCount)
    }

    private fun drawCenterAndTips(canvas: Canvas, rect: RectF) {

        val strCenterText = centerNum.toString()
        // The text height is measured into the shared textBounds, which is reused below for the
        // bottom caption.
        val centerTxtH = centerNumPaint.textHeight(strCenterText, textBounds)
        val centerTxtW = centerNumPaint.textWidth(strCenterText)
        canvas.drawText(
            strCenterText,
            rect.centerX() - centerTxtW / 2f,
            rect.centerY() + centerTxtH / 2f,
            centerNumPaint
        )

        val topTxtWidth = topBottomTipsPaint.textWidth(topTips)
        canvas.drawText(
            topTips,
            rect.centerX() - topTxtWidth / 2f,
            rect.centerY() - centerTxtH / 2f - dp12 - dp10,
            topBottomTipsPaint
        )
        // When the icon is shown, the icon plus the text are centred as one group, and the text is
        // pushed right by the icon slot.
        val groupOffsetW = if (showExclamationMark) dp17 else 0f
        val textH = topBottomTipsPaint.textHeight(bottomTips, textBounds)
        val textWidth = topBottomTipsPaint.textWidth(bottomTips)
        // A vertical centre line for the caption row, 22dp below the number plus half the caption
        // height. It is also used to centre the 14dp icon on the same row.
        val textStartY = (rect.centerY() + centerTxtH / 2f + dp12 + dp10 + textH / 2f).toInt()
        canvas.drawText(
            bottomTips,
            rect.centerX() - (textWidth + groupOffsetW) / 2 + groupOffsetW,
            topBottomTipsPaint.textBaseline(textStartY),
            topBottomTipsPaint
        )
        if (showExclamationMark && exclamationMarkDrawable.get() != null) {
            val sc = canvas.save()
            canvas.translate(
                rect.centerX() - (textWidth + dp17) / 2,
                textStartY - dp14 / 2
            )
            exclamationMarkDrawable.get()?.draw(canvas)
            canvas.restoreToCount(sc)
        }
    }

    //计算圆圈上的X点
    private fun pointOnArcX(angle: Float, circleRadius: Float, x0: Float): Float {
        // Turns degrees into radians and projects onto the circle. Because it is called inside the
        // rotated canvas, 0° gives the topmost point.
        return (circleRadius * Math.cos((angle / 180f * Math.PI))).toFloat() + x0
    }

    //计算圆圈上的Y点
    private fun pointOnArcY(angle: Float, circleRadius: Float, y0: Float): Float {
        return (circleRadius * Math.sin((angle / 180f * Math.PI))).toFloat() + y0
    }

    /**
     * Interpolates each ARGB channel on its own, truncating to an int. For example, fraction 0.5
     * from 0x4D to 0x50 in red gives 77 + 1.5 = 78.5, stored as 78. For opaque colours, alpha
     * stays 255, so the sign-extended shift is masked away by "and 0xff".
     */
    private fun lerpColor(fraction: Float, startColor: Int, endColor: Int): Int {
        val startA = (startColor shr 24) and 0xff
        val startR = (startColor shr 16) and 0xff
        val startG = (startColor shr 8) and 0xff
        val startB = (startColor) and 0xff

        val endA = (endColor shr 24) and 0xff
        val endR = (endColor shr 16) and 0xff
        val endG = (endColor shr 8) and 0xff
        val endB = (endColor) and 0xff

        val resultA = (startA + (endA - startA) * fraction).toInt() shl 24
        val resultR = (startR + (endR - startR) * fraction).toInt() shl 16
        val resultG = (startG + (endG - startG) * fraction).toInt() shl 8
        val resultB = (startB + (endB - startB) * fraction).toInt()
        return resultA or resultR or resultG or resultB
    }

    // 根据当前值返回颜色（按区间 0~2.00 平均分 8 段，每段百分比 25%）
    private fun colorForProgress(v: Float): Int {
        // Uses the same stops as the two sweep gradients, so the tail dot matches the arc colour
        // at its end. For example, v = 0.6 falls in 0.50–0.75 with fraction (0.6 − 0.5) / 0.25 =
        // 0.4. A value of 2.0 or more returns the last stop.
        return when {
            v < 0.25f -> lerpColor(v / 0.25f, Color.parseColor("#4D91E2"), Color.parseColor("#5098E4"))
            v < 0.50f -> lerpColor((v - 0.25f) / 0.25f, Color.parseColor("#5098E4"), Color.parseColor("#54A4E9"))
            v < 0.75f -> lerpColor((v - 0.50f) / 0.25f, Color.parseColor("#54A4E9"), Color.parseColor("#5BB4EE"))
            v < 1.00f -> lerpColor((v - 0.75f) / 0.25f, Color.parseColor("#5BB4EE"), Color.parseColor("#68D6FA"))
            v < 1.25f -> lerpColor((v - 1.00f) / 0.25f, Color.parseColor("#68D6FA"), Color.parseColor("#69D9FB"))
            v < 1.50f -> lerpColor((v - 1.25f) / 0.25f, Color.parseColor("#69D9FB"), Color.parseColor("#6ADCFB"))
            v < 1.75f -> lerpColor((v - 1.50f) / 0.25f, Color.parseColor("#6ADCFB"), Color.parseColor("#6BE1FC"))
            v < 2.00f -> lerpColor((v - 1.75f) / 0.25f, Color.parseColor("#6BE1FC"), Color.parseColor("#6EECFF"))
            else -> lerpColor(1f, Color.parseColor("#6BE1FC"), Color.parseColor("#6EECFF"))
        }
    }

    /**
     * 播放入场动画
     */
    fun playEntryAnimation() {
        // The local names do not match their roles: sweepAngle holds extraProgressStartAngle
        // (progress + extra), and startAngle2 holds the negative extra sweep.
        val progressAngle = progressSweepAngle
        val startAngle = 0f
        val sweepAngle = extraProgressStartAngle
        val startAngle2 = extraProgressSweepAngle

        // Resets the arcs to empty before the animators start. extraProgressStartAngle is left as
        // bound.
        progressSweepAngle = 0f
        extraProgressSweepAngle = 0f
        postInvalidate()
        // First phase: the main arc grows from 0 up to progress + extra, overshooting the final
        // value.
        val animator1 = ValueAnimator.ofFloat(startAngle, sweepAngle).apply {
            addUpdateListener {
                progressSweepAngle = it.animatedValue.toString().toFloat()
                tailProgressAngle = progressSweepAngle
                if (tailProgressAngle < minProgressAngle) {
                    tailProgressAngle = minProgressAngle
                }
                postInvalidate()
            }
        }
        val animator12 = ValueAnimator.ofFloat(startAngle, startAngle2).apply {
            addUpdateListener {
                extraProgressSweepAngle = it.animatedValue.toString().toFloat()
                postInvalidate()
            }
        }
        // Second phase: the main arc shrinks back from progress + extra to the real progress,
        // while animator12 grows the extra arc backward over the same span.
        val animator2 = ValueAnimator.ofFloat(sweepAngle, progressAngle).apply {
            addUpdateListener {
                progressSweepAngle = it.animatedValue.toString().toFloat()
                tailProgressAngle = progressSweepAngle
                postInvalidate()
            }
        }
        // Only updates the number and never invalidates itself. The redraws come from the angle
        // animators running at the same time.
        val animator3 = ValueAnimator.ofInt(0, centerNum).apply {
            addUpdateListener {
                centerNum = it.animatedValue.toString().toInt()
            }
        }
        var duration = 800L
        // A longer duration once progress + extra passes a full turn. AnimatorSet.duration applies
        // to each child, so the two phases together take twice this value.
        if (extraProgressStartAngle > 360) {
            duration = 1000L
        }
        val set = AnimatorSet()
        // With no main progress, only the extra arc and the number animate, together.
        if (progressAngle == 0f) {
            set.playTogether(animator12, animator3)
        } else {
            set.play(animator12).with(animator2)
            set.play(animator1).before(animator12)
            set.play(animator1).with(animator3)
        }
        set.duration = duration
        set.start()
    }

    fun animateTo(
        startProgress: Float,
        startExtraProgressStartAngle: Float,
        startExtraProgressSweepAngle: Float,
        startCenterNum: Int
    ) {
        // The end values are read from the fields now, so bindData must already hold the new
        // targets. The caller passes the old values as start points.
        val animator1 = ValueAnimator.ofFloat(startProgress, progressSweepAngle).apply {
            addUpdateListener {
                progressSweepAngle = it.animatedValue.toString().toFloat()
                tailProgressAngle = progressSweepAngle
                if (tailProgressAngle < minProgressAngle) {
                    tailProgressAngle = minProgressAngle
                }
                postInvalidate()
            }
        }
        // This and the next two animators do not invalidate; animator1, running at the same time,
        // triggers the redraws.
        val animator12 = ValueAnimator.ofFloat(startExtraProgressStartAngle, extraProgressStartAngle).apply {
            addUpdateListener {
                extraProgressStartAngle = it.animatedValue.toString().toFloat()
            }
        }
        val animator13 = ValueAnimator.ofFloat(startExtraProgressSweepAngle, extraProgressSweepAngle).apply {
            addUpdateListener {
                extraProgressSweepAngle = it.animatedValue.toString().toFloat()
            }
        }
        val animator3 = ValueAnimator.ofInt(startCenterNum, centerNum).apply {
            addUpdateListener {
                centerNum = it.animatedValue.toString().toInt()
            }
        }
        val set = AnimatorSet()
        set.playTogether(animator1, animator12, animator13, animator3)
        set.duration = 800L
        set.start()
    }

    /**
     * 提供快速绑定数据方法
     * @param progress 进度条比例
     * @param extraProgress 多增进度
     * @param topTips 顶部提示文字
     * @param centerNum 中心数字
     * @param bottomTips 底部提示文字
     * @param showExclamationMark 底部提示文字前是否加感叹号
     */
    fun bindData(
        progress: Float = 0f,
        extraProgress: Float = 0f,
        topTips: String = this.topTips,
        bottomTips: String = this.bottomTips,
        centerNum: Int = 0,
        showExclamationMark: Boolean = false
    ) {
        // Fraction to degrees: 0.5 becomes 180°, and 1.25 becomes 450°, which means one full lap
        // plus 90°.
        progressSweepAngle = progress * 360f
        if (progressSweepAngle < 0f) {
            progressSweepAngle = 0f
        }
        // With progress 0.5 and extra 0.25, the start is 270° and the sweep −90°, so the extra
        // segment covers 180°–270°. It uses the unclamped progress.
        extraProgressStartAngle = (progress + extraProgress) * 360f
        extraProgressSweepAngle = -extraProgress * 360f
        tailProgressAngle = progressSweepAngle
        // The colour is taken from the raw fraction, so 0–1 uses the first-lap stops and 1–2 uses
        // the second-lap stops.
        arcTailCirclePaint1.color = colorForProgress(progress)
        // Omitted captions keep their current text, while the number, progress and icon flag reset
        // to their defaults. Nothing here asks for a redraw.
        this.topTips = topTips
        this.bottomTips = bottomTips
        this.centerNum = centerNum
        this.showExclamationMark = showExclamationMark
    }
}
