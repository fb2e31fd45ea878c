/*
 * Serializable pair of frequency and maxFrequency values, both defaulting to zero.
 */
package com.fenvatia.scale.dralerex.bean

import java.io.Serializable

data class RopeV2RecordGroupItemData(
    var frequency: Int = 0,
    var maxFrequency: Int = 0,
) : Serializable
