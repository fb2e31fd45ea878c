/*
 * Binds each FoodsRecommend meal into one list row: the meal name, time window and icon come from
 * RecipeMealType, then one child row is inflated per food, and a calorie total is shown. The three
 * option values set through setMealOptions are read on every bind. They choose which label strings
 * are used and whether the quantity text shows. A food with isPunchcard equal to 1 is drawn dimmed
 * and gets no click handler. Any other food flips its own isSelect flag on click and reports the
 * change to the OnFoodSelectListener.
 */
package app.evnovel

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.export.R
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.ui.activity.newtarge.bean.Food
import com.fenvatia.haoqing.ui.activity.newtarge.bean.FoodsRecommend
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.haoqing.velrono.R.id
import appcontext.AppContextHolder
import app.date.DensityUtils
import app.logging.FileLogger
import app.util7.FontCache

class EvnoVelAdapter : BaseQuickAdapter<FoodsRecommend, BaseViewHolder>(R.layout.item_sync_food) {


    /**
     * Stays null until setSelectListener is called; in that case clicks still toggle the selection
     * but nothing is reported.
     */
    private var selectListener: OnFoodSelectListener? = null

    /**
     * 2: 唤醒/能量/稳态餐使用专用的餐名和时段文案
     */
    private var mealStyle = 0;

    /**
     * 1: 使用第一套时段文案，其他值使用第二套
     */
    private var durationStyle = 0;

    /**
     * 0 和 3: 隐藏食物数量
     */
    private var quantifierStyle = 0;

    // 延迟加载的颜色资源
    private val text20Color: Int by lazy {
        // Each color is resolved on its first read inside convert, when the adapter's context is
        // available, and is then cached for the adapter's lifetime.
        ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_20)
    }

    private val text15Color: Int by lazy {
        ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_15)
    }

    private val text10Color: Int by lazy {
        ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_10)
    }

    private val textColor: Int by lazy {
        ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color)
    }

    private val text70Color: Int by lazy {
        ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_70)
    }

    private val text50Color: Int by lazy {
        ContextCompat.getColor(context, com.fenvatia.haoqing.res.common.R.color.theme_text_color_50)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: FoodsRecommend) {
        val mealTypeBean = RecipeMealType.getRecipeMealType(item.mealType)

        // Only mealStyle 2 replaces the labels, and only for meal types 6, 7 and 8; any other type
        // or style falls back to the bean's own name and duration.
        if (mealStyle == 2) {
            if (mealTypeBean.mealType == 6) {// 唤醒 餐
                helper.setText(id.tv_food_meal_type, context.getString(R.string.health_punch_wake_up_meal))
                // durationStyle 1 picks the first string of each pair; any other value, including
                // the default 0, picks the variant ending in _2.
                if (durationStyle == 1) {
                    helper.setText(id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration))
                } else {
                    helper.setText(id.tv_meal_duration, context.getString(R.string.recipe_wake_up_meal_duration_2))
                }

            } else if (mealTypeBean.mealType == 7) {// 能量 餐
                helper.setText(id.tv_food_meal_type, context.getString(R.string.health_punch_energy_meal))
                if (durationStyle == 1) {
                    helper.setText(id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration))
                } else {
                    helper.setText(id.tv_meal_duration, context.getString(R.string.recipe_energy_meal_duration_2))
                }
            } else if (mealTypeBean.mealType == 8) {// 稳态, 餐
                helper.setText(id.tv_food_meal_type, context.getString(R.string.health_punch_stable_meal))
                if (durationStyle == 1) {
                    helper.setText(id.tv_meal_duration, context.getString(R.string.recipe_stable_meal_duration))
                } else {
                    helper.setText(id.tv_meal_duration, context.getString(R.string.recipe_stable_meal_duration_2))
                }
            } else {
                helper.setText(id.tv_food_meal_type, mealTypeBean.mealTypeName)
                helper.setText(id.tv_meal_duration, mealTypeBean.mealDuration)
            }

        } else {
            helper.setText(id.tv_food_meal_type, mealTypeBean.mealTypeName)
            helper.setText(id.tv_meal_duration, mealTypeBean.mealDuration)
        }
        helper.setImageResource(id.iv_food_meal_type, mealTypeBean.mealLogo)
        helper.getView<TextView>(id.tv_meal_total_calorie).typeface = FontCache.getRegularTypeface(context)
        val mealDetailLayout = helper.getView<View>(id.layout_food_meal_detail) as LinearLayout
        // Rows are recycled, so the children from the previous bind must be cleared first;
        // otherwise the foods of several meals would pile up in one row.
        mealDetailLayout.removeAllViews()
        var totalCalorle = 0

        // The loop index is what the listener later receives as foodPos.
        for (i in 0 until item.food.size) {
            val food = item.food[i];
            // The child is inflated without a parent, so its root's layout attributes are not
            // applied, and addView gives it the LinearLayout's default params.
            val foodItem = LayoutInflater.from(context).inflate(R.layout.item_food_sync_child, null)
            val foodLogo: ImageDraweeView = foodItem.findViewById(id.iv_food_logo)
            val foodSelectIv: ImageView = foodItem.findViewById(id.iv_food_select)
            val foodNameTv: TextView = foodItem.findViewById(id.tv_food_name)
            foodNameTv.text = food.name

            val quantifierStrTv: TextView = foodItem.findViewById(id.tv_food_num)
            // The quantity is hidden for styles 0 and 3; for example, style 1 with quantity string
            // "1" and quantifier "bowl" shows "1bowl", with no space, unlike the weight line
            // below.
            if (quantifierStyle == 3 || quantifierStyle == 0) {
                quantifierStrTv.visibility = View.GONE
                quantifierStrTv.text = ""
            } else {
                quantifierStrTv.visibility = View.VISIBLE
                quantifierStrTv.text = food.quantifierQuantityStr + food.quantifier
            }

            val foodWeightTv: TextView = foodItem.findViewById(id.tv_food_weight)
            val foodUtilStr = HealthCalculationHelper.getUtilName(food.util)
            foodWeightTv.text = food.quantity.toString() + " " + foodUtilStr

            val foodCalorieIv: TextView = foodItem.findViewById(id.tv_food_calorie)
            foodCalorieIv.text = food.calory.toString()
            val foodCalorieUnitIv: TextView = foodItem.findViewById(id.tv_food_calorie_unit)

            foodLogo.loadImageResized(food.imgUrl, DensityUtils.dpToPx(AppContextHolder.getContext(), 46f))

            // A food counts as synced only when isPunchcard is exactly 1; any other value leaves
            // it selectable.
            var isSync = false
            if (food.isPunchcard == 1) {
                isSync = true
            }
            FileLogger.logError("====isSync==" + isSync + "===" + food)
            // A synced food's icon is shown unselected whatever its isSelect holds, and that
            // stored flag is left unchanged.
            if (isSync) {
                foodSelectIv.isSelected = false
            } else {
                foodSelectIv.isSelected = food.isSelect
            }



            if (!isSync) {
                foodItem.setOnClickListener {
                    if (isSync) return@setOnClickListener
                    // The food object in the item's list is changed in place, so the new state
                    // survives a later rebind of this row.
                    food.isSelect = !food.isSelect
                    foodSelectIv.isSelected = food.isSelect
                    if (selectListener != null) {
                        selectListener!!.onFoodSelected(
                            helper.adapterPosition, i,
                            item, food
                        )
                    }
                }
            }

            // Synced foods are included in the sum even though they are dimmed.
            totalCalorle = totalCalorle + food.calory

            foodSelectIv.setEnabled(!isSync);
            foodLogo.alpha = if (isSync) 0.2f else 1f;
            foodNameTv.setTextColor(if (isSync) text20Color else textColor)
            foodWeightTv.setTextColor(if (isSync) text10Color else text50Color)
            foodCalorieIv.setTextColor(if (isSync) text10Color else text50Color)
            foodCalorieUnitIv.setTextColor(if (isSync) text10Color else text50Color)
            mealDetailLayout.addView(foodItem)
        }

        // Meal total: the meal's own calorie value, else the sum of its foods
        var lastMealCalorle = 0;
        // With item.calory 0 and two foods of 120 and 80, the row shows 200; with item.calory 450,
        // it shows 450 whatever the foods add up to, and a negative value also falls back to the
        // sum.
        if (item.calory > 0) {
            lastMealCalorle = item.calory
        } else {
            lastMealCalorle = totalCalorle
        }
        helper.setText(id.tv_meal_total_calorie, lastMealCalorle.toString())
    }

    fun setSelectListener(selectListener: OnFoodSelectListener) {
        this.selectListener = selectListener
    }

    /**
     * These values are only read inside convert, so rows that are already bound keep their old
     * labels until they are bound again.
     */
    fun setMealOptions(mealStyle: Int, durationStyle: Int, quantifierStyle: Int) {
        this.mealStyle = mealStyle;
        this.durationStyle = durationStyle;
        this.quantifierStyle = quantifierStyle;
    }

    /**
     * Called after food.isSelect has already been flipped, so food holds the new state; mealPos is
     * the holder's adapter position at the time of the click.
     */
    interface OnFoodSelectListener {
        /**
         * 选中食物事件
         * @param mealPos
         * @param foodPos
         * @param calorieVo
         * @param food 被点击的食物
         */
        fun onFoodSelected(mealPos: Int, foodPos: Int, calorieVo: FoodsRecommend, food: Food)
    }
}
