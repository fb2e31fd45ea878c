/*
 * Base for corner-rounding helpers tied to one view. At construction it reads the corner radius
 * from styled attributes, and subclasses apply the shared radius when drawing.
 */
package app.ui.rounded

import android.content.Context
import android.util.AttributeSet
import android.view.View
import density.DensityConverter

abstract class CornerHelper(val view: View,
                            context: Context,
                            attributeSet: AttributeSet?,
                            attrs: IntArray,
                            index: Int) : RoundedBackground {
    var radius: Float = 0.toFloat()


    init {
        readAttributes(context, attributeSet, attrs, index)
    }

    fun readAttributes(context: Context, attributeSet: AttributeSet?, attrs: IntArray, index: Int) {
        val typedArray = context.obtainStyledAttributes(attributeSet, attrs)
        // index picks the dimension within attrs. getDimension yields pixels, so the 4dp default
        // is converted as well.
        radius = typedArray.getDimension(index, DensityConverter.dpToPx(context, DEFAULT_RADIUS))
        typedArray.recycle()
    }

    override fun setCornerRadius(radius: Float) {
        this.radius = radius
    }

    companion object {
        const val DEFAULT_RADIUS = 4f
    }
}
