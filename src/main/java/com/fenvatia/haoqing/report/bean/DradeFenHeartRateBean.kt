/*
 * Holds one heart-rate range's label, range text, duration, share and the color resource used to
 * draw that share.
 */
package com.fenvatia.haoqing.report.bean

import androidx.annotation.ColorRes
import java.io.Serializable

data class DradeFenHeartRateBean(
    var heartRangeName: String = "",  //心率名称
    var heartRangeValue: String = "", //心率范围
    var heartRangeDuration: Int = 0, //心率时长
    var heartRangeProgress: Int = 0, //心率占比
    @ColorRes var heartRangeProgressColor: Int = 0 //心率占比颜色
) : Serializable
