/*
 * Submits a training-plan exit through CourseRepository and reports the outcome to the view as a
 * boolean. The request is built on each call and handed to subscribeAndTrack with an observer.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.exit

import app.train.CourseRepository
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.ui.base.BasePresenter
import appcontext.AppContextHolder

class CydeTorExitPresenter(private val view : ExitContract.ExitView) : BasePresenter(), ExitContract.ExitPresenter {


    private val trainService : CourseRepository by lazy {  CourseRepository()}
    override fun  submitExit(trainId: Int, reasonsId: String, customReason: String) {
        val observable = trainService.updateTrainStatus2(3, trainId, customReason, reasonsId)
        val application = AppContextHolder.getApplication()
        subscribeAndTrack(observable, object : SimpleErrorToastDisposableObserver<Boolean>(application) {

            // The boolean is forwarded unchanged, so false also takes the activity's failure
            // branch.
            override fun onNext(value: Boolean) {
                super.onNext(value)
                view.exitStatus(value)
            }

            // The base observer handles the error first, then the view gets false and shows its
            // failure toast.
            override fun onError(throwable: Throwable) {
                super.onError(throwable)
                view.exitStatus(false)
            }
        })
    }

}
