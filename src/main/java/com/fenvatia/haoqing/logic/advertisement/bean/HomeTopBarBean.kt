/*
 * Holds the icon and link URL for one home top bar, both nullable.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

data class HomeTopBarBean(
    var linkUrl: String? = "",
    var icon: String? = ""
) : Serializable
