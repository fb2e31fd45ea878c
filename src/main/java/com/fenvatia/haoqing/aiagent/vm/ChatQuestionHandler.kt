/*
 * Hands the data of a chat-question response to handleMessageBean as a new message, without
 * relaying errors, updating the last message id.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMessageBean
import com.fenvatia.haoqing.common.HttpResponse

internal suspend fun ChatRepository.handleChatQuestion(
    response: HttpResponse<AiChatSessionMessageBean>,
) {
    val messageBean = response.data
    handleMessageBean(messageBean, isNew = true, relayError = false, updateLastMessageId = true)
}
