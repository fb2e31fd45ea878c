/*
 * Loads one recipe's detail, submits a request to use or switch to a recipe, and builds a share
 * link for the loaded recipe, reporting each outcome to the RecipeDetailContract.View2 it was
 * built with. Every request is an observable from RecipeRepository or Community, subscribed via
 * subscribeWithDisposable. Each observer calls view.showLoading(false, …) on start and
 * showLoading(true, …) on a result or error. loadRecipeDetail stores the fetched RecipeDetailBean
 * in recipeDetail, which shareRecipe and both tracking helpers read later. Until a detail load has
 * delivered data, shareRecipe does nothing and the tracked recipe name is empty.
 */
package com.fenvatia.haoqing.health.recipe.detail

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.common.SimpleHttpResponse
import com.fenvatia.haoqing.common.UserManager
import com.fenvatia.haoqing.export.community.Community
import com.fenvatia.haoqing.export.getInstance
import com.fenvatia.haoqing.health.export.RecipeEvents
import com.fenvatia.haoqing.health.recipe.RecipeRepository
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.health.recipe.bean.RecipeDetailBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeShareUploadBean
import analytics2.SensorsTracker
import com.fenvatia.haoqing.ui.activity.WebViewEventBusIds
import com.fenvatia.haoqing.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareBean
import com.fenvatia.haoqing.ui.activity.recipe.bean.HtmlShareInfoBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.NumberUtils
import logging.Logger
import org.greenrobot.eventbus.EventBus

class RecommendRecipePresenter(private val view: RecipeDetailContract.View2) :
    BaseDestroyPresenter(),
    RecipeDetailContract.Presenter {

    /**
     * Created on first use, so a presenter that never issues a request never builds a repository.
     */
    private val recipeModel: RecipeRepository by lazy { RecipeRepository() }

    /**
     * Last detail delivered by loadRecipeDetail; it stays null if the response had no data, and a
     * later load replaces it.
     */
    private var recipeDetail: RecipeDetailBean? = null

    override fun submitRecipeUse(
        recipeId: Int,
        recipeType: Int,
        isChangeRecipe: Boolean,
        changeRecipeType: Int,
        changeDayType: Int,
        fastDietDays: String
    ) {
        // isChangeRecipe is not sent; it only picks which tracking event fires after success.
        val recipeUseObservable = recipeModel.postRecipeUse(
            recipeId,
            recipeType,
            changeRecipeType,
            changeDayType,
            fastDietDays
        )
        // The second showLoading argument is false here and in shareRecipe, and true only for the
        // detail load.
        subscribeWithDisposable(recipeUseObservable, object :
            SimpleErrorToastDisposableObserver<SimpleHttpResponse>(BaseApplication.mContext) {
            override fun onStart() {
                super.onStart()
                view.showLoading(false, false)
            }

            override fun onNext(t: SimpleHttpResponse) {
                super.onNext(t)
                view.showLoading(true, false)
                // A response without a result body clears the loading state but triggers neither
                // the success nor the failure callback.
                t.result?.let { result ->
                    val currentType = recipeType
                    val isChange = isChangeRecipe
                    // Code 0 means success: habit cards are told to refresh, and an
                    // AiCustomRecipeEvent carries whether this recipe type is RECIPE_AI_CUSTOM.
                    // The view is told to switch before tracking.
                    if (result.code == 0) {
                        EventBus.getDefault().post(WebViewEventBusIds.HabitCardRefreshEvent())
                        EventBus.getDefault()
                            .post(RecipeEvents.AiCustomRecipeEvent(currentType == RecipeType.RECIPE_AI_CUSTOM.type))
                        view.useOrChangeRecipe()
                        // When isChangeRecipe is false the detail-view event is tracked; when
                        // true, the recipe-use event.
                        if (!isChange) {
                            trackRecipeDetailView()
                        } else {
                            trackRecipeUse()
                        }
                    } else {
                        // A null or blank msgcn falls back to a fixed "try again later" message,
                        // so the view always receives non-empty text.
                        val message = if (result.msgcn.isNullOrBlank()) {
                            "请稍后再试"
                        } else {
                            result.msgcn
                        }
                        view.useOrChangeRecipeFailure(message)
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showLoading(true, false)
            }
        })
    }

    private fun trackRecipeUse() {
        // Pairs the recipe the view reports as in use with the loaded detail. Each name and
        // localized type name becomes "" when its source is null.
        val currentRecipeName = view.getUsingRecipeData()?.let {
            BaseApplication.mContext.getString(RecipeType.findByType(it.type).typeName)
        } ?: ""
        val recipeTypeName = recipeDetail?.let {
            BaseApplication.mContext.getString(RecipeType.findByType(it.type).typeName)
        } ?: ""
        SensorsTracker.getInstance().trackRecipeUseEvent(
            view.getUsingRecipeData()?.name ?: "",
            currentRecipeName,
            recipeDetail?.name ?: "",
            recipeTypeName
        )
    }

    private fun trackRecipeDetailView() {
        // Sends the first element of UserManager.getScreenSize formatted to two decimals, together
        // with the loaded recipe name or "".
        SensorsTracker.getInstance().trackRecipeDetailView(
            NumberUtils.formatDecimal(
                UserManager.getScreenSize(BaseApplication.mContext)[0],
                2
            ),
            recipeDetail?.name ?: ""
        )
    }

    override fun loadRecipeDetail(recipeId: Int, isSeeAll: Int) {
        val detailObservable = recipeModel.getRecipeDetail(recipeId, isSeeAll)
        subscribeWithDisposable(detailObservable, object :
            SimpleErrorToastDisposableObserver<HttpResponse<RecipeDetailBean>>(BaseApplication.mContext) {
            override fun onStart() {
                super.onStart()
                view.showLoading(false, true)
            }

            override fun onNext(t: HttpResponse<RecipeDetailBean>) {
                super.onNext(t)
                view.showLoading(true, true)
                t.data?.let {
                    // Cached before the view renders, so a share or tracking call made from
                    // showRecipeDetailData already sees this recipe.
                    this@RecommendRecipePresenter.recipeDetail = it
                    view.showRecipeDetailData(it)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showLoading(true, true)
            }
        })
    }

    /**
     * 分享食谱
     */
    override fun shareRecipe(recipeUrl: String) {
        // Without a loaded detail the call returns without a request or any loading change.
        recipeDetail?.also { recipe ->
            val bean = HtmlShareInfoBean().apply {
                setShareIcon(recipeUrl)
                setShareTitle("我发现“${recipe.name}”食谱效果真的很棒，强烈推荐你使用")
                setShareContent("由专业的营养师制定的饮食计划，可以通过吃出健康身材")
            }
            val foodList = ArrayList<FoodsRecommend>().apply {
                // Only the first day's foods are shared; an empty recipeDetailList yields an empty
                // food list instead of an index error.
                if (recipe.recipeDetailList.isNotEmpty()) {
                    addAll(recipe.recipeDetailList[0].foodList)
                }
            }
            val shareObj = RecipeShareUploadBean().apply {
                effect = recipe.effect
                effectMin = NumberUtils.formatDecimal(recipe.effectMin, 2).toString()
                effectMax = NumberUtils.formatDecimal(recipe.effectMax, 2).toString()
                subtitle = recipe.subtitle
                name = recipe.name
                memo = recipe.memo
                type = recipe.type
                memoUrl = recipe.memoUrl
                totalDays = recipe.totalDays
                shareInfo = bean
                setFoodList(foodList)
            }
            Logger.d("======分享食谱=$shareObj")
            // The upload bean is serialized to JSON at this point, so the shareUrl set on bean in
            // onNext is not part of the uploaded shareInfo.
            val reportObservable = Community.getInstance()
                .shareHtml(
                    JSON.toJSONString(shareObj),
                    HtmlShareTypeEnum.RECIPE
                )
            subscribeWithDisposable(reportObservable, object :
                SimpleErrorToastDisposableObserver<HttpResponse<HtmlShareBean>>(BaseApplication.mContext) {
                override fun onStart() {
                    super.onStart()
                    view.showLoading(false, false)
                }

                override fun onNext(t: HttpResponse<HtmlShareBean>) {
                    super.onNext(t)
                    view.showLoading(true, false)
                    t.data?.let {
                        // The Sina text is the share title followed directly by the returned URL,
                        // with no separator. The view gets the same bean that was embedded in the
                        // upload, now completed with the URL.
                        bean.setShareSinaText(bean.shareTitle + it.shareUrl)
                        bean.shareUrl = it.shareUrl
                        view.shareParam(bean)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.showLoading(true, false)
                }
            })
        }
    }
}
