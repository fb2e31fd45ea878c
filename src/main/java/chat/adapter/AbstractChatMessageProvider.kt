/*
 * Chat message provider that uses the normal text message layout and adds subclass-defined content
 * after the shared session binding.
 */
package chat.adapter

import app.markdown.AiSessionItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage

/**
 * 抽象普通文本消息 Provider，使用普通文本消息布局。
 */
abstract class AbstractChatMessageProvider(
    val eventListener: ItemActionListener,
    val sessionId: Long,
) : AiSessionItemProvider(eventListener, sessionId) {

    override val layoutId: Int
        get() = R.layout.item_chat_normal_text_message

    /**
     * The base binding runs first, and bindContent then fills the message body.
     */
    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        super.convert(helper, item)
        bindContent(helper, item)
    }
}
