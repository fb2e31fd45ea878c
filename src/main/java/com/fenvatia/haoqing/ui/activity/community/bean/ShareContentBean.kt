/*
 * Serializable holder pairing an integer type code with optional share details.
 */
package com.fenvatia.haoqing.ui.activity.community.bean

import java.io.Serializable

data class ShareContentBean(
    var type: Int = 0,
    var data: ShareContentDetailBean ?= null,
    ): Serializable {

}
