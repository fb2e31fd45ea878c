/*
 * Presenter that loads a recipe's detail for a date range, stops a recipe, syncs checked foods and
 * builds share links, passing each network result on to the RecipeDetailView. updateMenuStatus
 * stores the fetched RecipeDetailBean in recipeDetail. The share flow, the tracking calls and the
 * completion report all read that field, so they do nothing or send empty names until a load has
 * succeeded. Each request goes through subscribeAndTrack with an observer that calls showLoading
 * with false as its first argument in onStart, and with true once a result or error arrives. A
 * result code of 0 counts as success; any other code reaches the view with the server's msgcn text
 * or a generic fallback.
 */
package com.fenvatia.haoqing.health.recipe.detail

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.bean.RecipeDataBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeDetailBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeShareUploadBean
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import app.locator.htmlShareApi
import app.share3.HtmlShareApi
import app.date.NumberUtils
import app.util7.UserInfoUtil
import app.logging.FileLogger
import analytics2.SensorsTracker
import health.recipe.api.RecipeRepository
import core.CoreProvidedType
import app.locator.resolve
import com.fenvatia.haoqing.health.export.HealthEvents

class RecipeDetailPresenter2 (private val view: RecipeDetailContract.RecipeDetailView): BasePresenter(), RecipeDetailContract.RecipeDetailPresenter {

    /**
     * Created on first use, then reused for the stop, latest and detail requests.
     */
    private val apiService: RecipeRepository by lazy { RecipeRepository() }

    /**
     * Stays null until updateMenuStatus receives data; a later response with null data keeps the
     * previous value.
     */
    private var recipeDetail: RecipeDetailBean?= null

    override fun onStopRecipeClick(){
        // Nothing is shared until a detail has been loaded, and nothing is shared when that
        // detail's imgUrl is null either.
        val detail = recipeDetail ?: return
        detail.imgUrl?.let {
            val htmlShareInfoBean= HtmlShareInfoBean()
            htmlShareInfoBean.shareIcon= it
            htmlShareInfoBean.shareTitle = "我发现“${detail.name}”食谱效果真的很棒，强烈推荐你使用"
            htmlShareInfoBean.shareContent = "由专业的营养师制定的饮食计划，可以通过吃出健康身材"
            val foodList = mutableListOf<FoodsRecommend>()
            // Only the first day's food list is sent; an empty day list sends an empty food list.
            if(detail.recipeDetailList.isNotEmpty()){
                foodList.addAll( detail.recipeDetailList[0].foodList )
            }
            val recipeShareUploadBean = RecipeShareUploadBean()
            recipeShareUploadBean.effect = detail.effect
            // Both effect bounds go through NumberUtils.roundHalfUp with 2 places and are sent as
            // strings.
            recipeShareUploadBean.effectMin = NumberUtils.roundHalfUp(detail.effectMin, 2).toString()
            recipeShareUploadBean.effectMax = NumberUtils.roundHalfUp(detail.effectMax, 2).toString()
            recipeShareUploadBean.subtitle = detail.subtitle
            recipeShareUploadBean.name = detail.name
            recipeShareUploadBean.memo = detail.memo
            recipeShareUploadBean.type = detail.type
            recipeShareUploadBean.memoUrl = detail.memoUrl
            recipeShareUploadBean.totalDays = detail.totalDays
            recipeShareUploadBean.shareInfo = htmlShareInfoBean
            recipeShareUploadBean.foodList = foodList
            FileLogger.logError("======分享食谱=$recipeShareUploadBean")
            // The upload bean is serialized to JSON and sent with the RECIPE share type;
            // htmlShareInfoBean is captured here and completed only when the response arrives.
            subscribeAndTrack(
                HtmlShareApi.INSTANCE.htmlShareApi.getShareHtml(
                    JSON.toJSONString(recipeShareUploadBean),
                    HtmlShareTypeEnum.RECIPE),
                object : SimpleErrorToastDisposableObserver<HttpResponse<HtmlShareBean>>(BaseApplication.mContext) {
                    override fun onNext(t: HttpResponse<HtmlShareBean>) {
                        super.onNext(t)
                        view.showLoading(true, false)
                        t.data?.let { htmlShareBean->
                            htmlShareInfoBean.shareSinaText = htmlShareInfoBean.shareTitle + htmlShareBean.shareUrl
                            htmlShareInfoBean.shareUrl = htmlShareBean.shareUrl
                            view.shareParam(htmlShareInfoBean)
                        }
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLoading(true, false)
                    }

                    override fun onStart() {
                        super.onStart()
                        view.showLoading(false, false)
                    }
                }
            )
        }
    }

    /**
     * Sends stopRecommendRecipe2 for the given id. On code 0 it records the end event for the
     * loaded recipe before telling the view the stop succeeded.
     */
    override fun setCurrDate(id: Int) {
        subscribeAndTrack(
            apiService.stopRecommendRecipe2(id),
            object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    view.showLoading(true, false)
                    t.result?.let {
                        if (it.code == 0) {
                            trackRecipeAdded()
                            view.stopRecipeSuccess()
                        }else{
                            // A null or blank msgcn falls back to the generic text, so err is
                            // never null at the !! below.
                            val err = if(it.msgcn.isNullOrBlank()) "请稍后再试" else it.msgcn
                            view.stopRecipeFailure(err!!)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showLoading(true, false)
                }

                override fun onStart() {
                    super.onStart()
                    view.showLoading(false, false)
                }
            }
        )
    }

    /**
     * foodIds is a comma-separated id list; foodList supplies the meals whose foods are checked
     * against it for tracking.
     */
    override fun syncFood(foodIds: String, foodList: List<FoodsRecommend>) {
        subscribeAndTrack(
            CoreProvidedType.resolve().syncTargetFood3(foodIds),
            object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
                override fun onNext(t: SimpleHttpResponse) {
                    super.onNext(t)
                    t.result?.let {
                        if (it.code == 0) {
                            // Success order: update the view, post FoodSyncedEvent on the default
                            // EventBus, track check-ins, track usage, then run the completion
                            // check.
                            view.syncFood()
                            org.greenrobot.eventbus.EventBus.getDefault().post(HealthEvents.FoodSyncedEvent())
                            recordFoodCheckIns(foodIds,foodList)
                            trackRecipeDetailView()
                            reportCompletedRecipe()
                        }else{
                            val err = if(it.msgcn.isNullOrBlank()) "请稍后再试" else it.msgcn
                            view.syncFoodFailure(err!!)
                        }
                    }
                }

                // Unlike the other requests, loading here ends in onComplete and onError rather
                // than in onNext.
                override fun onComplete() {
                    super.onComplete()
                    view.showLoading(true, false)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showLoading(true, false)
                }

                override fun onStart() {
                    super.onStart()
                    view.showLoading(false, false)
                }
            }
        )
    }

    // Reports the current weight once the last day of the recipe is reached
    private fun reportCompletedRecipe() {
        // Needs a detail loaded by updateMenuStatus. For example, currDayNum 7 with totalDays 7
        // reports, but day 6 of 7 does not. The reported value is the first element of
        // getWeightAndBmi, rounded to 2 places.
        if(null != recipeDetail && recipeDetail?.currDayNum == recipeDetail?.totalDays){
            val weight = UserInfoUtil.getWeightAndBmi(BaseApplication.mContext)[0]
            SensorsTracker.getInstance().trackRecipesCondition( NumberUtils.roundHalfUp(weight, 2), recipeDetail!!.name)
        }
    }

    private fun trackRecipeDetailView() {
        // Sends an empty name when no detail has been loaded.
        SensorsTracker.getInstance().trackRecipesUse( recipeDetail?.name?:"", "食谱详情页")
    }

    private fun recordFoodCheckIns(foodIds:String, foodsList:List<FoodsRecommend>) {
        // Matching is exact on the strings. "12,15" gives ["12","15"], so ids 12 and 15 match but
        // id 1 does not, and "12, 15" would miss id 15 because of the space.
        val checkedIds = foodIds.split(",")
        for (foodsRecommend in foodsList) {
            // The meal name is resolved once per meal entry and shared by all of its foods.
            val mealName = HealthCalculationHelper.getMealName(foodsRecommend.mealType)
            for (food in foodsRecommend.food) {
                // A food is tracked when its id is one of the comma-separated entries of
                // foodIds, and only for entries in foodList that match.
                if (checkedIds.contains(food.id.toString())) {
                    SensorsTracker.getInstance().trackRecordFood(false, mealName, food.name, food.calory.toString(), "食谱打卡")
                }
            }
        }
    }

    private fun trackRecipeAdded() {
        // Called only after a successful stop; skips the event when no detail is loaded.
        if(null == recipeDetail)return
        SensorsTracker.getInstance().trackRecipesEnd( recipeDetail?.name )
    }

    override fun getLatest() {
        subscribeAndTrack(
            apiService.getLatestRecipe(),
            object : SimpleErrorToastDisposableObserver<HttpResponse<RecipeDataBean>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<RecipeDataBean>) {
                    super.onNext(t)
                    // data is forwarded even when null, and this request never toggles the loading
                    // indicator.
                    view.getLatestSuccess(t.data)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                }

                override fun onStart() {
                    super.onStart()
                }
            }
        )
    }

    /**
     * startDate and endDate go straight to getRecipeDetail; here the second showLoading argument
     * is true, unlike the other requests.
     */
    override fun updateMenuStatus(startDate: Int, endDate: Int) {
        subscribeAndTrack(
            apiService.getRecipeDetail(startDate, endDate),
            object :
                SimpleErrorToastDisposableObserver<HttpResponse<RecipeDetailBean>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<RecipeDetailBean>) {
                    super.onNext(t)
                    view.showLoading(true, true)
                    t.data?.let {
                        // Stored before the view is updated so that later sharing and tracking use
                        // this detail.
                        recipeDetail = it
                        view.showUsingDetailData(it)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showLoading(true, true)
                }

                override fun onStart() {
                    super.onStart()
                    view.showLoading(false, true)
                }
            }
        )
    }
}
