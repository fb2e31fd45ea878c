/*
 * Serializable wrapper for a nullable, mutable list of push setting entries.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatPushSettingConfigListBean(var settings: MutableList<ChatPushSettingConfigBean>? = null) :
    Serializable
