/*
 * Serializable nullable link URL, button text and user prompt strings, all null by default.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatMessageButtonBean(
    var linkUrl: String? = null,
    var btnText: String? = null,
    var userPrompt: String? = null
) : Serializable
