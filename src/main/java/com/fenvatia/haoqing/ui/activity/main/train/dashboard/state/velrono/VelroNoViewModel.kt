/*
 * Feeds the weight-target dashboard tile two LiveData streams: the user's last stored target, read
 * from the local target database, and the sport and food recommendation fetched from the server.
 * The recommendation response copies its recipe and training-plan types into the target object
 * already held, instead of posting a new value. Those copies therefore land only if loadLastTarget
 * has set a target first, and observers of the target are not notified of them.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.velrono

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.date.DateUtils2
import app.locator.BodyLocator
import app.util7.UserInfoUtil
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.ui.activity.newtarge.bean.NewTargetRecommendSportFoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetBean
import com.fenvatia.haoqing.ui.activity.newtarge.help.NewTargetDBManager
import core.CoreProvidedType
import appcontext.AppContextHolder
import java.util.Date

/**
 * title: 训练看板金刚位 减重目标
 *
 */
class VelroNoViewModel : BaseViewModel() {

    private val targetLiveData: MutableLiveData<NewTargetBean> = MutableLiveData()

    private val recommendLiveData: MutableLiveData<NewTargetRecommendSportFoodBean> = MutableLiveData()

    fun getTargetLiveData(): LiveData<NewTargetBean> = targetLiveData

    fun getRecommendLiveData(): LiveData<NewTargetRecommendSportFoodBean> = recommendLiveData

    fun loadRecommendation(weight: Float) {
        val sex: Int = UserInfoUtil.getInstance().getCurrentUser().sex.toInt()
        // A weight of exactly 0 counts as unknown and is replaced by a default chosen by sex: 75
        // when sex is 1, otherwise 58. Any other weight is sent as given.
        val weightValue = if (weight == 0f) {
            if (sex == 1) {
                75f
            } else {
                58f
            }
        } else {
            weight
        }

        // Asks for the recommendation for the start of today, in seconds, and the chosen weight.
        BodyLocator.resolve(CoreProvidedType).getNewTargetRecommendSport(
            DateUtils2.startOfDaySeconds(Date()),
            weightValue
        ).subscribe(object :
            SimpleDisposableObserver<HttpResponse<NewTargetRecommendSportFoodBean>>(AppContextHolder.getContext()) {
            override fun onNext(response: HttpResponse<NewTargetRecommendSportFoodBean>) {
                super.onNext(response)
                // A failed response leaves both LiveData values untouched.
                if (!response.checkIsAskSuccess(false)) {
                    return
                }
                recommendLiveData.value = response.data
                // With no target loaded, the safe calls skip both copies.
                targetLiveData.value?.recipeType=response.data!!.recipeType
                targetLiveData.value?.trainplanType=response.data!!.trainplanType
            }
        })
    }

    fun loadLastTarget() {
        // Replaces the target with the latest stored record for the stored user id.
        targetLiveData.value = NewTargetDBManager.forUser(AppContextHolder.getContext(), UserInfoUtil.getInstance().getStoredUId())
            .queryLast(NewTargetBean::class.java)
    }
}
