/*
 * Serializable data class holding a file name, URL, unique code and MD5 string, each defaulting to
 * empty.
 */
package com.fenvatia.haoqing.ui.activity.course.bgm

import java.io.Serializable

data class CourseNewBgmInfoBean(
    var fileName: String = "",
    var url: String = "",
    var uniqueCode: String = "",
    var md5: String = ""
) : Serializable
