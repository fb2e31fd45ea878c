/*
 * Status of one membership, holding end time, discount text and auto-renew status.
 */
package com.fenvatia.haoqing.member.export.bean

import java.io.Serializable

data class VipStatusInfoBean(
    var endTime: Long = 0,
    var discount: String? = "",
    var autoRenewStatus: Int? = 0,
) : Serializable
