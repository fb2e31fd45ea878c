/*
 * Requests the detail list for three type values from HealthRepository and hands the response data
 * to the view's showZendeRaBean. The fragment passes rankTypeValue, requireTypeValue and typeValue
 * in that order, with -1 for any missing bean.
 */
package com.fenvatia.haoqing.health.rank

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.ZendeRaBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication

class ZendeRaDetailPresenter2(view: ZendeRaDetailContract.ZendeRaDetailView) : BasePresenter(), ZendeRaDetailContract.ZendeRaDetailPresenter {
    private val view: ZendeRaDetailContract.ZendeRaDetailView = view
    private val healthApi: HealthRepository by lazy { HealthRepository() }

    override fun getZendeRaDetailList(type1: Int, type2: Int, type3: Int) {
        healthApi.getZendeRaDetailList2(type1, type2, type3).subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<ZendeRaBean>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<ZendeRaBean>) {
                super.onNext(t)
                // The base onNext runs first; the view is not called when checkIsAskSuccess(false)
                // fails.
                if (t.checkIsAskSuccess(false)) {
                    view.showZendeRaBean(t.getData())
                }
            }
        })
    }
}
