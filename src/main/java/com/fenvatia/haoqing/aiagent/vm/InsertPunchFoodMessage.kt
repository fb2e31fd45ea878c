/*
 * Posts the given UI message as a single ItemInsertEvent and does nothing else.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent

internal suspend fun ChatRepository.insertPunchFoodMessage(uiBean: AiSessionUiMessage) {
    postEvent(AIAgentEvent.ItemInsertEvent(uiBean))
}
