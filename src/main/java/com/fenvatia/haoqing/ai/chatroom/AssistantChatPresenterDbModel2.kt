package com.fenvatia.haoqing.ai.chatroom

/**
 * Builds a new ChatHeadViewApi on every call; nothing is cached.
 */
internal object AssistantChatPresenterDbModel2 : () -> ChatHeadViewApi {
    override fun invoke(): ChatHeadViewApi {
        return ChatHeadViewApi()
    }
}
