package report.weekreport

import app.report3.WeekReportListener
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportTable
import javax.inject.Inject
import javax.inject.Singleton
import reportsync.ReportSyncHelper

/**
 * One injected instance that forwards each week report callback, unchanged and in arrival order,
 * to ReportSyncHelper.
 */
@Singleton
class WeekReportDelegate @Inject constructor() : WeekReportListener {
    override fun onLoading() {
        ReportSyncHelper.onLoading()
    }

    override fun onLoaded() {
        ReportSyncHelper.onLoaded()
    }

    override fun onFailed() {
        ReportSyncHelper.onFailed()
    }

    override fun onReportReady(weekReportTable: WeekReportTable) {
        ReportSyncHelper.onReportReady(weekReportTable)
    }

    override fun onRetry() {
        ReportSyncHelper.onRetry()
    }
}
