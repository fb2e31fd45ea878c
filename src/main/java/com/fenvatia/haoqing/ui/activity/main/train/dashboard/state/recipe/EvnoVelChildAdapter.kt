/*
 * Renders one food row of a recipe: a 36 dp logo, the name, and a weight line that joins portion,
 * quantity, unit and calories with slashes. The type set through setRecipeType decides whether the
 * portion part is shown, and the calorie unit string is resolved once and then reused.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recipe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import display.DensityUtil

class EvnoVelChildAdapter :
    BaseQuickAdapter<Food, BaseViewHolder>(R.layout.item_train_dashboard_food_sync_child) {

    /**
     * Compared in convert against RECIPE_AI_CUSTOM's type; changing it does not rebind rows
     * already shown.
     */
    private var recipeType: Int = 0

    private fun loadCalorieUnit(): String {
        return ResourceUtils.getString(R.string.health_calorie_unit)
    }
    private val calorieUnitLazy = lazy(this::loadCalorieUnit)
    val calorieUnit: String by calorieUnitLazy

    override fun convert(holder: BaseViewHolder, item: Food) {
        val ivLogo = holder.getView<ImageDraweeView>(R.id.iv_food_logo)

        // Example: portion "1", quantifier "bowl", quantity 200, unit text "g" and calory 150 give
        // "1bowl/200 g/150" plus the calorie unit; an AI custom recipe drops the "1bowl/" part.
        val tvWeight =
            (if (recipeType == RecipeType.RECIPE_AI_CUSTOM.type) {
                ""
            } else {
                item.quantifierQuantityStr + item.quantifier + "/"
            }) + "${item.quantity} " +
                    HealthCalculationHelper.getUnitText(item.util) + "/" +
                    "${item.calory}" + calorieUnit

        ivLogo.loadImageResized(item.imgUrl, DensityUtil.dpToPx(36f))
        holder.setText(R.id.tv_food_name, item.name)
            .setText(R.id.tv_food_weight, tvWeight)
    }

    fun setRecipeType(type: Int) {
        recipeType = type
    }
}
