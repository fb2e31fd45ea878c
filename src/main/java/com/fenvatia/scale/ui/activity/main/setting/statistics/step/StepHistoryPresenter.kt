/*
 * Connects the step history screen to StatisticsModel and reports each outcome back through the
 * view interface. loadHistory fetches one page and passes the data on, or signals an error.
 * deleteSelected sends the comma-joined timestamps, shows loading while the request runs, and on
 * success also posts StepHistoryDeletedEvent on the default EventBus for other listeners.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.step

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.scale.ui.activity.main.setting.StatisticsModel
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter

import org.greenrobot.eventbus.EventBus

import unnamed.EventMessages

class StepHistoryPresenter(private val view: BindPhoneView) : BaseDestroyPresenter(),
    BindPhonePresenterApi {

    private val statisticsModel by lazy { StatisticsModel() }

    /**
     * The page argument receives the activity's minTimestamp cursor, not a page number.
     */
    override fun loadHistory(page: Int) {
        subscribe(
            statisticsModel.getHistory(page),
            object : HttpResponseObserver<HttpResponse<StatisticsSportChartBean>>(MainApplication.mContext) {
                override fun onNext(t: HttpResponse<StatisticsSportChartBean>) {
                    super.onNext(t)
                    // If the response carries no data, neither view callback runs.
                    t.data?.let {
                        view.updateHistoryData(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.updateHistoryDataError()
                }
            }
        )
    }

    override fun deleteSelected(createTimeList: String) {
        subscribe(
            statisticsModel.deleteRecords(createTimeList),
            object : HttpResponseObserver<SimpleHttpResponse>(MainApplication.mContext) {
                // Only the delete request shows the loading dialog; history loads rely on the
                // list's refresh indicator.
                override fun onStart() {
                    super.onStart()
                    view.showLoading(true)
                }

                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    // A result code of 0 counts as success and any other code as failure; loading
                    // is hidden in both branches.
                    if (t.result.code == 0) {
                        view.deleteHistory()
                        EventBus.getDefault().post(EventMessages.StepHistoryDeletedEvent())
                    } else {
                        view.deleteHistoryError()
                    }
                    view.showLoading(false)
                }

                // On a transport error the view is told that the delete failed, and the loading
                // dialog is hidden.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.deleteHistoryError()
                    view.showLoading(false)
                }
            }
        )
    }

}
