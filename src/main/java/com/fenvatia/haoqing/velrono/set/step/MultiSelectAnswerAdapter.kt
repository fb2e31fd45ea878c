/*
 * Binds answer beans to multi-select TrainStepFilterRoundView cells and shows each option's text
 * and its selected state.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class MultiSelectAnswerAdapter : BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(R.layout.item_weight_target_answer_multiple_selection_style) {

    /**
     * A full bind sets the text and the selection; an item view of any other type is left
     * untouched.
     */
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            setDesc(item.optionText)
            setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

    /**
     * A payload bind for a partial update only re-applies isSelected and leaves the text as it
     * was.
     */
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            setItemSelected(item.isSelected)
        }
    }
}
