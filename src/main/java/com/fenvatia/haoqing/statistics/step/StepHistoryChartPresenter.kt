/*
 * Loads day-level step chart data for a chosen timestamp and hands it to the chart view. Each
 * onValueChanged call issues one tracked request with the DAY date type and the step sport type. A
 * response with data goes to updateChartData, and every other outcome goes to
 * updateChartDataError.
 */
package com.fenvatia.haoqing.statistics.step

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.lib.application.BaseApplication
import statistics.request.StatisticsRequestRepository

/**
 * 计步历史图表 Presenter
 */
class StepHistoryChartPresenter(private val view: StepStatisticsContract.SportChartView?) :
    BasePresenter(), StepStatisticsContract.ChartValueListener {

    /**
     * Created on first use and reused for every request.
     */
    private val repository by lazy { StatisticsRequestRepository() }

    override fun onValueChanged(timestamp: Int) {
        subscribeAndTrack(
            repository.fetchSportChart(
                RopeV2Enums.DateType.DAY.getDateString(),
                timestamp,
                StatisticsSportType.SPORT_TYPE_STEP.sportTypeString
            ),
            object :
                SimpleErrorToastDisposableObserver<HttpResponse<StatisticsSportChartBean>>(BaseApplication.mContext) {

                override fun onNext(response: HttpResponse<StatisticsSportChartBean>) {
                    super.onNext(response)
                    // A response without data is reported as an error, so the view still clears
                    // its loading flag. view is nullable, so results that arrive with no view are
                    // dropped.
                    val data = response.data
                    if (data != null) view?.updateChartData(data) else view?.updateChartDataError()
                }

                // The base observer handles the error first, and then the view gets the same error
                // callback as for an empty response.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.updateChartDataError()
                }
            })
    }
}
