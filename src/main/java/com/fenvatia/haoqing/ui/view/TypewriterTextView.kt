/*
 * A view that reveals its text one character at a time, painted with a horizontal color gradient.
 * A linear ValueAnimator sets how many leading characters are visible. Each change rebuilds a
 * StaticLayout of that prefix and then either remeasures or redraws the view. buildLayout is the
 * shared path for the animation, onMeasure and the setters, and onDraw paints the latest layout
 * centered vertically. Setting text only hides it; startTyping or showFullText must follow before
 * anything shows.
 */
package com.fenvatia.haoqing.ui.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.graphics.Typeface
import android.text.Layout
import android.text.SpannableString
import android.text.Spanned
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.core.graphics.toColorInt
import app.date.DensityUtils
import kotlin.math.max
import kotlin.math.min

/**
 * 自带打字机动画的渐变色文本视图。
 */
class TypewriterTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * This one paint is reused by every layout, and buildLayout replaces its shader or color on
     * each call.
     */
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG or Paint.SUBPIXEL_TEXT_FLAG)
    /**
     * It stays null until the first buildLayout; until then onMeasure falls back to 1.2 times the
     * text size for height.
     */
    private var layout: StaticLayout? = null

    private var text: CharSequence = ""
    /**
     * This is the count of leading characters currently shown, and onMeasure passes it to
     * buildLayout so remeasuring keeps the same prefix.
     */
    private var visibleCount = 0
    private var animator: ValueAnimator? = null
    private var typeWriterListener: TypeWriteListener? = null

    private var gradientColors: IntArray = intArrayOf()
    private var textSizePx: Float = DensityUtils.dpToPxFloat(context, 14f)
    private var lineSpacingExtra = 0f
    private var lineSpacingMultiplier = 1f
    private var typeface: Typeface? = null
    /**
     * The interval is remembered so that resetTyping can replay with the same per-character
     * timing.
     */
    private var charDuration: Long = 0L

    init {
        gradientColors = intArrayOf("#5492FF".toColorInt(), "#04BBCC".toColorInt(), "#96BAF7".toColorInt())
        textPaint.apply {
            style = Paint.Style.FILL
            textSize = textSizePx
            this@TypewriterTextView.typeface?.let { typeface = it }
        }
    }

    /**
     * Only the text is stored and the count set to zero; the next measure builds an empty layout
     * until typing starts.
     */
    fun setTextWithTypewriter(text: CharSequence) {
        animator?.cancel()
        this.text = text
        visibleCount = 0
        requestLayout()
        invalidate()
    }

    fun setTextSizePx(sizePx: Float) {
        textSizePx = sizePx
        textPaint.textSize = textSizePx
        requestLayout()
        invalidate()
    }

    fun setGradientColors(colors: IntArray) {
        // LinearGradient needs at least two colors, so shorter arrays are ignored. The rebuild
        // happens only once a width is known, because the gradient spans that width.
        if (colors.size >= 2) {
            gradientColors = colors.copyOf()
            val effective = measuredWidth - paddingLeft - paddingRight
            if (effective > 0) {
                buildLayout(visibleCount, effective)
            }
            invalidate()
        }
    }

    fun setTypeface(typeface: Typeface?) {
        this.typeface = typeface
        textPaint.typeface = typeface
        requestLayout()
        invalidate()
    }

    /**
     * @param millis 每个字符的显示间隔
     */
    fun startTyping(millis: Long) {
        animator?.cancel()
        charDuration = millis.coerceAtLeast(0L)
        val total = text.length
        if (total == 0) {
            return
        }
        visibleCount = 0

        val target = total
        // Progress runs linearly from 0 to the text length over millis×length. For example, 50 ms
        // per character over 20 characters lasts 1000 ms, and 10 characters are showing at 500 ms.
        animator = ValueAnimator.ofInt(0, target).apply {
            duration = millis * target
            interpolator = LinearInterpolator()
            addUpdateListener { anim ->
                val progress = anim.animatedValue as Int
                // Several frames can yield the same integer, and this check skips rebuilding for
                // them.
                if (progress != visibleCount) {
                    val effective = measuredWidth - paddingLeft - paddingRight
                    val width = if (effective > 0) effective else getDefaultWidth()
                    val oldHeight = layout?.height ?: 0
                    buildLayout(progress, width)
                    val newHeight = layout?.height ?: 0
                    visibleCount = progress
                    // A new wrapped line changes the height and needs a remeasure; otherwise a
                    // redraw is enough.
                    if (newHeight != oldHeight) {
                        requestLayout()
                    } else {
                        invalidate()
                    }
                }
            }

            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    // ValueAnimator also calls onAnimationEnd after cancel, so interrupting typing
                    // through any method that cancels notifies the listener too.
                    typeWriterListener?.onTypeWriteComplete()
                }
            })
            start()
        }
    }

    fun setLineSpacingExtraDp(extraDp: Float) {
        setLineSpacingExtraPx(DensityUtils.dpToPxFloat(context, extraDp))
    }

    fun setLineSpacingExtraPx(extraPx: Float) {
        // Negative spacing is clamped to zero.
        lineSpacingExtra = extraPx.coerceAtLeast(0f)
        val effective = measuredWidth - paddingLeft - paddingRight
        if (effective > 0) {
            buildLayout(visibleCount, effective)
        }
        requestLayout()
        invalidate()
    }

    fun showFullText() {
        // Cancelling first stops later update ticks from overwriting the full count set here.
        cancelAnimation()
        visibleCount = text.length
        val effective = measuredWidth - paddingLeft - paddingRight
        val width = if (effective > 0) effective else getDefaultWidth()
        buildLayout(visibleCount, width)
        requestLayout()
        invalidate()
    }

    fun resetTyping() {
        animator?.cancel()
        visibleCount = 0
        requestLayout()
        invalidate()
        // If startTyping was never called, charDuration is 0, and the zero-length animation jumps
        // straight to the full text.
        startTyping(charDuration)
    }

    fun cancelAnimation() {
        animator?.cancel()
        animator = null
    }

    fun setTypeWriterListener(listener: TypeWriteListener?) {
        this.typeWriterListener = listener
    }

    /**
     * Here measuredWidth is the content width without padding, and it shadows the view's own
     * property.
     */
    private fun buildLayout(progress: Int, measuredWidth: Int) {
        // StaticLayout is given at least 1 px so that a zero or negative width still builds.
        val usedWidth = max(1, measuredWidth)
        val visible = when {
            progress <= 0 -> ""
            else -> text.subSequence(0, min(progress, text.length))
        }
        val content: CharSequence =
            if (text is Spanned) SpannableString(visible) else visible
        // The gradient spans the content width in x, not the revealed text. A character's color
        // therefore depends on its position and stays fixed as more characters appear.
        if (measuredWidth > 0) {
            val shader = LinearGradient(
                0f,
                0f,
                measuredWidth.toFloat(),
                0f,
                gradientColors,
                null,
                Shader.TileMode.CLAMP
            )
            textPaint.shader = shader
        } else {
            textPaint.shader = null
            textPaint.color = gradientColors.first()
        }
        layout = StaticLayout.Builder.obtain(
            content,
            0,
            content.length,
            textPaint,
            usedWidth
        )
            .setAlignment(Layout.Alignment.ALIGN_NORMAL)
            .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
            .setIncludePad(true)
            .build()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val layoutHeight = layout?.height ?: 0
        // The layout is centered in the padded area. For example, with height 100, paddings of 10
        // and a layout of 50, top is 15 and drawing starts at y=25.
        val top = (height - paddingTop - paddingBottom - layoutHeight) / 2f
        canvas.save()
        canvas.translate(paddingLeft.toFloat(), paddingTop + top)
        layout?.draw(canvas)
        canvas.restore()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val desiredWidth = when (widthMode) {
            // EXACTLY and AT_MOST use the given width minus padding, while UNSPECIFIED uses the
            // 320 dp default.
            MeasureSpec.EXACTLY, MeasureSpec.AT_MOST -> max(1, widthSize - paddingLeft - paddingRight)
            else -> getDefaultWidth()
        }
        buildLayout(visibleCount, desiredWidth)
        val height = (layout?.height ?: (textSizePx * 1.2f).toInt()) + paddingTop + paddingBottom
        // The width reported is the spec size rather than the text's width; only the height
        // follows the content, capped by AT_MOST.
        setMeasuredDimension(
            resolveSize(widthSize, widthMeasureSpec),
            resolveSize(height, heightMeasureSpec)
        )
    }

    private fun getDefaultWidth() = DensityUtils.dpToPxInt(context, 320f)
}
