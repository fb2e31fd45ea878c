/*
 * Ends a failed punch-food send by syncing with -1, refreshing the list, clearing loading, then
 * posting ChatFinishedEvent(true).
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.core.AIAgentEvent

internal suspend fun ChatRepository.finishPunchFoodAfterError() {
    syncMessages(-1)
    refreshList()
    setLoading(false)
    postEvent(AIAgentEvent.ChatFinishedEvent(true))
}
