/*
 * Binds answer options to rows of a multi-selection layout whose root view is expected to be a
 * TrainStepFilterRoundView; when it is some other view, the safe casts yield null and the row is
 * left unbound.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

/**
 * 答案选项适配器
 */
class OptionSelectionAdapter :
    BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(R.layout.item_weight_target_answer_multiple_selection_style) {

    /**
     * Full bind: sets the option text and the selected state of the row.
     */
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepFilterRoundView)?.run {
            setDesc(item.optionText)
            setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

    /**
     * Runs for payload updates such as notifyItemChanged(position, payload) and re-applies only
     * isSelected, leaving the already bound text untouched.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: VelroNoAnswerOptionBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }
}
