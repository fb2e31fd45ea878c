/*
 * Serializable data class holding a nullable mutable list of CourseBean rows, null by default.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.bean

import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import java.io.Serializable

data class TrainRehearseBean(
    var rows: MutableList<CourseBean>? = null
) : Serializable
