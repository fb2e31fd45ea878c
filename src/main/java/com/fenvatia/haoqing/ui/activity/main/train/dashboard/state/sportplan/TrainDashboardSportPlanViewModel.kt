/*
 * Drives the main training course state for the dashboard. fetchLastState reads the saved state;
 * an active state (statuss 1) leads to loadTrainDetail. That call either posts the detail or, when
 * checkFinished says the course is done, calls finishTrain to mark it finished. Finished status
 * reaches observers through finishedLiveData. A SportPlanChangeEvent goes out on EventBus after a
 * successful state fetch and after finishing. LiveData is updated with postValue from the observer
 * callbacks.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.sportplan

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import appcontext.AppContextHolder as AppContext

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import app.health4.ResultHolders
import app.train.CourseRepository as TrainModel
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainDetailBean
import com.fenvatia.haoqing.ui.activity.cydetor.bean.TrainLastStateBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

import org.greenrobot.eventbus.EventBus

class TrainDashboardSportPlanViewModel : BaseViewModel() {

    /**
     * The repository is created on first use.
     */
    private val trainModel by lazy {
        TrainModel()
    }

    /**
     * 主线课程详情LiveData
     */
    private val trainDetailLiveData = MutableLiveData<TrainDetailBean>()
    fun getTrainDetailLiveData(): LiveData<TrainDetailBean> = trainDetailLiveData

    /**
     * 已完结LiveData
     */
    private val finishedLiveData = MutableLiveData<Boolean>()
    fun getFinishedLiveData(): LiveData<Boolean> = finishedLiveData

    /**
     * 判断主线课程是否完结
     */
    private fun checkFinished(trainDetailBean: TrainDetailBean): Boolean {
        // Without trainData the course counts as unfinished. Before versionCode 3, completion is
        // courseFinPer == 100. From version 3 on it is trainDay equal to finishDayCount, e.g.
        // trainDay 30 and finishDayCount 30 gives true.
        trainDetailBean.trainData?.let { trainData ->
            if (trainDetailBean.versionCode < 3) {
                return (trainData.courseFinPer == 100)
            }
            return trainDetailBean.trainDay == trainData.finishDayCount
        }
        return false
    }

    /**
     * 获取最后保存的课程状态
     */
    fun fetchLastState() {
        trainModel.getLastTrainState2()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<TrainLastStateBean>>(AppContext.get()) {
                override fun onNext(trainLastStateBeanHttpResponse: HttpResponse<TrainLastStateBean>) {
                    super.onNext(trainLastStateBeanHttpResponse)
                    // The change event is posted for every successful response, whether the state
                    // is active or not.
                    if (trainLastStateBeanHttpResponse.checkIsAskSuccess(false)) {
                        trainLastStateBeanHttpResponse.data.let {
                            if (it.statuss == 1) {
                                loadTrainDetail(it.userTrainId)
                            } else {
                                finishedLiveData.postValue(true)
                            }
                        }
                        EventBus.getDefault()
                            .post(ResultHolders.SportPlanChangeEvent())
                    }
                }
            })
    }

    /**
     * 拉取主线课程详情
     */
    fun loadTrainDetail(trainId: Int) {

        // A non-positive id returns at once and updates no LiveData.
        if (trainId <= 0) return

        // Only the first entry of the user's ratios is sent with the detail request.
        val ratios = UserManager.getRatios(AppContext.get())
        trainModel.getTrainDetail2(trainId, ratios[0])
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<TrainDetailBean>>(AppContext.get()) {
                override fun onNext(response: HttpResponse<TrainDetailBean>) {
                    super.onNext(response)
                    if (response.checkIsAskSuccess(false)) {
                        response.data.let {
                            // A finished course is never posted to trainDetailLiveData; observers
                            // learn of it only through finishedLiveData.
                            if (checkFinished(it)) {
                                finishTrain(trainId)
                            } else {
                                trainDetailLiveData.postValue(it)
                            }
                        }
                    }
                }
            })
    }

    /**
     * 完结训练计划
     */
    fun finishTrain(trainId: Int) {
        // Status 2 is sent with empty strings for the last two arguments.
        trainModel.updateTrainStatus2(
            2,
            trainId,
            "",
            ""
        ).subscribe(object : SimpleDisposableObserver<Boolean>(AppContext.get()) {
            // The finished flag and change event follow from onNext alone.
            override fun onNext(success: Boolean) {
                super.onNext(success)
                finishedLiveData.postValue(true)
                EventBus.getDefault()
                    .post(ResultHolders.SportPlanChangeEvent())
            }
        })
    }
}
