/*
 * Logs one analytics event each time it is called, then returns true.
 */
package com.fenvatia.scale.ui.activity.healthsignin.home

import unnamed.AnalyticsTracker as EventTracker
import java.util.concurrent.Callable

/**
 * Because it always returns true, its result carries no information.
 */
object LogDeleteCallable : Callable<Boolean> {
    override fun call(): Boolean {
        EventTracker.track("c_dailycard_expendcard_set_delete")
        return true
    }
}
