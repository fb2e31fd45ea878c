/*
 * Holds one chat message as a mutable, serializable record with optional text and media.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

/**
 * Every field has a default, so it can be built with no arguments; finished defaults to 1, while
 * every other number defaults to 0.
 */
data class AiChatSessionMessageBean (
        var messageId:Long = 0L,
        var sendMsgId:Long = 0L,
        var chatSessionId:Long = 0L,
        var finished:Int = 1,
        var finishReason:Int = 0,
        var content:String? = "",
        var imgs:List<String>? = null,
        var video:List<AiChatSessionVideoBean>? = null,
        var msgSource:Int = 0,
        var styleType:Int = 0,
        var punchRecord:Int = 0,
        var needRecommendQuestion:Int = 0,
        var recommendQuestion:String? = null,
        var mediaExtra:AiChatSessionMediaExtraBean? = null
) : Serializable
