package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

/**
 * 运动卡片
 */
data class ChatMessageMediaDaySummarySportBean(
    var img: String? = null,
    var statuss: Int? = 0,
    var userPrompt: String? = null,
) : Serializable{
}
