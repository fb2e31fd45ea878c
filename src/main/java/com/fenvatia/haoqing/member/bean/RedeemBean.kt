/*
 * Serializable data holder for one redeem code, with every field defaulting to empty or zero.
 */
package com.fenvatia.haoqing.member.bean

import java.io.Serializable

data class RedeemBean(
    var redeemCode: String = "",
    var cardType: Int = 0,
    var interestsDays: Int = 0,
    var redeemDesc: String = "",
    var codeType: Int = 0
) : Serializable
