/*
 * Provides the WeekReportListener through ReportListenerHolder. It is fetched lazily, once, by
 * calling getAppScore() on the ScoreApi Hilt entry point.
 */
package app.locator

import appcontext.AppContextHolder
import app.report3.WeekReportListener

private val weekReportListenerLazy = lazy { resolveWeekReportListener() }

public val WeekReportListener.ReportListenerHolder.weekReportListener: WeekReportListener
    get() = weekReportListenerLazy.value

private fun resolveWeekReportListener(): WeekReportListener =
    dagger.hilt.android.EntryPointAccessors.fromApplication(AppContextHolder.get(), ScoreApi::class.java).getAppScore()
