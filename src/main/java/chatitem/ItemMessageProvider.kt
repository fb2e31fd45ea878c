/*
 * Draws the drink card in the assistant chat list. The adapter picks this provider by the
 * DRINK_INFO style type and uses its layout. convert lets the parent bind the reply text first,
 * then hands today's summary and the card's view ids to bindDailyProgress.
 */
package chatitem

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.ReplyTextProvider
import com.fenvatia.haoqing.ai.message.receive.bindDailyProgress

/**
 * 喝水提醒消息: the reply text over today's value against its target; the card hides without data.
 */
class ItemMessageProvider : ReplyTextProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.DRINK_INFO.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_daily_drink

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        // With no summary bean, both numerator and denominator are passed as null.
        val progress = item.drinkSummaryBean
        helper.bindDailyProgress(
            progress?.numerator, progress?.denominator, R.id.group_daily_drink_info,
            R.id.tv_daily_drink_current_value, R.id.tv_daily_drink_target_value, R.id.pb_daily_drink_progress
        )
    }
}
