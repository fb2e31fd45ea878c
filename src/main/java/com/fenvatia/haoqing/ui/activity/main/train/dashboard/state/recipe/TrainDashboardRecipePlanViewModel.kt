/*
 * Loads the home recipe plan and checks in foods against it, exposing the results through
 * LiveData. loadRecipe posts the plan to recipeLiveData. checkInFoods sends a comma-separated list
 * of ids and sets loading around the request. It reports the outcome through recordSuccess or
 * liveMessage, and on success posts an event and records tracking. The tracked plan name is read
 * from recipeLiveData, so it is empty unless loadRecipe has already delivered a plan.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recipe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder as AppContext
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import app.locator.BodyLocator
import core.CoreProvidedType
import com.fenvatia.haoqing.health.HealthCalculationHelper
import app.health4.ResultHolders
import health.recipe.api.RecipeRepository
import com.fenvatia.haoqing.health.recipe.bean.HomeRecipeBean
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.utils.common.StringUtils
import org.greenrobot.eventbus.EventBus

class TrainDashboardRecipePlanViewModel : BaseViewModel() {

    /**
     * Written with postValue by loadRecipe and read synchronously by trackRecipeView.
     */
    private val recipeLiveData = MutableLiveData<HomeRecipeBean>()
    private val recordSuccess = MutableLiveData<Boolean>()

    private val recipeModel by lazy { RecipeRepository() }

    /**
     * 获取方案
     */
    fun loadRecipe() {
        // A response that fails checkIsAskSuccess(false) leaves recipeLiveData unchanged, so
        // observers keep whatever plan they had before.
        recipeModel.getHomeRecipeData2()
            .subscribe(object : SimpleDisposableObserver<HttpResponse<HomeRecipeBean>>(AppContext.getApplication()) {
                override fun onNext(it: HttpResponse<HomeRecipeBean>) {
                    super.onNext(it)
                    if (it.checkIsAskSuccess(false)) {
                        recipeLiveData.postValue(it.data)
                    }
                }
            })
    }

    fun getRecipeLiveData(): LiveData<HomeRecipeBean> = recipeLiveData

    /**
     * Set to true in onStart and set back to false in either onNext or onError.
     */
    private val loading = MutableLiveData<Boolean>()
    fun getLoadingLiveData(): LiveData<Boolean> = loading

    fun getRecordSuccessLiveData(): LiveData<Boolean> = recordSuccess

    /**
     * 打卡食物
     */
    fun checkInFoods(foodIds: String,recommends: List<FoodsRecommend>?) {
        // foodIds is the same comma-separated string that trackFoodCheckIn later splits on ",".
        BodyLocator.resolve(CoreProvidedType)
            .syncTargetFood3(foodIds)
            .subscribe(object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(AppContext.getApplication()) {
                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    // recordSuccess is true only for result code 0, and the event and tracking
                    // below run only then. Assigning value requires the main thread.
                    recordSuccess.value = t.result.code == 0
                    loading.value = false
                    if (t.result.code != 0) return

                    // Reached only when the result code is 0.
                    EventBus.getDefault().post(ResultHolders.Unused5())
                    trackFoodCheckIn(foodIds, recommends)
                    trackRecipeView()
                }

                // Uses the HttpResultError's own message when it is non-empty, otherwise the
                // message from HttpExceptionHelper. recordSuccess is not updated on this path.
                override fun onError(e: Throwable) {
                    loading.value = false
                    val responseThrowable = HttpExceptionHelper.handleException(AppContext.getApplication(), e)
                    val msg = if (e is HttpResultError) {
                        if (StringUtils.isNotEmpty(e.msg)) e.msg else responseThrowable.msg
                    } else {
                        responseThrowable.msg
                    }
                    // liveMessage is inherited from BaseViewModel.
                    liveMessage.value = msg
                }

                // Shows loading before the request runs, so every call is covered until a callback
                // clears it.
                override fun onStart() {
                    super.onStart()
                    loading.value = true
                }
            })
    }

    /**
     * 计划中心的跟踪
     */
    private fun trackRecipeView() {
        // Null when no plan has been loaded, in which case an empty name is tracked.
        val name = recipeLiveData.value?.recipeItemList?.name
        SensorsTracker.getInstance().trackRecipePlan(name ?: "", "计划中心")
    }

    /**
     * 打卡神策数据跟踪
     */
    private fun trackFoodCheckIn(foodIds: String, recommends: List<FoodsRecommend>?) {
        // A null or empty recommends list skips food tracking entirely.
        if (recommends.isNullOrEmpty()) return
        // For example, "12,34" gives ["12","34"], so a food with id 34 is tracked and one with id
        // 56 is not. Ids are compared as strings.
        val checkedIds = foodIds.split(",")
        for (foodsRecommend in recommends) {
            // Resolved once per recommend and shared by all of its foods.
            val mealType = HealthCalculationHelper.getMealTypeName(foodsRecommend.mealType)
            foodsRecommend.food.forEach {  food ->
                if (checkedIds.contains(food.id.toString())){
                    SensorsTracker.getInstance().trackFoodRecord(false, mealType, food.name, food.calory.toString(),"食谱打卡")
                }
            }
        }
    }
}
