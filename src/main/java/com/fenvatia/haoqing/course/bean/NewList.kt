/*
 * Serializable plain record of one entry; strings default to empty and duration to zero.
 */
package com.fenvatia.haoqing.course.bean

import java.io.Serializable

class NewList(
    var imgUrl: String = "",
    var name: String = "",
    var laimeiCode: String = "",
    var duration: Int = 0,
    var courseNo: String = ""
) : Serializable
