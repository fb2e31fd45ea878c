/*
 * Serializable single-field holder; hasCreated is an Int defaulting to zero.
 */
package com.fenvatia.haoqing.velrono.bean

import java.io.Serializable

data class AICookingSummaryChildBean(
    var hasCreated : Int = 0,
) : Serializable
