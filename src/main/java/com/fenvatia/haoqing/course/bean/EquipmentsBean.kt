package com.fenvatia.haoqing.course.bean

import java.io.Serializable

/**
 * 装备列表
 *
 */
data class EquipmentsBean(
    var equipments: List<EquipmentBean> = ArrayList()
) : Serializable
