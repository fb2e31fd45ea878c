/*
 * Carries one record's counts, timing, targets, names and heart, speed and keep sample lists as a
 * Serializable data class; every property is mutable with a zero, false or null default, so an
 * instance can be built empty and filled in later.
 */
package com.fenvatia.haoqing.report.bean

import com.fenvatia.haoqing.dralerex.bean.DradeFenKeepBean
import com.fenvatia.haoqing.dralerex.bean.DradeFenSpeedBean
import com.fenvatia.haoqing.dralerex.bean.RopeV2HeartRatesInfo
import java.io.Serializable

/**
 * Serializing an instance fails unless each non-null list and its elements are serializable too.
 */
data class DradeFenBean(
    var isDraleRex: Boolean = false,
    var count: Int = 0,
    var duration: Int = 0,
    var energy: Int = 0,
    var isChallenge: Int = 0,
    var challengeStatus: Int = 0,
    var targetCount: Int = 0,
    var targetDuration: Int = 0,
    var startTime: Int = 0,
    var deviceName: String? = null,
    var name: String? = null,
    var courseNo: String? = null,
    var modeType: Int = 0,
    var heartList: List<RopeV2HeartRatesInfo>? = null,
    var speedList: List<DradeFenSpeedBean>? = null,
    var keepList: List<DradeFenKeepBean>? = null,

    var courseCount: Int = 0,
    var tripCount: Int = 0,
    var maxSpeed: Int = 0,
    var avgSpeed: Int = 0,
    var maxKeep: Int = 0,
    var avgKeep: Int = 0,
    var isFinish: Int = 0,
    var level: Int = 0
) : Serializable
