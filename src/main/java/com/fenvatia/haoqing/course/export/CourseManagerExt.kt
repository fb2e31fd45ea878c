/*
 * Exposes one shared CourseExporter through an extension property on CourseManagerHolder, resolved
 * from the application's Hilt entry point on first access.
 */
package com.fenvatia.haoqing.course.export

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/**
 * Kotlin's default lazy is synchronized, so concurrent first reads still resolve the entry point
 * only once.
 */
private val instanceLazy = lazy {
    EntryPointAccessors.fromApplication(
        AppContextHolder.getContext(),
        GardaNiaMuscleModel::class.java
    ).courseExporter()
}

val CourseExporter.CourseManagerHolder.instance: CourseExporter
    get() {
        return instanceLazy.value
    }
