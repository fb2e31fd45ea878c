/*
 * Binds each RecipeBean to the RecipeListItemView inside an item_recommend_normal_recipe_list row,
 * and mixes in the adapter library's load-more support so the list can be paged.
 */
package com.fenvatia.haoqing.health.recipe.home

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.recipe.bean.RecipeBean

class RecipeListAdapter : BaseQuickAdapter<RecipeBean, BaseViewHolder>(R.layout.item_recommend_normal_recipe_list), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: RecipeBean) {
        // The item view does the field binding itself; this adapter passes the bean and false for
        // every row.
        holder.getView<RecipeListItemView>(R.id.using_recommend_recipe).bindData(item, false)
    }
}
