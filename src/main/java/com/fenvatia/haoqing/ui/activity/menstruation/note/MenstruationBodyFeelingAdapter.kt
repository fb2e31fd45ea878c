/*
 * Binds selectable body-symptom items to text rows whose selected state mirrors each item's select
 * flag; a full bind sets both the label and the state, while a payload rebind updates only the
 * state.
 */
package com.fenvatia.haoqing.ui.activity.menstruation.note

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.ui.activity.menstruation.note.bean.MenstruationBodyFeelingItem
import com.fenvatia.scale.R

class MenstruationBodyFeelingAdapter :
        BaseQuickAdapter<MenstruationBodyFeelingItem, BaseViewHolder>(R.layout.item_menstruation_body_feeling) {

    override fun convert(holder: BaseViewHolder, item: MenstruationBodyFeelingItem) {
        holder.setText(R.id.tv_menstruation_body_feeling, item.feeling.label)
        holder.getViewOrNull<TextView>(R.id.tv_menstruation_body_feeling)?.isSelected = item.select
    }

    /**
     * Runs for partial refreshes that carry payloads, so toggling a symptom can update its
     * selected state without setting the label again.
     */
    override fun convert(holder: BaseViewHolder, item: MenstruationBodyFeelingItem, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        holder.getViewOrNull<TextView>(R.id.tv_menstruation_body_feeling)?.isSelected = item.select
    }
}
