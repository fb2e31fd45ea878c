/*
 * Mutable Serializable data class holding an id, key, value and selection flag.
 */
package com.fenvatia.haoqing.logic.bean

import java.io.Serializable

data class UserTargetBean(
    var itemId: Int = 0,
    var key: String = "",
    var value: String = "",
    var select: Boolean = false
): Serializable
