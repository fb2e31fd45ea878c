/*
 * Serializable recommendation group with a background image, a name, an integer type and an
 * optional list of courses.
 */
package com.fenvatia.scale.ui.activity.course.bean

import java.io.Serializable

data class CourseRecommendBean(
        var backGroundImgUrl: String = "",
        var name: String = "",
        var type: Int = 0,
        var courses: List<CourseTopCommonBean>? = null
): Serializable
