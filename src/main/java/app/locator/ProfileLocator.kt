/*
 * Keeps one ReportSink from the PlanApi Hilt entry point, created on the first resolve. Java
 * reaches these functions as ProfileLocator.
 */
@file:JvmName("ProfileLocator")

package app.locator

import appcontext.AppContextHolder
import report.ReportSink

private val lazyInstance = lazy { createReportSink() }

fun ReportSink.ReportSinkHolder.resolve(): ReportSink = lazyInstance.value

fun createReportSink() : ReportSink {
    return dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.getApp(), PlanApi::class.java).planService
}
