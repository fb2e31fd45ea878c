/*
 * Replaces a ViewGroup's background with a GradientDrawable whose four corners share one radius
 * given in dp. The background is either a solid fill or an outline only.
 */
package app.ui

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import display.DensityUtil

fun ViewGroup.setRoundedBackground(radius: Float, fillColorRes: Int) {
    val radiusPx = DensityUtil.dpToPx(radius).toFloat()
    background = GradientDrawable().apply {
        // cornerRadii holds an x and a y radius for each corner, so eight equal values give
        // uniform circular corners.
        cornerRadii = floatArrayOf(
            radiusPx, radiusPx, radiusPx, radiusPx,
            radiusPx, radiusPx, radiusPx, radiusPx
        )
        // Resource ids of zero or below give a transparent fill and skip the color lookup.
        setColor(if (fillColorRes > 0) ContextCompat.getColor(context, fillColorRes) else Color.TRANSPARENT)
        setStroke(0, fillColorRes)
    }
}

fun ViewGroup.setRoundedStroke(
    radius: Float,
    strokeColorRes: Int,
    strokeWidth: Int
) {
    val radiusPx = DensityUtil.dpToPx(radius).toFloat()
    background = GradientDrawable().apply {
        cornerRadii = floatArrayOf(
            radiusPx, radiusPx, radiusPx, radiusPx,
            radiusPx, radiusPx, radiusPx, radiusPx
        )
        // Negative widths are clamped to 0, and a non-positive color id draws a transparent
        // outline.
        setStroke(
            strokeWidth.coerceAtLeast(0),
            if (strokeColorRes > 0) ContextCompat.getColor(context, strokeColorRes) else Color.TRANSPARENT
        )
    }
}
