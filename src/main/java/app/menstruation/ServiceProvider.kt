/*
 * Supplies one shared MenstruationService, built on first request from the application's Hilt
 * entry point and reused afterwards, since Kotlin's lazy synchronizes its initializer by default.
 */
package app.menstruation

import appcontext.AppContextHolder

private val lazyService = lazy { createService() }

internal fun MenstruationService.Companion.getService(): MenstruationService = lazyService.value

private fun createService(): MenstruationService {
    val context = AppContextHolder.get()
    return dagger.hilt.android.EntryPointAccessors.fromApplication(
        context,
        MenstruationComponent::class.java
    ).getMenstruationService()
}
