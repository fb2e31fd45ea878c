/*
 * Binds one exercise entry of a daily summary into a horizontal list cell: it loads the cover
 * image and marks the cover mask selected when the entry's status is 1. It also shows the trailing
 * spacer only on the final cell.
 */
package com.fenvatia.haoqing.ai.message.receive.summary

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.scale.R
import com.fenvatia.haoqing.ai.bean.ChatMessageMediaDaySummarySportBean
import com.fenvatia.haoqing.ui.view.ImageDraweeView
import app.date.DensityUtils

/**
 * 每日计划 - 运动
 */
class AssistantChatDailySummarySportAdapter :
    BaseQuickAdapter<ChatMessageMediaDaySummarySportBean, BaseViewHolder>(R.layout.item_assistant_chat_daily_summary_sport) {

    /**
     * 渲染UI
     *
     * @param helper
     * @param item
     */
    override fun convert(helper: BaseViewHolder, item: ChatMessageMediaDaySummarySportBean) {
        helper.getView<ImageDraweeView>(R.id.iv_course_cover_bg)
            .loadImageResized(item.img, DensityUtils.dp2px(44f))
        // The mask's selected state drives its look; any status other than 1, including 0, leaves
        // it unselected.
        helper.getView<View>(R.id.mask_course_cover).isSelected = item.statuss == 1
        // Both branches set the spacer explicitly because recycled holders keep the previous
        // visibility; with three entries, only position 2 keeps the spacer.
        if (helper.bindingAdapterPosition != data.size - 1) {
            // 只有最后一项保留末尾空白
            helper.setGone(R.id.end_space, true)
        } else {
            helper.setGone(R.id.end_space, false)
        }
    }
}
