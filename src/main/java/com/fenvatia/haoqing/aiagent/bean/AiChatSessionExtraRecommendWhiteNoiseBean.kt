/*
 * Holds a white-noise recommendation's image URL, unique code and name, all as nullable strings.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionExtraRecommendWhiteNoiseBean(
    var imgUrl: String? = null,
    var uniqueCode: String? = null,
    var name: String? = null
) : Serializable
