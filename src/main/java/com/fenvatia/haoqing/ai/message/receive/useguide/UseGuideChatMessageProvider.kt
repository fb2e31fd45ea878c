/*
 * The typed reply text comes from ReplyTextProvider. Each full bind adds the guide text and a
 * button list built from useGuideBean.
 */
package com.fenvatia.haoqing.ai.message.receive.useguide

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.ReplyTextProvider
import com.fenvatia.haoqing.ai.message.receive.showList

/**
 * 使用指南消息: the guide text and its buttons.
 */
class UseGuideChatMessageProvider : ReplyTextProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.USE_GUIDE.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_use_guide

    /**
     * Calling super first keeps the typer and streamed-text handling of the reply row.
     */
    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        // A null useGuideBean gives a null text, and its buttons list is passed to showList as it
        // is.
        helper.setText(R.id.tv_assistant_chat_use_guide_text, item.useGuideBean?.msg)
        helper.getView<RecyclerView>(R.id.rv_assistant_chat_use_guide)
            .showList(AssistantChatMessageUseGuideAdapter(), item.useGuideBean?.msgBtns)
    }
}
