/*
 * Narrows a general HealthSignInIntent to DeleteGroupingItemIntent inside an RxJava map step.
 */
package com.fenvatia.scale.ui.activity.healthsignin.home

import com.fenvatia.scale.ui.activity.healthsignin.home.HealthSignInIntent
import io.reactivex.functions.Function

object DeleteGroupingMapper : Function<HealthSignInIntent, HealthSignInIntent.DeleteGroupingItemIntent> {
    /**
     * This is an unchecked cast, so any other intent subtype throws ClassCastException.
     */
    override fun apply(it: HealthSignInIntent) = it as HealthSignInIntent.DeleteGroupingItemIntent
}
