/*
 * Fetches one food's detail through HealthModel and passes it to the view. loadFoodDetail
 * subscribes through subscribeWithDisposable, which comes from BaseDestroyPresenter. The observer
 * forwards response.data to the view only when checkIsAskSuccess(false) returns true.
 */
package com.fenvatia.haoqing.health.rank.mall

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.HealthModel
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication

class ZendeRaMallFoodPresenter(val view: ZendeRaMallFoodContract.ZendeRaMallView) :
    BaseDestroyPresenter(), ZendeRaMallFoodContract.ZendeRaMallPresenter {

    /**
     * Created on the first loadFoodDetail call and reused by every later request.
     */
    private val foodModel: HealthModel by lazy { HealthModel() }

    override fun loadFoodDetail(foodId: Int) {
        foodModel.getFoodDetail(foodId).subscribeWithDisposable(
            object : SimpleErrorToastDisposableObserver<HttpResponse<FoodDetailBean>>(BaseApplication.mContext){
                override fun onNext(response: HttpResponse<FoodDetailBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        view.showFoodDetail(response.data)
                    }
                }
            })
    }
}
