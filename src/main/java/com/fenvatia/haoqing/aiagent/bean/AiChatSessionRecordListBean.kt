/*
 * Wraps a nullable list of session records; rows stays null unless assigned.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionRecordListBean(
    var rows: List<AiChatSessionRecordBean>? = null
) : Serializable
