package events

import com.fenvatia.haoqing.ai.message.receive.tips.AssistantMessageTipsType
import com.fenvatia.haoqing.health.bean.FoodAddBean
import com.fenvatia.haoqing.health.bean.SportAddBean

/**
 * EventBus events of the AI assistant chat room (AssistantChatActivity and its message items and
 * dialogs).
 */
object AssistantEvents {

    /** Send prompt to the assistant; isShow tells whether it shows as the user's message. */
    class SendAssistantChatPromptEvent(val prompt: String?, val msgId: String?, val isShow: Boolean)

    /** A reply finished typing out. */
    class TextTyperCompleteEvent

    /** Punch the food foodId of the recipe message msgId at adapter position pos for mealType. */
    class PunchMealRecipeEvent(val pos: Int, val foodId: Int, val msgId: String?, val mealType: Int)

    /** A message item at adapter position pos was long-pressed. */
    class ItemLongClickEvent(val pos: Int, val item: Any?)

    /** A punch the assistant could not understand: ask the user to correct the name or quantity. */
    class DietOrSportPunchAdjustEvent(
        val tipsType: AssistantMessageTipsType?,
        val foodAddBean: FoodAddBean?,
        val sportAddBean: SportAddBean?,
        val punchPrompt: String?,
    )
}
