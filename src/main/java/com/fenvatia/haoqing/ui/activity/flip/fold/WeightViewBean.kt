/*
 * Serializable data holder that pairs a weight value string with a time string.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold

import java.io.Serializable

data class WeightViewBean(
    var weightNum: String, // 体重
    var weightTime: String
) : Serializable
