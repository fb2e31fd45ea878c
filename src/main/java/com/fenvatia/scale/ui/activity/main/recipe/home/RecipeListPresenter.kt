/*
 * Drives the recipe list screen through the view contract: initData fetches the home payload once
 * and hands each section to the view, while reloadRecipes and loadMore page through recommended
 * recipes for one category. reloadRecipes resets the paging fields, and they move forward only
 * when a successful response arrives. requestVersion tags each paged request so that replies
 * issued before the latest reload are dropped. Every request goes through the base class's
 * subscribe, and each non-stale reply or error ends with view.refreshComplete.
 */
package com.fenvatia.scale.ui.activity.main.recipe.home

import com.fenvatia.haoqing.MainApplication
import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver as HttpResponseObserver
import com.fenvatia.scale.ui.activity.main.recipe.RecipeModel
import com.fenvatia.scale.ui.activity.main.recipe.bean.RecipeListBean
import com.fenvatia.haoqing.ui.base.BaseDestroyPresenter

class RecipeListPresenter(private val view: RecipeContract.RecipeView) : BaseDestroyPresenter(), RecipeContract.Presenter {
    /**
     * Created on first use, which is the first request made by either loader.
     */
    private val recipeModel: RecipeModel by lazy { RecipeModel() }

    /**
     * Running total of recipes received since the last reload. It is compared with the server's
     * total to decide hasMore.
     */
    private var loadedCount = 0

    private var categoryId = 0

    /**
     * Last page that loaded successfully. loadMore asks for the next page after it.
     */
    private var pageIndex = 1

    /**
     * Set to false once loadedCount reaches the server total. While it is false, loadMore sends no
     * request.
     */
    private var hasMore = true

    /**
     * Raised on each reload. For example, if a reload for category 3 takes version 1 and a reload
     * for category 5 then takes version 2 before the first reply arrives, that first reply sees 1
     * != 2 and is ignored.
     */
    private var requestVersion = 0


    override fun reloadRecipes(categoryId: Int) {
        this.categoryId = categoryId
        // Raised before the request is sent, so the new request captures the new version.
        requestVersion++
        pageIndex = 1
        loadedCount = 0
        hasMore = true
        // Until reloadRecipes runs, categoryId is 0, and loadMore would use that value.
        loadRecommendRecipes(categoryId, 1)
    }

    override fun loadMore() {
        if (hasMore) {
            loadRecommendRecipes(categoryId, pageIndex + 1)
        } else {
            // No network call is made here, so the refresh indicator is ended at once.
            view.showNoMoreMsg()
            view.refreshComplete()
        }
    }

    private fun loadRecommendRecipes(categoryId: Int, pageIndex: Int) {
        // Captured now and checked in the callback against whatever requestVersion is by then.
        val version = requestVersion
        subscribe(recipeModel.getRecommendRecipes(categoryId, pageIndex),
                object : HttpResponseObserver<HttpResponse<RecipeListBean>>(MainApplication.mContext) {
                    override fun onNext(response: HttpResponse<RecipeListBean>) {
                        super.onNext(response)
                        // Checked before refreshComplete so that a stale reply cannot end the
                        // indicator of a newer refresh.
                        if (version != requestVersion) return
                        view.refreshComplete()
                        response.apply {
                            // When the code is non-zero or data is missing, only refreshComplete
                            // runs and the paging state stays as it was.
                            if (result != null && result.code == 0 && data != null) {
                                loadedCount += data.recipeList.size
                                this@RecipeListPresenter.pageIndex = pageIndex
                                // For example, with total 25 and 10 recipes per page: after page
                                // 1, loadedCount is 10 and hasMore is true; after page 3,
                                // loadedCount is 25 and hasMore is false.
                                hasMore = loadedCount < data.total
                                val recipeList = data.recipeList
                                // The flag is true for any page after the first, so the view can
                                // tell a continuation from a fresh first page.
                                view.showRecommendRecipeData(recipeList, pageIndex != 1)
                            }
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        // An error leaves pageIndex, loadedCount and hasMore unchanged.
                        view.refreshComplete()
                    }
                })
    }

    override fun initData() {
        loadRecipeHome(1)
    }

    /**
     * 加载食谱首页数据
     */
    private fun loadRecipeHome(pageIndex: Int) {
        subscribe(recipeModel.getRecipeHome(pageIndex),
                object : HttpResponseObserver<HttpResponse<RecipeListBean>>(MainApplication.mContext) {
                    override fun onNext(response: HttpResponse<RecipeListBean>) {
                        super.onNext(response)
                        // This reply is not checked against requestVersion.
                        view.refreshComplete()
                        response.apply {
                            if (result != null && result.code == 0 && data != null) {
                                // The tip is shown only when the flag equals 1; any other value
                                // passes false.
                                view.showUpgradeTip(data.showUpgradeTip == 1)
                                //进行中食谱数据
                                data.activeRecipe?.run {
                                    view.showActiveRecipeData(this)
                                }
                                //换静食谱数据
                                data.mealReplacementRecipe?.apply {
                                    // An empty list is not passed to the view.
                                    if (size > 0) {
                                        view.showSubstituteRecipeData(this)
                                    }
                                }
                                //自定义食谱
                                data.privateRecipe?.run {
                                    view.showCustomRecipeData(this)
                                }
                                // Called on every successful reply, even when privateRecipe is
                                // null.
                                view.showCustomRecipeTitle()
                                data.recipeTagList.tags?.apply {
                                    if (size > 0) {
                                        view.showCustomRecipeTab(this)
                                    }
                                }
                            }
                        }
                    }

                    override fun onError(throwable: Throwable) {
                        super.onError(throwable)
                        view.refreshComplete()
                    }
                })
    }
}
