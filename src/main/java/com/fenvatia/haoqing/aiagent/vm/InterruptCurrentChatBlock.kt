/*
 * Converts a sent agent message to its UI form, copies the repository's current aiRecognition onto
 * it, and sends an item-update event tagged with the send-status payload.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.ai.AiAgentMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.aiagent.manager.toUiMessageFromAgent

/**
 * 打断当前对话时，更新发送消息的状态
 */
private suspend fun interruptCurrentChat(
    repository: ChatRepository,
    send: AiAgentMessage,
) {
    val uiMessage = send.toUiMessageFromAgent()
    uiMessage.aiRecognition = repository.aiRecognition()
    repository.sendEvent(
        AIAgentEvent.ItemUpdateEvent(
            uiMessage,
            "payload_send_msg_status"
        )
    )
}
