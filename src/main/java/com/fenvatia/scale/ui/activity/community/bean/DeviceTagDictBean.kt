/*
 * Serializable group of device tags under an integer type and a unique code, with an empty list by
 * default.
 */
package com.fenvatia.scale.ui.activity.community.bean

import java.io.Serializable

data class DeviceTagDictBean(var type: Int = 0, var uniqueCode: String = "", var value: List<DeviceTagBean> = ArrayList()) : Serializable
