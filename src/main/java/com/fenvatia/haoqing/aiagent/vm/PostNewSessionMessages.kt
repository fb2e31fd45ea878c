/*
 * Posts a whole message list for the current session as a ListRefreshEvent. It then posts
 * RefreshCompleteEvent(true), in that order.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent

internal suspend fun ChatRepository.postNewSessionMessages(messageList: MutableList<AiSessionUiMessage>) {
    postEvent(AIAgentEvent.ListRefreshEvent(chatSessionId(), messageList, false))
    postEvent(AIAgentEvent.RefreshCompleteEvent(true))
}
