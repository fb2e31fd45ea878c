/*
 * Serializable share payload: an integer type tag plus optional detail fields.
 */
package com.fenvatia.scale.ui.activity.community.bean

import java.io.Serializable

data class ShareContentBean(
    /** 分享类型 */
    var type: Int = 0,
    var data: ShareContentDetailBean? = null
) : Serializable
