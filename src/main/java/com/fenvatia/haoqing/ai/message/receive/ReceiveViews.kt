package com.fenvatia.haoqing.ai.message.receive

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageTipsParentBean
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.receive.tips.AssistantChatMessageTipsAdapter
import com.fenvatia.haoqing.ai.view.TyperTextView

/**
 * A reply drawn around its text. The stream refreshes the row with "message_payloads_gpt_text" as
 * the text grows: the typer takes the whole text so far, or the text is shown at once when typing
 * has ended.
 */
abstract class ReplyTextProvider : AbstractReceiveProvider() {

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        helper.bindReplyText(item)
    }

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean, payloads: List<Any>) {
        super.convert(helper, item, payloads)
        if ("message_payloads_gpt_text" !in payloads) return
        val tv = helper.getViewOrNull<TyperTextView>(R.id.tv_assistant_chat_normal_text) ?: return
        tv.setTextContent(item.content)
        if (!tv.isWriting()) tv.text = item.content
    }
}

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
