/*
 * Exposes one CourseService through serviceOf(). It is created lazily, on first access, from the
 * CourseServiceProvider entry point obtained with the application context.
 */
package course.router

import android.content.Context
import appcontext.AppContextHolder
import entrypoint.EntryPoints

private val serviceLazy: Lazy<CourseService> = lazy { createService() }

fun CourseService.Companion.serviceOf(): CourseService = serviceLazy.value

private fun createService(): CourseService {
    val appContext: Context = AppContextHolder.getContext()
    val provider = EntryPoints.getContextEntryPoint(appContext,
        CourseServiceProvider::class.java)
    return provider.getCourseService()
}
