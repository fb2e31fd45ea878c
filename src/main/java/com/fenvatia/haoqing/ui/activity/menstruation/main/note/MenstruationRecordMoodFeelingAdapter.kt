/*
 * Binds each mood item on the record home screen to a row that shows only the icon of its feeling,
 * with no label or selection styling.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.main.note

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationMoodFeelingItem
import com.fenvatia.scale.R

/**
 * 功能描述 记录首页的心情ADAPTER
 */
class MenstruationRecordMoodFeelingAdapter :
        BaseQuickAdapter<MenstruationMoodFeelingItem, BaseViewHolder>(R.layout.item_menstruation_record_mood_feeling) {

    /**
     * Item views are reused, so the icon is set again on every bind.
     */
    override fun convert(holder: BaseViewHolder, item: MenstruationMoodFeelingItem) {
        holder.setImageResource(R.id.iv_menstruation_mood_feeling, item.feeling.icon)
    }
}
