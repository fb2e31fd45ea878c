/*
 * A picker list that fades each child by how far its left edge is from the left edge of a centred
 * child, setting alpha and pivot in drawChild and then letting RecyclerView draw it.
 */
package com.fenvatia.haoqing.health.airecognition.menu

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class RecognitionMealTypeRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    var intervalDistance = 0
        private set

    // Fades each item by its distance from the centered position
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val childWidth = child.width - child.paddingLeft - child.paddingRight
        val childHeight = child.height - child.paddingTop - child.paddingBottom

        val width = width
        // This runs only when the list is wider than the child. interval is the left edge a
        // centred child would have. For example, width 1000 and a 200-wide child with no padding
        // give interval 400, so left 400 gives alpha 1, left 600 gives 0.5 and left 0 gives 0.
        return if (width > child.width) {
            val interval = (width - childWidth) / 2
            val abs = abs(child.left - interval)
            child.pivotX = (childWidth / 2).toFloat()
            child.pivotY = (childHeight / 2).toFloat()
            child.alpha = 1f - abs * 1.0f / interval
            super.drawChild(canvas, child, drawingTime)
        } else {
            super.drawChild(canvas, child, drawingTime)
        }
    }

}
