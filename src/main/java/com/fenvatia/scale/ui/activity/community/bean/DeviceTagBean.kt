/*
 * Serializable device tag with an integer key, a name, and image and link URLs, each defaulting to
 * zero or empty.
 */
package com.fenvatia.scale.ui.activity.community.bean

import java.io.Serializable

data class DeviceTagBean(var key: Int = 0, var name: String = "", var imgUrl: String = "", var linkUrl: String = "") : Serializable
