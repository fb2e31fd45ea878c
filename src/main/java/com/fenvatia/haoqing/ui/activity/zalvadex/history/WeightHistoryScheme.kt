package com.fenvatia.haoqing.ui.activity.zalvadex.history

import java.io.Serializable

/**
 * 自定义日历标记
 */
data class WeightHistoryScheme(var dateTimestamp: Long,
                               var weight: String = "",
                               var diffWeight: String = "",
                               var upDiff: Boolean = false,
                               var diffYearWeight: String = "",
                               var upYearDiff: Boolean = false) : Serializable
