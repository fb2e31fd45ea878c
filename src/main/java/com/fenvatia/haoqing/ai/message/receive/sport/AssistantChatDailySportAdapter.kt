/*
 * Binds one sport course card per item. Each card loads the cover image sized to the screen width,
 * marks its mask and status icon as selected when statuss is 1, and fills in the name and an intro
 * line. SportTextUtils builds the intro from duration, level and fatBurning.
 */
package com.fenvatia.haoqing.ai.message.receive.sport

import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageMediaSportBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import com.fenvatia.lib.application.BaseApplication
import com.fenvatia.utils.common.DensityUtils

import app.locator.SportTextUtils

class AssistantChatDailySportAdapter : BaseQuickAdapter<ChatMessageMediaSportBean, BaseViewHolder>(
    R.layout.item_assistant_chat_daily_sport_child
){

    override fun convert(holder: BaseViewHolder, item: ChatMessageMediaSportBean) {
        holder.getView<ImageDraweeView>(R.id.iv_course_cover_bg)
            .loadImageResized(
                item.imgUrl,
                DensityUtils.getScreenWidth(BaseApplication.mContext)
            )

        // Only statuss 1 selects the mask and icon; 0, null or any other value leaves both
        // unselected.
        holder.getView<View>(R.id.mask_course_cover).isSelected = item.statuss == 1
        holder.getView<ImageView>(R.id.iv_course_item_status).isSelected = item.statuss == 1
        holder
            .setText(R.id.tv_course_name, item.name)
            .setText(R.id.tv_course_item_intro, SportTextUtils.describeRun(context, item.duration, item.level, item.fatBurning))
    }


}
