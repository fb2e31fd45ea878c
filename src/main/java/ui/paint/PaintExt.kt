package ui.paint

import android.graphics.Paint
import android.graphics.Rect

/** Height in pixels of [text] drawn with this paint; [bounds] receives the measured text bounds. */
fun Paint.textHeight(text: String, bounds: Rect): Int {
    getTextBounds(text, 0, text.length, bounds)
    return bounds.height()
}
