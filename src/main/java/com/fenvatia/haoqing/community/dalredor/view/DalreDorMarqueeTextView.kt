/*
 * A single-line text view that scrolls its text as a marquee only while the text is wider than the
 * space between its compound paddings. Attaching, a width change, a text change and becoming
 * visible each post refreshMarquee, which measures the text and passes the result to
 * setMarqueeEnabled, while detaching turns the marquee off. While enabled, the view reports itself
 * focused and its focused rect as its whole bounds, so the scrolling does not rely on real input
 * focus.
 */
package com.fenvatia.haoqing.community.dalredor.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class DalreDorMarqueeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var marqueeEnabled = false

    init {
        isSingleLine = true
        // A repeat limit of -1 keeps the marquee scrolling indefinitely.
        marqueeRepeatLimit = -1
        horizontallyScrolling = false
    }

    fun setMarqueeEnabled(enabled: Boolean) {
        // Returns early only when both the flag and the selected state already match, so a
        // selected state changed from outside is still brought back in line.
        if (marqueeEnabled == enabled && isSelected == enabled) {
            return
        }
        marqueeEnabled = enabled
        ellipsize = if (enabled) TextUtils.TruncateAt.MARQUEE else null
        horizontallyScrolling = enabled
        isSelected = enabled
        invalidate()
    }

    override fun getFocusedRect(rect: android.graphics.Rect?) {
        super.getFocusedRect(rect)
        if (marqueeEnabled && rect != null) {
            rect.set(0, 0, width, height)
        }
    }

    override fun isFocused(): Boolean {
        return marqueeEnabled || super.isFocused()
    }

    fun refreshMarquee() {
        // Width and paint state are not usable before attach or while hidden; the refresh posted
        // from onVisibilityChanged covers the view becoming visible later.
        if (!isAttachedToWindow || visibility != VISIBLE) {
            return
        }
        val availableWidth = width - compoundPaddingStart - compoundPaddingEnd
        if (availableWidth <= 0) {
            setMarqueeEnabled(false)
            return
        }
        val contentText = text
        if (contentText.isNullOrEmpty()) {
            setMarqueeEnabled(false)
            return
        }
        // Example: with 300px available, text measuring 340px turns the marquee on and text
        // measuring 280px turns it off.
        val textWidth = paint.measureText(contentText.toString())
        setMarqueeEnabled(textWidth > availableWidth)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        post { refreshMarquee() }
    }

    override fun onDetachedFromWindow() {
        setMarqueeEnabled(false)
        super.onDetachedFromWindow()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (w != oldw) {
            post { refreshMarquee() }
        }
    }

    override fun onTextChanged(text: CharSequence?, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        post { refreshMarquee() }
    }

    override fun onVisibilityChanged(changedView: android.view.View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (changedView === this && visibility == VISIBLE) {
            post { refreshMarquee() }
        }
    }
}
