package com.fenvatia.haoqing.course.bean

import java.io.Serializable

/**
 * A course series on the course home: its topic id and cover image.
 */
class Series(
    var id: Int = 0,
    var imgUrl: String = ""
) : Serializable
