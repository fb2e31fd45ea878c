/*
 * Extends RecyclerView so that when its height shrinks, it asks the hosting AiAgentSessionActivity
 * to scroll to the bottom. The request is posted, so it runs after the current layout pass.
 */
package com.fenvatia.haoqing.aiagent.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.fenvatia.haoqing.aiagent.activity.AiAgentSessionActivity

/**
 * AI 会话列表控件：高度变小时滚动到最底部。
 */
class AiAgentRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Only a shrink triggers the scroll. For example, oldh 1800 to h 1100 scrolls, while 1100
        // to 1800 or an unchanged height does nothing.
        if (oldh > h) {
            post { scrollActivityToBottom(this@AiAgentRecyclerView) }
        }
    }

    companion object {
        /**
         * The as? cast makes this do nothing when the context is not an AiAgentSessionActivity.
         */
        private fun scrollActivityToBottom(view: AiAgentRecyclerView) {
            (view.context as? AiAgentSessionActivity)?.scrollToBottom()
        }
    }
}
