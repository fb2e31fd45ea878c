/*
 * Serializable weight entry, kept as text, with creation time and a needUpload flag.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionExtraPunchWeightBean(
    var weight: String="0",
    var createTime:Long=0,
    var needUpload:Int=0
):Serializable
