/*
 * Renders one recommended meal per row: a header with the meal-type logo, name, duration and total
 * calories, then one inflated child row for each food in the meal. The header text depends on the
 * mode passed to setDisplayMode, which affects only rows bound after the call. Each bind clears
 * and rebuilds the food children, so nothing carries over from a recycled holder.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.date.DensityUtils
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.expendfunction.setRoundedBackground
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R

/**
 *  描述：食物列表适配器
 */
class NewTargetFoodAdapter : BaseQuickAdapter<FoodsRecommend, BaseViewHolder>(R.layout.item_target_food) {

    /**
     * With the default of 0, rows use the plain meal-type name and duration from RecipeMealType
     * until setDisplayMode changes it.
     */
    private var mealStyle: Int = 0

    private var durationType: Int = 0

    /**
     * This only stores the values and does not redraw rows that are already bound, so the caller
     * must refresh the list for them to apply.
     */
    fun setDisplayMode(mealStyle: Int, durationType: Int) {
        this.mealStyle = mealStyle;
        this.durationType = durationType;
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FoodsRecommend) {
        val type = item.mealType
        val mealType = RecipeMealType.getRecipeMealType(type)
        // Only mode 2 replaces the header for meal types 6, 7 and 8; a durationType of 1 picks the
        // first duration string, and any other value picks the second variant.
        if (mealStyle == 2){
            if (mealType.mealType == 6){
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_wake_up_meal))
                if (durationType == 1){
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration))
                }else{
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration_2))
                }
            }else if (mealType.mealType == 7){
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_energy_meal))
                if (durationType == 1){
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration))
                }else{
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration_2))
                }
            }else if (mealType.mealType == 8){
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_stable_meal))
                if (durationType == 1){
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_stable_meal_duration))
                }else{
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_stable_meal_duration_2))
                }
            }else{
                // Other meal types in mode 2 fall back to the same name and duration as the
                // default mode.
                holder.setText(R.id.tv_food_meal_type, mealType.mealTypeName)
                holder.setText(R.id.tv_meal_duration,mealType.mealDuration)
            }
        }else{
            holder.setText(R.id.tv_food_meal_type, mealType.mealTypeName)
            holder.setText(R.id.tv_meal_duration,mealType.mealDuration)
        }


        holder.setText(R.id.tv_meal_total_calorie, item.calory.toString())
            .setImageResource(R.id.iv_food_meal_type, mealType.mealLogo)

        holder.getView<TextView>(R.id.tv_meal_total_calorie).typeface = (FontUtils.getTypeface(context))

        // The last item hides the divider and shows line4, and every other item does the reverse.
        // Both visibilities are set on each bind, so a recycled holder never keeps the state of
        // its previous item.
        holder.getView<View>(R.id.divider_line).visibility = if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.line4).visibility = if (getItemPosition(item) == data.size - 1) View.VISIBLE else View.GONE

        val foodDetailContainer: LinearLayout = holder.getView(R.id.layout_food_meal_detail)
        // This clearing is required because a recycled holder still holds the food rows of the
        // previous meal; without it, rows would pile up.
        foodDetailContainer.removeAllViews()

        item.food.forEach {
            val foodChild = LayoutInflater.from(context).inflate(R.layout.item_food_sync_child, null)
            val ivLogo : ImageDraweeView = foodChild.findViewById(R.id.iv_food_logo)
            val ivSelect : ImageView = foodChild.findViewById(R.id.iv_food_select)
            foodChild.findViewById<TextView>(R.id.tv_food_name).text = (it.name)

            val num = foodChild.findViewById<TextView>(R.id.tv_food_num)
            num.visibility = View.VISIBLE
            // No separator is added here, so a quantity string of "2" and the quantifier are
            // joined directly, while the weight below puts a space before the unit name.
            num.text = it.getQuantifierQuantityStr() + it.quantifier
            val weight = foodChild.findViewById<TextView>(R.id.tv_food_weight)
            val unitName = HealthCalculationHelper.getUnitName(it.util)
            weight.text = ("${it.quantity} $unitName")

            foodChild.findViewById<TextView>(R.id.tv_food_calorie).text = (it.calory.toString())

            // Each child is freshly inflated, so the tag keeps the layout's own visibility unless
            // isSmartRecommend is 1.
            val tvIsSmarty: TextView = foodChild.findViewById(R.id.tv_isSmart)
            if (it.isSmartRecommend == 1) {
                tvIsSmarty.setRoundedBackground(
                    4f, R.color.color_3BCA8B, 2f, 4f
                )
                tvIsSmarty.visibility = View.VISIBLE
            }

            ivLogo.loadImageResized(it.imgUrl, DensityUtils.dp2px(46f))

            // The selection mark is hidden for every food in this list.
            ivSelect.visibility = View.GONE
            foodDetailContainer.addView(foodChild)
        }

    }
}
