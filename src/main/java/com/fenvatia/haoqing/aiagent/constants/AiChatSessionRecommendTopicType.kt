/*
 * Maps integer codes to recommended topic kinds; an unknown code, such as 0, yields FREE_CHAT.
 */
package com.fenvatia.haoqing.aiagent.constants

enum class AiChatSessionRecommendTopicType(val type: Int) {

    // 健康咨询
    FREE_CHAT(1),

    // AI识图
    AI_RECOGNITION(2),

    // 动作矫正
    ACTION_CORRECTION(3);

    companion object {
        fun findByType(type: Int) =
            values().firstOrNull { it.type == type } ?: FREE_CHAT
    }

}
