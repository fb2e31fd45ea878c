package ui.paint

import android.graphics.Paint
import android.graphics.Rect

/** Height in pixels of [text] drawn with this paint; [bounds] receives the measured text bounds. */
fun Paint.textHeight(text: String, bounds: Rect): Int {
    getTextBounds(text, 0, text.length, bounds)
    return bounds.height()
}

/** Width in pixels of [text] drawn with this paint. */
fun Paint.textWidth(text: String): Float = measureText(text)

/** The baseline that centres one line of this paint's text on [centerY]. */
fun Paint.textBaseline(centerY: Int): Float {
    val metrics = fontMetrics
    return centerY - (metrics.ascent + metrics.descent) / 2f
}
