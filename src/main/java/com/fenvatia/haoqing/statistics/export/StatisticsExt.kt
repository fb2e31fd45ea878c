/*
 * Resolves the StatisticsService from the Hilt application entry point on first access and caches
 * it for later calls.
 */
package com.fenvatia.haoqing.statistics.export

import appcontext.AppContext
import dagger.hilt.android.EntryPointAccessors

private val instanceDelegate = lazy {
    EntryPointAccessors.fromApplication(AppContext.getContext(), StatisticsEntryPoint::class.java).statisticsService()
}

val StatisticsService.StatisticsProvider.instance: StatisticsService by instanceDelegate
