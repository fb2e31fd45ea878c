/*
 * Loads and deletes weight-goal plan history through NewTargetRepository and reports results to
 * the view. Both requests go through subscribeAndTrack with SimpleErrorToastDisposableObserver
 * subclasses, which toast request errors using the context; onNext turns a response into
 * refreshData, showNoData or deleteHistoryData.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.history

import android.content.Context
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetRepository
import com.fenvatia.haoqing.ui.base.BasePresenter

class TargetHistoryPresenter(
    val context: Context,
    val view: PlanHistoryContract.PlanHistoryView
) : BasePresenter(),
    PlanHistoryContract.PlanHistoryPresenter {

    val api by lazy { NewTargetRepository() }

    override fun loadHistory() {
        subscribeAndTrack(api.getTargetPlanHistory2(),
            object :
                SimpleErrorToastDisposableObserver<HttpResponse<MutableList<PlanHistoryBean>>>(
                    context
                ) {
                override fun onNext(t: HttpResponse<MutableList<PlanHistoryBean>>) {
                    // A null or empty list both lead to the empty layout.
                    if (t.data != null && !t.data.isEmpty()) {
                        view.refreshData(t.data)
                    } else {
                        view.showNoData()
                    }
                }
            })
    }

    override fun deleteHistory(planId: Int) {
        subscribeAndTrack(
            api.deleteTargetPlan2(planId),
            object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(context) {
                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    // A null result makes no view call, so no toast appears and no row is removed.
                    t.result?.let {
                        // Code 0 means success; otherwise msgcn is shown, falling back to a
                        // generic retry message when it is null or blank.
                        if (it.code == 0) {
                            view.deleteHistoryData(true, "删除成功")
                        } else {
                            val msg =
                                if (it.msgcn.isNullOrBlank()) "请稍后再试" else it.msgcn
                            view.deleteHistoryData(false, msg)
                        }
                    }
                }
            }
        )
    }

}
