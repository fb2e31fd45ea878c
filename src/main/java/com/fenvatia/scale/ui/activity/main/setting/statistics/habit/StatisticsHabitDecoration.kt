package com.fenvatia.scale.ui.activity.main.setting.statistics.habit

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.date.DensityUtils
import com.fenvatia.utils.common.DensityUtil

class StatisticsHabitDecoration(private val headerCount: Int) : RecyclerView.ItemDecoration() {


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
        val left = DensityUtils.dpToPx(16f)
        val right = DensityUtils.dpToPx(16f)
        val bottom = DensityUtils.dpToPx(0.5f)
        // Positions up to headerCount - 1 count as headers, e.g. headerCount 2 gives positions 0
        // and 1 zero offsets; RecyclerView.NO_POSITION (-1) also falls into this branch.
        if (parent.getChildAdapterPosition(view) <= headerCount - 1) {
            outRect.set(0, 0, 0, 0)
        } else {
            outRect.set(left, 0, right, bottom)
        }
    }


    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        if (parent.context == null) return
        val childCount = parent.childCount
        val left = DensityUtil.dpToPx(parent.context, 32f)
        val right = parent.width - DensityUtil.dpToPx(parent.context, 32f)
        canvas.save()
        // The last visible child is skipped, and with fewer than two children nothing is drawn.
        for (i in 0 until childCount - 1) {
            val view = parent.getChildAt(i)
            val lineTop: Int = view.bottom
            val lineBottom: Int = view.bottom + DensityUtil.dpToPx(parent.context, 0.5f)

            //绘制背景白色
            if (i != 0) {
                // Skipped for the first visible child, i = 0.
                canvas.drawRect(
                    DensityUtil.dpToPx(parent.context, 16f).toFloat(),
                    lineTop.toFloat(),
                    (parent.width - DensityUtil.dpToPx(parent.context, 16f)).toFloat(),
                    lineBottom.toFloat(),
                    whitePaint
                )
            }

            // Header children draw a zero-size rect, so no line shows under them.
            if (parent.getChildAdapterPosition(parent.getChildAt(i)) <= headerCount - 1) {
                linePaint.color = Color.WHITE
                canvas.drawRect(0f, 0f, 0f, 0f, linePaint)
            } else {
                // Restores the divider color, because a header row earlier in the loop leaves the
                // shared paint white.
                linePaint.color = Color.parseColor("#1A343C49")
                canvas.drawRect(left.toFloat(), lineTop.toFloat(), right.toFloat(), lineBottom.toFloat(), linePaint)
            }
        }
        canvas.restore()
    }


}
