/*
 * Groups the status of three memberships with a system time, and each membership may be null.
 */
package com.fenvatia.haoqing.member.export.bean

import java.io.Serializable

data class AllVipStatusBean(
    var laimei: VipStatusInfoBean? = null,
    var haoqing: VipStatusInfoBean? = null,
    var haoqingPlus: VipStatusInfoBean? = null,
    var systemTime: Long = 0
) : Serializable
