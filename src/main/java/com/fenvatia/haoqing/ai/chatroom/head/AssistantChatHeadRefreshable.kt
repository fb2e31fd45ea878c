package com.fenvatia.haoqing.ai.chatroom.head

/**
 * A head card that the head view can reload or clear on request.
 */
interface AssistantChatHeadRefreshable {
    /** Loads the card's value again. */
    fun refresh()

    /** Clears what the card shows; cards with nothing to clear keep the default. */
    fun clear() {}

    /** Lets the card go of what it holds; cards that hold nothing keep the default. */
    fun release() {}

    /** Acts as a tap on the card; cards with no tap of their own keep the default. */
    fun performClick() {}
}
