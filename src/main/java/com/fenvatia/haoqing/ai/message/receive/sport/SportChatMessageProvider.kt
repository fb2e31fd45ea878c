/*
 * The reply text comes first through ReplyTextProvider, which also handles the streamed text
 * refreshes. This provider then adds the suggested sports from sportList under it.
 */
package com.fenvatia.haoqing.ai.message.receive.sport

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.ReplyTextProvider
import com.fenvatia.haoqing.ai.message.receive.showList

/**
 * 运动打卡提醒消息: the reply text and the suggested sports.
 */
class SportChatMessageProvider : ReplyTextProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.DAILY_SPORT.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_daily_sport

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        // A payload-only refresh goes through the inherited payload convert, so it updates the
        // text and leaves the sport list as it is.
        super.convert(helper, item)
        helper.getView<RecyclerView>(R.id.rv_daily_sport).showList(AssistantChatDailySportAdapter(), item.sportList)
    }
}
