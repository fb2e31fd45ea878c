/*
 * Groups training-plan identifiers with a list of recommended courses, reusing the serializable
 * course record.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

/**
 * sportInfo defaults to null rather than an empty list, so readers must handle a missing list.
 */
data class AiChatSessionExtraSportRecommendBean(
    var trainplanType: Int = 0,
    var planId: Int? = 0,
    var trainPlanId: Int? = 0,
    var skipJump: Int? = 0,
    var dateNum: Int? = 0,
    var sportInfo: List<AiChatSessionExtraSportCourseBean>? = null
) : Serializable
