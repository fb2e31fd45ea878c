/*
 * Drives the active sport plan card. fetchLastState reads the latest plan state: an active plan
 * (statuss 1) leads to loadTrainDetail with the user's weight, and any other state posts
 * completed. If isFinished judges the loaded detail done, finishTrain sends status 2 and then
 * posts completed; otherwise the detail goes to trainDetail. Values are pushed with postValue, and
 * a SportPlanChangeEvent goes out on EventBus after a successful state fetch and after finishing.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sportplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import app.base.BaseViewModel
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainLastStateBean
import app.health4.ResultHolders
import org.greenrobot.eventbus.EventBus
import app.train.CourseRepository
import app.util7.UserInfoUtil

class SportPlanViewModel : BaseViewModel() {

    private val repository by lazy { createRepository() }

    private val trainDetail: MutableLiveData<TrainDetailBean> = MutableLiveData()
    fun getTrainDetail(): LiveData<TrainDetailBean> {
        return trainDetail
    }

    private val completed: MutableLiveData<Boolean> = MutableLiveData()
    fun getCompleted(): LiveData<Boolean> = completed

    // 获取最近一次的课程状态
    fun fetchLastState() {
        repository.getLastTrainState2().subscribe(
            object : SimpleDisposableObserver<HttpResponse<TrainLastStateBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<TrainLastStateBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        response.data.let {
                            // Any statuss other than 1 posts completed true without requesting a
                            // detail.
                            if (it.statuss == 1) loadTrainDetail(it.userTrainId) else completed.postValue(true)
                        }
                        // The event is sent for every response that passes the check, whatever the
                        // status.
                        EventBus.getDefault().post(ResultHolders.SportPlanChangeEvent())
                    }
                }
            }
        )
    }

    // 加载详情
    fun loadTrainDetail(trainId: Int) {
        // A trainId of zero or below returns without a request, so nothing is posted.
        if (trainId <= 0) return
        // The first element of getWeightAndBmi is sent as the weight with the detail request.
        val weight: Float = (UserInfoUtil.getWeightAndBmi(AppContextHolder.getApplication()))[0]
        repository.getTrainDetail2(trainId, weight).subscribe(
            object : SimpleDisposableObserver<HttpResponse<TrainDetailBean>>(AppContextHolder.getApplication()) {
                override fun onNext(response: HttpResponse<TrainDetailBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        response.data.let {
                            if (isFinished(it)) finishTrain(trainId) else trainDetail.postValue(it)
                        }
                    }
                }
            }
        )
    }

    // 结束训练计划
    fun finishTrain(trainId: Int) {
        repository.updateTrainStatus2(2, trainId, "", "").subscribe(
            object : SimpleDisposableObserver<Boolean>(AppContextHolder.getApplication()) {
                override fun onNext(response: Boolean) {
                    super.onNext(response)
                    completed.postValue(true)
                    EventBus.getDefault().post(ResultHolders.SportPlanChangeEvent())
                }
            }
        )
    }

    /**
     * Plans with versionCode below 3 count as finished at courseFinPer 100, and newer ones when
     * trainDay equals finishDayCount (for example 14 and 14). A null trainData is never finished.
     */
    private fun isFinished(detail: TrainDetailBean) = detail.trainData?.run {
        if (detail.versionCode < 3) courseFinPer == 100 else detail.trainDay == finishDayCount
    } ?: false

    private fun createRepository() = CourseRepository()
}
