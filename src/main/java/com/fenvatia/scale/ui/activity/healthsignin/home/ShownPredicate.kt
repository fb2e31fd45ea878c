/*
 * Keeps only pairs whose show flag is true and ignores the second element.
 */
package com.fenvatia.scale.ui.activity.healthsignin.home

import com.fenvatia.scale.ui.activity.healthsignin.HealthSignInActionResult
import io.reactivex.functions.Predicate
import kotlin.Pair

object ShownPredicate : Predicate<Pair<Boolean, HealthSignInActionResult?>> {
    override fun test(it: Pair<Boolean, HealthSignInActionResult?>): Boolean {
        // A pair with a false flag is dropped, even when its result is non-null.
        return it.first
    }
}
