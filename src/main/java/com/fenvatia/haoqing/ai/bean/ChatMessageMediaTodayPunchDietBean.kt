/*
 * Carries a chat message's daily diet data: nutrition label, eaten foods, recommended versus eaten
 * calories, and tips.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatMessageMediaTodayPunchDietBean(
    var nutritionLabel: ChatMessageMediaPunchTodayFoodNutritionBean? = null,

    var foods: List<ChatMessageMediaPunchTodayFoodInfoBean>? = null,

    var recommendCalory: Int = 0,

    var todayFoodCalory: Int = 0,

    var tips: List<String>? = null
) : Serializable
