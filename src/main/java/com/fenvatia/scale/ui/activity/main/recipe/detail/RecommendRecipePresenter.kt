/*
 * Drives the recipe detail screen: it loads a recipe, switches to or keeps using it, and builds a
 * share page from it, reporting back through the view contract. loadRecipeDetail caches the
 * returned bean in recipeDetail. shareRecipe and both analytics reports read that cache, so until
 * a detail has loaded, sharing does nothing and the reports send empty names. Each request toggles
 * the view's loading state when it starts and again on a result or an error. A successful switch
 * posts a RecipeSwitchedEvent on the default EventBus, notifies the view, and then sends one of
 * two analytics events.
 */
package com.fenvatia.scale.ui.activity.main.recipe.detail

import com.alibaba.fastjson.JSON
import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.scale.common.SimpleHttpResponse
import analytics2.SensorsTracker
import com.fenvatia.scale.ui.activity.community.CommunityApi
import com.fenvatia.scale.ui.activity.community.bean.HtmlShareTypeEnum
import com.fenvatia.scale.ui.activity.course.CourseUtils
import com.fenvatia.scale.ui.activity.main.recipe.RecipeModel
import com.fenvatia.scale.ui.activity.main.recipe.RecipeType
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.HtmlShareInfoBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeDetailBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeDetailListBean
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeShareUploadBean
import com.fenvatia.scale.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter
import com.fenvatia.utils.common.NumberUtils
import unnamed.EventMessages
import logging.Logger

class RecommendRecipePresenter(private val view: RecommendRecipeContract.View) : BaseDestroyPresenter(),
        RecommendRecipeContract.Presenter {

    /**
     * Models are built lazily on the first request that needs them.
     */
    private val recipeModel by lazy { RecipeModel() }
    private val communityModel by lazy { CommunityApi() }

    /**
     * This field is set only by loadRecipeDetail when data is non-null, and a later load replaces
     * it.
     */
    private var recipeDetail: RecipeDetailBean? = null // 缓存一份

    /**
     * isUsing only picks the analytics event after success: false sends the weight report, and
     * true sends the using-recipe report.
     */
    override fun useOrChangeRecipe2(recipeId: Int, type: Int, isUsing: Boolean, category: Int, timePeriod: Int, fastDietDays: String) {
        val observable = recipeModel.useOrChangeRecipe(recipeId, type, category, timePeriod, fastDietDays)
        observable.doHttpSubscribe(object : HttpResponseObserver<SimpleHttpResponse>(MainApplication.mContext) {
            override fun onStart() {
                super.onStart()
                view.showLoading(isShow = false, ignoreLayer = false)
            }

            override fun onNext(body: SimpleHttpResponse) {
                super.onNext(body)
                view.showLoading(isShow = true, ignoreLayer = false)
                // A null result ends here after the loading reset, with no success or failure
                // callback.
                body.result?.apply {
                    // Zero is the only success code, and any other value takes the failure branch.
                    if (code == 0) {
                        // 通知食谱已切换
                        org.greenrobot.eventbus.EventBus.getDefault().post(EventMessages.RecipeSwitchedEvent())
                        view.useOrChangeRecipe()

                        if (!isUsing) {
                            reportRecipeWeight()
                        } else {
                            reportUsingRecipe()
                        }
                    } else {
                        // A null or blank msgcn falls back to a fixed retry message, so the
                        // failure callback never gets empty text, and the `?: ""` only satisfies
                        // typing.
                        var msg = msgcn
                        if (msg.isNullOrBlank()) {
                            msg = "请稍后再试"
                        }
                        view.useOrChangeRecipeFailure(msg ?: "")
                    }
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showLoading(isShow = true, ignoreLayer = false)
            }
        })
    }

    override fun shareRecipe(recipeUrl: String) {
        // The label lets the nested apply blocks reach detail fields that are shadowed by
        // same-named properties on the upload bean.
        recipeDetail?.apply detailBean@{
            val shareBean = HtmlShareInfoBean().apply {
                shareIcon = recipeUrl
                shareTitle = "我发现“${name}”食谱效果真的很棒，强烈推荐你使用"
                shareContent = "由专业的营养师制定的饮食计划，可以通过吃出健康身材"
            }

            // 食物列表
            val foodList = arrayListOf<FoodsRecommend>()
            // Only the first entry of recipeDetailList supplies foods. An empty list shares no
            // foods.
            if (recipeDetailList.isNotEmpty()) {
                val data = recipeDetailList.first() as RecipeDetailListBean
                foodList.addAll(data.foodList)
            }

            val uploadBean = RecipeShareUploadBean().apply {
                effect = this@detailBean.effect
                // Min and max effects are rounded to two decimals and sent as strings, so 1.2345
                // becomes "1.23".
                effectMin = NumberUtils.roundDecimal(this@detailBean.effectMin, 2).toString()
                effectMax = NumberUtils.roundDecimal(this@detailBean.effectMax, 2).toString()
                subtitle = this@detailBean.subtitle
                name = this@detailBean.name
                memo = this@detailBean.memo
                type = this@detailBean.type
                memoUrl = this@detailBean.memoUrl
                totalDays = this@detailBean.totalDays
                shareInfo = shareBean
                // The `this.` prefix is needed because the local foodList shadows the bean's
                // property.
                this.foodList = foodList
            }

            Logger.d("======分享食谱=$uploadBean")

            // The upload bean is serialized with fastjson and sent as a RECIPE share.
            communityModel.createRecipeShare(JSON.toJSONString(uploadBean), HtmlShareTypeEnum.RECIPE)
                    .doHttpSubscribe(object : HttpResponseObserver<HttpResponse<HtmlShareBean>>(MainApplication.mContext) {
                        override fun onStart() {
                            super.onStart()
                            view.showLoading(isShow = false, ignoreLayer = false)
                        }

                        override fun onNext(body: HttpResponse<HtmlShareBean>) {
                            super.onNext(body)
                            view.showLoading(isShow = true, ignoreLayer = false)
                            body.data?.let {
                                // The Sina text is the title with the returned URL appended
                                // directly. The same shareBean, now holding the URL, goes to the
                                // view, and nothing reaches the view when data is null.
                                shareBean.shareSinaText = shareBean.shareTitle + it.shareUrl
                                shareBean.shareUrl = it.shareUrl
                                view.shareParam(shareBean)
                            }
                        }

                        override fun onError(e: Throwable) {
                            super.onError(e)
                            view.showLoading(isShow = true, ignoreLayer = false)
                        }
                    })
        }
    }

    /**
     * Unlike the switch and share calls, this one passes ignoreLayer = true to both loading
     * toggles.
     */
    override fun loadRecipeDetail(recipeId: Int, type: Int) {
        recipeModel.getRecipeDetail(recipeId, type).doHttpSubscribe(object : HttpResponseObserver<HttpResponse<RecipeDetailBean>>(MainApplication.mContext) {
            override fun onStart() {
                super.onStart()
                view.showLoading(isShow = false, ignoreLayer = true)
            }

            override fun onNext(body: HttpResponse<RecipeDetailBean>) {
                super.onNext(body)
                view.showLoading(isShow = true, ignoreLayer = true)
                body.data?.let {
                    // The detail is cached before the view sees it, so a share or report triggered
                    // from the displayed data finds it.
                    recipeDetail = it
                    view.showRecipeDetailData(it)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                view.showLoading(isShow = true, ignoreLayer = true)
            }
        })
    }

    private fun reportUsingRecipe() {
        // The type is mapped to a string resource through RecipeType.findByType. A missing current
        // recipe yields an empty string.
        val oldUseRecipeType = view.getUsingRecipeData()?.let {
            MainApplication.mContext.getString(RecipeType.findByType(it.type).typeName)
        } ?: ""
        val newUseRecipeType = recipeDetail?.let {
            MainApplication.mContext.getString((RecipeType.findByType(it.type)).typeName)
        } ?: ""

        val oldRecipeName = view.getUsingRecipeData()?.name ?: ""
        val newRecipeName = recipeDetail?.name ?: ""
        // Arguments go in the order old name, old type, new name, new type.
        SensorsTracker.getInstance().trackUsingRecipe(oldRecipeName, oldUseRecipeType, newRecipeName, newUseRecipeType)
    }

    private fun reportRecipeWeight() {
        // The first value from CourseUtils.getSizes, rounded to two decimals, is sent as the
        // weight argument.
        val weight = NumberUtils.roundDecimal(CourseUtils.getSizes(MainApplication.mContext)[0], 2)
        val recipeName = recipeDetail?.name ?: ""
        SensorsTracker.getInstance().trackRecipeWeight(weight, recipeName)
    }
}
