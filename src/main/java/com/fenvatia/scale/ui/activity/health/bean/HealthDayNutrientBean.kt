/*
 * Holds total carbohydrate, protein and fat intake next to the recommended amount of each, as
 * serializable floats defaulting to 0.
 */
package com.fenvatia.scale.ui.activity.health.bean

import java.io.Serializable

data class HealthDayNutrientBean(
    var carbs: Float = 0f,                   //碳水总摄入量
    var protein: Float = 0f,               //蛋白质总摄入量
    var fat: Float = 0f,                //脂肪总摄入量
    var carbsRecommend: Float = 0f,        //推荐碳水摄入量
    var proteinRecommend: Float = 0f,      //推荐蛋白质摄入量
    var fatRecommend: Float = 0f           //推荐脂肪摄入量
):Serializable
