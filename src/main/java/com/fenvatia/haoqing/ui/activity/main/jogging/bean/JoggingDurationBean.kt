/*
 * Holds one length option in minutes, 15 by default, plus its selected flag.
 */
package com.fenvatia.haoqing.ui.activity.main.jogging.bean

import java.io.Serializable

data class JoggingDurationBean(
    var minute: Int = 15,//时长，单位:分钟数
    var selected: Boolean = false,//是否选中
) : Serializable
