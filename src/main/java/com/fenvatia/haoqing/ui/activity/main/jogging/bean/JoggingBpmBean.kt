/*
 * Holds one heart-rate option, 150 by default, plus its selected flag.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.bean

import java.io.Serializable

data class JoggingBpmBean(
    var bpm: Int = 150,//心率
    var selected: Boolean = false,//是否选中
) : Serializable
