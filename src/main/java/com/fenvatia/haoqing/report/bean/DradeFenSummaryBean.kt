package com.fenvatia.haoqing.report.bean

import java.io.Serializable

/**
 * Every field defaults to 0, so an unset value reads as zero.
 */
data class DradeFenSummaryBean(
    var duration: Int = 0, //跳绳时长
    var calorie: Int = 0, //总卡路里
    var maxSpeed: Int = 0, //最大速度
    var averageSpeed: Int = 0, //平均速度
    var tripCount: Int = 0, // 绊绳次数
    var maxKeep: Int = 0 //最大连续跳绳个数
) : Serializable
