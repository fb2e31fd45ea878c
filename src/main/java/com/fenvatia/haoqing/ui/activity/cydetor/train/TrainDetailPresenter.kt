/*
 * Loads one course's training detail and hands it to the view. When onItemSelected runs, the
 * presenter asks a lazily built CourseRepository for getTrainDetail2 with the course id and a
 * cached scale value. It subscribes through subscribeAndTrack, and the view only receives data
 * when the response succeeds.
 */
package com.fenvatia.haoqing.ui.activity.cydetor.train

import androidx.compose.runtime.internal.StabilityInferred
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import app.train.CourseRepository
import app.util7.UserInfoUtil

@StabilityInferred(parameters = 0)
class TrainDetailPresenter(
    private val view: TrainDetailContracts.TrainDetailView
) : BasePresenter(), TrainDetailContracts.TrainDetailCallback {

    private val trainApi by lazy { createTrainApi() }
    /**
     * Takes the first element of the array from UserInfoUtil.getWeightAndBmi. It is read on first
     * use and reused for this presenter's lifetime, so later changes to that value are not seen.
     */
    private val defaultScale by lazy { loadDefaultScale() }

    private companion object {
        private fun createTrainApi(): CourseRepository {
            return CourseRepository()
        }

        private fun loadDefaultScale(): Float {
            return UserInfoUtil.getWeightAndBmi(AppContextHolder.getAppContext())[0]
        }
    }

    override fun onItemSelected(courseId: Int) {
        subscribeAndTrack(
            trainApi.getTrainDetail2(courseId, defaultScale),
            object : SimpleErrorToastDisposableObserver<HttpResponse<TrainDetailBean>>(AppContextHolder.getAppContext()) {
                override fun onNext(response: HttpResponse<TrainDetailBean>) {
                    // super.onNext runs first so the base observer still sees every response,
                    // including ones filtered out below.
                    super.onNext(response)
                    // Only result code 0 with non-null data reaches the view; any other response
                    // leaves the view unchanged. The !! relies on this check.
                    if (response.result?.code == 0 && response.data != null) {
                        view.showTrainDetailBean(response.data!!)
                    }
                }
            }
        )
    }
}
