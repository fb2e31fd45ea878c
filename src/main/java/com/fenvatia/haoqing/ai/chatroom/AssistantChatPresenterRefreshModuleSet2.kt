/*
 * Supplies a new empty HashSet of Int on each invocation.
 */
package com.fenvatia.haoqing.ai.chatroom

internal object AssistantChatPresenterRefreshModuleSet2 : () -> HashSet<Int> {
    override fun invoke(): HashSet<Int> {
        return HashSet()
    }
}
