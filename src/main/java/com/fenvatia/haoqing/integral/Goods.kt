package com.fenvatia.haoqing.integral

import java.io.Serializable

/**
 * 商品
 */

data class Goods(
    var id: Int = 0,
    var name: String = "",
    var image: String = "",
    var linkUrl: String = "",
    var exchangeLinkUrl: String = "",
    var credit: Int = 0,
    var price: Int = 0,
    var stock: Int = 0,
    var originalPrice: Int = 0,
    var originalPriceType: Int = 0,
    var exchanged: Int = 0,
    var goodsSource: Int = 1
) : Serializable
