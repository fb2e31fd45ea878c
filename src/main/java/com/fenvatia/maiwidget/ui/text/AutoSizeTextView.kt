/*
 * A text view that keeps one text size while its text fits on a single line and switches to a
 * second size otherwise. After each normal measure pass it inspects the resulting layout. A
 * one-line layout keeps or regains the normal size, while a wrapped layout gets the multi-line
 * size. A single line already at the multi-line size switches back only if the text would fit at
 * the normal size. Both sizes are pixel attributes defaulting to 16sp, and the multi-line size
 * falls back to the normal size.
 */
package com.fenvatia.maiwidget.ui.text

import android.content.Context
import android.graphics.Paint
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.TypedValue
import androidx.appcompat.widget.AppCompatTextView
import com.fenvatia.scale.R
import density.DensityConverter

class AutoSizeTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : AppCompatTextView(context, attrs, defStyle) {
    /**
     * Lazy so the sp conversion runs once and is shared by both field defaults.
     */
    private val defaultTextSizeHolder = lazy { defaultTextSize(context) }
    private var normalTextSize = defaultValueTextSize()
    private var multiLineTextSize = defaultValueTextSize()

    private fun defaultValueTextSize(): Float {
        return defaultTextSizeHolder.value
    }

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.AutoSizeTextView)
        try {
            normalTextSize = ta.getDimension(R.styleable.AutoSizeTextView_auto_normal_text_size, defaultValueTextSize())
            multiLineTextSize = ta.getDimension(R.styleable.AutoSizeTextView_auto_multi_text_size, normalTextSize)
        } finally {
            ta.recycle()
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = getLayout()
        if (layout != null) {
            // Without the width check, text shrunk onto one line would be enlarged, wrap again,
            // and flip sizes on every pass.
            if (layout.lineCount == 1 && (textSize == normalTextSize || fitsOneLineAtNormalSize(widthMeasureSpec))) {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize)
            } else {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, multiLineTextSize)
            }
        }
    }

    /**
     * Reused by every measure pass. set(paint as Paint) copies Paint's own state only, as
     * TextPaint's copy constructor does, so the TextPaint fields, density among them, keep their
     * defaults.
     */
    private val normalPaint = TextPaint()

    private fun fitsOneLineAtNormalSize(widthMeasureSpec: Int): Boolean {
        // With no width limit the text can always stay on one line.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) return true
        normalPaint.set(paint as Paint)
        normalPaint.textSize = normalTextSize
        // Compound padding is subtracted because it includes both padding and compound drawables,
        // which the text cannot use.
        val width = MeasureSpec.getSize(widthMeasureSpec) - compoundPaddingLeft - compoundPaddingRight
        return Layout.getDesiredWidth(text, normalPaint) <= width
    }

    companion object {
        private fun defaultTextSize(context: Context): Float {
            return DensityConverter.spToPx(context, 16f)
        }
    }
}
