/*
 * Renders each recommended meal as a list card: a header with meal name, duration text, total
 * calories and icon, followed by one inflated row per food in the meal. The three mode fields set
 * through setDisplayParams decide which header strings are used and whether quantifier text
 * appears. Each food row shows a selection mark. Foods already marked as punched in are dimmed and
 * get no click handling. Other foods flip their isSelect flag when tapped and report the change
 * through the optional SelectListener.
 */
package com.fenvatia.haoqing.velrono.main.normal

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtils
import logging.Logger
import appcontext.AppContextHolder

class NewTargetSyncFoodAdapter
    : BaseQuickAdapter<FoodsRecommend, BaseViewHolder>(R.layout.item_sync_food) {

    // Optional; when null, taps still toggle selection, but nothing is notified.
    private var selectListener: SelectListener? = null
    // Only the value 2 changes behaviour: meal types 6, 7 and 8 then get dedicated name and
    // duration strings instead of the RecipeMealType defaults.
    private var displayMode = 0
    // Read only when displayMode is 2 and the meal type is 6, 7 or 8; 1 picks the first duration
    // string, and any other value picks the "_2" variant.
    private var durationMode = 0
    // 0 and 3 hide the quantifier text; any other value shows the quantity string followed by the
    // quantifier.
    private var quantifierMode = 0

    // Resolved lazily because they need the adapter's context; each enable/disable pair gives the
    // normal shade and the dimmed shade used for synced foods.
    private val enableNameColor by lazy {
        ContextCompat.getColor(context, R.color.theme_text_color)
    }
    private val disableNameColor by lazy {
        ContextCompat.getColor(context, R.color.theme_text_color_20)
    }
    private val enableWeightColor by lazy {
        ContextCompat.getColor(context, R.color.theme_text_color_50)
    }
    private val disableWeightColor by lazy {
        ContextCompat.getColor(context, R.color.theme_text_color_10)
    }
    private val enableNumColor by lazy {
        ContextCompat.getColor(context, R.color.theme_text_color_70)
    }
    private val disableNumColor by lazy {
        ContextCompat.getColor(context, R.color.theme_text_color_15)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FoodsRecommend) {
        val mealType: RecipeMealType = RecipeMealType.of(item.mealType)

        // Example: displayMode 2, meal type 7, durationMode 0 shows the energy meal name with
        // recipe_energy_meal_duration_2; meal type 1 under the same modes falls back to
        // mealTypeName and mealDuration.
        if (displayMode == 2) {
            if (mealType.mealType == 6) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_wake_up_meal))
                if (durationMode == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration_2))
                }
            } else if (mealType.mealType == 7) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_energy_meal))
                if (durationMode == 1) {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration))
                } else {
                    holder.setText(R.id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration_2))
                }
            } else if (mealType.mealType == 8) {
                holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_stable_meal))
                if (durationMode == 1) {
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
        holder.setText(R.id.tv_meal_total_calorie, item.calory.toString())
                .setImageResource(R.id.iv_food_meal_type, mealType.mealLogo)
        holder.getView<TextView>(R.id.tv_meal_total_calorie).typeface = FontUtils.getTypeface(context)

        val layoutFoodMealDetail = holder.getView<LinearLayout>(R.id.layout_food_meal_detail)
        // Holders are reused, so rows from a previously bound item must be cleared before this
        // item's foods are added.
        layoutFoodMealDetail.removeAllViews()
        for (i in 0..<item.food.size) {
            val food = item.food[i]
            val childView = LayoutInflater.from(context)
                    .inflate(R.layout.item_food_sync_child, null)
            val ivLogo = childView.findViewById<ImageDraweeView>(R.id.iv_food_logo)
            val ivSelect = childView.findViewById<ImageView>(R.id.iv_food_select)
            val tvName = childView.findViewById<TextView>(R.id.tv_food_name)
            tvName.text = food.name
            val tvNum = childView.findViewById<TextView>(R.id.tv_food_num)

            // Text is cleared as well as hidden, so a reused TextView never keeps an older
            // quantifier.
            if (quantifierMode == 3 || quantifierMode == 0) {
                tvNum.visibility = View.GONE
                tvNum.text = ""
            } else {
                tvNum.visibility = View.VISIBLE
                tvNum.text = food.quantifierQuantityStr + food.quantifier
            }
            val tvWeight = childView.findViewById<TextView>(R.id.tv_food_weight)
            val unit: String = HealthCalculationHelper.getUnitText(
                food.util
            )
            tvWeight.text = "${food.quantity} $unit"
            val tvCalorie = childView.findViewById<TextView>(R.id.tv_food_calorie)
            tvCalorie.text = food.calory.toString()
            val tvCalorieUnit = childView.findViewById<TextView>(R.id.tv_food_calorie_unit)
            ivLogo.loadImage(food.imgUrl, DensityUtils.dip2px(AppContextHolder.get(), 46f))

            // Only isPunchcard equal to 1 counts as synced; 0 or any other value leaves the food
            // selectable.
            val isSync = food.isPunchcard == 1
            Logger.d("====isSync==$isSync===$food")
            if (!isSync) {
                // Synced foods always show unselected, whatever their stored isSelect flag says.
                ivSelect.isSelected = food.isSelect
            } else {
                ivSelect.isSelected = false
            }
            // Already synced foods get no click listener and cannot be toggled
            if (!isSync) {
                childView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(it: View?) {
                        // The Food object itself is changed, so the selection survives a rebind of
                        // the same data.
                        food.isSelect = !food.isSelect
                        ivSelect.isSelected = food.isSelect
                        if (selectListener != null) {
                            // foodIndex is the position inside item.food, captured from the loop,
                            // so the listener can locate the food within the meal card.
                            selectListener!!.onFoodSelected(holder.adapterPosition, i, item, food)
                        }
                    }
                })
            }
            // Disabling the select mark, together with the 0.2 alpha on the logo, makes synced
            // rows read as inactive.
            ivSelect.isEnabled = !isSync
            ivLogo.alpha = if (isSync) 0.2f else 1f
            tvName.setTextColor(if (isSync) disableNameColor else enableNameColor)
            tvWeight.setTextColor(if (isSync) disableWeightColor else enableWeightColor)
            // The calorie value and its unit reuse the weight colours; the num colour pair is not
            // applied here.
            tvCalorie.setTextColor(if (isSync) disableWeightColor else enableWeightColor)
            tvCalorieUnit.setTextColor(if (isSync) disableWeightColor else enableWeightColor)

            layoutFoodMealDetail.addView(childView)
        }
    }

    fun setSelectListener(selectListener: SelectListener) {
        this.selectListener = selectListener
    }


    // No notify call is made, so rows that are already bound keep the old modes until they are
    // bound again.
    fun setDisplayParams(
        displayMode: Int,
        durationMode: Int,
        quantifierMode: Int
    ) {
        this.displayMode = displayMode
        this.durationMode = durationMode
        this.quantifierMode = quantifierMode
    }

    interface SelectListener {
        /**
         * Called after the toggle, so food.isSelect already holds the new state.
         */
        fun onFoodSelected(adapterIndex: Int, foodIndex: Int, item: FoodsRecommend, food: Food)
    }
}
