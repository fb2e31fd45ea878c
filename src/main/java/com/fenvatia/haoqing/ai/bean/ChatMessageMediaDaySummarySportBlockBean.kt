package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

/**
 * 运动方案
 */
data class ChatMessageMediaDaySummarySportBlockBean(
    var userPrompt: String? = null,
    var sports: List<ChatMessageMediaDaySummarySportBean>? = null
) : Serializable{
}
