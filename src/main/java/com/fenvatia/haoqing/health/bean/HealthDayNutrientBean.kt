package com.fenvatia.haoqing.health.bean

import java.io.Serializable

/**
 *  营养素信息。
 */
data class HealthDayNutrientBean(
    var carbs:Float = 0f, //碳水
    var protein:Float = 0f, //蛋白
    var fat:Float = 0f, //脂肪
    var carbsRecommend:Float = 0f, //碳水建议
    var proteinRecommend:Float = 0f, //蛋白建议
    var fatRecommend:Float = 0f, //脂肪建议
): Serializable
