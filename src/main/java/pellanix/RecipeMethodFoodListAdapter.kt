/*
 * Binds recipe meal cards. Each RecipeDetailFoodBean carries a main meal and its paired extra
 * meal, and each has a header (name, icon, rounded calorie total) and a food list. For every food,
 * a child row is inflated into the matching LinearLayout, its image is loaded with a fallback
 * icon, its calories per quantity are formatted, and its "change another" tap is wired to
 * MealNavigator.openChangeFood with the main or the extra meal type. Which of the two sections is
 * visible, and whether the dash line between them shows, follows from which lists are empty.
 */
package pellanix

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.image.AppImageManager
import app.ui.applyTypeface
import com.fenvatia.haoqing.expendfunction.click
import app.date.NumberUtils
import app.util7.ResourceUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.bean.RecipeDetailFoodBean
import newtarget.MealNavigator
import display.DensityUtil

/**
 * Description : 食谱做法 - 食谱 - 餐次列表（辅餐、正餐）
 */
class RecipeMethodFoodListAdapter : BaseQuickAdapter<RecipeDetailFoodBean, BaseViewHolder>(R.layout.item_recipe_method_food_list) {
    /**
     * Resolved on first use and then reused for the calorie text of every row.
     */
    private val caloryUnit by lazy(::createCaloryUnit)

    private fun createCaloryUnit(): String =
        ResourceUtils.getString(com.fenvatia.haoqing.health.export.R.string.unit_calory)

    /**
     * The typeface is applied after super has run convert, on every bind. getViewOrNull skips a
     * layout that lacks either view instead of failing.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.getViewOrNull<TextView>(R.id.tv_meal_calorie)?.applyTypeface(true)
        holder.getViewOrNull<TextView>(R.id.tv_extra_meal_calorie)?.applyTypeface(true)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: RecipeDetailFoodBean) {

        // The dash line shows only when both lists have foods. For example, with 2 main foods and
        // no extra foods, the dash line and the extra group are both gone.
        holder.setGone(R.id.group_meal, item.foodList.isEmpty())
        holder.setGone(R.id.dash_line, !(item.foodList.isNotEmpty() && item.extraFoodList.isNotEmpty()))
        holder.setGone(R.id.group_extra_meal, item.extraFoodList.isEmpty())

        // Header texts are set even when a section is hidden. Totals are rounded through
        // NumberUtils.roundIntToInt before display.
        holder
            .setText(R.id.tv_meal, item.mealName)
            .setImageResource(R.id.iv_meal, item.mealIcon)
            .setText(R.id.tv_meal_calorie, NumberUtils.roundIntToInt(item.mealCalorie).toString())
            .setText(R.id.tv_extra_meal, item.extraMealName)
            .setImageResource(R.id.iv_extra_meal, item.extraMealIcon)
            .setText(R.id.tv_extra_meal_calorie, NumberUtils.roundIntToInt(item.extraMealCalorie).toString())
        // 主餐
        val mainMealLayout = holder.getView<LinearLayout>(R.id.layout_meal_detail)
        // Recycled holders still hold the rows of the previous item, so without clearing them rows
        // would pile up on each bind.
        mainMealLayout.removeAllViews()
        item.foodList.forEach {
            // Inflating with a null parent means the child root's XML layout params are not
            // applied, so addView gives the row the LinearLayout defaults.
            val viewItem = LayoutInflater.from(context)
                .inflate(R.layout.item_recipe_method_food_list_child, null)
            val foodIcon = viewItem.findViewById<ImageDraweeView>(R.id.iv_food)
            val foodName = viewItem.findViewById<TextView>(R.id.tv_food)
            val foodCalorie = viewItem.findViewById<TextView>(R.id.tv_calorie)
            val changeText = viewItem.findViewById<TextView>(R.id.tv_change_another)
            val defaultIcon = com.fenvatia.haoqing.health.export.R.drawable.hq_health_diet_icon
            // The image is scaled to 40dp, and the same diet icon is passed for both fallback
            // arguments.
            AppImageManager.getInstance().displayImageScaled(
                it.imgUrl,
                foodIcon,
                DensityUtil.dpToPx(40f),
                defaultIcon,
                defaultIcon,
            )
            foodName.text = it.name
            val unit = HealthCalculationHelper.getUnitText(it.util)
            // Reads as "<rounded calories> <calory unit> / <quantity> <unit text>", with the unit
            // text looked up from the food's util code.
            foodCalorie.text = "${NumberUtils.roundIntToInt(it.calory)} $caloryUnit / ${it.quantity} $unit"

            // 换一种
            changeText.click {
                // The lambda captures this row's food and the card, so each row opens the change
                // screen for its own food under the main mealType.
                openMealTypeRecord(item, it, this)
            }

            mainMealLayout.addView(viewItem)
        }
        // 辅餐
        val extraMealLayout = holder.getView<LinearLayout>(R.id.layout_extra_meal_detail)
        // Cleared for the same recycling reason as the main list.
        extraMealLayout.removeAllViews()
        item.extraFoodList.forEach {
            val viewItem = LayoutInflater.from(context)
                .inflate(R.layout.item_recipe_method_food_list_child, null)
            val foodIcon = viewItem.findViewById<ImageDraweeView>(R.id.iv_food)
            val foodName = viewItem.findViewById<TextView>(R.id.tv_food)
            val foodCalorie = viewItem.findViewById<TextView>(R.id.tv_calorie)
            val changeText = viewItem.findViewById<TextView>(R.id.tv_change_another)
            val defaultIcon = com.fenvatia.haoqing.health.export.R.drawable.hq_health_diet_icon
            AppImageManager.getInstance().displayImageScaled(
                it.imgUrl,
                foodIcon,
                DensityUtil.dpToPx(40f),
                defaultIcon,
                defaultIcon,
            )
            foodName.text = it.name
            val unit = HealthCalculationHelper.getUnitText(it.util)
            foodCalorie.text = "${NumberUtils.roundIntToInt(it.calory)} $caloryUnit / ${it.quantity} $unit"

            // 换一种
            changeText.click {
                // Passes extraMealType, so the change screen targets the extra meal rather than
                // the main one.
                openExtraMealTypeRecord(item, it, this)
            }

            extraMealLayout.addView(viewItem)
        }
    }

    /**
     * Navigation uses the tapped view's context, not the adapter's.
     */
    private fun openMealTypeRecord(food: RecipeDetailFoodBean, it: Food, changeText: View) {
        MealNavigator.openChangeFood(changeText.context, food.mealType, it)
    }

    private fun openExtraMealTypeRecord(food: RecipeDetailFoodBean, it: Food, changeText: View) {
        MealNavigator.openChangeFood(changeText.context, food.extraMealType, it)
    }
}
