/*
 * Carries one training-dashboard plan adjustment as a Serializable data class, with its option
 * codes kept as companion constants.
 */
package com.fenvatia.haoqing.velrono.bean

import java.io.Serializable

/**
 * All properties are nullable with defaults, so a no-argument instance works; needCreate and
 * status start at -1.
 */
data class TrainDashboardPlanAdjustInfoBean(
    var needCreate: Int? = -1,
    var uniqueCode: String? = null,
    var tip: String? = null,
    var optTip: String? = null,
    var optType: Int? = 0, // 0无，1切换菜谱做法 2切换推荐做法
    var recommendDietMethodId: Int? = 0,
    var lastWeightDeviation: Int? = null,
    var status: Int? = -1,
) : Serializable {
    /**
     * OPT_NONE equals the default optType of 0.
     */
    companion object {
        const val OPT_NONE = 0            // 没有
        const val OPT_CHANGE_RECIPE_METHOD = 1    // 更换菜谱做法
        const val OPT_CHANGE_RECOMMEND_RECIPE = 2    // 更换推荐菜
        const val OPT_CHANGE_FOOD_QUANTITY = 3    // 增加果蔬摄入
        const val OPT_CHANGE_FOOD_PLAN = 4    //更换饮食计划
        const val OPT_CHANGE_AI_WEIGHT_TARGET = 5    //调整AI体重目标
    }
}
