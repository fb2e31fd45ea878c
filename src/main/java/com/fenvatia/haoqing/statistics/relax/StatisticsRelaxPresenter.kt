/*
 * Loads relax statistics through StatisticsRequestRepository and hands the results to the view.
 * Each request observable is passed, with its observer, to subscribeAndTrack from BasePresenter.
 * selectDateType picks the request by date range: the total range starts both the summary and the
 * detail request, and every other range starts one chart request. Every call on the view is a safe
 * call, so with a null view the responses are received but dropped. Each override calls super
 * first, so SimpleErrorToastDisposableObserver handles a response or error before the view is
 * told.
 */
package com.fenvatia.haoqing.statistics.relax

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.statistics.bean.StatisticsSportChartBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportDetailPageBean
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTotalBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums
import com.fenvatia.lib.application.BaseApplication
import org.greenrobot.eventbus.EventBus
import app.elrovel.FasciaHolder
import app.elrovel.FasciaRecordApi
import app.elrovel.requireCourseStore
import statistics.request.StatisticsRequestRepository

class StatisticsRelaxPresenter(private val view: RelaxContract.RelaxView?) : BasePresenter(), RelaxContract.RelaxPresenter {

    /**
     * Created on the first request, so a presenter that never loads anything builds no repository.
     */
    private val repository by lazy { StatisticsRequestRepository() }

    override fun requestRelaxDetail(dateType: RopeV2Enums.DateType, year: Int, month: Int, day: Int, relaxType: StatisticsRelaxType) {
        val observable = repository.fetchRelaxDetail(year, month, day, relaxType.relaxTypeString)
        subscribeAndTrack(observable, object : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsSportDetailBean>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<StatisticsSportDetailBean>) {
                super.onNext(t)
                t.data?.let {
                    view?.showDetail(it)
                }
                view?.onDataEmpty()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.onDataEmpty()
            }
        })
    }

    override fun requestRelaxChart(dateUnit: String, offset: Int, relaxType: StatisticsRelaxType) {
        val observable = repository.fetchRelaxChart(dateUnit, offset, relaxType.relaxTypeString)
        subscribeAndTrack(observable, object : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsSportChartBean>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<StatisticsSportChartBean>) {
                super.onNext(t)
                val data = t.data
                // A response without data is handled like a failed request, so the view gets
                // updateChartDataError in both cases.
                if (data != null) view?.updateChartData(data) else view?.updateChartDataError()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.updateChartDataError()
            }
        })
    }

    override fun selectDateType(relaxType: StatisticsRelaxType, dateType: RopeV2Enums.DateType) {
        if (dateType == RopeV2Enums.DateType.TOTAL) {
            selectRelaxType(relaxType)
            // Year, month and day are all 0 for the total range.
            requestRelaxDetail(dateType, 0, 0, 0, relaxType)
        } else {
            // Charts start at offset 0 here, and the range's dateString is the unit sent to the
            // repository.
            requestRelaxChart(dateType.dateString, 0, relaxType)
        }
    }

    override fun selectRelaxType(relaxType: StatisticsRelaxType) {
        val observable = repository.fetchRelaxTotal(relaxType.relaxTypeString)
        // There is no onError override, so a failure gets only the base observer's handling and
        // the view is not told.
        subscribeAndTrack(observable, object : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsSportTotalBean>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<StatisticsSportTotalBean>) {
                super.onNext(t)
                t.data?.let { view?.showTotal(it) }
            }
        })
    }

    override fun showDetailPage(detailPage: StatisticsSportDetailPageBean) {
        // Only records whose hardwareType equals the fascia gun string "gardania" are deleted;
        // other records are ignored.
        if (detailPage.hardwareType == StatisticsRelaxType.RELAX_TYPE_FASCIA_GUN.relaxTypeString) {
            deleteFasciaRecord(detailPage.id)
        }
    }

    private fun deleteFasciaRecord(recordId: String) {
        val observable = FasciaRecordApi.INSTANCE.requireCourseStore.deleteFasciaRecord(recordId)
        subscribeAndTrack(observable, object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            override fun onNext(t: SimpleHttpResponse) {
                super.onNext(t)
                view?.onLoadFinish()
                // After a successful delete, a FasciaHolder.Placeholder is posted on the default
                // EventBus so subscribers elsewhere can react.
                EventBus.getDefault().post(FasciaHolder.Placeholder())
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.onLoadStart()
            }
        })
    }
}
