/*
 * Binds the calorie-info reply row: the parent ReplyTextProvider binds the reply text, then
 * bindDailyProgress fills the current value, the target and the progress bar from
 * calorieSummaryBean.
 */
package chatcard

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.ReplyTextProvider
import com.fenvatia.haoqing.ai.message.receive.bindDailyProgress

/**
 * 热量询问消息: the reply text over today's value against its target; the card hides without data.
 */
class CardMessageProvider : ReplyTextProvider() {

    /**
     * Adapter rows with the CALORIE_INFO style type are bound by this provider.
     */
    override val itemViewType: Int
        get() = AssistantMessageStyle.CALORIE_INFO.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_daily_calorie

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        // Runs first, so the reply text is bound before the progress group.
        super.convert(helper, item)
        // With a null bean, both numerator and denominator reach bindDailyProgress as null.
        val progress = item.calorieSummaryBean
        helper.bindDailyProgress(
            progress?.numerator, progress?.denominator, R.id.group_daily_calorie_info,
            R.id.tv_daily_calorie_current_value, R.id.tv_daily_calorie_target_value, R.id.pb_daily_calorie_progress
        )
    }
}
