/*
 * Serializable result pairing an id with an optional recommended message, null by default.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionCreateBean(
    var id: Long = 0L,
    var recommendMessage: AiChatSessionMessageBean? = null
) : Serializable
