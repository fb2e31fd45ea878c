/*
 * Disables input and posts a finished chat event on the caller's current dispatcher.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.core.AIAgentEvent

private suspend fun ChatRepository.resetEditStateOnNext() {
    setInputEnable(false)
    postEvent(AIAgentEvent.ChatFinishedEvent(true))
}
