/*
 * Sends the user's chosen card order to the server and reports progress back to the view. saveSort
 * builds the request from the view's cardBean list, subscribeWithDisposable ties the request to
 * the presenter's disposables, and SaveObserver toggles the view's loading state and calls
 * saveSuccess only once a response arrives.
 */
package com.fenvatia.haoqing.statistics

import android.content.Context
import api.StatisticsApi
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication

class StatisticsPresenter(private val view: IntegralEvents.SeckillClickEvent?) :
    BaseDestroyPresenter(), IntegralEvents.RunningContract {

    private val model: StatisticsApi by lazy {
        StatisticsApi()
    }

    override fun saveSort() {
        view?.let {
            // Categories are joined in list order, so cards whose categories are a, b and c send
            // "a,b,c"; an empty list sends an empty string.
            val category = it.cardBean.map { it.category }.joinToString(",")

            subscribeWithDisposable(
                model.saveCardSort(category),
                SaveObserver(it, BaseApplication.mContext)
            )
        }
    }

    override fun release() {

    }

    class SaveObserver(private val view: IntegralEvents.SeckillClickEvent, context: Context) :
        SimpleDisposableObserver<SimpleHttpResponse>(context) {

        override fun onStart() {
            super.onStart()
            view.showLoading(false)
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            view.showLoading(true)
        }

        override fun onNext(response: SimpleHttpResponse) {
            super.onNext(response)
            view.showLoading(true)

            view.saveSuccess()
        }
    }

}
