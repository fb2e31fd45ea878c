/*
 * When the list gets shorter, it jumps to position 0 and then, after one layout pass, re-anchors
 * so that item 0 sits against the bottom edge.
 */
package com.fenvatia.haoqing.ai.chatroom

import logging.Logger
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class ChatRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private fun scrollToBottom(view: ChatRecyclerView) {
        val manager = view.layoutManager
        // Returns without scrolling if item 0 is not laid out.
        val view = manager?.findViewByPosition(0)?:return
        // Gap between the list height and item 0's height. For example, an 800px list and a 200px
        // item give 600, so item 0's top sits 600px down and its bottom meets the list's bottom.
        val offset = abs(view.measuredHeight - measuredHeight)
        (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, offset)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        Logger.d(">>>>>> 》》》》》》 size change $oldh   $h")
        if (oldh > h) {
            // 高度变小时重新定位到第一项
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
            // Posted so that it runs after the layout triggered by the first scroll, when item 0
            // has been measured.
            post{
                scrollToBottom(this@ChatRecyclerView)
            }
        }
    }
}
