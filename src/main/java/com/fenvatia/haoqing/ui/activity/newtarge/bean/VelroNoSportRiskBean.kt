/*
 * Bundles plan, recipe, diet and training settings as integer codes plus a recipe name.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.bean

import java.io.Serializable

data class VelroNoSportRiskBean(
    var hasTargetWeightPlan: Int = 0,
    var targetWeightPlanType: Int = 1,
    var recipeType: Int = 1,
    var recipeName: String = "",
    var dietMethodWithSport: Int = 1,
    var executionDayType: Int = 1,
    var trainplanType: Int? = 2
) : Serializable
