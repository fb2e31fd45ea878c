package com.fenvatia.haoqing.health.bean

import java.io.Serializable

/**
 * Description : 食物分类列表 - 常用分类
 *
 */
class FoodCommonCategoryBean(
    var id: Int = 0,
    var name: String? = "",
    var select: Boolean = false, // 选中
) : Serializable
