/*
 * Posts a list refresh with a copy of the messages, then a refresh-complete event, for one loaded
 * page of a chat session.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.bean.AiChatSessionBean
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent

internal fun ChatRepository.publishSessionMessages(
    messageList: List<AiSessionUiMessage>,
    lastMessageId: Long,
    chatSessionBean: AiChatSessionBean,
) {
    postEvent(
        AIAgentEvent.ListRefreshEvent(
            chatSessionId = chatSessionId,
            messageList = messageList.toList(),
            isNextPage = lastMessageId > 0,
        )
    )
    postEvent(
        AIAgentEvent.RefreshCompleteEvent(
            isNoMoreData = lastMessageId > 0 && chatSessionBean.rows.orEmpty().isEmpty()
        )
    )
}
