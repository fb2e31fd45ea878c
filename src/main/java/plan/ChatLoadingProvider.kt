/*
 * Item provider for the AI chat session list, bound to messages of the LOADING type. Binding a row
 * starts its loading view's animation, and detaching the row stops it again.
 */
package plan

import app.markdown.AiSessionItemProvider
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.haoqing.aiagent.view.ChatReceiveMessageLoadingView

/** The placeholder row shown while the AI's answer has not started: an animated loading view. */
class ChatLoadingProvider(listener: ItemActionListener, sessionId: Long) : AiSessionItemProvider(listener, sessionId) {
    override val itemViewType: Int
        get() = AiChatSessionMessageType.LOADING.type

    override val layoutId: Int
        get() = R.layout.item_chat_placeholder_message

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        // The message itself is not read, so every loading row looks the same. getViewOrNull skips
        // the call when the layout lacks the view.
        helper.getViewOrNull<ChatReceiveMessageLoadingView>(R.id.id_chat_message_text_loading_view)?.startAnimation()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        // The animation is stopped after the super call, so a row that scrolls off or is recycled
        // does not keep animating.
        super.onViewDetachedFromWindow(holder)
        holder.getViewOrNull<ChatReceiveMessageLoadingView>(R.id.id_chat_message_text_loading_view)?.stopAnimation()
    }
}
