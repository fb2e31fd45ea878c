/*
 * Serializable welcome message with button text and prompt; every field defaults to null.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatMessageMediaWelcomeBean(
    var msg: String? = null,
    var btnText: String? = null,
    var userPrompt: String? = null,
) : Serializable
