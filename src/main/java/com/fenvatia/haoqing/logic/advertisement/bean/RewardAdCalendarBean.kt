/*
 * Holds the reward ad calendar data as a Serializable value: date stamps, a remaining count, and
 * text and URL pairs for two buttons, all defaulting to null or zero.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

data class RewardAdCalendarBean(var dateStamps: MutableList<Int>? = null,
                                var remainNum: Int = 0,
                                var noChanceBtnUrl: String? = null,
                                var noChanceBtnTxt: String? = null,
                                var rightTopBtnUrl: String? = null,
                                var rightTopBtnTxt: String? = null
) : Serializable
