/*
 * Serializable combo-package record with status, total calories, fee type and an optional list of
 * its foods.
 */
package com.fenvatia.haoqing.health.bean

import java.io.Serializable

data class ZendeRaComposePackageBean(
    var id: Int = 0,
    var name: String? = "",//组合包名称
    var status: Int = 0,//组合包状态
    var setmealId: Int? = 0,//组合包ID
    var totalCalory: Int = 0,//组合包总热量
    var feeType: Int? = 0,//组合包收费类型
    var foods: List<FoodBean>? = null
) : Serializable
