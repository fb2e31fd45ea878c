package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

/**
 * 营养
 */
data class ChatMessageMediaPunchTodayFoodNutritionBean(
    var carbs: Float = 0f, // 碳水
    var protein: Float = 0f, // 蛋白质
    var fat: Float = 0f, // 脂肪
    var carbsRecommend: Float = 0f, // 碳水建议
    var proteinRecommend: Float = 0f, // 蛋白质建议
    var fatRecommend: Float = 0f // 脂肪建议
): Serializable
