/*
 * Bundles a run length in minutes, heart rate, height and weight, each with a default.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.bean

import java.io.Serializable

data class JoggingStartBean(
    var minute: Int = 15,//时长，单位:分钟
    var bpm: Int = 150,// 心率
    var height: Int = 170,// 身高，单位:cm
    var weight: Float = 75f,// 体重，单位:kg

) : Serializable {


}
