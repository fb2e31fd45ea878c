/*
 * Fetches a food-analysis result through a repository and exposes it as read-only LiveData.
 * loadFoodAnalysis subscribes to the repository call, and a response that passes
 * checkIsAskSuccess(false) sets its data on the private MutableLiveData that getFoodAnalysis
 * returns.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.diet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanUserFoodAnalysisInfoBean
import appcontext.AppContextHolder
import train.dashboard.repository.TrainDashboardRepository

class TrainDashboardDietState : BaseViewModel() {
    private val foodAnalysis = MutableLiveData<TrainDashboardPlanUserFoodAnalysisInfoBean>()

    /**
     * The repository is created on the first loadFoodAnalysis call and reused for later calls.
     */
    private val apiService by lazy { createApiService() }

    private fun createApiService(): TrainDashboardRepository {
        return TrainDashboardRepository()
    }

    fun loadFoodAnalysis() {
        apiService.loadFoodAnalysis().subscribe(object : SimpleDisposableObserver<HttpResponse<TrainDashboardPlanUserFoodAnalysisInfoBean>>(AppContextHolder.getApplication()) {
            override fun onNext(t: HttpResponse<TrainDashboardPlanUserFoodAnalysisInfoBean>) {
                super.onNext(t)
                if (t.checkIsAskSuccess(false)) {
                    // A failed response leaves the previous value unchanged, so observers keep the
                    // last good result.
                    foodAnalysis.value = t.data
                }
            }
        })
    }

    fun getFoodAnalysis(): LiveData<TrainDashboardPlanUserFoodAnalysisInfoBean> {
        return foodAnalysis
    }
}
