/*
 * Carries one recommended course's display fields; burn and duration are non-null integers
 * defaulting to zero.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionExtraRecommendCourseBean(
    var imgUrl: String? = null,
    var level: String? = null,
    var burn: Int = 0,
    var duration: Int = 0,
    var name: String? = null,
    var courseNo: String? = null
) : Serializable
