/*
 * Serializable record of one training session, holding counts, duration, energy, names and type
 * codes, with every field defaulting to zero or empty.
 */
package com.fenvatia.scale.dralerex.bean

import java.io.Serializable

data class RopeV2LatestTrainRowBean(

    var ropeCount: Int = 0,

    var duration: Int = 0,

    var energy: Float = 0f,

    var modeType: Int = 0,

    var name: String = "",

    var id: Int = 0,

    var level: Int = 0,

    var createTime: Int = 0,

    var tripRopeCount: Int = 0,

    var ropeVersion: Int = 0,

    var deviceName: String = "",

    var courseType: Int = 0
) : Serializable
