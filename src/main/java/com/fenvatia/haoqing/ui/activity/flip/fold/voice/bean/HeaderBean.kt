package com.fenvatia.haoqing.ui.activity.flip.fold.voice.bean

import java.io.Serializable

/**
 * 语音识别结果的请求头
 */
data class HeaderBean(
        var namespace: String? = "",
        // 数据类型
        var name: String? = "",
        // 状态码
        var status: String? = "",
        var message_id: String? = "",
        var task_id: String? = "",
        var status_text: String? = ""
) : Serializable
