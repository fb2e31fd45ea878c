/*
 * Serializable wrapper for a nullable, mutable list of welcome message entries.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatMessageMediaWelcomeListBean(var msgs: MutableList<ChatMessageMediaWelcomeBean>? = null) :
    Serializable
