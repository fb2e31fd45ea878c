/*
 * Serializable data holder pairing a date number with an integer deviation.
 */
package com.fenvatia.haoqing.velrono.adjust

import java.io.Serializable

data class WeightDeviationBean(
    var dateNum: Int,
    var deviation: Int,
) : Serializable
