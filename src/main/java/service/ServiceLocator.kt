/*
 * Builds one PollRepository lazily from the app context's entry point on the first getService
 * call, then returns the same instance. By default, lazy synchronizes that first creation.
 */
@file:JvmName("ServiceLocator")

package service

import appcontext.AppContextHolder
import entrypoint.EntryPoints

private val serviceLazy = lazy(::createService)

fun PollRepository.ZendeRaDetailPresenterApi.getService(): PollRepository {
    return serviceLazy.value
}

private fun createService(): PollRepository {
    val entryPoint = EntryPoints.getContextEntryPoint(AppContextHolder.get(), ServiceEntryPoint::class.java)
    return entryPoint.getPollRepository()
}
