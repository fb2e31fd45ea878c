/*
 * Binds each body-symptom item on the record screen to a text-only row that shows the label of its
 * feeling, with no selection styling.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.main.note

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationBodyFeelingItem
import com.fenvatia.scale.R

/**
 * 功能描述 记录里的症状 ADAPTER
 */
class MenstruationRecordBodyFeelingAdapter :
        BaseQuickAdapter<MenstruationBodyFeelingItem, BaseViewHolder>(R.layout.item_menstruation_record_body_feeling) {

    /**
     * Only the label is set, and the item's select flag is ignored here.
     */
    override fun convert(holder: BaseViewHolder, item: MenstruationBodyFeelingItem) {
        holder.setText(R.id.tv_menstruation_body_feeling, item.feeling.label)
    }
}
