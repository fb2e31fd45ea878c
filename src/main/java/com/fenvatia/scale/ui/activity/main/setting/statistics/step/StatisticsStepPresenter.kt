/*
 * Fetches one page of daily step chart data per call through StatisticsModel and reports the
 * result to the view. The request is passed to subscribe from BaseDestroyPresenter. Its observer
 * extends an error-toasting observer and calls either updateChartData or updateChartDataError, so
 * the view's loading flag is cleared on both the success and failure paths.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.step

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.scale.ui.activity.main.setting.StatisticsModel
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean
import com.fenvatia.scale.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.scale.ui.view.rope.RopeV2Enums

class StatisticsStepPresenter(private val view: StatisticsStepContract.View?) : BaseDestroyPresenter(),
        StatisticsStepContract.Presenter {

    private val statisticsModel by lazy { StatisticsModel() }

    /**
     * minTimestamp is forwarded unchanged: 0 for the first page, otherwise the cursor from the
     * previous response. The date type is always DAY and the sport type is always step.
     */
    override fun loadChartData(minTimestamp: Int) {
        subscribe(
            statisticsModel.getSportChartData(
                RopeV2Enums.DateType.DAY.dateString,
                minTimestamp,
                StatisticsSportType.SPORT_TYPE_STEP.getSportTypeString()
            ),
            object : HttpResponseObserver<HttpResponse<StatisticsSportChartBean?>>(MainApplication.mContext) {
                override fun onNext(t: HttpResponse<StatisticsSportChartBean?>) {
                    super.onNext(t)
                    // A response without data is reported as an error, so the view still
                    // clears its loading flag.
                    val bean = t.data
                    if (bean != null) {
                        view?.updateChartData(bean)
                    } else {
                        view?.updateChartDataError()
                    }
                }

                // The base observer handles the error first, then the view is told so it can clear
                // its loading flag. With a null view, the result is dropped.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.updateChartDataError()
                }
            }
        )
    }
}
