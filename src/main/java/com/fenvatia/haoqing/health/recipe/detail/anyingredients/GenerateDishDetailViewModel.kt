/*
 * Runs a recipe-generation screen. submitGenerateRequest sends the request and, when it succeeds,
 * passes the returned generateCode to pollGenerateStatus. That method drives a lazily created
 * poller, and onCleared destroys it. Every state goes out through recipeLiveData as a
 * RecipeDataBean whose status is 0 while pending and -1 after a failure. fetchPunchFoods and
 * syncCheckedFoods handle the punch-card side: they report fast cards through SyncCallback or
 * signal completion through syncDoneLiveData, while filterFoodsByIds and getMealTitle build
 * display data.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import analytics2.SensorsTracker
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import appcontext.AppContextHolder
import app.base.BaseViewModel
import com.fenvatia.haoqing.common.HttpExceptionHelper
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.HttpResultError
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.bean.HealthHomeBean
import com.fenvatia.haoqing.health.bean.RecipeDataBean
import com.fenvatia.haoqing.health.bean.UniqueCodeBean
import com.fenvatia.haoqing.member.export.HaoqingPlusMemberDialogModule
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.lib.application.BaseApplication
import app.health4.ResultHolders
import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import app.di4.PlusMemberService
import app.di4.getRepository
import org.greenrobot.eventbus.EventBus
import health.recipe.api.RecipeRepository
import app.locator2.ReportUseCase
import app.health.ReportEntryPoint
import dagger.hilt.android.EntryPointAccessors
import com.fenvatia.haoqing.ui.ActivityStack
import toast.AppToast
import app.util7.ResourceUtils
import app.util7.startOfTodaySeconds

class GenerateDishDetailViewModel : BaseViewModel() {
    /**
     * One repository instance serves both createRecipe and syncFoodToPunchCard for this
     * ViewModel's lifetime.
     */
    private val repository = RecipeRepository()

    // 食谱生成状态
    val recipeLiveData = MutableLiveData<RecipeDataBean>()

    // 打卡同步完成
    val syncDoneLiveData = MutableLiveData<Boolean>()

    /**
     * Built on first access and reused by every poll, so all polling for this screen goes through
     * one poller.
     */
    val statusPoller by lazy { AnyIngredientsPoller() }


    fun submitGenerateRequest(foodWeight: Float, mealType: Int, postType: Int, imgUrl: String, content: String,punchId:Long) {
        // Start of today in seconds, stored as the bean's createTime.
        val scanDate = startOfTodaySeconds()

        // As UniqueCodeObserver's placeholder: the request's date and meal go to dateNum and mealType.
        val bean = RecipeDataBean(
            dateNum = mealType.toLong(),
            createTime = scanDate,
            mealType = postType,
            imgUrl = imgUrl,
            content = content,
            relatedId = punchId
        )

        // The same bean instance is updated and posted again from every callback below and from
        // pollGenerateStatus, so observers keep receiving one object whose status changes.
        repository.createRecipe(foodWeight, mealType, postType, imgUrl, content,punchId)
            .subscribe(object : Observer<HttpResponse<UniqueCodeBean>> {
                override fun onNext(response: HttpResponse<UniqueCodeBean>) {
                    if (response.checkIsAskSuccess(false)) {
                        bean.generateCode = response.getData().uniqueCode
                        bean.status = 0
                        // Polling starts before the first post, and the bean then goes out with
                        // status 0 so the screen can show the pending state right away.
                        pollGenerateStatus(bean)
                        recipeLiveData.value = bean
                    } else {
                        AppToast.makeShortToast(response.result.msgcn)
                        bean.status = -1
                        recipeLiveData.value = bean


                    }
                }

                // Server error codes choose the reaction: 232005 and 232006 open the membership
                // dialog with the expired or trial-limit module instead of a toast, and every
                // other code shows the server message; non-HTTP errors get a message from
                // HttpExceptionHelper.
                override fun onError(e: Throwable) {
                    if (e is HttpResultError) {

                        when(e.code){
                            1332->{
                                AppToast.makeShortToast(e.message)
                            }
                            232004 ->{
                                AppToast.makeShortToast(e.message)
                            }
                            232005 ->{
                                showMemberDialog(HaoqingPlusMemberDialogModule.MODULE_ANY_INGREDIENTS_EXPIRED)
                            }

                            232006 ->{
                                showMemberDialog(HaoqingPlusMemberDialogModule.MODULE_ANY_INGREDIENTS_TRIAL_LIMIT)
                            }

                            else ->{
                                AppToast.makeShortToast(e.message)
                            }

                        }

                    }else{
                        val errBean =
                            HttpExceptionHelper.convert(BaseApplication.mContext, e)
                        AppToast.makeShortToast(errBean.msg)
                    }
                    // Every error path ends here, so observers always leave the pending state with
                    // status -1.
                    bean.status = -1
                    recipeLiveData.value = bean
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onComplete() {
                }
            })
    }

    /**
     * Shows the renewal dialog only when the top activity is a FragmentActivity that is not
     * finishing; otherwise the call does nothing.
     */
    fun showMemberDialog(dialogModule:HaoqingPlusMemberDialogModule){

        val activity =
            ActivityStack.getInstance().getTopActivity()

        if(activity is FragmentActivity && !activity.isFinishing){
            PlusMemberService.getRepository().showPlusMemberRenewalDialog(activity,dialogModule, false)
        }
    }

    /**
     * Each poll callback posts to recipeLiveData; only onSuccess posts the poller's own bean,
     * while the others reuse the submitted bean.
     */
    fun pollGenerateStatus(recipeDataBean: RecipeDataBean) {
        statusPoller.poll(recipeDataBean.generateCode, object : AnyIngredientsPoller.PollCallback {
            override fun onSuccess(recipeData: RecipeDataBean) {
                recipeLiveData.value = recipeData
            }

            override fun onPending() {
                recipeDataBean.status = 0

                recipeLiveData.value = recipeDataBean

            }

            // Prefers the poller's error bean when one is given; otherwise it marks the submitted
            // bean failed. The toast appears only for a non-empty message.
            override fun onFailure(errorMsg: String, errorData: RecipeDataBean?) {
                if (errorData != null) {
                    recipeLiveData.value = errorData
                } else {
                    recipeDataBean.status = -1
                    recipeLiveData.value = recipeDataBean
                }
                if (!TextUtils.isEmpty(errorMsg)) {
                    AppToast.makeToast(errorMsg)
                }
            }

            // A timeout counts as a failure: status -1 plus a fixed timeout message.
            override fun onTimeout() {
                recipeDataBean.status = -1
                recipeLiveData.value = recipeDataBean
                AppToast.makeToast(R.string.any_ingredients_recognition_timeout)
            }
        })
    }



    override fun onCleared() {
        super.onCleared()
        // Stops the poller when the ViewModel is cleared.
        statusPoller.destroy()
    }


    /**
     * 获取打卡食物
     */
    fun fetchPunchFoods(punchId: Long,foodList: List<FoodsRecommend>, callback: SyncCallback? = null){
        // The report use case comes from the application's Hilt entry point instead of the
        // constructor.
        val app = AppContextHolder.getApplication()
        (EntryPointAccessors.fromApplication(app, ReportEntryPoint::class.java).reportUseCase.getHealthHome(punchId)).subscribe(object :
            SimpleErrorToastDisposableObserver<HttpResponse<HealthHomeBean>>(app) {
            override fun onNext(response: HttpResponse<HealthHomeBean>) {
                if (response.getData() != null) {
                    // The first punched food whose punchType matches a recommendation with
                    // non-empty food and that is a fast card triggers onFastCardFound and returns,
                    // so onNoFastCard is skipped. Example: a food with punchType 7 and isFastCard
                    // true, plus a mealType 7 recommendation holding two foods, gives
                    // onFastCardFound. If the response data is null, neither callback runs.
                    for (bean in response.data.foods) {
                        val recommend: FoodsRecommend? = findByMealType(foodList,bean.punchType)

                        if (recommend != null) {
                            if (recommend.food != null && recommend.food!!.isNotEmpty() && bean.isFastCard) {
                                callback?.onFastCardFound()
                                return
                            }
                        }
                    }
                    callback?.onNoFastCard()
                }
            }
        })
    }

    /**
     * find returns the first recommendation with that meal type, so any later duplicate is
     * ignored.
     */
    private fun findByMealType(foodIDList: List<FoodsRecommend>,mealType: Int): FoodsRecommend? {
        return foodIDList.find { it.mealType == mealType }
    }

    /**
     * 同步被勾选的食物ids
     * @param ids 食物ids，以逗号分割
     * @param foodList  全部推荐食物列表
     */
    fun syncCheckedFoods(ids: String, foodList: List<FoodsRecommend>) {
        // ids is a comma-separated id string. On failure the base observer handles the error and
        // syncDoneLiveData is not set.
        repository.syncFoodToPunchCard(ids)
            .subscribe(object :
                SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {


                override fun onStart() {
                    super.onStart()

                }

                override fun onError(e: Throwable) {
                    super.onError(e)


                }

                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    // On success the event is posted first, then the selected foods are tracked,
                    // and only then is completion signalled to observers.
                    EventBus.getDefault().post(ResultHolders.FoodSyncedEvent())
                    trackSelectedFoods(foodList)
                    syncDoneLiveData.value = true
                }
            })
    }


    /**
     * Sends one tracking call per food item, with arguments in this order: meal name, food name,
     * calories as text, and the source label.
     */
    private fun trackSelectedFoods(recommend: List<FoodsRecommend>) {
        // 餐次名称，食物名称，食物热量，来源
        recommend.forEach { recommendItem ->
            val mealName: String = HealthCalculationHelper.getMealName(recommendItem.mealType)
            recommendItem.food.forEach { foodItem ->
                val data = arrayOf(
                    mealName,
                    foodItem.name,
                    foodItem.calory.toString(),
                    "有什么食材"
                )

               SensorsTracker.getInstance().trackRecordFood(false,*data)
            }
        }
    }

    fun getMealTitle(recipeDataBean: RecipeDataBean): String {
        //6(早餐),7(午餐),8(晚餐)
        return when (recipeDataBean.mealType) {
            6 -> ResourceUtils.getString(R.string.health_punch_breakfast_add)
            7 -> ResourceUtils.getString(R.string.health_punch_lunch_add)
            8 -> ResourceUtils.getString(R.string.health_punch_dinner_add)
            else -> ResourceUtils.getString(R.string.any_ingredients_three_meals)
        }
    }

    /**
     * 按食物ids过滤推荐食物
     */
    fun filterFoodsByIds(foodIds: String, foodList: List<FoodsRecommend>): List<FoodsRecommend> {
        // 1. 将ID字符串转换为Set集合（高效查找）
        val selectedIds = foodIds.split(",")
            .filter { it.isNotBlank() }
            .toSet()

        // 2. 遍历嵌套结构并过滤
        return foodList.mapNotNull { recommend ->
            // 对每个recommend的food列表进行过滤
            val filteredFoods = recommend.food.filter { food ->
                selectedIds.contains(food.id.toString())
            }

            // 如果过滤后还有food数据，则创建新的recommend
            if (filteredFoods.isNotEmpty()) {
                // 创建新的recommend对象，仅保留匹配的food
                FoodsRecommend().apply {
                    // Builds a new FoodsRecommend that keeps the meal type and calory, so the
                    // input list is left unchanged.
                    mealType = recommend.mealType
                    calory = recommend.calory
                    food = filteredFoods
                }
            } else {
                // Recommendations with no selected food are dropped from the result entirely.
                null
            }
        }

    }


    /**
     * 快捷卡片处理
     */
   public interface SyncCallback {
        /**
         * Called at most once per fetch, for the first matching fast card.
         */
        fun onFastCardFound()
        /**
         * Called only when the response had data and no matching fast card was found.
         */
        fun onNoFastCard()
    }

}
