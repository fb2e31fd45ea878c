/*
 * Binds each recommended meal to a list row. The meal title and logo come from RecipeMealType, and
 * one child view per food is inflated into the row's container, showing the food's name and
 * approximate amount. setDisplayMode only affects rows bound after it is called.
 */
package com.fenvatia.haoqing.health.recipe.detail

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend

class RecommendRecipeDetailAdapter : BaseQuickAdapter<FoodsRecommend, BaseViewHolder>(
    R.layout.item_recommend_recipe_detail_simple
) {
    /**
     * Only the value 2 changes the output. Every other value, including the default 0, shows the
     * standard meal names.
     */
    private var displayMode = 0
    override fun convert(holder: BaseViewHolder, item: FoodsRecommend) {
        // Unknown meal codes resolve to BREAKFAST, so such rows show the breakfast name and logo.
        val recipeType: RecipeMealType = RecipeMealType.Companion.getRecipeMealType(item.mealType)
        // display mode 2 uses alternative titles for breakfast, lunch and dinner
        if (displayMode == 2) {
            // The check compares the resolved code, so snack variants such as 1006 keep their own
            // names even in mode 2.
            if (recipeType.mealType == 6) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_wake_up_meal))
            } else if (recipeType.mealType == 7) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_energy_meal))
            } else if (recipeType.mealType == 8) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_stable_meal))
            } else {
                holder.setText(R.id.tv_food_meal_type, recipeType.mealTypeName)
            }
        } else {
            holder.setText(R.id.tv_food_meal_type, recipeType.mealTypeName)
        }
        holder.setImageResource(R.id.iv_food_meal_type, recipeType.mealLogo)
        val containerMealDetail = holder.getView<LinearLayout>(R.id.layout_food_meal_detail)
        // Rows are recycled, so the old children must be cleared first. Otherwise the previous
        // item's foods would stack up under the new ones.
        containerMealDetail.removeAllViews()
        for (foodBean in item.food) {
            // With a null parent, the child's root layout attributes are not applied. addView
            // gives the child the container's default params instead.
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.item_recommend_recipe_detail_simple_child,
                null
            )
            val foodNameTxt = itemView.findViewById<TextView>(R.id.tv_food_name)
            val foodWeightTxt = itemView.findViewById<TextView>(R.id.tv_food_weight)
            foodNameTxt.text = foodBean.name
            // The text is 约 followed by the quantity and the unit. For example, quantity 100 with
            // util "g" shows 约100g.
            foodWeightTxt.text = "约" + foodBean.quantity + foodBean.util
            containerMealDetail.addView(itemView)
        }
    }

    fun setDisplayMode(mode: Int) {
        displayMode = mode
    }
}
