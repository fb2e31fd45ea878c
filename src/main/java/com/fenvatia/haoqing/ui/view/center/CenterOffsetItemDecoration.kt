/*
 * Lets the first item be pushed right and the last item pushed left by half the parent width minus
 * half a child width, so each can reach the horizontal center, while every other item gets space
 * on both sides. The offset is measured once, in a runnable posted from the first getItemOffsets
 * call, and is 0 until that runnable runs. Spacing goes through item margins, not outRect.
 */
package com.fenvatia.haoqing.ui.view.center

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * @describe 真正实现第一个对齐中心的需要使用这个增加偏移，space 为view 边距
 */
open class CenterOffsetItemDecoration(val space: Int) : RecyclerView.ItemDecoration() {
    private var centerOffset: Int = 0 // 中心偏移量
    private var centerOffsetCalculated = false

    // 计算中心偏移量，确保在 RecyclerView 完成布局后调用
    fun calculateCenterOffset(recyclerView: RecyclerView, childView: View): Int {
        // Falls back to the measured width while the RecyclerView has not been laid out yet.
        val parentWidth = if (recyclerView.width != 0) recyclerView.width else recyclerView.measuredWidth
        childView.measuredWidth
        val childWidth = childView.width
        // Example: parent 1080 and child 200 give 540 - 100 = 440.
        return (parentWidth / 2) - (childWidth / 2)
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams

        // 确保 centerOffset 已计算
        if (!centerOffsetCalculated) {
            // Posted so the widths are read after layout, when they are no longer 0; the runnable
            // then re-applies the first attached child's margins and scrolls back to position 0.
            view.post {
                centerOffset = calculateCenterOffset(parent, view)
                centerOffsetCalculated = true
                // 设置第一个项的偏移量
                val firstView = parent.getChildAt(0)
                val params = firstView.layoutParams as RecyclerView.LayoutParams
                params.setMargins(centerOffset, 0, space, 0)
                firstView.layoutParams = params
                parent.scrollToPosition(0) // 重新定位到第一个项以应用新偏移
            }
        }

        // 设置其他项的偏移量
        val lastPosition = parent.adapter!!.itemCount - 1

        // With a single item, position 0 also equals lastPosition, and the first branch wins.
        when (position) {
            0 -> layoutParams.setMargins(centerOffset, 0, space, 0)
            lastPosition -> layoutParams.setMargins(space, 0, centerOffset, 0)
            else -> layoutParams.setMargins(space, 0, space, 0)
        }

        view.layoutParams = layoutParams

        // The base call leaves outRect at zero, so all spacing comes from the margins set above.
        super.getItemOffsets(outRect, view, parent, state)
    }
}
