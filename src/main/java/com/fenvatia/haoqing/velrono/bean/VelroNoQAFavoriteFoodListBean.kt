/*
 * Groups favorite fruit and vegetable entries into two nullable Serializable lists.
 */
package com.fenvatia.haoqing.velrono.bean

import java.io.Serializable

data class VelroNoQAFavoriteFoodListBean(
    var fruit: List<VelroNoQAFavoriteFoodBean>? = null,
    var vegetables : List<VelroNoQAFavoriteFoodBean>? = null
): Serializable {
}
