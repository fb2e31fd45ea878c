/*
 * Builds the sign-in success dialog intent from the result held in a pair, copying eight values
 * from it; the pair's Boolean flag is not read.
 */
package com.fenvatia.scale.ui.activity.healthsignin.home

import com.fenvatia.scale.ui.activity.healthsignin.HealthSignInActionResult
import io.reactivex.functions.Function
import kotlin.Pair

object SuccessDialogMapper : Function<Pair<Boolean, HealthSignInActionResult?>, HealthSignInIntent.ShowSignInSuccessDialogIntent> {
    override fun apply(it: Pair<Boolean, HealthSignInActionResult?>): HealthSignInIntent.ShowSignInSuccessDialogIntent {
        // This throws if the second element is null or a different result type, so only
        // SignInCompletedWithWatermarkResult pairs may arrive here.
        val actionResult = it.second as HealthSignInActionResult.SignInCompletedWithWatermarkResult
        // The arguments are positional, so their order must match the intent's constructor
        // parameters.
        return HealthSignInIntent.ShowSignInSuccessDialogIntent(
            actionResult.healthSignInResult(),
            actionResult.signInDays(),
            actionResult.publishTagName(),
            actionResult.publishContent(),
            actionResult.imageUrl(),
            actionResult.isWatermarked(),
            actionResult.points(),
            actionResult.coins()
        )
    }
}
