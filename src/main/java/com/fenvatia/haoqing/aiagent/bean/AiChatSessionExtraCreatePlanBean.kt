/*
 * Serializable holder for one optional image URL, null unless set.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionExtraCreatePlanBean(
    var imgUrl: String? = null
) : Serializable
