package com.fenvatia.haoqing.aiagent.core

import java.io.Serializable

/**
 * 输出流打字信息通知
 */
data class TypewriterUpdateUIEvent(
    /**
     * 消息 id
     */
    val messageId: Long,
    /**
     * 新增文本内容
     */
    val appendText: String,
    /**
     * 接收完的流文本文本内容
     */
    val fullContent: String
) : Serializable
