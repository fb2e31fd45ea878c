package com.fenvatia.haoqing.course.bean

import java.io.Serializable

/**
 * 装备
 *
 */
data class EquipmentBean(
    var goodses: List<CourseGoodsBean> = ArrayList(),
    var name: String = "",
    var memo: String = ""
) : Serializable
