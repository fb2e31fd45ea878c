package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

/**
 * 食谱
 */
data class ChatMessageMediaDaySummaryRecipeBlockBean(
    var userPrompt: String? = null,
    var recipes: List<ChatMessageMediaDaySummaryRecipeBean>? = null
) : Serializable{
}
