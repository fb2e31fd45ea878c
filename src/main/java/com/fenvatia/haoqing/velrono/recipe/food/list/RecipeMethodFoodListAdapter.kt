/*
 * Renders one card per meal, with a main section and an extra-meal section. Each section shows a
 * name, an icon, a bold calorie total and food rows built by hand inside a LinearLayout. A section
 * with an empty food list is hidden, and the dashed divider appears only when both sections have
 * foods. Each food row shows an image, a name and calorie-per-quantity text. Its change button
 * opens the food-change screen for that section's meal type and food. Because holders are
 * recycled, convert clears both containers before inflating the rows again.
 */
package com.fenvatia.haoqing.velrono.recipe.food.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util7.ResourceUtils
import com.fenvatia.haoqing.expendfunction.applyBoldTypeface
import app.ui.setThrottledClickListener
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.logic.appImage.AppImageLoader
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.fenvatia.haoqing.velrono.bean.RecipeDetailFoodBean
import newtarget.MealNavigator
import app.date.DensityUtils
import com.fenvatia.utils.common.NumberUtils

class RecipeMethodFoodListAdapter :
    BaseQuickAdapter<RecipeDetailFoodBean, BaseViewHolder>(R.layout.item_recipe_method_food_list) {

    private val calorieUnit by lazy { ResourceUtils.getString(R.string.unit_calory) }

    /**
     * Bold is applied once per created holder, not on every bind. getViewOrNull skips a layout
     * that lacks either view.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<TextView>(R.id.tv_meal_calorie)
            ?.applyBoldTypeface(true)
        viewHolder.getViewOrNull<TextView>(R.id.tv_extra_meal_calorie)
            ?.applyBoldTypeface(true)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RecipeDetailFoodBean) {
        holder.setGone(R.id.group_meal, item.foodList.isEmpty())
        // Example: two main foods and no extra foods make isSeparator false, so the dashed line is
        // hidden along with the extra group.
        val isSeparator = item.foodList.isNotEmpty() && item.extraFoodList.isNotEmpty()
        holder.setGone(R.id.dash_line, !isSeparator)
        holder.setGone(R.id.group_extra_meal, item.extraFoodList.isEmpty())

        holder.setText(R.id.tv_meal, item.mealName)
            .setImageResource(R.id.iv_meal, item.mealIcon)
            .setText(R.id.tv_meal_calorie, NumberUtils.formatNumber(item.mealCalorie).toString())
            .setText(R.id.tv_extra_meal, item.extraMealName)
            .setImageResource(R.id.iv_extra_meal, item.extraMealIcon)
            .setText(R.id.tv_extra_meal_calorie, NumberUtils.formatNumber(item.extraMealCalorie).toString())

        val layoutMealDetail = holder.getView<LinearLayout>(R.id.layout_meal_detail)
        // Without this, a recycled holder would keep the previous card's food rows and append the
        // new ones after them.
        layoutMealDetail.removeAllViews()
        item.foodList.forEach { food ->
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_recipe_method_food_list_child, null)
            val iv_food = view.findViewById<ImageDraweeView>(R.id.iv_food)
            val tv_food = view.findViewById<TextView>(R.id.tv_food)
            val tv_calorie = view.findViewById<TextView>(R.id.tv_calorie)
            val tv_change_another = view.findViewById<TextView>(R.id.tv_change_another)

            AppImageLoader.getInstance().loadImage(
                food.imgUrl,
                iv_food,
                DensityUtils.dp2px(40f),
                R.drawable.hq_health_diet_icon,
                R.drawable.hq_health_diet_icon
            )
            tv_food.text = food.name
            // The unit text comes from the food's util field. The calorie text reads as the
            // formatted calorie and calorie unit, then quantity and unit text.
            val unitText = HealthCalculationHelper.getUnitText(food.util)
            val calorieText = "${NumberUtils.formatNumber(food.calory)} $calorieUnit / ${food.quantity} $unitText"
            tv_calorie.text = calorieText

            tv_change_another.setThrottledClickListener {
                // Passes the card's main mealType, so the change screen gets the meal this food
                // belongs to.
                MealNavigator.openChangeFood(this.context, item.mealType, food)
            }
            // The child was inflated with a null parent, so its root's XML layout attributes are
            // dropped and addView supplies default LinearLayout params.
            layoutMealDetail.addView(view)
        }

        val layoutExtraMealDetail = holder.getView<LinearLayout>(R.id.layout_extra_meal_detail)
        layoutExtraMealDetail.removeAllViews()
        // Builds each row the same way as the main list, except the change button passes
        // extraMealType.
        item.extraFoodList.forEach { food ->
            val view =
                LayoutInflater.from(context).inflate(R.layout.item_recipe_method_food_list_child, null)
            val iv_food = view.findViewById<ImageDraweeView>(R.id.iv_food)
            val tv_food = view.findViewById<TextView>(R.id.tv_food)
            val tv_calorie = view.findViewById<TextView>(R.id.tv_calorie)
            val tv_change_another = view.findViewById<TextView>(R.id.tv_change_another)

            AppImageLoader.getInstance().loadImage(
                food.imgUrl,
                iv_food,
                DensityUtils.dp2px(40f),
                R.drawable.hq_health_diet_icon,
                R.drawable.hq_health_diet_icon
            )
            tv_food.text = food.name
            val unitText = HealthCalculationHelper.getUnitText(food.util)
            val calorieText = "${NumberUtils.formatNumber(food.calory)} $calorieUnit / ${food.quantity} $unitText"
            tv_calorie.text = calorieText

            tv_change_another.setThrottledClickListener {
                MealNavigator.openChangeFood(this.context, item.extraMealType, food)
            }
            layoutExtraMealDetail.addView(view)
        }
    }
}
