package app.report

import appcontext.AppContextHolder
import entrypoint.EntryPoints

 val reportLazy by lazy { createReport() }
/**
 * Built on the first report() call, after which every call shares that instance.
 */
fun MallUserService.MallUserServiceHolder.report() = reportLazy

fun createReport(): MallUserService {
    return EntryPoints.getContextEntryPoint(
        AppContextHolder.get(),
        MallComponent::class.java
    ).getMallUserService()
}

fun getReport(holder: MallUserService.MallUserServiceHolder): MallUserService = reportLazy
