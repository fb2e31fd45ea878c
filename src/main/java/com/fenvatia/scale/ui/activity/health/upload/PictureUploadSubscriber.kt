/*
 * Handles the result of submitting an uploaded food picture, driving the presenter's view. Loading
 * is shown when the request starts and hidden on either a response or an error. A successful
 * response sets the review state, shows a toast, posts an event and records analytics. A failed
 * response or an error shows an error toast instead.
 */
package com.fenvatia.scale.ui.activity.health.upload

import android.content.Context
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.SimpleDisposableObserver as ContextSubscriber
import com.fenvatia.haoqing.common.HttpResponse
import app.util7.ResourceUtils
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.health.HabitEvents
import org.greenrobot.eventbus.EventBus

class PictureUploadSubscriber(private val presenter: FoodPictureUploadPresenter,
                              private val foodName: String,
                              context: Context?) : ContextSubscriber<HttpResponse<String>>(context) {
    /**
     * Overridden with an empty body, so the base class completion handling does not run.
     */
    override fun onComplete() {

    }

    override fun onStart() {
        super.onStart()
        presenter.view.showLoading(true)
    }

    override fun onNext(response: HttpResponse<String>) {
        super.onNext(response)
        presenter.view.showLoading(false)
        if (response.checkIsAskSuccess(true)) {
            // A successful submit moves the screen to the under-review state rather than a
            // finished one.
            presenter.view.refreshState(FoodPictureUploadActivity.PictureUploadState.UNDER_REVIEW)
            val msg = ResourceUtils.getString(R.string.food_upload_picture_success_tip)
            presenter.view.showSuccessToast(msg)
            // Lets other screens listening on EventBus react to the new upload.
            EventBus.getDefault().post(HabitEvents.FoodPictureUploadEvent())
            // An enter mode of 1 labels the event as coming from food details; any other value
            // labels it as the food check-in popup.
            val mode = if (presenter.view.getEnterModeType() == 1) "食物详情" else "食物打卡弹窗"
            SensorsTracker.getInstance().onFoodPictureUpload(foodName,mode)

        } else {
            // The error text comes from the server's Chinese message field.
            val errorMsg = response.result.msgcn
            presenter.view.showErrorToast(errorMsg)
        }
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
        presenter.view.showLoading(false)
        // Falls back to the localized failure text when the throwable carries no message.
        val errorMsg = throwable.message ?: ResourceUtils.getString(R.string.food_upload_picture_failure_tip)
        presenter.view.showErrorToast(errorMsg)

    }
}
