/*
 * Requests the category list from HealthRepository with three fixed zero arguments and passes the
 * response data to the view. Each call to loadCategories starts a new subscription, and no result
 * is stored here; the repository is built lazily on first use.
 */
package com.fenvatia.haoqing.health.rank

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.ZendeRaCategoryBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication

class ZendeRaCategoryPresenter(view: ZendeRaCategoryContract.ZendeRaCategoryView) : BasePresenter(), ZendeRaCategoryContract.ZendeRaCategoryPresenter {
    private val view: ZendeRaCategoryContract.ZendeRaCategoryView = view
    private val healthApi: HealthRepository by lazy { HealthRepository() }

    override fun loadCategories() {
        healthApi.getZendeRaCategoryList2(0, 0, 0).subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<ZendeRaCategoryBean>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<ZendeRaCategoryBean>) {
                super.onNext(t)
                // The base observer's onNext runs first, and data reaches the view only when
                // checkIsAskSuccess(false) passes.
                if (t.checkIsAskSuccess(false)) {
                    view.showZendeRaCategoryBean(t.getData())
                }
            }
        })
    }
}
