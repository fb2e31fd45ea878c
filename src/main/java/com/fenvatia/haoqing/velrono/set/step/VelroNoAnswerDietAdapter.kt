/*
 * Binds diet answer options to radio-button-style rows whose root is a TrainStepGradeView, which
 * shows both a name and a descriptive subtext. A full bind sets the text and the selection. A
 * payload bind refreshes the selection only, so the text stays as bound.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepGradeView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

class VelroNoAnswerDietAdapter : BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(
    R.layout.item_weight_target_answer_radio_button_style
) {
    /**
     * If the root view is not a TrainStepGradeView, the as? cast yields null and nothing is bound.
     */
    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepGradeView)?.apply {
            // 绑定基础数据
            setNameAndDesc(item.optionText, item.optionSubText)
            // The selection is reset on each full bind because views are recycled between options.
            setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepGradeView)?.setItemSelected(item.isSelected)
    }

    /**
     * Payload updates reuse the text already bound and change only the selected state.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: VelroNoAnswerOptionBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        (holder.itemView as? TrainStepGradeView)?.setItemSelected(item.isSelected)
    }
}
