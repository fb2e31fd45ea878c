/*
 * Converts an agent message to its UI form and posts an item update tagged
 * payload_receive_message_end.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.ai.AiAgentMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.aiagent.manager.toUiMessageFromAgent

internal fun ChatRepository.updateReceiveStatus(
    agentMessage: AiAgentMessage,
    isSSEMessage: Boolean,
) {
    val uiMessage = agentMessage.toUiMessageFromAgent()
    postEvent(AIAgentEvent.ItemUpdateEvent(uiMessage, "payload_receive_message_end"))
    // Only non-SSE messages also get an AIRecognitionMessageEndEvent, which carries the same UI
    // object.
    if (!isSSEMessage) {
        postEvent(AIAgentEvent.AIRecognitionMessageEndEvent(uiMessage))
    }
}
