package app.galnevel.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.chat.message.TextChatMessage
import app.util7.ResourceUtils
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import app.markdown.AiSessionItemProvider
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.haoqing.ui.view.ImageDraweeView

/**
 * A recognised meal to punch: the meal type, its foods, the calories and the three nutrients of the
 * eaten share, and save (or saved) under it. Taps are handled by the screen's child-click listener.
 */
class AiChatPunchFoodProvider(private val listener: ItemActionListener, sessionId: Long) : AiSessionItemProvider(listener, sessionId) {
    override val itemViewType: Int
        get() = AiChatSessionMessageType.PUNCH_FOOD.type

    override val layoutId: Int
        get() = R.layout.item_chat_punch_food_message

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        bindContent(helper, item)
        val meal = item.mediaExtra?.punchFood
        val mealType = RecipeMealType.getRecipeMealType(meal?.mealType ?: 6)
        val foods = meal?.foods.orEmpty()
        val eaten = foods.filter { it.isEatSelected }
        fun share(value: Float, percent: Int) = value * percent / 100f
        val calorie = eaten.sumOf { share(it.calory.toFloat(), it.eatPercent).toDouble() }
        val carb = eaten.sumOf { share(it.carbohydrate, it.eatPercent).toDouble() }
        val protein = eaten.sumOf { share(it.protein, it.eatPercent).toDouble() }
        val fat = eaten.sumOf { share(it.fat, it.eatPercent).toDouble() }
        helper.setText(R.id.tv_meal_calorie, Math.round(calorie).toString())
            .setText(R.id.tv_carb_value, String.format("%.1fg", carb))
            .setText(R.id.tv_protein_value, String.format("%.1fg", protein))
            .setText(R.id.tv_fat_value, String.format("%.1fg", fat))
            .setText(R.id.tv_meal_type, ResourceUtils.getString(mealType.mealTypeName))
            .setImageResource(R.id.iv_meal_type, mealType.mealLogo)
        val saved = item.punchRecord == 1
        helper.setGone(R.id.tv_meal_save, saved)
            .setGone(R.id.tv_meal_save_success, !saved)
        val foodLayout = helper.getViewOrNull<LinearLayout>(R.id.layout_meal_food_info)
        foodLayout?.removeAllViews()
        foods.forEachIndexed { index, food ->
            val view = LayoutInflater.from(context).inflate(R.layout.item_chat_punch_food_message_child, foodLayout, false)
            view.findViewById<ImageDraweeView>(R.id.iv_food_img)?.loadImage(food.imgUrl ?: meal?.imgUrl)
            // A saved punch can no longer lose foods.
            view.findViewById<View>(R.id.iv_delete_food)?.let {
                it.visibility = if (saved) View.GONE else View.VISIBLE
                it.setOnClickListener { listener.onPunchFoodDeleteClick(index, foods, item, helper.bindingAdapterPosition) }
            }
            view.findViewById<TextView>(R.id.tv_food_name)?.text = food.name ?: food.galneVelName
            view.findViewById<TextView>(R.id.tv_food_calorie)?.text = "${Math.round(share(food.calory.toFloat(), food.eatPercent))}kcal"
            foodLayout?.addView(view)
        }
    }
}

/** The AI's analysis of a recognised meal, drawn as a text answer. */
class AnalysisFoodMessageItem(listener: ItemActionListener, sessionId: Long) :
    TextChatMessage(listener, sessionId, AiChatSessionMessageType.ANALYSIS_FOOD)
