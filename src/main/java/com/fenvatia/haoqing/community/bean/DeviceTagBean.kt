/*
 * Serializable tag entry with an integer key, name, image URL and link, defaulting to zero and
 * empty strings.
 */
package com.fenvatia.haoqing.community.bean

import java.io.Serializable

data class DeviceTagBean(
    var key: Int = 0,
    var name: String = "",
    var imgUrl: String = "",
    var linkUrl: String = ""
) : Serializable
