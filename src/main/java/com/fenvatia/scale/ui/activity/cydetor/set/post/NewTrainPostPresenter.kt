/*
 * Builds a training plan preview from the user's plan settings and reports the outcome to the
 * view. createTrainPlan turns a TrainSetBean into a TrainModel request and subscribes to it with
 * addSubscribe. The observer shows the loading dialog on start and hides it when a response or an
 * error arrives. It then passes either the returned TrainDetailBean or a failure message back to
 * the view.
 */
package com.fenvatia.scale.ui.activity.cydetor.set.post

import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.R
import com.fenvatia.scale.common.HttpExceptionHelper
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.HttpResponseObserver
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.activity.cydetor.TrainModel
import com.fenvatia.scale.ui.activity.cydetor.set.TrainSetBean
import com.fenvatia.scale.ui.activity.cydetor.set.TrainTarget
import com.fenvatia.scale.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.StringUtils

class NewTrainPostPresenter(private val view: TrainPostContract.TrainPostView) : BaseDestroyPresenter(),
    TrainPostContract.TrainPostPresenterContract {
    private val model: TrainModel by lazy {
        TrainModel()
    }
    /**
     * Read once, on first use, as the first entry of the course weight values, then reused for
     * every later request from this presenter.
     */
    private val weight by lazy {
        CourseUtils.getWeightValues(MainApplication.mContext)[0]
    }

    /**
     * 创建运动计划
     * @param trainSetBean 计划设置
     */
    override fun createTrainPlan(trainSetBean: TrainSetBean) {
        // The grade level is sent only for targets other than KEEP; for KEEP an empty string is
        // sent in its place.
        val observable = model.getTrainPreviewRes(
            trainSetBean.targetSet.goal,
            trainSetBean.runSet.add,
            if (trainSetBean.targetSet == TrainTarget.KEEP) "" else trainSetBean.gradeSet.level.toString(),
            trainSetBean.durationSet.value, // 目标时长
            trainSetBean.weekDaySet, // 训练星期
            weight,
            trainSetBean.deviceSet.smartDevicesString, // 设备
        )
        addSubscribe(observable, object : HttpResponseObserver<HttpResponse<TrainDetailBean>>(MainApplication.mContext) {
            override fun onStart() {
                super.onStart()
                view.showLoadingDialog(true)
            }

            override fun onNext(t: HttpResponse<TrainDetailBean>) {
                super.onNext(t)
                view.showLoadingDialog(false)
                // Success needs a non-null result, code 0 and non-null data; code 0 with null data
                // still goes to createTrainFailure with the server's msgcn.
                if (t.result != null) {
                    if (t.result.code == 0 && t.data != null) {
                        view.showLoadingProgress(t.data)
                    } else {
                        view.createTrainFailure(t.result.msgcn)
                    }
                } else {
                    // A response without a result falls back to the localized generic
                    // creation-failure string.
                    view.createTrainFailure(MainApplication.mContext.getString(R.string.sport_plan_create_failure))
                }
            }

            override fun onError(e: Throwable) {
                view.showLoadingDialog(false)
                val error = HttpExceptionHelper.toResponseThrowable(MainApplication.mContext, e)
                // An HttpResultError's own message wins when it is non-empty; otherwise the
                // message from HttpExceptionHelper's converted throwable is used.
                val result = if (e is HttpResultError) {
                    if (StringUtils.isNotEmpty(e.msg)) {
                        e.msg
                    } else {
                        error.msg
                    }
                } else {
                    error.msg
                }
                view.createTrainFailure(result)
            }
        })
    }
}
