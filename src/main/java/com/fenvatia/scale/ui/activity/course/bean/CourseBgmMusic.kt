/*
 * Serializable music file name and URL, both defaulting to empty strings.
 */
package com.fenvatia.scale.ui.activity.course.bean

import java.io.Serializable

data class CourseBgmMusic(
        var fileName: String = "",
        var url: String = ""
): Serializable
