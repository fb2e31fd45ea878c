/*
 * Bundles course detail, sub-detail strings and related courses; each field is nullable and
 * defaults to null.
 */
package com.fenvatia.scale.ui.activity.course.bean

import java.io.Serializable

data class CourseDetailShareUploadBean(
        var detail: CourseInfoBean? = null,
        var subDetail: List<String>? = null,
        var relatedCourses: List<CourseBean>? = null
): Serializable
