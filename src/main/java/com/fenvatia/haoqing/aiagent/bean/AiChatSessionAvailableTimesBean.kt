package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

/**
 * Description:智能体聊天次数接口返回bean
 */

data class AiChatSessionAvailableTimesBean (
        var availableTimes:Int = 0
) :Serializable
