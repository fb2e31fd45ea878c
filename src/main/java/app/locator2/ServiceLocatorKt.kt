/*
 * Exposes a ReportUseCase as an extension property on ZendeRaDetailPresenterApi. It is resolved
 * lazily, once, from the application context and shared by every receiver.
 */
package app.locator2

import appcontext.AppContextHolder
import entrypoint.e

private val serviceLazy = lazy { resolveService() }

internal val ReportUseCase.ZendeRaDetailPresenterApi.service: ReportUseCase
    get() = serviceLazy.value

private fun resolveService(): ReportUseCase {
    val context = AppContextHolder.getAppContext()
    return e.d(
        context,
        BodyDetailActivityMembersInjector::class.java
    ).reportUseCase()
}
