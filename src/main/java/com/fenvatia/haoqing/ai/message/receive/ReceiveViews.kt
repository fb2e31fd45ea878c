package com.fenvatia.haoqing.ai.message.receive

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageTipsParentBean
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.receive.tips.AssistantChatMessageTipsAdapter
import com.fenvatia.haoqing.ai.view.TyperTextView

/** Shows the reply text, typed out while needTyperAnim is set. */
fun BaseViewHolder.bindReplyText(item: ChatMessageUIBean) {
    val tv = getViewOrNull<TyperTextView>(R.id.tv_assistant_chat_normal_text) ?: return
    if (item.needTyperAnim) {
        tv.text = ""
        tv.setTextContent(item.content)
        tv.start()
    } else {
        tv.text = item.content
    }
}

/** Lists the tips under a card, with a fresh tips adapter on every bind. */
fun RecyclerView.showTips(tips: List<ChatMessageTipsParentBean>?) {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    adapter = AssistantChatMessageTipsAdapter().also { it.setList(tips) }
}
