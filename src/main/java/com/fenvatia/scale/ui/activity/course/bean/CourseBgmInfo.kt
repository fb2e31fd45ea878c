/*
 * Serializable background-music entry holding a name plus selected and complete flags, all
 * defaulted.
 */
package com.fenvatia.scale.ui.activity.course.bean

import java.io.Serializable

data class CourseBgmInfo(
        var bgmName: String = "",
        var selected: Boolean = false,
        var complete: Boolean = false
): Serializable
