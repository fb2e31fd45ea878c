/*
 * Binds each FoodsRecommend meal of a recipe into an item_sync_food row. Each row has a meal
 * header with title, duration, icon and total calories, followed by one inflated child row per
 * food in the meal. The header wording depends on displayMode and durationVariant, and whether a
 * food's portion count shows depends on recipeType. All three are set only through
 * setDisplayParams and default to 0.
 */
package com.fenvatia.haoqing.health.recipe.detail

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.scale.R
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

class UsingRecipeDetailAdapter :
    BaseQuickAdapter<FoodsRecommend, BaseViewHolder>(R.layout.item_sync_food, null) {

    /**
     * Compared only with RecipeType.RECIPE_AI_CUSTOM.type, to decide whether portion counts show.
     */
    private var recipeType = 0
    private var displayMode = 0
    private var durationVariant = 0


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FoodsRecommend) {
        val mealType = RecipeMealType.getRecipeMealType(item.mealType)
        // Only displayMode 2 overrides the header, and only for meal types 6, 7 and 8; every other
        // combination uses the title and duration from RecipeMealType.
        if (displayMode == 2) {
            if (mealType.mealType == 6) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_wake_up_meal))
                // durationVariant 1 picks the first duration string; any other value, including
                // the default 0, picks the _2 string.
                if (durationVariant == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration_2))
                }
            } else if (mealType.mealType == 7) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_energy_meal))
                if (durationVariant == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration_2))
                }
            } else if (mealType.mealType == 8) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_stable_meal))
                if (durationVariant == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_stable_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_stable_meal_duration_2))
                }
            } else {
                holder.setText(R.id.tv_food_meal_type, mealType.mealTypeName)
                holder.setText(R.id.tv_meal_duration, mealType.mealDuration)
            }
        } else {
            holder.setText(R.id.tv_food_meal_type, mealType.mealTypeName)
            holder.setText(R.id.tv_meal_duration, mealType.mealDuration)
        }

        // Calories and the meal icon are set for every row regardless of display mode, and the
        // calorie text then gets the typeface from FontUtils.
        holder.setText(R.id.tv_meal_total_calorie, item.calory.toString())
            .setImageResource(R.id.iv_food_meal_type, mealType.mealLogo)

        holder.getView<TextView>(R.id.tv_meal_total_calorie).typeface = FontUtils.getTypeface(context)
        val childLayout = holder.getView<LinearLayout>(R.id.layout_food_meal_detail)
        // Row views are reused between bindings, so children left from a previous meal are cleared
        // before this meal's foods are added. An empty food list leaves the section empty.
        childLayout.removeAllViews()
        item.food.forEach { homeFood ->
            val childView = LayoutInflater.from(context).inflate(R.layout.item_food_sync_child, null)
            val ivLogo = childView.findViewById<ImageDraweeView>(R.id.iv_food_logo)
            val ivSelect = childView.findViewById<ImageView>(R.id.iv_food_select)
            childView.findViewById<TextView>(R.id.tv_food_name).text = homeFood.name
            val tvFoodNumber = childView.findViewById<TextView>(R.id.tv_food_num)
            // For AI custom recipes the count is hidden and emptied. Otherwise it is
            // quantifierQuantityStr followed by quantifier with no space between, so "1" and
            // "bowl" give "1bowl".
            if (recipeType == RecipeType.RECIPE_AI_CUSTOM.type) {
                tvFoodNumber.visibility = View.GONE
                tvFoodNumber.text = ""
            } else {
                tvFoodNumber.visibility = View.VISIBLE
                tvFoodNumber.text = "${homeFood.quantifierQuantityStr}${homeFood.quantifier}"
            }

            val tvFoodWeight = childView.findViewById<TextView>(R.id.tv_food_weight)
            // Weight shows the quantity and the unit from HealthCalculationHelper.formatUtil,
            // separated by a space.
            val util: String = HealthCalculationHelper.formatUtil(homeFood.util)
            tvFoodWeight.text = "${homeFood.quantity} $util"

            childView.findViewById<TextView>(R.id.tv_food_calorie).text = homeFood.calory.toString()
            // The image is loaded resized to 46dp converted to pixels.
            ivLogo.loadImageResized(homeFood.imgUrl, DensityUtils.dp2px(46f))
            // The selection icon in the child layout is always hidden by this adapter.
            ivSelect.visibility = View.GONE

            childLayout.addView(childView)
        }
    }

    /**
     * Only stores the values and does not refresh rows already bound; those keep the old settings
     * until they are bound again.
     */
    fun setDisplayParams(displayMode: Int, durationVariant: Int, recipeType: Int) {
        this.displayMode = displayMode
        this.durationVariant = durationVariant
        this.recipeType = recipeType
    }
}
