/*
 * Binds answer options to TrainStepGradeView rows in a radio-button style list. A full bind sets
 * the option text, its description and the selected state. A bind that carries a payload refreshes
 * only the selected state, so callers can toggle selection with notifyItemChanged(position,
 * payload) without resetting the text.
 */
package com.fenvatia.haoqing.velrono.set.step

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.fenvatia.haoqing.cydetor.export.view.TrainStepGradeView
import com.fenvatia.haoqing.velrono.R
import com.fenvatia.haoqing.velrono.set.step.bean.VelroNoAnswerOptionBean

/**
 * FileName: RadioButtonAnswerAdapter
 * Description: 目标问卷-单选，单选样式
 */
class RadioButtonAnswerAdapter : BaseQuickAdapter<VelroNoAnswerOptionBean, BaseViewHolder>(
    R.layout.item_weight_target_answer_radio_button_style
) {

    override fun convert(holder: BaseViewHolder, item: VelroNoAnswerOptionBean) {
        (holder.itemView as? TrainStepGradeView)?.let { itemView ->
            itemView.setNameAndDesc(item.optionText, item.optionSubText)
            itemView.setItemSelected(item.isSelected)
        }
        (holder.itemView as? TrainStepGradeView)?.setItemSelected(item.isSelected)
    }

    /**
     * Runs for partial binds, such as the Boolean payload the question fragments pass to
     * notifyItemChanged; the payload value is never read, only item.isSelected.
     */
    override fun convert(
        holder: BaseViewHolder,
        item: VelroNoAnswerOptionBean,
        payloads: List<Any>
    ) {
        super.convert(holder, item, payloads)
        // 这里只处理选中状态刷新
        (holder.itemView as? TrainStepGradeView)?.setItemSelected(item.isSelected)
    }
}
