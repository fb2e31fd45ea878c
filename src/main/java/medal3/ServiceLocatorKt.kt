/*
 * Resolves MedalService once from the application context's entry point; later resolve() calls
 * return that same cached instance.
 */
@file:JvmName("ServiceLocatorKt")

package medal3

import appcontext.AppContextHolder
import entrypoint.EntryPoints

fun MedalService.EmptyMedalService.resolve(): MedalService {
    return lazyInstance.value
}

private fun createInstance(): MedalService {
    return EntryPoints.getContextEntryPoint(
        AppContextHolder.getContext(), MedalComponent::class.java
    )
        .medalService
}

private val lazyInstance = lazy { createInstance() }
