package com.fenvatia.haoqing.course.bean

import com.fenvatia.haoqing.ui.activity.course.bean.CourseBean
import com.fenvatia.haoqing.ui.activity.course.bean.CourseInfoBean
import java.io.Serializable

/**
 * 课程详情回顾分享
 *
 */
data class CourseDetailShareUploadBean(
    var detail: CourseInfoBean? = null,
    var subDetail: List<String>? = null,
    var relatedCourses: List<CourseBean>? = null
) : Serializable
