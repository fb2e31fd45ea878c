/*
 * Saves the user's card order: saveSort joins the view's card categories into one comma-separated
 * string, passes it to StatisticsModel.saveCardSort and subscribes a SaveObserver to the response.
 * SaveObserver reports back to the view through showLoading and, on a response, saveSuccess.
 */
package com.fenvatia.scale.ui.activity.main.setting.statistics

import android.content.Context
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.scale.ui.activity.main.setting.StatisticsModel
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter

class StatisticsPresenter(private val view: StatisticsContract.StatisticsView?) : BaseDestroyPresenter(),
    StatisticsContract.PresenterContract {

    /**
     * Built on the first saveSort call, so a presenter that never saves creates no model.
     */
    private val model: StatisticsModel by lazy { StatisticsModel() }
    override fun detach() {
    }

    override fun saveSort() {
        // Does nothing when the view is null; categories keep card order, e.g. categories 3, 1, 2
        // give "3,1,2".
        view?.let {
            subscribe(
                model.saveCardSort(view!!.cardBean.map { it.category }.joinToString(",")),
                SaveObserver(it, MainApplication.mContext)
            )
        }
    }


    private class SaveObserver(private val view: StatisticsContract.StatisticsView, context: Context) :
        ContextSubscriber<SimpleHttpResponse>(context) {
        override fun onStart() {
            super.onStart()
            view.showLoading(false)
        }

        /**
         * saveSuccess runs only here, after a response; onError passes true to showLoading but
         * never calls saveSuccess.
         */
        override fun onNext(t: SimpleHttpResponse) {
            super.onNext(t)
            view.showLoading(true)
            view.saveSuccess()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            view.showLoading(true)
        }
    }


}
