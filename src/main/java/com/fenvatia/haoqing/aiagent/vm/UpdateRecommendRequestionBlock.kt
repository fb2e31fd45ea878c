/*
 * Stores a message's recommended questions as JSON under its localId, then posts a widget update
 * on the main dispatcher.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.common.FDJsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChatRepository.updateRecommendRequestion(message: AiSessionUiMessage) {
    // A null recommendQuestion returns early, with no write and no event.
    val questions = message.recommendQuestion ?: return
    localStore().updateRecommendQuestions(
        message.localId,
        FDJsonUtil.toJsonString(questions),
    )
    withContext(Dispatchers.Main) {
        updateRecommendWidget(message)
    }
}
