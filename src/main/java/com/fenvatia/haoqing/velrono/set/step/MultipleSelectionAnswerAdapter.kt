/*
 * Binds each answer option to a TrainStepFilterRoundView row, showing its text and selected state;
 * a change posted with a payload refreshes only the selected state.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class MultipleSelectionAnswerAdapter :
    BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(R.layout.item_weight_target_answer_multiple_selection_style) {

    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        // The as? cast leaves the row unbound when the layout root is a different view type.
        val trainStepFilterRoundView = holder.itemView as? TrainStepFilterRoundView
        trainStepFilterRoundView?.setDesc(item.optionText)
        trainStepFilterRoundView?.setItemSelected(item.isSelected)

        val trainStepFilterRoundView2 = holder.itemView as? TrainStepFilterRoundView
        trainStepFilterRoundView2?.setItemSelected(item.isSelected)
    }

    override fun convert(
        holder: BaseViewHolder, item: VelroNoAnswerOptionBean, payloads: List<Any>,
    ) {
        // The library calls this overload for payload updates, so only the selection is refreshed
        // and the text stays as first bound.
        super.convert(holder, item, payloads)

        val trainStepFilterRoundView = holder.itemView as? TrainStepFilterRoundView
        trainStepFilterRoundView?.setItemSelected(item.isSelected)
    }

}
