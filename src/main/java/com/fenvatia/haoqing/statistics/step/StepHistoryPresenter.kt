/*
 * Runs the two network calls behind the step history page: fetching a history page and deleting
 * records. Both go through subscribeAndTrack with observers based on
 * SimpleErrorToastDisposableObserver, which call the base handlers first and then the view. The
 * activity drives them, calling onDeleteResult to load with a cursor timestamp and onErrorMessage
 * to delete with a comma-joined list of start timestamps.
 */
package com.fenvatia.haoqing.statistics.step

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.statistics.StatisticsModels
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import org.greenrobot.eventbus.EventBus
import statistics.request.StatisticsRequestRepository
import schedulers.RxSchedulers

/**
 * 计步历史页面 Presenter
 */
class StepHistoryPresenter(private val view: StepHistoryContract.HistoryView) : BasePresenter(),
    StepHistoryContract.HistoryCallback {

    private val repository by lazy { StatisticsRequestRepository() }

    /**
     * Fetches one page from the given cursor, 0 for the first page, on the repository's IO
     * scheduler and delivers it on the main thread. Only a response that carries data reaches
     * updateHistoryData.
     */
    override fun onDeleteResult(timestamp: Int) {
        subscribeAndTrack(
            repository.fetchStepHistoryChart(timestamp)
                .subscribeOn(repository.obtainIoThread())
                .observeOn(RxSchedulers.mainThread())
                .unsubscribeOn(repository.obtainIoThread()),
            object :
                SimpleErrorToastDisposableObserver<HttpResponse<StatisticsSportChartBean>>(BaseApplication.mContext) {

                override fun onNext(response: HttpResponse<StatisticsSportChartBean>) {
                    super.onNext(response)
                    response.data?.let { view.updateHistoryData(it) }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.updateHistoryDataError()
                }
            })
    }

    /**
     * Deletes the records named in createTimeList. Loading is shown when the subscription starts
     * and hidden on every outcome.
     */
    override fun onErrorMessage(createTimeList: String) {
        subscribeAndTrack(
            repository.deleteStepData2(createTimeList),
            object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {

                override fun onStart() {
                    super.onStart()
                    view.showLoading(true)
                }

                override fun onNext(response: SimpleHttpResponse) {
                    super.onNext(response)
                    // A result code of 0 counts as success: the view reloads, and an EmptyState
                    // event is posted on the default EventBus for other subscribers. Any other
                    // code is reported as a delete error.
                    if (response.result.code == 0) {
                        view.deleteHistory()
                        EventBus.getDefault().post(StatisticsModels.EmptyState())
                    } else {
                        view.deleteHistoryError()
                    }
                    view.showLoading(false)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.deleteHistoryError()
                    view.showLoading(false)
                }
            })
    }
}
