/*
 * Turns a TrainSetBean into a plan-preview request on CourseRepository and maps its outcome onto
 * the view. The request is subscribed through subscribeAndTrack with an observer whose callbacks
 * fire in order. onStart shows the loading dialog. onNext or onError hides it, then calls either
 * showLoadingProgress with the plan data or createTrainFailure with a message. The view is held
 * for the presenter's lifetime and is called directly from these callbacks.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.set.post

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.cydetor.R
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.haoqing.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.haoqing.ui.base.BasePresenter
import app.util7.UserInfoUtil
import app.train.CourseRepository
import app.date.StringUtil

class NewTrainPostPresenter(view: TrainCreateContract.TrainCreateView) : BasePresenter(),
    TrainCreateContract.TrainCreatePresenter {
    private val trainPreviewService by lazy {
        CourseRepository()
    }
    private val widthRatio by lazy {
        // This is read once, lazily, as the first element of the user's weight/BMI pair. Later
        // changes to the profile are not seen by this presenter.
        val weightAndBmi =
            UserInfoUtil.getWeightAndBmi(AppContextHolder.getContext())
        weightAndBmi[0]
    }
    private val view: TrainCreateContract.TrainCreateView =
        view

    override fun submitTrainSet(trainSetBean: TrainSetBean) {
        val observable = trainPreviewService.getTrainPreview2(
            trainSetBean.targetSet.goal,
            trainSetBean.runSet.add,
            if (trainSetBean.targetSet == TrainTarget.KEEP) "" else trainSetBean.gradeSet.level.toString(),
            trainSetBean.durationSet.value,
            trainSetBean.weekDaySet,
            widthRatio,
            trainSetBean.deviceSet.getSmartDevicesString(),
        )
        subscribeAndTrack(
            observable,
            object : SimpleErrorToastDisposableObserver<HttpResponse<TrainDetailBean>>(
                AppContextHolder.getContext()
            ) {
                override fun onStart() {
                    super.onStart()
                    view.showLoadingDialog(true)
                }

                override fun onNext(value: HttpResponse<TrainDetailBean>) {
                    super.onNext(value)
                    view.showLoadingDialog(false)
                    // There are three outcomes. Code 0 with data counts as success; any other
                    // code, or missing data, fails with the server's msgcn. A response with no
                    // result fails with the generic create-failure text.
                    if (value.result != null) {
                        if (value.result.code == 0 && value.data != null) {
                            view.showLoadingProgress(value.data)
                        } else {
                            view.createTrainFailure(value.result.msgcn)
                        }
                    } else {
                        view.createTrainFailure(
                            AppContextHolder.getContext()
                                .getString(R.string.sport_plan_create_failure)
                        )
                    }
                }

                override fun onError(e: Throwable) {
                    view.showLoadingDialog(false)
                    val error =
                        HttpExceptionHelper.toResponseThrowable(AppContextHolder.getContext(), e)
                    var msg = error.msg
                    // An HttpResultError with a non-empty msg keeps its own message. Otherwise the
                    // message comes from HttpExceptionHelper's conversion of the throwable.
                    if (e is HttpResultError) {
                        msg = if (StringUtil.hasValue(e.msg)) e.msg else error.msg
                    }
                    view.createTrainFailure(msg)
                }
            }
        )
    }
}
