/*
 * Chat message provider that passes its listener and id to the base provider and reports the TEXT
 * session message type as its item view type.
 */
package app.chat.message

import chat.adapter.AbstractChatMessageProvider
import chat.adapter.ItemActionListener
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType

class TextChatMessage(
    val listener: ItemActionListener,
    val id: Long
) : AbstractChatMessageProvider(listener, id) {

    override val itemViewType: Int
        get() = AiChatSessionMessageType.TEXT.type
}
