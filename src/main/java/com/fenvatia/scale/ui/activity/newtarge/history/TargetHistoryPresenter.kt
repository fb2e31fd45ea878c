/*
 * Loads the user's target plan history and deletes single plans through NewTargetModel, then
 * reports each outcome to the view. Both requests go through subscribe from BaseDestroyPresenter,
 * each with an observer built on the context. Loading decides between refreshing the list and
 * showing an empty state, and deletion turns the server's result code into a success flag with a
 * message.
 */
package com.fenvatia.scale.ui.activity.newtarge.history

import android.content.Context
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.scale.common.SimpleHttpResponse
import com.fenvatia.scale.ui.activity.newtarge.help.NewTargetModel
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter

class TargetHistoryPresenter(val context: Context, val view: FoodCorrectionContractView) : BaseDestroyPresenter(),
        FoodCorrectionContractPresenter {

    /**
     * Created on the first request and reused by every later call.
     */
    private val model by lazy { NewTargetModel() }

    override fun loadHistory() {
        subscribe(model.targetPlanHistory, object : HttpResponseObserver<HttpResponse<List<PlanHistoryBean>>>(context) {
            override fun onNext(value: HttpResponse<List<PlanHistoryBean>>) {
                // A null list and an empty list both lead to showNoData, so refreshData never
                // receives an empty list.
                if (value.data != null && value.data!!.isNotEmpty()) {
                    view.refreshData(value.data!!)
                } else {
                    view.showNoData()
                }
            }
        })
    }

    override fun deleteHistory(planId: Int) {
        subscribe(model.deleteNewTargetPlan(planId), object : HttpResponseObserver<SimpleHttpResponse>(context) {
            override fun onNext(value: SimpleHttpResponse) {
                // The base handling runs before the result is inspected.
                super.onNext(value)
                // When result is null, the view gets no delete callback at all.
                value.result?.apply {
                    // Code 0 means success; any other code reports failure with msgcn, or with a
                    // fixed fallback message when msgcn is null or blank.
                    if (code == 0) {
                        view.deleteHistoryData(true, "删除成功")
                    } else {
                        var desc = msgcn
                        if (desc.isNullOrBlank()) {
                            desc = "请稍后再试"
                        }
                        view.deleteHistoryData(false, desc)
                    }
                }
            }
        })
    }

}
