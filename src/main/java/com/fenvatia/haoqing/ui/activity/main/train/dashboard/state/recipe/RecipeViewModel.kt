/*
 * Loads the home recipe and submits checked foods for a recipe check-in, exposing results through
 * read-only LiveData. loadHomeRecipe posts the recipe, which trackPlanCenterClick later reads for
 * its name, so a recipe that was never loaded is tracked with an empty name. submitRecipeFoods
 * turns loading on and then off and reports success by result code. On success it also posts an
 * event and sends two tracking calls, while failures go to the inherited message field.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recipe

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import analytics2.SensorsTracker
import app.base.BaseViewModel
import app.date.StringUtil
import app.locator.BodyLocator
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.recipe.bean.HomeRecipeBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import core.CoreProvidedType
import health.recipe.api.RecipeRepository
import app.health4.ResultHolders
import appcontext.AppContextHolder

class RecipeViewModel : BaseViewModel() {
    /**
     * Created on first use by loadHomeRecipe and reused after that.
     */
    private val repository: RecipeRepository by lazy {
        RecipeRepository()
    }
    /**
     * True from onStart of a submit until its response or error arrives.
     */
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val recipeLiveData = MutableLiveData<HomeRecipeBean>()
    private val successLiveData = MutableLiveData<Boolean>()

    fun getRecipeLiveData(): LiveData<HomeRecipeBean> {
        return recipeLiveData
    }

    fun getLoadingLiveData(): LiveData<Boolean> {
        return loadingLiveData
    }

    fun getSuccessLiveData(): LiveData<Boolean> {
        return successLiveData
    }
    /**
     * postValue lets the response arrive on any thread; a response that fails the success check
     * leaves the last recipe value unchanged.
     */
    fun loadHomeRecipe() {
        repository.getHomeRecipeData2()
            .subscribe(object :
                SimpleDisposableObserver<HttpResponse<HomeRecipeBean>>(AppContextHolder.getApplication()) {
                override fun onNext(recipeData: HttpResponse<HomeRecipeBean>) {
                    super.onNext(recipeData)
                    if (recipeData.checkIsAskSuccess(false)) {
                        recipeLiveData.postValue(recipeData.data)
                    }
                }
            })
    }

    fun submitRecipeFoods(
        foodIds: String,
        recommends: List<FoodsRecommend>?
    ) {
        // foodIds is the same comma-separated string that trackRecipeCheckIn matches against
        // later.
        BodyLocator.resolve(CoreProvidedType)
            .syncTargetFood3(foodIds)
            .subscribe(object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(AppContextHolder.getApplication()) {
                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    // Success means result code 0. A non-zero code only clears loading; the event
                    // and both tracking calls below run on success. setValue must run on the main
                    // thread, so this relies on the observer delivering there.
                    successLiveData.value = t.result.code == 0
                    loadingLiveData.value = false
                    if (t.result.code != 0) return
                    org.greenrobot.eventbus.EventBus.getDefault().post(ResultHolders.Unused5())
                    trackRecipeCheckIn(foodIds, recommends)
                    trackPlanCenterClick()
                }

                override fun onError(e: Throwable) {
                    loadingLiveData.value = false
                    val httpThrowable = HttpExceptionHelper.handleException(AppContextHolder.getApplication(), e)
                    // A server error that carries its own non-empty msg shows that text; any other
                    // error, or an empty msg, falls back to the message that HttpExceptionHelper
                    // derived.
                    val errorMsg = when (e) {
                        is HttpResultError -> {
                            val error = e
                            if (StringUtil.hasValue(error.msg)) error.msg else httpThrowable.msg
                        }
                        else -> httpThrowable.msg
                    }
                    message.value = errorMsg

                }

                // Loading is set before any response can clear it, so observers see true and then
                // false.
                override fun onStart() {
                    super.onStart()
                    loadingLiveData.value = true
                }
            })
    }

    fun trackPlanCenterClick() {
       SensorsTracker.getInstance()
           .trackRecipesUse(recipeLiveData.value?.recipeItemList?.getName() ?: "", "计划中心")
    }

    /**
     * A null or empty recommends list tracks nothing. A food is tracked when its id is one of the
     * comma-separated entries of foodIds, and it is tagged with its meal's name.
     */
    fun trackRecipeCheckIn(foodIds: String, recommends: List<FoodsRecommend>?) {
        if (!recommends.isNullOrEmpty()) {
            // Matching is by exact entry, not by substring. "12,34" yields ["12", "34"], so food
            // 12 matches and food 3 does not, and "12, 34" would leave " 34", which does not match
            // food 34.
            val checkedIds = foodIds.split(",")
            recommends.forEach { recommend ->
                val mealName = HealthCalculationHelper.getMealName(recommend.mealType)
                recommend.food.forEach { food ->
                    if (checkedIds.contains(food.id.toString())) {
                        SensorsTracker.getInstance().trackRecordFood(
                            false,
                            mealName,
                            food.name,
                            food.calory.toString(),
                            "食谱打卡"
                        )
                    }
                }
            }
        }
    }

}
