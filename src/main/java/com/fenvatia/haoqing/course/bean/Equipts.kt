package com.fenvatia.haoqing.course.bean

import java.io.Serializable

/**
 * 装备
 *
 */
class Equipts(
    var imgUrl: String = "",
    var name: String = "",
    var linkUrl: String = "",
    var showCoBranded: Int = 0
) : Serializable
