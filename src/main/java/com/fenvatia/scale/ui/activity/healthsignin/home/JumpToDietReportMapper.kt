/*
 * Maps any emitted value to a jump-to-diet-report intent.
 */
package com.fenvatia.scale.ui.activity.healthsignin.home

import io.reactivex.functions.Function

object JumpToDietReportMapper : Function<Any, HealthSignInIntent.JumpToDietAnalysisReportIntent> {

    /**
     * The input is ignored, and each emission gets a new intent.
     */
    override fun apply(it: Any) = HealthSignInIntent.JumpToDietAnalysisReportIntent()
}
