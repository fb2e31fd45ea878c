package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

/**
 * Description:智能体生成推荐问题id bean
 */

data class AiChatRecommendQuestionUniqueCodeBean (
        var uniqueCode:String? = null,
) :Serializable
