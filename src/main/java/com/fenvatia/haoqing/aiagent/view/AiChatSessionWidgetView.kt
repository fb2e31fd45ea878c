/*
 * Rebuilds a row of tappable title chips beneath a chat message each time a list adapter calls
 * bindWidgets, drawing them from either the message's function entries or its recommended
 * questions. Function entries win: when the list is non-empty, recommended questions are ignored
 * even if every entry is filtered out. Each chip's click goes through a companion helper to
 * ItemActionListener.onWidgetClick with an intention, the message style, the title and the
 * holder's adapter position. When at least one chip was added and the caller asks for it, the
 * hosting activity scrolls to the bottom.
 */
package com.fenvatia.haoqing.aiagent.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.activity.AiAgentSessionActivity
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionIntention
import com.fenvatia.haoqing.expendfunction.click
import chat.adapter.ItemActionListener
import logging.AppLogger

/**
 * Session 对话区下方的轻量“挂件”展示区。
 *
 * 展示优先级：
 * 1. 功能入口：体重走势、饮水记录、计划详情始终展示，其余入口只在今日数据中展示；
 * 2. 推荐问题：只有最后一条消息才展示；
 * 3. 都没有：隐藏整个区域。
 */
class AiChatSessionWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    fun bindWidgets(
        helper: BaseViewHolder,
        item: AiSessionUiMessage,
        isToday: Boolean,
        isLatest: Boolean,
        shouldScroll: Boolean,
        listener: ItemActionListener,
    ) {
        // 复用会话列表时必须先清空旧挂件，否则不同消息的按钮会串数据。
        removeAllViews()
        // Records whether any chip was added in this bind. It gates both the final scroll and
        // hiding the area inside the function-entry loop.
        var hasShownWidgets = false

        // An empty list counts as absent, so binding falls through to recommended questions.
        val underFunctionEntryList = item.mediaExtra?.underFunctionEntry
            ?.takeIf { it.isNotEmpty() }
        if (underFunctionEntryList != null) {
            AppLogger.log("刷新挂件区域展示  功能入口处理")
            // Destructures each entry by position, and only the first and third components are
            // used.
            underFunctionEntryList.forEach { (title, _, intentionCode) ->
                val intention = AiChatSessionIntention.findByIntention(intentionCode)
                // 体重走势、饮水记录、计划详情始终展示，其余功能入口只在今日数据中展示。
                val validateShow = intention == AiChatSessionIntention.WEIGHT_TREND ||
                        intention == AiChatSessionIntention.DRINK_RECORD ||
                        intention == AiChatSessionIntention.PLAN_DETAIL || isToday
                // For example, with isToday false and entries [WEIGHT_TREND, X], the first is
                // shown and X is skipped. A skipped entry hides the area only while nothing has
                // been shown yet, and any later shown entry sets it visible again.
                if (validateShow) {
                    AppLogger.log("刷新挂件区域展示  功能入口展示")
                    visibility = VISIBLE
                    // Inflated with no parent, so the chip gets the WRAP_CONTENT params passed to
                    // addView below.
                    val child = LayoutInflater.from(context).inflate(R.layout.item_chat_widget_child_view, null)
                    val tvWidgetTitle = child.findViewById<TextView>(R.id.tv_widget_title)
                    tvWidgetTitle.text = title

                    tvWidgetTitle.click {
                        // A null title is passed on as an empty string.
                        onFunctionEntryClick(listener, intention, item, title ?: "", helper)
                    }

                    addView(child, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                    hasShownWidgets = true
                } else {
                    if (!hasShownWidgets) visibility = GONE
                    AppLogger.log("刷新挂件区域展示  非固定功能入口 非今日数据  不显示挂件区域 ❌❌❌❌")
                }
            }
        } else {
            // 推荐问只在最后一条消息上展示。
            val titleList = item.recommendQuestion?.takeIf { it.isNotEmpty() }
            if (titleList != null) {
                // On earlier messages, recommended questions are hidden entirely even though data
                // exists.
                if (isLatest) {
                    visibility = VISIBLE
                    AppLogger.log("刷新挂件区域展示  推荐问展示")
                    titleList.forEach { title ->
                        val child = LayoutInflater.from(context).inflate(R.layout.item_chat_widget_child_view, null)
                        val tvWidgetTitle = child.findViewById<TextView>(R.id.tv_widget_title)
                        tvWidgetTitle.text = title
                        tvWidgetTitle.click {
                            onRecommendQuestionClick(listener, item, title, helper)
                        }

                        addView(child, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
                        hasShownWidgets = true
                    }
                } else {
                    this.visibility = GONE
                    AppLogger.log("刷新挂件区域展示  推荐问 非最后一条数据  不显示挂件区域 ❌❌❌❌")
                }
            } else {
                AppLogger.log("刷新挂件区域展示  无挂件数据展示  不显示挂件区域 ❌❌❌❌")
                this.visibility = GONE
            }
        }

        // 按需滚动到底部，且只在确实添加了挂件时滚动。
        if (shouldScroll && hasShownWidgets) {
            (context as? AiAgentSessionActivity)?.scrollToBottom()
        }
    }

    private companion object {
        /**
         * The position is read when the chip is tapped, not when it is bound, so it follows list
         * changes since binding. It may be RecyclerView.NO_POSITION if the holder is no longer
         * bound.
         */
        private fun onFunctionEntryClick(
            listener: ItemActionListener,
            intention: AiChatSessionIntention,
            item: AiSessionUiMessage,
            title: String,
            helper: BaseViewHolder,
        ) {
            // 把意图、消息样式、标题和当前位置交给监听器。
            listener.onWidgetClick(intention, item.styleType, title, (helper.bindingAdapterPosition))
        }

        /**
         * Always sends the CHAT intention, whatever the message carries, so the listener treats
         * the question as normal chat input.
         */
        private fun onRecommendQuestionClick(
            listener: ItemActionListener,
            item: AiSessionUiMessage,
            title: String,
            helper: BaseViewHolder,
        ) {
            // 推荐问按普通聊天意图发送。
            listener.onWidgetClick(
                AiChatSessionIntention.CHAT,
                item.styleType,
                title,
                (helper.bindingAdapterPosition)
            )
        }
    }
}
