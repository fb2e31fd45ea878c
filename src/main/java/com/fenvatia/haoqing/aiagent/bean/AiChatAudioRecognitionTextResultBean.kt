package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

/**
 * Description:智能体语言识别文字接口返回bean
 */

data class AiChatAudioRecognitionTextResultBean(
        var status: String? = null,
        var text: String? = null,
) :Serializable
