package com.fenvatia.haoqing.course.bean

import java.io.Serializable

/**
 * 课程BGM信息
 *
 */
data class CourseBgmInfo(
    var bgmName: String = "",
    var selected: Boolean = false,
    var complete: Boolean = false
) : Serializable
