/*
 * Binds each FoodsRecommend to a meal card with meal name and time span, total calories in the
 * regular font, the meal icon, and a rebuilt list of food lines showing image, name, count, weight
 * and calories. Three fields steer convert. mode decides whether meal types 6, 7 and 8 use
 * dedicated names and spans, duration picks between two span string sets for those types, and
 * recipeType hides the per-food count for AI custom recipes. setMealParams writes all three at
 * once and, like direct assignment, affects only rows bound after it.
 */
package recipe.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import display.DensityUtil
import app.util7.FontCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.export.R
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.health.recipe.RecipeType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.view.ImageDraweeView

class SyncFoodAdapter : BaseQuickAdapter<FoodsRecommend, BaseViewHolder>(R.layout.item_sync_food) {
    var mode = 0 // 为 2 时餐次 6、7、8 使用专用名称和时段


    var duration = 0 // 为 1 时使用第一套时段文案
    var recipeType = 0 // 推荐食谱类型
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FoodsRecommend) {
        val mealType = RecipeMealType.getRecipeMealType(item.mealType)

        // Example: mode 2, mealType 8 and duration 0 show the stable meal name with
        // recipe_stable_meal_duration_2, because any duration other than 1 selects the second set.
        // Outside mode 2, and for other meal types, the name and span come from RecipeMealType.
        if (mode == 2) {
            if (mealType.mealType == 6) {
                holder.setText(com.fenvatia.scale.R.id.tv_food_meal_type, context.getString(R.string.health_punch_wake_up_meal))
                if (duration == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration_2))
                }
            } else if (mealType.mealType == 7) {
                holder.setText(com.fenvatia.scale.R.id.tv_food_meal_type, context.getString(R.string.health_punch_energy_meal))
                if (duration == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration_2))
                }
            } else if (mealType.mealType == 8) {
                holder.setText(com.fenvatia.scale.R.id.tv_food_meal_type, context.getString(R.string.health_punch_stable_meal))
                if (duration == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_stable_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_stable_meal_duration_2))
                }
            } else {
                holder.setText(com.fenvatia.scale.R.id.tv_food_meal_type, mealType.mealTypeName)
                holder.setText(R.id.tv_meal_duration, mealType.mealDuration)
            }
        } else {
            holder.setText(com.fenvatia.scale.R.id.tv_food_meal_type, mealType.mealTypeName)
            holder.setText(R.id.tv_meal_duration, mealType.mealDuration)
        }
        // setText returns the holder, which lets the icon call chain onto it.
        holder.setText(R.id.tv_meal_total_calorie, item.calory.toString())
            .setImageResource(com.fenvatia.scale.R.id.iv_food_meal_type, mealType.mealLogo)

        holder.getView<TextView>(R.id.tv_meal_total_calorie).typeface = FontCache.getRegularTypeface(context)

        val contain = holder.getView<LinearLayout>(com.fenvatia.scale.R.id.layout_food_meal_detail)
        // Views are recycled, so earlier food lines are removed before this item's lines are
        // added. An empty food list leaves the container empty.
        contain.removeAllViews()
        for (foodItem in item.food) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_food_sync_child, null)
            val imgLogo = view.findViewById<ImageDraweeView>(R.id.iv_food_logo)
            val ivSel = view.findViewById<ImageView>(R.id.iv_food_select)
            val tvName = view.findViewById<TextView>(R.id.tv_food_name)
            val tvNum = view.findViewById<TextView>(R.id.tv_food_num)
            tvName.text = foodItem.name

            // For AI custom recipes the count is hidden and its text emptied. Other recipe types
            // show the quantifier amount followed directly by the quantifier, with no space.
            if (recipeType == RecipeType.RECIPE_AI_CUSTOM.type) {
                tvNum.visibility = View.GONE
                tvNum.text = ""
            } else {
                tvNum.visibility = View.VISIBLE
                tvNum.text = "${foodItem.quantifierQuantityStr}${foodItem.quantifier}"
            }

            val tvWeight = view.findViewById<TextView>(com.fenvatia.scale.R.id.tv_food_weight)
            // The weight shows the quantity, a space, then the unit text that
            // HealthCalculationHelper derives from util.
            val unitText = HealthCalculationHelper.getUnitText(foodItem.util)
            tvWeight.text =foodItem.quantity.toString() + " " + unitText

            view.findViewById<TextView>(com.fenvatia.scale.R.id.tv_food_calorie).text = foodItem.calory.toString()
            // The image is requested at 46dp converted to pixels for the current density. The
            // selection mark is hidden on every line in this list.
            imgLogo.loadImageResized(foodItem.imgUrl, DensityUtil.dp2px(46f))
            ivSel.visibility = View.GONE

            contain.addView(view)
        }
    }

    fun setMealParams(mode:Int,duration: Int,recipeType:Int){
        this.mode = mode
        this.duration = duration
        this.recipeType = recipeType
    }
}
