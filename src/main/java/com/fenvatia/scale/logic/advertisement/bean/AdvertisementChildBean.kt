/*
 * Describes one advertisement entry; each field is mutable and defaults to an empty string or
 * zero.
 */
package com.fenvatia.scale.logic.advertisement.bean

import java.io.Serializable

/**
 * 广告位子类数据
 */
data class AdvertisementChildBean(
    var imgUrl: String = "",
    var linkUrl: String = "",
    var name: String = "",
    var tag: String = "",
    var adId: Int = 0
) : Serializable {

    /**
     * Quotes strings so empty fields show.
     */
    override fun toString(): String {
        return "AdvertisementChildBean(imgUrl='$imgUrl', linkUrl='$linkUrl', name='$name', tag='$tag', adId=$adId)"
    }
}
