package com.fenvatia.haoqing.course.bean

import java.io.Serializable

/**
 * 课程推荐
 *
 */
data class CourseRecommendBean(
    var backGroundImgUrl: String = "",
    var name: String = "",
    var type: Int = 0,
    var courses: List<CourseTopCommonBean>? = null
) : Serializable
