/*
 * Serializable coupon entry with display text, code and image, each nullable and defaulting to
 * empty.
 */
package com.fenvatia.haoqing.mall.bean

import androidx.compose.runtime.internal.StabilityInferred

import java.io.Serializable

@StabilityInferred(parameters = 0)
class MallCouponsItemBean(
    var showText: String? = "",
    var couponCode: String? = "",
    var img: String? = "",
) : Serializable
