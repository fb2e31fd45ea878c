/*
 * Serializable app key, token and integer expiry time; they default to empty strings and zero.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class AliVoiceParamBean(
    var appKey: String? = "",
    var token: String? = "",
    var expireTime: Int? = 0
) : Serializable
