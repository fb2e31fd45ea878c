/*
 * Builds one service instance through e.d on first access of the companion extension and reuses it
 * after that.
 */
package service3

import appcontext.AppContextHolder
import entrypoint.e

private val serviceLazy: Lazy<BodyDetailActivityMembersInjector> = lazy {
    createService()
}

val BodyDetailActivityMembersInjector.Companion.service: BodyDetailActivityMembersInjector
    get() = serviceLazy.value

/**
 * Calling this directly creates a new instance and skips the cached one.
 */
fun createService(): BodyDetailActivityMembersInjector {
    return e.d(AppContextHolder.getContext(), DalreDorUiEvent::class.java).provideService()
}
