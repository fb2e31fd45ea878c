/*
 * Serializable pair of a meal type, defaulting to 6, and a nullable Food list.
 */
package com.fenvatia.haoqing.ai.bean

import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import java.io.Serializable

data class ChatMessageMediaRecipeBean(
    var mealType: Int = 6, // 餐次类型
    var foods: List<Food>? = null
): Serializable
