/*
 * Gives one ModuleService per process. It is resolved from the application context's entry point
 * on the first getService call and returned unchanged on later calls.
 */
package service2

import entrypoint.EntryPoints
import appcontext.AppContextHolder

private val moduleServiceLazy = lazy<ModuleService> { createModuleService() }

fun ModuleService.Companion.getService(): ModuleService = moduleServiceLazy.value

private fun createModuleService(): ModuleService {
    val appContext = AppContextHolder.getAppContext()
    return EntryPoints.getContextEntryPoint(appContext, ModuleServiceEntryPoint::class.java).moduleService
}
