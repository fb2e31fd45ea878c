/*
 * Holds optional text and type strings with a Long dateNum that defaults to zero.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionUnderFunctionEntryBean(
        var text:String? = null,
        var dateNum:Long = 0L,
        var type:String? = null
) : Serializable
