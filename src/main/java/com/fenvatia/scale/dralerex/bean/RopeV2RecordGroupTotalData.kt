/*
 * Serializable holder pairing a group serial number with a mutable item list that starts empty.
 */
package com.fenvatia.scale.dralerex.bean

import java.io.Serializable

data class RopeV2RecordGroupTotalData(
    var groupSerialNo: Int = 0,
    var childDataList: MutableList<RopeV2RecordGroupItemData> = arrayListOf(),
) : Serializable
