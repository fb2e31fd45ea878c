/*
 * Rounds a view's corners through its outline instead of canvas drawing. drawBackground installs
 * an outline provider that describes a rounded rectangle at the view's current width and height
 * with the current radius. drawForeground then turns on clipping to that outline. setBounds does
 * nothing, because the provider reads the view's size each time the outline is queried.
 */
package app.ui.rounded

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Canvas
import android.graphics.Outline
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

class OutlineCornerHelper(view: View,
                          context: Context,
                          attributeSet: AttributeSet?,
                          attrs: IntArray,
                          index: Int) : CornerHelper(view, context, attributeSet, attrs, index) {
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun drawBackground(canvas: Canvas?) {
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                outline.setRoundRect(0, 0, this@OutlineCornerHelper.view.width, this@OutlineCornerHelper.view.height, radius)
            }
        }
    }

    override fun setBounds(left: Int, top: Int, right: Int, bottom: Int) {
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun drawForeground(canvas: Canvas?) {
        view.clipToOutline = true
    }
}
