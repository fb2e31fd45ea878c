/*
 * Wraps a RoundedBackground policy and forwards the owning view's callbacks to it. Drawing goes to
 * background or foreground, layout becomes bounds, and radius changes pass through. The policy is
 * created during construction, so every forwarding method can be called once the helper exists.
 * The view must call draw, drawOverlay and onLayout from its own hooks for the rounding to follow
 * its size.
 */
package ui.layout

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import app.ui.rounded.OutlineCornerHelper
import app.ui.rounded.RoundedBackground

/**
 * Forwards drawing, layout bounds and corner radius to a [RoundedBackground] policy.
 */
class RoundCornerHelper(
    view: View,
    context: Context,
    attributeSet: AttributeSet?,
    attrs: IntArray,
    defStyleAttr: Int
) : ViewLayoutListener {

    /**
     * Assigned in init through initPolicy, so it is set before any other method can be called.
     */
    private lateinit var generalRoundViewPolicy: RoundedBackground

    init {
        initPolicy(view, context, attributeSet, attrs, defStyleAttr)
    }

    fun draw(canvas: Canvas?) {
        generalRoundViewPolicy.drawBackground(canvas)
    }

    fun drawOverlay(canvas: Canvas?) {
        generalRoundViewPolicy.drawForeground(canvas)
    }

    private fun initPolicy(
        view: View,
        context: Context,
        attributeSet: AttributeSet?,
        attrs: IntArray,
        defStyleAttr: Int
    ) {
        // The policy is always OutlineCornerHelper, which receives the raw attribute set, attrs
        // and defStyleAttr to read its own styling.
        generalRoundViewPolicy = OutlineCornerHelper(view, context, attributeSet, attrs, defStyleAttr)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Bounds are forwarded on every layout pass, even when changed is false.
        generalRoundViewPolicy.setBounds(left, top, right, bottom)
    }

    // override super
    override fun setCornerRadius(radius: Float) {
        generalRoundViewPolicy.setCornerRadius(radius)
    }
}
