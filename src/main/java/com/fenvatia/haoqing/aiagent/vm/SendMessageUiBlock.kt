/*
 * Wraps a given UI message in an ItemInsertEvent and posts it.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent

internal fun ChatRepository.insertUiMessage(uiBean: AiSessionUiMessage) {
    postEvent(AIAgentEvent.ItemInsertEvent(uiBean))
}
