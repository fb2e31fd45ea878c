/*
 * Sizes and draws text to its glyph bounds instead of the font metrics and padding a normal text
 * view uses. measureText copies text size and typeface into a separate paint and fills textBounds.
 * onMeasure sizes the view to those bounds, and onDraw shifts the text so the glyph box starts at
 * the top-left corner.
 */
package com.fenvatia.haoqing.ui.activity.health.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

// Android系统TextView会有默认的上右下左padding，从而影响自定义绘制的位置
class NoPaddingTextView : TextView {
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    val textPaint: Paint = Paint()

    val textBounds: Rect = Rect()

    // 测量文字
    private fun measureText(): String {
        val text = getText().toString()
        val length = text.length
        textPaint.textSize = getTextSize()
        textPaint.typeface = getTypeface()
        textPaint.getTextBounds(text, 0, length, textBounds)
        if (length == 0) {
            // With empty text the bounds get zero width, so the view's measured width comes out as
            // 1.
            textBounds.right = textBounds.left
        }
        return text
    }

    // 在Canvas中绘制文字
    override fun onDraw(canvas: Canvas) {
        val text = measureText()
        val pLeft = textBounds.left
        val pBottom = textBounds.bottom

        // Example: bounds left 2, top -20, bottom 5 become left 0, top 0, bottom 25. The text is
        // drawn at x -2 and baseline 25 - 5 = 20, so the glyph top sits at 0.
        textBounds.offset(-textBounds.left, -textBounds.top)
        textPaint.isAntiAlias = true
        textPaint.color = getCurrentTextColor()
        canvas.drawText(text, (-pLeft).toFloat(), (textBounds.bottom - pBottom).toFloat(), textPaint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measureText()
        // Width adds 1 to the glyph width. Height is exactly the glyph height, with no padding or
        // line spacing.
        setMeasuredDimension(textBounds.width() + 1, textBounds.bottom - textBounds.top)
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        // 父类构造时会先调用此方法，此时textPaint尚未初始化
        if (textPaint != null && textPaint.getTypeface() != tf) {
            textPaint.setTypeface(tf)
        }
    }
}
