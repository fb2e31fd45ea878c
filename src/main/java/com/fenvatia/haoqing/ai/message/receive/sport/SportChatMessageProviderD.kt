/*
 * Reads todayExercisesBean once per bind and uses it for three steps: the empty-state tip, the
 * burn bar through bindBurnProgress, and the punched sports through showList. A null bean leaves
 * the tip shown, the bar at 0 of 0 and the list with a null list.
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

/**
 * 今日运动打卡总结消息: today's burn against the recommended burn and the sports punched.
 */
class SportChatMessageProviderD : AbstractReceiveProvider() {

    override val itemViewType: Int
        get() = AssistantMessageStyle.SPORT_PUNCH_SUMMARY_INFO.styleType

    override val layoutId: Int
        get() = R.layout.item_assistant_chat_daily_sport_v2

    override fun convert(helper: BaseViewHolder, item: ChatMessageUIBean) {
        super.convert(helper, item)
        val exercises = item.todayExercisesBean
        // The empty tip is hidden only when there is at least one punch. A null bean or a null or
        // empty list leaves it visible.
        helper.setGone(R.id.include_sport_punch_empty_tips, !exercises?.sportPunchList.isNullOrEmpty())
        // bindBurnProgress turns each missing value into 0, so with no data the bar reads 0 out of
        // 0 and the value text is "0".
        helper.bindBurnProgress(exercises?.recommendBurn, exercises?.todayExerciseCalory)
        helper.getView<RecyclerView>(R.id.rv_sport_punch_list)
            .showList(AssistantChatDailySportV2Adapter(), exercises?.sportPunchList)
    }
}
