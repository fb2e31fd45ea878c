/*
 * Serializable holder for one nullable unique code string, defaulting to null.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatUploadAudioUniqueCodeBean(var uniqueCode: String? = null) : Serializable {
}
