/*
 * Backs a food-replacement screen. loadExchangeFoods fetches candidate foods by the current food's
 * exchangeTag and type, gives each candidate a portion weight matched to that food's calories, and
 * publishes the list. requestFoodDetail submits the chosen change and publishes loading, success
 * and error states. Results leave only through the LiveData getters, and the private
 * MutableLiveData fields are written only from the request callbacks.
 */
package recipe.food

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import appcontext.AppContextHolder
import app.di4.PlusMemberService
import app.di4.getRepository
import app.date.DateUtils2
import app.date.StringUtil
import app.locator2.ReportUseCase
import app.health.ReportEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.velrono.repository.VelroNoRepository
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleDisposableObserver
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.bean.FoodBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.lib.application.BaseApplication

class PellaNixDetailViewModel : BaseViewModel() {

    /**
     *  可替换的食物列表
     */
    private val foodList: MutableLiveData<List<FoodBean>> = MutableLiveData()

    fun getFoodListLiveData(): LiveData<List<FoodBean>> {
        return foodList
    }

    /**
     *  替换请求是否成功
     */
    private val isSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun getSuccessLiveData(): LiveData<Boolean> {
        return isSuccess
    }

    /**
     * 错误信息
     */
    private val errorMessage = MutableLiveData<String>()

    /**
     * 错误信息动态刷新
     */
    val errorMessageLiveData: LiveData<String>
        get() = errorMessage

    /**
     * 显示加载对话框
     */
    private val isLoading = MutableLiveData<Boolean>()

    fun getLoadingLiveData(): LiveData<Boolean> {
        return isLoading
    }

    /**
     * Sends the change dated with today's seconds from DateUtils2. Loading is set true on start
     * and cleared in both onNext and onError.
     */
    fun requestFoodDetail(recipeId: Int, itemId: Int, itemType: Int, unit: Int) {
        VelroNoRepository()
            .changeRecipeMethodFood2(DateUtils2.todaySeconds(), recipeId, itemId, itemType, unit)
            .subscribe(object : SimpleDisposableObserver<SimpleHttpResponse>(AppContextHolder.getApplication()) {
                override fun onStart() {
                    super.onStart()
                    isLoading.value = true
                }

                override fun onNext(httpResponse: SimpleHttpResponse) {
                    super.onNext(httpResponse)
                    isLoading.value = false
                    // False both when the result is missing and when its code is anything but 0.
                    isSuccess.value = null != httpResponse.result &&
                            httpResponse.result.code == 0
                }

                override fun onError(e: Throwable) {
                    isLoading.value = false
                    // Computed for every error as the fallback message.
                    val error = HttpExceptionHelper.handleException(BaseApplication.mContext, e)
                    if (e is HttpResultError) {
                        // Code 24001 also clears the stored member status before the message is
                        // published.
                        if (e.code == 24001) {
                            PlusMemberService.getRepository()
                                .clearMemberStatus()
                        }
                        // The server's own message is used when it has a value; otherwise the
                        // helper's message is used.
                        if (StringUtil.hasValue(e.msg)) {
                            errorMessage.value = e.msg
                        } else {
                            errorMessage.value = error.msg
                        }

                    } else {
                        errorMessage.value = error.msg
                    }
                }
            })
    }


    /**
     * Overwrites the weight on each bean in place and returns the same list. stableParam is the
     * target calorie count, so a bean with defaultQuantity 100 and calory 120 gets weight 125
     * against a target of 150.
     */
    fun applyPortionWeights(stableParam: Int, list: List<FoodBean>): List<FoodBean> {
        for (bean in list) {
            bean.weight = FoodWeightHelper.roundedPortion(
                stableParam,
                bean.defaultQuantity,
                bean.calory
            )
        }
        return list
    }

    /**
     * 获取食物列表
     */
    fun loadExchangeFoods(food: Food?, type: String?) {
        // Without a food no request is made, and the list LiveData keeps its old value.
        if (null == food) {
            return
        }
        // The report use case is fetched through the Hilt entry point on the application on each
        // call.
        EntryPointAccessors.fromApplication(AppContextHolder.getApplication(), ReportEntryPoint::class.java).getReportUseCase()
            .getRecipeMethodChangeFoodList3(food.exchangeTag, type)
            .subscribe(object : SimpleErrorToastDisposableObserver<HttpResponse<List<FoodBean>>>(AppContextHolder.getApplication()) {
                override fun onNext(bean: HttpResponse<List<FoodBean>>) {
                    super.onNext(bean)
                    if (bean.checkIsAskSuccess(false)) {
                        // Weights are computed against the original food's calories before
                        // observers see the list.
                        foodList.value =
                            applyPortionWeights(
                                stableParam = food.getCalory(),
                                bean.data
                            )
                    } else {
                        // A failed check publishes an empty list instead of leaving the previous
                        // one in place.
                        foodList.value = ArrayList()
                    }
                }

            })
    }

}
