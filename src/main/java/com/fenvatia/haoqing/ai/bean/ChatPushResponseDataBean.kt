/*
 * Serializable wrapper for a nullable, mutable list of chat history entries.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatPushResponseDataBean(var histories: MutableList<ChatMessageHttpBean>? = null) :
    Serializable
