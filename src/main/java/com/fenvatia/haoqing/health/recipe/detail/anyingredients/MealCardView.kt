/*
 * Shows one meal as a folder-shaped card. bindMeal picks icons and card colors from the meal type,
 * fills in the calorie total and the dish list, and shows or hides the tip group. The dish adapter
 * is created lazily and is attached to the list in onFinishInflate, which runs when this view is
 * inflated from XML.
 */
package com.fenvatia.haoqing.health.recipe.detail.anyingredients

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvatia.haoqing.health.R
import com.fenvatia.haoqing.health.bean.MealItemBean
import com.fenvatia.haoqing.health.databinding.ViewAnyIngredientsMealCardBinding
import com.fenvatia.utils.common.StringUtils
import app.util7.FontCache

/**
 * 单个餐别卡片：展示餐别图标、总热量、菜品列表和提示。
 */
class MealCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Inflating with this view as parent places the layout's views directly inside this
     * ConstraintLayout.
     */
    private val binding: ViewAnyIngredientsMealCardBinding =
        ViewAnyIngredientsMealCardBinding.inflate(LayoutInflater.from(context), this)

    val generateDishDetailAdapter: GenerateDishDetailAdapter by lazy {
        GenerateDishDetailAdapter()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setupViews()
    }

    private fun setupViews() {
        binding.rvMeal.adapter = generateDishDetailAdapter
        binding.tvCalorie.typeface = FontCache.getBoldTypeface(context)
    }

    fun bindMeal(meal: MealItemBean) {
        // 6：早餐，7：午餐，8：晚餐
        when (meal.mealType) {
            6 -> {
                binding.ivMeal.setBackgroundResource(R.drawable.ic_any_ingredients_breakfast)
                binding.ivFood.setBackgroundResource(R.drawable.ic_any_ingredients_cabbage)
                binding.folderCardLayout.gradientStartColor = Color.parseColor("#E3FFF4")
                binding.folderCardLayout.strokeGradientStartColor = Color.parseColor("#8BFFCF")
            }
            7 -> {
                binding.ivMeal.setBackgroundResource(R.drawable.ic_any_ingredients_lunch)
                binding.ivFood.setBackgroundResource(R.drawable.ic_any_ingredients_chicken)
                binding.folderCardLayout.gradientStartColor = Color.parseColor("#FFF7E0")
                binding.folderCardLayout.strokeGradientStartColor = Color.parseColor("#FFEA8B")
            }
            8 -> {
                binding.ivMeal.setBackgroundResource(R.drawable.ic_any_ingredients_dinner)
                binding.ivFood.setBackgroundResource(R.drawable.ic_any_ingredients_fish)
                binding.folderCardLayout.gradientStartColor = Color.parseColor("#EBF0FF")
                binding.folderCardLayout.strokeGradientStartColor = Color.parseColor("#C8C8FF")
            }
        }
        // Each dish's totalCalory is converted to Int before the values are added, so the shown
        // total is a whole number.
        binding.tvCalorie.text = meal.dishes.sumOf { it.totalCalory.toInt() }.toString()
        generateDishDetailAdapter.setMealType(meal.mealType)
        generateDishDetailAdapter.setList(meal.dishes)
        // When StringUtils reports the tip as empty, the whole tip group is hidden instead of
        // showing blank text.
        if (StringUtils.isEmpty(meal.tips)) {
            binding.groupViews.visibility = View.GONE
        } else {
            binding.groupViews.visibility = View.VISIBLE
            binding.tvTipDesc.text = meal.tips
        }
    }
}
