/*
 * Sets spacing for a grid of spanCount columns: each item gets smallSpacingPx below it, and
 * largeSpacingPx is split between neighbouring columns so the outer edges have no inset.
 */
package com.fenvatia.haoqing.health.drink.setting

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class GridSpacingDecoration(
    private val spanCount: Int,
    private val activity: DrinkSettingsActivity
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view) % spanCount

        // With 2 columns and 48 px, column 0 gets left 0 and right 24, and column 1 gets left 24
        // and right 0.
        outRect.left = activity.largeSpacingPx * position / spanCount
        outRect.right = activity.largeSpacingPx -
                (position + 1) * activity.largeSpacingPx / spanCount

        outRect.top = 0
        outRect.bottom = activity.smallSpacingPx
    }
}
