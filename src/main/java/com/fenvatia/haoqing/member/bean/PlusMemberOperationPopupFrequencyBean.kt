/*
 * Carries the popup on/off switch, a per-day frequency and a days-around-expiry count as
 * Serializable settings.
 */
package com.fenvatia.haoqing.member.bean

import java.io.Serializable

/**
 * All three fields are nullable; frequency defaults to -1, while the other two default to 0.
 */
data class PlusMemberOperationPopupFrequencyBean(
    var switchOn: Int? = 0,     //	弹窗开关
    var frequency: Int? = -1, //	单天频次
    var beforeAndAfterDays: Int? = 0 // 过期前后天数
) : Serializable
