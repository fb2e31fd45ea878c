/*
 * Fetches habit statistics from StatisticsRequestRepository and passes them to the fragment's
 * HabitDataCallback: totals, a cursor-paged detail list, and per-month entry lists sorted newest
 * first. The paging cursor minTimestamp is the only state kept between calls. onRefresh resets it
 * to 0, and each detail response with data replaces it with the server's minTimestamp, so the next
 * onShowLoading sends the value from the previous page. Responses whose data is null deliver
 * nothing to the view, and the view itself may be null, in which case every callback is skipped.
 */
package com.fenvatia.haoqing.statistics.habit

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.view.HealthCalendarMonthBean
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitDetailBean
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitMonthBean
import com.fenvatia.haoqing.statistics.bean.StatisticsHabitTotalBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.haoqing.ui.view.rope.RopeV2Enums.DateType
import com.fenvatia.lib.application.BaseApplication
import app.date.DateUtils2
import statistics.request.StatisticsRequestRepository
import java.util.Calendar

class StatisticsHabitPresenter(private val view: HabitContract.HabitDataCallback?) : BasePresenter(),
        HabitContract.HabitView {

    private val model: StatisticsRequestRepository by lazy { StatisticsRequestRepository() }

    // Paging cursor for the detail list; 0 requests the first page
    private var minTimestamp: Int = 0

    private var monthBeans: MutableList<HealthCalendarMonthBean> = ArrayList()

    override fun onDateTypeChanged(dateType: DateType) {
        // Only TOTAL starts requests here; MONTH waits for onDateSelected.
        if (dateType == DateType.TOTAL) onRefresh()
    }

    override fun onRefresh() {
        // Reset before requesting so the detail fetch starts from the first page; onHideLoading
        // then fetches totals and onShowLoading fetches the page.
        minTimestamp = 0
        onHideLoading()
        onShowLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        monthBeans.clear()
    }

    override fun onDateSelected(currMonth: Calendar) {
        // Sends DateUtils2.startOfDaySeconds of the selected Calendar's time, and the result is
        // ordered by HabitMonthDescComparator, so createTimes 100, 300, 200 arrive as 300, 200,
        // 100.
        subscribeAndTrack(model.fetchHabitMonth(DateUtils2.startOfDaySeconds(currMonth.time)),
                object : SimpleErrorToastDisposableObserver<HttpResponse<List<StatisticsHabitMonthBean>>>(
                        BaseApplication.mContext) {
                    override fun onNext(t: HttpResponse<List<StatisticsHabitMonthBean>>) {
                        super.onNext(t)
                        t.data?.let {
                            view?.onMonthLoaded(it.sortedWith(HabitMonthDescComparator()))
                        }
                    }
                })
    }

    override fun onShowLoading() {
        subscribeAndTrack(model.fetchHabitDetail(minTimestamp), object :
                SimpleErrorToastDisposableObserver<HttpResponse<StatisticsHabitDetailBean>>(BaseApplication.mContext) {
            override fun onError(e: Throwable) {
                super.onError(e)
                // Closes the fragment's refresh indicator when the request fails.
                view?.onDataEmpty()
            }

            override fun onNext(t: HttpResponse<StatisticsHabitDetailBean>) {
                super.onNext(t)
                t.data?.let {
                    // The cursor is stored before delivery; when data is null it stays unchanged,
                    // so the next pull-up asks for the same page again.
                    minTimestamp = it.minTimestamp
                    view?.onDetailLoaded(it)
                }
                // Runs after every response, with or without data, to close the indicator.
                view?.onDataEmpty()
            }
        })
    }

    override fun onHideLoading() {
        subscribeAndTrack(model.fetchHabitTotal(),
                object : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsHabitTotalBean>>(
                        BaseApplication.mContext) {
                    override fun onNext(t: HttpResponse<StatisticsHabitTotalBean>) {
                        super.onNext(t)
                        t.data?.let {
                            view?.onTotalLoaded(it)
                        }
                    }
                })
    }
}
