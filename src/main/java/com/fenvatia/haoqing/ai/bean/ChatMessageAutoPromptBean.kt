/*
 * Serializable nullable unicode and prompt strings; the companion shares one array holding a
 * single allowed method name.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatMessageAutoPromptBean(
    var unicode: String? = null,
    var prompt: String? = null
) : Serializable {
    companion object {
        val allowedMethods = arrayOf("setAIHomePage")
    }
}
