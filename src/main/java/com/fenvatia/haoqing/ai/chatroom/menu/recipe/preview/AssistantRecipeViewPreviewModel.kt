/*
 * Loads a recommended daily calorie figure for the current user and publishes it, with a loading
 * flag, as read-only LiveData for a recipe preview. Calling fetchRecommendCalory starts one
 * repository request, the observer's callbacks write both LiveData fields, and the view reads them
 * through the two getters.
 */
package com.fenvatia.haoqing.ai.chatroom.menu.recipe.preview

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.health.recipe.bean.RecommendCalorieBean
import com.fenvatia.haoqing.ui.base.mvvm.BaseViewModel
import com.fenvatia.lib.application.BaseApplication
import health.recipe.api.RecipeRepository

class AssistantRecipeViewPreviewModel : BaseViewModel() {

    /**
     * Resolved on the first fetch and then reused, so height, weight, age and sex come from
     * whichever user object was current at that moment.
     */
    private val curUser by lazy { UserManager.getInstance().getCurrentUser() }
    private val recommendCalory = MutableLiveData<Int>()
    private val loading = MutableLiveData<Boolean>()

    fun fetchRecommendCalory() {
        RecipeRepository().getRecommendCalorie2(curUser.height, curUser.basisWeightWithDefault, curUser.age, curUser.sex.toInt())
            .subscribe(object : SimpleDisposableObserver<HttpResponse<RecommendCalorieBean>>(BaseApplication.mContext) {
                override fun onNext(response: HttpResponse<RecommendCalorieBean>) {
                    super.onNext(response)
                    loading.value= false
                    // A response that fails this check leaves the previous calorie value in place,
                    // although loading has already been cleared above.
                    if (response.checkIsAskSuccess(false)) {
                        recommendCalory.value = response.data.recommendCalory
                    }
                }

                override fun onStart() {
                    super.onStart()
                    loading.value = true
                }

                // Observers still receive a calorie value when the request fails, so the preview
                // does not depend on the request succeeding.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    loading.value= false
                    // 请求失败时使用默认推荐热量
                    recommendCalory.value = 1200
                }
            })
    }

    fun getLoading() :LiveData<Boolean> = loading

    fun getRecommendCalory2() :LiveData<Int> = recommendCalory

}
