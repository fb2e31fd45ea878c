/*
 * Fills multi-select answer cells from option beans: the text is set on a full bind, and the
 * selected look follows each bean's isSelected flag.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class MultiSelectAnswerItemAdapter :
    BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(R.layout.item_weight_target_answer_multiple_selection_style) {

    /**
     * Sets text and selection when the cell is a TrainStepFilterRoundView; any other view is
     * skipped by the safe cast.
     */
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            setDesc(item.optionText)
            setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

    /**
     * For updates that carry payloads, only the selected state is re-applied, so the text stays
     * unchanged.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: VelroNoAnswerOptionBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            setItemSelected(item.isSelected)
        }
    }
}
