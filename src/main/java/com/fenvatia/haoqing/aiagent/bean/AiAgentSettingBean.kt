package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

/**
 * Description:智能体设置bean
 */

data class AiAgentSettingBean (
        var name: String? = null,
) :Serializable
