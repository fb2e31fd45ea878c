/*
 * Drives the habit statistics screen: each load method sends one StatisticsModel request through
 * subscribe and hands the unwrapped data to the view, skipping the view when the response carries
 * no data. refresh resets the detail cursor and asks for the totals and the detail together, and
 * onDateTypeChanged triggers it only for the TOTAL type. minTimestamp is the only state the
 * requests share: loadDetail sends it and replaces it with the value in each response.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics.habit

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.scale.ui.activity.health.view.HealthCalendarMonthBean
import com.fenvatia.scale.ui.activity.main.setting.StatisticsModel
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHabitDetailBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHabitMonthBean
import com.fenvatia.scale.ui.activity.main.setting.bean.StatisticsHabitTotalBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.scale.ui.view.rope.RopeV2Enums
import com.fenvatia.utils.common.DateUtils2
import java.util.ArrayList
import java.util.Calendar

class StatisticsHabitPresenter(view: StatisticsHabitContract.StatisticsHabitView?) :
    BaseDestroyPresenter(), StatisticsHabitContract.StatisticsPresenterContract {

    private var monthBeans: MutableList<HealthCalendarMonthBean> = ArrayList<HealthCalendarMonthBean>()
    private val statisticsModel: StatisticsModel by lazy {
        StatisticsModel()
    }
    private val view = view
    /**
     * Cursor sent with the next detail request; 0 means start over, which refresh restores before
     * reloading.
     */
    private var minTimestamp = 0

    override fun refresh() {
        minTimestamp = 0
        loadTotal()
        loadDetail()
    }

    override fun loadDetail() {
        // finishLoading is reached here only when the response has data or the request fails; a
        // response with null data calls neither view method.
        subscribe(statisticsModel.getHabitDetail(minTimestamp), object : HttpResponseObserver<HttpResponse<StatisticsHabitDetailBean>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<StatisticsHabitDetailBean>) {
                super.onNext(t)
                t.data?.let {
                    minTimestamp = it.minTimestamp
                    view?.showHabitDetail(it)
                    view?.finishLoading()
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view?.finishLoading()
            }
        })
    }

    override fun loadMonth(currMonth: Calendar) {
        // The request is keyed by the start of the day of currMonth's time; the returned list is
        // shown newest first, so entries with createTime 300, 100, 200 reach the view as 300, 200,
        // 100.
        subscribe(statisticsModel.getHabitMonthData(DateUtils2.getDayStartUnix(currMonth.time)), object : HttpResponseObserver<HttpResponse<List<StatisticsHabitMonthBean>>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<List<StatisticsHabitMonthBean>>) {
                super.onNext(t)
                t.data?.let {
                    val habitMonthDatas = it.sortedWith(CreateTimeDescComparator())
                    view?.showHabitMonthData(habitMonthDatas)
                }
            }
        })
    }

    override fun loadTotal() {
        subscribe(statisticsModel.getHabitTotal(), object : HttpResponseObserver<HttpResponse<StatisticsHabitTotalBean>>(MainApplication.mContext) {
            override fun onNext(t: HttpResponse<StatisticsHabitTotalBean>) {
                super.onNext(t)
                t.data?.let {
                    view?.showHabitTotal(it)
                }
            }
        })
    }

    override fun onDateTypeChanged(dateType: RopeV2Enums.DateType) {
        if (dateType == RopeV2Enums.DateType.TOTAL) {
            refresh()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        monthBeans.clear()
    }
}
