/*
 * Wraps a nullable, mutable banner list and exposes the constant 1 through the companion object.
 */
package com.fenvatia.haoqing.logic.advertisement.bean

import java.io.Serializable

data class MallAdListBean(
    var banners: MutableList<MallAdBean>? = null

) : Serializable {

    companion object {
        // 首页商城广告
        const val HOME_MALL_AD = 1
    }
}
