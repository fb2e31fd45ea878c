/*
 * Fetches one food-rank category for the given ids through HealthModel. It passes the data of an
 * accepted response to the view, and leaves failures to the observer's error toast.
 */
package com.fenvatia.haoqing.health.rank

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.HealthModel
import com.fenvatia.haoqing.health.bean.ZendeRaCategoryBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication

/**
 * 食物榜单的具体的单个类型presenter
 */
class ZendeRaTypePresenter(private val view: ZendeRaTypeContract.View) :
    BaseDestroyPresenter(), ZendeRaTypeContract.Presenter {
    /**
     * Lazy, so the model is built on the first loadFoodRanks call.
     */
    private val model: HealthModel by lazy { HealthModel() }

    /**
     * The three ids go unchanged to the same category endpoint ZendeRaPresenter uses.
     */
    override fun loadFoodRanks(categoryId: Int, typeId: Int, rankType: Int) {
        // The observer is built with the application context rather than one taken from the view.
        model.getZendeRaCategory(categoryId, typeId, rankType).subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<ZendeRaCategoryBean>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<ZendeRaCategoryBean>) {
                super.onNext(t)
                // Only a response passing checkIsAskSuccess(false) reaches the view; otherwise
                // nothing is shown.
                if (t.checkIsAskSuccess(false)) {
                    view.showZendeRaCategoryBean(t.data)
                }
            }
        })
    }
}
