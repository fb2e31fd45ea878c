/*
 * Produces a separate AssistantChatWeightPresenter, with its own chart state, on each call.
 */
package com.fenvatia.haoqing.ai.chatroom

internal object AssistantChatPresenterWeightPresenter2 : () -> AssistantChatWeightPresenter {
    override fun invoke(): AssistantChatWeightPresenter {
        return AssistantChatWeightPresenter()
    }
}
