/*
 * Wraps an optional agent message as a UI message and sends it to the repository as an item-insert
 * event; a null message sends nothing.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.ai.AiAgentMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.aiagent.manager.toUiMessageFromAgent

/**
 * 将收到的AI代理消息插入到列表
 */
private suspend fun insertReceiveMessage(
    insertMessage: AiAgentMessage?,
    repository: ChatRepository,
) {
    insertMessage?.let { agentMessage ->
        repository.sendEvent(AIAgentEvent.ItemInsertEvent(agentMessage.toUiMessageFromAgent()))
    }
}
