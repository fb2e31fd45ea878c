/*
 * Serializable recipe entry listed in the recipe block; every field is nullable, mealType defaults
 * to 6 and punched to 0.
 */
package com.fenvatia.haoqing.ai.bean

import java.io.Serializable

data class ChatMessageMediaDaySummaryRecipeBean(
    var mealType: Int? = 6,
    var punched: Int? = 0,
    var userPrompt: String? = null,
) : Serializable{
}
