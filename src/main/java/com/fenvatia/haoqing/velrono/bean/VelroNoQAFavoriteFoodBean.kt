package com.fenvatia.haoqing.velrono.bean

import java.io.Serializable

/**
 * Must stay Serializable, since VelroNoQAFavoriteFoodListBean serializes lists of it.
 */
data class VelroNoQAFavoriteFoodBean(
    var name : String? = null,
    var id : Int? = 0
): Serializable{
}
