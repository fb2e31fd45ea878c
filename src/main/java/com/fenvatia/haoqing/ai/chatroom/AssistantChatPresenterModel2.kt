/*
 * Creates a separate VoiceApiClient on every invocation.
 */
package com.fenvatia.haoqing.ai.chatroom

import model.VoiceApiClient

internal object AssistantChatPresenterModel2 : () -> VoiceApiClient {
    override fun invoke(): VoiceApiClient {
        return VoiceApiClient()
    }
}
