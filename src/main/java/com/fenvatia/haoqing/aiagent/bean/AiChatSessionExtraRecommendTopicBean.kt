/*
 * One suggested topic with a Long id, nullable content, and type defaulting to 1.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionExtraRecommendTopicBean(
    var id: Long = 0L,
    var content: String? = null,
    var type: Int = 1
) : Serializable
