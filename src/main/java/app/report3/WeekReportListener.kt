package app.report3

import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportTable

/** Follows the loading of the week report; WeekReportDelegate implements it. */
interface WeekReportListener {
    fun onLoading()

    fun onLoaded()

    fun onFailed()

    fun onReportReady(weekReportTable: WeekReportTable)

    fun onRetry()

    /** Receiver of the app-wide instance's lookup (app.locator.weekReportListener). */
    companion object ReportListenerHolder
}
