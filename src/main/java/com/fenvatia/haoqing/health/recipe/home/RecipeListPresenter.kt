/*
 * Drives a recipe home screen. initData fetches first-page home data and hands each section to the
 * view, while refresh and loadMore fetch tag-filtered recipe pages. The list path shares paging
 * state across refresh, loadMore and the list reply handler: a running item count, the current
 * page, a more-pages flag and the tag from the last refresh. Every reply calls refreshComplete on
 * the view, except list replies dropped as stale.
 */
package com.fenvatia.haoqing.health.recipe.home

import com.fenvatia.haoqing.common.HttpResponse
import com.fenvatia.haoqing.common.SimpleErrorToastDisposableObserver
import com.fenvatia.haoqing.health.recipe.bean.RecipeListBean
import com.fenvatia.haoqing.health.recipe.home.RecipeListContract.RecipeListView
import com.fenvatia.haoqing.health.recipe.home.RecipeListContract.StatisticsCardContract
import com.fenvatia.haoqing.ui.base.BasePresenter
import com.fenvatia.lib.application.BaseApplication
import health.recipe.api.RecipeRepository

class RecipeListPresenter(private val view: RecipeListView) :
    BasePresenter(), StatisticsCardContract {
    private val api: RecipeRepository by lazy { RecipeRepository() }

    /**
     * Running count of list items received since the last refresh, compared with the server total
     * to set hasMore.
     */
    private var pageSize: Int = 0
    private var hasMore = true
    private var currentPage = 1
    /**
     * Holds the tag id passed to the last refresh, which loadMore reuses.
     */
    private var requestedPage = 0
    // Raised on each refresh; a list reply from an earlier refresh is dropped.
    private var requestVersion = 0

    override fun initData() {
        loadHomeData(1)
    }

    override fun refresh(tagId: Int) {
        requestedPage = tagId
        requestVersion++
        currentPage = 1
        pageSize = 0
        hasMore = true
        loadRecipeList(tagId, 1)
    }

    override fun loadMore() {
        if (!hasMore) {
            view.showNoMoreMsg()
            view.refreshComplete()
            return
        }
        // The page number is advanced once the next page has loaded.
        loadRecipeList(requestedPage, currentPage + 1)
    }

    private fun loadRecipeList(tagId: Int, page: Int) {
        // Captured per request so the observer can compare it with the current version when the
        // reply arrives.
        val version = requestVersion
        subscribeAndTrack(
            api.listRecipesByTag(tagId, page),
            object :
                SimpleErrorToastDisposableObserver<HttpResponse<RecipeListBean>>(BaseApplication.mContext) {
                override fun onNext(value: HttpResponse<RecipeListBean>) {
                    super.onNext(value)
                    // A stale reply returns before refreshComplete, leaving that call to the newer
                    // request's reply.
                    if (version != requestVersion) return
                    view.refreshComplete()
                    // A missing result or non-zero code stops here without changing any paging
                    // state.
                    if (value.result == null || value.result.code != 0) return
                    value.data?.let {
                        pageSize += it.recipeList.size
                        currentPage = page
                        // If each page returns 10 items and total is 25, pageSize is 20 after page
                        // 2, so hasMore stays true. After page 3 it is 25, so hasMore turns false.
                        hasMore = pageSize < it.total
                        // The flag is true only for pages after the first.
                        view.showRecipeList(it.recipeList, page != 1)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.refreshComplete()
                }
            },
        )
    }

    /**
     * Unlike the list path, this reply has no version check.
     */
    private fun loadHomeData(tagId: Int) {
        subscribeAndTrack(
            api.getRecipeListFirstPage(tagId),
            object :
                SimpleErrorToastDisposableObserver<HttpResponse<RecipeListBean>>(BaseApplication.mContext) {
                override fun onNext(value: HttpResponse<RecipeListBean>) {
                    super.onNext(value)
                    view.refreshComplete()
                    if (value.result == null || value.result.code != 0) return
                    value.data?.let { bean ->
                        if (bean.showUpgradeTip == 1) {
                            view.onRefreshState(true)
                        } else {
                            view.onRefreshState(false)
                        }
                        bean.activeRecipe?.let {
                            view.onActiveRecipe(it)
                        }
                        bean.mealReplacementRecipe?.apply {
                            if (isNotEmpty()) {
                                view.onMoreRecipes(this)
                            }
                        }
                        bean.privateRecipe?.let {
                            view.onRecipeDeleted(it)
                        }
                        // Runs whenever data is present, even if the optional sections above are
                        // null.
                        view.showSelectedRecipeTitle()
                        bean.recipeTagList.tags?.apply {
                            if (isNotEmpty()) view.onTagsLoaded(this)
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.refreshComplete()
                }
            },
        )
    }
}
