/*
 * Loads the plan history from the repository and routes the result to the view. A successful
 * response with items goes to refreshData, and a successful empty one goes to showNoData.
 */
package com.fenvatia.scale.ui.activity.newtrage.history

import android.content.Context

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.scale.common.log.LogUtil
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TargetHistoryPresenter(mContext: Context, val view: TargetHistoryContract.View) : TargetHistoryContract.Presenter {
    private val TAG = "TargetHistoryPresenter"
    val context = mContext
    val mainview: TargetHistoryContract.View = view


    override fun getHistoryData() {
        var respository = NewTargetRepository()
        var observer = object : Observer<HttpResponse<MutableList<PlanHistoryBean>>> {
            override fun onSubscribe(d: Disposable) {
            }

            override fun onNext(t: HttpResponse<MutableList<PlanHistoryBean>>) {
                // Code 0 means success, and a non-zero code matches neither branch, so the view is
                // not called. For example, code 0 with 3 items refreshes the list, while code 0
                // with no items shows the empty state.
                if (t.result.code == 0 && t.data.size > 0) {
                    mainview?.refreshData(t.data)
                    LogUtil.log(TAG, "targetPlanHistory onresponse success!" + t.result.code)
                } else if (t.result.code == 0 && t.data.size == 0) {
                    mainview?.showNoData()
                }
            }

            override fun onError(e: Throwable) {
                // Failures are only logged; the view gets no call.
                LogUtil.log(TAG, "targetPlanHistory errror!" + e.message)
            }

            override fun onComplete() {
            }
        }
        // Subscribing starts the fetch, and the results arrive through the observer above.
        respository.fetchHistory().subscribe(observer)
    }
}
