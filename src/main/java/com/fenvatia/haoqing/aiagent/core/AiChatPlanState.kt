/*
 * Holds the plan stage of an AI chat session with optional recipe and sport ids, and opens the
 * screen that matches that stage.
 */
package com.fenvatia.haoqing.aiagent.core

import android.content.Context
import app.health4.openRecipeDetail
import app.locator.AppRouter
import app.locator.BodyLocator
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetSetSourceEnum
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionPlanStatus
import cydetor.route.CydeTorRouter
import core.CoreProvidedType

class AiChatPlanState @JvmOverloads constructor(
    var planStatus: AiChatSessionPlanStatus = AiChatSessionPlanStatus.INIT,
    var recipeId: Int? = -1,
    var sportId: Int? = -1
) {
    fun launchPlanPage(context: Context){
        when (planStatus) {
            AiChatSessionPlanStatus.INIT -> {
                AppRouter.openDashboardInit(context)
            }
            AiChatSessionPlanStatus.WEIGHT_TARGET -> {
                BodyLocator.resolve(CoreProvidedType).openNewTargetPage(context, false, NewTargetSetSourceEnum.WEIGHT_TARGET)
            }
            AiChatSessionPlanStatus.RECIPE, AiChatSessionPlanStatus.RECIPE_AND_SPORT_PLAN -> {
                // RECIPE and RECIPE_AND_SPORT_PLAN share one destination; null ids become -1, the
                // same value the constructor uses by default.
                openRecipeDetail(context, recipeId ?: -1, sportId ?: -1)
            }
            AiChatSessionPlanStatus.SPORT_PLAN -> {
                CydeTorRouter.openTrainHomeWithType(context)
            }
        }
    }
}
