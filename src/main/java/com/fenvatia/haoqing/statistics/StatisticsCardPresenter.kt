/*
 * Saves the statistics card order for the screen's view. It reads the view's current cards, joins
 * their categories into one comma-separated string and subscribes a SaveObserver to the save
 * request, which reports loading and success back to that view.
 */
package com.fenvatia.haoqing.statistics

import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import statistics.request.StatisticsRequestRepository

class StatisticsCardPresenter(private val view: StatisticsContract.StatisticsView?) : BasePresenter(), StatisticsContract.Listener {

    /**
     * The repository is created on the first save only.
     */
    private val api: StatisticsRequestRepository by lazy {
        StatisticsRequestRepository()
    }

    override fun onBackClick() {
    }

    override fun onManageClick() {
        //统计页卡片管理-保存
        view?.let {
            // Example: cards with categories weight, bmi and menstrual give the string
            // weight,bmi,menstrual, in list order.
            val cardIds = it.cardBean.joinToString(",") { card -> card.category }
            val observable = api.saveCardOrder(cardIds)
            // SaveObserver gets the same view, so the result of the request goes back to the
            // screen that asked for it.
            subscribeAndTrack(observable, SaveObserver(it, BaseApplication.mContext))
        }
    }
}
