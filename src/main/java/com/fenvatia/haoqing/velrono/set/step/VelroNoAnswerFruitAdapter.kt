/*
 * Binds fruit answer options to multiple-selection TrainStepFilterRoundView rows. A full bind sets
 * the option text and the selected state. A payload bind reapplies only isSelected, which keeps
 * the text as it is while a selection is toggled.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepFilterRoundView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class VelroNoAnswerFruitAdapter : BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(
    R.layout.item_weight_target_answer_multiple_selection_style
) {
    /**
     * The as? cast leaves the row unbound if its root view is not a TrainStepFilterRoundView.
     */
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepFilterRoundView)?.apply {
            // 绑定基础数据
            setDesc(item.optionText)
            // The selection is written on every full bind so that recycled views do not show
            // another option's state.
            setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }

    /**
     * Handles partial updates that carry a payload, so only the selection is refreshed here.
     */
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean, payloads: List<Any>) {
        super.convert(holder, item, payloads)
        (holder.itemView as? TrainStepFilterRoundView)?.setItemSelected(item.isSelected)
    }
}
