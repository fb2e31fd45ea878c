/*
 * Binds selectable mood items to rows with an icon and a label and dims the unselected rows; a
 * full bind sets everything, while a payload rebind refreshes only the opacity.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.note

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationMoodFeelingItem
import com.fenvatia.scale.R

class MenstruationMoodFeelingAdapter :
        BaseQuickAdapter<MenstruationMoodFeelingItem, BaseViewHolder>(R.layout.item_menstruation_mood_feeling) {

    override fun convert(holder: BaseViewHolder, item: MenstruationMoodFeelingItem) {
        holder.setImageResource(R.id.iv_menstruation_mood_feeling, item.feeling.icon)
                .setText(R.id.tv_menstruation_mood_feeling, item.feeling.label)
        // Selected rows are fully opaque (1.0) and unselected ones are half transparent (0.5), so
        // the choice shows without any extra views.
        holder.itemView.alpha = if (item.select) 1.0f else 0.5f
    }

    override fun convert(holder: BaseViewHolder, item: MenstruationMoodFeelingItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.itemView.alpha = if (item.select) 1.0f else 0.5f
    }
}
