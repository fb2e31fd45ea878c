/*
 * Serializable wrapper around a nullable list of step records; the list starts out null.
 */
package com.fenvatia.haoqing.statistics.export.bean

import java.io.Serializable

data class StatisticsStepListBean(
    var list: MutableList<StatisticsStepBean>? = null,
) : Serializable
