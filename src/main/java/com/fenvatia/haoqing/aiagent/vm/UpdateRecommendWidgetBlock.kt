/*
 * Posts an item update for the message tagged payload_widget_update; updateRecommendRequestion
 * calls this on the main dispatcher.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent

internal fun ChatRepository.updateRecommendWidget(message: AiSessionUiMessage) {
    postEvent(AIAgentEvent.ItemUpdateEvent(message, "payload_widget_update"))
}
