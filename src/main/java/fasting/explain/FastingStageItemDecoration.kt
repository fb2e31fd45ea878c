/*
 * Keeps the spacing of SpacingItemDecoration and draws a next-stage icon to the right of each
 * attached child except the last.
 */
package fasting.explain

import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import appcontext.AppContextHolder
import com.fenvatia.scale.R
import recycler.SpacingItemDecoration

class FastingStageItemDecoration(spacing: Int) : SpacingItemDecoration(spacing) {
    
    val drawable: Drawable? = ContextCompat.getDrawable(AppContextHolder.getContext(), R.drawable.ic_fasting_stage_next)
    
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)
        // With no drawable, only the parent's drawing runs.
        drawable ?: return
        val childCount = parent.childCount
        val iconWidth = drawable.intrinsicWidth
        val iconHeight = drawable.intrinsicHeight
        // The horizontal offset from a child's right edge is rounded. For example, with spacing 20
        // and an icon 24 wide, (40-24)*0.4+0.5=6.9 gives 6.
        val left = ((spacing * 2 - iconWidth) * .4f + .5f).toInt()
        // Stopping at childCount - 1 skips the last attached child, so with zero or one child
        // nothing is drawn.
        for (i in 0 until childCount - 1) {
            val childView = parent.getChildAt(i)
            val childLeft = childView.right + left
            // Centres the icon vertically on the child; a child shorter than the icon gives a top
            // above the child's top.
            val childTop = childView.top + (childView.height - iconHeight) / 2
            drawable.setBounds(childLeft, childTop, childLeft + iconWidth, childTop + iconHeight)
            drawable.draw(c)
        }
    }
}
