/*
 * Serializable data for an exchange order: id, success image, link, validity days and goods type.
 */
package com.fenvatia.haoqing.integral

import java.io.Serializable

data class OrderBean(
    var orderId: Int = 0,
    var successExchangeImage: String = "",
    var linkUrl: String = "",
    var validityDays: Int = 0, // 有效期（天）
    var goodsType: Int = 0,
) : Serializable
