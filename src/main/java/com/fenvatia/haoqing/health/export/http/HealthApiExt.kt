/*
 * Gives HealthApi a companion extension that returns one shared instance, resolved from the Hilt
 * application entry point the first time it is called.
 */
package com.fenvatia.haoqing.health.export.http

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

// Resolved once from the application-level Hilt component
private val healthApiHolder = lazy {
    EntryPointAccessors.fromApplication(AppContextHolder.appContext(), HealthApiEntryPoint::class.java).healthApi
}

fun HealthApi.Companion.healthApi(): HealthApi = healthApiHolder.value
