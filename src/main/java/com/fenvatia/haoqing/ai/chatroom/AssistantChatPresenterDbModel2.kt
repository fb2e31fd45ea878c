package com.fenvatia.haoqing.ai.chatroom

/**
 * Builds a new AssistantChatDbModel on every call; nothing is cached.
 */
internal object AssistantChatPresenterDbModel2 : () -> AssistantChatDbModel {
    override fun invoke(): AssistantChatDbModel {
        return AssistantChatDbModel()
    }
}
