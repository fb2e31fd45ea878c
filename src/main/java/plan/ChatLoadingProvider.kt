package plan

import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.markdown.AiSessionItemProvider
import app.ui.setThrottledClickListener
import app.util7.ResourceUtils
import chat.adapter.ItemActionListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.aiagent.R
import com.fenvatia.haoqing.aiagent.bean.AiSessionUiMessage
import com.fenvatia.haoqing.aiagent.constants.AiChatSessionMessageType
import com.fenvatia.haoqing.aiagent.view.ChatReceiveMessageLoadingView
import com.fenvatia.haoqing.health.recipe.RecipeMealType
import com.fenvatia.haoqing.ui.view.ImageDraweeView

/** The placeholder row shown while the AI's answer has not started: an animated loading view. */
class ChatLoadingProvider(listener: ItemActionListener, sessionId: Long) : AiSessionItemProvider(listener, sessionId) {
    override val itemViewType: Int
        get() = AiChatSessionMessageType.LOADING.type

    override val layoutId: Int
        get() = R.layout.item_chat_placeholder_message

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        helper.getViewOrNull<ChatReceiveMessageLoadingView>(R.id.id_chat_message_text_loading_view)?.startAnimation()
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.getViewOrNull<ChatReceiveMessageLoadingView>(R.id.id_chat_message_text_loading_view)?.stopAnimation()
    }
}

/**
 * A recommended plan: the AI's text, then the day's sport courses (a course tap opens it through
 * the listener; an empty course list is a rest day) and/or the day's meals with their calories and
 * nutrients.
 */
open class AiChatRecommendPlanProvider(
    private val listener: ItemActionListener,
    sessionId: Long,
    private val messageType: AiChatSessionMessageType,
    private val showSport: Boolean,
    private val showFood: Boolean,
) : AiSessionItemProvider(listener, sessionId) {
    override val itemViewType: Int
        get() = messageType.type

    override val layoutId: Int
        get() = R.layout.item_chat_recommend_plan_info_message

    override fun convert(helper: BaseViewHolder, item: AiSessionUiMessage) {
        bindContent(helper, item)
        val sport = if (showSport) item.mediaExtra?.sportRecommend else null
        helper.setGone(R.id.group_sport_plan_course_info, sport == null)
        helper.setGone(R.id.space_sport_plan_bottom, sport == null)
        val sportLayout = helper.getViewOrNull<LinearLayout>(R.id.layout_sport_plan_course_info)
        sportLayout?.removeAllViews()
        if (sport != null) {
            val courses = sport.sportInfo.orEmpty()
            if (courses.isEmpty()) {
                sportLayout?.addView(LayoutInflater.from(context).inflate(R.layout.item_chat_recommend_sport_plan_rest_child, sportLayout, false))
            }
            courses.forEachIndexed { index, course ->
                val view = LayoutInflater.from(context).inflate(R.layout.item_chat_recommend_sport_plan_message_course_child, sportLayout, false)
                view.findViewById<ImageDraweeView>(R.id.iv_sport_plan_item_logo)?.loadImage(course.imgUrl)
                view.findViewById<TextView>(R.id.tv_sport_plan_item_name)?.text = course.name
                view.findViewById<TextView>(R.id.tv_sport_plan_item_intro)?.text =
                    listOfNotNull(course.level?.takeIf { it.isNotEmpty() }, "${course.duration}min").joinToString(" · ")
                // A course already trained today is marked done.
                view.findViewById<ImageView>(R.id.iv_sport_plan_item_status)?.isSelected = course.statuss == 1
                view.setThrottledClickListener {
                    listener.onPlanCourseClick(sport, helper.bindingAdapterPosition, index)
                }
                sportLayout?.addView(view)
            }
        }
        val meals = if (showFood) item.mediaExtra?.foodsRecommend?.foodsInfo else null
        helper.setGone(R.id.space_food_plan_bottom, meals.isNullOrEmpty())
        val foodLayout = helper.getViewOrNull<LinearLayout>(R.id.layout_food_plan_meal_info)
        foodLayout?.removeAllViews()
        for (meal in meals.orEmpty()) {
            val view = LayoutInflater.from(context).inflate(R.layout.item_chat_recommend_food_plan_message_child, foodLayout, false)
            val mealType = RecipeMealType.getRecipeMealType(meal.mealType)
            view.findViewById<TextView>(R.id.tv_food_plan_meal_type)?.text = ResourceUtils.getString(mealType.mealTypeName)
            view.findViewById<ImageView>(R.id.iv_food_plan_meal_type)?.setImageResource(mealType.mealLogo)
            view.findViewById<TextView>(R.id.tv_food_plan_meal_calorie)?.text = meal.calory.toString()
            view.findViewById<TextView>(R.id.tv_carb_value)?.text = String.format("%.1fg", meal.carb)
            view.findViewById<TextView>(R.id.tv_protein_value)?.text = String.format("%.1fg", meal.protein)
            view.findViewById<TextView>(R.id.tv_fat_value)?.text = String.format("%.1fg", meal.fat)
            foodLayout?.addView(view)
        }
    }
}

class AiChatRecommendSportPlanProvider(listener: ItemActionListener, sessionId: Long) :
    AiChatRecommendPlanProvider(listener, sessionId, AiChatSessionMessageType.RECOMMEND_PLAN_SPORT, true, false)

class AiChatRecommendFoodPlanProvider(listener: ItemActionListener, sessionId: Long) :
    AiChatRecommendPlanProvider(listener, sessionId, AiChatSessionMessageType.RECOMMEND_PLAN_FOOD, false, true)

class AiChatRecommendPlanDashboardProvider(listener: ItemActionListener, sessionId: Long) :
    AiChatRecommendPlanProvider(listener, sessionId, AiChatSessionMessageType.RECOMMEND_PLAN_SPORT_AND_FOOD, true, true)
