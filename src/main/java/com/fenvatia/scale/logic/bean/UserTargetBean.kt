package com.fenvatia.scale.logic.bean

import java.io.Serializable

/**
 * 第一次设置体重的目标长尾词
 */
data class UserTargetBean(
    var itemId: Int = 0,
    var key: String = "",
    var value: String = "",
    var select: Boolean = false
) : Serializable
