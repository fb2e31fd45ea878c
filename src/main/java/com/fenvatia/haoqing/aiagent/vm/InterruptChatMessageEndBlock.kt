/*
 * Converts an agent message to its UI form and posts it as an item update tagged
 * payload_receive_message_end.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.ai.AiAgentMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.aiagent.manager.toUiMessageFromAgent

internal fun ChatRepository.interruptChatMessageEnd(message: AiAgentMessage) {
    postEvent(AIAgentEvent.ItemUpdateEvent(message.toUiMessageFromAgent(), "payload_receive_message_end"))
}
