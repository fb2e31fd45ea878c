package report.weekreport

import app.report3.WeekReportListener
import com.fenvatia.haoqing.ui.activity.main.appscore.AppScoreDialogType
import com.fenvatia.haoqing.ui.activity.main.weekreport.WeekReportTable
import javax.inject.Inject
import javax.inject.Singleton
import rating.RatingService

/**
 * The app-score service (ScoreApi.getAppScore): a loaded report, a retry and a finished report
 * are moments at which the user may be asked to rate the app; loading and a failed load are not.
 * The prompt itself, shown at most once, is RatingService's; a finished week report asks with the
 * week-report texts.
 */
@Singleton
class WeekReportDelegate @Inject constructor() : WeekReportListener {
    override fun onLoading() {
    }

    override fun onLoaded() {
        RatingService.showRatingPrompt()
    }

    override fun onFailed() {
    }

    override fun onReportReady(weekReportTable: WeekReportTable) {
        RatingService.showRatingPrompt(AppScoreDialogType.TYPE_WEEKREPORT)
    }

    override fun onRetry() {
        RatingService.showRatingPrompt()
    }
}
