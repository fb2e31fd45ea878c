/*
 * Renders recommended meals as list rows. Each row gets a meal-type label and icon, an optional
 * cooking example and a cook button. It shows calories, split into eaten and target for today, and
 * one inflated child view per food. setDisplayConfig and setTodaySummary only store state that
 * convert and getMealIntake read later, so they must be called before rows are bound, or the list
 * must be refreshed afterwards.
 */
package com.fenvatia.haoqing.velrono.main

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.bean.TodaySummaryBean
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.velrono.R
import app.ui.applyTypeface
import app.date.DateUtils2
import app.date.DensityUtils
import appcontext.AppContextHolder

/**
 * 饮食Adapter
 */
class VelroNoGalneVelAdapter() : BaseQuickAdapter<FoodsRecommend, BaseViewHolder>(R.layout.item_weight_target_ai_food) {

    /**
     * The value 2 switches meal labels to the punch-in names in convert; any other value uses the
     * meal type's own name.
     */
    private var listType = 0
    /**
     * Null until setTodaySummary is called; getMealIntake then reports 0 for every meal.
     */
    private var todaySummary: TodaySummaryBean? = null

    /**
     * Only when this equals today's seconds value does a row show the eaten calories next to the
     * target.
     */
    private var todayKey = 0

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // 统一设置字体 (food rows only: the empty view and the disclaimer footer have no calorie text)
        holder.getViewOrNull<TextView>(R.id.tv_meal_cur_calorie)?.applyTypeface(true)
    }


    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: FoodsRecommend) {

        // 餐次
        var mealRecipeType = RecipeMealType.getRecipeMealType(item.mealType)
        // The check uses the resolved RecipeMealType's code, not item.mealType, so any mapping
        // inside getRecipeMealType affects which label is chosen.
        if (listType == 2) {
            // 打卡餐次
            if (mealRecipeType.mealType == 6) {
                holder.setText(R.id.tv_food_meal_type, context.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_wake_up_meal))
            }  else if (mealRecipeType.mealType == 7) {
                holder.setText(R.id.tv_food_meal_type, context.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_energy_meal))

            }  else if (mealRecipeType.mealType == 8) {
                holder.setText(R.id.tv_food_meal_type, context.getString(com.fenvatia.haoqing.health.export.R.string.health_punch_stable_meal))
            } else {
                holder.setText(R.id.tv_food_meal_type, mealRecipeType.mealTypeName)
            }
        } else {
            holder.setText(R.id.tv_food_meal_type, mealRecipeType.mealTypeName)
        }

        // 饭菜举例
        holder.setGone(R.id.layout_food_example_cook, item.eatExample.isNullOrBlank())
            .setText(R.id.tv_target_food_example_content, item.eatExample)

        // 做菜 按钮
        var isShowCookFood = false
        // cookFoodMode starts at 2, so the cook button stays hidden until setDisplayConfig passes
        // 3. Even then it appears only for meal types 7 and 8.
        if (cookFoodMode == 3) {
            isShowCookFood = item.mealType == 7 ||
                    item.mealType == 8
        }
        holder.setGone(R.id.tv_weight_target_ai_cook_food, !isShowCookFood)


        // For today, with an intake of 320 and calory of 600, the row shows "320" and "/600". On
        // other days the current-calorie group is hidden and only "600" is shown.
        if (todayKey == DateUtils2.todaySeconds()) {
            holder.setText(R.id.tv_meal_cur_calorie, getMealIntake(item.mealType).toString())
            holder.getView<Group>(R.id.group_cur_meal_calorie).visibility = View.VISIBLE
            holder.setText(R.id.tv_meal_total_calorie, "/${item.calory}")
        } else {
            holder.getView<Group>(R.id.group_cur_meal_calorie).visibility = View.GONE
            holder.setText(R.id.tv_meal_total_calorie, item.calory.toString())
        }


        holder.setImageResource(R.id.iv_food_meal_type, mealRecipeType.mealLogo)
        // The divider is hidden only for the row whose item sits at the last data index.
        holder.getView<View>(R.id.divider_line).setVisibility(if ((getItemPosition(item) == data.size - 1)) View.GONE else View.VISIBLE)

        val layoutFoodMealDetail = holder.getView<LinearLayout>(R.id.layout_food_meal_detail)
        // Clearing is required because the holder is reused. Without it, foods from earlier
        // bindings would pile up under this meal.
        layoutFoodMealDetail.removeAllViews()
        for (food in item.food) {
            // Each food child is inflated without a parent and then appended to the detail layout
            // in the order of item.food.
            val itemView = LayoutInflater.from(context).inflate(R.layout.item_weight_target_ai_food_child, null)
            val ivFoodLogo = itemView.findViewById<ImageDraweeView>(R.id.iv_food_logo)
            val ivFoodSelect = itemView.findViewById<ImageView>(R.id.iv_food_select)
            val tvFoodName = itemView.findViewById<TextView>(R.id.tv_food_name).apply { text = food.name }
            itemView.findViewById<TextView>(R.id.tv_food_weight).apply {
                val unitText = HealthCalculationHelper.getUnitText(food.util)
                text = "${food.quantity} $unitText"
            }
            // A null image URL falls back to a fixed default picture. The image is then requested
            // at 40dp.
            val url = food.imgUrl ?: "https://images.app.example/food/default_food.jpg"
            ivFoodLogo.loadImageResized(url, DensityUtils.dp2px(AppContextHolder.getAppContext(), 40f))
            ivFoodSelect.visibility = View.GONE
            layoutFoodMealDetail.addView(itemView)
        }
    }

    /**
     * Maps meal codes 6–9 and 1006–1008 to the matching summary field. For example, 1007 reads
     * lunchExtraIntake. Unknown codes, a null summary or a null field all give 0.
     */
    fun getMealIntake(mealType: Int): Int {
        var intake = 0
        when (mealType) {
            6 -> {
                intake = todaySummary?.breakfisrtIntake ?: 0
            }
            7 -> {
                intake = todaySummary?.lunchIntake ?: 0
            }
            8 -> {
                intake = todaySummary?.dinnerIntake ?: 0
            }
            9 -> {
                intake = todaySummary?.extraMealIntake ?: 0
            }
            1006 -> {
                intake = todaySummary?.breakfisrtExtraIntake ?: 0
            }
            1007 -> {
                intake = todaySummary?.lunchExtraIntake ?: 0
            }
            1008 -> {
                intake = todaySummary?.dinnerExtraIntake ?: 0
            }
        }
        return intake
    }

    /**
     * Only stores the values without refreshing the list.
     */
    fun setDisplayConfig(listType: Int, maxMealCount: Int, cookFoodMode: Int, todayKey: Int) {
        this.listType = listType
        this.cookFoodMode = cookFoodMode
        this.todayKey = todayKey
    }

    fun setTodaySummary(todaySummary: TodaySummaryBean?) {
        this.todaySummary = todaySummary
    }

    private var cookFoodMode = 2

}
