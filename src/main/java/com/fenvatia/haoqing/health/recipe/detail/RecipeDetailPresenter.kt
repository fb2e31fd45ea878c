/*
 * Drives the recipe detail screen: it loads a recipe, keeps it, and later uses it to apply the
 * recipe to a fasting plan and to build a share page. Each of the three requests goes through
 * subscribeAndTrack with an observer that calls showLoading(false, …) when it starts and
 * showLoading(true, …) on a result or an error; only the detail load passes true as the second
 * argument. shareRecipe does nothing until loadRecipeDetail has stored a recipe, and until then
 * the analytics in submitFastDiet report empty strings for that recipe.
 */
package com.fenvatia.haoqing.health.recipe.detail

import analytics2.SensorsTracker
import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.health.recipe.bean.RecipeDetailBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeShareUploadBean
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import app.locator.htmlShareApi
import app.logging.FileLogger
import app.date.NumberUtils
import health.recipe.api.RecipeRepository
import com.fenvatia.haoqing.health.export.RecipeEvents
import app.share3.HtmlShareApi
import app.util7.UserInfoUtil

class RecipeDetailPresenter(
    private val view: RecipeDetailContract.View
) : BasePresenter(), RecipeDetailContract.Presenter {

    /**
     * Set only by a detail response that carries data, and kept when a later load fails or returns
     * no data; every other method only reads it.
     */
    private var recipeDetail: RecipeDetailBean? = null

    private val api: RecipeRepository by lazy { RecipeRepository() }

    private fun reportRecipeInfo() {
        // Localized type label of the recipe the view reports as in use, found through RecipeType
        // by that recipe's type code; empty when the view has no recipe in use.
        val usingRecipeTypeStr =
            if (view.getUsingRecipeData() == null) "" else BaseApplication.mContext.getString(
                RecipeType.getRecipeType(view.getUsingRecipeData()!!.type).typeName
            )?:""
        val aimRecipeTypeStr =
            if (recipeDetail == null) "" else BaseApplication.mContext.getString(
                RecipeType.getRecipeType(recipeDetail!!.type).typeName
            )?:""
        // Reports a replacement from the in-use recipe to the loaded one, by name and type label,
        // sending an empty string for any missing part.
        SensorsTracker.getInstance().trackRecipesReplace(
            view.getUsingRecipeData()?.name ?: "",
            usingRecipeTypeStr,
            recipeDetail?.name ?: "",
            aimRecipeTypeStr
        )
    }

    private fun reportRecipeEntry() {
        SensorsTracker.getInstance().trackUseRecipes(
            BaseApplication.mContext.let {
                // Takes the first element of the array from getWeightAndBmi and rounds it half-up
                // to two places, so 63.456 is sent as 63.46.
                NumberUtils.roundHalfUp(
                    UserInfoUtil.getWeightAndBmi(
                        it
                    )[0], 2
                )
            },
            recipeDetail?.name ?: "", view.enterMode()
        )
    }

    override fun submitFastDiet(
        fastingId: Int, type: Int, isChange: Boolean,
        changeType: Int, totalDays: Int, fastDietDays: String
    ) {
        // isChange is not sent to the server; it only decides which analytics event follows a
        // success.
        val p = api.useOrChangeRecipe2(
            fastingId,
            type,
            changeType,
            totalDays,
            fastDietDays
        )

        subscribeAndTrack(p, object : SimpleErrorToastDisposableObserver<SimpleHttpResponse>(
            BaseApplication.mContext
        ) {
            override fun onStart() {
                super.onStart()
                view.showLoading(false, false)
            }

            override fun onNext(t: SimpleHttpResponse) {
                super.onNext(t)
                view.showLoading(true, false)
                // With a null result, hiding the loading indicator is the only visible effect.
                t.result?.let {
                    // Code 0 means success: listeners get a habit-card refresh and a selection
                    // state that is true only when type is the AI custom recipe type.
                    if (it.code == 0) {
                        org.greenrobot.eventbus.EventBus.getDefault().post(WebViewEventBusIds.HabitCardRefreshEvent())
                        org.greenrobot.eventbus.EventBus.getDefault().post(RecipeEvents.SelectionState(type == RecipeType.RECIPE_AI_CUSTOM.type))
                        view.useOrChangeRecipe()
                        // A first use reports an entry event, and a change reports the replacement
                        // from the old recipe to this one.
                        if (!isChange) {
                            reportRecipeEntry()
                        } else {
                            reportRecipeInfo()
                        }
                    } else {
                        // Falls back to a fixed message when the server's msgcn is null or blank.
                        view.useOrChangeRecipeFailure(
                            if (it.msgcn.isNullOrBlank()) "请稍后再试" else it.msgcn
                        )
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showLoading(true, false)
            }
        })
    }

    override fun loadRecipeDetail(recipeId: Int, recipeType: Int) {
        val p = api.getRecipeDetail(recipeId, recipeType)

        subscribeAndTrack(p, object : SimpleErrorToastDisposableObserver<HttpResponse<RecipeDetailBean>>(
            BaseApplication.mContext
        ) {
            override fun onStart() {
                super.onStart()
                view.showLoading(false, true)
            }

            override fun onNext(t: HttpResponse<RecipeDetailBean>) {
                super.onNext(t)
                view.showLoading(true, true)
                val recipeDetailBean: RecipeDetailBean? = t.data
                // Missing data hides the loading indicator but leaves the screen and the stored
                // recipe as they were.
                if (recipeDetailBean == null) {
                    return
                }
                recipeDetail = recipeDetailBean
                view.showRecipeDetailData(recipeDetailBean)
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showLoading(true, true)
            }
        })
    }

    override fun shareRecipe(recipeUrl: String) {
        // Without a loaded recipe, sharing silently does nothing.
        recipeDetail?.let {
            val htmlShareInfoBean = HtmlShareInfoBean()
            htmlShareInfoBean.shareIcon = recipeUrl
            htmlShareInfoBean.shareTitle = "我发现“${it.name}”食谱效果真的很棒，强烈推荐你使用"
            htmlShareInfoBean.shareContent = "由专业的营养师制定的饮食计划，可以通过吃出健康身材"
            var foodList = arrayListOf<FoodsRecommend>()
            // Only the foods of the first detail entry go into the share payload; an empty list
            // sends no foods.
            if (it.recipeDetailList.isNotEmpty()) {
                foodList.addAll(it.recipeDetailList[0].foodList)
            }
            val uploadBean = RecipeShareUploadBean()
            uploadBean.apply {
                effect = it.effect
                // Effect bounds are rounded half-up to two places and sent as text, e.g. 1.236
                // becomes "1.24".
                effectMin = NumberUtils.roundHalfUp(it.effectMin, 2).toString()
                effectMax = NumberUtils.roundHalfUp(it.effectMax, 2).toString()
                subtitle = it.subtitle
                name = it.name
                memo = it.memo
                type = it.type
                memoUrl = it.memoUrl
                totalDays = it.totalDays
                shareInfo = htmlShareInfoBean
                this.foodList = foodList
            }
            FileLogger.logError("======分享食谱=$uploadBean")
            // The whole payload is serialized to JSON with fastjson and sent with the RECIPE share
            // type to get a share URL back.
            val p = HtmlShareApi.INSTANCE.htmlShareApi
                .getShareHtml(
                    JSON.toJSONString(uploadBean),
                    HtmlShareTypeEnum.RECIPE
                )
            subscribeAndTrack(
                p, object : SimpleErrorToastDisposableObserver<HttpResponse<HtmlShareBean>>(
                    BaseApplication.mContext
                ) {
                    override fun onStart() {
                        super.onStart()
                        view.showLoading(false, false)
                    }

                    override fun onNext(t: HttpResponse<HtmlShareBean>) {
                        super.onNext(t)
                        view.showLoading(true, false)
                        // Here it is the share response, not the recipe; shareParam is called only
                        // when the response has data.
                        t.data?.let {
                            // The text for Sina is the title followed directly by the URL with no
                            // separator, filled into the same bean built before the request.
                            htmlShareInfoBean.shareSinaText = htmlShareInfoBean.shareTitle + it.shareUrl
                            htmlShareInfoBean.shareUrl = it.shareUrl
                            view.shareParam(htmlShareInfoBean)
                        }

                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        view.showLoading(true, false)
                    }

                }
            )
        }
    }
}
