/*
 * Shows the use-guide entries of an assistant chat message as rows inflated from
 * item_assistant_chat_use_guide_child, binding each button bean's btnText into the row's text
 * view, with no click handling set here.
 */
package com.fenvatia.haoqing.ai.message.receive.useguide

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageButtonBean

/**
 * 使用指南Adapter
 */
class AssistantChatMessageUseGuideAdapter: BaseQuickAdapter<ChatMessageButtonBean, BaseViewHolder>(R.layout.item_assistant_chat_use_guide_child) {

    override fun convert(holder: BaseViewHolder, item: ChatMessageButtonBean) {

        holder.setText(R.id.tv_assistant_chat_use_guide_child, item.btnText)
    }
}
