/*
 * Holds a chat session id together with its message rows; rows default to null.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionBean(
    var chatSessionId: Long? = 0L,
    var rows: List<AiChatSessionMessageBean>? = null
) : Serializable
