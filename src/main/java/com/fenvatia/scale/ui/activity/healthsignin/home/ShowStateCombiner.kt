/*
 * Merges a resume flag with a pair, keeping the pair's result while gating its show flag.
 */
package com.fenvatia.scale.ui.activity.healthsignin.home

import com.fenvatia.scale.ui.activity.healthsignin.HealthSignInActionResult
import io.reactivex.functions.BiFunction
import kotlin.Pair

object ShowStateCombiner : BiFunction<Boolean, Pair<Boolean, HealthSignInActionResult?>,
        Pair<Boolean, HealthSignInActionResult?>> {
    override fun apply(
        resume: Boolean,
        canShow: Pair<Boolean, HealthSignInActionResult?>
    ): Pair<Boolean, HealthSignInActionResult?> {
        // For example, resume false with (true, r) gives (false, r); the result passes through
        // even when the flag is false.
        return (resume && canShow.first) to canShow.second
    }
}
