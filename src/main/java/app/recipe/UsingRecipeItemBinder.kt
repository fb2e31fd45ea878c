/*
 * Binds one meal card for each FoodsRecommendMiddleBean. The meal type picks the title, the
 * background colour and the logos. Up to three foods are listed and a calorie total is shown. The
 * HomeRecipeBean given to setRecipe is read again at every bind, and its category and type change
 * the title and the amount text. The TOMORROW meal type replaces the food list and calories with a
 * single image. applyCardLayout sizes the card from compactLayout, both when a holder is created
 * and at each bind.
 */
package app.recipe

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import com.fenvatia.haoqing.ui.ActivityStack
import app.view2.inflateView
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.health.recipe.bean.HomeRecipeBean
import com.fenvatia.haoqing.recipe.HomeUsingRecipeBean
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommendMiddleBean
import com.fenvatia.scale.R
import fold.FoldUtil
import kotlin.math.min
import kotlin.math.roundToInt
import app.date.DensityUtils

open class UsingRecipeItemBinder : BaseItemBinder<FoodsRecommendMiddleBean, BaseViewHolder>() {
    /**
     * Optional. While it is null, meal titles and amount texts take their default forms.
     */
    private var recipe: HomeRecipeBean? = null
    private var compactLayout: Boolean = false

    fun setRecipe(recipeBean: HomeRecipeBean) {
        this.recipe = recipeBean
    }

    fun setCompactLayout(compactLayout: Boolean) {
        this.compactLayout = compactLayout
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = parent.inflateView(R.layout.item_home_recipe_using)
        // This overwrites whatever setCompactLayout stored, each time a holder is created.
        compactLayout = FoldUtil.isTabletActivity(ActivityStack.getInstance().topActivity)
        applyCardLayout(view)
        return BaseViewHolder(view)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, data: FoodsRecommendMiddleBean) {
        val itemView = holder.itemView
        applyCardLayout(itemView)
        val mealType = data.mealType
        val recipeMealType = RecipeMealType.getRecipeMealType(mealType)
        holder.setText(R.id.tv_meal_type, recipeMealType.mealTypeName)
        // This is null when no recipe has been set or the recipe has no item list. Both cases lead
        // to the default branches below.
        val recipeItemList: HomeUsingRecipeBean? = if (recipe == null) null else recipe!!.recipeItemList
        // Category 2 gives meal types 6, 7 and 8 their own strings. Any other type, or any other
        // category, keeps the enum's mealTypeName.
        if (recipeItemList != null && recipeItemList.getRecipeCategory() == 2) {
            if (recipeMealType.mealType == 6) {
                holder.setText(R.id.tv_meal_type, context.getString(R.string.health_punch_wake_up_meal))
            } else if (recipeMealType.mealType == 7) {
                holder.setText(R.id.tv_meal_type, context.getString(R.string.health_punch_energy_meal))
            } else if (recipeMealType.mealType == 8) {
                holder.setText(R.id.tv_meal_type, context.getString(R.string.health_punch_stable_meal))
            } else {
                holder.setText(R.id.tv_meal_type, recipeMealType.mealTypeName)
            }
        } else {
            holder.setText(R.id.tv_meal_type, recipeMealType.mealTypeName)
        }
        holder.itemView.setBackgroundColor(
            ContextCompat.getColor(
                context,
                recipeMealType.mealHomeCardBg
            )
        )

        val tomorrowImg = holder.getView<ImageView>(R.id.iv_tomorrow)
        val iv_meal_logo = holder.getView<ImageView>(R.id.iv_meal_logo)
        val calTv = holder.getView<TextView>(R.id.calTv)
        val iv_meal_card_logo = holder.getView<ImageView>(R.id.iv_meal_card_logo)
        val layoutMealFood = holder.getView<LinearLayout>(R.id.layout_meal_food)
        // Holders are reused, so food rows from an earlier bind are removed before new ones are
        // added.
        layoutMealFood.removeAllViews()
        // TOMORROW hides the calories and the foods, shows only the tomorrow image and clears both
        // logos.
        if (recipeMealType == RecipeMealType.TOMORROW) {
            calTv.setVisibility(View.GONE)
            layoutMealFood.setVisibility(View.GONE)
            tomorrowImg.setVisibility(View.VISIBLE)
            iv_meal_logo.setBackground(null)
            iv_meal_card_logo.setBackground(null)
            iv_meal_card_logo.setVisibility(View.GONE)
        } else {
            calTv.setVisibility(View.VISIBLE)
            layoutMealFood.setVisibility(View.VISIBLE)
            tomorrowImg.setVisibility(View.GONE)
            iv_meal_logo.setBackgroundResource(recipeMealType.mealLogo)
            iv_meal_card_logo.setBackgroundResource(recipeMealType.mealHomeCardLogo)
            iv_meal_card_logo.setVisibility(View.VISIBLE)
            val foods: List<Food> = data.food
            // At most three foods are shown. With five foods the sublist covers indices 0 to 2,
            // with two foods it is the whole list, and an empty list adds no rows.
            for (food in foods.subList(0, min(3, foods.size))) {
                val mealFoodItem =
                    LayoutInflater.from(context).inflate(R.layout.item_home_recipe_using_food, null)
                var foodName = food.getName()
                // For meal type 9, foods with meal type 1006, 1007 or 1008 get a fixed
                // one-character prefix before the name. Other foods keep the plain name.
                if (data.mealType == 9) {
                    when (food.getMealType()) {
                        1006 -> foodName = "早 " + food.getName()
                        1007 -> foodName = "午 " + food.getName()
                        1008 -> foodName = "晚 " + food.getName()
                        else -> {}
                    }
                }
                val unitText: String? = HealthCalculationHelper.getUnitText(food.getUtil())
                // Recipe type 3 shows the quantity, a space and the unit text from getUnitText.
                // Every other type joins the quantifier quantity string and the quantifier with no
                // space.
                if (recipeItemList != null && recipeItemList.getRecipeType() == 3) {
                    (mealFoodItem.findViewById<View>(R.id.tv_meal_type_food_name) as TextView).setText(foodName)
                    (mealFoodItem.findViewById<View>(R.id.tv_meal_type_food_num) as TextView).setText(
                        food.getQuantity().toString() + " " + unitText
                    )
                } else {
                    (mealFoodItem.findViewById<View>(R.id.tv_meal_type_food_name) as TextView).setText(foodName)
                    (mealFoodItem.findViewById<View>(R.id.tv_meal_type_food_num) as TextView).setText(
                        food.getQuantifierQuantityStr() + food.getQuantifier()
                    )
                }
                layoutMealFood.addView(mealFoodItem)
            }

            // The bean's own calory is used when it is positive. Otherwise the calories of all
            // foods are summed, including those beyond the three shown. Example: calory 0 with
            // foods of 120, 80, 200 and 50 gives 450.
            var calTotal = 0
            if (data.calory > 0) {
                calTotal = data.calory
            } else {
                for (food in data.food) {
                    calTotal += food.getCalory()
                }
            }
            // A total of zero or less clears calTv.
            if (calTotal > 0) {
                (holder.getView<View>(R.id.calTv) as TextView).setText(calTotal.toString() + " kcal")
            } else {
                calTv.setText("")
            }
        }
    }

    private fun applyCardLayout(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.width =
            (DensityUtils.getScreenWidth(BaseApplication.mContext) * if (compactLayout) 0.426f else 0.384f).roundToInt()
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams

        // Cards without a using_recipe_card view get only the width and height change.
        val card = view.findViewById<ConstraintLayout?>(R.id.using_recipe_card) ?: return
        ConstraintSet().apply {
            clone(card)
            // The tomorrow image takes 60 percent of the card width in compact layout and the full
            // width otherwise.
            constrainPercentWidth(R.id.iv_tomorrow, if (compactLayout) 0.6f else 1f)
            applyTo(card)
        }
    }
}
