/*
 * Binds chat messages of the punch-food type into a meal card that shows the meal type, total
 * calories, protein, fat and carb totals, and one row per eaten food. The full convert first hides
 * the card and clears recycled rows. If the message has punch-food data, it fills the totals from
 * sumNutrients and each row from formatCalorieText. It then sets visibility from whether the
 * entry's day matches selectedDate and whether punchRecord is 1. The payload convert applies small
 * in-place updates, falls back to the full convert when foods are deleted or percentages change,
 * and passes delete clicks to the ItemActionListener.
 */
package app.galnevel.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.calendar.DateCheckHelper
import util.hasValue
import app.date.roundDoubleToInt
import app.date.roundFloatToInt
import app.date.roundHalfUp
import display.DensityUtil
import logging.AppLogger
import app.markdown.AiSessionItemProvider
import app.ui.ViewUtils
import app.ui.applyTypeface
import app.ui.setThrottledClickListener
import app.util7.getString
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiChatSessionExtraPunchFoodBean
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import java.math.RoundingMode

/**
 * selectedDate is compared in milliseconds against each entry's dateNum, and listener receives the
 * delete clicks from food rows.
 */
class AiChatPunchFoodProvider(
    private val listener: ItemActionListener,
    private val selectedDate: Long
) : AiSessionItemProvider(listener, selectedDate) {

    /**
     * Ties this provider to messages whose type is PUNCH_FOOD, so only those reach convert.
     */
    override val itemViewType: Int
        get() = AiChatSessionMessageType.PUNCH_FOOD.type
    override val layoutId: Int
        get() = R.layout.item_chat_punch_food_message

    /**
     * Runs once per created holder, so the calorie number's typeface is set up front rather than
     * on every bind.
     */
    override fun onViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onViewHolderCreated(viewHolder, viewType)
        viewHolder.getViewOrNull<TextView>(R.id.tv_meal_calorie)?.applyTypeface(true)
    }

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        super.convert(helper, item)
        bindContent(helper, item)

        // 隐藏整条消息
        val shouldHide = item.mediaExtra?.punchFood == null ||
                item.mediaExtra?.punchFood?.foods.isNullOrEmpty()
        // Everything is hidden first so a recycled holder never shows an old card; if punchFood is
        // null, the early return below leaves the card this way.
        helper.setGone(R.id.bg_punch_food_message, shouldHide)
            .setGone(R.id.bg_punch_food_meal_info, shouldHide)
            .setGone(R.id.iv_meal_type, shouldHide)
            .setGone(R.id.tv_meal_type, shouldHide)
            .setGone(R.id.iv_meal_type_arrow, shouldHide)
            .setGone(R.id.tv_meal_calorie, shouldHide)
            .setGone(R.id.tv_meal_calorie_unit, shouldHide)
            .setGone(R.id.layout_meal_food_info, shouldHide)
            .setGone(R.id.nutrition_compose_view, shouldHide)
            .setGone(R.id.tv_meal_save, shouldHide)
            .setGone(R.id.tv_meal_save_success, shouldHide)

        // 重置下拉开关状态
        helper.getViewOrNull<ImageView>(R.id.iv_meal_type_arrow)?.rotation = 0f
        // Rows are inflated fresh on each bind rather than reused, so rows from a previous message
        // must be removed before new ones are added.
        val foodInfoLayout = helper.getViewOrNull<LinearLayout>(R.id.layout_meal_food_info)
        foodInfoLayout?.removeAllViews()

        // 拆卡成功后不再展示可编辑态，隐藏（删除、保存、餐次箭头）
        val extraPunchFood = item.mediaExtra?.punchFood ?: return
        // dateNum is treated as seconds and scaled to milliseconds before the same-day check
        // against selectedDate.
        val selectedDay = DateCheckHelper.isSameDay(extraPunchFood.dateNum * 1_000L, selectedDate)
        val isCardPunched = item.punchRecord == 1
        // Rows can be deleted and the save button shown only for an entry that is not yet punched
        // and is on the selected day.
        val showMealEditable = selectedDay  && !isCardPunched


        /*-----------------------折叠栏数据填充----------------------*/
        // 餐次
        val mealTypeEnum = RecipeMealType.getRecipeMealType(extraPunchFood.mealType)
        helper.setText(R.id.tv_meal_type, mealTypeEnum.mealTypeName.getString())
            .setImageResource(R.id.iv_meal_type, mealTypeEnum.mealLogo)
        // 热量
        extraPunchFood.foods?.let { foods ->
            val intArray = sumNutrients(foods)
            val protein = intArray[1].roundHalfUp(2)
            val fat = intArray[2].roundHalfUp(2)
            val carb = intArray[3].roundHalfUp(2)
            helper.setText(R.id.tv_meal_calorie, intArray[0].roundFloatToInt().toString())
                .setText(
                    R.id.tv_protein_value,
                    proteinLabel + " " + ViewUtils.formatDecimal(protein) + " " + gramUnit
                )
                .setText(
                    R.id.tv_fat_value,
                    fatLabel + " " + ViewUtils.formatDecimal(fat) + " " + gramUnit
                )
                .setText(
                    R.id.tv_carb_value,
                    carbLabel + " " + ViewUtils.formatDecimal(carb) + " " + gramUnit
                )

            // The index is the food's position in the full foods list, so the index given to the
            // delete listener counts unselected foods too, even though only eaten-selected foods
            // get a row.
            foods.forEachIndexed { index, beListData ->
                if (beListData.isEatSelected) {
                    // Inflating with a null parent drops the row root's XML layout params, so
                    // addView below gives the row the LinearLayout's default params.
                    val view = LayoutInflater.from(context).inflate(
                        R.layout.item_chat_punch_food_message_child,
                        null
                    )
                    view.findViewById<ImageDraweeView>(R.id.iv_food_img)
                        .loadImageResized(beListData.imgUrl, DensityUtil.dpToPx(50f))
                    view.findViewById<TextView>(R.id.tv_food_name).text = beListData.name
                    val ivDelete = view.findViewById<View>(R.id.iv_delete_food)
                    ivDelete.visibility = if (showMealEditable) View.VISIBLE else View.GONE
                    // quantity keeps its fraction here, before the eaten percentage is applied.
                    view.findViewById<TextView>(R.id.tv_food_calorie).text = formatCalorieText(
                        beListData.calory, (beListData.quantity).toDouble(), beListData.unit, beListData.eatPercent
                    )
                    // bindingAdapterPosition is read when the icon is clicked, not at bind time,
                    // so it reflects the holder's current position.
                    ivDelete.setThrottledClickListener {
                        listener.onPunchFoodDeleteClick(index, foods, item, helper.bindingAdapterPosition)
                    }
                    foodInfoLayout?.addView(view)
                }
            }
        }
        // Reveals the card again after the blanket hide. The food list stays hidden when foods is
        // null or empty, the arrow and save button follow showMealEditable, and the success label
        // appears only when punchRecord is 1.
        helper.setGone(R.id.bg_punch_food_message, false)
            .setGone(R.id.bg_punch_food_meal_info, false)
            .setGone(R.id.iv_meal_type, false)
            .setGone(R.id.tv_meal_type, false)
            .setGone(R.id.iv_meal_type_arrow, !showMealEditable)
            .setGone(R.id.tv_meal_calorie, false)
            .setGone(R.id.tv_meal_calorie_unit, false)
            .setGone(
                R.id.layout_meal_food_info,
                extraPunchFood.foods.isNullOrEmpty()
            )
            .setGone(R.id.nutrition_compose_view, false)
            .setGone(R.id.tv_meal_save, !showMealEditable)
            .setGone(R.id.tv_meal_save_success, !isCardPunched)


    }

    /**
     * Each branch returns, so when several payloads arrive only the first match in this order is
     * applied.
     */
    override fun convert(
        helper: BaseViewHolder,
        item: AiSessionUiMessage,
        payloads: List<Any>
    ) {
        super.convert(helper, item, payloads)
        // With no payloads there is no partial update to apply here.
        if (payloads.isEmpty()) return
        AppLogger.log("饮食打卡消息  刷新局部 payload = $payloads")
        val extraPunchFood = item.mediaExtra?.punchFood ?: return
        val selectedDay = DateCheckHelper.isSameDay(extraPunchFood.dateNum * 1_000L, selectedDate)
        val showMealEditable = selectedDay  && (item.punchRecord != 1)
        val showMealSave = selectedDay && (item.punchRecord != 1)
        val mealTypeEnum = RecipeMealType.getRecipeMealType(extraPunchFood.mealType)
        val foodInfoLayout = helper.getViewOrNull<LinearLayout>(R.id.layout_meal_food_info)

        // After a successful save the existing rows are kept and only their delete icons are
        // hidden, which avoids rebuilding the list.
        if (payloads.contains("payload_punch_food_success")) {
            foodInfoLayout?.let {
                for (i in 0 until it.childCount) {
                    val childView = it.getChildAt(i)
                    childView?.findViewById<View>(R.id.iv_delete_food)?.visibility = View.GONE
                }
            }
            helper.setGone(R.id.iv_meal_type_arrow, !showMealEditable)
                .setGone(R.id.tv_meal_save, !showMealSave)
                .setGone(R.id.tv_meal_save_success, !(item.punchRecord == 1))
            return
        }
        if (payloads.contains("payload_punch_food_meal_type")) {
            helper.setText(R.id.tv_meal_type, mealTypeEnum.mealTypeName.getString())
                .setImageResource(R.id.iv_meal_type, mealTypeEnum.mealLogo)
            return
        }
        // Removing a food or changing its eaten percentage alters every total and row, so the
        // whole card is rebuilt through the full convert.
        if (payloads.contains("payload_punch_food_delete") ||
            payloads.contains("payload_punch_food_percent")
        ) {
            convert(helper, item)
            return
        }
        // The arrow is rotated 180 degrees while isMealTypeOpen is true and reset to 0 when it is
        // false.
        if (payloads.contains("payload_punch_food_meal_type_popup")) {
            helper.getViewOrNull<ImageView>(R.id.iv_meal_type_arrow)?.rotation =
                if (item.isMealTypeOpen) 180f else 0f
            return
        }
    }

    /** 总热量, 蛋白, 脂肪, 碳水 */
    private fun sumNutrients(foods: List<AiChatSessionExtraPunchFoodBean>): FloatArray {
        // Only eaten-selected foods count. Each food's portion is quantity scaled by eatPercent,
        // and nutrient and calorie values are per 100 units of quantity.
        var protein = 0f
        var fat = 0f
        var carb = 0f
        var calorie = 0f
        foods.forEach { food ->
            if (food.isEatSelected) {
                val eatenQuantity = food.quantity * food.eatPercent / 100.0
                val grams = eatenQuantity.toFloat()
                protein += nutrientAmount(grams, food.protein)
                fat += nutrientAmount(grams, food.fat)
                carb += nutrientAmount(grams, food.carbohydrate)
                // Calories are rounded per food before summing, using the same formula as
                // formatCalorieText, so the total matches the sum of the row figures; for example,
                // calory 200 with eatenQuantity 75 gives 150.
                calorie += (food.calory / 100.0 * eatenQuantity).roundDoubleToInt()
            }
        }
        // A positive total is kept at no less than 0.1, while a zero total stays zero so an absent
        // nutrient shows as 0.
        return floatArrayOf(
            calorie,
            if (protein > 0) maxOf(protein, 0.1f) else protein,
            if (fat > 0) maxOf(fat, 0.1f) else fat,
            if (carb > 0) maxOf(carb, 0.1f) else carb
        )
    }

    /**
     * A per-100 value below 0.1 counts as nothing. Otherwise the result is at least 0.1; for
     * example, 20 grams at 0.3 per 100 gives 0.06, which is lifted to 0.1.
     */
    private fun nutrientAmount(grams: Float, per100: Float): Float {
        if (per100 < 0.1f) return 0f
        return maxOf((grams / 100f * per100).roundHalfUp(1), 0.1f)
    }

    /**
     * Builds a row label of the form calories, calorieUnit, slash, eaten amount, then unit. The
     * units g and ml are swapped for localized strings, and any other unit is shown as given.
     */
    private fun formatCalorieText(calory: Int, quantity: Double, unit: String, eatPercent: Int): String {
        val value = if (unit.hasValue()) {
            when (unit) {
                "g" -> gramUnit
                "ml" -> mlUnit
                else -> unit
            }
        } else unit
        // The eaten amount is rounded up, not to nearest: quantity 150 at 33 percent gives 49.5,
        // shown as 50, while calories use 250/100 × 49.5 = 123.75 before roundDoubleToInt.
        val percentQuantity = quantity * eatPercent / 100.0
        val number = percentQuantity.toBigDecimal()
            .setScale(0, RoundingMode.UP)
            .toInt()
        return (calory / 100.0 * percentQuantity).roundDoubleToInt()
            .toString() + calorieUnit + "/" + number + value
    }

    /**
     * Each label is resolved on first use and then reused for every bind by this provider.
     */
    private val gramUnit by lazy { com.fenvatia.haoqing.health.export.R.string.unit_g.getString() }
    private val mlUnit by lazy { com.fenvatia.haoqing.health.export.R.string.unit_ml.getString() }
    private val calorieUnit by lazy { com.fenvatia.haoqing.health.export.R.string.unit_calory.getString() }
    private val proteinLabel by lazy { com.fenvatia.haoqing.base.view.R.string.protein.getString() }
    private val fatLabel by lazy { com.fenvatia.haoqing.base.view.R.string.fat.getString() }
    private val carbLabel by lazy { com.fenvatia.haoqing.base.view.R.string.carb_short.getString() }
}
