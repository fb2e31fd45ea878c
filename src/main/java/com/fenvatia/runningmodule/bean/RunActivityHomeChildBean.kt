/*
 * Serializable entry holding an image, link, name, tag and ad id, each defaulting to empty or
 * zero.
 */
package com.fenvatia.runningmodule.bean

import java.io.Serializable

data class RunActivityHomeChildBean(
    var imgUrl: String = "",
    var linkUrl: String = "",
    var name: String = "",
    var tag: String = "",
    var adId: Int = 0
) : Serializable
