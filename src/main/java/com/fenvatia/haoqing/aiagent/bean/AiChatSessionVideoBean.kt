/*
 * Pairs an optional cover string with a video string, both null until set.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionVideoBean (
        var cover:String? = null,
        var video:String? = null
) : Serializable
