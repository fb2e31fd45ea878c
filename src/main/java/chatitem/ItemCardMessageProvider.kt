/*
 * Binds the drink check-in row for DRINK_INFO_2 messages: the parent binds the shared parts, then
 * the tips list and the four drink texts are filled from the message.
 */
package chatitem

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.AbstractReceiveProvider
import com.fenvatia.haoqing.ai.message.receive.showList
import com.fenvatia.haoqing.ai.message.receive.tips.AssistantChatMessageTipsAdapter

/**
 * 喝水打卡消息: the amount just drunk, today's total against the target, and the tips.
 */
class ItemCardMessageProvider : AbstractReceiveProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.DRINK_INFO_2.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_daily_drink_v2

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        // The tips group is hidden when the list is null or empty, yet the list still goes to
        // showList below.
        helper.setGone(R.id.group_drink_tips, item.tipsList.isNullOrEmpty())
        // A new tips adapter is made on each bind.
        helper.getView<RecyclerView>(R.id.rv_chat_drink_tips).showList(AssistantChatMessageTipsAdapter(), item.tipsList)
        val drink = item.drinkSummaryBean ?: run {
            // Without drinkSummaryBean, all four texts are blanked before returning, so a recycled
            // row never keeps another message's numbers.
            helper.setText(R.id.tv_assistant_chat_drink_value_add, "")
                .setText(R.id.tv_assistant_chat_drink_unit, "")
                .setText(R.id.tv_assistant_chat_drink_current_value, "")
                .setText(R.id.tv_assistant_chat_drink_target_value, "")
            return
        }
        // Numbers are shown by toString without formatting: numerator 1200 and denominator 2000
        // show as 1200 and 2000.
        helper.setText(R.id.tv_assistant_chat_drink_value_add, drink.drinkNum.toString())
            .setText(R.id.tv_assistant_chat_drink_unit, drink.drinkUnitTxt)
            .setText(R.id.tv_assistant_chat_drink_current_value, drink.numerator.toString())
            .setText(R.id.tv_assistant_chat_drink_target_value, drink.denominator.toString())
    }
}
