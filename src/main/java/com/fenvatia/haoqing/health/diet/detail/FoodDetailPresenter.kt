/*
 * Loads one food's detail and then its picture info, and hands each result to the picture view.
 * The picture request starts only after the detail response arrives with non-null data. The view's
 * picture callback then gets the info on success, and null when the data is missing or the request
 * fails. showPictureAt is the contract entry point and starts this chain.
 */
package com.fenvatia.haoqing.health.diet.detail

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.HealthRepository
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import com.fenvatia.haoqing.health.bean.FoodPictureInfoBean

class FoodDetailPresenter(val view: FoodPictureContract.FoodPictureView) : FoodPictureContract.FoodPicturePresenter {

    private val service by lazy { HealthRepository() }

    fun loadFoodDetail(foodId: Int) {
        service.getFoodDetail2(foodId).subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<FoodDetailBean>>(view.context) {

            override fun onNext(value: HttpResponse<FoodDetailBean>) {
                super.onNext(value)
                // A null detail leaves the UI as it is and skips the picture request.
                value.data?.let {
                    view.showFoodDetailUI(it)
                    loadPictureInfo(foodId)
                }
            }
        })
    }

    fun loadPictureInfo(foodId: Int) {
        // Uses the plain observer instead of the error-toast one, and handles failure itself in
        // onError.
        service.getFoodPictureInfo(foodId).subscribe(object : SimpleDisposableObserver<HttpResponse<FoodPictureInfoBean>>(view.context) {

            override fun onNext(value: HttpResponse<FoodPictureInfoBean>) {
                super.onNext(value)
                value.data?.let {
                    view.showFoodPictureInfo(it)
                } ?: run {
                    view.showFoodPictureInfo(null)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showFoodPictureInfo(null)
            }
        })
    }

    override fun showPictureAt(foodId: Int) {
        loadFoodDetail(foodId)
    }
}
