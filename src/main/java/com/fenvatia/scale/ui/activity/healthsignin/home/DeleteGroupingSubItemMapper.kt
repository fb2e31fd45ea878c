/*
 * Narrows a general HealthSignInIntent to DeleteGroupingSubItemIntent inside an RxJava map step.
 */
package com.fenvatia.scale.ui.activity.healthsignin.home

import com.fenvatia.scale.ui.activity.healthsignin.home.HealthSignInIntent
import io.reactivex.functions.Function

object DeleteGroupingSubItemMapper :
    Function<HealthSignInIntent, HealthSignInIntent.DeleteGroupingSubItemIntent> {
    /**
     * This is an unchecked cast, so only this subtype may reach it; any other subtype throws.
     */
    override fun apply(it: HealthSignInIntent) =
        it as HealthSignInIntent.DeleteGroupingSubItemIntent
}
