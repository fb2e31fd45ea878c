package com.fenvatia.scale.framework.push.getui

import java.io.Serializable

/**
 * 个推透传消息类
 */
data class TransmissionBean(
    var title: String = "",
    var content: String = "",
    var ymmsg: String = "",
    var type: String = "",
    var seconds: Int = 0,
) : Serializable
