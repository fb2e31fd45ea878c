/*
 * Loads a training record's detail when an item is chosen. The record id and the user's weight go
 * to CourseRepository.getTrainDetail2, and the request is subscribed through
 * subscribeWithDisposable. The view receives data only when the response passes the success checks
 * in onNext.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.train

import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import app.train.CourseRepository
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter

class NewTrainHistoryDetailPresenter(private val view: TrainDetailContracts.TrainDetailView) :
    BaseDestroyPresenter(), TrainDetailContracts.TrainDetailCallback {

    private val trainModel: CourseRepository by lazy { CourseRepository() }
    /**
     * The weight is the first entry of UserManager.getWeights, read once and then reused for every
     * later request.
     */
    private val weight: Float by lazy { UserManager.getWeights(AppContextHolder.getContext())[0] }

    override fun onItemSelected(userTrainId: Int) {
        subscribeWithDisposable(trainModel.getTrainDetail2(userTrainId, weight),
            object : SimpleErrorToastDisposableObserver<HttpResponse<TrainDetailBean>>(
                AppContextHolder.getContext()
            ) {
                override fun onNext(t: HttpResponse<TrainDetailBean>) {
                    super.onNext(t)
                    // The result must be non-null with code 0, and the data must be non-null. Any
                    // other response is dropped here after super.onNext has run.
                    if (t.result != null && t.result.code == 0 && t.data != null) {
                        view.showTrainDetailBean(t.data!!)
                    }
                }
            })
    }
}
