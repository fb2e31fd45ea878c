package com.fenvatia.haoqing.health.bean

import java.io.Serializable

/**
 * Description : 菜品的单项
 *
 */
data class DishItemBean(
    var id: Long = 0,
    var name: String = "",
    var imgUrl: String = "",
    var foodId: Long = 0,
    var foodType: Int = FOOD_TYPE_LIBRARY, // 类型 0 库数据 或 其他id 自建食物
    var totalCalory: Float = 0F, // 菜品总热量
    var unit: String = "",
    var quantity: Int = 0,
) : Serializable {

    /**
     * Only these two foodType values are named; foodType defaults to FOOD_TYPE_LIBRARY, which is
     * 0.
     */
    companion object {
        // 食物类型
        const val FOOD_TYPE_LIBRARY = 0  // 库数据
        const val FOOD_TYPE_CUSTOM_AI = 3 // 自建 ai

    }
}
