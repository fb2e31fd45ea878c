/*
 * Requests a health category list from HealthRepository using three integer filters and passes the
 * response data on to the page view. The request is subscribed with an observer subclass built
 * from the application context. onNext runs the base handler first and only then forwards the
 * data.
 */
package com.fenvatia.haoqing.health.rank

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.ZendeRaCategoryBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication

class ZendeRaPresenter(private val view: ZendeRaCategoryPageContract.ZendeRaCategoryPageView) :
    BasePresenter(),
    ZendeRaCategoryPageContract.ZendeRaCategoryPagePresenter {

    /**
     * Created on first use, so no repository object exists until the first load request.
     */
    private val repository: HealthRepository by lazy {
        HealthRepository()
    }

    /**
     * The three values go unchanged to getZendeRaCategoryList2, and each call starts a new
     * subscription.
     */
    override fun loadZendeRaCategory(typeValue: Int, requireTypeValue: Int, rankTypeValue: Int) {
        repository.getZendeRaCategoryList2(typeValue, requireTypeValue, rankTypeValue).subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<ZendeRaCategoryBean>>(BaseApplication.mContext) {
            override fun onNext(httpResponse: HttpResponse<ZendeRaCategoryBean>) {
                super.onNext(httpResponse)
                // The view is updated only when the response passes checkIsAskSuccess. Otherwise
                // nothing reaches showZendeRaCategoryBean from this call.
                if (httpResponse.checkIsAskSuccess(false)) {
                    view.showZendeRaCategoryBean(httpResponse.data)
                }
            }
        })
    }
}
