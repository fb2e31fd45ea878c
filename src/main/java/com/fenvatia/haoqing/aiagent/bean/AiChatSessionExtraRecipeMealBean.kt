/*
 * Holds one meal's calorie and macronutrient totals plus an optional food list, as a
 * Java-serializable data class.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionExtraRecipeMealBean(
    var mealType: Int = 6,
    var calory: Int = 0,
    var protein: Float = 0f,
    var fat: Float = 0f,
    var carb: Float = 0f,
    var foods: List<AiChatSessionExtraPellaNixBean>? = null
) : Serializable
