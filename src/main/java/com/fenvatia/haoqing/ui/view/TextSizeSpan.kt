/*
 * Draws a span's characters at a fixed text size and centers them vertically in the line box. Both
 * methods draw or measure with a copy of the incoming paint that has only its size changed, so the
 * shared paint is never altered. getSize leaves fmi untouched, so the line height still comes from
 * the surrounding text.
 */
package com.fenvatia.haoqing.ui.view

import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import android.text.style.ReplacementSpan
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 手动设置大小
 */
class TextSizeSpan(
    private val textSize: Float
) : ReplacementSpan() {
    /**
     * Copying the paint keeps its color, typeface and flags, while the span's own size replaces
     * the line's size.
     */
    private fun createTextPaint(paint: Paint): TextPaint {
        val textPaint = TextPaint(paint)
        textPaint.setTextSize(textSize)
        return textPaint
    }

    /**
     * 绘制
     */
    override fun draw(
        canvas: Canvas,
        text: CharSequence,
        start: Int,
        end: Int,
        x: Float,
        top: Int,
        y: Int,
        bottom: Int,
        paint: Paint
    ) {
        val mSpantext = text.subSequence(start, end)
        val textPaint = createTextPaint(paint)
        // 获取字体的度量信息
        val fontMetricsInt = textPaint.fontMetricsInt
        // 计算框高
        val layoutHeight = bottom - top

        // 计算基线Y坐标
        val drawBaseY: Float
        val descentAscentHeight = abs(fontMetricsInt.ascent) + abs(fontMetricsInt.descent)

        // Both branches reduce to the same baseline: box middle minus (ascent+descent)/2. For
        // example, with top 0, bottom 60, ascent -40 and descent 10, the offset is -15, so the
        // baseline is 30+15=45 and the glyphs span 5..55.
        if (bottom - y < descentAscentHeight) {
            // 文字高度超过了布局高度，以文字绘制区域中心线与背景绘制区域的中心线重合为标准
            // 文字中心线 = y 往下 (descent + ascent) / 2
            // 背景绘制区中心线 = (top + bottom) / 2
            val textCenterLineDy = y + ((fontMetricsInt.descent + fontMetricsInt.ascent) / 2f)
            val rectCenterLineY = (top + bottom) / 2f
            val centerLineDY = textCenterLineDy - rectCenterLineY
            drawBaseY = y - centerLineDY
        } else {
            // 文字绘制区域能完全容纳文字时，垂直居中
            val dy = layoutHeight * 1.0f / 2
            // Otherwise the text's center line is placed at the box's vertical middle.
            drawBaseY = top + dy - ((fontMetricsInt.descent + fontMetricsInt.ascent) / 2f)
        }
        canvas.drawText(mSpantext.toString(), x, drawBaseY, textPaint)
    }

    override fun getSize(
        paint: Paint,
        text: CharSequence,
        start: Int,
        end: Int,
        fmi: Paint.FontMetricsInt?
    ): Int {
        val mSpantext = text.subSequence(start, end)
        val textPaint = createTextPaint(paint)
        // This is rounded so the width the layout reserves matches what draw paints with the same
        // paint.
        return textPaint.measureText(mSpantext.toString()).roundToInt()
    }
}
