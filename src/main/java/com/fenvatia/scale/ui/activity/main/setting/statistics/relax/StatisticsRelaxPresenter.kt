/*
 * Loads relax statistics through StatisticsModel and deletes records through GardaNiaModel,
 * passing results to an optional view. loadData decides what to fetch: the total date type gets a
 * summary plus a detail list with zero year, month and day, and every other date type gets a chart
 * for its date string with year 0. Each request goes through the base class's subscribe with an
 * observer whose super handlers run first. onNext forwards a result only when its data is
 * non-null. A successful delete notifies the view and also posts RecordDeletedEvent on the default
 * EventBus.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.relax

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.scale.gardania.GardaNiaEvents
import app.buildinfo2.GardaNiaModel
import com.fenvatia.scale.ui.activity.main.setting.StatisticsModel
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportChartBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportDetailBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportDetailPageBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsSportTotalBean
import com.fenvatia.scale.ui.activity.main.setting.statistics.relax.StatisticsRelaxContract.NewTargetDetailPresenter
import com.fenvatia.scale.ui.activity.main.setting.statistics.relax.StatisticsRelaxContract.NewTargetDetailView
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import org.greenrobot.eventbus.EventBus

/**
 * The view is nullable and every callback uses a safe call, so with a null view the results are
 * dropped.
 */
class StatisticsRelaxPresenter(private val view: NewTargetDetailView?) : BaseDestroyPresenter(), NewTargetDetailPresenter {

    /**
     * Each model is created on the first request that needs it.
     */
    private val statisticsModel by lazy { StatisticsModel() }
    private val gardaNiaModel by lazy { GardaNiaModel() }

    override fun loadData(relaxType: StatisticsRelaxType, dateType: RopeV2Enums.DateType) {
        if (dateType == RopeV2Enums.DateType.TOTAL) {
            loadTotal(relaxType)
            // The dateType passed here is not forwarded to fetchDetail, and zeros are sent for the
            // year, month and day.
            loadDetail(dateType, 0, 0, 0, relaxType )
        } else {
            loadChart(dateType.getDateString(), 0, relaxType)
        }
    }

    override fun loadTotal(relaxType: StatisticsRelaxType) {
        subscribe(statisticsModel.fetchTotal(relaxType.relaxTypeString), object : HttpResponseObserver<HttpResponse<StatisticsSportTotalBean>>(MainApplication.mContext) {
            override fun onNext(value: HttpResponse<StatisticsSportTotalBean>) {
                super.onNext(value)
                // There is no onError override in this method, so failures reach only the base
                // observer and the view gets no callback.
                value.getData()?.let {
                    view?.onTotalLoaded(it)
                }
            }
        })
    }

    override fun deleteRecord(recordBean: StatisticsSportDetailPageBean) {
        // Matches on the record's hardware type string. Only the fascia gun type has a branch; any
        // other type sends no request and calls no view method.
        when(recordBean.hardwareType) {
            StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN.relaxTypeString -> {
                deleteGardaNiaRecord(recordBean.id)
            }
        }
    }

    override fun loadChart(dateUnit: String, year: Int, relaxType: StatisticsRelaxType) {
        subscribe(statisticsModel.fetchChart(dateUnit, year, relaxType.relaxTypeString), object : HttpResponseObserver<HttpResponse<StatisticsSportChartBean>>(MainApplication.mContext) {
            override fun onNext(value: HttpResponse<StatisticsSportChartBean>) {
                super.onNext(value)
                value.getData()?.let {
                    view?.updateChartData(it)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.updateChartDataError()
            }
        })
    }

    override fun loadDetail(dateType: RopeV2Enums.DateType, year: Int, month: Int, day: Int, relaxType: StatisticsRelaxType) {
        subscribe(statisticsModel.fetchDetail(year, month, day, relaxType.relaxTypeString),
                object : HttpResponseObserver<HttpResponse<StatisticsSportDetailBean>>(MainApplication.mContext) {
                    override fun onNext(value: HttpResponse<StatisticsSportDetailBean>) {
                        super.onNext(value)
                        value.getData()?.let {
                            // When data is null, neither callback runs. Otherwise finishRefresh is
                            // called on both the success path and the error path.
                            view?.onRecordsLoaded(it)
                            view?.finishRefresh()
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view?.finishRefresh()
                    }
                })
    }

    private fun deleteGardaNiaRecord(recordId: String) {
        subscribe(gardaNiaModel.deleteRecord(recordId), object : HttpResponseObserver<SimpleHttpResponse>(MainApplication.mContext) {
            override fun onNext(value: SimpleHttpResponse) {
                super.onNext(value)
                // The view is told first. Then the event is posted so that other subscribers can
                // react to the deletion.
                view?.onDeleteSuccess()
                // 发送事件
                EventBus.getDefault()
                    .post(GardaNiaEvents.RecordDeletedEvent())
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // A failed delete is reported through onLoadFailed after the base observer's error
                // handling.
                view?.onLoadFailed()
            }
        })
    }
}
