package com.fenvatia.scale.ui.activity.cydetor.bean

import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import java.io.Serializable

/**
 * Serializable wrapper for a nullable list of CourseBean rows; being a data class it compares by
 * contents.
 */
data class TrainRehearseBean(

        var rows: List<CourseBean>? = null

) : Serializable
