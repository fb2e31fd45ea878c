/*
 * Serializable holder for one weight reading: the value and unit, the change and its direction,
 * comparison text and a timestamp.
 */
package com.fenvatia.haoqing.bean

import java.io.Serializable

data class WearOSWeightBean(
    var weightValue: String = "",
    var weightUnit: String = "",
    var changeValue: String = "",
    var changeUp: Boolean = false,
    var compareText: String = "",
    var timestamp: Long = 0
) : Serializable
