/*
 * Binds each Food into a row showing its image, name and a combined weight, quantity and calorie
 * line. The layout of that line depends on the recipe type stored through setRecipeType, which
 * convert reads every time it binds a row.
 */
package com.fenvatia.haoqing.ui.activity.main.train.dashboard.state.recipe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils
import com.fenvatia.scale.R

class TrainDashboardRecipePlanAdapter : BaseQuickAdapter<Food, BaseViewHolder>(R.layout.item_train_dashboard_food_sync_child) {

    /**
     * Starts at 0 and is compared with RecipeType.RECIPE_AI_CUSTOM.type to decide whether the
     * leading quantifier segment is shown.
     */
    private var recipeType: Int = 0
    /**
     * Lazy, so the string resource is read once, on the first bind.
     */
    private val calorieUnit by lazy { ResourceUtils.getString(R.string.health_calorie_unit) }

    override fun convert(holder: BaseViewHolder, item: Food) {
        val ivLogo = holder.getView<ImageDraweeView>(R.id.iv_food_logo)

        // For the AI custom type this segment is empty and the line starts at the quantity.
        // Otherwise quantifierQuantityStr "1" and quantifier "bowl" give "1bowl/".
        val tvWeight = if (recipeType == RecipeType.RECIPE_AI_CUSTOM.type) ""
            else("${item.quantifierQuantityStr}${item.quantifier}/")
        val energyStyle = HealthCalculationHelper.getUnitName(item.util)
        val quantify = "${item.quantity} $energyStyle/"
        ivLogo.loadImageResized(item.imgUrl, DensityUtils.dpToPx(36f))

        holder.setText(R.id.tv_food_name,item.name)
            .setText(R.id.tv_food_weight,"${tvWeight}${quantify}${item.calory.toString() + calorieUnit}")
    }

    /**
     * Rows already bound are not refreshed by this call. Only later convert calls use the new
     * type.
     */
    fun setRecipeType(recipeType: Int) {
        this.recipeType = recipeType
    }
}
