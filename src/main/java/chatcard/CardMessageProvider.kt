package chatcard

import android.widget.ProgressBar
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.ReplyTextProvider

/**
 * 热量询问消息: the reply text over today's value against its target; the card hides without data.
 */
class CardMessageProvider : ReplyTextProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.CALORIE_INFO.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_daily_calorie

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        val progress = item.calorieSummaryBean
        helper.setGone(R.id.group_daily_calorie_info, progress == null)
        progress ?: return
        helper.setText(R.id.tv_daily_calorie_current_value, progress.numerator.toString())
            .setText(R.id.tv_daily_calorie_target_value, progress.denominator.toString())
        helper.getView<ProgressBar>(R.id.pb_daily_calorie_progress).apply {
            max = progress.denominator
            this.progress = progress.numerator
        }
    }
}
