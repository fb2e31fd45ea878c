/*
 * Runs the same steps as the error finish; the invalid-session path (code 1331) calls it.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.core.AIAgentEvent

internal suspend fun ChatRepository.finishPunchFoodWithRefresh() {
    syncMessages(-1)
    refreshList()
    setLoading(false)
    postEvent(AIAgentEvent.ChatFinishedEvent(true))
}
