/*
 * Wraps an optional recipe list; it defaults to null, so callers must handle its absence.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean

import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import java.io.Serializable

data class TrainDashboardPlanRecommendRecipeBean(
    var recipes: List<RecipeBean>? = null
) : Serializable
