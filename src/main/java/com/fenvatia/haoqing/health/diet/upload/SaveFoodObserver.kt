/*
 * Handles the server reply to uploadPackageFood2 for one FoodDetailBean. A result code of 0
 * triggers tracking of the barcode and name, posts a PackageFoodUploadEvent on the default
 * EventBus, shows the success text, hides loading and finishes the view. A non-zero code, a null
 * result or a thrown error only shows a toast and hides loading, leaving the form intact so the
 * user can retry.
 */
package com.fenvatia.haoqing.health.diet.upload

import analytics2.SensorsTracker
import android.content.Context
import app.util7.ResourceUtils
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.FoodDetailBean
import org.greenrobot.eventbus.EventBus

/**
 * Finishes the upload flow started by uploadFoodBean and closes the screen on success; a failure
 * code keeps the screen open with the failure text.
 */
class SaveFoodObserver(
    private val foodDetailBean: FoodDetailBean,
    private val presenter: FoodUploadPresenter,
    context: Context,
) : SimpleDisposableObserver<SimpleHttpResponse>(context) {

    override fun onNext(simpleHttpResponse: SimpleHttpResponse) {
        super.onNext(simpleHttpResponse)
        // A null result gives a null code, which is not 0, so it counts as a failure too.
        if (simpleHttpResponse.result?.code != 0) {
            presenter.view.showErrorToast(ResourceUtils.getString(R.string.package_upload_failure_tip))
            presenter.view.showLoading(false)
            return
        }
        SensorsTracker.getInstance().trackUploadFood(foodDetailBean.barcode, foodDetailBean.name)
        // The event is posted before the view finishes, so subscribers receive it while the screen
        // still exists.
        EventBus.getDefault().post(HealthEvents.PackageFoodUploadEvent())
        presenter.view.showUploadSuccess(ResourceUtils.getString(R.string.package_upload_success_tip))
        presenter.view.showLoading(false)
        presenter.view.finish()
    }

    override fun onError(e: Throwable) {
        super.onError(e)
        // Uses the exception's own message when present, otherwise the generic failure text, after
        // the base class has handled the error.
        presenter.view.showErrorToast(e.message ?: ResourceUtils.getString(R.string.package_upload_failure_tip))
        presenter.view.showLoading(false)
    }
}
