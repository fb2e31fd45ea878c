/*
 * Sends the adjusted sport dates for one user training through CourseRepository and reports the
 * outcome to the view. A loading dialog is shown while the request runs. On success it posts an
 * adjust-mode counter event on the default EventBus and closes the screen. Otherwise it shows an
 * error toast.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.step.adjust

import com.fenvatia.haoqing.common.HttpResponse
import app.locator.Wrappers
import io.reactivex.disposables.Disposable
import observer.HttpObserver
import app.train.CourseRepository

class TrainAdjustPresenter(private val view: TrainAdjustContract.View) : TrainAdjustContract.Presenter, com.fenvatia.haoqing.ui.base.BasePresenter2 {

    /**
     * Created on the first submission and then reused.
     */
    private val trainService: CourseRepository by lazy { CourseRepository() }

    override fun submitAdjust(userTrainId: Int, sportDateStamps: String) {
        trainService.adjustPlan(
            userTrainId,
            sportDateStamps
        ).subscribe(object : HttpObserver<HttpResponse<Boolean>>() {
            override fun onSubscribe(d: Disposable) {
                view.showLoading(true)
            }

            override fun onNext(result: HttpResponse<Boolean>) {
                view.showLoading(false)
                // A response that fails this check leaves the screen open and shows the toast, as
                // a transport error does.
                if (result.checkIsAskSuccess(true)) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(Wrappers.Counter(Wrappers.Counter.MODE_ADJUST))
                    view.finish()
                } else {
                    view.showErrorToast()
                }
            }

            override fun onError(e: Throwable) {
                view.showLoading(false)
                view.showErrorToast()
            }

            // Left empty because onNext and onError already hide the loading dialog.
            override fun onComplete() {}
        })
    }
}
