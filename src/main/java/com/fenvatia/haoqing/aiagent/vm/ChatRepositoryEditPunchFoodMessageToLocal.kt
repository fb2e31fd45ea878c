/*
 * Serializes the item's mediaExtra to JSON and posts an item-update event carrying the payload on
 * the main thread. It then, back on the caller's context, writes that JSON to the local store
 * under the item's localId.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.core.AIAgentEvent
import com.fenvatia.haoqing.common.FDJsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun ChatRepository.editPunchFoodMessageToLocal(
    item: AiSessionUiMessage,
    payload: String,
) {
    val mediaExtraJson = FDJsonUtil.toJsonString(item.mediaExtra)
    withContext(Dispatchers.Main) {
        // 在主线程发送条目更新事件
        postEvent(AIAgentEvent.ItemUpdateEvent(item, payload))
    }
    // 持久化该条目的 mediaExtra
    localStore.updateMediaExtra(item.localId, mediaExtraJson)
}
