/*
 * Lays items out in a line, horizontally unless told otherwise, and sends every
 * smoothScrollToPosition request through a CenterOffsetSmoothScroller instead of the default
 * scroller.
 */
package com.fenvatia.haoqing.ui.view.center

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 带偏移的 RecyclerView 布局管理器
 * 平滑滚动到指定位置时使用 CenterOffsetSmoothScroller
 */
class CenterOffsetLayoutManager @JvmOverloads constructor(
    context: Context,
    orientation: Int = HORIZONTAL,
    reverseLayout: Boolean = false,
) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun smoothScrollToPosition(
        recyclerView: RecyclerView,
        state: RecyclerView.State?,
        position: Int,
    ) {
        // A new scroller is built on each call from the RecyclerView's context, and the state
        // argument is not used.
        val smoothScroller = CenterOffsetSmoothScroller(recyclerView.context)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }
}
