package app.statistics.remote

import appcontext.AppContextHolder
import dagger.hilt.android.EntryPointAccessors

/** The app component's step statistics service. */
fun toStatsService(): StatisticsApi =
    EntryPointAccessors.fromApplication(AppContextHolder.getApp(), StatisticsService::class.java).statisticsApi
