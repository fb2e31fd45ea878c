/*
 * Presenter for the recipe-in-use screen: it stops a recipe, loads one day's detail, builds and
 * uploads a share payload, and syncs checked foods, then sends analytics events for each.
 * loadRecipeDetail caches its result in recipeDetail, and shareRecipe and the report helpers read
 * that cache, so they do little or nothing until a detail has loaded. Each request goes through
 * subscribeWithDisposable with an observer that calls showLoading(false, …) on start and
 * showLoading(true, …) once a result or error arrives. Only the detail load passes true as the
 * second argument.
 */
package com.fenvatia.haoqing.health.recipe.detail

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.export.getCommunityApi
import com.fenvatia.haoqing.export.getTargetApi
import com.fenvatia.haoqing.export.community.Community
import com.fenvatia.haoqing.export.target.TargetApi
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.export.HealthEvents
import com.fenvatia.haoqing.health.recipe.RecipeRepository
import com.fenvatia.haoqing.health.recipe.bean.RecipeDetailBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeShareUploadBean
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.NumberUtils
import org.greenrobot.eventbus.EventBus
import logging.Logger

class UsingRecipePresenter(private val view: UsingRecipeContract.View2) : BaseDestroyPresenter(), UsingRecipeContract.Presenter {

    /**
     * Created on first use, so no repository exists until the first request.
     */
    private val recipeModel: RecipeRepository by lazy { RecipeRepository() }

    /**
     * Set only by a successful detail load whose data is non-null, and each later load overwrites
     * it; share and reporting depend on it.
     */
    private var recipeDetail: RecipeDetailBean? = null

    /**
     * 停止当前健康计划
     */
    override fun stopRecipe(id: Int) {
        // Loading is hidden before the result is checked, so a null result only ends loading. On
        // code 0, the finish event is reported with the cached name before the view is told the
        // recipe stopped.
        subscribeWithDisposable(recipeModel.stopRecipe(id), object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            override fun onNext(t: SimpleHttpResponse) {
                super.onNext(t)
                view.showLoading(true, false)
                t.result?.let { result ->
                    if (result.code == 0) {
                        reportRecipeFinished()
                        view.stopRecipeSuccess()
                    } else {
                        // A null or blank server message is replaced with a fallback, so
                        // stopRecipeFailure never receives a blank string.
                        var errorMsg = result.msgcn
                        if (errorMsg.isNullOrBlank()) {
                            errorMsg = "请稍后再试"
                        }
                        view.stopRecipeFailure(errorMsg)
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
        })
    }

    /**
     * When data is null, the cache and the view keep their previous content; only the loading
     * state changes.
     */
    override fun loadRecipeDetail(recipeId: Int, dayNum: Int) {
        subscribeWithDisposable(recipeModel.getRecipeDetail(recipeId, dayNum), object : SimpleErrorToastDisposableObserver<HttpResponse<RecipeDetailBean>>(BaseApplication.mContext) {
            override fun onNext(t: HttpResponse<RecipeDetailBean>) {
                super.onNext(t)
                view.showLoading(true, true)
                t.data?.let {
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
        })
    }

    override fun shareRecipe() {
        recipeDetail?.apply {
            // Without an image URL, or without a cached detail, no share request is made and the
            // view gets nothing.
            val recipeImgUrl = imgUrl ?: return@apply
            val shareInfo = HtmlShareInfoBean()
            shareInfo.shareIcon = recipeImgUrl
            shareInfo.shareTitle = "我发现“" + name + "”食谱效果真的很棒，强烈推荐你使用"
            shareInfo.shareContent = "由专业的营养师制定的饮食计划，可以通过吃出健康身材"
            val diet = ArrayList<FoodsRecommend>()
            // Only the first day's foods go into the payload, and an empty day list uploads an
            // empty food list.
            if (recipeDetailList.isNotEmpty()) {
                diet.addAll(recipeDetailList.first().foodList)
            }
            val uploadBean = RecipeShareUploadBean()
            uploadBean.effect = effect
            // The effect bounds go through NumberUtils.roundToDecimal with 2 and are sent as
            // strings.
            uploadBean.effectMin = NumberUtils.roundToDecimal(effectMin, 2).toString()
            uploadBean.effectMax = NumberUtils.roundToDecimal(effectMax, 2).toString()
            uploadBean.subtitle = subtitle
            uploadBean.name = name
            uploadBean.memo = memo
            uploadBean.type = type
            uploadBean.memoUrl = memoUrl
            uploadBean.totalDays = totalDays
            uploadBean.shareInfo = shareInfo
            uploadBean.foodList = diet
            Logger.d("======分享食谱=$uploadBean")
            // The payload is serialised with fastjson and posted as a RECIPE share. The returned
            // shareUrl completes shareInfo before it reaches the view.
            subscribeWithDisposable(Community.getCommunityApi().shareHtml(JSON.toJSONString(uploadBean), HtmlShareTypeEnum.RECIPE), object : SimpleErrorToastDisposableObserver<HttpResponse<HtmlShareBean>>(BaseApplication.mContext) {
                override fun onNext(t: HttpResponse<HtmlShareBean>) {
                    super.onNext(t)
                    view.showLoading(true, false)
                    t.data?.let {
                        // The Sina text is the title with the URL appended directly, with no
                        // separator between them.
                        shareInfo.shareSinaText = shareInfo.shareTitle + it.shareUrl
                        shareInfo.shareUrl = it.shareUrl
                        view.shareParam(shareInfo)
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
            })
        }
    }

    /**
     * foodIds is sent as given. On code 0, the view is updated, DietChangedEvent is posted, and
     * three analytics reports run in that order. Unlike the other requests, loading is hidden in
     * onComplete and onError rather than in onNext.
     */
    override fun syncFood(foodIds: String, foodList: List<FoodsRecommend>) {
        subscribeWithDisposable(TargetApi.getTargetApi().syncFoodIds(foodIds), object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            override fun onNext(t: SimpleHttpResponse) {
                super.onNext(t)
                t.result?.let { result ->
                    if (result.code == 0) {
                        view.syncFood()
                        EventBus.getDefault().post(HealthEvents.DietChangedEvent())
                        reportFoodRecords(foodIds, foodList)
                        reportRecipeName()
                        reportCompletedRecipe()
                    } else {
                        // Same fallback as in stopRecipe, so syncFoodFailure always gets a
                        // non-blank message.
                        var errorMsg = result.msgcn
                        if (errorMsg.isNullOrBlank()) {
                            errorMsg = "请稍后再试"
                        }
                        view.syncFoodFailure(errorMsg)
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

            override fun onComplete() {
                super.onComplete()
                view.showLoading(true, false)
            }
        })
    }

    private fun reportCompletedRecipe() {
        recipeDetail?.let {
            // Fires only on the last day. For example, currDayNum 7 with totalDays 7 reports, and
            // day 6 does not. The value sent is the first element of the user data array, passed
            // through roundToDecimal with 2.
            if (it.currDayNum == it.totalDays) {
                SensorsTracker.getInstance().trackRecipeCompleted(
                    NumberUtils.roundToDecimal(UserManager.getUserData(BaseApplication.mContext)[0], 2),
                    it.name
                )
            }
        }
    }

    private fun reportRecipeName() {
        // Reports an empty name when no detail has been loaded yet.
        SensorsTracker.getInstance().trackRecipeName(recipeDetail?.name ?: "")
    }

    private fun reportFoodRecords(foodIds: String, foodList: List<FoodsRecommend>) {
        // Ids are matched as exact strings against the comma-split tokens. With "12, 15", the
        // token " 15" does not match food id 15.
        val checkedIds = foodIds.split(",")
        foodList.forEach { recommend ->
            val mealTypeName = HealthCalculationHelper.getMealTypeName(recommend.mealType)
            recommend.food.forEach { food ->
                if (checkedIds.contains(food.id.toString())) {
                    // One event per checked food in each meal, so an id that appears in two meals
                    // is tracked twice.
                    SensorsTracker.getInstance().trackFoodRecord(
                        false,
                        mealTypeName, food.name, food.calory.toString(), "食谱打卡"
                    )
                }
            }
        }
    }

    private fun reportRecipeFinished() {
        // Nothing is reported if no detail is cached.
        recipeDetail?.let { SensorsTracker.getInstance().trackRecipeFinished(it.name) }
    }
}
