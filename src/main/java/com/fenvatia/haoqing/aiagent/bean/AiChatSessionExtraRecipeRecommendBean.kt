/*
 * Groups meal entries for one recommendation; plan and recipe ids are nullable yet default to
 * zero.
 */
package com.fenvatia.haoqing.aiagent.bean

import java.io.Serializable

data class AiChatSessionExtraRecipeRecommendBean(
    var recipeType: Int = 0,
    var planId: Int? = 0,
    var recipeId: Int? = 0,
    var foodsInfo: List<AiChatSessionExtraRecipeMealBean>? = null
) : Serializable
