/*
 * Serializable holder for a coupon list and a received flag that defaults to 1.
 */
package com.fenvatia.haoqing.mall.bean

import androidx.compose.runtime.internal.StabilityInferred

import java.io.Serializable

@StabilityInferred(parameters = 0)
class MallCouponsDataBean(
    var hasReceived: Int? = 1,
    var coupons: MutableList<MallCouponsItemBean>? = null
) : Serializable
