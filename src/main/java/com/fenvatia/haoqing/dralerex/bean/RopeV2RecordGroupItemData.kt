package com.fenvatia.haoqing.dralerex.bean

import java.io.Serializable

/**
 * 跳绳v2数据分组
 */
data class RopeV2RecordGroupItemData(
    var frequency: Int = 0,         //分组次数
    var maxFrequency: Int = 0    //最大次数
    ) : Serializable {
}
