/*
 * Hands out one CoreProvidedType, taken from the GoalApi Hilt entry point on the application the
 * first time resolve is called, whether through the companion extension or through
 * BodyLocator.resolve.
 */
package app.locator

import appcontext.AppContextHolder
import core.CoreProvidedType

private val lazyInstance = lazy { createCoreProvidedType() }

fun CoreProvidedType.Companion.resolve(): CoreProvidedType = lazyInstance.value

fun createCoreProvidedType() : CoreProvidedType{
    return dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.getApp(), GoalApi::class.java).goalService
}

/** The entry for callers that name the service type: BodyLocator.resolve(CoreProvidedType). */
object BodyLocator {
    @JvmStatic
    fun resolve(type: CoreProvidedType.Companion): CoreProvidedType = type.resolve()
}
