/*
 * Supplies one CourseRepository, built from the application's VipApi Hilt entry point on the first
 * resolve and reused afterwards.
 */
package app.locator

import appcontext.AppContextHolder
import course2.CourseRepository

private val lazyInstance = lazy { createCourseRepository() }

fun CourseRepository.Holder.resolve(): CourseRepository = lazyInstance.value

fun createCourseRepository() : CourseRepository{
    return dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.getApp(), VipApi::class.java).vipService
}
