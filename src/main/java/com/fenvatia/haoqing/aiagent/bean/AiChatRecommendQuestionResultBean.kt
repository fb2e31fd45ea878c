package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

/**
 * Description:智能体推荐问题返回bean
 */

data class AiChatRecommendQuestionResultBean (
        var status:String? = null,
        var chatSessionId: Long = 0,
        var messageId: Long = 0,
        var questions: MutableList<String>?=null
) :Serializable
