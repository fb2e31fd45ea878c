/*
 * Reserves and paints row separators for a RecyclerView whose first headerCount rows are headers.
 * getItemOffsets leaves 16dp on each side and a 0.5dp gap under every non-header row. onDraw fills
 * those gaps using two lazily created paints: a highlight strip inset 16dp from each edge, and a
 * divider inset 32dp.
 */
package app.statistics.ui

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import display.DensityUtil
import app.date.DensityUtils

internal class HabitDividerDecoration(private val headerCount: Int) : RecyclerView.ItemDecoration() {
    companion object {
        private fun createDividerPaint(): Paint {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.isDither = true
            paint.color = Color.parseColor("#1A343C49")
            return paint
        }

        private fun createHighlightPaint(): Paint {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG)
            paint.isDither = true
            paint.strokeWidth = 0.5f
            paint.color = Color.parseColor("#FFFFFF")
            return paint
        }
    }

    private val dividerPaint: Paint by lazy { createDividerPaint() }

    private val highlightPaint: Paint by lazy { createHighlightPaint() }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView,
                                state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val start = DensityUtil.dpToPx(16f)

        val end = DensityUtil.dpToPx(16f)
        val bottom = DensityUtil.dpToPx(0.5f)
        val position = parent.getChildAdapterPosition(view)
        // This test is true when position < headerCount, so with headerCount 0 no row is a header.
        // getChildAdapterPosition returns NO_POSITION (-1) for a view being removed, and -1 takes
        // this branch whenever headerCount is not negative.
        if (position <= headerCount - 1) { // 头部位置不设置item间隔
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(start, 0, end, bottom)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        if (parent.context == null) return
        val childCount = parent.childCount
        // 左右两边的间距
        val startSpace = DensityUtils.dpToPx(parent.context!!, 32f)
        // endSpace is an x coordinate measured from the left, not a width.
        val endSpace = parent.width - DensityUtils.dpToPx(parent.context!!, 32f)
        canvas.save()
        // The loop stops one short of childCount, so nothing is drawn under the last visible
        // child.
        for (i in 0 until childCount - 1) {
            val childView = parent.getChildAt(i)
            val top = childView.bottom
            // Each strip runs from the child's bottom edge down by 0.5dp, the same height that
            // getItemOffsets reserves below it.
            val bottom = childView.bottom + DensityUtils.dpToPx(parent.context!!, 0.5f)
            // 第一个全白色的下划线不加
            if (i != 0)
                canvas.drawRect(DensityUtils.dpToPx(parent.context!!, 16f).toFloat(),
                        top.toFloat(), (parent.width - DensityUtils.dpToPx(parent.context!!, 16f)).toFloat(),
                        bottom.toFloat(), highlightPaint!!)
            if (parent.getChildAdapterPosition(parent.getChildAt(i)) <= headerCount - 1) {
                // dividerPaint is shared across iterations, so its color is set again on each pass
                // before drawing.
                dividerPaint!!.color = Color.WHITE
                canvas.drawRect(0f, 0f, 0f, 0f, dividerPaint!!)
            } else {
                dividerPaint!!.color = Color.parseColor("#1A343C49")
                canvas.drawRect(startSpace.toFloat(), top.toFloat(), endSpace.toFloat(), bottom.toFloat(),
                        dividerPaint!!)
            }
        }
        canvas.restore()
    }
}
