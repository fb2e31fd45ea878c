/*
 * Hands the response data to persistMessage with specializedSave set and force unset, and returns
 * nothing.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMessageBean
import com.fenvatia.haoqing.common.HttpResponse

internal suspend fun ChatRepository.reportPunchRecord(response: HttpResponse<AiChatSessionMessageBean>) {
    val reply = response.data

    persistMessage(
        message = reply,
        specializedSave = true,
        force = false
    )
}
