/*
 * Serializable home entry whose fields all default to empty strings or zero.
 */
package com.fenvatia.haoqing.running.bean

import java.io.Serializable

data class RunActivityHomeChildBean (
        var imgUrl: String = "",
        var linkUrl: String = "",
        var name: String = "",
        var tag: String = "",
        var adId: Int = 0
): Serializable
