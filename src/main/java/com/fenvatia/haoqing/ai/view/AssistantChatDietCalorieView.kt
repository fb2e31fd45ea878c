/*
 * Draws a rounded horizontal bar comparing a value with a maximum, plus a short caption.
 * setProgress stores both numbers, builds the caption from a prefix chosen by whether the value
 * exceeds the maximum, the absolute difference and a unit, then invalidates. onDraw clips to a
 * rounded rectangle sized by onSizeChanged and paints either the plain background, a full
 * over-maximum fill, or a fill split at value/max of the width. The caption sits in the unfilled
 * span to the right and appears only when it fits.
 */
package com.fenvatia.haoqing.ai.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.utils.common.DensityUtils
import kotlin.jvm.JvmOverloads
import kotlin.math.abs

class AssistantChatDietCalorieView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared by every bar segment; its color is switched before each drawRect, so a new segment
     * must set the color first.
     */
    private val progressPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    /**
     * Size and color are set only in readAttributes, so without attributes this paint keeps
     * Paint's defaults.
     */
    private val textPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            style = Paint.Style.FILL
        }
    }

    /**
     * From setProgress; a maximum of zero or less makes onDraw paint only the background with no
     * caption.
     */
    private var progressValue = 0
    private var progressMax = 0
    /**
     * These stay zero (transparent colors, square corners) when attrs is null, because
     * readAttributes then applies no defaults.
     */
    private var bgColor = 0
    private var normalColor = 0
    private var overColor = 0
    private var textColor = 0
    private var cornerRadius = 0f
    private var textSize = 0f
    private var textMarginLeft = 0f
    private var textMarginRight = 0f

    /**
     * Set only in onSizeChanged, so a draw before the first layout works with a zero-sized area.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    /**
     * barRect is reused for the clip, the full background and the remaining segment, and is reset
     * before each use.
     */
    private val barRect = RectF()
    private val normalBarRect = RectF()

    private val textBounds = Rect()

    private val clipPath = Path()

    /**
     * Empty until the first setProgress call.
     */
    private var progressText = ""
    private val progressOverTextLazy by lazy {
        ResourceUtils.getString(R.string.health_sign_in_calories_tips_1)
    }
    private val progressNormalTextLazy by lazy {
        ResourceUtils.getString(R.string.health_sign_in_calories_tips_2)
    }
    private val progressUnitTextLazy by lazy {
        ResourceUtils.getString(R.string.unit_calory)
    }

    init {
        readAttributes(attrs, defStyleAttr)
    }

    /**
     * Reached only when value and max are both positive. For example, value 300, max 1200 and
     * width 240 put the normal fill at 0–60 and the background at 60–240.
     */
    private fun drawProgressBar(canvas: Canvas) {
        if (progressValue > progressMax) {
            barRect.set(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
            progressPaint.color = overColor
            canvas.drawRect(barRect, progressPaint)
            return
        }

        // Float math avoids integer division, since 300 / 1200 in Int would be 0.
        val progressPosition = progressValue * 1f / progressMax * 1f * viewWidth
        normalBarRect.set(0f, 0f, progressPosition, viewHeight.toFloat())
        progressPaint.color = normalColor
        canvas.drawRect(normalBarRect, progressPaint)

        barRect.set(progressPosition, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        progressPaint.color = bgColor
        canvas.drawRect(barRect, progressPaint)
    }

    /**
     * For example, width 200, value 50, max 100, text width 40 and margins 6 + 6 give position 100
     * and remaining 100 ≥ 52, so textX = 100 + (100 − 40) / 2 = 130.
     */
    private fun drawProgressText(canvas: Canvas) {
        if (progressMax <= 0) {
            return
        }
        val progressTextWidth = textPaint.measureText(progressText, 0, progressText.length)
        val progressPosition = progressValue * 1f / progressMax * 1f * viewWidth
        val textMinMarginWidth = textMarginLeft + progressTextWidth + textMarginRight
        val viewRemainsWidth = viewWidth - progressPosition
        // When the value exceeds the maximum, the position passes the right edge and the remaining
        // width goes negative, so the caption is never drawn on a full over-maximum bar.
        if (viewRemainsWidth < textMinMarginWidth) {
            return
        }
        textPaint.getTextBounds(progressText, 0, progressText.length, textBounds)
        // drawText takes a baseline, so adding half the glyph bounds height to the vertical centre
        // puts the glyphs roughly mid-bar.
        val textY = viewHeight / 2f + textBounds.height() / 2f
        val textX = progressPosition + (viewRemainsWidth - progressTextWidth) / 2
        canvas.drawText(progressText, textX, textY, textPaint)
    }

    /**
     * Runs from init before any draw, and the typed array is recycled after reading.
     */
    @SuppressLint("Recycle")
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        attrs?.let {
            context.obtainStyledAttributes(
                attrs, R.styleable.AssistantChatDietCalorieView, defStyleAttr, 0
            ).apply {
                bgColor = getColor(
                    R.styleable.AssistantChatDietCalorieView_calorie_bg_color,
                    ResourceUtils.getColor(R.color.black_20)
                )
                normalColor = getColor(
                    R.styleable.AssistantChatDietCalorieView_calorie_normal_color,
                    ResourceUtils.getColor(R.color.color_EDEBE2_90)
                )
                overColor = getColor(
                    R.styleable.AssistantChatDietCalorieView_calorie_over_color,
                    ResourceUtils.getColor(R.color.color_E58784_80)
                )
                cornerRadius = getDimension(
                    R.styleable.AssistantChatDietCalorieView_calorie_corner_radius,
                    DensityUtils.dp2px(context, 4f).toFloat()
                )

                textColor = getColor(
                    R.styleable.AssistantChatDietCalorieView_calorie_text_color,
                    ResourceUtils.getColor(R.color.white50)
                )
                textSize = getDimension(
                    R.styleable.AssistantChatDietCalorieView_calorie_text_size,
                    DensityUtils.sp2px(context, 9f).toFloat()
                )

                textMarginLeft = getDimension(
                    R.styleable.AssistantChatDietCalorieView_calorie_text_margin_left,
                    DensityUtils.dp2px(context, 6f).toFloat()
                )
                textMarginRight = getDimension(
                    R.styleable.AssistantChatDietCalorieView_calorie_text_margin_right,
                    DensityUtils.dp2px(context, 6f).toFloat()
                )

                textPaint.textSize = textSize
                textPaint.color = textColor

            }.recycle()
        }
    }

    /**
     * For example, progress 1800 and max 1500 give diff 300, so the over prefix + "300" + unit is
     * used, while progress 1200 gives the normal prefix + "300". Equal values use the normal
     * prefix with 0.
     */
    fun setProgress(progress: Int, max: Int) {
        progressValue = progress
        progressMax = max
        val diffValue = progress - max
        val textPrefixResId = if (diffValue > 0) progressOverTextLazy else progressNormalTextLazy
        progressText = "$textPrefixResId${abs(diffValue)}${progressUnitTextLazy}"
        invalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        // Clipping first gives every fill below, including the over-maximum one, the rounded
        // corners.
        canvas ?: return
        barRect.set(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
        clipPath.reset()
        clipPath.addRoundRect(barRect, cornerRadius, cornerRadius, Path.Direction.CW)
        canvas.clipPath(clipPath)
        // drawProgressText still runs here but returns at once when max ≤ 0.
        if (progressValue <= 0 || progressMax <= 0) {
            barRect.set(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat())
            progressPaint.color = bgColor
            canvas.drawRect(barRect, progressPaint)
            drawProgressText(canvas)
            return
        }
        drawProgressBar(canvas)
        drawProgressText(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = w
        viewHeight = h
    }

}
