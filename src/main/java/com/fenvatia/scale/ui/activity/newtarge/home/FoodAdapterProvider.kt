/*
 * Builds a new food adapter on each call and sets an empty-state layout on it, so an empty list
 * shows a placeholder view.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import com.fenvatia.scale.R
import com.fenvatia.haoqing.ui.activity.newtarge.home.NewTargetFoodAdapter as FoodAdapter

object FoodAdapterProvider : () -> FoodAdapter {

    override fun invoke(): FoodAdapter {
        val adapter = FoodAdapter()
        adapter.setEmptyView(R.layout.item_new_target_recommend_food_empty_view)
        return adapter
    }
}
