/*
 * Holds one jump-rope training record as a serializable data class with mutable fields.
 */
package com.fenvatia.haoqing.dralerex.bean

import java.io.Serializable

/**
 * Every parameter has a zero or empty default, so Kotlin also generates a no-argument constructor.
 */
data class RopeV2LatestTrainRowBean(
    var ropeCount: Int = 0,
    var duration: Int = 0,
    var energy: Float = 0.0f,
    var modeType: Int = 0,
    var name: String = "",
    var id: Int = 0,
    var level: Int = 0,//强度
    var createTime: Int = 0,
    var tripRopeCount: Int = 0,// 绊绳次数
    var ropeVersion: Int = 0,// 绳子版本
    var deviceName: String = "",// 设备型号
    var courseType: Int = 0,
) : Serializable
