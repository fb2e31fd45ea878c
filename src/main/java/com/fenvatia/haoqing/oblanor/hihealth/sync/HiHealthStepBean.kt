/*
 * Serializable step record: a start time and its step count.
 */
package com.fenvatia.haoqing.oblanor.hihealth.sync

import java.io.Serializable

data class HiHealthStepBean(
    var startTime: Long,
    var step: Int
) : Serializable
