/*
 * Groups DeviceTagBean entries under an integer type and uniqueCode; value starts as an empty
 * list.
 */
package com.fenvatia.haoqing.community.bean

import java.io.Serializable

data class DeviceTagDictBean(
    var type: Int = 0,
    var uniqueCode: String = "",
    var value: List<DeviceTagBean> = java.util.ArrayList()
) : Serializable
