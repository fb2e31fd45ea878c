/*
 * Binds one sport punch: first the tips, then the burn of this punch and the joined sport names,
 * then today's total burn. The bar is drawn through bindBurnProgress with the recommended and
 * today's burn taken from the same punchExercise.
 */
package com.fenvatia.haoqing.ai.message.receive.sport

import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageUIBean
import com.fenvatia.haoqing.ai.message.AssistantMessageStyle
import com.fenvatia.haoqing.ai.message.receive.AbstractReceiveProvider
import com.fenvatia.haoqing.ai.message.receive.bindBurnProgress
import com.fenvatia.haoqing.ai.message.receive.showList
import com.fenvatia.haoqing.ai.message.receive.tips.AssistantChatMessageTipsAdapter

/**
 * 运动打卡消息: the calories of this punch, today's burn against the recommendation, the sports
 * punched and the tips.
 */
class SportChatMessageProviderE : AbstractReceiveProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.SPORT_PUNCH_INFO.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_once_sport_v2

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        // The tips group is hidden when tipsList is null or empty. The list below still gets a new
        // adapter either way.
        helper.setGone(R.id.group_once_sport_punch_tips, item.tipsList.isNullOrEmpty())
        helper.getView<RecyclerView>(R.id.rv_chat_once_sport_punch_tips).showList(AssistantChatMessageTipsAdapter(), item.tipsList)
        val punch = item.punchExercise
        // Each sport's name is joined with the ideographic comma, and a null name adds an empty
        // entry. For example, "跑步" and an unnamed sport give "跑步、".
        val names = punch?.sports.orEmpty().joinToString("、") { it.name.orEmpty() }
        // A null punch shows a burn of 0. A blank names string, as with no sports, hides the names
        // line.
        helper.setText(R.id.tv_assistant_chat_once_sport_burn, (punch?.punchSportCalory ?: 0).toString())
            .setText(R.id.tv_sport_punch_list, names)
            .setGone(R.id.tv_sport_punch_list, names.isBlank())
        // Today's totals come from the punch itself, not from the message's todayExercisesBean.
        helper.bindBurnProgress(punch?.recommendBurn, punch?.todayExerciseCalory)
    }
}
