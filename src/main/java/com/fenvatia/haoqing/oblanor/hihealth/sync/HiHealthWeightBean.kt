/*
 * Serializable weight record: start time, weight and BMI as floats.
 */
package com.fenvatia.haoqing.oblanor.hihealth.sync

import java.io.Serializable

data class HiHealthWeightBean(
    var startTime: Long,
    var weight: Float,
    var bmi: Float
) : Serializable
