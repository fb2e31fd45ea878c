/*
 * Puts each SportAddBean into a single text line: the exercise name, then the amount, then
 * calories and the localized calorie unit.
 */
package com.fenvatia.haoqing.ai.message.receive.sport

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import app.util7.ResourceUtils
import com.fenvatia.haoqing.health.HealthCalculationHelper
import com.fenvatia.haoqing.health.bean.SportAddBean

/**
 * 运动展示
 */
class AssistantChatDailySportV2Adapter : BaseQuickAdapter<SportAddBean, BaseViewHolder>(
    R.layout.item_assistant_chat_daily_sport_v2_child
){

    override fun convert(holder: BaseViewHolder, item: SportAddBean) {
        val exercise = item.exercise
        // For count-type punches, the raw count and unit are appended directly. For example, name
        // "Rope", count 100, unit "x" and calory 80 give "Rope100x 80 " followed by the unit.
        // Other types get their amount text from getSportCountText, called with false.
        if(HealthCalculationHelper.isCountPunchType(exercise.punchType)){
            holder.setText(R.id.tv_assistant_chat_sport_info,
                "${exercise.name}${item.count}${item.unit} ${item.calory} ${ResourceUtils.getString(R.string.unit_calory)}")
        }else{
            val tvCountByUnit = HealthCalculationHelper.getSportCountText(context,item, false)
            holder.setText(R.id.tv_assistant_chat_sport_info,
                "${exercise.name}$tvCountByUnit ${item.calory} ${ResourceUtils.getString(R.string.unit_calory)}")
        }
    }


}
