/*
 * Draws its text tight to the glyph bounds instead of the font's line height, so no space is left
 * above or below the inked pixels. updateTextBounds copies textSize and typeface into a private
 * Paint and measures the text. onMeasure then sizes the view to those bounds, and onDraw places
 * the text so the bounds start at the view's top-left corner.
 */
package com.fenvatia.scale.ui.activity.health.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView

class NoPaddingTextView : TextView {
    private val paint: Paint
    private val textBounds: Rect

    constructor(context: Context) : super(context) {
        paint = Paint()
        textBounds = Rect()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        paint = Paint()
        textBounds = Rect()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        paint = Paint()
        textBounds = Rect()
    }

    private fun updateTextBounds(): String {
        val text = text.toString()
        val len = text.length
        paint.textSize = textSize
        paint.typeface = typeface
        paint.getTextBounds(text, 0, len, textBounds)
        // Forces a zero width for empty text.
        if (len == 0) {
            textBounds.right = textBounds.left
        }
        return text
    }

    override fun onDraw(canvas: Canvas) {
        val text = updateTextBounds()
        val left = textBounds.left
        val bottom = textBounds.bottom
        // After this offset, textBounds.bottom holds the glyph height, so drawing at y = height -
        // bottom puts the baseline at -top. E.g. with top -30 and bottom 8, the height is 38 and
        // the baseline sits at 30, so the tallest glyph touches y 0.
        textBounds.offset(-textBounds.left, -textBounds.top)
        paint.isAntiAlias = true
        paint.color = currentTextColor
        // super.onDraw is not called, so this single drawText is all that gets painted.
        canvas.drawText(text,
                (-left).toFloat(),
                (textBounds.bottom - bottom).toFloat(),
                paint)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        updateTextBounds()
        // The measure specs and padding are ignored: the width is the glyph width plus 1, and the
        // height is the glyph height.
        setMeasuredDimension(textBounds.width() + 1,
                -textBounds.top + textBounds.bottom)
    }

    override fun setTypeface(tf: Typeface?) {
        super.setTypeface(tf)
        // The super constructor calls this before the paint is created
        if (paint != null && paint.typeface != tf) {
            paint.typeface = tf
        }
    }
}
