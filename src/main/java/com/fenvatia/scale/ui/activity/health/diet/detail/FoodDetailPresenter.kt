/*
 * Loads a food's detail and then its picture info, one after the other. The picture request uses
 * the same id and starts only after detail data has been shown. A picture response with no data,
 * or a failed picture request, passes null to the view so that it can show its empty state.
 */
package com.fenvatia.scale.ui.activity.health.diet.detail

import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.haoqing.health.HealthModel as HabitRepository
import com.fenvatia.scale.ui.activity.health.bean.FoodDetailBean
import com.fenvatia.scale.ui.activity.health.bean.FoodPictureInfoBean

class FoodDetailPresenter(val view: FoodDetailContractView) : FoodDetailContractPresenter {

    private val foodDetailModel by lazy {
        HabitRepository()
    }

    override fun loadFoodDetail(id: Int) {
        requestFoodDetail(id)
    }

    /**
     * 加载食物详情，成功后再加载图片信息
     */
    private fun requestFoodDetail(id: Int) {
        foodDetailModel.getFoodDetail(id).subscribe(object:
            HttpResponseObserver<HttpResponse<FoodDetailBean>>(view.getContext()) {
            override fun onNext(it: HttpResponse<FoodDetailBean>) {
                super.onNext(it)
                val result = it.data
                // When data is null, nothing is shown and the picture request is never made.
                if (result != null) {
                    view.showFoodDetailUI(result)
                    loadPictureInfo(id)
                }
            }
        })


    }

    private fun loadPictureInfo(id:Int) {
        // This request uses a different observer base from the detail request, and it overrides
        // onError itself.
        foodDetailModel.getFoodPictureInfo(id).subscribe(object:
            ContextSubscriber<HttpResponse<FoodPictureInfoBean>>(view.getContext()) {
            override fun onNext(it: HttpResponse<FoodPictureInfoBean>) {
                super.onNext(it)
                val result = it.data
                if (result != null)
                    view.showFoodPictureInfo(result)
                else
                    view.showFoodPictureInfo(null)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                // After super.onError, the view gets null, the same result as a response with no
                // data.
                view.showFoodPictureInfo(null)
            }
        })
    }

}
