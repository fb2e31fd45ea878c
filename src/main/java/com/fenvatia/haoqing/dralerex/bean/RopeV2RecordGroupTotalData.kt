package com.fenvatia.haoqing.dralerex.bean

import java.io.Serializable

/**
 * 跳绳V2 数据分组
 */
data class RopeV2RecordGroupTotalData(var groupSerialNo: Int = 0,
                                      var childDataList: MutableList<RopeV2RecordGroupItemData> = mutableListOf()) : Serializable
