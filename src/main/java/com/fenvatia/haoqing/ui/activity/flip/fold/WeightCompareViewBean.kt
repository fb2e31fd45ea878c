/*
 * Serializable data holder for a weight comparison: its value, its text, a no-data flag and
 * whether the change is up or down.
 */
package com.fenvatia.haoqing.ui.activity.flip.fold

import java.io.Serializable

data class WeightCompareViewBean(
    var weightCompareNum: String, // 比较值
    var weightCompareText: String, // 比较文案
    var noData: Boolean, // 无数据
    var isUp: Boolean // 增长or减少
) : Serializable
