/*
 * Draws thin dividers between habit list rows and keeps header rows flush. getItemOffsets reserves
 * a 0.5dp gap under each non-header row with 16dp side insets, and onDraw paints into that gap: a
 * white strip from 16dp in, then a tinted line from 32dp in over it.
 */
package com.fenvatia.haoqing.statistics.habit

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.date.DensityUtils
import com.fenvatia.utils.common.DisplayUtils

class StatisticsHabitDecoration constructor(private val headerCount: Int) : RecyclerView.ItemDecoration() {
    private val linePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            color = Color.parseColor("#1A343C49")
        }
    }

    private val whitePaint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            isDither = true
            strokeWidth = 0.5f
            color = Color.parseColor("#FFFFFF")
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val offset = DensityUtils.dp2px(16f)
        val offsetBottom = DensityUtils.dp2px(16f)
        val offsetBottomLine = DensityUtils.dp2px(0.5f)
        val position = parent.getChildAdapterPosition(view)
        // Positions below headerCount, and NO_POSITION (-1), get no offsets; with headerCount 1,
        // position 0 is flush while position 1 gets 16dp left, 16dp right and 0.5dp below.
        if (position <= headerCount - 1) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(offset, 0, offsetBottom, offsetBottomLine)
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        if (parent.context == null) return
        val childCount = parent.childCount
        val offset = DisplayUtils.dip2px(parent.context,32f)
        val offsetBottom = parent.width - DisplayUtils.dip2px(parent.context,32f)
        canvas.save()
        // Stops one short of childCount, so the last visible child gets neither strip nor line.
        for (i in 0 until childCount - 1) {
            val view = parent.getChildAt(i)
            val top = view.bottom
            val bottom = view.bottom + DisplayUtils.dip2px(parent.context, 0.5f)
            // The first visible child gets no white strip, only the tinted line.
            if (i != 0) {
                canvas.drawRect(
                    DisplayUtils.dip2px(parent.context, 16f).toFloat(),
                    top.toFloat(),
                    (parent.width - DisplayUtils.dip2px(parent.context, 16f)).toFloat(),
                    bottom.toFloat(),
                    whitePaint
                )
            }
            val position = parent.getChildAdapterPosition(parent.getChildAt(i))
            if (position <= headerCount - 1) {
                linePaint.color = Color.WHITE
                canvas.drawRect(
                    0f,
                    0f,
                    0f,
                    0f,
                    linePaint,
                )
            } else {
                // linePaint is shared and set to white for header rows above, so its colour must
                // be reset before each data row's line.
                linePaint.color = Color.parseColor("#1A343C49")
                canvas.drawRect(
                    offset.toFloat(),
                    top.toFloat(),
                    offsetBottom.toFloat(),
                    bottom.toFloat(),
                    linePaint
                )
            }
        }
        canvas.restore()
    }
}
