/*
 * Holds food-detail screen state as LiveData: a food list, a loading flag, a success flag and an
 * error message, each exposed read-only through a getter. fetchFoods requests foods for today with
 * meal, diet and calorie parameters. It reports loading, success from the result code, or an error
 * message, and never fills the food list. fetchExchangeFoods loads exchange foods for a given food
 * and stores them with weights recalculated against that food's calories. Both callbacks assign
 * LiveData through value, which must happen on the main thread.
 */
package com.fenvatia.haoqing.velrono.recipe.food.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.health.export.http.HealthApi
import com.fenvatia.haoqing.health.export.http.healthApi
import com.fenvatia.haoqing.member.export.HaoqingPlusMember
import com.fenvatia.haoqing.member.export.instance
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DateUtils
import com.fenvatia.utils.common.StringUtils
import velrono.VelroNoApi
import appcontext.AppContextHolder

class RecipeMethodFoodDetailViewModel : BaseViewModel() {

    private val foodList = MutableLiveData<List<FoodBean>>()
    private val loading = MutableLiveData<Boolean>()
    private val success = MutableLiveData<Boolean>()
    private val errorMessage = MutableLiveData<String>()

    /**
     * Mutates each bean in place and returns the same list. Each weight is derived from the target
     * calorie, the bean's default quantity and the bean's own calorie value.
     */
    private fun updateFoodWeights(calorie: Int, foodBeanList: List<FoodBean>): List<FoodBean> {
        return foodBeanList.onEach { food ->
            food.weight = RunningContract.calculateWeight(calorie, food.defaultQuantity, food.calory)
        }
    }

    fun fetchFoods(id: Int, mealType: Int, dietType: Int, calorie: Int) {
        VelroNoApi().getFoods(DateUtils.getToday(), id, mealType, dietType, calorie)
            .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(AppContextHolder.getApplication()) {
                override fun onNext(response: SimpleHttpResponse) {
                    super.onNext(response)
                    loading.value = false
                    // True only when a result exists and its code is 0; a null result counts as
                    // failure.
                    success.value = response.result?.run {
                        code == 0
                    } ?: false
                }

                override fun onError(e: Throwable) {
                    loading.value = false
                    val exResultEntity = HttpExceptionHelper.handleException(BaseApplication.mContext, e)
                    // Code 24001 also opens the member dialog. A non-blank server message is
                    // preferred over the generic handled message.
                    if (e is HttpResultError) {
                        if (e.code == 24001) {
                            HaoqingPlusMember.instance().showDialog()
                        }
                        if (StringUtils.isNotBlank(e.msg)) {
                            errorMessage.value = e.msg
                        } else {
                            errorMessage.value = exResultEntity.msg
                        }
                    } else {
                        errorMessage.value = exResultEntity.msg
                    }
                }

                override fun onStart() {
                    super.onStart()
                    // Set here so loading becomes true before any response; both onNext and
                    // onError set it back to false.
                    loading.value = true
                }
            })
    }

    fun getFoodList(): LiveData<List<FoodBean>> = foodList

    fun getSuccess(): LiveData<Boolean> = success

    fun getErrorMessage(): LiveData<String> = errorMessage

    fun getLoading(): LiveData<Boolean> = loading

    fun fetchExchangeFoods(food: Food?, type: String?) {
        // A null food returns without touching foodList, so observers keep their previous value.
        if (food == null) return
        HealthApi.healthApi().getExchangeFoods(food.exchangeTag, type)
            .subscribe(
                object : SimpleErrorToastDisposableObserver<HttpResponse<List<FoodBean>>>(AppContextHolder.getApplication()) {
                    override fun onNext(response: HttpResponse<List<FoodBean>>) {
                        super.onNext(response)
                        // On failure an empty list is posted, so observers still get a value and
                        // can clear stale rows.
                        if (response.checkIsAskSuccess(false)) {
                            val list = response.getData()
                            foodList.value = updateFoodWeights(food.calory, list)
                        } else {
                            foodList.value = mutableListOf()
                        }
                    }
                })
    }
}
