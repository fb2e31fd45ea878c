/*
 * Shows recommended meals with one row per FoodsRecommend: a meal label, a duration, a total
 * calorie count and a nested list of food rows built at bind time. The label and duration come
 * from RecipeMealType, except in plan mode 2, where meal types 6, 7 and 8 use fixed strings chosen
 * by plan stage. convert reads planMode and planStage each time it binds, and nothing here
 * refreshes the list. setPlanState must therefore be called before rows are bound. The last row
 * swaps its divider for a different line.
 */
package app.dialog2

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import app.ui.applyRoundedBackground
import app.util7.DisplayUtils
import app.util7.FontCache

/**
 * 推荐食物列表
 */
class TargetFoodAdapter : BaseQuickAdapter<FoodsRecommend, BaseViewHolder>(R.layout.item_target_food) {
    private var planMode = 0
    private var planStage = 0

    fun setPlanState(planMode: Int, planStage: Int) {
        this.planMode = planMode
        this.planStage = planStage
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FoodsRecommend) {
        val recipeMealType = RecipeMealType.getRecipeMealType(item.mealType)

        // Example: planMode 2, stage 1 and mealType 7 give the energy meal label with the first
        // energy duration, and any other stage gives the second duration. Other meal types in mode
        // 2 fall through to RecipeMealType, as they do in every other mode.
        if (planMode == 2) {
            if (recipeMealType.mealType == 6) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_wake_up_meal))

                if (planStage == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration_2))
                }
            } else if (recipeMealType.mealType == 7) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_energy_meal))

                if (planStage == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration_2))
                }
            } else if (recipeMealType.mealType == 8) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_stable_meal))

                if (planStage == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_stable_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_stable_meal_duration_2))
                }
            } else {
                holder.setText(R.id.tv_food_meal_type, recipeMealType.mealTypeName)
                holder.setText(R.id.tv_meal_duration, recipeMealType.mealDuration)
            }
        } else {
            holder.setText(R.id.tv_food_meal_type, recipeMealType.mealTypeName)
            holder.setText(R.id.tv_meal_duration, recipeMealType.mealDuration)
        }

        holder.setText(R.id.tv_meal_total_calorie, item.calory.toString())
            .setImageResource(R.id.iv_food_meal_type, recipeMealType.mealLogo)

        holder.getView<TextView>(R.id.tv_meal_total_calorie).setTypeface(FontCache.getRegularTypeface(context))

        val dividerLine = holder.getView<View>(R.id.divider_line)
        val line4 = holder.getView<View>(R.id.line4)
        // Only the row whose position equals data.size - 1 hides divider_line and shows line4;
        // with 3 items that is index 2. Both branches set both views, so a recycled holder never
        // keeps the other state.
        if (getItemPosition(item) == data.size - 1) {
            dividerLine.visibility = View.GONE
            line4.visibility = View.VISIBLE
        } else {
            dividerLine.visibility = View.VISIBLE
            line4.visibility = View.GONE
        }

        val llContainer = holder.getView<LinearLayout>(R.id.layout_food_meal_detail)
        // Holders are recycled, so the child rows left from a previous item must be removed before
        // this item's foods are added, or they would pile up.
        llContainer.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (foodIndex in item.food.indices) {
            val foodItem = item.food[foodIndex]
            // Each child row is freshly inflated, so a view it shows only on a condition, such as
            // tv_isSmart, starts from the layout's default and carries no state over from earlier
            // binds.
            val itemView = inflater.inflate(R.layout.item_food_sync_child, null)
            val ivFood = itemView.findViewById<ImageDraweeView>(R.id.iv_food_logo)
            val ivSelect = itemView.findViewById<ImageView>(R.id.iv_food_select)
            itemView.findViewById<TextView>(R.id.tv_food_name).text = foodItem.name
            val tvNum = itemView.findViewById<TextView>(R.id.tv_food_num)
            tvNum.visibility = View.VISIBLE
            //食物描述
            tvNum.text = foodItem.quantifierQuantityStr + foodItem.quantifier

            val tvWeight = itemView.findViewById<TextView>(R.id.tv_food_weight)
            // The weight text is the quantity, a space, then the unit text for util: quantity 100
            // with unit text "g" gives "100 g". The count line above joins its two parts with no
            // separator.
            val unitText = HealthCalculationHelper.getUnitText(foodItem.util)
            //食物重量
            val weightString = java.lang.String.format("%s %s", foodItem.quantity, unitText)
            tvWeight.text = weightString
            itemView.findViewById<TextView>(R.id.tv_food_calorie).text = foodItem.calory.toString()

            val tvIsSmart = itemView.findViewById<TextView>(R.id.tv_isSmart)
            // The smart tag gets its rounded green background and is shown only when
            // isSmartRecommend is 1; any other value leaves the layout's default visibility.
            if (foodItem.isSmartRecommend == 1) {
                tvIsSmart.applyRoundedBackground(4f, R.color.color_3BCA8B, 2f, 4f)
                tvIsSmart.visibility = View.VISIBLE
            }

            ivFood.loadImageResized(foodItem.imgUrl, DisplayUtils.dpToPx(46f))

            ivSelect.visibility = View.GONE

            llContainer.addView(itemView)
        }
    }
}
