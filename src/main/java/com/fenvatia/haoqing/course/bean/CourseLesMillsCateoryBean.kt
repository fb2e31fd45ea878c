package com.fenvatia.haoqing.course.bean

import java.io.Serializable

/**
 * One exclusive-course category row (parsed from the "rows" of the category list): its topic id and cover image.
 */
class CourseLesMillsCateoryBean(
    var id: Int = 0,
    var imgUrl: String = ""
) : Serializable
