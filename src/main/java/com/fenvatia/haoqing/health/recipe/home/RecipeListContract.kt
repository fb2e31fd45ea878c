package com.fenvatia.haoqing.health.recipe.home

import com.fenvatia.haoqing.health.recipe.bean.ActiveRecipeBean
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.health.recipe.bean.TagsBean

/**
 * The recipe home: the list page and the tag pages show what RecipeListPresenter loads.
 * Every view callback does nothing unless a page overrides it.
 */
interface RecipeListContract {

    interface RecipeListView {
        /** A page of recipes of the current tag; isLoadMore appends it. */
        fun showRecipeList(recipeList: List<RecipeBean>, isLoadMore: Boolean) {}

        fun showNoMoreMsg() {}

        fun refreshComplete() {}

        /** Whether the system-notification tip is shown. */
        fun onRefreshState(visible: Boolean) {}

        fun onActiveRecipe(activeRecipeBean: ActiveRecipeBean) {}

        fun onMoreRecipes(substituteRecipe: List<RecipeBean>) {}

        /** The user's own recipe, shown above the list. */
        fun onRecipeDeleted(customRecipeBean: RecipeBean) {}

        fun showSelectedRecipeTitle() {}

        fun onTagsLoaded(tags: List<TagsBean>) {}
    }

    interface StatisticsCardContract {
        fun initData()

        fun refresh(tagId: Int)

        fun loadMore()
    }
}
