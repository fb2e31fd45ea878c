/*
 * Lists recommended meals. Each row shows the meal type name, duration, total calories and icon,
 * and holds one child view per food, inflated fresh on every bind. A food whose isPunchcard is 1
 * counts as already synced: it is drawn dimmed, its check icon is disabled and it gets no click
 * handler. Any other food flips its isSelect flag when tapped and reports the change through the
 * FoodSelectListener. setDisplayMode decides whether meal types 6–8 get dedicated labels and which
 * of their duration strings is used.
 */
package com.fenvatia.haoqing.ui.activity.newtarge.home

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.date.DensityUtils
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import logging.Logger

class NewTargetSyncFoodAdapter : BaseQuickAdapter<FoodsRecommend, BaseViewHolder>(R.layout.item_sync_food) {

    /**
     * Called after food.isSelect has already been flipped, so childData carries the new value.
     * parentPosition is the meal row's adapter position and childPosition is the index in its food
     * list.
     */
    interface FoodSelectListener {
        fun onFoodSelected(parentPosition: Int, childPosition: Int, parentData: FoodsRecommend, childData: Food)
    }

    private var selectListener: FoodSelectListener? = null

    /**
     * Only displayMode 2 turns on the dedicated labels for meal types 6–8. durationStyle 1 picks
     * the first duration strings and any other value picks the _2 ones. Both start at 0, which
     * means the defaults from RecipeMealType.
     */
    private var displayMode = 0
    private var durationStyle = 0


    //禁止选择颜色
    private val disableNameColor: Int by lazy {
        // Each colour is resolved from the adapter's context once, on first use, and then reused
        // for every row.
        ContextCompat.getColor(context, R.color.theme_text_color_20)
    }
    private val disableNumColor: Int by lazy {
        ContextCompat.getColor(context, R.color.theme_text_color_15)
    }
    private val disableWeightColor: Int by lazy {
        ContextCompat.getColor(context, R.color.theme_text_color_10)
    }

    //可选颜色
    private val enableNameColor: Int by lazy {
        ContextCompat.getColor(context, R.color.theme_text_color)
    }
    private val enableNumColor: Int by lazy {
        ContextCompat.getColor(context, R.color.theme_text_color_70)
    }
    private val enableWeightColor: Int by lazy {
        ContextCompat.getColor(context, R.color.theme_text_color_50)
    }

    override fun convert(holder: BaseViewHolder, item: FoodsRecommend) {
        val mealType = RecipeMealType.getRecipeMealType(item.mealType)
        //新类型-清晨餐、能量餐、稳定餐

        if (displayMode == 2) {
            // For example, displayMode 2 with mealType 7 and durationStyle 0 shows the energy meal
            // name with the energy meal _2 duration string.
            if (mealType.mealType == 6) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_wake_up_meal))
                if (durationStyle == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration_2))
                }

            } else if (mealType.mealType == 7) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_energy_meal))
                if (durationStyle == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration_2))
                }

            } else if (mealType.mealType == 8) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_stable_meal))
                if (durationStyle == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_stable_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_stable_meal_duration_2))
                }

            } else {
                // Meal types other than 6–8 use RecipeMealType's own name and duration even in
                // mode 2.
                holder.setText(R.id.tv_food_meal_type, mealType.mealTypeName)
                holder.setText(R.id.tv_meal_duration, mealType.mealDuration)
            }
        } else {
            holder.setText(R.id.tv_food_meal_type, mealType.mealTypeName)
            holder.setText(R.id.tv_meal_duration, mealType.mealDuration)
        }

        holder.setText(R.id.tv_meal_total_calorie, item.calory.toString() + "")
            .setImageResource(R.id.iv_food_meal_type, mealType.mealLogo)
        // The calorie number gets its custom typeface on every bind, since a recycled holder is
        // rebound here.
        holder.getView<TextView>(R.id.tv_meal_total_calorie).typeface = FontUtils.getTypeface(context)
        val layoutMealDetail = holder.getView<LinearLayout>(R.id.layout_food_meal_detail)
        // Holders are recycled, so the child views from the item bound before must be cleared or
        // the foods would stack up.
        layoutMealDetail.removeAllViews()
        for (i in item.food.indices) {
            val food = item.food[i]
            // With a null parent, the root layout_ attributes from the XML are ignored, and
            // addView gives the child default LinearLayout params.
            val view = LayoutInflater.from(context).inflate(R.layout.item_food_sync_child, null)
            val ivFoodLogo = view.findViewById<ImageDraweeView>(R.id.iv_food_logo)
            val ivFoodSelect = view.findViewById<ImageView>(R.id.iv_food_select)
            val tvFoodName = view.findViewById<TextView>(R.id.tv_food_name)
            tvFoodName.text = food.name
            val tvFoodNum = view.findViewById<TextView>(R.id.tv_food_num)
            // The count and the quantifier are joined with no space between them, and the weight
            // line is "约" followed by quantity and util.
            tvFoodNum.text = "${food.quantifierQuantityStr}${food.quantifier}"
            val tvFoodWeight = view.findViewById<TextView>(R.id.tv_food_weight)
            tvFoodWeight.text = "约${food.quantity}${food.util}"
            val tvFoodCalorie = view.findViewById<TextView>(R.id.tv_food_calorie)
            tvFoodCalorie.text = food.calory.toString()
            val tvFoodCalorieUnit = view.findViewById<TextView>(R.id.tv_food_calorie_unit)
            //按46dp尺寸加载食物图片
            ivFoodLogo.loadImageResized(food.imgUrl, DensityUtils.dp2px(46f))

            // Only isPunchcard == 1 marks a food as synced; every other value leaves it
            // selectable.
            val ifSync = food.isPunchcard == 1
            Logger.d("====isSync==" + ifSync + "===" + food)
            if (!ifSync) {
                // A synced food always shows unselected, whatever its isSelect holds.
                ivFoodSelect.isSelected = food.isSelect
            } else {
                ivFoodSelect.isSelected = false
            }
            ivFoodSelect.isEnabled = !ifSync
            ivFoodLogo.alpha = if (!ifSync) 1F else 0.2F

            tvFoodName.setTextColor(if (!ifSync) enableNameColor else disableNameColor)
            tvFoodNum.setTextColor(if (!ifSync) enableNumColor else disableNumColor)
            tvFoodWeight.setTextColor(if (!ifSync) enableWeightColor else disableWeightColor)
            // The calorie value and its unit reuse the weight colours.
            tvFoodCalorie.setTextColor(if (!ifSync) enableWeightColor else disableWeightColor)
            tvFoodCalorieUnit.setTextColor(if (!ifSync) enableWeightColor else disableWeightColor)

            //已同步的食物不可选择
            if (!ifSync) {
                // Each bind inflates new child views, so no listener from an earlier item stays on
                // a row.
                view.setOnClickListener {
                    if (ifSync) {
                        return@setOnClickListener
                    }
                    // The model flag changes in place and the icon is updated directly, without
                    // notifying the adapter, so the row is not rebound. The change lasts because
                    // item keeps the same Food object.
                    food.isSelect = !food.isSelect
                    ivFoodSelect.isSelected = food.isSelect
                    // holder.adapterPosition is read at click time, so it gives the row's current
                    // position; i is the index captured when this child was built.
                    selectListener?.onFoodSelected(holder.adapterPosition, i, item, food)
                }
            }
            layoutMealDetail.addView(view)
        }

    }




    /**
     * Only one listener is kept; a new call replaces the old one.
     */
    fun setSelectListener(selectListener: FoodSelectListener) {
        this.selectListener = selectListener
    }


    /**
     * Nothing is refreshed here, so the new mode only affects rows bound after this call.
     */
    fun setDisplayMode(displayMode: Int, durationStyle: Int) {
        this.displayMode = displayMode
        this.durationStyle = durationStyle
    }

}
