/*
 * Binds each FoodsRecommend meal to a row with its meal-type name and icon, its total calories, an
 * optional eating example and one inflated child row per food. The labels and the cook entry
 * depend on displayMode and planType. setDisplayConfig sets these and convert reads them, so the
 * config should be set before rows are bound.
 */
package com.fenvatia.haoqing.velrono.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.view.View
import appcontext.AppContextHolder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.common.FontUtils
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.scale.R
import com.fenvatia.utils.common.DensityUtils

/**
 * AI 健康档案首页 （减重计划）- 饮食adapter
 *
 */
class VelroNoAIHomeFoodAdapter :
    BaseQuickAdapter<FoodsRecommend, BaseViewHolder>(R.layout.item_weight_target_ai_food) {

    /**
     * These defaults are used until setDisplayConfig is called.
     */
    private var planType: Int = 2
    private var displayMode: Int = 0

    @SuppressLint("SetTextI18n")
    override fun convert(
        holder: BaseViewHolder,
        item: FoodsRecommend
    ) {
        val mealType = RecipeMealType.fromMealType(item.mealType)
        // In display mode 2, meal types 6, 7 and 8 get their own string resources. Every other
        // type, and every other mode, uses mealTypeName.
        if(displayMode == 2) {
            when (mealType.mealType) {
                6 -> holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_wake_up_meal))
                7 -> holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_energy_meal))
                8 -> holder.setText(R.id.tv_food_meal_type, context.getString(R.string.health_punch_stable_meal))
                else -> holder.setText(R.id.tv_food_meal_type, mealType.mealTypeName)
            }
        } else {
            holder.setText(R.id.tv_food_meal_type, mealType.mealTypeName)
        }
        // 没有示例时隐藏做法示例
        holder.setGone(R.id.layout_food_example_cook, item.eatExample.isNullOrBlank())
            .setText(R.id.tv_target_food_example_content, item.eatExample)


        // 计划类型为 3 且为能量餐或稳定餐时显示烹饪入口
        var isKuaiShouCan = planType == 3 && (
            item.mealType == 7 || item.mealType == 8)

        // The check uses the raw item.mealType. For example, planType 3 with mealType 7 shows the
        // entry, while planType 2 hides it for every meal.
        holder.setGone(R.id.tv_weight_target_ai_cook_food, !isKuaiShouCan)

        holder.setText(
            R.id.tv_meal_total_calorie,
            item.calory.toString()
        ).setImageResource(R.id.iv_food_meal_type, mealType.mealLogo)

        holder.getView<TextView>(R.id.tv_meal_total_calorie).typeface =
            FontUtils.getTypeface(context)
        // Only the last row hides its divider, for example the meal at index 3 when there are 4
        // meals.
        holder.getView<View>(R.id.divider_line).visibility =
            if (getItemPosition(item) == data.size - 1) View.GONE else View.VISIBLE
        val layoutDetail = holder.getView<LinearLayout>(R.id.layout_food_meal_detail)
        // Clearing is needed because a recycled holder still holds the previous meal's food rows,
        // and without it those rows would pile up.
        layoutDetail.removeAllViews()
        for (foodBean in item.food) {
            val view = LayoutInflater.from(context).inflate(
                R.layout.item_weight_target_ai_food_child, null
            )
            val logo = view.findViewById<ImageDraweeView>(R.id.iv_food_logo)
            val select = view.findViewById<ImageView>(R.id.iv_food_select)
            // 名称
            view.findViewById<TextView>(R.id.tv_food_name).text = foodBean.name
            // 克重
            val tvFoodWeight = view.findViewById<TextView>(R.id.tv_food_weight)
            // Shows the quantity and the formatted unit, separated by one space.
            tvFoodWeight.text = foodBean.quantity + " " + HealthCalculationHelper.formatUtil(
                foodBean.util
            )
            // A null image address falls back to a fixed default picture, and an empty string is
            // passed on as it is.
            val imgUrl = if (foodBean.imgUrl == null) {
                "https://images.app.example/food/default_food.jpg"
            } else {
                foodBean.imgUrl
            }
            logo.setImage(imgUrl, DensityUtils.dp2px(AppContextHolder.get(), 40f))
            select.visibility = View.GONE
            layoutDetail.addView(view)
        }

    }

    /**
     * Stores only displayMode and planType and does not refresh the list, so rows already bound
     * change only when they are bound again.
     */
    fun setDisplayConfig(displayMode: Int, aHData: Int, planType: Int) {
        this.displayMode = displayMode
        this.planType = planType
    }


}
