/*
 * Fetches one training record's detail for the history screen and passes it to the view.
 * loadTrainDetail sends the record id and the user's current weight through TrainModel, and
 * registers the request through the base class's subscribe. Only a successful response that
 * carries data reaches the view.
 */
package com.fenvatia.scale.ui.activity.cydetor.train

import com.fenvatia.scale.MainApplication
import com.fenvatia.scale.common.HttpResponse
import com.fenvatia.scale.common.HttpResponseObserver
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.cydetor.TrainModel
import com.fenvatia.scale.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.scale.ui.base.BaseDestroyPresenter

class NewTrainHistoryDetailPresenter(private val view: TrainHistoryDetailContract.View2) : BaseDestroyPresenter(), TrainHistoryDetailContract.Presenter {

    private val trainModel by lazy {
        TrainModel()
    }

    /**
     * 当前体重
     */
    private val weight by lazy {
        // Read once, on the first loadTrainDetail call, from the first element of getWeightInfo.
        // Later loads reuse that value even if the stored weight changes.
        CourseUtils.getWeightInfo(MainApplication.mContext)[0]
    }

    override fun loadTrainDetail(userTrainId: Int) {
        subscribe(trainModel.getTrainDetail(userTrainId, weight),
                object : HttpResponseObserver<HttpResponse<TrainDetailBean>>(MainApplication.mContext) {
                    override fun onNext(t: HttpResponse<TrainDetailBean>) {
                        super.onNext(t)
                        // A response with no result, a nonzero code or null data is dropped
                        // silently, so the view keeps what it showed before.
                        if (t.result != null && t.result.code == 0 && t.data != null) {
                            view.showTrainDetailBean(t.data)
                        }
                    }
                })
    }
}
