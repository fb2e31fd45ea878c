/*
 * Fetches the user's plan info from the repository and reduces it to a single dashboard state plus
 * a training id, and publishes both through LiveData for the screen to observe. Nothing is fetched
 * until loadPlanInfo is called, and values are set with postValue, so they may arrive from a
 * background thread. The repository is created lazily on first use of service.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.base.BaseViewModel

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanInfoBean
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.TrainDashboardState

import appcontext.AppContextHolder

import train.dashboard.repository.TrainDashboardRepository

class TrainDashboardViewModel : BaseViewModel() {
    /**
     * Created on first access, normally the first loadPlanInfo call.
     */
    val service: TrainDashboardRepository by lazy { createService() }

    private val stateLiveData = MutableLiveData<TrainDashboardState>()

    fun getStateLiveData(): LiveData<TrainDashboardState> {
        return stateLiveData
    }

    /**
     * 首页加载状态
     */
    public fun loadPlanInfo() {
        // Only responses that pass checkIsAskSuccess(false) update either LiveData; otherwise
        // observers keep their previous values.
        service.loadUserPlanInfo()
                .subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDashboardPlanInfoBean>>(AppContextHolder.getApplication()) {
                    override fun onNext(response: HttpResponse<TrainDashboardPlanInfoBean>) {
                        super.onNext(response)
                        if (response.checkIsAskSuccess(false)) {
                            response.data.apply {
                                val isUserTargetWeightPlan = hasTargetWeightPlan
                                val isUserSportPlan = hasSportPlan
                                val isUserSpecialRecipe = useSpecialRecipe
                                //用户有体重管理计划（目标方案、专属选修老方案等如果有计划也不展示） 优先级最高
                                if (isUserTargetWeightPlan == 1) {
                                    stateLiveData.postValue(TrainDashboardState.WEIGHT_TARGET_UNDERWAY)
                                } else {
                                    //如果无体重计划老方案
                                    if (isUserSportPlan == 1 && isUserSpecialRecipe == 1) {
                                        stateLiveData.postValue(TrainDashboardState.SPORT_PLAN_AND_RECIPE)
                                    } else if (isUserSportPlan == 1) {
                                        stateLiveData.postValue(TrainDashboardState.SPORT_PLAN_UNDERWAY)
                                    } else if (isUserSpecialRecipe == 1) {
                                        stateLiveData.postValue(TrainDashboardState.RECIPE)
                                    } else {
                                        // 判断有无最后的训练计划
                                        when (lastPlanType) {
                                            1 -> {
                                                stateLiveData.postValue(TrainDashboardState.WEIGHT_TARGET_SUMMARY)
                                            }
                                            2 -> {
                                                stateLiveData.postValue(TrainDashboardState.SPORT_PLAN_SUMMARY)
                                            }
                                            else -> {
                                                stateLiveData.postValue(TrainDashboardState.INIT)
                                            }
                                        }
                                    }
                                }
                                // Posted whatever state was chosen; a null id becomes -1 so
                                // observers always receive an Int.
                                userTrainIdLiveData.postValue(userTrainId ?: -1)
                            }
                        }
                    }
                })
    }

    /**
     * Initialised at construction with the other properties, so it exists before any network
     * callback can post to it.
     */
    private val userTrainIdLiveData = MutableLiveData<Int>()

    fun getUserTrainIdLiveData(): LiveData<Int> {
        return userTrainIdLiveData
    }

    private fun createService(): TrainDashboardRepository {
        return TrainDashboardRepository()
    }
}
