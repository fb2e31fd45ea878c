/*
 * Stores a successful punch-food reply by syncing to its sendMsgId and saving the message. It then
 * shows the image only when a URL was given.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.bean.AiChatSessionMessageBean
import com.fenvatia.haoqing.common.HttpResponse

internal suspend fun ChatRepository.savePunchFoodResponse(
    response: HttpResponse<AiChatSessionMessageBean>,
    imgUrl: String?,
) {
    syncMessages(response.data.sendMsgId)
    saveMessage(response.data)
    imgUrl?.let { getPhotoUploader().showImage(it) }
}
