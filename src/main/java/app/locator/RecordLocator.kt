/*
 * Keeps one CourseApi from the AlarmApi Hilt entry point. The Holder extension and
 * RecordLocator.resolve both return that same instance, which is created by whichever of them runs
 * first.
 */
package app.locator

import app.api.CourseApi
import appcontext.AppContextHolder

private val lazyInstance = lazy { createCourseApi() }

fun CourseApi.Holder.resolve(): CourseApi = lazyInstance.value

/** The same CourseApi, for callers that write RecordLocator.resolve(CourseApi.DEFAULT). */
object RecordLocator {
    @JvmStatic
    fun resolve(holder: CourseApi.Holder): CourseApi = lazyInstance.value
}

fun createCourseApi() : CourseApi{
    return dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.getApp(), AlarmApi::class.java).alarmService
}
