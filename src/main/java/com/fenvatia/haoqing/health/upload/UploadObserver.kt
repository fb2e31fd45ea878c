/*
 * Observes the food picture upload request and drives the presenter's view through it. onStart
 * turns the loading indicator on, and onNext or onError turns it off and shows a toast. A
 * successful response marks the picture as under review and broadcasts a FoodUploadEvent on the
 * default EventBus. It also records a tracking event with the food name and the entry source.
 */
package com.fenvatia.haoqing.health.upload

import android.content.Context
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.scale.R
import analytics2.SensorsTracker
import org.greenrobot.eventbus.EventBus

class UploadObserver(private val presenter: FoodPictureUploadPresenter, private val foodName: String, context: Context) : SimpleDisposableObserver<HttpResponse<String>>(context) {



    override fun onStart() {
        super.onStart()
        presenter.view.showLoading(true)

    }

    override fun onNext(response: HttpResponse<String>) {
        super.onNext(response)
        presenter.view.showLoading(false)
        // checkIsAskSuccess(true) decides the outcome; on failure the response's msgcn text is
        // shown instead.
        if (response.checkIsAskSuccess(true)) {
            presenter.view.refreshState(FoodPictureUploadActivity.PictureUploadState.UNDER_REVIEW)
            presenter.view.showSuccessToast(ResourceUtils.getString(R.string.food_upload_picture_success_tip))
            EventBus.getDefault().post(HealthEvents.FoodUploadEvent())
            // enter mode 1 is the food detail page, anything else the check-in popup
            val enterModeType = if (presenter.view.getEnterModeType() == 1) {
                "食物详情"
            } else {
                "食物打卡弹窗"
            }
            SensorsTracker.getInstance().trackFoodRecord(foodName, enterModeType)
        } else {
            presenter.view.showErrorToast(response.result.msgcn)
        }
    }

    override fun onComplete() {
    }

    override fun onError(e: Throwable) {
        super.onError(e)

        presenter.view.showLoading(false)
        // Falls back to the generic failure string when the exception carries no message.
        presenter.view.showErrorToast(e.message?: ResourceUtils.getString(R.string.food_upload_picture_failure_tip))

    }
}
