/*
 * On an edit failure, refreshes the current message if the item's localId and session match it. It
 * then disables input and posts a finished chat event on the main thread.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ChatRepository.handleEditPunchFoodError(
    item: AiSessionUiMessage?,
    isPunch: Boolean
) {
    // 仅当该消息为当前消息时处理
    if (item?.localId == currentMessage()?.messageId && item?.chatSessionId == currentMessage()?.sessionId) {
        // Marks the current message as punched before the refresh, only for punch edits.
        if (isPunch)
            currentMessage()?.punchRecord = 1
        refreshMessage(false)
    }
    withContext(Dispatchers.Main) {
        setInputEnable(false)
        postEvent(AIAgentEvent.ChatFinishedEvent(true))
    }
}
