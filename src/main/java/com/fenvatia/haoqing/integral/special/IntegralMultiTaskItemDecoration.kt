/*
 * Lays out and connects a grid of task points in a RecyclerView. getItemOffsets splits a fixed gap
 * between neighbouring columns by giving each cell part of it as left and right offsets. onDraw
 * draws a bar from each visible cell's point view back to the previous child's point, coloured by
 * that cell's statuss. No offsets are applied without a GridLayoutManager, and nothing is drawn
 * without an IntegralMultiTaskPointAdapter.
 */
package com.fenvatia.haoqing.integral.special

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util7.ResourceUtils
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtils
import kotlin.math.roundToInt

class IntegralMultiTaskItemDecoration(private val itemSpacing: Float) : RecyclerView.ItemDecoration() {
    /**
     * A 5dp stroke width. drawRect in onDraw uses the paint's default fill style and computes its
     * own 5dp height, so changing this value alone does not change the bar thickness.
     */
    private val itemDecorationHeight: Float by lazy {
        DensityUtils.dpToPx(5f).toFloat()
    }

    private val normalPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = itemDecorationHeight
            color = ResourceUtils.getColor(R.color.color_multi_task_point_progress_normal)
        }
    }

    private val selectPaint: Paint by lazy {
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.DITHER_FLAG).apply {
            strokeWidth = itemDecorationHeight
            color = ResourceUtils.getColor(R.color.color_multi_task_point_progress_select)
        }
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // A non-grid manager yields 0, and the return below prevents a modulo by zero.
        val spanCount = when (val manager = parent.layoutManager) {
            is GridLayoutManager -> manager.spanCount
            else -> 0
        }

        if (spanCount == 0) {
            return
        }

        val itemPosition = parent.getChildAdapterPosition(view)
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }

        // Example with spanCount 3 and itemSpacing 30: column 0 gets left 0 and right 20, column 1
        // gets 10 and 10, column 2 gets 20 and 0. Each gap totals 30, and every cell gives up 20,
        // so all columns stay equally wide.
        when (itemPosition % spanCount) {
            0 -> {
                // 第一列，仅提供右侧间隔
                outRect.left = 0
                // With spanCount 1 this branch always matches and gives right 0, so a single
                // column gets no offset.
                outRect.right = ((spanCount - 1) * itemSpacing / spanCount).roundToInt()
            }

            spanCount - 1 -> {
                // 最后一列，仅提供左侧间隔
                outRect.left = ((spanCount - 1) * itemSpacing / spanCount).roundToInt()
                outRect.right = 0
            }

            else -> {
                // 中间列，左右均提供间隔
                outRect.left = ((itemPosition % spanCount) * itemSpacing / spanCount).roundToInt()
                // For a middle column k, left is k·s/n and right is s − (k+1)·s/n, so each gap's
                // right share plus the next cell's left share adds up to s.
                outRect.right = (itemSpacing - (itemPosition % spanCount + 1) * itemSpacing / spanCount).roundToInt()
            }
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(c, parent, state)

        val adapter = parent.adapter ?: return

        if (adapter !is IntegralMultiTaskPointAdapter) {
            return
        }

        // Only attached children are walked, and child i-1 is treated as the previous position's
        // cell. This assumes children are in adapter order on one row.
        val childCount = parent.childCount
        for (i in 0 until childCount) {
            val view = parent.getChildAt(i)
            val viewPoint = view.findViewById<View>(R.id.view_multi_task_point)
            val position = parent.getChildAdapterPosition(view)

            // The first item has no predecessor, so no bar starts from it.
            if (position == 0) {
                continue
            }

            val prevView = parent.getChildAt(i - 1)
            val prevViewPoint = prevView.findViewById<View>(R.id.view_multi_task_point)

            // Each end is pushed 2dp into its point so the bar overlaps both points. Example at
            // density 2: previous point's right edge at 100 and this point's left edge at 200 give
            // a bar from 96 to 204.
            val startX: Float = prevView.left + prevViewPoint.right - DensityUtils.dip2pxFloat(view.context, 2f)
            val endX: Float = view.left + viewPoint.left + DensityUtils.dip2pxFloat(view.context, 2f)
            val startY: Float = prevView.top + prevViewPoint.height / 2f
            val endY: Float = view.top + viewPoint.height / 2f


            // The bar spans 2.5dp above and below the point centres. Colour follows the same
            // statuss == -1 test the adapter uses for isSelected, so the bar into a cell matches
            // that cell's state.
            c.drawRect(
                startX,
                startY - DensityUtils.dpToPx(view.context, 5f) / 2f,
                endX,
                endY + DensityUtils.dpToPx(view.context, 5f) / 2f,
                if (adapter.getItem(position).statuss == -1) {
                    normalPaint
                } else {
                    selectPaint
                }
            )
        }
    }
}
