/*
 * Holds a user's plan flags and ids as nullable integers, each defaulting to zero, and is
 * serializable as one object.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean

import java.io.Serializable

data class TrainDashboardPlanInfoBean(
    var hasTargetWeightPlan: Int? = 0,
    var hasSportPlan: Int? = 0,
    var useSpecialRecipe: Int? = 0,
    var lastPlanType: Int? = 0,
    var userTrainId: Int? = 0,
    var recipeId: Int? = 0,
    var recipeType: Int? = 0,
) : Serializable
