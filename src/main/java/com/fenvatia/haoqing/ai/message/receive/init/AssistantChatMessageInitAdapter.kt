/*
 * Renders each welcome item as a single TextView line: the message text followed by the button
 * text, which is drawn underlined in a fixed color and is tappable. A tap on that tail posts the
 * item's user prompt on the EventBus as a send-prompt event. Any subscriber to that event decides
 * what happens next.
 */
package com.fenvatia.haoqing.ai.message.receive.init

import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageMediaWelcomeBean
import com.fenvatia.haoqing.common.ClickUtils
import app.util7.ResourceUtils
import events.AssistantEvents
import org.greenrobot.eventbus.EventBus

class AssistantChatMessageInitAdapter :
    BaseQuickAdapter<ChatMessageMediaWelcomeBean, BaseViewHolder>(R.layout.item_assistant_chat_init_message_tips) {
    override fun convert(holder: BaseViewHolder, item: ChatMessageMediaWelcomeBean) {
        val tvTips: TextView = holder.getView(R.id.tv_assistant_chat_init_tips)
        val builder = SpannableStringBuilder()
        // Null msg or btnText become empty strings, so the span indices stay in range. For
        // example, msg "Hi " and btnText "Try" give a span over 3..6. An empty btnText gives a
        // zero-length span.
        val content = item.msg ?: ""
        val btnText = item.btnText ?: ""
        builder.append(content).append(btnText)
        val startIndex = content.length
        val endIndex = content.length + btnText.length
        builder.setSpan(PromptClickSpan(item), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        builder.setSpan(ForegroundColorSpan(ResourceUtils.getColor(R.color.color_719BB0)), startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvTips.text = builder
        // A transparent highlight keeps the pressed span from showing a background.
        tvTips.highlightColor = Color.TRANSPARENT
        // Without LinkMovementMethod, the ClickableSpan never receives taps.
        tvTips.movementMethod = LinkMovementMethod.getInstance()
    }

    // 点击超链接
    private class PromptClickSpan(val bean: ChatMessageMediaWelcomeBean) : ClickableSpan() {
        override fun onClick(widget: View) {
            // The tap is dropped when ClickUtils.isValidClick rejects it for this view id.
            if (!ClickUtils.isValidClick(widget.id)) {
                return
            }
            // A null userPrompt makes the tap do nothing.
            bean.userPrompt?.let {
                EventBus.getDefault().post(AssistantEvents.SendAssistantChatPromptEvent(it, null, false))
            }
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // These values override the default link paint, so the tail keeps the same color as
            // the ForegroundColorSpan.
            ds.isUnderlineText = true
            ds.color = ResourceUtils.getColor(R.color.color_719BB0)
        }
    }
}
