/*
 * Shows recommended recipes in a list that supports load-more. Each RecipeBean goes to the
 * RecipeListItemView in the row layout.
 */
package app.param

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean
import com.fenvatia.haoqing.health.recipe.home.RecipeListItemView
import com.chad.library.adapter.base.module.LoadMoreModule

class RecommendRecipeAdapter :
    BaseQuickAdapter<RecipeBean, BaseViewHolder>(R.layout.item_recommend_normal_recipe_list),
    LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RecipeBean) {
        // Every row binds with false as the second argument.
        holder.getView<RecipeListItemView>(R.id.using_recommend_recipe)
            .bindData(item, false)
    }
}
