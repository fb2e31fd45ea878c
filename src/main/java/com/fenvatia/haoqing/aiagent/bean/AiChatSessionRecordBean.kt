/*
 * Holds a session id, a last-message time and optional content, defaulting to zero or null.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionRecordBean(
    var id: Long = 0L,
    var lastMessageTime: Long = 0L,
    var lastMessageContent: String? = null
) : Serializable
