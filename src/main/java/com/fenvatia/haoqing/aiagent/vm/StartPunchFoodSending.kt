/*
 * Begins a punch-food send by turning loading on, then posting ChatStartEvent(false).
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.core.AIAgentEvent

internal suspend fun ChatRepository.startPunchFoodSending() {
    setLoading(true)
    postEvent(AIAgentEvent.ChatStartEvent(false))
}
