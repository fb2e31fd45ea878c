/*
 * Posts a ChatFinishedEvent carrying true via the repository's postEvent.
 */
package com.fenvatia.haoqing.aiagent.vm

import com.fenvatia.haoqing.aiagent.core.AIAgentEvent

internal fun ChatRepository.interruptChatInputEnable() {
    postEvent(AIAgentEvent.ChatFinishedEvent(true))
}
