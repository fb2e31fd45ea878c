/*
 * Supplies a new, empty StringBuilder each time it is invoked.
 */
package com.fenvatia.haoqing.ai.chatroom

internal object AssistantChatPresenterChatMessage2 : () -> StringBuilder {
    override fun invoke(): StringBuilder {
        return StringBuilder()
    }
}
