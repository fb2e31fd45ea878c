/*
 * Receives the sport-total response requested by selectSportType and shows non-null data on the
 * presenter's view. For rope it also stores the bean in totalBean, which getShareBundle reads
 * later.
 */
package com.fenvatia.haoqing.statistics.sport

import android.content.Context

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.statistics.bean.StatisticsSportTotalBean
import com.fenvatia.haoqing.ui.activity.main.setting.statistics.sport.StatisticsSportType

class StatisticsSportTotalObserver(
    private val sportType: StatisticsSportType,
    private val presenter: StatisticsSportPresenter,
    context: Context
) : SimpleErrorToastDisposableObserver<HttpResponse<StatisticsSportTotalBean>>(context) {


    override fun onNext(t: HttpResponse<StatisticsSportTotalBean>) {
        super.onNext(t)
        val statisticsSportTotalBean = t.data
        if (statisticsSportTotalBean != null) {
            if (sportType == StatisticsSportType.SPORT_TYPE_ROPE) {
                // Other sports are shown but not cached, so totalBean keeps the last rope total.
                presenter.totalBean = statisticsSportTotalBean
            }
            presenter.view?.showTotal(statisticsSportTotalBean)
        }
    }
}
