/*
 * Serializable nullable display text and user prompt strings, both null by default.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatMessageCommonPromptBean(
    var showTxt: String? = null,
    var userPrompt: String? = null
) : Serializable
