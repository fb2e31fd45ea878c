/*
 * Wraps advertisement entries in a Serializable holder whose mutable list starts empty by default.
 */
package com.fenvatia.scale.logic.advertisement.bean

import java.io.Serializable

/**
 * 广告位bean
 */
class AdvertisementBean(
    var rows: MutableList<AdvertisementChildBean> = arrayListOf(),
) : Serializable {

    override fun toString(): String {
        return "AdvertisementBean(rows=$rows)"
    }
}
