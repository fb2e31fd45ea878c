/*
 * Carries one recipe record as a serializable data holder; status and finishReason are plain Ints
 * meant to hold the values named in the companion object.
 */
package com.fenvatia.haoqing.health.bean

import java.io.Serializable

/**
 * With a default on every property, an instance can be built with no arguments.
 */
data class RecipeDataBean(
    /**
     * id
     */
    var id: Long = 0,
    /**
     * 状态（见下）
     */
    var status: Int = 0,
    /**
     * finishReason
     * 操作情况（见下）
     */
    var finishReason: Int = 0,
    var dateNum: Long = 0,
    var createTime: Long = 0,
    var mealType: Int = 0,
    var imgUrl: String = "",
    var generateCode: String = "",
    var foods: List<FoodItemBean> = arrayListOf(),
    var meals: List<MealItemBean> = arrayListOf(),
    var content: String = "",
    var relatedId: Long = 0,
) : Serializable {

    /**
     * CODE_NOT_EXIST_OR_EXPIRED and STATUS_FAILED are both -1, so read a -1 by the field it came
     * from.
     */
    companion object {
        // 未完成
        const val STATUS_PROCESSING = 0
        // 成功
        const val STATUS_SUCCESS = 1
        // 失败
        const val STATUS_FAILED = -1


        // 正常结束
        const val FINISH_REASON_NORMAL = 0
        // 未提取到食材
        const val NO_INGREDIENTS_EXTRACTED = 2
        // 提取失败
        const val EXTRACT_INGREDIENTS_FAILED = 1
        // 生成方案失败
        const val GENERATE_PLAN_FAILED = 3

        // 生成码不存在或过期
        const val CODE_NOT_EXIST_OR_EXPIRED = -1

    }
}
