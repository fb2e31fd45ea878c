/*
 * Serializable name, user prompt and unique code strings, all nullable and null by default.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatHomeModuleBean(
    var name: String? = null,
    var userPrompt: String? = null,
    var uniqueCode: String? = null
) : Serializable
