/*
 * Carries a usage-guide chat message: its text and optional buttons.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatMessageMediaUseGuideBean(
    var msg: String? = null,
    var msgBtns: List<ChatMessageButtonBean>? = null
) : Serializable
