/*
 * Requests one day's step chart data for a given timestamp and hands the result to a nullable
 * view. loadChart builds the request through the lazily created StatisticsApi and subscribes via
 * the base presenter's subscribeWithDisposable. The observer forwards data to updateChartData. An
 * empty response or an error goes to updateChartDataError. If the view is null, results are
 * dropped.
 */
package com.fenvatia.haoqing.statistics.step

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.lib.application.BaseApplication

import model.StatisticsApi

/**
 * desc  : 运动图表-步数
 */
class StatisticsStepPresenter(private val view: StepChartContract.View?) : BaseDestroyPresenter(), StepChartContract.Presenter {

    /**
     * Created on first use, so no API instance exists until loadChart is called.
     */
    private val statisticsModel: StatisticsApi by lazy {
        StatisticsApi()
    }

    override fun loadChart(timestamp: Int) {
        subscribeWithDisposable(
            statisticsModel.getChart(
                RopeV2Enums.DateType.DAY.getDateString(), timestamp,
                StatisticsSportType.SPORT_TYPE_STEP.sportTypeString
            ),
            object : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsSportChartBean>>(
                BaseApplication.mContext
            ) {
                override fun onNext(t: HttpResponse<StatisticsSportChartBean>) {
                    super.onNext(t)
                    val chartBean = t.getData()
                    // A response with no data leaves the chart untouched and is reported as an
                    // error, so the view still clears its loading flag.
                    if (chartBean != null) {
                        view?.updateChartData(chartBean)
                    } else {
                        view?.updateChartDataError()
                    }
                }

                // super.onError runs first, and then the view is told the load failed, matching
                // the empty-data path.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view?.updateChartDataError()
                }
            })
    }

}
