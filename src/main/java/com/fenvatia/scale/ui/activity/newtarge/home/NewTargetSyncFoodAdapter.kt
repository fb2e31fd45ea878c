/*
 * Renders meal recommendations as rows, one per FoodsRecommend: a header with meal type label,
 * duration text, logo and total calorie, then one child view per Food added into a LinearLayout.
 * setDisplayStyle decides which label and duration strings convert picks, and setSelectListener
 * supplies the callback for taps. Foods whose isPunchcard is 1 are shown dimmed, unselected and
 * without a click handler. Every other food flips its own isSelect flag when tapped and reports
 * the row and child position to the listener.
 */
package com.fenvatia.scale.ui.activity.newtarge.home

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.common.FontUtils
import app.date.DensityUtils as DensityUtil2
import com.fenvatia.scale.ui.activity.main.recipe.RecipeMealType
import com.fenvatia.scale.ui.activity.newtarge.bean.Food
import com.fenvatia.scale.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.scale.ui.view.ImageDraweeView

import logging.Logger

/**
 * Built with a null initial data list, so rows appear only once data is supplied through the base
 * adapter.
 */
class NewTargetSyncFoodAdapter :
    BaseQuickAdapter<FoodsRecommend, BaseViewHolder>(R.layout.item_target_sync_food, null) {

    interface OnSelectListener {
        /**
         * childPosition is the food's index in item.food, and food is the same object whose
         * isSelect has just been flipped.
         */
        fun onFoodSelected(parentPosition: Int, childPosition: Int, item: FoodsRecommend, food: Food)
    }

    /**
     * The color fields come in disabled and enabled pairs. Each is resolved once, on first use
     * inside convert, and then reused for every row.
     */
    private val disableWeightColor by lazy {
        ContextCompat.getColor(
            context,
            R.color.menstrual_desc_color_10
        )
    }
    private val disableNumColor by lazy {
        ContextCompat.getColor(
            context,
            R.color.menstrual_desc_color_15
        )
    }
    private val disableNameColor by lazy {
        ContextCompat.getColor(
            context,
            R.color.menstrual_desc_color_20
        )
    }

    private val enableWeightColor by lazy {
        ContextCompat.getColor(
            context,
            R.color.menstrual_desc_color_50
        )
    }
    private val enableNumColor by lazy {
        ContextCompat.getColor(
            context,
            R.color.menstrual_desc_color_70
        )
    }
    private val enableNameColor by lazy {
        ContextCompat.getColor(
            context,
            R.color.menstrual_text_color
        )
    }

    private var selectListener: OnSelectListener? = null

    /**
     * Only the value 2 changes behaviour: it gives meal types 6, 7 and 8 their own label and
     * duration strings. Any other value uses the enum's name and duration.
     */
    private var mode = 0 //显示类型

    /**
     * Read only when mode is 2 and the meal type is 6, 7 or 8. The value 1 picks the first
     * duration string and any other value picks the _2 variant.
     */
    private var durationMode = 0 //时间规则

    override fun convert(helper: BaseViewHolder, item: FoodsRecommend) {
        val mealTypeEnum = RecipeMealType.fromMealType(item.mealType)

        // Example: mode 2, mealType 7 and durationMode 0 show health_punch_energy_meal with
        // recipe_energy_meal_duration_2.
        if (mode == 2) {
            if (mealTypeEnum.mealType == 6) {
                helper.setText(
                    R.id.tv_food_meal_type,
                    context.getString(R.string.health_punch_wake_up_meal)
                )

                if (durationMode == 1) {
                    helper.setText(
                        R.id.tv_meal_duration,
                        context.getString(R.string.recipe_wake_up_meal_duration)
                    )
                } else {
                    helper.setText(
                        R.id.tv_meal_duration,
                        context.getString(R.string.recipe_wake_up_meal_duration_2)
                    )
                }
            } else if (mealTypeEnum.mealType == 7) {
                helper.setText(
                    R.id.tv_food_meal_type,
                    context.getString(R.string.health_punch_energy_meal)
                )

                if (durationMode == 1) {
                    helper.setText(
                        R.id.tv_meal_duration,
                        context.getString(R.string.recipe_energy_meal_duration)
                    )
                } else {
                    helper.setText(
                        R.id.tv_meal_duration,
                        context.getString(R.string.recipe_energy_meal_duration_2)
                    )
                }
            } else if (mealTypeEnum.mealType == 8) {
                helper.setText(
                    R.id.tv_food_meal_type,
                    context.getString(R.string.health_punch_stable_meal)
                )

                if (durationMode == 1) {
                    helper.setText(
                        R.id.tv_meal_duration,
                        context.getString(R.string.recipe_stable_meal_duration)
                    )
                } else {
                    helper.setText(
                        R.id.tv_meal_duration,
                        context.getString(R.string.recipe_stable_meal_duration_2)
                    )
                }
            } else {
                // Other meal types in mode 2 fall back to the same text used outside mode 2.
                helper.setText(R.id.tv_food_meal_type, mealTypeEnum.mealTypeName)
                helper.setText(
                    R.id.tv_meal_duration,
                    mealTypeEnum.mealDuration
                )
            }
        } else {
            helper.setText(R.id.tv_food_meal_type, mealTypeEnum.mealTypeName)
            helper.setText(
                R.id.tv_meal_duration,
                mealTypeEnum.mealDuration
            )
        }

        // The total calorie is shown as the bare number, and the logo comes from the resolved
        // enum.
        helper.setText(
            R.id.tv_meal_total_calorie,
            "${item.calory}"
        )
            .setImageResource(R.id.iv_food_meal_type, mealTypeEnum.mealLogo)

        // The typeface is applied on every bind because the holder's views are reused across
        // items.
        helper.getView<TextView>(R.id.tv_meal_total_calorie).setTypeface(FontUtils.getTypeface(context))

        // 食谱详情
        val detailLayout = helper.getView<LinearLayout>(R.id.layout_food_meal_detail)
        // Clearing is required because the holder is recycled. Without it, child rows from a
        // previously bound item would pile up under the new ones.
        detailLayout.removeAllViews()
        item.food.forEachIndexed { position, food ->
            val foodDetailView = LayoutInflater.from(context).inflate(
                R.layout.item_target_food_sync_child,
                null
            )
            val ivFoodLogo = foodDetailView.findViewById<ImageDraweeView>(R.id.iv_food_logo)
            val ivFoodSelect = foodDetailView.findViewById<ImageView>(R.id.iv_food_select)
            val tvFoodName = foodDetailView.findViewById<TextView>(R.id.tv_food_name)
                .apply {
                    text = food.name
                }
            val tvFoodNum = foodDetailView.findViewById<TextView>(R.id.tv_food_num)
                .apply {
                    // The two parts are joined with no separator, so "1" and a quantifier unit
                    // appear side by side.
                    text = food.quantifierQuantityStr + food.quantifier
                }
            val tvFoodWeight =
                foodDetailView.findViewById<TextView>(R.id.tv_food_weight)
                    .apply {
                        // For example, quantity 100 with util "g" reads "约100g".
                        text = "约" + food.quantity + food.util
                    }
            val tvFoodCalorie =
                foodDetailView.findViewById<TextView>(R.id.tv_food_calorie)
                    .apply {
                        text = "${food.calory}"
                    }
            val tvFoodCalorieUnit =
                foodDetailView.findViewById<TextView>(R.id.tv_food_calorie_unit)

            // The requested size is 46 dp converted to pixels.
            ivFoodLogo.setImageUrlResized(food.imgUrl, DensityUtil2.dip2px(4 + 42f))


            // Computed once per food and captured by the click lambda below.
            val isSync = food.isPunchcard == 1
            Logger.d("====isSync==$isSync===$food")
            if (!isSync)
                // A synced food always shows as unselected, whatever its stored isSelect value.
                ivFoodSelect.setSelected(food.isSelect)
            else {
                ivFoodSelect.setSelected(false)
            }
            if (!isSync) {
                // The child view is inflated fresh on each bind, so no listener from an earlier
                // bind can remain on it.
                foodDetailView.setOnClickListener {
                    if (isSync) return@setOnClickListener
                    food.isSelect = !food.isSelect
                    ivFoodSelect.setSelected(food.isSelect)
                    // adapterPosition is read at click time. It can be RecyclerView's NO_POSITION
                    // (-1) if the row is no longer bound to an item.
                    selectListener?.onFoodSelected(helper.adapterPosition, position, item, food)
                }
            }

            ivFoodSelect.setEnabled(!isSync)
            // Synced foods have their logo faded to 20% opacity.
            ivFoodLogo.setAlpha(if (!isSync) 1f else 0.2f)

            tvFoodName.setTextColor(if (!isSync) enableNameColor else disableNameColor)
            tvFoodNum.setTextColor(if (!isSync) enableNumColor else disableNumColor)
            tvFoodWeight.setTextColor(if (!isSync) enableWeightColor else disableWeightColor)
            // The calorie value and its unit reuse the weight colors.
            tvFoodCalorie.setTextColor(if (!isSync) enableWeightColor else disableWeightColor)
            tvFoodCalorieUnit.setTextColor(
                if (!isSync) enableWeightColor else disableWeightColor
            )

            detailLayout.addView(foodDetailView)
        }

    }

    fun setSelectListener(selectListener: OnSelectListener) {
        this.selectListener = selectListener
    }

    /**
     * Only the fields are stored and nothing is refreshed. Rows already bound keep their old text
     * until they are bound again.
     */
    fun setDisplayStyle(mode: Int, durationMode: Int) {
        this.mode = mode
        this.durationMode = durationMode
    }

}
