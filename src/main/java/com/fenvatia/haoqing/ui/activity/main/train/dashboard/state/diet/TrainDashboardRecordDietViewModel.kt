/*
 * Fetches the user's food analysis through the repository and exposes it as read-only LiveData;
 * the screen calls loadFoodAnalysis and observes getAnalysis, which stays empty until a successful
 * response arrives.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.diet

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import train.dashboard.repository.TrainDashboardRepository
import appcontext.AppContextHolder
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.main.train.dashboard.bean.TrainDashboardPlanUserFoodAnalysisInfoBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel

class TrainDashboardRecordDietViewModel : BaseViewModel() {
    private val model: TrainDashboardRepository by lazy { TrainDashboardRepository() }
    private val analysisData = MutableLiveData<TrainDashboardPlanUserFoodAnalysisInfoBean>()

    fun loadFoodAnalysis() {
        model.loadFoodAnalysis().subscribe(object :
            SimpleDisposableObserver<HttpResponse<TrainDashboardPlanUserFoodAnalysisInfoBean>>(AppContextHolder.getApplication()) {
            override fun onNext(t: HttpResponse<TrainDashboardPlanUserFoodAnalysisInfoBean>) {
                super.onNext(t)
                // Only responses that pass checkIsAskSuccess update the value, so a failed request
                // leaves any earlier analysis in place instead of clearing it.
                if (t.checkIsAskSuccess(false)) {
                    // setValue must run on the main thread, so onNext is expected to arrive there.
                    analysisData.value = t.data
                }
            }
        })
    }

    fun getAnalysis(): LiveData<TrainDashboardPlanUserFoodAnalysisInfoBean> {
        return analysisData
    }
}
