/*
 * Draws a next-stage icon between neighbouring items of a RecyclerView, on top of the centring
 * offsets that CenterOffsetItemDecoration supplies.
 */
package com.fenvatia.haoqing.fasting.explain

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.view.center.CenterOffsetItemDecoration

class FastingStatusPhaseItemDecoration(margin: Int) : CenterOffsetItemDecoration(margin) {
    /**
     * Loaded once per decoration from the application context; if it is null, onDraw draws only
     * what the superclass draws.
     */
    val drawable: Drawable? = ContextCompat.getDrawable(AppContextHolder.getApplication(), R.drawable.ic_fasting_stage_next)

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        val icon = drawable ?: return
        val childCount = parent.childCount
        val iconWidth = icon.intrinsicWidth
        val iconHeight = icon.intrinsicHeight
        // The icon sits 40 percent of the way across the width left after subtracting it from
        // 2*space, and +0.5 rounds on toInt; e.g. space 20 and icon width 16 give (40-16)*0.4+0.5
        // = 10.1, so the icon starts 10 px right of the child's edge.
        val iconOffset = (space * 2 - iconWidth) * 0.4f + 0.5f
        // Draw the "next stage" icon in the gap after every item except the last
        for (childIndex in 0 until childCount - 1) {
            val child = parent.getChildAt(childIndex)
            val iconLeft = child.right + iconOffset.toInt()
            val iconTop = child.top + (child.height - iconHeight) / 2
            icon.setBounds(iconLeft, iconTop, iconLeft + iconWidth, iconTop + iconHeight)
            icon.draw(c)
        }
    }
}
