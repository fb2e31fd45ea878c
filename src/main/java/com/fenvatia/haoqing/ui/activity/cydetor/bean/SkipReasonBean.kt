/*
 * Serializable reason entry with an id, a name, a selection flag and a menstruation flag,
 * defaulting to 0, empty and false.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean

import java.io.Serializable

class SkipReasonBean(
    var reasonId: Int = 0,
    var reasonName: String = "",
    var selected: Boolean = false,
    var todayInMenstruation: Boolean = false,
) : Serializable
