/*
 * Holds the dashboard's latest saved target and the sport and food recommendation as LiveData for
 * the screen to observe. loadLastTarget reads the newest target for the current user from the
 * local target database. loadRecommend then asks the server for today's recommendation. On success
 * it copies the recipe and training plan types into whatever target is already held, so the target
 * must be loaded first for that copy to take effect.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder as AppContext
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import app.locator.BodyLocator
import core.CoreProvidedType
import app.date.DateUtils2
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import java.util.Date

class TrainDashboardVelroNoViewModel :BaseViewModel(){
    private val targetLiveData = MutableLiveData<NewTargetBean>()

    private val recommendLiveData = MutableLiveData<NewTargetRecommendSportFoodBean>()

    fun observeTarget(): LiveData<NewTargetBean> = targetLiveData

    fun observeRecommend(): LiveData<NewTargetRecommendSportFoodBean> = recommendLiveData

    fun loadLastTarget() {
        targetLiveData.value = NewTargetDBManager(
            AppContext.getApplication(),
            0,
            arrayOf<Any>(UserManager.getInstance().getUserId())
        ).queryLast(NewTargetBean::class.java)
    }

    fun loadRecommend(weight: Float) {
        val sex = UserManager.getInstance().getCurrentUser().getSex()
        // 未传体重时按性别取默认体重
        val weightTmp = if (weight == 0f) {
            if (sex.toInt() == 1) {
                75f
            } else {
                58f
            }
        } else {
            weight
        }
        BodyLocator.resolve(CoreProvidedType).getNewTargetRecommendSport(DateUtils2.getDateNum(Date()),weightTmp)
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<NewTargetRecommendSportFoodBean>>(
                    AppContext.getApplication()
                ) {
                override fun onNext(httpResponse: HttpResponse<NewTargetRecommendSportFoodBean>) {
                    super.onNext(httpResponse)
                    if (httpResponse.checkIsAskSuccess(false)) {
                        recommendLiveData.value = httpResponse.data
                        // Mutates the held target in place without setting the LiveData again, so
                        // target observers get no new notification for these types.
                        targetLiveData.value?.run {
                            recipeType = httpResponse.data.recipeType
                            trainplanType = httpResponse.data.trainplanType
                        }
                    }
                }
            })
    }
}
